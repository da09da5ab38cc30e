/*
 * Each call returns an unstarted suspend block for requestRs to run. payMoney is sent as its
 * toString, so null goes out as the text null.
 */
package com.elravo.user.recharge

import com.alvotia.http.RetrofitClient
import com.elravo.user.UserNetApi

object RechargeService {

    fun createWxOrder(payMoney: Number?) = suspend { RetrofitClient.api.createWxOrder(money = payMoney.toString()) }

    fun createAliOrder(payMoney: Number?) = suspend { RetrofitClient.api.createAliOrder(money = payMoney.toString()) }

    fun loadRechargeTip() = suspend { RetrofitClient.api.getConfig() }

    fun loadMoneyPackages() = suspend { UserNetApi.service.getMoneyList() }
}
