/*
 * Gives typed access to the vertical PTZ layout, whose root is a RelativeLayout. Either inflate()
 * overload builds the tree and hands it to bind(), which resolves sixteen child views in a fixed
 * order and passes them to the private constructor. The result holds the root plus one final field
 * per child. The fields cannot be reassigned, so a different view tree needs a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotra.dhplayer.extension.R;
import com.dalvotra.dhplayer.extension.ui.widget.RockerView;
import com.dalvotra.ui.widget.StatusImageView;

public final class PlayPreviewVerPtzBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPtzAdd;

  @NonNull
  public final ImageView ivPtzBack;

  /**
   * Typed as StatusImageView rather than ImageView. The view carrying iv_ptz_capture must be that
   * widget, or the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final StatusImageView ivPtzCapture;

  @NonNull
  public final ImageView ivPtzFocus;

  @NonNull
  public final ImageView ivPtzIris;

  @NonNull
  public final ImageView ivPtzLocate;

  @NonNull
  public final StatusImageView ivPtzRecord;

  @NonNull
  public final ImageView ivPtzReduce;

  @NonNull
  public final ImageView ivPtzSitPosition;

  @NonNull
  public final ImageView ivPtzZoom;

  @NonNull
  public final LinearLayout llPtzOperate;

  @NonNull
  public final LinearLayout llyPtzControlOperate;

  @NonNull
  public final FrameLayout llyPtzPresetContainer;

  @NonNull
  public final RelativeLayout rlPtzTitle;

  /**
   * This is the only RockerView child, and bind() resolves it fifteenth. A missing rocker is
   * therefore reported only when the fourteen earlier ids are all found.
   */
  @NonNull
  public final RockerView rockerPtz;

  @NonNull
  public final TextView tvPtzTitle;

  /**
   * Parameter order matches the lookup order in bind(), with the root first. Adjacent parameters
   * of the same type, such as the ImageView run from ivPtzFocus to ivPtzLocate, would still
   * compile if swapped, so order must be kept by hand.
   */
  private PlayPreviewVerPtzBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPtzAdd,
      @NonNull ImageView ivPtzBack, @NonNull StatusImageView ivPtzCapture,
      @NonNull ImageView ivPtzFocus, @NonNull ImageView ivPtzIris, @NonNull ImageView ivPtzLocate,
      @NonNull StatusImageView ivPtzRecord, @NonNull ImageView ivPtzReduce,
      @NonNull ImageView ivPtzSitPosition, @NonNull ImageView ivPtzZoom,
      @NonNull LinearLayout llPtzOperate, @NonNull LinearLayout llyPtzControlOperate,
      @NonNull FrameLayout llyPtzPresetContainer, @NonNull RelativeLayout rlPtzTitle,
      @NonNull RockerView rockerPtz, @NonNull TextView tvPtzTitle) {
    this.rootView = rootView;
    this.ivPtzAdd = ivPtzAdd;
    this.ivPtzBack = ivPtzBack;
    this.ivPtzCapture = ivPtzCapture;
    this.ivPtzFocus = ivPtzFocus;
    this.ivPtzIris = ivPtzIris;
    this.ivPtzLocate = ivPtzLocate;
    this.ivPtzRecord = ivPtzRecord;
    this.ivPtzReduce = ivPtzReduce;
    this.ivPtzSitPosition = ivPtzSitPosition;
    this.ivPtzZoom = ivPtzZoom;
    this.llPtzOperate = llPtzOperate;
    this.llyPtzControlOperate = llyPtzControlOperate;
    this.llyPtzPresetContainer = llyPtzPresetContainer;
    this.rlPtzTitle = rlPtzTitle;
    this.rockerPtz = rockerPtz;
    this.tvPtzTitle = tvPtzTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static PlayPreviewVerPtzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewVerPtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment, when asked for, goes through parent.addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_play_preview_ver_ptz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayPreviewVerPtzBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // findChildViewById searches below the root only. For example, if iv_ptz_focus is absent, the
    // first three lookups succeed and the fourth breaks out with id still set to iv_ptz_focus. The
    // message names that id, and later views are never looked up.
    missingId: {
      id = R.id.iv_ptz_add;
      ImageView ivPtzAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzAdd == null) {
        break missingId;
      }

      id = R.id.iv_ptz_back;
      ImageView ivPtzBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzBack == null) {
        break missingId;
      }

      id = R.id.iv_ptz_capture;
      // findChildViewById is generic, so the cast to StatusImageView happens at this assignment. A
      // plain ImageView with this id fails with ClassCastException, not with the missing-view
      // message.
      StatusImageView ivPtzCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzCapture == null) {
        break missingId;
      }

      id = R.id.iv_ptz_focus;
      ImageView ivPtzFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzFocus == null) {
        break missingId;
      }

      id = R.id.iv_ptz_iris;
      ImageView ivPtzIris = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzIris == null) {
        break missingId;
      }

      id = R.id.iv_ptz_locate;
      ImageView ivPtzLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzLocate == null) {
        break missingId;
      }

      id = R.id.iv_ptz_record;
      StatusImageView ivPtzRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzRecord == null) {
        break missingId;
      }

      id = R.id.iv_ptz_reduce;
      ImageView ivPtzReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzReduce == null) {
        break missingId;
      }

      id = R.id.iv_ptz_sit_position;
      ImageView ivPtzSitPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzSitPosition == null) {
        break missingId;
      }

      id = R.id.iv_ptz_zoom;
      ImageView ivPtzZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzZoom == null) {
        break missingId;
      }

      id = R.id.ll_ptz_operate;
      LinearLayout llPtzOperate = ViewBindings.findChildViewById(rootView, id);
      if (llPtzOperate == null) {
        break missingId;
      }

      id = R.id.lly_ptz_control_operate;
      LinearLayout llyPtzControlOperate = ViewBindings.findChildViewById(rootView, id);
      if (llyPtzControlOperate == null) {
        break missingId;
      }

      id = R.id.lly_ptz_preset_container;
      FrameLayout llyPtzPresetContainer = ViewBindings.findChildViewById(rootView, id);
      if (llyPtzPresetContainer == null) {
        break missingId;
      }

      id = R.id.rl_ptz_title;
      RelativeLayout rlPtzTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPtzTitle == null) {
        break missingId;
      }

      id = R.id.rocker_ptz;
      RockerView rockerPtz = ViewBindings.findChildViewById(rootView, id);
      if (rockerPtz == null) {
        break missingId;
      }

      id = R.id.tv_ptz_title;
      TextView tvPtzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzTitle == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed, so a missing child is reported
      // ahead of a wrong root type.
      return new PlayPreviewVerPtzBinding((RelativeLayout) rootView, ivPtzAdd, ivPtzBack,
          ivPtzCapture, ivPtzFocus, ivPtzIris, ivPtzLocate, ivPtzRecord, ivPtzReduce,
          ivPtzSitPosition, ivPtzZoom, llPtzOperate, llyPtzControlOperate, llyPtzPresetContainer,
          rlPtzTitle, rockerPtz, tvPtzTitle);
    }
    // getResourceName returns the full "package:type/entry" form. It throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
