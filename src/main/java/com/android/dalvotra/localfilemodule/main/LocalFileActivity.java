/*
 * Shows local files in a four-column grid fed by the shared LocalFileLoader, and lets the user
 * select items to share, export or delete them. Loading starts in initData and runs again on
 * resume if a download event asked for a reload while the screen was not resumed. The activity is
 * registered as the loader's listener only between onResume and onPause. A select mode, toggled by
 * the cancel text, a long press or the back key, swaps the title and bottom bar, and the current
 * selection decides which action buttons are enabled. A download listener, registered in
 * initListener and removed in onDestroy, updates download items in place, reloads the list for
 * some state codes and toasts most states.
 */
package com.android.dalvotra.localfilemodule.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.business.common.CommonModuleProxy;
import com.android.business.entity.FileDataInfo;
import com.android.dalvotra.localfilemodule.R;
import com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbilityIndex;
import com.android.hirige.localfilemodule.main.LocalFileLoader;
import com.android.hirige.localfilemodule.main.PhotoBrowserActivity;
import com.dalvotra.ui.dialog.PermissionCheckDialog;
import com.dalvotra.ui.dialog.SelectModeDialog;
import com.dalvotra.ui.widget.StickyTopLayout;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import app.localfile.ui.MediaAdapter;
import app.localfile.ui.PlaybackCallback;
import util.DownloadListener;
import util.FileListDecorator;
import util.FileProviderHelper;
import util.PreferenceHelper;

