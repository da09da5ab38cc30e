package com.alvotia.base.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotia.base.BaseApplication;
import com.alvotia.base.viewModel.AppViewModel;
import com.alvotia.base.viewModel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** DB, the layout's binding, has a static bind(View). */
public abstract class BaseVmActivity<VM extends BaseViewModel, DB> extends FragmentActivity {

    protected VM mViewModel;
    protected DB mDataBinding;
    private ProgressDialog loading;

    public abstract int getLayoutId();

    public abstract void initWidget(Bundle savedInstanceState);

    public abstract void createObserver();

    public abstract void loadData();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        mViewModel = new ViewModelProvider(this).get((Class<VM>) types[0]);
        try {
            View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            mDataBinding = (DB) ((Class<?>) types[1]).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        mViewModel.getHintMsg().observe(this, this::showToast);
        mViewModel.getShowAppLoading().observe(this, msg -> loading = ProgressDialog.show(this, null, msg));
        mViewModel.getHideAppLoading().observe(this, hide -> {
            if (loading != null) loading.dismiss();
        });
        initWidget(savedInstanceState);
        createObserver();
        loadData();
    }

    public void setTitleText(String text) {
        setTitle(text);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void doIntent(String path) {
        ARouter.getInstance().build(path).navigation(this);
    }

    public void doIntent(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(this);
    }

    public void doIntent(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public AppViewModel getAppViewModel() {
        return ((BaseApplication) getApplication()).getAppViewModelProvider().get(AppViewModel.class);
    }
}
