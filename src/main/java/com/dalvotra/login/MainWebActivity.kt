/*
 * Runs the app's login and main screens as a web page inside a WebViewFrame, and connects that
 * page to native screens and settings. initData finds the server host in saved preferences or in a
 * bundled config asset and sets up the data adapter. It then loads the login page and registers
 * the JavaScript handlers, and after a short delay it may start gesture verification. The page's
 * handlers store credentials and tokens, open the live, playback, local-file and gesture screens,
 * show push dialogs and play an alarm. Gesture results come back through onActivityResult and go
 * to the page as "sendGestureResult"; push broadcasts go to it as "newPushMessage".
 */
package com.dalvotra.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import gesture.GestureSettings
import com.android.business.adapter.DataAdapterImpl
import com.android.business.common.CommonModuleProxy
import com.android.business.entity.BaseWebInfo
import com.android.business.entity.GestureWebInfo
import com.android.business.entity.WebAuthInfo
import com.android.business.entity.WebChannelInfo
import com.android.business.entity.WebDialogInfo
import com.android.business.group.logic.GroupModuleManager
import com.android.business.user.UserModuleProxy
import com.android.dalvotra.localfilemodule.main.LocalFileActivity
import com.android.hirige.verifycomponent.GestureSettingActivity
import com.android.hirige.verifycomponent.VerifyActivity
import com.android.hirige.verifycomponent.ability.VerifyComponentAbilityIndex
import com.google.gson.Gson
import com.velvara.ability.AbilityRouter
import com.dalvotra.base.ActivityTaskManager
import com.dalvotra.base.BaseActivity
import com.dalvotra.base.business.BusinessException
import com.dalvotra.dhwebviewlib.WebViewFrame
import com.dalvotra.dss.play.ui.LiveViewActivity
import com.dalvotra.dss.play.ui.PlaybackActivity
import com.dalvotra.huadesign.button.HDButton
import com.dalvotra.ui.dialog.MainWebDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.AppVersionUtils
import util.LocaleUtil
import util.PreferenceHelper
import util.StatusBarUtils
import util.SystemUiListener
import network.ClientInfoProvider
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * mWebView is assigned in initView and is used by initData, initListener and every bridge handler,
 * so those can only run after initView has run.
 */
class MainWebActivity : BaseActivity() {

    lateinit var mWebView: WebViewFrame

    /**
     * Set when the startup verification (request 2) returns 1000; the next "getAppVersion" call
     * from the page sends the saved credentials again as result 1 and then clears the flag.
     */
    private var gestureResultPending = false

    /**
     * Holds the delayed startup verification check so that onDestroy can cancel it if it has not
     * run yet.
     */
    private var verifyJob: Job? = null

    /**
     * 权限验证
     */
    private fun requestVerifyIfNeeded() {
        // The verify screen opens only when a saved password is non-empty and a gesture is set;
        // request code 2 sends its result to the second branch of onActivityResult.
        val password =
            PreferenceHelper.getInstance(application).getString("USER_PSW_HELP")
        val isGestureSet = GestureSettings.getInstance().isGestureSet

        if (!TextUtils.isEmpty(password)) {
            if (isGestureSet) {
                val intent = Intent(this@MainWebActivity, VerifyActivity::class.java)
                startActivityForResult(intent, 2)
            }
        }
    }

    /**
     * 跳转到应用通知设置
     * @param context 上下文
     */
    private fun openNotificationSettings(context: Context) {
        // Tries the per-app notification settings screen first; if building or starting that
        // intent throws, the catch opens the app's details screen instead.
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // 如果以上方法都失败，直接跳转到应用详情
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }

    private fun navigateTo(url: String) {
        var realUrl = url
        if (!realUrl.startsWith("http") && !realUrl.startsWith("file://")) {
            if (!realUrl.startsWith("/")) realUrl = "/$realUrl"
            realUrl = CommonModuleProxy.getInstance().environmentInfo.serverDomain + realUrl
        }
        mWebView.loadUrl(realUrl)
    }

