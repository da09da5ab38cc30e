package com.alvotia.io.ui.activity

import com.alvotia.io.ui.activity.webview.WebViewActivity

/** The test route's page: the same as /app/html. */
class WebActivity : WebViewActivity()
