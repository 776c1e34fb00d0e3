/*
 * Gives typed, non-null access to the eight TextViews that carry ids in the activity_report_home
 * layout. The inflate methods inflate that layout through ViewDataBinding.inflateInternal, and the
 * bind methods wrap a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. The
 * constructor is protected, and ActivityReportHomeBindingImpl supplies the views in its parameter
 * order.
 */
package com.app.nic.getpassreqyeartwenty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.nic.getpassreqyeartwenty.R;

/**
 * Holds the id-bearing views of activity_report_home, one final field per view. Instances come
 * only from the inflate and bind methods below.
 */
public abstract class ActivityReportHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView tvCMRData;

  @NonNull
  public final TextView tvFromUpload;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvStorageCenter;

  @NonNull
  public final TextView tvToUpload;

  @NonNull
  public final TextView tvUploadOneByone;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters follow the alphabetical field order, not the layout order, so a subclass must pass
   * each view in exactly this position or a field gets the wrong TextView.
   */
  protected ActivityReportHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView heading, TextView tvCMRData, TextView tvFromUpload, TextView tvReport, TextView tvStorageCenter, TextView tvToUpload, TextView tvUploadOneByone, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heading = heading;
    this.tvCMRData = tvCMRData;
    this.tvFromUpload = tvFromUpload;
    this.tvReport = tvReport;
    this.tvStorageCenter = tvStorageCenter;
    this.tvToUpload = tvToUpload;
    this.tvUploadOneByone = tvUploadOneByone;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityReportHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root also supplies the layout
    // params for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the generic result an ActivityReportHomeBinding, so no cast
    // is needed, and the layout id tells the library which binding to build.
    return ViewDataBinding.<ActivityReportHomeBinding>inflateInternal(inflater, R.layout.activity_report_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null root and attachToRoot false, so it has no parent and the
    // caller adds getRoot() to a container itself.
    return ViewDataBinding.<ActivityReportHomeBinding>inflateInternal(inflater, R.layout.activity_report_home, null, false, component);
  }

  public static ActivityReportHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the general bind returns to this layout's binding
    // type.
    return (ActivityReportHomeBinding)bind(component, view, R.layout.activity_report_home);
  }
}
