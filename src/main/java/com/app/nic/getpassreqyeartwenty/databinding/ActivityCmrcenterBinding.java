/*
 * Exposes the eighteen views of the activity_cmrcenter layout as public final, non-null fields:
 * two Buttons, three ImageViews, a LinearLayout, an AppCompatSpinner and eleven TextViews. The
 * static inflate overloads build the view tree from R.layout.activity_cmrcenter. The bind
 * overloads attach to a tree that already exists. Calls without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one. Only those overloads
 * reach ViewDataBinding, which creates the concrete binding and runs the protected constructor.
 */
package com.app.nic.getpassreqyeartwenty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.nic.getpassreqyeartwenty.R;

/**
 * Abstract, so code works against the view fields alone; ActivityCmrcenterBindingImpl supplies the
 * actual views.
 */
public abstract class ActivityCmrcenterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCMR;

  @NonNull
  public final Button btnCheckDistance;

  @NonNull
  public final ImageView imgBtnGetLocation;

  @NonNull
  public final ImageView imgBtnImage;

  @NonNull
  public final ImageView imgPreviewImage;

  /**
   * A LinearLayout holding a group of views, exposed so callers can show or hide that group
   * through one reference.
   */
  @NonNull
  public final LinearLayout layoutMillDetails;

  /**
   * AppCompatSpinner rather than a plain Spinner, so it must be referenced with the appcompat
   * type.
   */
  @NonNull
  public final AppCompatSpinner spnGatePassId;

  @NonNull
  public final TextView tvAgreementNo;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvGetIDs;

  @NonNull
  public final TextView tvLiveLatitude;

  @NonNull
  public final TextView tvLiveLongitude;

  @NonNull
  public final TextView tvLotNo;

  @NonNull
  public final TextView tvMillId;

  @NonNull
  public final TextView tvMillName;

  @NonNull
  public final TextView tvTruckNo;

  /**
   * Eighteen views arrive by position and are stored under the matching field names. Eleven of
   * them are TextViews, so passing two of those in swapped order still compiles but silently
   * mislabels them. _localFieldCount goes to the base unchanged.
   */
  protected ActivityCmrcenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCMR, Button btnCheckDistance, ImageView imgBtnGetLocation, ImageView imgBtnImage,
      ImageView imgPreviewImage, LinearLayout layoutMillDetails, AppCompatSpinner spnGatePassId,
      TextView tvAgreementNo, TextView tvCenterName, TextView tvCurrentDate, TextView tvCurrentTime,
      TextView tvGetIDs, TextView tvLiveLatitude, TextView tvLiveLongitude, TextView tvLotNo,
      TextView tvMillId, TextView tvMillName, TextView tvTruckNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCMR = btnCMR;
    this.btnCheckDistance = btnCheckDistance;
    this.imgBtnGetLocation = imgBtnGetLocation;
    this.imgBtnImage = imgBtnImage;
    this.imgPreviewImage = imgPreviewImage;
    this.layoutMillDetails = layoutMillDetails;
    this.spnGatePassId = spnGatePassId;
    this.tvAgreementNo = tvAgreementNo;
    this.tvCenterName = tvCenterName;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentTime = tvCurrentTime;
    this.tvGetIDs = tvGetIDs;
    this.tvLiveLatitude = tvLiveLatitude;
    this.tvLiveLongitude = tvLiveLongitude;
    this.tvLotNo = tvLotNo;
    this.tvMillId = tvMillId;
    this.tvMillName = tvMillName;
    this.tvTruckNo = tvTruckNo;
  }

  @NonNull
  public static ActivityCmrcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which DataBindingUtil returns as null unless
    // setDefaultComponent was called, and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it whenever the child xml
   * layout uses BindingAdapter's dependent other views, Such as:
   * <pre>
   * {@code
   *  <EditText
   *      bind:text='@{ClassName.Variable}'
   *      ..../>
   * }
   * </pre>
   */
  @Deprecated
  @NonNull
  public static ActivityCmrcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_cmrcenter; with attachToRoot true the tree is added to root,
    // which then must not be null, and with false root only supplies layout parameters.
    return ViewDataBinding.<ActivityCmrcenterBinding>inflateInternal(inflater, R.layout.activity_cmrcenter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCmrcenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, so the layout is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it whenever the child xml
   * layout uses BindingAdapter's dependent other views, Such as:
   * <pre>
   * {@code
   *  <EditText
   *      bind:text='@{ClassName.Variable}'
   *      ..../>
   * }
   * </pre>
   */
  @Deprecated
  @NonNull
  public static ActivityCmrcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller receives a detached tree and must
    // place getRoot() into a window or container.
    return ViewDataBinding.<ActivityCmrcenterBinding>inflateInternal(inflater, R.layout.activity_cmrcenter, null, false, component);
  }

  public static ActivityCmrcenterBinding bind(@NonNull View view) {
    // Binds to an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it whenever the child xml
   * layout uses BindingAdapter's dependent other views, Such as:
   * <pre>
   * {@code
   *  <EditText
   *      bind:text='@{ClassName.Variable}'
   *      ..../>
   * }
   * </pre>
   */
  @Deprecated
  public static ActivityCmrcenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.activity_cmrcenter, because that
    // layout id selects which binding class the base creates.
    return (ActivityCmrcenterBinding)bind(component, view, R.layout.activity_cmrcenter);
  }
}
