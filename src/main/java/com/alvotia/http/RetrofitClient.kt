/*
 * The single Retrofit setup that every service interface shares.
 */
package com.alvotia.http

import com.alibaba.android.arouter.launcher.ARouter
import com.alvotia.base.BaseNetApiService
import com.alvotia.base.router.ARouterPath
import com.alvotia.base.router.provider.UserService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The property api.url points it at another server. */
object RetrofitClient {

    /**
     * Read on every access, but Retrofit captures it only once, when first built.
     */
    val baseUrl: String get() = System.getProperty("api.url") ?: BaseNetApiService.getURL()

    private val retrofit by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val user = (ARouter.getInstance().build(ARouterPath.User.USER_INFO_SERVICE).navigation() as UserService?)?.getUserInfo()
            chain.proceed(chain.request().newBuilder().header("uid", user?.id ?: "").header("token", user?.token ?: "").build())
        }.build()
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build()
    }

    val api: BaseNetApiService by lazy { create(BaseNetApiService::class.java) }

    /**
     * Services created here share the header interceptor and the base url.
     */
    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
