/*
 * Tests the settings screen, the recharge view model and ShareAdapter against ApiServer. Each test
 * instance signs in afresh, so every test starts from the seeded user. The settings activity and
 * the application-scoped RechargeModel are created on first use. click clears the debounce time
 * before tapping and returns any started activity, and asynchronous results are awaited through
 * Host.await.
 */
package com.elravo.user.share

import android.app.*
import android.content.Intent
import android.content.pm.*
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.*
import android.widget.*
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotia.base.bean.ConfigBean
import com.alvotia.http.*
import com.alvotia.im.ImMessageServiceImpl
import com.alvotia.io.ui.activity.MainActivity
import com.alvotia.server.ApiServer
import com.elravo.user.*
import com.elravo.user.bean.QrSheraBean
import com.elravo.user.recharge.RechargeModel
import com.elravo.user.setup.SettingActivity
import com.google.zxing.*
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.DoubleUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import org.robolectric.util.ReflectionHelpers.setStaticField
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserTest {
    private val app = Host.signIn()
    private val screen by lazy { Robolectric.buildActivity(SettingActivity::class.java).setup().get() }
    private val recharge by lazy { app.getAppViewModelProvider()[RechargeModel::class.java] }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * Zeroing DoubleUtils' static last-click time keeps back-to-back taps from being dropped as a
     * double click.
     */
    private fun allowClick() = setStaticField(DoubleUtils::class.java, "lastClickTime", 0L)

    /**
     * Returns null if no activity was started; each call takes the oldest intent not yet taken,
     * which may come from an earlier click.
     */
    private fun click(id: Int): Intent? {
        allowClick()
        screen.findViewById<View>(id).performClick()
        return shadowOf(screen).nextStartedActivity
    }

    /**
     * Waits for the app's own config load first so that it cannot later replace the injected
     * config, then taps check-update, confirms any dialog and idles.
     */
    private fun update(config: ConfigBean) {
        Host.await { screen.getAppViewModel().configBean.value != null }
        screen.getAppViewModel().configBean.value = config
        click(R.id.checkUpdate)
        ShadowAlertDialog.getLatestAlertDialog()?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads hintMsg straight after commit, so only hints set synchronously show here; server
     * refusals arrive later and need Host.await.
     */
    private fun commit(): String {
        allowClick()
        recharge.commit()
        return recharge.hintMsg.value
    }

    @Test
    fun rechargeLoadsTipAndAmountsAndTapAgainClears() {
        recharge.loadData()
        Host.await { recharge.money.value != null && recharge.warnMsg.value.isNotEmpty() }
        assertTrue(recharge.warnMsg.value.contains("单笔最高5000元"))
        assertEquals(listOf(10, 50, 100), recharge.money.value!!.list)
        recharge.selectMoney(50)
        recharge.selectMoney(50)
        assertEquals(0, recharge.selectMoney.value)
    }

    @Test
    fun rechargeHintsThenOrdersOfTheChosenKind() {
        // With no amount, commit stops at the first hint. With 20 typed, types 0 and 1 stop on the
        // missing WeChat and Alipay packages, and -1 stops on having no type.
        assertEquals("请输入或者选择金额", commit())
        recharge.inputMoney.value = "20"
        for ((type, hint) in listOf(0 to "请先安装微信", 1 to "请先安装支付宝", -1 to "请选择充值方式")) {
            recharge.selectType(type)
            assertEquals(hint, commit())
        }
        for (name in listOf("com.tencent.mm", "com.eg.android.AlipayGphone")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name; signatures = arrayOf(Signature("01")) })
        }
        recharge.selectType(0)
        commit()
        Host.await { recharge.wxOrderCreate.value != null }
        // The chosen 50 takes precedence over the typed 20, as the Alipay order's 50.00 shows.
        recharge.selectMoney(50)
        recharge.selectType(1)
        commit()
        Host.await { recharge.aliOrderCreate.value != null }
        assertTrue(recharge.aliOrderCreate.value!!.orderInfo!!.endsWith("total_amount=50.00"))
        // Selecting 50 again clears the choice, so the typed 9000 is sent and the server refuses
        // it against cash_price_max 5000.
        recharge.selectMoney(50)
        recharge.inputMoney.value = "9000"
        commit()
        Host.await { recharge.hintMsg.value.startsWith("单笔") }
        assertEquals("单笔充值不能超过5000元", recharge.hintMsg.value)
    }

    @Test
    fun settingsShowUserVersionAndCacheAndClearCache() {
        assertEquals("设置 1.0.0 Tester", "${screen.title} ${text(R.id.tv_right_desc)} ${text(R.id.tv_name)}")
        // The cache size has two decimals and an MB suffix, for example 3.14MB, and reads 0.00MB
        // once cleared.
        assertTrue(text(R.id.tv_cache).matches(Regex("\\d+\\.\\d\\dMB")))
        click(R.id.clearCache)
        assertEquals("0.00MB 清除成功", text(R.id.tv_cache) + " " + getTextOfLatestToast())
    }

    @Test
    fun settingRowsOpenTheirTitledScreensAndPages() {
        // Each row must start an activity, or the !! throws; the test builds that activity from
        // the intent and compares its title.
        mapOf(R.id.forwardName to "修改昵称", R.id.forwardUserInfo to "个人资料", R.id.commitMessage to "举报",
            R.id.bankManager to "银行卡", R.id.forwardAccount to "账号管理", R.id.forwardModifyPwd to "修改密码").forEach { (id, title) ->
            val intent = click(id)!!
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            assertEquals(title, Robolectric.buildActivity(type, intent).setup().get().title)
        }
        mapOf(R.id.viewVersion to ABOUT_US, R.id.agreements to USER_AGREEMENT, R.id.pAgree to PRIVACY).forEach { (id, url) ->
            assertEquals(url, click(id)!!.getStringExtra("url"))
        }
        assertEquals("manager", click(R.id.bankManager)!!.getStringExtra("manager"))
    }

    @Test
    fun changedAvatarIsUploadedSavedAndToldToImButCoverIsNot() {
        val picked = File.createTempFile("avatar", ".png").apply { writeText("png") }
        // Hands a result straight to the listener that the last opened picker left in
        // PictureSelectionConfig, bypassing the picker's UI.
        val pick = { (PictureSelectionConfig.listener as OnResultCallbackListener<LocalMedia>).onResult(listOf(LocalMedia().apply { path = picked.path })) }
        allowClick()
        screen.Click().editCover()
        pick()
        assertNull(ShadowDialog.getLatestDialog())
        click(R.id.editAvatar)
        pick()
        Host.await { getTextOfLatestToast() == "已设置成功" }
        // The server stores the uploaded file's URL as the user's avatar, and both the saved user
        // info and the IM service must hold it.
        assertEquals(ApiServer.user!!["avatar"], Host.userService().getUserInfo()!!.avatar)
        assertEquals(ApiServer.user!!["avatar"], (ARouter.getInstance().build("/im/im_service").navigation() as ImMessageServiceImpl).avatar)
    }

    @Test
    fun updateSaysLatestOrBadLinkOrDownloadsAndOpensInstaller() {
        update(ConfigBean("1.0.0"))
        assertEquals("已是最新版本", getTextOfLatestToast())
        update(ConfigBean("2.0", nb_apk_link = ""))
        assertEquals("下载地址无效", getTextOfLatestToast())
        update(ConfigBean("2.0", nb_apk_link = ApiServer.url + "update.apk"))
        // The download layout goes GONE when the download ends; the install intent's data is then
        // read back against the served file.
        Host.await { screen.findViewById<View>(R.id.downloadLayout).visibility == View.GONE }
        val install = shadowOf(screen).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("stand-in update package\n", screen.contentResolver.openInputStream(install.data!!)!!.reader().readText())
    }

    @Test
    fun accountIsDeletedAfterTwoConfirmations() {
        click(R.id.destoryAccount)
        click(R.id.tv_cancel)
        assertNotNull(ApiServer.user)
        var main = click(R.id.tv_cancel)
        // The main screen may be started by the tap itself or later from the application, so the
        // application's queue is polled until one appears.
        Host.await { main != null || shadowOf(app).nextStartedActivity.also { main = it } != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertEquals("账号注销成功", getTextOfLatestToast())
        assertNull(ApiServer.user ?: Host.userService().getUserInfo())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun sharePageShowsCodeQrAndHintAndTapSavesPicture() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banner = FrameLayout(activity).also { activity.findViewById<ViewGroup>(android.R.id.content).addView(it) }
        val adapter = ShareAdapter(listOf("a.png", "b.png").map { QrSheraBean(it, "invite?code=AB12") }, "AB12")
        val pages = (1..2).map { p -> adapter.onCreateViewHolder(banner, 0).also { adapter.onBindViewHolder(it, p) }.itemView }
        pages.forEach { assertEquals("邀请码：AB12", it.findViewById<TextView>(R.id.tv_title).text) }
        val page = pages[1]
        assertEquals("长按识别二维码\n邀请您加入Elravo", page.findViewById<TextView>(R.id.tv_hint).text)
        val qr = (page.findViewById<ImageView>(R.id.qrImage).drawable as BitmapDrawable).bitmap
        // The code is assumed to be 280 by 280, and getPixels throws if the bitmap is smaller;
        // zxing decoding then proves it carries the share URL.
        val pixels = IntArray(280 * 280).also { qr.getPixels(it, 0, 280, 0, 0, 280, 280) }
        assertEquals("invite?code=AB12", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(280, 280, pixels)))).text)
        // Tapping a page opens the save popup; saving shows the toast and dismisses the popup, so
        // tv_save is no longer found.
        page.performClick()
        activity.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("已保存到相册", getTextOfLatestToast())
        assertNull(activity.findViewById(R.id.tv_save))
    }
}
