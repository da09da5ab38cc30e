/*
 * Base screen that builds its ViewModel and its binding from its own type arguments. It wires the
 * model's toast and loading events to the UI, then calls initWidget, createObserver and loadData
 * in that order.
 */
package com.alvotia.base.ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotia.base.BaseApplication
import com.alvotia.base.viewModel.AppViewModel
import com.alvotia.base.viewModel.BaseViewModel
import java.lang.reflect.ParameterizedType

/** DB, the layout's binding, has a static bind(View). */
abstract class BaseVmActivity<VM : BaseViewModel, DB : Any> : FragmentActivity() {

    protected lateinit var mViewModel: VM
    protected lateinit var mDataBinding: DB
    private var loading: ProgressDialog? = null

    abstract fun getLayoutId(): Int

    abstract fun initWidget(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun loadData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // The subclass must extend this class directly with concrete types, for example
        // BaseVmActivity<MyModel, MyBinding>. Otherwise the superclass is not a ParameterizedType
        // and the cast fails.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        mViewModel = ViewModelProvider(this)[types[0] as Class<VM>]
        // The binding attaches to the first child of the content frame, so setContentView must
        // already have run.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // Finds the binding class's static bind(View) by reflection; a Kotlin companion function
        // needs @JvmStatic for this lookup to succeed.
        mDataBinding = (types[1] as Class<*>).getMethod("bind", View::class.java).invoke(null, root) as DB
        mViewModel.hintMsg.observe(this) { showToast(it) }
        // Each message opens a new ProgressDialog, and hideAppLoading dismisses the latest one.
        mViewModel.showAppLoading.observe(this) { loading = ProgressDialog.show(this, null, it) }
        mViewModel.hideAppLoading.observe(this) { loading?.dismiss() }
        initWidget(savedInstanceState)
        createObserver()
        loadData()
    }

    fun setTitleText(text: String) = setTitle(text)

    fun showToast(msg: String?) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    /**
     * Navigates by route path through ARouter; the class-based overload below starts the Activity
     * directly.
     */
    fun doIntent(path: String) = ARouter.getInstance().build(path).navigation(this)

    fun doIntent(path: String, bundle: Bundle) = ARouter.getInstance().build(path).with(bundle).navigation(this)

    fun doIntent(clazz: Class<*>, bundle: Bundle) = startActivity(Intent(this, clazz).putExtras(bundle))

    /**
     * Returns the app-wide AppViewModel, the same instance that UserServiceImpl updates.
     */
    fun getAppViewModel() = (application as BaseApplication).getAppViewModelProvider()[AppViewModel::class.java]
}
