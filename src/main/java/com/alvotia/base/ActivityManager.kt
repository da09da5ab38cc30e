/*
 * Keeps a process-wide list of Activity objects, which finishAllActivity finishes all at once.
 */
package com.alvotia.base

import android.app.Activity

object ActivityManager {
    private val activities = mutableListOf<Activity>()

    fun getInstance() = this

    fun addActivity(activity: Activity) = activities.add(activity)

    fun removeActivity(activity: Activity) = activities.remove(activity)

    fun finishAllActivity() {
        // Iterates a copy, so removals made while finishing cannot disturb the loop.
        activities.toList().forEach { it.finish() }
        activities.clear()
    }
}
