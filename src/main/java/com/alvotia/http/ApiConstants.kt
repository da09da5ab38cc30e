/*
 * Page urls rebuilt from baseUrl on each read, so they follow the api.url property.
 */
package com.alvotia.http

val ABOUT_US get() = RetrofitClient.baseUrl + "about.html"

val USER_AGREEMENT get() = RetrofitClient.baseUrl + "agreement.html"

val PRIVACY get() = RetrofitClient.baseUrl + "privacy.html"
