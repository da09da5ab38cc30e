package com.elravo.user.pwd

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens with its title (the manifest's label); nothing here tells what else it does. */
class ModifyPwdActivity : Activity() {
    companion object {
        /** type is kept as the extra "type". */
        @JvmStatic
        fun forward(context: Context, type: Int) =
            context.startActivity(Intent(context, ModifyPwdActivity::class.java).putExtra("type", type))
    }
}
