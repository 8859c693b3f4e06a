package floating

import android.content.Context

/**
 * Action处理接口
 * 处理页面跳转和URI处理
 */
interface ActionHandler {
    /**
     * 打开页面
     * @param context Context对象
     */
    fun openPage(context: Context)
    
    /**
     * 打开URI
     * @param context Context对象
     * @param uri URI地址
     */
    fun openUri(context: Context, uri: String)
    
    /**
     * 处理URI
     * @param context Context对象
     * @param uri URI地址
     */
    fun handleUri(context: Context, uri: String)
    
    /**
     * 空实现的ActionHandler
     */
    object NoOpActionHandler : ActionHandler {
        // Default held by PlayerConfig.actionHandler until replaced; every page and URI request is
        // ignored without error.
        override fun openPage(context: Context) {}
        override fun openUri(context: Context, uri: String) {}
        override fun handleUri(context: Context, uri: String) {}
    }
}
