/*
 * Popups inflate their layout on first show and sit as a dimmed overlay on the activity's content
 * view.
 */
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

/** Stand-in for XPopup's popups (not served): show() lays the layout over the activity, dismiss() takes it off. */
abstract class BasePopupView(context: Context, private val gravity: Int) : FrameLayout(context) {
    init {
        setBackgroundColor(0x80000000.toInt())
        isClickable = true
    }

    protected abstract fun getImplLayoutId(): Int

    protected open fun onCreate() {}

    fun show(): BasePopupView {
        if (childCount == 0) {
            LayoutInflater.from(context).inflate(getImplLayoutId(), this)
            (getChildAt(0).layoutParams as LayoutParams).gravity = gravity
            onCreate()
        }
        if (parent == null) (context as Activity).findViewById<ViewGroup>(android.R.id.content).addView(this)
        return this
    }

    fun dismiss() {
        (parent as ViewGroup?)?.removeView(this)
    }
}

abstract class CenterPopupView(context: Context) : BasePopupView(context, Gravity.CENTER)

abstract class BottomPopupView(context: Context) : BasePopupView(context, Gravity.BOTTOM)
