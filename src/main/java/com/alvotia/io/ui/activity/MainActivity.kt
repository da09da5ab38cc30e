/*
 * Launch screen with a single button that opens SettingActivity, plus the agreement popup, shown
 * until the user accepts it once.
 */
package com.alvotia.io.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.alvotia.base.BaseApplication
import com.alvotia.base.dialog.CustomPopup
import com.alvotia.base.utils.SpUtil
import com.alvotia.base.viewModel.AppViewModel
import com.elravo.user.setup.SettingActivity
import com.lxj.xpopup.XPopup

class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as BaseApplication
        // Creating the app-wide AppViewModel here starts loading the user and the config.
        app.getAppViewModelProvider()[AppViewModel::class.java]
        setContentView(Button(this).apply {
            text = "设置"
            setOnClickListener { startActivity(Intent(context, SettingActivity::class.java)) }
        })
        // Once accepted, the stored flag skips the popup on later launches.
        if (SpUtil.getBooleanValue(app.IS_AGREEMENT_SURE)) return
        (XPopup.Builder(this).asCustom(CustomPopup(this)) as CustomPopup)
            .setContent("请阅读并同意《用户协议》和《隐私政策》后使用本应用")
            .setCancelText("不同意")
            .setConfirmText("同意")
            .setCuListener(object : CustomPopup.CuListener {
                // Records acceptance both in preferences and in the app object, then starts the
                // SDK init.
                override fun confirm(customPopup: CustomPopup) {
                    customPopup.dismiss()
                    SpUtil.putBooleanValue(app.IS_AGREEMENT_SURE, true)
                    app.isAgreementSure = true
                    app.asyncInitSDK()
                }

                // Declining closes this screen.
                override fun cancel(customPopup: CustomPopup) = finish()
            })
            .show()
    }
}
