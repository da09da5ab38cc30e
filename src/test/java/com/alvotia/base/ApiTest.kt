package com.alvotia.base

import com.alvotia.base.viewModel.BaseViewModel
import com.alvotia.base.viewModel.requestRs
import com.alvotia.http.RetrofitClient.api
import com.elravo.user.Host
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private val png = "image/png".toMediaType()

    @Before
    fun signIn() {
        Host.signIn()
    }

    @Test
    fun chargeOrdersWithinTheLimit() = runBlocking {
        assertTrue(api.createAliOrder("12.5").data!!.orderInfo!!.endsWith("total_amount=12.50"))
        assertEquals(32, api.createWxOrder(money = "10").data!!.sign!!.length)
        assertEquals("请输入正确的金额", api.createAliOrder("0").msg)
        assertEquals("单笔充值不能超过5000元", api.createWxOrder(money = "5000.5").msg)
    }

    @Test
    fun goodsOrdersOnlyForKnownOrders() = runBlocking {
        assertTrue(api.createAliOrder("G1001", "1", "1").data!!.orderInfo!!.contains("out_trade_no=G1001"))
        assertEquals("wxG1001", api.createWxOrder("G1001", "1", "2").data!!.prepayid)
        assertEquals("订单不存在", api.createWxOrder("G404", "1", "2").msg)
    }

    @Test
    fun areasOfALevel() = runBlocking {
        assertEquals(listOf("朝阳区"), api.getAreaAll("2").data!!.map { it.name })
    }

    @Test
    fun configAndDownload() = runBlocking {
        val config = api.getConfig().data!!
        assertEquals("5000", config.cash_price_max)
        assertEquals("stand-in update package\n", api.downloadFile(config.nb_apk_link!!).body()!!.string())
    }

    @Test
    fun uploadsAreServedBack() = runBlocking {
        val one = api.uploadFile(MultipartBody.Part.createFormData("file", "a.png", "A".toByteArray().toRequestBody(png))).data!!.url!!
        assertEquals("A", api.downloadFile(one).body()!!.string())
        val two = api.uploadMapFile(mapOf("b.png" to "B".toByteArray().toRequestBody(png), "c.png" to "C".toByteArray().toRequestBody(png))).data!!
        assertEquals("C", api.downloadFile(two[1].url!!).body()!!.string())
    }

    @Test
    fun failedCallReachesErrorWithItsMessage() {
        var msg = ""
        BaseViewModel(RuntimeEnvironment.getApplication()).requestRs<Any>({ throw IOException("网络不可用") }, {}, { msg = it.msg })
        Host.await { msg.isNotEmpty() }
        assertEquals("网络不可用", msg)
    }

    @Test
    fun callsNeedASignedInUser() = runBlocking {
        Host.userService().logOut()
        assertEquals("请先登录", api.createAliOrder("10").msg)
    }
}
