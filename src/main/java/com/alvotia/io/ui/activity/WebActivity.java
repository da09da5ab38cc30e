package com.alvotia.io.ui.activity;

import com.alvotia.io.ui.activity.webview.WebViewActivity;

/** The test route's page screen: the same as /app/html. */
public class WebActivity extends WebViewActivity {
}
