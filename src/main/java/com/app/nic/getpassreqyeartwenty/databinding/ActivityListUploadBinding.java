package com.app.nic.getpassreqyeartwenty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the id-bearing views of activity_list_upload, one final field per view. Instances come
 * only from the inflate and bind methods below.
 */
public abstract class ActivityListUploadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNoDataFound;

  @NonNull
  public final ListView lvFromUpload;

  @NonNull
  public final RecyclerView rcViewMiller;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvDoToNumber;

  @NonNull
  public final TextView tvMillName;

  @NonNull
  public final TextView tvMillNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtGatePassNo;

  /**
   * Arguments are positional and five of them are TextView. Reordering them without changing the
   * subclass call to match binds fields to the wrong views with no error.
   */
  protected ActivityListUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNoDataFound, ListView lvFromUpload, RecyclerView rcViewMiller,
      ConstraintLayout rootLayout, TextView tvDoToNumber, TextView tvMillName, TextView tvMillNo,
      TextView tvStatus, TextView txtGatePassNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoDataFound = imgNoDataFound;
    this.lvFromUpload = lvFromUpload;
    this.rcViewMiller = rcViewMiller;
    this.rootLayout = rootLayout;
    this.tvDoToNumber = tvDoToNumber;
    this.tvMillName = tvMillName;
    this.tvMillNo = tvMillNo;
    this.tvStatus = tvStatus;
    this.txtGatePassNo = txtGatePassNo;
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static ActivityListUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ActivityListUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The non-deprecated overloads pass DataBindingUtil's default here.
    return ViewDataBinding.<ActivityListUploadBinding>inflateInternal(inflater, R.layout.activity_list_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the view is returned detached and gets no layout params from a container.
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
  public static ActivityListUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are what keep the view detached.
    return ViewDataBinding.<ActivityListUploadBinding>inflateInternal(inflater, R.layout.activity_list_upload, null, false, component);
  }

  public static ActivityListUploadBinding bind(@NonNull View view) {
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
  public static ActivityListUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here, so view must be the root of
    // activity_list_upload.
    return (ActivityListUploadBinding)bind(component, view, R.layout.activity_list_upload);
  }
}
