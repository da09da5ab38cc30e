/*
 * Draws a zxing QR matrix pixel by pixel, centring any logo; an encoding exception yields null.
 */
package com.uuzuche.lib_zxing.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** Stand-in for lib_zxing's CodeUtils (not served): QR codes drawn with zxing core. */
object CodeUtils {

    @JvmStatic
    fun createImage(text: String, width: Int, height: Int, logo: Bitmap?): Bitmap? = try {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            for (y in 0 until height) for (x in 0 until width) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            logo?.let { Canvas(this).drawBitmap(it, (width - it.width) / 2f, (height - it.height) / 2f, null) }
        }
    } catch (e: Exception) {
        null
    }
}
