/*
 * Collects a recharge amount and a payment method, checks them, and requests a WeChat or Alipay
 * order, exposing each result as LiveData. The view feeds selectMoney, selectType and inputMoney.
 * commit reads these, reports any problem through hintMsg, and on success posts the created order
 * to wxOrderCreate or aliOrderCreate so the view can start payment. loadData is independent of
 * this and fills the tip text and the list of money packages.
 */
package com.elravo.user.recharge

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.AppUtils
import com.luck.picture.lib.tools.DoubleUtils
import com.elravo.user.bean.MoneyPacBean
import com.alvotia.base.bean.AlipayBean
import com.alvotia.base.bean.WxOrderBean
import com.alvotia.base.liveData.IntLiveData
import com.alvotia.base.liveData.StringLiveData
import com.alvotia.base.pay.wx.WxApiWrapper
import com.alvotia.base.viewModel.BaseViewModel
import com.alvotia.base.viewModel.requestRs

import java.text.MessageFormat

class RechargeModel(application: Application) : BaseViewModel(application) {

    var inputMoney = StringLiveData()
    var selectMoney = IntLiveData()
    var payType = IntLiveData()
    var warnMsg = StringLiveData()
    var money = MutableLiveData<MoneyPacBean>()
    var aliOrderCreate = MutableLiveData<AlipayBean>()
    var wxOrderCreate = MutableLiveData<WxOrderBean>()

    init {
        // -1 means no method has been chosen, and commit stops with a hint while it stays -1; 0
        // selects WeChat and 1 selects Alipay.
        payType.value = -1
    }


    /**
     * 选择了某个金额
     */
    fun selectMoney(money: Int) {
        // Choosing the amount that is already selected clears it to 0, so selecting 50 twice
        // leaves 0, and 0 means no package amount is selected.
        selectMoney.value?.run {
            if (money == this) {
                selectMoney.value = 0
                return
            }

        }
        selectMoney.value = money

    }

    /**
     * 选择了支付方式
     */
    fun selectType(type: Int) {
        payType.value = type
    }


    /**
     * 提交
     */
    fun commit() {

        // A blank entry becomes "0".
        var finalMoney = inputMoney.value!!.trim()

        if (finalMoney.isEmpty()) {
            finalMoney = "0"
        }

        val selectMoney = selectMoney.value
        // the selected amount is paid; the typed amount only when none is selected
        var payMoney: Number? = selectMoney

        // The request is rejected only when the typed amount is not above 0 and the selection is
        // 0. For example, input "" with selection 0 stops here, while input "20" with selection 0
        // goes on and pays 20.0.
        if (finalMoney.toFloat() <= 0 && selectMoney != null && selectMoney == 0) {
            hintMsg.value = "请输入或者选择金额"
            return
        }


        if (selectMoney != null && selectMoney == 0) {
            payMoney = finalMoney.toFloat()
        }


        if (payType.value != null && payType.value == 0 && !AppUtils.isAppInstalled("com.tencent.mm")) {
            hintMsg.value = "请先安装微信"
            return
        }

        if (payType.value != null && payType.value == 1 && !AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            hintMsg.value = "请先安装支付宝"
            return
        }

        if (payType.value != null && payType.value == -1) {
            hintMsg.value = "请选择充值方式"
            return
        }

        // Taps that repeat within the DoubleUtils window are dropped only after all checks have
        // run, so the validation hints still appear.
        if(DoubleUtils.isFastDoubleClick()){
            return
        }

        if (payType.value != null && payType.value == 0) {
            WxApiWrapper.getInstance().setAppID("YOUR_WX_APP_ID")
            requestRs(
                RechargeService.createWxOrder(payMoney),
                {
                    wxOrderCreate.value = it
                },
                {
                    hintMsg.value = it.msg
                },
                true,
                loadingMsg = "创建订单中..."
            )
        } else {
            // Any type other than 0 reaches this branch, because -1 has already returned. The
            // created order goes straight into aliOrderCreate.
            requestRs(
                RechargeService.createAliOrder(payMoney),
                aliOrderCreate,
                {
                    hintMsg.value = it.msg
                },
                true,
                loadingMsg = "创建订单中..."
            )
        }
    }


    /**
     * 加载数据
     */
    fun loadData() {
        requestRs(RechargeService.loadRechargeTip(),
            {
                warnMsg.value =
                    MessageFormat.format("温馨提示：支付宝充值限单笔最高{0}元，请适量充值，严禁恶意使用信用卡套现行为，如果恶意违反多次，账户将有可能会被冻结！", it.cash_price_max)
            }, { })
        requestRs(RechargeService.loadMoneyPackages(), money)
    }

}
