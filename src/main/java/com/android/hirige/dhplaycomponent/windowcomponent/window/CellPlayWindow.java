/*
 * A FrameLayout cell for one video window. It stacks a CellSurfaceView, which carries the video,
 * under overlay controls: the open, replay and refresh-with-help buttons, a progress view, a
 * background image, a snapshot image, short-lived direction and zoom feedback images, and keyed
 * custom views. The constructor only builds these views and adds the snapshot view.
 * initCellPlayWindow must run once to add the rest, and later calls only reset their layout and
 * visibility. Clicks and surface callbacks go to the parent CellWindow. bShowImageFlag is shared
 * between the gesture handlers and delayed Handler tasks so that one feedback image shows at a
 * time, and onMeasure sizes the snapshot to the stream's aspect ratio.
 */
package com.android.hirige.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.android.hirige.dhplaycomponent.R;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ResourceType;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ZoomType;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IMessage;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IResource;
import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView;
import com.android.hirige.dhplaycomponent.windowcomponent.utils.ScreenshotManager;
import com.dalvotra.huadesign.button.HDButton;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;

import utils.ScreenUtils;
import logging.Logger2;

import java.util.HashMap;
import java.util.Map;

/**
 * Z-order matters throughout: each show method calls bringToFront on its overlay and then
 * checkCustomViewForeground, so that a custom view asking to stay in front remains above the
 * overlay just raised.
 */
public class CellPlayWindow extends FrameLayout {

    private IResource mResource;
    private IMessage mMessage;
    /**
     * False until the first initCellPlayWindow call. That call adds the children, and later calls
     * take the relayout-only branch so no child is added a second time.
     */
    private boolean mInitFlag = false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * this view; the delayed hide tasks therefore run on that thread.
     */
    final Handler handler = new Handler();
    private final ImageView mOutImage;
    private final ImageView mInImage;
    private final ImageView mLeftImage;
    private final ImageView mLeftUpImage;
    private final ImageView mLeftDownImage;

    private final ImageView mRightImage;
    private final ImageView mRightUpImage;
    private final ImageView mRightDownImage;

    private final ImageView mUpImage;
    private final ImageView mDownImage;

    private final CellWindow mParent;


    private final CellSurfaceView mCellSurfaceView;
    private View mProgressBar;
    private final LinearLayout mReflashView;
    private final ImageView ivRefresh;
    private final HDButton btHelp;
    private final ImageView mReplayView;
    private final ImageView mOpenView;
    private ImageView mWindowImage;
    private final ImageView mSnapshotView;
    private String mCameraInfo;

    /**
     * Delay in milliseconds before a direction or zoom feedback image is hidden again and
     * bShowImageFlag is cleared.
     */
    private int mImageShowTime = 500;
    /**
     * The custom view most recently passed to addCustomView; only this one is checked by
     * checkCustomViewForeground, not every view in the map.
     */
    private CustomBaseView mCustomView;
    /**
     * Custom views by caller-chosen key; adding under an existing key replaces the entry.
     */
    private Map<String, CustomBaseView> mCustomViewMap = new HashMap<>();
    /**
     * Written in measureChildWithMargins during each measure pass and read by onMeasure to size
     * the snapshot view.
     */
    private int mParentWidth;
    private int mParentHeight;

    public LCOpenSDK_PlayWindow getLCPlayWindow(){
        return mCellSurfaceView.getLCPlayWindow();
    }
    /**
     * parent must be non-null because getEventHandle is called on it at once. Of the views built
     * here only the snapshot view is attached now; everything else waits for initCellPlayWindow.
     */
    public CellPlayWindow(Context context, IResource res, CellWindow parent, int index) {
        super(context);
        mResource = res;
        mParent = parent;
        mMessage = parent.getEventHandle();
        mOutImage = new ImageView(getContext());
        mInImage = new ImageView(getContext());

        mLeftImage = new ImageView(getContext());

        mLeftUpImage = new ImageView(getContext());

        mLeftDownImage = new ImageView(getContext());

        mRightImage = new ImageView(getContext());

        mRightUpImage = new ImageView(getContext());

        mRightDownImage = new ImageView(getContext());

        mUpImage = new ImageView(getContext());

        mDownImage = new ImageView(getContext());

        mWindowImage = new ImageView(getContext());


        mReflashView = new LinearLayout(getContext());
        mReflashView.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParames = null;

        ivRefresh = new ImageView(getContext());
        layoutParames = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParames.gravity = Gravity.CENTER_HORIZONTAL;

        // The refresh image and the help button share one vertical LinearLayout, so showRefreshBtn
        // and hideRefreshBtn move them together; the help button stays GONE until showHelpBtn.
        mReflashView.addView(ivRefresh,layoutParames);

        btHelp = new HDButton(getContext());
        btHelp.setPadding(dp2px(12), 0, dp2px(12), 0);
        btHelp.setTextStr(getContext().getString(R.string.setting_help));
        btHelp.setVisibility(GONE);
        layoutParames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,dp2px(24));
        layoutParames.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParames.setMargins(0, dp2px(10), 0, 0);

