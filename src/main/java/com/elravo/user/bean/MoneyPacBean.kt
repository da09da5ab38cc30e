package com.elravo.user.bean

/** The recharge amounts that the server offers, in yuan. */
class MoneyPacBean(val list: List<Int>? = null)
