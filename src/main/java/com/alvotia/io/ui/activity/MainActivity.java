package com.alvotia.io.ui.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.alvotia.base.BaseApplication;
import com.alvotia.base.dialog.CustomPopup;
import com.alvotia.base.utils.SpUtil;
import com.alvotia.base.viewModel.AppViewModel;
import com.elravo.user.setup.SettingActivity;
import com.lxj.xpopup.XPopup;

/** Loads the app state and leads to the settings; until the privacy agreement is accepted it asks for it. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication app = (BaseApplication) getApplication();
        app.getAppViewModelProvider().get(AppViewModel.class);
        Button setting = new Button(this);
        setting.setText("设置");
        setting.setOnClickListener(v -> SettingActivity.forward(this));
        setContentView(setting);
        if (SpUtil.getInstance().getBooleanValue(app.getIS_AGREEMENT_SURE())) {
            return;
        }
        ((CustomPopup) new XPopup.Builder(this).asCustom(new CustomPopup(this)))
                .setContent("请阅读并同意《用户协议》和《隐私政策》后使用本应用")
                .setCancelText("不同意")
                .setConfirmText("同意")
                .setCuListener(new CustomPopup.CuListener() {
                    @Override
                    public void confirm(CustomPopup customPopup) {
                        customPopup.dismiss();
                        SpUtil.getInstance().putBooleanValue(app.getIS_AGREEMENT_SURE(), true);
                        app.setNotFirstLogin(true);
                        app.asyncInitSDK();
                    }

                    @Override
                    public void cancel(CustomPopup customPopup) {
                        finish();
                    }
                })
                .show();
    }
}
