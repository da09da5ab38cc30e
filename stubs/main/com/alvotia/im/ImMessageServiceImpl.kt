/*
 * Records the last avatar passed to updateAvatar; init does nothing.
 */
package com.alvotia.im

import android.content.Context
import com.alvotia.base.router.provider.ImMessageService

/** Stand-in for the absent IM module's service: it keeps the avatar the IM profile would get. */
class ImMessageServiceImpl : ImMessageService {
    var avatar: String? = null

    override fun init(context: Context) {}

    override fun updateAvatar(avatar: String?) {
        this.avatar = avatar
    }
}
