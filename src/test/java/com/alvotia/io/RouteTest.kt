package com.alvotia.io

import android.app.Activity
import android.content.Intent
import android.widget.ListView
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotia.io.ui.activity.MainActivity
import com.alvotia.io.ui.location.LocationActivity
import com.elravo.user.Host
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteTest {
    private fun open(path: String, url: String? = null): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ARouter.getInstance().build(path).withString("url", url).navigation(main)
        val intent = shadowOf(main).nextStartedActivity
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun webRoutesShowTheUrl() {
        Host.signIn()
        for (path in listOf("/app/html", "/app/html_test")) {
            val web = open(path, "${Host.url()}about.html").window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView
            assertEquals("${Host.url()}about.html", web.url)
        }
    }

    @Test
    fun locationReturnsTheChosenArea() {
        Host.signIn()
        val picker = open("/app/select_location") as LocationActivity
        val list = picker.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        Host.await { list.adapter != null }
        list.performItemClick(null, 1, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("上海", shadowOf(picker).resultIntent.getStringExtra("name"))
        assertEquals("2", shadowOf(picker).resultIntent.getStringExtra("id"))
    }
}
