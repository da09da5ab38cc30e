/*
 * Each test calls signIn first. It starts ApiServer and rebinds ARouter and the ViewModel factory
 * to the current Robolectric application. It then accepts the agreement in prefs and on the app
 * before asyncInitSDK, and saves the server's seeded user through the routed UserService.
 */
package com.elravo.user

import android.os.Looper
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotia.base.BaseApplication
import com.alvotia.base.entity.UserInfo
import com.alvotia.base.router.provider.UserService
import com.alvotia.base.utils.SpUtil
import com.alvotia.server.ApiServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.*

/** Agrees to the privacy terms and signs in as the stand-in server's user, as a person would. */
object Host {
    fun signIn(): BaseApplication {
        ApiServer.start()
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // ARouter and the ViewModel factory keep the first application: this test's gets them anew.
        setStaticField(AndroidViewModelFactory::class.java, "sInstance", null)
        setStaticField(ARouter::class.java, "hasInit", false)
        // Clearing Warehouse drops routes and providers cached by an earlier init, which would
        // still belong to the old application.
        callStaticMethod<Any>(app.classLoader, "com.alibaba.android.arouter.core.Warehouse", "clear")
        ARouter.init(app)
        SpUtil.putBooleanValue(app.IS_AGREEMENT_SURE, true)
        app.isAgreementSure = true
        app.asyncInitSDK()
        val u = ApiServer.user!!
        userService().saveUserInfo(UserInfo(u["id"], u["token"], u["user_nicename"], u["avatar"]))
        return app
    }

    fun userService() = ARouter.getInstance().build("/user/user_info_service").navigation() as UserService

    // Each round idles the main looper and sleeps 10 ms; after 500 rounds it returns without
    // failing, and the caller's asserts then fail.
    fun await(done: () -> Boolean) = repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
}
