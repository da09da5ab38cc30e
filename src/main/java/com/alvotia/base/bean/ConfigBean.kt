/*
 * Config returned by getConfig; each field stays null when the JSON lacks it.
 */
package com.alvotia.base.bean

class ConfigBean(
    val apk_ver: String? = null,
    val apk_des: String? = null,
    val nb_apk_link: String? = null,
    val cash_price_max: String? = null
)
