/*
 * User endpoints, created lazily on the shared Retrofit so each call carries the uid and token
 * headers.
 */
package com.elravo.user

import com.alvotia.http.ApiResponse
import com.alvotia.http.RetrofitClient
import com.elravo.user.bank.UpdateAvatarBean
import com.elravo.user.bean.MoneyPacBean
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

object UserNetApi {

    val service: UserApiService by lazy { RetrofitClient.create(UserApiService::class.java) }

    interface UserApiService {

        /**
         * The paths begin with a slash, so Retrofit resolves them against the base url's host and
         * drops any path the base url has.
         */
        @Multipart
        @POST("/api/public/?service=User.updateAvatar")
        suspend fun updateAvatar(@Part file: MultipartBody.Part): ApiResponse<UpdateAvatarBean>

        @POST("/api/public/?service=User.destroyAccount")
        suspend fun destroyAccount(): ApiResponse<Any?>

        @POST("/api/public/?service=Charge.getMoneyList")
        suspend fun getMoneyList(): ApiResponse<MoneyPacBean>
    }
}
