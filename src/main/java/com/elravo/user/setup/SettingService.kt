/*
 * Avatar upload and APK download steps for SettingModel: a request block, a success callback, and
 * a download that reports progress and its result through the model's LiveData.
 */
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

    /**
     * Hides the loading dialog, passes the new avatar to the message service, then publishes the
     * response.
     */
    fun onAvatarUploaded(model: SettingModel, provider: ImMessageService, file: File): (UpdateAvatarBean) -> Unit = {
        model.hideAppLoading.value = true
        provider.updateAvatar(it.avatar)
        model.updateAvatar.value = it
    }

    suspend fun downloadFile(model: SettingModel, url: String) {
        val app = model.getApplication<Application>()
        // Always uses the same cache file, so each download overwrites the previous one.
        val file = File(app.cacheDir, "update.apk")
        try {
            model.progress.value = 0f
            // Must be called on the main thread because the .value setters are used; only the copy
            // runs on IO.
            val body = RetrofitClient.api.downloadFile(url).body()!!
            withContext(Dispatchers.IO) {
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var read = input.read(buffer)
                        while (read >= 0) {
                            output.write(buffer, 0, read)
                            done += read
                            // Uses postValue because this runs on an IO thread; for example, 4096
                            // of 8192 bytes gives 50.
                            model.progress.postValue(done * 100f / body.contentLength())
                            read = input.read(buffer)
                        }
                    }
                }
            }
            model.progress.value = 100f
            // The authority is the package name plus .fileprovider, which a FileProvider entry in
            // the manifest must declare; installNormal can open the resulting Uri.
            model.downSucc.value = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)
        } catch (e: Exception) {
            model.downFail.value = true
        } finally {
            // Cleared after both success and failure.
            model.isDownloading.value = false
        }
    }
}
