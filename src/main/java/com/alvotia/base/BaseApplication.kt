/*
 * Sets up the app process: it owns one app-wide ViewModelStore, tracks activities through
 * lifecycle callbacks, initializes ARouter, and starts third-party SDKs only after the stored
 * privacy-consent flag is true. onCreate fixes the order: the store is created first, callbacks
 * are registered before any activity can start, and the flag is read from SpUtil before
 * asyncInitSDK checks it. ViewModels from getAppViewModelProvider all live in that single store.
 */
package com.alvotia.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.alvotia.base.utils.SpUtil
import io.mtc.common.utils.AppUtils

open class BaseApplication : Application(), ViewModelStoreOwner {

    val IS_AGREEMENT_SURE = "is_agreement_sure_new"//是否同意隐私协议

    /**
     * Lateinit because it is created only in onCreate; calling getViewModelStore before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAppViewModelStore: ViewModelStore
    private var mFactory: ViewModelProvider.Factory? = null
    /**
     * Number of activities between onStart and onStop.
     */
    private var mCount: Int = 0
    private var mFront:Boolean = false;

    /**
     * While false, asyncInitSDK returns before touching any SDK.
     */
    var isAgreementSure = false

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }

    override fun onCreate() {
        super.onCreate()
        mAppViewModelStore = ViewModelStore()
        AppUtils.init(this)
        registerActivityLifecycleCallbacks()
        ARouter.init(this)
        isAgreementSure = SpUtil.getInstance()
            .getBooleanValue(IS_AGREEMENT_SURE)
        asyncInitSDK()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can load by the time onCreate
        // and the SDK setup run.
        MultiDex.install(base)
    }

    /**
     * Despite the name, this runs on the calling thread. With consent, Utils.init runs only in the
     * main process, while initX5 and the asyncInit hook run in any process that reaches here.
     */
    open fun asyncInitSDK() {
        if (!isAgreementSure) {
            return
        }
        if (shouldInit()){
            Utils.init(this)
        }
        initX5()
        asyncInit()
    }

    open fun asyncInit() {

    }

    /**
     * True only when a running process has both this process's pid and the application's main
     * process name, so the app's other processes get false.
     */
    fun shouldInit(): Boolean {
        var mainProcessName: String?  = applicationInfo.processName;
        for (info in (getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager).runningAppProcesses) {
            if (info!!.pid == Process.myPid() && mainProcessName == info.processName) {
                return true;
            }
        }
        return false;
    }
    /**
     * 内核初始化
     */
    private fun initX5() {
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
            }

            override fun onViewInitFinished(isX5: Boolean) {
            }
        })
    }


    /**
     * A new provider is built on each call, but every one uses the same store and the one cached
     * factory, so a ViewModel class resolves to one instance app-wide.
     */
    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, getAppFactory())
    }

    private fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return mFactory!!
    }

    private fun registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : AppActivityLifecycleCallbacks() {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                // This ActivityManager is the same-package class, not the android.app one used in
                // shouldInit.
                ActivityManager.getInstance().addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                super.onActivityStarted(activity)
                mCount++
                //如果mFront为false，说明APP从后台切换到了前台
                if (!mFront) {
                    mFront = true
                }
            }

            override fun onActivityPaused(activity: Activity) {
                super.onActivityPaused(activity)
                MobclickAgent.onPause(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                MobclickAgent.onResume(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                mCount--;
                //如果mCount==0，说明是前台到后台的切换
                if (mCount==0){
                    mFront = false
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                ActivityManager.getInstance().removeActivity(activity)
            }
        })
    }
}
