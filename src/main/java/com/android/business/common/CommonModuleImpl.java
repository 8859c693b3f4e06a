/*
 * Keeps one process-wide EnvironmentInfo and fills it in initEnvironment from the Application
 * context, package version, locale, manifest meta-data and saved preferences, then hands it to the
 * data adapter singleton. Host, per-device PTZ step and the device-tree display flag go to
 * PreferenceHelper through the Application stored in that EnvironmentInfo, so those calls rely on
 * initEnvironment having run. Platform-type and device-tree compression calls go straight to the
 * data adapter.
 */
package com.android.business.common;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.adapter.DataAdapterInterface;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.push.PushModuleProxy;
import com.dalvotra.base.business.BusinessException;
import com.dalvotra.base.common.PushWatcher;

import java.util.Locale;

import util.PreferenceHelper;

public class CommonModuleImpl implements CommonModuleInterface {
    /**
     * Keys of the manifest meta-data read in initEnvironment to fill appId, project and client
     * type.
     */
    public final static String meta_data4Type = "meta-data4type";
    public final static String meta_data4project = "meta-data4project";
    public final static String meta_data4AppId = "meta-data4appid";
    public static final String TAG = "CommonModuleImpl";

    /**
     * Holder class: the single instance is created when this class is first initialized, which the
     * JVM does only once.
     */
    public static class Instance {
        static CommonModuleImpl instance = new CommonModuleImpl();
    }

    public static CommonModuleInterface getInstance() {
        return Instance.instance;
    }

    private CommonModuleImpl() {

    }


    /**
     * Step returned by getPtzStep when no non-zero step is saved for a serial number.
     */
    private static final int DEFAULT_PTZ_STEP = 4;
    private int ptzStep = DEFAULT_PTZ_STEP;
    private String platform;
    /**
     * Cached display flag, default true; isGroupTreeShowDevNode brings it back in line with the
     * saved preference on every read.
     */
    private boolean bGroupTreeShowDevNode = true;
    private DataAdapterInterface dataAdapterInterface = DataAdapterImpl.getInstance();
    private EnvironmentInfo envInfo = new EnvironmentInfo();

