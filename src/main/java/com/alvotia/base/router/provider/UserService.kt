/*
 * Routed user service contract, implemented by UserServiceImpl and found by path through ARouter.
 */
package com.alvotia.base.router.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.alvotia.base.entity.UserInfo

interface UserService : IProvider {
    fun getUserInfo(): UserInfo?
    fun saveUserInfo(userInfo: UserInfo)
    fun logOut()
    fun disableAccount()
}
