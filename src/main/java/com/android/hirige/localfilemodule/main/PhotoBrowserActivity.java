/*
 * Shows local pictures and recordings one per page and lets the user export, delete or share the
 * current one. The starting file comes either from a single path in the launching intent or from
 * LocalFileLoader, whose result replaces the list and adapter. The field position holds the
 * current page. Page changes, the counter, the delete and export dialogs, and the share action all
 * read or update it. Deleting or newly captured files mark the data as changed, so the activity
 * finishes with result 16 and the caller can refresh.
 */
package com.android.hirige.localfilemodule.main;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.business.entity.FileDataInfo;
import com.android.hirige.localfilemodule.R;
import com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbilityIndex;
import com.android.dalvotra.localfilemodule.main.BaseLocalActivity;
import com.android.hirige.localfilemodule.view.HackyViewPager;
import com.bumptech.glide.Glide;
import com.dalvotra.ui.dialog.PermissionCheckDialog;
import com.dalvotra.ui.dialog.SelectModeDialog;
import com.dalvotra.ui.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.FileProviderHelper;
import util.FileUtils2;
import util.PreferenceHelper;

public class PhotoBrowserActivity extends BaseLocalActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, LocalFileLoader.LoadListener {


    private HackyViewPager viewPager;

    private ImageView backButton;

    private TextView counterView;

    private ImageView exportButton;

    private ImageView deleteButton;

    private ImageView shareButton;

    private List<FileDataInfo> fileList = new ArrayList<>();

    private PhotoPagerAdapter adapter;

    private LocalFileLoader loader;

    //当前文件位置
    private int position;

    /**
     * Set when files were deleted or new captures arrived; decides the result code on exit.
     */
    private boolean dataChanged;

