/*
 * Holds app-wide state: the saved user, read once through the routed UserService, and the server
 * config, fetched when the model is created.
 */
package com.alvotia.base.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotia.base.bean.ConfigBean
import com.alvotia.base.entity.UserInfo
import com.alvotia.base.router.ARouterPath
import com.alvotia.base.router.provider.UserService
import com.alvotia.http.RetrofitClient

class AppViewModel(application: Application) : BaseViewModel(application) {
    val loginUser = MutableLiveData<UserInfo>()
    val configBean = MutableLiveData<ConfigBean>()

    init {
        // With no provider or no saved user, loginUser stays unset.
        val userService = ARouter.getInstance().build(ARouterPath.User.USER_INFO_SERVICE).navigation() as UserService?
        userService?.getUserInfo()?.let { loginUser.value = it }
        requestRs({ RetrofitClient.api.getConfig() }, configBean)
    }
}
