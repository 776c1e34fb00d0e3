/*
 * Exposes the views of the activity_cmr_report layout as typed, non-null fields and offers static
 * entry points that either inflate that layout or wrap a view already inflated from it. Each
 * overload without a component fetches DataBindingUtil.getDefaultComponent() and forwards to one
 * that takes a component. Those end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_cmr_report, and the base class builds the concrete binding. The view
 * fields are set once in the constructor and are final after that.
 */
package com.app.nic.getpassreqyeartwenty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nic.getpassreqyeartwenty.R;

/**
 * Abstract, so callers see only the view fields; ActivityCmrReportBindingImpl locates the views
 * and passes them to the constructor below.
 */
public abstract class ActivityCmrReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitCMR;

  @NonNull
  public final ImageView imgNoDataFound;

  @NonNull
  public final ListView lvCmrData;

  @NonNull
  public final RecyclerView rcViewCMR;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAgreementNO;

  @NonNull
  public final TextView tvEntryDateCMR;

  /**
   * Typed as an ImageView, not a TextView, so callers must treat it as an image view.
   */
  @NonNull
  public final ImageView tvGetCalender;

  @NonNull
  public final TextView tvLotNumber;

  @NonNull
  public final TextView tvMillNameCMR;

  @NonNull
  public final TextView tvMillNoCMR;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtGatePassNoCMR;

  /**
   * Views are matched to fields only by position, so a caller must pass them in exactly this
   * order; swapping two of the seven TextView arguments compiles without error and leaves the
   * fields pointing at the wrong views.
   */
  protected ActivityCmrReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmitCMR, ImageView imgNoDataFound, ListView lvCmrData, RecyclerView rcViewCMR,
      ConstraintLayout rootLayout, TextView tvAgreementNO, TextView tvEntryDateCMR,
      ImageView tvGetCalender, TextView tvLotNumber, TextView tvMillNameCMR, TextView tvMillNoCMR,
      TextView txtDate, TextView txtGatePassNoCMR) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitCMR = btnSubmitCMR;
    this.imgNoDataFound = imgNoDataFound;
    this.lvCmrData = lvCmrData;
    this.rcViewCMR = rcViewCMR;
    this.rootLayout = rootLayout;
    this.tvAgreementNO = tvAgreementNO;
    this.tvEntryDateCMR = tvEntryDateCMR;
    this.tvGetCalender = tvGetCalender;
    this.tvLotNumber = tvLotNumber;
    this.tvMillNameCMR = tvMillNameCMR;
    this.tvMillNoCMR = tvMillNoCMR;
    this.txtDate = txtDate;
    this.txtGatePassNoCMR = txtGatePassNoCMR;
  }

  @NonNull
  public static ActivityCmrReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever DataBindingUtil holds as its default component, which is null unless
    // setDefaultComponent was called.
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
  public static ActivityCmrReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, so root must then be
    // non-null; with false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityCmrReportBinding>inflateInternal(inflater, R.layout.activity_cmr_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCmrReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, not the four-argument one, so the layout is
    // inflated with no parent.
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
  public static ActivityCmrReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root view detached, and the caller
    // must add it to a window or container itself.
    return ViewDataBinding.<ActivityCmrReportBinding>inflateInternal(inflater, R.layout.activity_cmr_report, null, false, component);
  }

  public static ActivityCmrReportBinding bind(@NonNull View view) {
    // Wraps a view that already contains this layout instead of inflating a new one.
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
  public static ActivityCmrReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The base resolves the binding class from R.layout.activity_cmr_report, so the view passed in
    // must come from that layout for this cast to hold.
    return (ActivityCmrReportBinding)bind(component, view, R.layout.activity_cmr_report);
  }
}
