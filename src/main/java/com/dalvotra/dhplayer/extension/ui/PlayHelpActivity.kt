/*
 * Help screen that shows a bundled HTML page in a WebView and closes when the title reports action
 * 0. It picks the Chinese or English page by the current locale.
 */
package com.dalvotra.dhplayer.extension.ui

import android.app.Service
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.dalvotra.base.BaseActivity
import com.dalvotra.dhplayer.extension.R
import kotlinx.android.synthetic.main.activity_play_help.*
import util.LocaleUtil

class PlayHelpActivity : BaseActivity() {

    override fun setContentView() {
        setContentView(R.layout.activity_play_help)
    }

    companion object {
        /**
         * A Service has no task of its own, so starting an activity from it needs the new-task
         * flag; other contexts start it as is.
         */
        fun start(context: Context) {
            val intent = Intent(context, PlayHelpActivity::class.java)
            if (context is Service) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    override fun initData() {

    }

    override fun initView() {
        val webSettings = webview.settings
        //支持缩放
        webSettings.setSupportZoom(true)
        //启动缩放功能
        webSettings.builtInZoomControls = true
        //是否显示缩放图标
        webSettings.displayZoomControls = false

        webSettings.allowFileAccess = true      //设置可以访问文件
        webSettings.useWideViewPort = true   //将图片调整到适合webView的大小
        webSettings.loadWithOverviewMode = true  //缩放至屏幕的大小
        val url = if (LocaleUtil.isChineseLocale()) {
            "file:///android_asset/play_help.html"
        } else {
            "file:///android_asset/play_help_en.html"
        }
        webview.loadUrl(url)
    }

    override fun initListener() {
        commonTitle.setOnTitleClickListener { onTitleClick(it) }
    }

    /**
     * Only action 0 finishes the screen; other values are ignored.
     */
    private fun onTitleClick(which: Int) {
        when (which) {
            0 -> {
                finish()
            }
        }
    }

    /**
     * Loads a blank page, clears history and detaches the WebView from its parent before
     * destroying it. Any exception during this teardown is swallowed, so onDestroy still
     * completes.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            webview.loadUrl("about:blank")
            webview.clearHistory()
            val parent = webview.parent
            (parent as ViewGroup).removeView(webview)
            webview.destroy()
        } catch (e: Exception) {
        }
    }
}
