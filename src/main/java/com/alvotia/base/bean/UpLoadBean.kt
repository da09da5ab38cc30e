/*
 * Wraps one url, which stays null when the JSON omits it.
 */
package com.alvotia.base.bean

class UpLoadBean(val url: String? = null)