        mReflashView.addView(btHelp,layoutParames);

        ivRefresh.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onControlClick(ControlType.Control_Reflash);
            }
        });
        btHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onHelpClick();
            }
        });
        mReplayView = new ImageView(getContext());
        mReplayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onControlClick(ControlType.Control_Replay);
            }
        });

        mOpenView = new ImageView(getContext());
        mOpenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onControlClick(ControlType.Control_Open);
            }
        });

        mCellSurfaceView = new CellSurfaceView(getContext(), this, index);
        // A progress view from the resource is used if it supplies one, otherwise a default
        // ProgressBar is created.
        mProgressBar = mResource.getProgressView();
        if (mProgressBar == null) {
            mProgressBar = new ProgressBar(getContext());
        }

        mSnapshotView = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // Added first, so until something raises it the snapshot view sits below every child added
        // later; showWaitProgress brings it forward.
        addView(mSnapshotView, params);
        mSnapshotView.setVisibility(GONE);
    }

    public void setFormat(int type) {
        if (mCellSurfaceView != null) {
            mCellSurfaceView.setFormat(type);
        }
    }

    public IResource getCusResource() {
        return mResource;
    }

    public ImageView getOpenView() {
        return mOpenView;
    }

    public ImageView getReplayView() {
        return mReplayView;
    }

    public View getRefrshView() {
        return mReflashView;
    }

    public View getProgressBar() {
        return mProgressBar;
    }


    /**
     * Each addCloud* method attaches one feedback image as a hidden child with its own gravity and
     * asks the resource to fill it with a numeric code. The same code is passed again by onFling,
     * onZoom or their show methods when the image is displayed, so the two values must stay
     * paired.
     */
    public void addCloudLeftImage() {
        LayoutParams params;
        params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        mLeftImage.setLayoutParams(params);
        mLeftImage.setVisibility(View.GONE);
        mResource.setControlImage(9, mLeftImage);
        addView(mLeftImage);
    }

    public void addCloudLeftDownImage() {
        LayoutParams params;
        params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.BOTTOM;
        mLeftDownImage.setLayoutParams(params);
        mLeftDownImage.setVisibility(View.GONE);
        mResource.setControlImage(11, mLeftDownImage);
        addView(mLeftDownImage);
    }

    public void addCloudLeftUpImage() {
        LayoutParams params;
        params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.TOP;
        mLeftUpImage.setLayoutParams(params);
        mLeftUpImage.setVisibility(View.GONE);
        mResource.setControlImage(10, mLeftUpImage);
        addView(mLeftUpImage);
    }

    public void addCloudRightImage() {
        LayoutParams params;
        params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        mRightImage.setLayoutParams(params);
        mRightImage.setVisibility(View.GONE);
        mResource.setControlImage(12, mRightImage);
        addView(mRightImage);
    }

    public void addCloudRightDownImage() {
        LayoutParams params;
        params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        mRightDownImage.setLayoutParams(params);
        mRightDownImage.setVisibility(View.GONE);
        mResource.setControlImage(14, mRightDownImage);
        addView(mRightDownImage);
    }

    public void addCloudRightUpImage() {
        LayoutParams params;
        params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.TOP;
        mRightUpImage.setLayoutParams(params);
        mRightUpImage.setVisibility(View.GONE);
        mResource.setControlImage(13, mRightUpImage);
        addView(mRightUpImage);
    }

    public void addCloudUpImage() {
        LayoutParams params;
        params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        mUpImage.setLayoutParams(params);
        mUpImage.setVisibility(View.GONE);
        mResource.setControlImage(15, mUpImage);
        addView(mUpImage);
    }

    public void addCloudDownImage() {
        LayoutParams params;
        params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mDownImage.setLayoutParams(params);
        mDownImage.setVisibility(View.GONE);
        mResource.setControlImage(16, mDownImage);
        addView(mDownImage);
    }

    /**
     * The zoom images fill the cell rather than being pinned to an edge like the direction images.
     */
    public void addCloudInImage() {
        LayoutParams params;
        params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mInImage.setLayoutParams(params);
        mInImage.setVisibility(View.GONE);
        mResource.setControlImage(7, mInImage);
        addView(mInImage);
    }

    public void addCloudOutImage() {
        LayoutParams params;
        params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mOutImage.setLayoutParams(params);
        mOutImage.setVisibility(View.GONE);
        mResource.setControlImage(8, mOutImage);
        addView(mOutImage);
    }

    /**
     * The surface is made visible and focused. Only below API 19 are the refresh, open, progress
     * and replay controls raised again over it; on newer releases the existing child order is
     * kept.
     */
    protected void showFocus() {

        mCellSurfaceView.setVisibility(View.VISIBLE);
        mCellSurfaceView.showCellWindow();
        mCellSurfaceView.showFocus();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mReflashView.bringToFront();
            mOpenView.bringToFront();
            mProgressBar.bringToFront();
            mReplayView.bringToFront();
            checkCustomViewForeground();
        }
    }

    protected void showCellWindow() {
        mCellSurfaceView.setVisibility(View.VISIBLE);
        mCellSurfaceView.showCellWindow();
    }

    protected void hidPlayWindow() {
        mCellSurfaceView.setVisibility(View.GONE);
        mCellSurfaceView.hidePlayWindow();
    }

    protected void lostFocus() {
        mCellSurfaceView.lostFocus();
    }

    /**
     * On the first call, children are added in the order surface, progress, open, replay, refresh,
     * window image, then the cloud images, so each lies above the ones before it. Later calls skip
     * every addView, because adding a view that already has a parent throws IllegalStateException.
     * The open button starts visible and the other controls start hidden.
     */
    public void initCellPlayWindow() {
        if (!mInitFlag) {
            mInitFlag = true;
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            mCellSurfaceView.setLayoutParams(params);
            mCellSurfaceView.setVisibility(View.GONE);

            mOpenView.setScaleType(ScaleType.CENTER_INSIDE);
            // Before this view is laid out getWidth and getHeight return 0, so a scaling in (0, 1]
            // then gives a 0×0 open image until restOpenImageView runs again with real sizes.
            restOpenImageView(getWidth(),getHeight());
            mOpenView.setVisibility(View.VISIBLE);
            mResource.setControlImage(2, mOpenView);

            params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // One LayoutParams object is shared by the refresh layout, the replay view and the
            // progress view here, so a change to it reaches all three.
            mReflashView.setLayoutParams(params);
            mReflashView.setVisibility(View.GONE);
            mResource.setControlImage(1, ivRefresh);

            mReplayView.setLayoutParams(params);
            mReplayView.setVisibility(View.GONE);
            mResource.setControlImage(3, mReplayView);

            mProgressBar.setVisibility(View.GONE);
            mProgressBar.setLayoutParams(params);

            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            mWindowImage.setLayoutParams(params);
            mWindowImage.setScaleType(ScaleType.FIT_XY);
            // The resource gets the window image here and, further down, this cell itself.
            mResource.setPlayWinBackground(mWindowImage);
            mWindowImage.setVisibility(View.GONE);

            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;

            addView(mCellSurfaceView, params);
            addView(mProgressBar);
            addView(mOpenView);
            addView(mReplayView);
            addView(mReflashView);
            addView(mWindowImage);


            mResource.setPlayWinBackground(CellPlayWindow.this);

            initCloudControl();
            mOpenView.bringToFront();
            checkCustomViewForeground();

            // Ends the first setup with the surface stopped, so a new cell shows its open button
            // rather than video.
            mCellSurfaceView.stopVideo();
        } else {
            // Relayout-only path: the resource is not asked for control images again, so a
            // resource swapped in through reInit only affects the open image scaling here.
            LayoutParams params;
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            mCellSurfaceView.setLayoutParams(params);

            mOpenView.setScaleType(ScaleType.CENTER_INSIDE);
            restOpenImageView(getWidth(),getHeight());
            mOpenView.setVisibility(View.VISIBLE);

            params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            mReflashView.setLayoutParams(params);
            mReflashView.setVisibility(View.GONE);

            mReplayView.setLayoutParams(params);
            mReplayView.setVisibility(View.GONE);

            mProgressBar.setVisibility(View.GONE);
            mProgressBar.setLayoutParams(params);

            mOpenView.bringToFront();
            checkCustomViewForeground();
        }

        // Insets every child by one pixel on each side of the cell.
        setPadding(1, 1, 1, 1);
    }

    /**
     * Runs only from the first initCellPlayWindow pass; a second call would try to add the same
     * image views again.
     */
    public void initCloudControl() {
        addCloudLeftImage();
        addCloudDownImage();
        addCloudInImage();
        addCloudLeftDownImage();
        addCloudLeftUpImage();
        addCloudRightImage();
        addCloudRightUpImage();
        addCloudRightDownImage();
        addCloudUpImage();
        addCloudOutImage();
    }

    /**
     * One sixth of the shorter side, using integer division: a 600×400 cell gives 400 / 6 = 66.
     */
    public int getImageSize() {
        if (getHeight() > getWidth()) {
            return (getWidth() / 6);
        }
        return (getHeight() / 6);
    }

    /**
     * Button clicks are not handled here; the parent CellWindow decides what each ControlType
     * does.
     */
    public void onControlClick(ControlType t) {
        mParent.onControlClick(t);
    }

    public void onHelpClick() {
        mParent.onHelpClick();
    }


    public void hideReplayBtn() {
        mReplayView.setVisibility(View.GONE);
    }

    public void showReplayBtn() {
        mReplayView.setVisibility(View.VISIBLE);
        mReplayView.bringToFront();
        checkCustomViewForeground();
    }

    /**
     * The help button is hidden too, so it stays hidden the next time the refresh layout is shown,
     * until showHelpBtn is called again.
     */
    public void hideRefreshBtn() {
        btHelp.setVisibility(GONE);
        mReflashView.setVisibility(View.GONE);
    }

    public void showRefreshBtn() {
        mReflashView.setVisibility(View.VISIBLE);
        mReflashView.bringToFront();
        checkCustomViewForeground();
    }

    /**
     * INVISIBLE rather than GONE, so the open button keeps its layout space while hidden.
     */
    public void hideOpenBtn() {
        mOpenView.setVisibility(View.INVISIBLE);
    }

    public void showOpenBtn() {
        mOpenView.setVisibility(View.VISIBLE);
        mOpenView.bringToFront();
        checkCustomViewForeground();
    }

    /**
     * Through hideWaitProgress this also hides the window image and the snapshot, not only the
     * buttons.
     */
    public void hideAllBtn() {
        hideReplayBtn();
        hideRefreshBtn();
        hideWaitProgress();
        hideOpenBtn();
    }

    public void hideWaitProgress() {
        mProgressBar.setVisibility(View.GONE);
        mWindowImage.setVisibility(View.GONE);
        mSnapshotView.setVisibility(View.GONE);
    }

    /**
     * Raised in order window image, snapshot, progress, so the progress view ends on top of the
     * snapshot, which is on top of the background image.
     */
    public void showWaitProgress() {
        mWindowImage.setVisibility(View.VISIBLE);
        mWindowImage.bringToFront();
        mSnapshotView.setVisibility(View.VISIBLE);
        mSnapshotView.bringToFront();
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.bringToFront();
        checkCustomViewForeground();
    }

    /**
     * The snapshot is fetched asynchronously with mCameraInfo as the key. A null bitmap leaves the
     * previous image in place, and the snapshot is only visible while showWaitProgress is in
     * effect.
     */
    public void playVideo() {
        hideOpenBtn();
        hideHelpBtn();
        mCellSurfaceView.setVisibility(View.VISIBLE);
        mCellSurfaceView.playVideo();
        if (mCameraInfo != null) {
            ScreenshotManager.getInstance().getScreenshotBitmap(mCameraInfo,
                                                                new ScreenshotManager.IScreenshotCallback() {
                        @Override
                        public void onGetBitmap(Bitmap bitmap) {
                            if (bitmap != null) {
                                mSnapshotView.setImageBitmap(bitmap);
                            }
                        }
                    });
        }
    }

    public void setHasCamera(boolean has) {
        mCellSurfaceView.setHasCamera(has);
    }

    /**
     * Only the window image is hidden here; the snapshot and progress view keep their current
     * visibility.
     */
    public void stopVideo() {
        mCellSurfaceView.stopVideo();
        mWindowImage.setVisibility(View.GONE);
    }

    public void onSurfaceCreated(SurfaceHolder holder) {
        mParent.onSurfaceCreated(holder);
    }

    public void onSurfaceChanged(SurfaceHolder holder, int format,
                                 int width) {
        mParent.onSurfaceChanged(holder, format, width);
    }

    /**
     * If the cell was already initialised, the relayout-only branch runs and the new resource's
     * control images are not applied; before the first init, the full setup runs with the new
     * resource.
     */
    public void reInit(IResource resource, IMessage eve) {
        mResource = resource;
        mMessage = eve;
        initCellPlayWindow();
    }

    /**
     * Only a visible custom view under this key is rescaled; a hidden view or an unknown key is
     * skipped silently.
     */
    public void resetCustomVieLayout(String key, float scaleW, float scaleH){
        if (mParent != null) {
            CustomBaseView customView = mCustomViewMap.get(key);
            if (customView != null && (customView.getVisibility() == VISIBLE)) {
                customView.doScaleChildView(scaleW, scaleH);
            }
        }
    }

    /**
     * Same rule as the keyed overload, applied to every visible custom view in the map.
     */
    public void resetCustomVieLayout(float scaleW, float scaleH){
        if (mParent != null) {
            for (Map.Entry<String, CustomBaseView> entry: mCustomViewMap.entrySet()){
                CustomBaseView customView = entry.getValue();
                if (customView != null && (customView.getVisibility() == VISIBLE)){
                    customView.doScaleChildView(scaleW, scaleH);
                }
            }
        }
    }

    public void onSurfaceDestroyed(SurfaceHolder holder) {
        mParent.onSurfaceDestroyed(holder);
    }

    /**
     * While a feedback image is on screen, further flings are ignored. The flag is set before the
     * switch and is cleared by the delayed task in showImage.
     */
    public void onFling(Direction direction) {
        if (bShowImageFlag) {
            return;
        }
        bShowImageFlag = true;
        switch (direction) {
            case Up:
                showImage(15, mUpImage);
                break;
            case Down:
                showImage(16, mDownImage);
                break;
            case Left:
                showImage(9, mLeftImage);
                break;
            case Right:
                showImage(12, mRightImage);
                break;
            case Left_up:
                showImage(10, mLeftUpImage);
                break;
            case Left_down:
                showImage(11, mLeftDownImage);
                break;
            case Right_up:
                showImage(13, mRightUpImage);
                break;
            case Right_down:
                showImage(14, mRightDownImage);
                break;
            default:
                break;
        }
    }

    /**
     * Set by onFling and onZoom, cleared by the delayed hide task after mImageShowTime. The show
     * methods themselves only clear it, so calling them directly does not block gestures.
     */
    boolean bShowImageFlag = false;

    /**
     * Any direction image still showing is hidden first, so only one arrow is shown at a time. The
     * chosen image is filled, raised, and hidden again 500 ms later by a task on handler.
     */
    public void showImage(@ResourceType final int resourceType, final ImageView ImageView) {
        hideAllCloudImage();
        mResource.setControlImage(resourceType, ImageView);
        ImageView.setVisibility(View.VISIBLE);
        ImageView.bringToFront();
        checkCustomViewForeground();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView.setVisibility(View.GONE);
                bShowImageFlag = false;
            }
        }, mImageShowTime);
    }

    public void onZoom(ZoomType type) {
        if (bShowImageFlag) {
            return;
        }
        bShowImageFlag = true;
        if (type == ZoomType.ZOOM_IN) {
            showCloudInImage();
        } else if (type == ZoomType.ZOOM_OUT) {
            showCloudOutImage();
        }
    }

    /**
     * Unlike showImage, this does not hide other feedback images first, and hideAllCloudImage
     * never touches the zoom images.
     */
    public void showCloudInImage() {
        mResource.setControlImage(7, mInImage);
        mInImage.setVisibility(View.VISIBLE);
        mInImage.bringToFront();
        checkCustomViewForeground();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInImage.setVisibility(View.GONE);
                bShowImageFlag = false;
            }
        }, mImageShowTime);
    }

    public void showCloudOutImage() {
        mResource.setControlImage(8, mOutImage);
        mOutImage.setVisibility(View.VISIBLE);
        mOutImage.bringToFront();
        checkCustomViewForeground();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mOutImage.setVisibility(View.GONE);
                bShowImageFlag = false;
            }
        }, mImageShowTime);
    }

    /**
     * Raises only mCustomView, and only when it reports forceForeground; other custom views in the
     * map keep their z-order.
     */
    private void checkCustomViewForeground() {
        if (mCustomView != null && mCustomView.forceForeground()) {
            mCustomView.bringToFront();
        }
    }

    /**
     * Covers the eight direction images only; the zoom in and zoom out images are left alone.
     */
    public void hideAllCloudImage() {
        if (mLeftImage.getVisibility() == View.VISIBLE) {
            mLeftImage.setVisibility(View.GONE);
        }
        if (mLeftDownImage.getVisibility() == View.VISIBLE) {
            mLeftDownImage.setVisibility(View.GONE);
        }
        if (mLeftUpImage.getVisibility() == View.VISIBLE) {
            mLeftUpImage.setVisibility(View.GONE);
        }
        if (mRightImage.getVisibility() == View.VISIBLE) {
            mRightImage.setVisibility(View.GONE);
        }
        if (mRightDownImage.getVisibility() == View.VISIBLE) {
            mRightDownImage.setVisibility(View.GONE);
        }
        if (mRightUpImage.getVisibility() == View.VISIBLE) {
            mRightUpImage.setVisibility(View.GONE);
        }
        if (mUpImage.getVisibility() == View.VISIBLE) {
            mUpImage.setVisibility(View.GONE);
        }
        if (mDownImage.getVisibility() == View.VISIBLE) {
            mDownImage.setVisibility(View.GONE);
        }
    }

    /**
     *添加自定义view
     * @param v view对象
     * @param key 标记
     */
    public void addCustomView(CustomBaseView v, String key) {
        // An existing view under the same key is detached first and its map entry is overwritten.
        // The new view is added last, so it starts above all current children and becomes the one
        // checkCustomViewForeground raises.
        if (mCustomViewMap.containsKey(key)) {
            removeView(mCustomViewMap.get(key));
        }
        mCustomView = v;
        if (mCustomView != null) {
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            mCustomView.setLayoutParams(params);
            mCustomViewMap.put(key, mCustomView);
            addView(mCustomView);
        }
    }

    /**
     * 显示自定义view
     * @param key 标记
     */
    public void showCustomView(String key) {
        CustomBaseView view = mCustomViewMap.get(key);
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示所有自定义view
     */
    public void showAllCustomViews() {
        for (Map.Entry<String, CustomBaseView> entry :  mCustomViewMap.entrySet()) {
            CustomBaseView view = entry.getValue();
            if (view != null) {
                view.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 隐藏自定义view
     * @param key 标记
     */
    public void hideCustomView(String key) {
        CustomBaseView view = mCustomViewMap.get(key);
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    /**
     * 隐藏所有自定义view
     */
    public void hideAllCustomViews() {
        for (Map.Entry<String, CustomBaseView> entry :  mCustomViewMap.entrySet()) {
            CustomBaseView view = entry.getValue();
            if (view != null) {
                view.setVisibility(GONE);
            }
        }
    }

    /**
     * 通过标记移除自定义view
     * @param key 标记
     */
    public void removeCustomView(String key) {
        // mCustomView is cleared only when it is this same instance, so the foreground check stops
        // referring to a detached view.
        CustomBaseView view = mCustomViewMap.remove(key);
        if (view != null) {
            if (view.equals(mCustomView)) {
                mCustomView = null;
            }
            removeView(view);
            Logger2.log("118557","removeCustomView = " + view.hashCode() + "  " + key);
        }
    }

    /**
     * 移除所有自定义view
     */
    public void removeAllCustomViews() {
        // Views are detached as they are read from the map, and the map is cleared only after the
        // loop ends, so the map is not changed during iteration.
        for (Map.Entry<String, CustomBaseView> entry :  mCustomViewMap.entrySet()) {
            CustomBaseView view = entry.getValue();
            if (view != null) {
                removeView(view);
                view.setVisibility(GONE);
            }
        }
        mCustomViewMap.clear();
        mCustomView = null;
    }

    /**
     * Keeps at most one custom view, always under the key "default".
     */
    @Deprecated
    public void setCustomView(CustomBaseView v) {
        removeAllCustomViews();
        addCustomView(v, "default");
    }

    public CustomBaseView getCustomView(String tag) {
        return mCustomViewMap.get(tag);
    }

    private int dp2px(int dp) {
        return ScreenUtils.dp2px(dp);
    }

    public void showHelpBtn() {
        btHelp.setVisibility(VISIBLE);
    }

    public void hideHelpBtn() {
        btHelp.setVisibility(GONE);
    }

    /**
     * FrameLayout calls this for each child it measures, passing this view's own measure specs.
     * The recorded sizes therefore reflect the latest measure pass in which at least one child was
     * measured.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec,
                                           int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        mParentWidth = MeasureSpec.getSize(parentWidthMeasureSpec);
        mParentHeight = MeasureSpec.getSize(parentHeightMeasureSpec);
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed);
    }

    /**
     * After the normal pass, and only when stream-ratio matching is on, the snapshot is
     * re-measured to the stream's aspect ratio; its CENTER gravity then centres it with empty
     * bands on two sides. A stream width or height of -1 makes the snapshot fill the whole parent
     * size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mCellSurfaceView.isMatchStreamRatio()) {
            int streamWidth = mCellSurfaceView.getStreamWidth();
            int streamHeight = mCellSurfaceView.getStreamHeight();

            if (streamWidth != -1 && streamHeight != -1) {
                int right = mParentWidth;
                int bottom = mParentHeight;
                float streamRatio = streamWidth * 1.0F / streamHeight;
                float width = right;
                float height = bottom;

                // A 1920×1080 stream in a 1080×1080 cell has ratio 1.78, which exceeds 1.0, so the
                // height becomes (int)(1080 / 1.78) = 607. A 720×1280 stream has ratio 0.5625, so
                // the width becomes (int)(1080 × 0.5625) = 607.
                if (streamRatio > 1.0F * width / height) {
                    // 按宽度对齐
                    int alignedHeight = (int) (width / streamRatio);
                    if (alignedHeight != bottom) {
                        bottom = alignedHeight;
                    }
                } else {
                    // 按高度对齐
                    int alignedWidth = (int) (height * streamRatio);
                    if (right != alignedWidth) {
                        right = alignedWidth;
                    }
                }

                int windowWidthMeasureSpec = MeasureSpec.makeMeasureSpec(right, MeasureSpec.EXACTLY);
                int windowHeightMeasureSpec = MeasureSpec.makeMeasureSpec(bottom, MeasureSpec.EXACTLY);
                mSnapshotView.measure(windowWidthMeasureSpec, windowHeightMeasureSpec);
            } else {
                int windowWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mParentWidth, MeasureSpec.EXACTLY);
                int windowHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mParentHeight, MeasureSpec.EXACTLY);
                mSnapshotView.measure(windowWidthMeasureSpec, windowHeightMeasureSpec);
            }
        }

    }

    /**
     * 设置开屏图的大小
     * @param width 窗口宽度
     * @param height 窗口高度
     */
    public void restOpenImageView(int width,int height) {
        // A scaling in (0, 1] gives a square of side min(scaled width, scaled height): 800×600 at
        // 0.5 gives 400×300, so a 300×300 button. Any other value falls back to WRAP_CONTENT.
        double scaling = mResource.getOpenImageScaling();
        if (scaling > 0 && scaling <= 1) {
            width = (int)(width * scaling);
            height = (int)(height * scaling);
            int size = width > height ? height : width;
            LayoutParams params = new LayoutParams(
                    size,
                    size);
            params.gravity = Gravity.CENTER;
            mOpenView.setLayoutParams(params);
        }else {
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            mOpenView.setLayoutParams(params);
        }
    }


    public void setWindowImage(Bitmap mBitmap) {
        mWindowImage.setImageBitmap(mBitmap);
    }

    public SurfaceView getSurfaceView() {
        return mCellSurfaceView == null ? null : mCellSurfaceView.getSurfaceView();
    }

    public void setStreamSize(int streamWidth, int streamHeight) {
        mCellSurfaceView.setStreamSize(streamWidth, streamHeight);
    }

    /**
     * Stored as the key that playVideo uses to request the snapshot bitmap; null means no snapshot
     * is requested.
     */
    public void setCameraInfo(@NonNull String cameraInfo) {
        mCameraInfo = cameraInfo;
    }
}
