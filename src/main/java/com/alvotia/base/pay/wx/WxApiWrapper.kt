/*
 * setAppID creates an API object on the application context, registers appId and returns
 * registerApp's result; the object itself is not kept.
 */
package com.alvotia.base.pay.wx

import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxApiWrapper {

    fun getInstance() = this

    fun setAppID(appId: String) = WXAPIFactory.createWXAPI(Utils.getApp(), appId, true).registerApp(appId)
}
