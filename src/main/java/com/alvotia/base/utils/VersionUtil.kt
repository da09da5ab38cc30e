/*
 * Version helpers: comparing the installed version with an offered one, asking the user to update,
 * and opening an APK for install.
 */
package com.alvotia.base.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.AppUtils

object VersionUtil {

    @JvmStatic
    fun getVersion(): String = AppUtils.getAppVersionName()

    @JvmStatic
    fun isLatest(version: String?): Boolean {
        // Each dot-separated part becomes an Int, and a non-numeric part counts as 0. A null offer
        // becomes the single part 0.
        val installed = getVersion().split(".").map { it.toIntOrNull() ?: 0 }
        val offered = version.orEmpty().split(".").map { it.toIntOrNull() ?: 0 }
        // The first differing part decides: 1.2.3 against 1.3 compares 2 with 3, so it is not
        // latest. If all shared parts match, the installed list must be at least as long, so 1.2.0
        // against 1.2 counts as latest.
        return (installed zip offered).firstOrNull { (a, b) -> a != b }?.let { (a, b) -> a > b } ?: (installed.size >= offered.size)
    }

    /** The listener gets id 1 for update and 0 for cancel. */
    @JvmStatic
    fun showDialog(context: Context, cancelable: Boolean, version: String?, desc: String?, listener: OnDialogClickListener) {
        val click = DialogInterface.OnClickListener { dialog, which ->
            listener.onClick((dialog as AlertDialog).getButton(which), if (which == DialogInterface.BUTTON_POSITIVE) 1 else 0)
        }
        AlertDialog.Builder(context).setTitle("发现新版本 $version").setMessage(desc).setCancelable(cancelable)
            .setPositiveButton("立即更新", click).setNegativeButton("取消", click).show()
    }

    @JvmStatic
    fun installNormal(context: Context, uri: Uri) {
        // NEW_TASK allows a context that is not an Activity. The read grant lets the installer
        // open a content Uri, such as the one downloadFile produces.
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    fun interface OnDialogClickListener {
        fun onClick(view: View, id: Int)
    }
}
