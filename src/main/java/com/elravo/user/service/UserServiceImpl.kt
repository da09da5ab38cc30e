/*
 * Keeps the signed-in user as JSON under user_info in SpUtil and mirrors each change into the
 * app-wide AppViewModel. Logout also finishes the tracked screens and navigates to the main route.
 */
package com.elravo.user.service

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotia.base.ActivityManager
import com.alvotia.base.BaseApplication
import com.alvotia.base.entity.UserInfo
import com.alvotia.base.router.ARouterPath
import com.alvotia.base.router.provider.UserService
import com.alvotia.base.utils.SpUtil
import com.alvotia.base.viewModel.AppViewModel
import com.google.gson.Gson

private const val KEY_USER = "user_info"

class UserServiceImpl : UserService {

    private lateinit var context: Context

    /**
     * ARouter calls init when it creates the provider, and context must be set before any method
     * that reaches appViewModel.
     */
    override fun init(context: Context) {
        this.context = context
    }

    override fun getUserInfo(): UserInfo? =
        SpUtil.getStringValue(KEY_USER)?.let { Gson().fromJson(it, UserInfo::class.java) }

    override fun saveUserInfo(userInfo: UserInfo) {
        SpUtil.putStringValue(KEY_USER, Gson().toJson(userInfo))
        appViewModel().loginUser.value = userInfo
    }

    override fun logOut() {
        // A null value removes the key, so getUserInfo then returns null.
        SpUtil.putStringValue(KEY_USER, null)
        // Publishes an empty UserInfo rather than null, so observers see every field null.
        appViewModel().loginUser.value = UserInfo()
        ActivityManager.getInstance().finishAllActivity()
        ARouter.getInstance().build(ARouterPath.App.MainActivityPath).navigation(context)
    }

    override fun disableAccount() = logOut()

    private fun appViewModel() =
        (context.applicationContext as BaseApplication).getAppViewModelProvider()[AppViewModel::class.java]
}
