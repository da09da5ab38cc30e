/*
 * An empty Activity whose static forward starts it from the given context.
 */
package com.elravo.user.account

import android.app.Activity
import android.content.Context
import android.content.Intent

class UserAccountManageActivity : Activity() {
    companion object {
        @JvmStatic
        fun forward(context: Context) = context.startActivity(Intent(context, UserAccountManageActivity::class.java))
    }
}
