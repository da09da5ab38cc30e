package com.alvotia.base.utils

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import java.util.Locale

/** Glide's disk cache: its size as text such as "1.23MB", and clearing it. */
class GlideCatchUtil private constructor() {

    val cacheSize: String
        get() {
            val bytes = Glide.getPhotoCacheDir(Utils.getApp())?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
            return String.format(Locale.US, "%.2fMB", bytes / 1024.0 / 1024.0)
        }

    /** Clears the memory cache now and the disk cache on a background thread, as Glide requires. */
    fun clearImageAllCache() {
        val glide = Glide.get(Utils.getApp())
        glide.clearMemory()
        Thread { glide.clearDiskCache() }.start()
    }

    companion object {
        private val instance = GlideCatchUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
