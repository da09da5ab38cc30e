package com.alvotia.base.bean

/** The signed order string that the Alipay SDK pays. */
class AlipayBean(val orderInfo: String? = null)
