package com.android.dalvotra.localfilemodule.ability;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.business.entity.FileDataInfo;
import com.velvara.ability.annotation.AUMethod;
import com.velvara.ability.annotation.AbilityRetrieve;

import java.util.List;

import util.DownloadListener;

@AbilityRetrieve(
        {
                "com.dalvotra.framecomponent.ability.FrameComponentAbility",
                "com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbility"
        })
public class LocalFileComponentAbilityIndex {
    /**
     * 被@AUMethod标注的方法在编译期被织入的切面接管，调用由切面处理
     */

    @AUMethod(key = "com.android.dahua.localfilemodule.ability.LocalFileComponentAbility")
    public static void startLocalFileActivity(Context context) throws Exception {

    }

    // From here on the keys point at the play component, so the download list, indexes and
    // listeners belong to that component, not to this module.
    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void startLocalPlayBackActivityForResult(Context context, Fragment fragment, String uri, int requestCode) throws Exception {
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static List<FileDataInfo> getRecordDownloadInfos() {
        // Method bodies never run, so this return value is not what callers receive.
        return null;
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void pauseDownload(int index) {
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void resumeDownload(int index) {
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void restartDownload(int index, String token) {
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void deleteDownload(int index) {
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void addRecordDownloadListener(DownloadListener downloadListener) {
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void removeRecordDownloadListener(DownloadListener downloadListener) {
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static String getDownloadStateDes(Context context, String code) {
        return null;
    }
}
