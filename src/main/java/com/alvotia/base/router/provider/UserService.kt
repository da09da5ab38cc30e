package com.alvotia.base.router.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.alvotia.base.entity.UserInfo

/** The signed-in user, kept by the user module at /user/user_info_service. */
interface UserService : IProvider {
    fun getUserInfo(): UserInfo?
    fun saveUserInfo(userInfo: UserInfo)
    fun logOut()
    fun disableAccount()
}
