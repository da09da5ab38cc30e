/*
 * Declares the Retrofit endpoints the base module shares: Alipay and WeChat order creation, region
 * and config lookups, file download and multipart upload. The companion holds the server address.
 * Order creation comes in overload pairs: the one taking an order number calls the goods service,
 * and the one taking money calls the Charge service.
 */
package com.alvotia.base

import com.alvotia.base.bean.AlipayBean
import com.alvotia.base.bean.ConfigBean
import com.alvotia.base.bean.PartnerCityBean
import com.alvotia.base.bean.UpLoadBean
import com.alvotia.base.bean.WxOrderBean
import com.alvotia.http.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface BaseNetApiService {

    /**
     * Paths beginning with a slash resolve against the host root, dropping any path in the base
     * URL. The relative upload paths below resolve under it.
     */
    @FormUrlEncoded
    @POST("/api/public/?service=goods.getAliOrder")
    suspend fun createAliOrder(
        @Field("order_no") order_no: String,
        @Field("type") type: String,
        @Field("pay_type") payType: String
    ): ApiResponse<AlipayBean?>


    /**
     * Kotlin fills in the defaults at the call site, so Retrofit always sends all four fields. A
     * call with only money still posts charge_type, changeid and coin.
     */
    @FormUrlEncoded
    @POST("/api/public/?service=Charge.getAliOrder")
    suspend fun createAliOrder(
        @Field("money") money: String,
        @Field("charge_type") charge_type: String = "1",
        @Field("changeid") changeid: String = "",
        @Field("coin") coin: String = "1"
    ): ApiResponse<AlipayBean?>


    @FormUrlEncoded
    @POST("/api/public/?service=goods.getWxOrder")
    suspend fun createWxOrder(
        @Field("order_no") order_no: String,
        @Field("type") type: String,
        @Field("pay_type") payType: String
    ): ApiResponse<WxOrderBean?>

    @FormUrlEncoded
    @POST("/api/public/?service=Charge.getWxOrder")
    suspend fun createWxOrder(
        @Field("money") money: String,
        @Field("charge_type") charge_type: String = "1",
        @Field("changeid") changeid: String = "",
        @Field("coin") coin: String = "1"
    ): ApiResponse<WxOrderBean?>

    @FormUrlEncoded
    @POST("/api/public/?service=Home.getAreaAll")
    suspend fun getAreaAll(
        @Field("citylevel") citylevel: String = "1",
        @Field("type") type: String = "1"
    ): ApiResponse<List<PartnerCityBean>?>

    @POST("/api/public/?service=Home.getConfig")
    suspend fun getConfig(): ApiResponse<ConfigBean>

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>


    @Multipart
    @POST("task/index.php/api/publicapi/Uploads")
    suspend fun uploadFile(@Part part: MultipartBody.Part): ApiResponse<UpLoadBean>

    @Multipart
    @POST("task/index.php/api/publicapi/Uploads")
    suspend fun uploadMapFile(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>): ApiResponse<List<UpLoadBean>>

    companion object{

        private var URL = "http://server.example/"

        public fun getURL():String = URL
    }
}
