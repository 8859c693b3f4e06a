/*
 * Base application that loads service plugins before onCreate and passes process start,
 * termination, memory pressure and incoming messages to each of them. onCreate first works out
 * whether it runs in the main process and hands that flag to the plugins. It then creates the push
 * notification channel and registers itself as the push observer. Plugins are visited in HashMap
 * order, not discovery order.
 */
package com.talberel.soa.android.base

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import androidx.multidex.MultiDex

/**
 * app主application
 */
@Keep
abstract class SoaApplication : Application(), PushManager.PushObserver {


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed before the plugins are loaded so that plugin classes in secondary
        // dex files can be found by ServiceLoader.
        MultiDex.install(this)
        PluginRegistry.loadServices(this)
    }

    /**
     * 判断是否需要在当前进程初始化App
     *
     * @return true：当前是主进程，需要初始化App；false：当前是其他进程，无需初始化App.
     */
    open fun isCurProcessName(context: Context): Boolean {
        val pid = Process.myPid()
        var processName: String? = null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val infos = manager.runningAppProcesses
        if (infos != null) {
            for (info in infos) {
                if (null != info && info.pid == pid) {
                    processName = info.processName
                    break
                }
            }
        }
        // packageName is not null, so a null process list or no entry with this pid yields false;
        // a process named app:push in package app also yields false.
        return TextUtils.equals(packageName, processName)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        val isMainProcess = isCurProcessName(this)
        // This runs in every process of the app, so each plugin gets the flag to tell main from
        // other processes; an exception thrown by a plugin here is not caught.
        PluginRegistry.getServices().forEach { (_, it) -> it?.c(this, isMainProcess) }

        try {
            createNotificationChannel()
            PushManager.getInstance().setObserver(this)
        } catch (e: Exception) {
            Log.e("SoaApplication", "push service init failed" + e.message)
        }


    }

    override fun onTerminate() {
        super.onTerminate()
        PluginRegistry.getServices().forEach { (_, it) -> it?.a() }
    }

    /**
     * 低内存
     */
    override fun onLowMemory() {
        super.onLowMemory()
        PluginRegistry.getServices().forEach { (_, it) -> it?.onLowMemory() }
    }

    /**
     * 通知3级告警  系统在运行过程中，如果要回收后台进程，A回收之前通知，程序可以进行一些后台资源的释放
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        PluginRegistry.getServices().forEach { (_, it) -> it?.onTrimMemory(level) }
    }


    open fun onMessageReceive(method: String, content: String) {
        PluginRegistry.getServices().forEach { (_, it) -> it?.b(method, content) }
    }

    /**
     * 创建通知渠道
     */
    private fun createNotificationChannel() {
        // 在API>=26的时候，创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // 设置渠道ID，和局部变量
            val channelId = "1"
            val channelName = "新消息推送"
            val importance = NotificationManager.IMPORTANCE_HIGH

            // 创建渠道对象，传递渠道ID，渠道名称，和重要等级
            val mChannel = NotificationChannel(channelId, channelName, importance)
            // 设置自定义描述
            mChannel.description = ""
            // 设置指定灯光，默认禁用
            mChannel.enableLights(true)
            // 设置通知出现时的闪光灯颜色
            mChannel.lightColor = Color.RED
            // 设置通知出现时的震动
            mChannel.enableVibration(true)
            // Alternating wait and vibrate durations in milliseconds, starting with a 100 ms wait;
            // the whole pattern lasts 2800 ms.
            val pattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            // 设置震动样式
            mChannel.vibrationPattern = pattern
            // 在NotificationManager中创建通知渠道
            notificationManager.createNotificationChannel(mChannel)

        }

    }
}
