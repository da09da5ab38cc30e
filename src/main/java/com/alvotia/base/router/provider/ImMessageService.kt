/*
 * Routed service interface; its updateAvatar receives the new avatar url after an avatar upload.
 */
package com.alvotia.base.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface ImMessageService : IProvider {
    fun updateAvatar(avatar: String?)
}
