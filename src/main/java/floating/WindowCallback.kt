package floating

import androidx.fragment.app.Fragment
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType
import com.dalvotra.base.business.BusinessException
import ptz.StepOperation

/**
 * 窗口事件回调接口
 * 提供业务层对窗口的各种操作接口
 */
interface WindowCallback {
    /**
     * 创建视频播放Fragment
     * @param cameraId 摄像头ID
     */
    fun createFragment(cameraId: String): Fragment
    
    /**
     * 将Fragment与摄像头绑定
     * @param fragment Fragment对象
     * @param cameraId 摄像头ID
     */
    fun bindFragment(fragment: Fragment, cameraId: String)
    
    /**
     * 应用控制操作
     * @param controlIndex 控制索引
     * @param type 控制类型
     * @param mode 播放模式
     * @param fragment Fragment对象
     */
    fun applyControl(controlIndex: Int, type: ControlType, mode: PlayerConfig.PlayMode, fragment: Fragment)
    
    /**
     * 操作步进
     * @param operation 操作类型
     * @param cameraId 摄像头ID
     * @param step 步长
     * @param isStop 是否停止
     * @return 操作结果
     */
    @Throws(BusinessException::class)
    fun operateStep(operation: StepOperation, cameraId: String, step: Int, isStop: Boolean): Int
    
    /**
     * 检查通道状态
     * @param channelId 通道ID
     */
    fun isChannelActive(channelId: String): Boolean
    
    /**
     * 操作位置
     * @param uuid 标识
     * @param param1-6 位置参数
     * @param extend 扩展参数
     */
    fun operateSitPosition(uuid: String, param1: Int, param2: Int, param3: Int, param4: Int, param5: Int, param6: Int, extend: String)
    
    /**
     * 空实现的WindowCallback
     */
    object NoOpWindowCallback : WindowCallback {
        // Default held by PlayerConfig.windowCallback; each call returns a new, empty Fragment
        // that is bound to no camera.
        override fun createFragment(cameraId: String): Fragment = Fragment()
        override fun bindFragment(fragment: Fragment, cameraId: String) {}
        override fun applyControl(controlIndex: Int, type: ControlType, mode: PlayerConfig.PlayMode, fragment: Fragment) {}
        // -1 is the only result from the no-op; callers should treat it as not performed.
        override fun operateStep(operation: StepOperation, cameraId: String, step: Int, isStop: Boolean): Int = -1
        // Every channel reports inactive.
        override fun isChannelActive(channelId: String): Boolean = false
        override fun operateSitPosition(uuid: String, param1: Int, param2: Int, param3: Int, param4: Int, param5: Int, param6: Int, extend: String) {}
    }
}
