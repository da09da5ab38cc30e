package com.alvotia.base.pay.wx

import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxApiWrapper {

    @JvmStatic
    fun getInstance() = this

    /** Registers the app with WeChat under appId, before a pay request. */
    fun setAppID(appId: String) = WXAPIFactory.createWXAPI(Utils.getApp(), appId, true).registerApp(appId)
}
