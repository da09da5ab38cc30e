package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** Stand-in for XPopup's BottomPopupView (the library is not served). */
public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context, Gravity.BOTTOM);
    }
}
