package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView (the library is not served): show() lays the popup's layout
 * over the activity on a dimmed background, dismiss() takes it off.
 */
public abstract class BasePopupView extends FrameLayout {
    private final int gravity;

    public BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
        setBackgroundColor(0x80000000);
        setClickable(true);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
            ((LayoutParams) getChildAt(0).getLayoutParams()).gravity = gravity;
            onCreate();
        }
        if (getParent() == null) {
            ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).addView(this);
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
