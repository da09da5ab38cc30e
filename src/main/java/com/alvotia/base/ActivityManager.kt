package com.alvotia.base

import android.app.Activity

/** The activities that are alive, so that logout can finish them all. */
object ActivityManager {
    private val activities = mutableListOf<Activity>()

    @JvmStatic
    fun getInstance() = this

    fun addActivity(activity: Activity) = activities.add(activity)

    fun removeActivity(activity: Activity) = activities.remove(activity)

    fun finishAllActivity() {
        activities.toList().forEach { it.finish() }
        activities.clear()
    }
}
