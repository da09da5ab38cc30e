package com.elravo.user.setup

import android.app.Application
import androidx.core.content.FileProvider
import com.alvotia.base.router.provider.ImMessageService
import com.alvotia.http.RetrofitClient
import com.elravo.user.UserNetApi
import com.elravo.user.bank.UpdateAvatarBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import java.io.File

object SettingService {

    fun uploadAvatar(part: MultipartBody.Part) = suspend { UserNetApi.service.updateAvatar(part) }

    /** On success: the loading hidden, the IM profile given the new avatar, and updateAvatar set. */
    fun onAvatarUploaded(model: SettingModel, provider: ImMessageService, file: File): (UpdateAvatarBean) -> Unit = {
        model.hideAppLoading.value = true
        provider.updateAvatar(it.avatar)
        model.updateAvatar.value = it
    }

    /**
     * Downloads url into the cache, posting progress from 0 to 100, then downSucc with the file's
     * Uri or downFail true; isUpIng is cleared either way.
     */
    suspend fun downloadFile(model: SettingModel, url: String) {
        val app = model.getApplication<Application>()
        val file = File(app.cacheDir, "update.apk")
        try {
            model.progress.value = 0f
            val body = RetrofitClient.api.downloadFile(url).body()!!
            withContext(Dispatchers.IO) {
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read = input.read(buffer)
                        while (read >= 0) {
                            output.write(buffer, 0, read)
                            done += read
                            if (total > 0) model.progress.postValue(done * 100f / total)
                            read = input.read(buffer)
                        }
                    }
                }
            }
            model.progress.value = 100f
            model.downSucc.value = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)
        } catch (e: Exception) {
            model.downFail.value = true
        } finally {
            model.isUpIng.value = false
        }
    }
}
