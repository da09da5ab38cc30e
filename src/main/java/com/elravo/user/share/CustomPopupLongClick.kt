package com.elravo.user.share

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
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
        super.onCreate()
        findViewById<View>(R.id.tv_save).setOnClickListener {
            dismiss()
            savePage()
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    private fun savePage() {
        val page = (context as Activity).findViewById<View>(android.R.id.content).drawToBitmap()
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "share_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let { resolver.openOutputStream(it) }?.use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Toast.makeText(context, if (uri != null) "已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
    }
}
