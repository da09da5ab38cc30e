/*
 * Robolectric tests that drive the app against ApiServer. They cover the agreement popup, the main
 * screen's data, the routed web and location screens, payment orders, uploads, and the response
 * path for signed-out and failed calls.
 */
package com.alvotia.io

import android.app.Activity
import android.view.*
import android.widget.ListView
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotia.base.ActivityManager
import com.alvotia.base.utils.SpUtil
import com.alvotia.base.viewModel.*
import com.alvotia.http.RetrofitClient.api
import com.alvotia.io.ui.activity.MainActivity
import com.alvotia.server.ApiServer
import com.elravo.user.*
import com.elravo.user.service.UserServiceImpl
import com.elravo.user.setup.SettingActivity
import com.tencent.smtt.sdk.WebView
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * JUnit creates a new test instance for each test, so every test starts the server and builds
     * a fresh MainActivity on its first use of main.
     */
    private val main by lazy { ApiServer.start(); Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun <T : View> Activity.content() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as T

    /**
     * Navigates from main. Robolectric records the started intent instead of launching it, so the
     * target Activity is built from that intent by class name.
     */
    private fun open(path: String, url: String? = null): Activity {
        ARouter.getInstance().build(path).withString("url", url).navigation(main)
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    @Test
    fun firstLaunchAsksForPrivacyAgreementOnce() {
        main.findViewById<View>(R.id.tv_confirm).performClick()
        val app = main.application as com.alvotia.base.BaseApplication
        assertTrue(SpUtil.getBooleanValue(app.IS_AGREEMENT_SURE) && app.isAgreementSure)
        // Expects no confirm button on this screen after confirming, and none on a fresh
        // MainActivity either, because the stored flag skips the popup.
        assertNull(main.findViewById(R.id.tv_confirm) ?: Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById(R.id.tv_confirm))
    }

    @Test
    fun refusingPrivacyAgreementClosesApp() {
        main.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun mainScreenHasSavedUserAndConfigAndOpensSettings() {
        // The expected Tester 5000 is the saved user's nickname joined with the config's
        // cash_price_max.
        val model = Host.signIn().getAppViewModelProvider()[AppViewModel::class.java]
        // Clicking the content view, which is the settings button, starts SettingActivity, as
        // checked below.
        main.content<View>().performClick()
        Host.await { model.configBean.value != null }
        assertEquals("Tester 5000", model.loginUser.value!!.user_nicename + " " + model.configBean.value!!.cash_price_max)
        assertEquals("token-1", UserServiceImpl().getUserInfo()!!.token)
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        ActivityManager.getInstance().finishAllActivity()
        assertTrue(main.isFinishing)
    }

    @Test
    fun webRoutesShowTheUrl() {
        Host.signIn()
        // The plain web route and the test route must both load the same about page.
        for (path in listOf("/app/html", "/app/html_test")) {
            assertEquals(ApiServer.url + "about.html", open(path, ApiServer.url + "about.html").content<WebView>().url)
        }
    }

    @Test
    fun locationReturnsTheChosenArea() {
        Host.signIn()
        val picker = open("/app/select_location")
        val list = picker.content<ListView>()
        Host.await { list.adapter != null }
        // Position 1 is the second area, expected back as id 2 and name 上海.
        list.performItemClick(null, 1, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("2 上海", shadowOf(picker).resultIntent.run { getStringExtra("id") + " " + getStringExtra("name") })
    }

    @Test
    fun goodsOrdersOnlyForKnownOrders() = runBlocking {
        Host.signIn()
        assertTrue(api.createAliOrder("G1001", "1", "1").data!!.orderInfo!!.contains("out_trade_no=G1001"))
        assertEquals("wxG1001", api.createWxOrder("G1001", "1", "2").data!!.prepayid)
        // An unknown order id comes back with a message instead of data.
        assertEquals("订单不存在", api.createWxOrder("G404", "1", "2").msg)
    }

    @Test
    fun uploadsAreServedBack() = runBlocking {
        Host.signIn()
        val one = api.uploadFile(MultipartBody.Part.createFormData("file", "a.png", "A".toRequestBody())).data!!.url!!
        assertEquals("A", api.downloadFile(one).body()!!.string())
        // A map upload returns one entry per part, in order, so entry 1 serves C.
        val two = api.uploadMapFile(mapOf("b.png" to "B".toRequestBody(), "c.png" to "C".toRequestBody())).data!!
        assertEquals("C", api.downloadFile(two[1].url!!).body()!!.string())
    }

    @Test
    fun callsNeedASignedInUserAndFailuresReachError() {
        val app = Host.signIn()
        Host.userService().logOut()
        // After logOut the interceptor sends an empty uid and token, and the expected reply is the
        // sign-in message.
        assertEquals("请先登录", runBlocking { api.createAliOrder("10").msg })
        var msg = ""
        // The thrown IOException reaches the error callback as a response that carries its
        // message.
        BaseViewModel(app).requestRs<Any>({ throw IOException("网络不可用") }, {}, { msg = it.msg })
        Host.await { msg.isNotEmpty() }
        assertEquals("网络不可用", msg)
    }
}
