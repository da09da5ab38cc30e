/*
 * Payment order fields kept as strings. The JSON key package is read into packageValue through
 * SerializedName, because package is a Kotlin keyword.
 */
package com.alvotia.base.bean

import com.google.gson.annotations.SerializedName

class WxOrderBean(
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    @SerializedName("package") val packageValue: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    val sign: String? = null
)
