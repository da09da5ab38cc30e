/*
 * Reads and writes the private preferences file base_sp, looked up on each access; a missing key
 * reads as false or null.
 */
package com.alvotia.base.utils

import android.content.Context
import io.mtc.common.utils.AppUtils

object SpUtil {

    private val sp get() = AppUtils.getApp().getSharedPreferences("base_sp", Context.MODE_PRIVATE)

    fun getInstance() = this

    fun getBooleanValue(key: String) = sp.getBoolean(key, false)

    fun putBooleanValue(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getStringValue(key: String): String? = sp.getString(key, null)

    /**
     * apply() writes in the background, and a null value removes the key.
     */
    fun putStringValue(key: String, value: String?) = sp.edit().putString(key, value).apply()
}
