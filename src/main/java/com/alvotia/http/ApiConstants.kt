package com.alvotia.http

/** Pages on the server. */
val ABOUT_US get() = RetrofitClient.baseUrl + "about.html"

val USER_AGREEMENT get() = RetrofitClient.baseUrl + "agreement.html"

val PRIVACY get() = RetrofitClient.baseUrl + "privacy.html"
