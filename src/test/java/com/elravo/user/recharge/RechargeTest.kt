package com.elravo.user.recharge

import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.elravo.user.Host
import com.luck.picture.lib.tools.DoubleUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class RechargeTest {
    private val app = Host.signIn()
    private val model = app.getAppViewModelProvider()[RechargeModel::class.java]

    private fun commit(): String {
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", 0L)
        model.commit()
        return model.hintMsg.value
    }

    @Test
    fun loadsTipAndAmountsAndTapAgainClears() {
        model.loadData()
        Host.await { model.money.value != null && model.warnMsg.value.isNotEmpty() }
        assertTrue(model.warnMsg.value.contains("单笔最高5000元"))
        assertEquals(listOf(10, 50, 100), model.money.value!!.list)
        model.selectMoney(50)
        model.selectMoney(50)
        assertEquals(0, model.selectMoney.value)
    }

    @Test
    fun commitHintsThenOrdersOfTheChosenKind() {
        assertEquals("请输入或者选择金额", commit())
        model.inputMoney.value = "20"
        model.selectType(0)
        assertEquals("请先安装微信", commit())
        model.selectType(1)
        assertEquals("请先安装支付宝", commit())
        model.selectType(-1)
        assertEquals("请选择充值方式", commit())
        for (name in listOf("com.tencent.mm", "com.eg.android.AlipayGphone")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name; signatures = arrayOf(Signature("01")) })
        }
        model.selectType(0)
        commit()
        Host.await { model.wxOrderCreate.value != null }
        model.selectMoney(50)
        model.selectType(1)
        commit()
        Host.await { model.aliOrderCreate.value != null }
        assertTrue(model.aliOrderCreate.value!!.orderInfo!!.endsWith("total_amount=50.00"))
        model.selectMoney(50)
        model.inputMoney.value = "9000"
        commit()
        Host.await { model.hintMsg.value.startsWith("单笔") }
        assertEquals("单笔充值不能超过5000元", model.hintMsg.value)
    }
}
