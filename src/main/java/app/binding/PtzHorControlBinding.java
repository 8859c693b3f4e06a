/*
 * Binds the fragment_ptz_hor layout, rooted at a RelativeLayout, to ten typed child views: eight
 * ImageViews, one LinearLayout and one RockerView. inflate always takes a parent argument, which
 * may be null, and passes the inflated root to bind. bind finds the children by ID in the order
 * the fields are declared. It returns a fully filled binding only when all ten are found;
 * otherwise it throws a NullPointerException naming the first resource that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotra.dhplayer.extension.R;
import com.dalvotra.dhplayer.extension.ui.widget.RockerView;

public final class PtzHorControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the R.id entry of the matching name, for example
   * ivPtzZoom under iv_ptz_zoom.
   */
  @NonNull
  public final ImageView imgHorPtzClose;

  @NonNull
  public final ImageView ivPtzAdd;

  @NonNull
  public final ImageView ivPtzFocus;

  @NonNull
  public final ImageView ivPtzIris;

  @NonNull
  public final ImageView ivPtzLocate;

  @NonNull
  public final ImageView ivPtzReduce;

  @NonNull
  public final ImageView ivPtzSitPosition;

  @NonNull
  public final ImageView ivPtzZoom;

  @NonNull
  public final LinearLayout llyPtzControlOperate;

  @NonNull
  public final RockerView rockerPtz;

  private PtzHorControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHorPtzClose, @NonNull ImageView ivPtzAdd,
      @NonNull ImageView ivPtzFocus, @NonNull ImageView ivPtzIris,
      @NonNull ImageView ivPtzLocate, @NonNull ImageView ivPtzReduce,
      @NonNull ImageView ivPtzSitPosition, @NonNull ImageView ivPtzZoom,
      @NonNull LinearLayout llyPtzControlOperate, @NonNull RockerView rockerPtz) {
    this.rootView = rootView;
    this.imgHorPtzClose = imgHorPtzClose;
    this.ivPtzAdd = ivPtzAdd;
    this.ivPtzFocus = ivPtzFocus;
    this.ivPtzIris = ivPtzIris;
    this.ivPtzLocate = ivPtzLocate;
    this.ivPtzReduce = ivPtzReduce;
    this.ivPtzSitPosition = ivPtzSitPosition;
    this.ivPtzZoom = ivPtzZoom;
    this.llyPtzControlOperate = llyPtzControlOperate;
    this.rockerPtz = rockerPtz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzHorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the inflater has no container to build layout params for, so the root
    // gets params only once it is added somewhere. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_ptz_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzHorControlBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so on a break id names the failing view. For
    // example, if every view but rocker_ptz is present, the nine earlier lookups pass, id ends as
    // rocker_ptz, and that name appears in the exception.
    missingId: {
      id = R.id.img_hor_ptz_close;
      ImageView imgHorPtzClose = ViewBindings.findChildViewById(rootView, id);
      if (imgHorPtzClose == null) {
        break missingId;
      }

      id = R.id.iv_ptz_add;
      ImageView ivPtzAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzAdd == null) {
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

      id = R.id.lly_ptz_control_operate;
      LinearLayout llyPtzControlOperate = ViewBindings.findChildViewById(rootView, id);
      if (llyPtzControlOperate == null) {
        break missingId;
      }

      id = R.id.rocker_ptz;
      RockerView rockerPtz = ViewBindings.findChildViewById(rootView, id);
      if (rockerPtz == null) {
        break missingId;
      }

      // This cast runs only after every child lookup has succeeded, so a root that is not a
      // RelativeLayout raises ClassCastException only when all ten views exist.
      return new PtzHorControlBinding((RelativeLayout) rootView, imgHorPtzClose, ivPtzAdd,
          ivPtzFocus, ivPtzIris, ivPtzLocate, ivPtzReduce, ivPtzSitPosition, ivPtzZoom,
          llyPtzControlOperate, rockerPtz);
    }
    // Reached only by a break, so id always holds an ID from this layout that was actually
    // searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
