/*
 * Holds the thumb and content strings, each null when the JSON omits it.
 */
package com.elravo.user.bean

class QrSheraBean(val thumb: String? = null, val content: String? = null)
