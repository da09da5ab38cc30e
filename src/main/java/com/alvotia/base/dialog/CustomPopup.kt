/*
 * A centered popup with a message and two buttons, whose texts, layout and listener are set
 * through chained setters before it is shown. onCreate reads those fields only once, so a setter
 * called after the popup is built does not change its views. The buttons never dismiss the popup
 * themselves. Each hands the popup to the listener, which decides what happens, and with no
 * listener a click does nothing.
 */
package com.alvotia.base.dialog

import android.content.Context
import android.widget.TextView
import com.elravo.user.R
import com.lxj.xpopup.core.CenterPopupView

/** A layout given to setLayOutId holds tv_content, tv_cancel and tv_confirm. */
class CustomPopup(context: Context) : CenterPopupView(context) {

    private var content = ""
    private var layOutId = R.layout.base_custom_center_popup_text
    private var cancelText = "取消"
    private var confirmText = "确定"
    private var cuListener: CuListener? = null

    fun setContent(content: String) = apply { this.content = content }

    fun setLayOutId(layOutId: Int) = apply { this.layOutId = layOutId }

    fun setCancelText(cancelText: String) = apply { this.cancelText = cancelText }

    fun setConfirmText(confirmText: String) = apply { this.confirmText = confirmText }

    fun setCuListener(cuListener: CuListener) = apply { this.cuListener = cuListener }

    override fun getImplLayoutId() = layOutId

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            setOnClickListener { cuListener?.cancel(this@CustomPopup) }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            setOnClickListener { cuListener?.confirm(this@CustomPopup) }
        }
    }

    interface CuListener {
        fun confirm(customPopup: CustomPopup)
        fun cancel(customPopup: CustomPopup)
    }
}
