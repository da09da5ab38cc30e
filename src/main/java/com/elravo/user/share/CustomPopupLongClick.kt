/*
 * Bottom popup that offers to save a screenshot of its host Activity.
 */
package com.elravo.user.share

import android.app.Activity
import android.content.Context
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.view.drawToBitmap
import com.elravo.user.R
import com.lxj.xpopup.core.BottomPopupView

/** Save stores a picture of the page behind it in the gallery; cancel closes it. */
open class CustomPopupLongClick(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.layout_save_bottom_popup

    override fun onCreate() {
        // Dismisses first, then draws the Activity's content view, which must already be laid out,
        // into a bitmap and inserts it into the gallery.
        findViewById<View>(R.id.tv_save).setOnClickListener {
            dismiss()
            // context must be an Activity, so the popup has to be created with an Activity
            // context.
            val page = (context as Activity).findViewById<View>(android.R.id.content).drawToBitmap()
            val saved = MediaStore.Images.Media.insertImage(context.contentResolver, page, "share", null)
            // insertImage returns null on failure, which selects the failure toast.
            Toast.makeText(context, if (saved != null) "已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
