package com.alvotia.base

import android.app.Activity

/** The activities that are alive, so that logout can finish them all. */
class ActivityManager private constructor() {

    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAllActivity() {
        activities.toList().forEach { it.finish() }
        activities.clear()
    }

    companion object {
        private val instance = ActivityManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
