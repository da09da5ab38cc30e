/*
 * Holds the orderInfo string returned in createAliOrder's data.
 */
package com.alvotia.base.bean

class AlipayBean(val orderInfo: String? = null)
