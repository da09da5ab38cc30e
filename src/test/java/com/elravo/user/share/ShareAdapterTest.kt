package com.elravo.user.share

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alvotia.io.ui.activity.MainActivity
import com.elravo.user.Host
import com.elravo.user.R
import com.elravo.user.bean.QrSheraBean
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShareAdapterTest {
    @Test
    fun pagesShowCodeQrAndHintAndTapSavesPicture() {
        Host.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banner = FrameLayout(activity).also { activity.findViewById<ViewGroup>(android.R.id.content).addView(it) }
        val invite = "${Host.url()}invite?code=AB12"
        val adapter = ShareAdapter(listOf(QrSheraBean("${Host.url()}a.png", invite), QrSheraBean("${Host.url()}b.png", invite)), "AB12")
        val page = adapter.onCreateViewHolder(banner, 0).also { adapter.onBindViewHolder(it, 1) }.itemView
        assertEquals("邀请码：AB12", page.findViewById<TextView>(R.id.tv_title).text)
        assertEquals("长按识别二维码\n邀请您加入Elravo", page.findViewById<TextView>(R.id.tv_hint).text)
        val qr = (page.findViewById<ImageView>(R.id.qrImage).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(280 * 280).also { qr.getPixels(it, 0, 280, 0, 0, 280, 280) }
        assertEquals(invite, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(280, 280, pixels)))).text)
        page.performClick()
        activity.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertNull(activity.findViewById(R.id.tv_save))
    }
}