    private String url;
    /**
     * Action code (16 export, 17 delete) stored before a dialog opens and read when the user
     * confirms.
     */
    private int pendingAction;
    private int itemHeight;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_browser_layout);
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.view_pager);
        viewPager.setOffscreenPageLimit(3);
        counterView = findViewById(R.id.tx_browser_counts);
        backButton = findViewById(R.id.btn_browser_back);
        exportButton = findViewById(R.id.btn_export);
        deleteButton = findViewById(R.id.btn_delete);
        shareButton = findViewById(R.id.btn_share);
        // Height used for recording pages, three quarters of the screen width, e.g. 1080 px wide
        // gives 810 px.
        itemHeight = baseUiProxy.getScreenWidth() * 3 / 4;
    }

    @Override
    protected void initData() {
        loadInitialData(true);
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(this);
        backButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void loadSuccess(List<FileDataInfo> list) {
        //销毁界面时，不设置适配器
        if (this.isFinishing()) {
            return;
        }
        fileList.clear();
        fileList.addAll(list);

        // A fresh adapter is built for every result, so the pager rebuilds all pages from the new
        // list.
        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        // An empty list leaves nothing to show, so the browser closes.
        if (fileList.size() == 0) {
            finishBrowser();
        } else {
            // Clamps the requested index. With 5 files, -1 becomes 0 and 7 becomes 4.
            if (position < 0) {
                position = 0;
            }
            if (position >= fileList.size()) {
                position = fileList.size() - 1;
            }
            viewPager.setCurrentItem(position, false);
            updateCounter();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 brings a count of new captures. The list is sorted newest first, so new
        // files land ahead of the current one, and adding the count keeps the same file selected
        // after the reload.
        if (resultCode == 3 && data != null) {
            int newCaptureCounts = data.getIntExtra("Intent_Key_New_Capture_Counts", 0);
            position += newCaptureCounts;
            loadInitialData(false);
            dataChanged = true;
        }
    }

    @Override
    public void onBackPressed() {
        finishBrowser();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_browser_back) {
            finishBrowser();
        } else if (v.getId() == R.id.btn_export) {
            // Export first checks the stored storage permission flag and may ask for it.
            runWithStoragePermission(new Runnable() {
                @Override
                public void run() {
                    exportWithPermission();
                }
            });
        } else if (v.getId() == R.id.btn_delete) {
            // Delete needs a confirmation; the dialog's confirm runs the pending action.
            pendingAction = 17;
            showActionDialog(17);
        } else if (v.getId() == R.id.btn_share) {
            // Shares only the file on the current page.
            FileProviderHelper.shareFiles(this, buildShareUris());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loader != null) {
            // The loader is a singleton holding listeners, so removing this activity stops later
            // results from reaching it.
            loader.removeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the field in step with the pager so the counter and the actions target the visible
        // file.
        this.position = position;
        updateCounter();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    protected void exportWithPermission() {
        // The flag defaults to true when never stored. Only false shows the permission dialog. A
        // grant calls this method again, and the flag is read once more.
        boolean storagePermitted = PreferenceHelper.getInstance(this)
                .getBoolean("PERMISSION_FILE_STORAGE", true);
        if (storagePermitted) {
            pendingAction = 16;
            showActionDialog(16);
        } else {
            PermissionCheckDialog fileReadWritePermissionDialog = PermissionCheckDialog.newInstance(
                    getString(R.string.permit_local_storage),
                    getString(R.string.permit_storage_file_des),
                    R.mipmap.manage_storage_l,
                    "PERMISSION_FILE_STORAGE");
            fileReadWritePermissionDialog.setResultListener(granted -> PhotoBrowserActivity.this.onPermissionResult(granted));
            fileReadWritePermissionDialog.show(getSupportFragmentManager(), "FileExportPermissionDialog");
        }
    }

    private void onPermissionResult(boolean permit) {
        if (permit) {
            exportWithPermission();
        }
    }

    // action 16 exports the file, 17 deletes it
    private void runFileAction(int action, int position) {
        // Reads the entry at the given index at confirm time, so the file acted on is the one
        // shown when the user confirmed.
        File file = new File(fileList.get(position).getStrFilePath());
        if (action == 16) {
            // Pictures export to the photo root and recordings to the video root. The destination
            // is the root string followed directly by the file name.
            String desDir = FileUtils2.PHOTO_ROOT_PATH;
            if (fileList.get(position).getItemType() == 16) {
                desDir = FileUtils2.VIDEO_ROOT_PATH;
            }
            // The callback never reports cancellation, so the copy runs to its end.
            boolean copied = FileUtils2.copyFile(file, new File(desDir + file.getName()), new FileUtils2.CopyCallback() {
                @Override
                public boolean isCancelled() {
                    return false;
                }
            });
            baseUiProxy.toast(copied ? R.string.local_export_finish : R.string.operation_failed);
            //通知相册更新文件
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{desDir + file.getName()}, null, null);
        } else if (action == 17) {
            if (file.exists()) {
                file.delete();
            }

            // For a recording, also removes the file with the same base name and a .jpg extension.
            // That is the image the pager shows for recordings.
            if (fileList.get(position).getItemType() == 16) {
                int sym = fileList.get(position).getStrFilePath().lastIndexOf(".");
                if (sym > 0 && sym < fileList.get(position).getStrFilePath().length()) {
                    String jpgFilePath = fileList.get(position).getStrFilePath().substring(0, sym) + ".jpg";
                    File jpgFile = new File(jpgFilePath);
                    if (jpgFile.exists()) {
                        jpgFile.delete();
                    }
                }
            }
            fileList.remove(position);
            // getItemPosition returns POSITION_NONE, so this redraws every page without the
            // removed entry.
            adapter.notifyDataSetChanged();
            dataChanged = true;
            if (fileList.size() == 0) {
                finishBrowser();
            } else {
                updateCounter();
            }
            baseUiProxy.toast(R.string.local_delete_finish);
        }
    }

    private void showActionDialog(int action) {
        // The same dialog serves both actions; only its title text differs.
        SelectModeDialog deleteDialog = new SelectModeDialog(getString(action == 17
                ? R.string.common_delete : R.string.local_export));
        deleteDialog.setDeleteListener(new SelectModeDialog.OnDeleteListener() {
            @Override
            public void onDelete() {
                runFileAction(pendingAction, position);
            }
        });
        deleteDialog.show(getSupportFragmentManager(), "deleteDialogFragment");
    }

    private void finishBrowser() {
        if (dataChanged) {
            // 16 tells the caller that files changed; otherwise the default result is left in
            // place.
            setResult(16);
            finish();
        } else {
            finish();
        }
    }

    private void loadInitialData(boolean initial) {
        // Only the first load reads the intent. Later reloads keep the position adjusted in
        // onActivityResult.
        if (initial) {
            position = getIntent().getIntExtra("media_first_position", -1);
            url = getIntent().getStringExtra("LocalFile_PhotoBrowser_Url");
        }

        // Without a URL the full list comes from the shared loader. With one, a single entry for
        // that path is shown at once without a background load.
        if (TextUtils.isEmpty(url)) {
            loader = LocalFileLoader.getInstance();
            loader.addListener(this);
            requestFileList();
        } else {
            List<FileDataInfo> fileList = new ArrayList<>();
            FileDataInfo fileInfo = new FileDataInfo();
            fileInfo.setStrFilePath(url);
            fileList.add(fileInfo);
            loadSuccess(fileList);
        }
    }

    private void requestFileList() {
        loader.loadFiles(getApplication().getApplicationContext());
    }

    private void updateCounter() {
        // Shows a 1-based count, e.g. position 0 of 5 shows "1/5". Sharing is hidden for
        // recordings.
        counterView.setText(String.format("%d/%d", position + 1, fileList.size()));
        shareButton.setVisibility(fileList.get(position).getItemType() == 16 ? View.INVISIBLE : View.VISIBLE);
    }

    private ArrayList<Uri> buildShareUris() {
        ArrayList<Uri> list = new ArrayList<>();
        list.add(FileProviderHelper.getFileUri(this, fileList.get(position).getStrFilePath()));
        return list;
    }

    /**
     * 图片适配器
     */
    class PhotoPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        public PhotoPagerAdapter() {
            inflater = LayoutInflater.from(PhotoBrowserActivity.this);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view;
            // Recording pages show the image found by swapping a trailing "dav" for "jpg" in the
            // path, plus a play button. Picture pages use a zoomable PhotoView.
            if (fileList.get(position).getItemType() == 16) {
                view = inflater.inflate(R.layout.item_record_browser_layout, container, false);
                ImageView img = view.findViewById(R.id.img_record);
                ImageView play = view.findViewById(R.id.btn_play_video);
                Glide.with(PhotoBrowserActivity.this)
                        .load(fileList.get(position).getStrFilePath().replaceAll("dav$", "jpg"))
                        .into(img);
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Opens playback for this page's file with request code 32. Any
                            // failure is printed and ignored.
                            LocalFileComponentAbilityIndex.startLocalPlayBackActivityForResult(
                                    PhotoBrowserActivity.this, null, fileList.get(position).getStrFilePath(), 32);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
                // Sets the pager's own height, not only this page's, to itemHeight.
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                layoutParams.height = itemHeight;
                container.setLayoutParams(layoutParams);
            } else {
                PhotoView photoView = new PhotoView(container.getContext());
                view = photoView;
                Glide.with(PhotoBrowserActivity.this).load(fileList.get(position).getStrFilePath()).into(photoView);
                container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            }
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces the pager to recreate pages after notifyDataSetChanged, since deletions shift
            // indexes.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

}
