/*
 * Discovers ServicePlugin implementations through ServiceLoader and keeps them in a process-wide
 * map; SoaApplication fills it in attachBaseContext, then passes its lifecycle callbacks on to
 * every entry.
 */
package com.talberel.soa.android.base

import android.annotation.SuppressLint
import android.app.Application
import java.util.HashMap
import java.util.ServiceLoader

@SuppressLint("StaticFieldLeak")
object PluginRegistry {

    private val services = hashMapOf<String, ServicePlugin>()

    fun getServices(): HashMap<String, ServicePlugin> {
        return services
    }

    /**
     * Load All Service instance.
     */
    fun loadServices(context: Application) {
        services.clear()
        val serviceLoader = ServiceLoader.load(ServicePlugin::class.java, javaClass.classLoader).toList()
        serviceLoader.forEach {
            // Plugins that share a simple class name across packages collide here, and the one
            // loaded later wins.
            val id = it.javaClass.simpleName
            services[id] = it
        }
    }

}
