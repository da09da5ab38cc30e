package com.alvotia.base.pay.wx

import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxApiWrapper private constructor() {

    /** Registers the app with WeChat under appId, before a pay request. */
    fun setAppID(appId: String) {
        WXAPIFactory.createWXAPI(Utils.getApp(), appId, true).registerApp(appId)
    }

    companion object {
        private val instance = WxApiWrapper()

        @JvmStatic
        fun getInstance() = instance
    }
}
