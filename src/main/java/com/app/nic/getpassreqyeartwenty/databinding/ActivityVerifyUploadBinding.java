/*
 * Gives typed, non-null access to lvFromUpload, the only view with an id in the
 * activity_verify_upload layout. The inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, and ActivityVerifyUploadBindingImpl calls the protected constructor.
 */
package com.app.nic.getpassreqyeartwenty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.nic.getpassreqyeartwenty.R;

/**
 * Holds the id-bearing views of activity_verify_upload, one final field per view. Instances come
 * only from the inflate and bind methods below.
 */
public abstract class ActivityVerifyUploadBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvFromUpload;

  /**
   * The subclass passes the ListView taken from slot 1 of its bindings array.
   */
  protected ActivityVerifyUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvFromUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvFromUpload = lvFromUpload;
  }

  @NonNull
  public static ActivityVerifyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; root also supplies the top view's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class, and the type argument gives a typed result without
    // a cast.
    return ViewDataBinding.<ActivityVerifyUploadBinding>inflateInternal(inflater, R.layout.activity_verify_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached (null root), so the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityVerifyUploadBinding>inflateInternal(inflater, R.layout.activity_verify_upload, null, false, component);
  }

  public static ActivityVerifyUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this binding type.
    return (ActivityVerifyUploadBinding)bind(component, view, R.layout.activity_verify_upload);
  }
}
