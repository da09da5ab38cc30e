package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** Stand-in for XPopup's CenterPopupView (the library is not served). */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context, Gravity.CENTER);
    }
}
