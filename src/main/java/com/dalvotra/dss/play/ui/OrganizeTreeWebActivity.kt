/*
 * Shows a server-hosted web page for picking vehicle channels and turns the page's choice into an
 * app message. initData builds the page URL from the "pageType" extra, ties page loading to the
 * progress dialog, and lets the page's back action close the screen. It then registers the two
 * bridge handlers and loads the page. Each handler packs the chosen channel ids into a
 * MessageEvent, sends it and closes the activity.
 */
package com.dalvotra.dss.play.ui

import android.content.Intent
import com.android.business.common.CommonModuleProxy
import com.android.business.entity.WebChannelInfo
import com.google.gson.Gson
import com.dalvotra.base.BaseActivity
import com.dalvotra.base.brocast.MessageEvent
import com.dalvotra.dhwebviewlib.WebViewFrame
import com.dalvotra.dss.play.R
import util.StatusBarUtils

class OrganizeTreeWebActivity : BaseActivity() {
    /**
     * Relative path ending in the query key; initData appends the page type, so pageType 2 yields
     * "...?pageType=2".
     */
    private var pageUrl = "/appweb/#/vehicle/carSearchByChannel?pageType="
    lateinit var mWebView: WebViewFrame
    override fun initData() {
        // Defaults to 1 when the extra is absent; PlaybackFragment passes 2.
        val pageType = intent.getIntExtra("pageType", 1)
        pageUrl += pageType

        mWebView.init(this, object : WebViewFrame.PageListener {
            override fun onPageStarted() {
                baseUiProxy.showProgressDialog()
            }

            override fun onPageFinished() {
                baseUiProxy.dismissProgressDialog()
            }

            override fun onPageError() {

            }
        })
        mWebView.registerFinishHandler(this)
        mWebView.addJavascriptBridge(object : WebViewFrame.BridgeCallback {
            override fun onCustomParam(para: String): String {
                return ""
            }

            // The web page's back action closes the activity.
            override fun onBack(result: Int): String {
                finish()
                return ""
            }
        })
        registerJsHandlers()
        loadPage(pageUrl)
    }

    private fun loadPage(path: String) {
        var dstPath = path
        if (!dstPath.startsWith("http") && !dstPath.startsWith("file://")) {
            if (!dstPath.startsWith("/")) {
                dstPath = "/$dstPath"
            }
            dstPath = CommonModuleProxy.getInstance().environmentInfo.serverDomain + dstPath
        }
        mWebView.loadUrl(dstPath)
    }


    private fun registerJsHandlers() {
        // 播放实时流
        mWebView.bridge.registerHandler("playRealChannels") { result ->
            val info = Gson().fromJson(result, WebChannelInfo::class.java)
            val event = MessageEvent()
            event.putObject("PREVIEWTYPE", info.channelid)
            sendMessage(event)
            finish()
        }
        // 播放回放流
        mWebView.bridge.registerHandler("playBackChannels") { result ->
            val info = Gson().fromJson(result, WebChannelInfo::class.java)
            val event = MessageEvent()
            // "MULTIPLEPLAYBACK" is the key PlaybackFragment.onMessageCallback reads, where the
            // value is cast to a list of channel id strings.
            event.putObject("MULTIPLEPLAYBACK", info.channelid)
            sendMessage(event)
            finish()
        }

    }

    override fun initView() {
        mWebView = findViewById(R.id.web_view)
    }

    override fun setContentView() {
        setContentView(R.layout.activity_organize_tree_web)
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this, false)
    }

    override fun initListener() {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        mWebView.handleActivityResult(requestCode, resultCode, intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        mWebView.release()
    }
}
