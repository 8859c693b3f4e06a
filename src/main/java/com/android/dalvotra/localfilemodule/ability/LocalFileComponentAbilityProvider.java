/*
 * Implements the local file module's registered methods. One loads the list of local files through
 * LocalFileLoader and relays the results to a caller's callback. The others open the file list or
 * the photo browser screen, passing their data as Intent extras.
 */
package com.android.dalvotra.localfilemodule.ability;

import android.content.Context;
import android.content.Intent;

import com.android.business.LocalFileLoadCallback;
import com.android.business.entity.FileDataInfo;
import com.android.dalvotra.localfilemodule.main.LocalFileActivity;
import com.android.hirige.localfilemodule.main.LocalFileLoader;
import com.android.hirige.localfilemodule.main.PhotoBrowserActivity;
import com.velvara.ability.annotation.RegMethod;

import java.util.List;

public class LocalFileComponentAbilityProvider {

    public LocalFileComponentAbilityProvider(){

    }

    // 本地文件浏览模块 能力方法实现
    @RegMethod
    public void getLocalFiles(final LocalFileLoadCallback loadCallback, Context context){
        LocalFileLoader loader = new LocalFileLoader();
        // The listener is attached before loadFiles runs, so results the loader reports are
        // delivered here.
        loader.addListener(new LocalFileLoader.LoadListener() {
            @Override
            public void onEmpty() {
                if(loadCallback != null){
                    // An empty result is reported as a failure with code 0; with a null callback
                    // the load still runs but its outcome is dropped.
                    loadCallback.loadFailed(0);
                }
            }

            @Override
            public void loadSuccess(List<FileDataInfo> infos) {
                if(loadCallback != null){
                    loadCallback.loadSuccess(infos);
                }
            }
        });
        loader.loadFiles(context);
    }

    @RegMethod
    public void startLocalFileActivity(Context context){
        Intent intent = new Intent(context, LocalFileActivity.class);
        // Tells the opened screen which app package hosts it.
        intent.putExtra("LocalFile_Apk_HostAPP_Package_Name", context.getPackageName());
        context.startActivity(intent);
    }

    @RegMethod
    public void startPhotoBrowserActivity(Context context, String path){
        Intent intent = new Intent(context, PhotoBrowserActivity.class);
        intent.putExtra("LocalFile_PhotoBrowser_Url", path);
        context.startActivity(intent);
    }
}
