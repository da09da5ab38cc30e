/*
 * Holds the application given to init.
 */
package io.mtc.common.utils

import android.app.Application

/** Stand-in for io.mtc's AppUtils (not served): it keeps the application. */
object AppUtils {
    private lateinit var app: Application

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getApp() = app
}
