package com.alvotia.base.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

/** The IM module's service at /im/im_service. */
interface ImMessageService : IProvider {
    fun updateAvatar(avatar: String?)
}
