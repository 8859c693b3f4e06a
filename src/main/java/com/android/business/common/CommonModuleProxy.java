/*
 * Process-wide facade over the CommonModuleImpl singleton: most methods forward unchanged, while
 * three web-info objects are held only in fields of this proxy. The proxy itself is created lazily
 * with double-checked locking on a private lock object.
 */
package com.android.business.common;

import android.content.Context;

import com.android.business.entity.BaseWebInfo;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.WebAuthInfo;
import com.android.business.entity.WebDialogInfo;
import com.dalvotra.base.business.BusinessException;

public class CommonModuleProxy {

    private static final Object _CommonModuleProxyLock = new Object();

    /**
     * volatile lets the unsynchronized first null check see only a fully constructed instance
     * under double-checked locking.
     */
    private static volatile CommonModuleProxy _CommonModuleProxy;

    private CommonModuleProxy() {}

    public static CommonModuleProxy getInstance() {
        if (_CommonModuleProxy == null) {
            // The second check inside the lock stops two threads that both saw null from creating
            // two proxies.
            synchronized (_CommonModuleProxyLock) {
                if (_CommonModuleProxy == null) {
                    _CommonModuleProxy = new CommonModuleProxy();
                }
            }
        }
        return _CommonModuleProxy;
    }

    /**
     * Every proxy call reaches this one implementation instance, so state set here is the same
     * state that CommonModuleImpl.getInstance() callers see.
     */
    private CommonModuleInterface commonModule = CommonModuleImpl.getInstance();

    /**
     * These three are not persisted or passed to the implementation; each stays null until its
     * setter runs and then holds the last value set.
     */
    private WebDialogInfo webDialogInfo;
    private WebAuthInfo mWebAuthInfo;
    private BaseWebInfo mBaseWebInfo;

    /**
     * 设置手机唯一标识
     *
     * @param value
     */
    public void setIMEI(String value) {
        commonModule.setIMEI(value);
    }

    /**
     * 设置平台
     * @param platform
     */
    public void setPlatform(String platform){
        commonModule.setPlatform(platform);
    }

    public CommonModuleInterface getBusiness() {
        return commonModule;
    }

    /**
     * 获取前台初始化需要的相关信息
     */
    public EnvironmentInfo getEnvironmentInfo() throws BusinessException {
        return commonModule.getEnvInfo();
    }

    /**
     * 获取DPSDK实体
     */
    public long getDPSDKEntity() throws BusinessException{
        return commonModule.getDPSDKEntity();
    }

    /**
     * 获取平台信息
     */
    public String getPlatform(){
        return commonModule.getPlatform();
    }

    /**
     * 获取平台类型
     */
    public int getPlatformType(){
        return commonModule.getPlatformType();
    }

    /**
     * 获取云台步长
     * @param serialNo  设备序列号
     */
    public int getPtzStepConfig(String serialNo){
        // Returns the step saved for this serial, or 4 when none or 0 is saved.
        return commonModule.getPtzStep(serialNo);
    }

    /**
     * 初始化环境信息
     * @param context
     * @throws Exception
     */
    public EnvironmentInfo initEnvironment(Context context) throws Exception {
        // The context must be an Application, otherwise the implementation throws before changing
        // anything.
        return commonModule.initEnvironment(context);
    }

    /**
     * 前台设置域名或ip
     *
     * @param host
     * @throws BusinessException
     */
    @Deprecated
    public EnvironmentInfo setHost(String host) throws BusinessException {
        // Also saves the host to preferences so the next initEnvironment restores it.
        return commonModule.setHost(host);
    }

    public void setWebDialogInfo(WebDialogInfo dialogInfo) {
        this.webDialogInfo = dialogInfo;
    }

    public void setWebAuthInfo(WebAuthInfo authInfo) {
        this.mWebAuthInfo = authInfo;
    }

    public void setBaseWebInfo(BaseWebInfo baseWebInfo) {
        this.mBaseWebInfo = baseWebInfo;
    }

    public WebDialogInfo getWebDialogInfo() {
        return webDialogInfo;
    }

    public WebAuthInfo getWebAuthInfo() {
        return mWebAuthInfo;
    }

    public BaseWebInfo getBaseWebInfo() {
        return mBaseWebInfo;
    }

    /**
     * 设置设备树压缩
     * @param isCompress
     * @throws BusinessException
     */
    public void setDeviceTreeCompress(boolean isCompress) throws BusinessException {
        commonModule.setDeviceTreeCompress(isCompress);
    }

    /**
     * 获取图树是否展示设备节点
     */
    public boolean getGroupTreeShowDeviceNode() {
        return commonModule.isGroupTreeShowDevNode();
    }

    /**
     * 设置是否展示通道下挂设备
     * @param isShow
     * @param isSaveToDb
     */
    public void setGroupTreeShowDeviceNode(boolean isShow, boolean isSaveToDb){
        // isSaveToDb decides whether the flag is written to preferences; if not, the next
        // getGroupTreeShowDeviceNode returns the saved value instead.
        commonModule.setGroupTreeShowDevNode(isShow, isSaveToDb);
    }

}
