package com.android.business;

import com.android.business.entity.FileDataInfo;

import java.util.List;

/**
 * Result of a local file scan handed through the ability router (LocalFileAbility.getLocalFiles).
 */
public interface LocalFileLoadCallback {
    void loadSuccess(List<FileDataInfo> fileList);

    void loadFailed(int code);
}
