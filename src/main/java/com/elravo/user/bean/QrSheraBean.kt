package com.elravo.user.bean

/** A share page: its image and the text of its QR code. */
class QrSheraBean(val thumb: String? = null, val content: String? = null)
