package com.alvotia.base.bean

/** The server's app settings: the newest apk and the largest single recharge. */
class ConfigBean(
    val apk_ver: String? = null,
    val apk_des: String? = null,
    val nb_apk_link: String? = null,
    val cash_price_max: String? = null
)
