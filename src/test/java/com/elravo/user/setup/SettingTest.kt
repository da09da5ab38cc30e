package com.elravo.user.setup

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotia.base.bean.ConfigBean
import com.alvotia.http.ABOUT_US
import com.alvotia.http.PRIVACY
import com.alvotia.http.USER_AGREEMENT
import com.alvotia.im.ImMessageServiceImpl
import com.alvotia.io.ui.activity.MainActivity
import com.alvotia.server.ApiServer
import com.elravo.user.Host
import com.elravo.user.R
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.DoubleUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private val app = Host.signIn()
    private val screen by lazy { Robolectric.buildActivity(SettingActivity::class.java).setup().get() }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun click(id: Int): Intent? {
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", 0L)
        screen.findViewById<View>(id).performClick()
        return shadowOf(screen).nextStartedActivity
    }

    private fun update(config: ConfigBean? = null): AlertDialog? {
        Host.await { screen.appViewModel.configBean.value != null }
        config?.let { screen.appViewModel.configBean.value = it }
        click(R.id.checkUpdate)
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun accept(dialog: AlertDialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsUserVersionAndCacheAndClearsCache() {
        assertEquals("设置", screen.title)
        assertEquals("1.0.0", text(R.id.tv_right_desc))
        assertEquals("Tester", text(R.id.tv_name))
        assertTrue(text(R.id.tv_cache).matches(Regex("\\d+\\.\\d\\dMB")))
        click(R.id.clearCache)
        assertEquals("0.00MB", text(R.id.tv_cache))
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rowsOpenTheirTitledScreensAndPages() {
        mapOf(R.id.forwardName to "修改昵称", R.id.forwardUserInfo to "个人资料", R.id.commitMessage to "举报",
            R.id.bankManager to "银行卡", R.id.forwardAccount to "账号管理", R.id.forwardModifyPwd to "修改密码").forEach { (id, title) ->
            val intent = click(id)!!
            val type = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
            assertEquals(title, Robolectric.buildActivity(type, intent).setup().get().title)
        }
        mapOf(R.id.viewVersion to ABOUT_US, R.id.agreements to USER_AGREEMENT, R.id.pAgree to PRIVACY).forEach { (id, url) ->
            assertEquals(url, click(id)!!.getStringExtra("url"))
        }
    }

    @Test
    fun changedAvatarIsUploadedSavedAndToldToIm() {
        click(R.id.editAvatar)
        val picked = File.createTempFile("avatar", ".png").apply { writeText("png") }
        @Suppress("UNCHECKED_CAST")
        (PictureSelectionConfig.listener as OnResultCallbackListener<LocalMedia>).onResult(listOf(LocalMedia().apply { path = picked.path }))
        Host.await { ShadowToast.getTextOfLatestToast() == "已设置成功" }
        assertEquals(ApiServer.user["avatar"], Host.userService().getUserInfo()!!.avatar)
        assertEquals(ApiServer.user["avatar"], (ARouter.getInstance().build("/im/im_service").navigation() as ImMessageServiceImpl).avatar)
    }

    @Test
    fun updateDownloadsAndOpensInstaller() {
        accept(update()!!)
        Host.await { screen.findViewById<View>(R.id.downloadLayout).visibility == View.GONE }
        val install = shadowOf(screen).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("stand-in update package\n", screen.contentResolver.openInputStream(install.data!!)!!.reader().readText())
    }

    @Test
    fun updateSaysLatestOrBadLink() {
        assertNull(update(ConfigBean("1.0.0")))
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        accept(update(ConfigBean("2.0", nb_apk_link = ""))!!)
        assertEquals("下载地址无效", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutForgetsUserAndOpensMain() {
        assertEquals(MainActivity::class.java.name, click(R.id.logout)!!.component!!.className)
        assertNull(Host.userService().getUserInfo())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun accountIsDeletedAfterTwoConfirmations() {
        click(R.id.destoryAccount)
        click(R.id.tv_cancel)
        assertNotNull(ApiServer.user)
        click(R.id.tv_cancel)
        Host.await { screen.isFinishing }
        assertEquals("账号注销成功", ShadowToast.getTextOfLatestToast())
        assertNull(ApiServer.user)
        assertNull(Host.userService().getUserInfo())
    }
}
