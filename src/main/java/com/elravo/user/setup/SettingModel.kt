/*
 * Holds the state and actions for account settings: uploading a new avatar as a multipart file,
 * reporting and clearing the Glide image cache, starting a file download and deleting the account.
 * Each action writes its outcome into LiveData fields or hintMsg for the view to observe. Network
 * calls go through requestRs with SettingService or UserNetApi, and ARouter supplies the IM and
 * user service providers.
 */
package com.elravo.user.setup

import android.app.Application
import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.elravo.user.UserNetApi
import com.elravo.user.bank.UpdateAvatarBean
import com.alvotia.base.liveData.BooleanLiveData
import com.alvotia.base.liveData.StringLiveData
import com.alvotia.base.router.ARouterPath
import com.alvotia.base.router.provider.ImMessageService
import com.alvotia.base.router.provider.UserService
import com.alvotia.base.utils.GlideCatchUtil
import com.alvotia.base.viewModel.BaseViewModel
import com.alvotia.base.viewModel.requestRs

import java.io.File

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SettingModel(application: Application) : BaseViewModel(application) {

    var avatar = StringLiveData()
    var userName = StringLiveData()
    var cacheSize = StringLiveData()


    var updateAvatar = MutableLiveData<UpdateAvatarBean>()

    var progress = MutableLiveData<Float>()
    var downSucc = MutableLiveData<Uri>()
    var downFail = BooleanLiveData()
    var isDownloading = BooleanLiveData()

    fun updateAvatar(file: File) {
        // The file is always sent as an image/png multipart part named "file", whatever its real
        // format.
        val requestFile = file.asRequestBody("image/png".toMediaTypeOrNull())
        val fileBody = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val provider: ImMessageService = ARouter.getInstance().build(ARouterPath.Im.IM_SERVICE).navigation() as ImMessageService
        showAppLoading.value = "头像更改中..."
        // Loading is shown here before the request starts. The failure branch hides it. On
        // success, the callback that SettingService.onAvatarUploaded builds from this model, the
        // IM provider and the file takes over.
        requestRs(
            SettingService.uploadAvatar(fileBody),
            SettingService.onAvatarUploaded(this, provider, file),
            {
                hideAppLoading.value = false
                hintMsg.value = it.msg
            },
            false, loadingMsg = "头像上传中..."
        )
    }

    fun checkVersion() {


    }


    fun loadCache() {
        cacheSize.value = GlideCatchUtil.getInstance().cacheSize
    }

    fun clearCache() {
        GlideCatchUtil.getInstance().clearImageAllCache()
        // The size is set to a fixed zero label rather than read again from GlideCatchUtil.
        cacheSize.value = "0.00MB"
    }


    fun downLoad(downloadUrl: String) {
        // Further calls are ignored while isDownloading is true. That flag is set here, so only one
        // download starts until it is cleared.
        if (isDownloading.value == true) {
            return
        }
        isDownloading.value = true

        // viewModelScope cancels the download when this ViewModel is cleared. downloadFile
        // receives the model itself rather than a callback.
        viewModelScope.launch { SettingService.downloadFile(this@SettingModel, downloadUrl) }
    }


    /**
     * 注销账号
     */
    fun destroyAccount() {
        requestRs(
            { UserNetApi.service.destroyAccount() },
            {
                hintMsg.value = "账号注销成功"
                // The user provider is looked up only after the deletion succeeds, and
                // disableAccount is then called on it.
                val provider: UserService = ARouter.getInstance().build(ARouterPath.User.USER_INFO_SERVICE).navigation() as UserService
                provider.disableAccount()
            },
            {
                hintMsg.value = it.msg
            },
            true
        )
    }


}
