/*
 * Shows the page named by the url extra in a full-screen WebView; setting a WebViewClient keeps
 * followed links inside this view.
 */
package com.alvotia.io.ui.activity.webview

import android.app.Activity
import android.os.Bundle
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

open class WebViewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url"))
    }
}
