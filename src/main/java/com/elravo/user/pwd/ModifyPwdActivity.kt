/*
 * An empty Activity whose forward starts it with the Int extra type.
 */
package com.elravo.user.pwd

import android.app.Activity
import android.content.Context
import android.content.Intent

class ModifyPwdActivity : Activity() {
    companion object {
        @JvmStatic
        fun forward(context: Context, type: Int) =
            context.startActivity(Intent(context, ModifyPwdActivity::class.java).putExtra("type", type))
    }
}