    /**
     * 获取前台初始化需要的相关信息
     */
    @Override
    public EnvironmentInfo getEnvInfo() {
        return envInfo;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public int getPlatformType() {
        return dataAdapterInterface.getPlatformType();
    }

    @Override
    public int getPtzStep(String serialNo) {
        // The preference key is the serial number followed by PTZ_STEP, e.g. serial ABC1 reads
        // ABC1PTZ_STEP.
        int ptzStepTmp = PreferenceHelper.get(envInfo.getApplication()).getInt(serialNo + "PTZ_STEP");
        // A value of 0 counts as unset, so a saved step of 0 also yields DEFAULT_PTZ_STEP (4).
        if (ptzStepTmp != 0) {
            return ptzStepTmp;
        }
        return DEFAULT_PTZ_STEP;
    }

    /**
     * 初始化环境信息
     *
     * @param context 必须是Application
     */
    @Override
    public EnvironmentInfo initEnvironment(Context context ) throws Exception {
        // Rejected before any state is touched, so a non-Application context leaves envInfo
        // unchanged.
        if (!(context instanceof Application)){
            throw new Exception("context must instance application");
        }
        // Stored first because setHost below writes preferences through envInfo.getApplication().
        envInfo.setApplication(context);
        setVersionName(context);
        // application下运行时显式加载后台的配置信息
        ApplicationInfo appInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // NameNotFoundException from the meta-data lookup above is not caught, so push init and
        // every later step are skipped while the application and version name stay set.
        PushModuleProxy.getInstance().init(context);
        setLanguage(context);
        /**
         * 设置appId、项目和客户端类型
         */
        try {
            // metaData is null when the manifest declares none; the exception is caught, and every
            // setter after the failing one is skipped, leaving those fields as they were.
            setAppId(appInfo.metaData.getString(meta_data4AppId));
            setProject(appInfo.metaData.getString(meta_data4project));
            setClientType(appInfo.metaData.getString(meta_data4Type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Restores the host saved by an earlier setHost, which writes the same value back to
        // preferences.
        if (PreferenceHelper.get(context).contains("HOST_HELP")) {
            setHost(PreferenceHelper.get(context).getString("HOST_HELP"));
        }
        initPush();

        // Only overrides the field when a value was saved, so without one the default true stays.
        if (PreferenceHelper.get(context).contains("DeviceTree_Show_DevNode")) {
            bGroupTreeShowDevNode = PreferenceHelper.get(context).getBoolean("DeviceTree_Show_DevNode", true);
        }

        if (PreferenceHelper.get(context).contains("Protocel")) {
            int protocel = PreferenceHelper.get(context).getInt("Protocel");
            // 1001 表示使用 http 协议
            if (protocel == 1001) {
                envInfo.setHttps(false);
            }
        }

        // The platform's messages (a lost session among them) go to the module watchers.
        dataAdapterInterface.registerMessageCallback(message -> PushModuleProxy.getInstance().addMsg(message));
        // Called last so the adapter receives envInfo with every field set above.
        dataAdapterInterface.initEnvironmentInfo(envInfo);
        return envInfo;
    }

    private void initPush() throws BusinessException {
        if (envInfo.getPushWatcher() != null) {
            PushModuleProxy.getInstance().addEventWatcher((PushWatcher) envInfo.getPushWatcher());
        }
    }

    @Override
    public void setDeviceTreeCompress(boolean isCompress) throws BusinessException {
        dataAdapterInterface.setCompressDeviceTreeXMLData(isCompress);
    }

    @Override
    public boolean isGroupTreeShowDevNode() {
        // Flips the cache whenever it differs from the saved preference (default true), so the
        // result equals the stored value and an unsaved setGroupTreeShowDevNode(x, false) is
        // undone on the next read if x differs.
        if (bGroupTreeShowDevNode != PreferenceHelper.get(envInfo.getApplication()).getBoolean("DeviceTree_Show_DevNode", true)) {
            bGroupTreeShowDevNode = !bGroupTreeShowDevNode;
        }
        return bGroupTreeShowDevNode;
    }

    public EnvironmentInfo setAppId(String appId) {
        envInfo.setAppId(appId);
        return envInfo;
    }

    /**
     * 前台设置域名或ip和端口
     *
     * @param host
     */
    @Override
    public EnvironmentInfo setHost(String host) {
        envInfo.setHost(host);
        PreferenceHelper.get(envInfo.getApplication()).putString("HOST_HELP", host);
        return envInfo;
    }

    @Override
    public void setIMEI(String value) {
        // The value is kept in the client MAC field of envInfo.
        envInfo.setClientMac(value);
    }

    /**
     * 设置客户端类型
     *
     * @param info
     */
    private EnvironmentInfo setClientType(String info) {
        envInfo.setClientType(info);
        return envInfo;
    }

    /**
     * 设置项目包名
     *
     * @param project
     */
    private EnvironmentInfo setProject(String project) {
        envInfo.setProject(project);
        return envInfo;
    }

    public EnvironmentInfo setLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Only the ISO language code of the configured locale, e.g. en, with no country part.
        String language = locale.getLanguage();
        envInfo.setLanguage(language);
        return envInfo;
    }

    private EnvironmentInfo setVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            envInfo.setVersionName(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found the version name keeps its previous value.
            e.printStackTrace();
        }
        return envInfo;
    }

    @Override
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public void setPtzStep(String serialNo, int step) {
        ptzStep = step;
        // Uses the same key format as getPtzStep, so the next read for this serial returns step
        // unless it is 0.
        PreferenceHelper.get(envInfo.getApplication()).putInt(serialNo + "PTZ_STEP", step);
    }

    @Override
    public void setGroupTreeShowDevNode(boolean isShow, boolean isSaveSp) {
        bGroupTreeShowDevNode = isShow;
        // Without saving only the cache changes, and isGroupTreeShowDevNode then replaces it with
        // the saved value.
        if (isSaveSp) {
            PreferenceHelper.get(envInfo.getApplication()).putBoolean("DeviceTree_Show_DevNode", isShow);
        }
    }

    @Override
    public long getDPSDKEntity() throws BusinessException {
        return 0;
    }

}
