/*
 * An id and name pair; each stays null when the JSON omits it.
 */
package com.alvotia.base.bean

class PartnerCityBean(val id: String? = null, val name: String? = null)
