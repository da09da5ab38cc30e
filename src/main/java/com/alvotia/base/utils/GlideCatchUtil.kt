/*
 * Reports the size of Glide's image cache and clears it.
 */
package com.alvotia.base.utils

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import java.util.Locale

object GlideCatchUtil {

    fun getInstance() = this

    val cacheSize: String
        get() = String.format(Locale.US, "%.2fMB", Glide.getPhotoCacheDir(Utils.getApp())!!.walk().filter { it.isFile }.sumOf { it.length() } / 1048576.0)

    fun clearImageAllCache() {
        val glide = Glide.get(Utils.getApp())
        // Glide clears memory on the main thread but clears disk only off it, which is why the
        // disk step runs on a separate thread.
        glide.clearMemory()
        Thread { glide.clearDiskCache() }.start()
    }
}
