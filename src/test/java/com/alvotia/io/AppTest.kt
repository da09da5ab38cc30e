package com.alvotia.io

import android.view.View
import com.alvotia.base.ActivityManager
import com.alvotia.base.BaseApplication
import com.alvotia.base.utils.SpUtil
import com.alvotia.base.viewModel.AppViewModel
import com.alvotia.io.ui.activity.MainActivity
import com.elravo.user.Host
import com.elravo.user.R
import com.elravo.user.service.UserServiceImpl
import com.elravo.user.setup.SettingActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    @Before
    fun startServer() = com.alvotia.server.ApiServer.start()

    @Test
    fun firstLaunchAsksForPrivacyAgreementOnce() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        first.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(SpUtil.getBooleanValue(app.IS_AGREEMENT_SURE))
        assertTrue(app.isNotFirstLogin)
        assertNull(first.findViewById(R.id.tv_confirm))
        assertNull(Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById(R.id.tv_confirm))
    }

    @Test
    fun refusingPrivacyAgreementClosesApp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(main.isFinishing)
        assertFalse(app.isNotFirstLogin)
    }

    @Test
    fun mainScreenLoadsUserAndConfigAndOpensSettings() {
        Host.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = app.getAppViewModelProvider()[AppViewModel::class.java]
        Host.await { model.configBean.value != null }
        assertEquals("Tester", model.loginUser.value!!.user_nicename)
        assertEquals("5000", model.configBean.value!!.cash_price_max)
        assertEquals("token-1", UserServiceImpl().getUserInfo()!!.token)
        main.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0).performClick() }
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        ActivityManager.getInstance().finishAllActivity()
        assertTrue(main.isFinishing)
    }
}
