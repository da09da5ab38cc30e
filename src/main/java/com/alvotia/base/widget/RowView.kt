/*
 * A row layout whose setRightDesc sets the text of its child tv_right_desc, which the row's layout
 * must contain.
 */
package com.alvotia.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.elravo.user.R

class RowView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setRightDesc(desc: String?) {
        findViewById<TextView>(R.id.tv_right_desc).text = desc
    }
}
