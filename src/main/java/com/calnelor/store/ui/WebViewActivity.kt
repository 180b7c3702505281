/*
 * Shows a page in a WebView, starting from the "url" extra, and watches each address the page
 * navigates to. Once an address contains the "red_url" extra, the activity sets RESULT_OK, returns
 * that full address under "red_url" and closes.
 */
package com.calnelor.store.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.calnelor.store.R

class WebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        webView = findViewById(R.id.mercado_webview)

        webView.settings.javaScriptEnabled = true
        val redirectUrl = intent.getStringExtra("red_url")

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                // The match is a substring test. Any followed address that includes the redirect
                // text, for example with a query string added after it, ends the activity.
                if (url!!.contains(redirectUrl!!)) {
                    val intent = Intent()
                    intent.putExtra("red_url", url)
                    setResult(Activity.RESULT_OK, intent)
                    finish()

                }
                // Returning true keeps the WebView from loading the address itself. The loadUrl
                // call above has already loaded it.
                return true
            }
        }
        webView.loadUrl(intent.getStringExtra("url"))
    }
}
