package com.alvotia.base.utils

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import java.util.Locale

class GlideCatchUtil private constructor() {

    /** The size of Glide's disk cache, such as "1.23MB". */
    val cacheSize: String
        get() {
            val bytes = Glide.getPhotoCacheDir(Utils.getApp())?.walk()?.sumOf { if (it.isFile) it.length() else 0L } ?: 0L
            return String.format(Locale.US, "%.2fMB", bytes / 1048576.0)
        }

    /** Glide clears its disk cache only off the main thread. */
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
