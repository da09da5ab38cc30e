/*
 * Builder ignores its context and returns the given popup unchanged.
 */
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

/** Stand-in for the XPopup library (not served): the builder hands back the popup it is given. */
class XPopup {
    class Builder(context: Context) {
        fun asCustom(popupView: BasePopupView) = popupView
    }
}