    /**
     * 请求通知权限
     *
     * @param activity Activity实例
     */
    fun requestNotificationPermission(activity: Activity?) {
        // A null activity makes the call do nothing.
        if (activity == null) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Despite its name, this flag is true when POST_NOTIFICATIONS is not granted, so the
            // branch below runs only while the permission is missing.
            val hasPermission = ContextCompat.checkSelfPermission(
                activity, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.POST_NOTIFICATIONS
                )
                // When the rationale flag is true, the settings screen opens instead of the system
                // prompt; otherwise the runtime prompt is shown with request code 100.
                if (shouldShowRationale) {
                    openNotificationSettings(activity)
                } else {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        100
                    )
                }
            }
        } else {
            // Android 13以下检查通知是否开启
            val notificationManagerCompat = NotificationManagerCompat.from(activity)
            // Below Android 13 there is no runtime permission, so only whether notifications are
            // enabled for the app is checked.
            val hasPermission = notificationManagerCompat.areNotificationsEnabled()

            if (!hasPermission) {
                openNotificationSettings(activity)
            }
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_main_web)
    }

    private var alarmPlayer: MediaPlayer? = null

    /**
     * Picks the Chinese or English alarm clip and releases any earlier player, so at most one
     * player is held, then plays on the ring stream.
     */
    private fun playAlarmSound() {
        try {
            val afd = resources.openRawResourceFd(
                if (LocaleUtil.isChinese()) R.raw.alarm_tip else R.raw.alarm_tip_en
            )
            alarmPlayer?.release()
            alarmPlayer = MediaPlayer()
            alarmPlayer?.setAudioStreamType(AudioManager.STREAM_RING)
            alarmPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // The asset descriptor is closed once setDataSource has taken it, before prepare runs.
            afd.close()
            alarmPlayer?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        alarmPlayer?.start()
    }

    /**
     * self names the activity for Intent construction inside the handler lambdas; each handler's
     * last expression is what JavaScript receives: Unit when nothing is returned, or a string for
     * queries.
     */
    private fun registerJsHandlers() {
        val self = this

        // Stores the credentials and token from the page's login payload, sets the token in both
        // the environment info and ClientInfoProvider, loads groups and starts download
        // initialization with server ip, port and user name; an empty payload does nothing.
        mWebView.bridge.registerHandler("loginSuccess") { payload ->
            if (!TextUtils.isEmpty(payload)) {
                val baseWebInfo = Gson().fromJson(payload, BaseWebInfo::class.java)
                UserModuleProxy.instance().setNewUserNameAndPassword(
                    baseWebInfo.userName,
                    baseWebInfo.password
                )
                CommonModuleProxy.getInstance().setBaseWebInfo(baseWebInfo)
                CommonModuleProxy.getInstance().environmentInfo.setRestToken(baseWebInfo.token)
                ClientInfoProvider.getInstance().setToken(baseWebInfo.token)
                GroupModuleManager.getInstance().loadAllGroup()
                AbilityRouter.invoke("com.dalvotra.dss.play.ability.DSSPlayComponentAbility", "initDownload",
                    arrayOf(applicationContext, CommonModuleProxy.getInstance().environmentInfo.serverIp, CommonModuleProxy.getInstance().environmentInfo.serverPort, baseWebInfo.userName))

                // If this activity was started with an offline push summary, it is forwarded to
                // the page 200 ms later; the error layout's postDelayed serves only as a
                // main-thread timer.
                val summary = intent.getStringExtra("KEY_OFFLINE_SUMMARY")
                if (!TextUtils.isEmpty(summary)) {
                    findViewById<ConstraintLayout>(R.id.cl_error).postDelayed({
                        mWebView.bridge.callJsHandler("newPushMessage", summary, null)
                    }, 200)
                }
            }
            Unit
        }

        mWebView.bridge.registerHandler("editServerInfo") { payload ->
            if (!TextUtils.isEmpty(payload)) {
                val baseWebInfo = Gson().fromJson(payload, BaseWebInfo::class.java)
                PreferenceHelper.getInstance(applicationContext)
                    .putString("HOST_HELP", baseWebInfo.ip + ":" + baseWebInfo.port)
                CommonModuleProxy.getInstance()
                    .setHost(baseWebInfo.ip + ":" + baseWebInfo.port)
                DataAdapterImpl.getInstance().initServer(
                    baseWebInfo.ip,
                    Integer.parseInt(baseWebInfo.port)
                )
                navigateTo("/appweb/#/login/loginPage")
            }
            Unit
        }

        mWebView.bridge.registerHandler("openPlayOnLinePage") { payload ->
            startActivity(Intent(self, LiveViewActivity::class.java))
            Unit
        }

        mWebView.bridge.registerHandler("openPlayBackPage") { payload ->
            startActivity(Intent(self, PlaybackActivity::class.java))
            Unit
        }

        // The channel id list is cast to ArrayList<String>; when the payload or its channelid is
        // null, live view opens without a channel list.
        mWebView.bridge.registerHandler("playRealWithChannelList") { payload ->
            val info = Gson().fromJson(payload, WebChannelInfo::class.java)
            val liveIntent = Intent(self, LiveViewActivity::class.java)
            info?.channelid?.let {
                liveIntent.putStringArrayListExtra("key_channel_id_list", it as ArrayList<String>)
            }
            startActivity(liveIntent)
            Unit
        }

        // Same as the live handler, but it opens playback with the given channel ids.
        mWebView.bridge.registerHandler("playBackChannelWithTime") { payload ->
            val info = Gson().fromJson(payload, WebChannelInfo::class.java)
            val playbackIntent = Intent(self, PlaybackActivity::class.java)
            info?.channelid?.let {
                playbackIntent.putStringArrayListExtra("key_channel_id_list", it as ArrayList<String>)
            }
            startActivity(playbackIntent)
            Unit
        }

        // Passes this app's package name to the local file screen.
        mWebView.bridge.registerHandler("openLocalFilePage") { payload ->
            val localFileIntent = Intent(self, LocalFileActivity::class.java)
            localFileIntent.putExtra(
                "LocalFile_Apk_HostAPP_Package_Name",
                applicationContext.packageName
            )
            startActivity(localFileIntent)
            Unit
        }

        // Sends any pending startup verification result first, and only when both saved user name
        // and password are non-empty; it then returns versionName, a dot and a fixed number, e.g.
        // "3.2.0." followed by that number.
        mWebView.bridge.registerHandler("getAppVersion") { payload ->
            if (gestureResultPending) {
                val userName =
                    PreferenceHelper.getInstance(applicationContext).getString("USER_NAME_HELP")
                val passWord =
                    PreferenceHelper.getInstance(applicationContext).getString("USER_PSW_HELP")
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(passWord)) {
                    val info = GestureWebInfo()
                    info.userName = userName
                    info.password = passWord
                    info.result = 1
                    mWebView.bridge.callJsHandler("sendGestureResult", Gson().toJson(info), null)
                }
                gestureResultPending = false
            }
            String.format("%s.%d", AppVersionUtils.getVersionName(self), 20251024)
        }

        // Returns "zh" for a Chinese locale and "en" for any other.
        mWebView.bridge.registerHandler("getLanguage") { payload ->
            if ((
                        LocaleUtil.isChinese()
                        )
            ) "zh" else "en"
        }

        // Stores the page's auth info and returns an empty string to the page.
        mWebView.bridge.registerHandler("setAuth") { payload ->
            val info = Gson().fromJson(payload, WebAuthInfo::class.java)
            CommonModuleProxy.getInstance().setWebAuthInfo(info)
            ""
        }

        // Clears the saved password, so later startup verification and the pending gesture path
        // find none, then finishes every other open activity and leaves this one; the loop
        // iterates over a copied snapshot of the list.
        mWebView.bridge.registerHandler("logout") { payload ->
            PreferenceHelper.getInstance(application).putString("USER_PSW_HELP", "")
            for (activity in ActivityTaskManager.getInstance().allActivities.toList()) {
                if (activity == null || activity.isFinishing) continue
                if (activity !is MainWebActivity) {
                    activity.finish()
                }
            }
            Unit
        }

        // Returns the push device id kept in preferences.
        mWebView.bridge.registerHandler("getDeviceId") { payload ->
            PreferenceHelper.getInstance(applicationContext).getString("push_deviceId")
        }

        // Shows a non-cancelable push dialog on whichever activity is on top, so it also appears
        // over native screens opened from here.
        mWebView.bridge.registerHandler("showPushMessageAlert") { payload ->
            val webDialogInfo = Gson().fromJson(payload, WebDialogInfo::class.java)
            val dialog = MainWebDialog()
            dialog.setTitle(webDialogInfo.title)
            dialog.setMessage(webDialogInfo.content)
            // With 3000 ms and 1000 ms ticks, the label counts about 3, 2, 1 (e.g. 1999 ms / 1000
            // = 1, plus 1 = 2); onFinish is empty, so the dialog is not closed when the count
            // ends.
            val timer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val countStr = (millisUntilFinished / 1000).toInt() + 1
                    dialog.setNegativeButton(
                        String.format(getString(R.string.negation), countStr),
                        null
                    )
                }

                override fun onFinish() {}
            }
            timer.start()
            // Only the latest timer is kept, for cancelling in onDestroy.
            dismissTimer = timer
            // Confirming passes the original payload to the page's message detail view and
            // finishes the other activities, which brings this page to the front.
            dialog.setPositiveButton(R.string.positive) {
                mWebView.bridge.callJsHandler("openMessageDetail", payload, null)
                val list = ActivityTaskManager.getInstance().allActivities
                for (activity in list.toList()) {
                    if (activity !is MainWebActivity) {
                        activity.finish()
                    }
                }
            }
            dialog.setCancelable(false)
            dialog.show(ActivityTaskManager.getInstance().topActivity.supportFragmentManager, "")
            Unit
        }

        mWebView.bridge.registerHandler("playPushMessageAudio") { payload ->
            playAlarmSound()
            Unit
        }

        // Type 3 verifies an existing gesture (request 3) or, if none exists, opens gesture setup
        // without skip (request 1); type 2 opens setup with skip only when neither password nor
        // gesture is set; other types or a null payload do nothing.
        mWebView.bridge.registerHandler("openGesturePage") { payload ->
            Log.i("120281", "openGesturePage")
            val gestureInfo = Gson().fromJson(payload, GestureWebInfo::class.java)
            when (gestureInfo?.type) {
                3 -> {
                    if (GestureSettings.getInstance().isGestureSet) {
                        val verifyIntent =
                            Intent(this@MainWebActivity, VerifyActivity::class.java)
                        verifyIntent.putExtra("KEY_VERIFY_TYPE", 1)
                        startActivityForResult(verifyIntent, 3)
                    } else {
                        val settingIntent =
                            Intent(this@MainWebActivity, GestureSettingActivity::class.java)
                        settingIntent.putExtra("IS_SHOW_SKIP_TITLE", false)
                        startActivityForResult(settingIntent, 1)
                    }
                }
                2 -> {
                    val pswSet = GestureSettings.getInstance().isPasswordSet
                    val gestureSet = GestureSettings.getInstance().isGestureSet
                    if (!pswSet && !gestureSet) {
                        val gestureSettingIntent =
                            Intent(this@MainWebActivity, GestureSettingActivity::class.java)
                        gestureSettingIntent.putExtra("IS_SHOW_SKIP_TITLE", true)
                        startActivityForResult(gestureSettingIntent, 1)
                    }
                }
            }
            Unit
        }
    }

    /**
     * The countdown of the most recent push dialog.
     */
    private var dismissTimer: CountDownTimer? = null

    override fun initData() {
        val host = PreferenceHelper.getInstance(applicationContext).getString("HOST_HELP")
        if (TextUtils.isEmpty(host)) {
            val inputStream = applicationContext.assets.open("config/config.txt")
            val stringBuffer = StringBuffer()
            // For an empty asset, readLine returns null, and appending it gives the text "null",
            // which splits into one part and is skipped by the size check.
            var hostPort = BufferedReader(InputStreamReader(inputStream)).use { it.readLine() }
            stringBuffer.append(hostPort)
            hostPort = stringBuffer.toString()
            val serverInfo = hostPort.split(":")
            if (!TextUtils.isEmpty(hostPort) && serverInfo.size == 2) {
                CommonModuleProxy.getInstance().setHost(hostPort)
                DataAdapterImpl.getInstance().initServer(
                    serverInfo[0],
                    Integer.parseInt(serverInfo[1])
                )
            }
        } else {
            CommonModuleProxy.getInstance().setHost(host)
            val serverInfo = host.split(":")
            DataAdapterImpl.getInstance()
                .initServer(serverInfo[0], Integer.parseInt(serverInfo[1]))
        }
        // Remote debugging of web content is turned on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        // A progress dialog shows while a page loads; a load error shows the cl_error overlay,
        // whose retry button (see initListener) hides it and reloads the login page.
        mWebView.init(this, object : WebViewFrame.PageListener {
            override fun onPageFinished() {
                baseUiProxy.dismissProgressDialog()
            }

            override fun onPageStarted() {
                baseUiProxy.showProgressDialog()
            }

            override fun onPageError() {
                findViewById<ConstraintLayout>(R.id.cl_error).visibility = View.VISIBLE
            }
        })
        mWebView.registerFinishHandler(this)
        // A back request from the page closes this activity.
        mWebView.addJavascriptBridge(object : WebViewFrame.BridgeCallback {
            override fun onBack(flag: Int): String? {
                finish()
                return ""
            }

            override fun onCustomParam(param: String?): String {
                return ""
            }
        })

        // Handlers are registered before the first loadUrl, so the login page can call them from
        // its first script.
        registerJsHandlers()

        navigateTo("/appweb/#/login/loginPage")

        // 延迟检查启动时是否需要验证
        verifyJob = CoroutineScope(Dispatchers.IO)
            .launch {
                delay(200)
                requestVerifyIfNeeded()
            }
    }

    override fun initView() {
        mWebView = findViewById(R.id.web_view)
        // Asks for notification access 3 seconds after the web view is found.
        mWebView.postDelayed({
            requestNotificationPermission(this@MainWebActivity)
        }, 3000)
    }

    override fun initListener() {
        findViewById<HDButton>(R.id.btn_load_again).setOnClickListener { v ->
            findViewById<ConstraintLayout>(R.id.cl_error).visibility = View.GONE
            navigateTo("/appweb/#/login/loginPage")
        }
    }

    /**
     * Makes the status bar transparent; the listener keeps dark status icons and adds fullscreen
     * layout only when the reported visibility is not positive.
     */
    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this, false)
        SystemUiListener.setListener(this@MainWebActivity) { visibility ->
            this@MainWebActivity.let { activity ->
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                val decorView = activity.window.decorView
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                val type =
                    if (visibility > 0) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                decorView.systemUiVisibility = type
            }
        }
    }

    /**
     * Every result goes to the web view first; then gesture results are sent to the page with the
     * saved credentials, and result codes other than those below are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mWebView.handleActivityResult(requestCode, resultCode, data)
        val gestureWebInfo = GestureWebInfo()
        val userName =
            PreferenceHelper.getInstance(applicationContext).getString("USER_NAME_HELP")
        val passWord =
            PreferenceHelper.getInstance(applicationContext).getString("USER_PSW_HELP")
        gestureWebInfo.userName = userName
        gestureWebInfo.password = passWord
        when (requestCode) {
            // Gesture setup (request 1) finishing with 1000 turns gestures off and reports result
            // 2.
            1 -> if (resultCode == 1000) {
                GestureSettings.getInstance().setGestureEnabled(false)
                gestureWebInfo.result = 2
                mWebView.bridge.callJsHandler(
                    "sendGestureResult",
                    Gson().toJson(gestureWebInfo),
                    null
                )
            }
            // Startup verification (request 2): 1000 reports success and also marks it pending for
            // getAppVersion; 1002 clears the gesture settings and stored password and reports
            // result 3.
            2 -> {
                if (resultCode == 1000) {
                    gestureResultPending = true
                    gestureWebInfo.result = 1
                    mWebView.bridge.callJsHandler(
                        "sendGestureResult",
                        Gson().toJson(gestureWebInfo),
                        null
                    )
                } else if (resultCode == 1002) {
                    try {
                        GestureSettings.getInstance().clear()
                        VerifyComponentAbilityIndex.clearPswd()
                    } catch (e: BusinessException) {
                        e.printStackTrace()
                    }
                    gestureWebInfo.result = 3
                    mWebView.bridge.callJsHandler(
                        "sendGestureResult",
                        Gson().toJson(gestureWebInfo),
                        null
                    )
                }
            }
            // A successful verify from openGesturePage reports result 1 and then opens gesture
            // setup as request 1, so changing a gesture means verify first, then set again.
            3 -> {
                if (resultCode == 1000) {
                    gestureWebInfo.result = 1
                    mWebView.bridge.callJsHandler(
                        "sendGestureResult",
                        Gson().toJson(gestureWebInfo),
                        null
                    )
                    val settingIntent = Intent(this@MainWebActivity, GestureSettingActivity::class.java)
                    settingIntent.putExtra("IS_SHOW_SKIP_TITLE", false)
                    startActivityForResult(settingIntent, 1)
                }
            }
        }
    }

    /**
     * Releases the web view, cancels only the last push dialog timer and the verification job, and
     * frees the alarm player.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i("120281", "onDestroy")
        mWebView.release()
        dismissTimer?.cancel()
        verifyJob?.cancel()
        alarmPlayer?.release()
        alarmPlayer = null
    }

    /**
     * Both push actions are handled in onReceive.
     */
    override fun createBroadCast(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("MESSAGE_ACTION_MSG_NEW_MESSAGE_ONLINE")
        intentFilter.addAction("MESSAGE_ACTION_MSG_NEW_MESSAGE_OFFLINE")
        return intentFilter
    }

    override fun isUseBrocast(): Boolean {
        return true
    }

    /**
     * Online pushes pass the "KEY_CONTENT" extra and offline pushes the "KEY_SUMMARY" extra, both
     * as "newPushMessage"; other actions are ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent?.action == "MESSAGE_ACTION_MSG_NEW_MESSAGE_ONLINE") {
            val content = intent?.getStringExtra("KEY_CONTENT")
            mWebView.bridge.callJsHandler("newPushMessage", content, null)
        } else if (intent?.action == "MESSAGE_ACTION_MSG_NEW_MESSAGE_OFFLINE") {
            val content = intent?.getStringExtra("KEY_SUMMARY")
            mWebView.bridge.callJsHandler("newPushMessage", content, null)
        }
    }

    companion object
}