public class LocalFileActivity extends BaseLocalActivity implements View.OnClickListener, PlaybackCallback,
        LocalFileLoader.LoadListener {
    public static final String TAG = LocalFileActivity.class.getSimpleName();
    /**
     * 当前是否处于选择模式
     */
    private boolean selectMode = false;
    private RecyclerView recyclerView;
    private FileListDecorator listDecorator;
    /**
     * Built at field init with this activity as its callback, before any view exists. Its data
     * list is the one list read by the span lookup, the click handlers and the download listener,
     * so positions in that list must match adapter positions.
     */
    private MediaAdapter fileAdapter = new MediaAdapter(this);
    private RelativeLayout bottomLayout;
    private LinearLayout emptyLayout;

    /**加载本地文件*/
    private LocalFileLoader fileLoader;
    /**
     * 是否需要重新载入
     */
    private boolean needReload;

    /**导出、删除按钮*/
    private ImageView exportButton, deleteButton;

    /**本多选界面title*/
    private TextView titleText;
    private StickyTopLayout stickyTopLayout;
    private TextView stickyTitleText;
    /**当前多选模式的类型*/
    private int pendingMode;
    /**保存点击“删除”或“导出”按钮后的动作*/
    private int pendingAction;
    private TextView cancelText;
    private ImageView backButton;
    private ImageView selectAllButton;
    private ImageView shareButton;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_local_file);
    }

    @Override
    protected void initData() {
        String hostPkg = getIntent().getStringExtra("LocalFile_Apk_HostAPP_Package_Name");
        // A host package name passed in the intent replaces the one in AppConfig; an absent or
        // empty extra leaves the current setting.
        if(!TextUtils.isEmpty(hostPkg)){
            AppConfig.getInstance().setPackageName(hostPkg);
        }
        // Must be assigned before reloadFiles, which does nothing while fileLoader is null.
        fileLoader = LocalFileLoader.getInstance();
        reloadFiles();
    }

    @Override
    public void onEmpty() {
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        stickyTopLayout.setOnStickTopListener(new StickyTopLayout.OnStickTopListener() {
            @Override
            public void onStickTopChanged(int maxtopscrollY, int offset, boolean reachMaxed) {
                // At the maximum scroll the main title is fully shown and the sticky title hidden,
                // whatever the offset.
                if (reachMaxed){
                    titleText.setAlpha(1);
                    stickyTitleText.setAlpha(0);
                    return;
                }
                // The two titles cross-fade in proportion to the scroll; for example, offset 30 of
                // maxtopscrollY 120 gives 0.25, so the sticky title gets alpha 0.75 and the main
                // title 0.25.
                float percent = offset*1.0f/maxtopscrollY;
                stickyTitleText.setAlpha(1-percent);
                titleText.setAlpha(percent);
            }
        });
        // 注册录像下载监听，用于更新界面
        try {
            // A failure here is only printed, so the screen still works but gets no download state
            // or progress updates.
            LocalFileComponentAbilityIndex.addRecordDownloadListener(downloadListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_file);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        // Items with view type 2 take all 4 spans and so fill a whole row; every other item takes
        // 1 span, giving four per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 根据类型设置占比
                if (fileAdapter.getDataList().get(position).getViewType() == 2)
                    return 4;
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(fileAdapter);
        // With no item animator, the frequent per-item refreshes from download progress redraw
        // without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        bottomLayout = findViewById(R.id.layout_bottom);
        emptyLayout = findViewById(R.id.layout_empty);
        backButton = findViewById(R.id.btn_back);
        selectAllButton = findViewById(R.id.btn_all);
        shareButton = findViewById(R.id.img_share);
        exportButton = findViewById(R.id.img_export);
        deleteButton = findViewById(R.id.img_delete);
        stickyTitleText = findViewById(R.id.id_sticky_top);
        titleText = findViewById(R.id.tx_title);
        cancelText = findViewById(R.id.tx_cancel);
        stickyTopLayout = findViewById(R.id.stick_layout);
        // Wraps the same adapter and is used for single-item refreshes from the download listener;
        // it is released in onDestroy.
        listDecorator = new FileListDecorator(fileAdapter);
    }

    @Override
    public void loadSuccess(List<FileDataInfo> fileList) {
        // A load that completes after finish() was called leaves the views untouched.
        if (isFinishing()) {
            return;
        }
        fileAdapter.setData(fileList);
        // An empty result shows the empty layout and hides the list and the select toggle.
        updateEmptyView(fileList.size() <= 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4 leaves select mode whatever its result. Request 8 is the browser started from
        // onItemClick, and only its result 16 reloads.
        if (requestCode == 4) {
            exitSelectMode();
        } else if (requestCode == 8 && resultCode == 16) {
            //当前播放界面返回的结果，执行刷新本地文件
            reloadFiles();
        }
    }

    @Override
    public void onBackPressed() {
        // While selecting, back leaves select mode first; only a second press closes the screen.
        if (fileAdapter.isSelectionMode()) {
            exitSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.img_share) {
            shareSelectedFiles();
        } else if (v.getId() == R.id.img_export) {
            // Export first needs the runtime storage permission; checkStoragePermission then
            // checks a stored flag before exporting.
            runWithStoragePermission(new Runnable() {
                @Override
                public void run() {
                    checkStoragePermission();
                }
            });
        } else if (v.getId() == R.id.img_delete) {
            // The field is set before the call because the dialog callback reads pendingAction,
            // not the argument.
            pendingAction = 17;
            performBatchAction(17);
        } else if (v.getId() == R.id.btn_all) {
            // Select-all toggles the button and applies the new state to every adapter item.
            selectAllButton.setSelected(!selectAllButton.isSelected());
            fileAdapter.setAllSelected(selectAllButton.isSelected());
            if (selectAllButton.isSelected()) {
                // When all items are selected, the whole data list is checked: any item of type 17
                // disables export, and any of type 16 or 17 disables share.
                exportButton.setEnabled(!hasDownloadingItem(fileAdapter.getDataList()));
                deleteButton.setEnabled(true);
                shareButton.setEnabled(!hasNonShareableItem(fileAdapter.getDataList()));
            } else {
                shareButton.setEnabled(false);
                exportButton.setEnabled(false);
                deleteButton.setEnabled(false);
            }
            // The title shows how many items the adapter now reports as selected.
            titleText.setText(String.format(getString(R.string.common_select_counts), fileAdapter.getSelectedItems().size()));
        } else if (v.getId() == R.id.tx_cancel) {
            // The same text view enters and leaves select mode; setBottomMode switches its label
            // between the two meanings.
            if (fileAdapter.isSelectionMode()) {
                exitSelectMode();
            } else {
                enterSelectMode();
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {
        // A long press enters select mode; the position is ignored.
        enterSelectMode();
    }

    @Override
    public void onItemClick(int index, FileDataInfo file) {
        // Download items never open the browser. A click restarts a download that needs
        // restarting, resumes a paused one and otherwise pauses it.
        if (file.isDownloadFile()) {
            int downloadIndex = file.getDownloadIndex();
            if (file.needRestartDownload()) {
                // 重新下载
                try {
                    LocalFileComponentAbilityIndex.restartDownload(downloadIndex,
                            CommonModuleProxy.getInstance().getEnvironmentInfo().getRestToken());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (file.isDownloadPause()) {
                try {
                    LocalFileComponentAbilityIndex.resumeDownload(downloadIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    LocalFileComponentAbilityIndex.pauseDownload(downloadIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The adapter position is the index plus the item's header offset. For example, index
            // 5 with offset 2 refreshes position 7, but only if the list holds more than 7
            // entries.
            int viewPosition = index + file.getHeaderOffset();
            if (viewPosition < fileAdapter.getDataList().size()) {
                fileAdapter.notifyItemChanged(viewPosition);
            }
        } else {
            // 跳转到多媒体播放页面
            Intent intent = new Intent(this, PhotoBrowserActivity.class);
            // The browser opens at the clicked index. Its request code 8 is matched in
            // onActivityResult, where result 16 triggers a reload.
            intent.putExtra("media_first_position", index);
            startActivityForResult(intent, 8);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // 删除录像下载的监听
            LocalFileComponentAbilityIndex.removeRecordDownloadListener(downloadListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        listDecorator.release();
        super.onDestroy();
    }

    @Override
    public void onSelectAllChanged(boolean selectAll) {
        selectAllButton.setSelected(selectAll);
        List<FileDataInfo> selectedFiles = fileAdapter.getSelectedItems();
        shareButton.setEnabled(selectedFiles.size() > 0 &&
                !hasNonShareableItem(selectedFiles));
        exportButton.setEnabled(selectedFiles.size() > 0 &&
                !hasDownloadingItem(selectedFiles));
        deleteButton.setEnabled(selectedFiles.size() > 0);
        titleText.setText(String.format(getString(R.string.common_select_counts), selectedFiles.size()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fileLoader != null) {
            // Unregistering while paused means load results reach the activity only when it is in
            // the foreground.
            fileLoader.removeListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fileLoader != null) {
            fileLoader.addListener(this);
        }
        // The flag is cleared before reloading, so a single pending request gives exactly one
        // reload.
        if (needReload) {
            // 需要重新加载时再次加载文件
            needReload = false;
            reloadFiles();
        }
    }

    private void reloadFiles() {
        if (fileLoader != null) {
            // 开启加载本地文件任务
            fileLoader.startLoadTask(getApplication().getApplicationContext(), true);
        }
    }

    /**
     * 退出多选模式
     */
    private void exitSelectMode() {
        // Leaving select mode disables export and delete and resets the adapter's mask to 0
        // through setBottomMode. updateEmptyView runs afterwards because setBottomMode changes the
        // cancel text's label but not its visibility.
        exportButton.setEnabled(false);
        deleteButton.setEnabled(false);
        pendingMode = 0;
        selectAllButton.setSelected(false);
        setBottomMode(true, 0);
        updateEmptyView(fileAdapter.getDataList().size() <= 0);
        //退出多选模式时，内容与title自动对齐
        stickyTopLayout.setHideTopManual(false);
    }

    /**
     * 进入多选模式
     */
    private void enterSelectMode() {
        // Entering select mode starts with export, delete and share disabled; they are enabled
        // only by later selection changes.
        exportButton.setEnabled(false);
        deleteButton.setEnabled(false);
        pendingMode = 17;
        setBottomMode(false, 17);
        //多选模式时，应该始终保持状态
        stickyTopLayout.setHideTopManual(true);
    }

    private void setBottomMode(boolean isNormal, int itemTypeMask) {
        // In normal mode the back button shows and the bottom bar slides down and hides. In select
        // mode the back button is removed and the bar slides up into view. Share is disabled in
        // both cases.
        backButton.setVisibility(isNormal ? View.VISIBLE : View.GONE);
        cancelText.setText(isNormal ? R.string.local_title_select : R.string.common_cancel);
        titleText.setText(isNormal ? R.string.local_my_name : R.string.common_please_select);
        shareButton.setEnabled(false);
        int anim = isNormal ? R.anim.anim_bottom_down_translate : R.anim.anim_bottom_up_translate;
        Animation animation = AnimationUtils.loadAnimation(this, anim);
        bottomLayout.startAnimation(animation);
        bottomLayout.setVisibility(isNormal ? View.GONE : View.VISIBLE);
        // The adapter's selection mode and item type mask are always set together with the layout
        // switch.
        fileAdapter.setSelectionMode(!isNormal);
        fileAdapter.setItemTypeMask(itemTypeMask);
    }

    private void shareSelectedFiles() {
        // buildShareUris shows a toast and returns null when the selection holds an item of type
        // 16.
        ArrayList<Uri> uris = buildShareUris(fileAdapter.getSelectedItems());
        FileProviderHelper.shareFiles(this, uris);
    }

    private void updateEmptyView(boolean isEmpty) {
        // Export and delete are disabled only for an empty list; a non-empty list leaves them as
        // they were.
        emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        cancelText.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            exportButton.setEnabled(false);
            deleteButton.setEnabled(false);
        }
    }

    protected void checkStoragePermission() {
        // The PERMISSION_FILE_STORAGE preference defaults to true, so when nothing is stored yet
        // the export goes straight to the confirmation dialog.
        boolean firstRequest = PreferenceHelper.getInstance(this).getBoolean(
                "PERMISSION_FILE_STORAGE", true);
        if (firstRequest) {
            pendingAction = 16;
            performBatchAction(16);
        } else {
            PermissionCheckDialog permDialog = PermissionCheckDialog.newInstance(
                    getString(R.string.permit_local_storage),
                    getString(R.string.permit_storage_file_des),
                            R.mipmap.manage_storage_l,
                    "PERMISSION_FILE_STORAGE");
            // When the dialog reports true, the whole check runs again and reads the preference
            // once more; false ends the attempt.
            permDialog.setResultListener(fit -> onStoragePermissionResult(fit));
            permDialog.show(getSupportFragmentManager(), "FilePermissionDialog");
        }
    }

    /**
     * 点击删除、导出
     */
    private void performBatchAction(int actionRes) {
        int selectedNum = fileAdapter.getSelectedItems().size();
        // With nothing selected, only a toast is shown and no dialog opens.
        if (selectedNum == 0) {
            baseUiProxy.toast(R.string.local_select_empty);
            return;
        }
        // The dialog title says delete for 17 and export for any other action value.
        SelectModeDialog dialog = new SelectModeDialog(getString(actionRes == 17
                ? R.string.common_delete : R.string.local_export));
        dialog.setDeleteListener(new SelectModeDialog.OnDeleteListener() {
            @Override
            public void onDelete() {
                if (pendingAction == 16){
                    //导出动作
                    baseUiProxy.showProgressDialog(R.string.local_exporting);
                }
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        if (pendingAction == 16) {
                            //导出动作时延时300ms
                            try {
                                // Only an export waits 300 ms first; if interrupted, the wait is
                                // cut short and the export still runs.
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // The adapter applies the pending action to its selected items on the
                        // worker thread; all view work is then posted back to the UI thread.
                        fileAdapter.actOnSelected(pendingAction);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The list is redrawn before leaving select mode, so the empty
                                // view check in exitSelectMode sees the list after the action.
                                fileAdapter.notifyDataSetChanged();
                                exitSelectMode();
                                if (pendingAction == 16){
                                    baseUiProxy.dismissProgressDialog();
                                    baseUiProxy.toast(R.string.local_export_finish);
                                } else if (pendingAction == 17) {
                                    baseUiProxy.toast(R.string.local_delete_finish);
                                }
                            }
                        });
                    }
                }.start();
            }
        });
        dialog.show(getSupportFragmentManager(), "deleteDialogFragment");
    }

    private ArrayList<Uri> buildShareUris(List<FileDataInfo> fileDataInfos) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (FileDataInfo fileDataInfo : fileDataInfos) {
            // A first pass rejects the whole share if any item has type 16, so no URIs are built
            // for a mixed selection.
            if (fileDataInfo.getItemType() == 16) {
                baseUiProxy.toast(R.string.local_only_photo_share_support);
                return null;
            }
        }

        for (FileDataInfo fileDataInfo : fileDataInfos) {
            // URIs are added in selection order, one per file path; an empty selection gives an
            // empty list.
            uris.add(FileProviderHelper.getUriForFile(this,
                    fileDataInfo.getStrFilePath()));
        }

        return uris;
    }

    private boolean hasDownloadingItem(List<FileDataInfo> selectedItems) {
        for (FileDataInfo item : selectedItems) {
            // True as soon as any item has type 17; an empty list gives false.
            if (item.getItemType() == 17) {
                return true;
            }
        }
        return false;
    }

    private boolean hasNonShareableItem(List<FileDataInfo> selectedFiles) {
        for (FileDataInfo fileDataInfo : selectedFiles) {
            // Type 16 or 17 makes the list non-shareable; an empty list gives false.
            if (fileDataInfo.getItemType() == 16
                || fileDataInfo.getItemType() == 17)
                return true;
        }
        return false;
    }

    private void onStoragePermissionResult(boolean fit) {
        if (fit) {
            checkStoragePermission();
        }
    }

    private final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadState(int id, @Nullable String stateCode, int downloadType) {
            super.onDownloadState(id, stateCode, downloadType);
            // Only events with download type 7 are handled; all others are ignored apart from the
            // superclass call.
            if (downloadType == 7) {
                // State codes 9, 3 and 4 reload the list. A null code falls into this branch but
                // matches none of 1, 11 or 12, so no item changes.
                if (!"9".equals(stateCode) && !"3".equals(stateCode) && !"4".equals(stateCode)) {
                    if ("1".equals(stateCode) || "11".equals(stateCode) || "12".equals(stateCode)) {
                        // 状态更换显示暂停按钮或者下载按钮
                        List<FileDataInfo> finalList = fileAdapter.getDataList();
                        int finalI;
                        // Code 11 stores download state 1, while 1 and 12 store 0. Only the first
                        // item whose download index matches the id is updated and refreshed.
                        int downloadState = "11".equals(stateCode) ? 1 : 0;
                        for (finalI = 0; finalI < finalList.size(); finalI++) {
                            FileDataInfo fileDataInfo = finalList.get(finalI);
                            if (fileDataInfo.getDownloadIndex() == id) {
                                fileDataInfo.setDownloadState(downloadState);
                                listDecorator.updateItem(finalI);
                                break;
                            }
                        }
                    }
                } else if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // 刷新本地列表
                    reloadFiles();
                } else {
                    // 界面不可见时，待恢复后再刷新
                    needReload = true;
                }
                // A state description toast is shown for every code except 9 and 2, including a
                // null code; lookup failures are only printed.
                if (!"9".equals(stateCode) && !"2".equals(stateCode)) {
                    try {
                        String stateDes = LocalFileComponentAbilityIndex.getDownloadStateDes(LocalFileActivity.this,
                                stateCode);
                        baseUiProxy.toast(stateDes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onDownloadProgress(int id, float progress, float speed, int downloadType) {
            super.onDownloadProgress(id, progress, speed, downloadType);
            // 列表计算布局时不更新
            if (recyclerView != null && recyclerView.isComputingLayout()) {
                return;
            }
            List<FileDataInfo> fileDataInfos = fileAdapter.getDataList();
            for (int index = 0; index<fileDataInfos.size(); index++) {
                FileDataInfo fileDataInfo = fileDataInfos.get(index);
                if (fileDataInfo.getDownloadIndex() == id) {
                    // Any progress event resets the item's download state to 0. A value of -1 for
                    // progress or speed keeps the stored value; for example, progress 0.4 with
                    // speed -1 updates only the progress.
                    fileDataInfo.setDownloadState(0);
                    if (progress!=-1) {
                        fileDataInfo.setProgress(progress);
                    }
                    if (speed!=-1) {
                        fileDataInfo.setSpeed(speed);
                    }
                    listDecorator.updateItem(index);
                    break;
                }
            }
        }
    };
}
