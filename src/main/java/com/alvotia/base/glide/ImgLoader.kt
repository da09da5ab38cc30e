/*
 * Loads url into imageView with Glide, tying the request to that view.
 */
package com.alvotia.base.glide

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImgLoader {

    @JvmStatic
    fun display(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
