/*
 * Carries the toast and loading events that BaseVmActivity observes. It also adds requestRs, which
 * runs a request in viewModelScope and routes its result.
 */
package com.alvotia.base.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotia.base.liveData.BooleanLiveData
import com.alvotia.base.liveData.StringLiveData
import com.alvotia.http.ApiResponse
import kotlinx.coroutines.launch

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val hintMsg = StringLiveData()
    val showAppLoading = StringLiveData()
    val hideAppLoading = BooleanLiveData()
}

/** Only the ok code 0 reaches success; another, or a failed call as -1, reaches error. */
fun <T> BaseViewModel.requestRs(
    block: suspend () -> ApiResponse<out T>,
    success: (T) -> Unit,
    error: (ApiResponse<*>) -> Unit = {},
    isShowLoading: Boolean = false,
    loadingMsg: String = "请求网络中..."
) = viewModelScope.launch {
    if (isShowLoading) showAppLoading.value = loadingMsg
    // A thrown exception becomes a response with code -1 and the exception's message, so one path
    // handles both kinds of failure.
    val response = try {
        block()
    } catch (e: Exception) {
        ApiResponse(-1, e.message ?: "网络请求失败", null)
    }
    // Runs after both success and failure, because exceptions are caught above.
    if (isShowLoading) hideAppLoading.value = true
    if (response.code == 0) success(response.data as T) else error(response)
}

/**
 * Overload that writes the data into a LiveData; null data sets the LiveData to null.
 */
fun <T> BaseViewModel.requestRs(
    block: suspend () -> ApiResponse<out T?>,
    resultState: MutableLiveData<T>,
    error: (ApiResponse<*>) -> Unit = {},
    isShowLoading: Boolean = false,
    loadingMsg: String = "请求网络中..."
) = requestRs<T?>(block, { resultState.value = it }, error, isShowLoading, loadingMsg)
