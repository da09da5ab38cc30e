/*
 * Holds the Int list returned in getMoneyList's data.
 */
package com.elravo.user.bean

class MoneyPacBean(val list: List<Int>? = null)
