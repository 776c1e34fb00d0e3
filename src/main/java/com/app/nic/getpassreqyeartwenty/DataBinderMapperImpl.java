/*
 * Maps layout resource ids and layout tags to generated binding classes for seven activity
 * layouts. A layout id is first turned into a local index from 1 to 7 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then equal the expected "layout/<name>_0" string
 * before the matching binding object is built. getLayoutId goes the other way, from a tag string
 * to the resource id, through InnerLayoutIdLookup. convertBrIdToString reads names from
 * InnerBrLookup, and collectDependencies supplies the base adapters mapper from the data binding
 * library.
 */
package com.app.nic.getpassreqyeartwenty;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.nic.getpassreqyeartwenty.databinding.ActivityCmrReportBindingImpl;
import com.app.nic.getpassreqyeartwenty.databinding.ActivityCmrcenterBindingImpl;
import com.app.nic.getpassreqyeartwenty.databinding.ActivityFromUploadBindingImpl;
import com.app.nic.getpassreqyeartwenty.databinding.ActivityListUploadBindingImpl;
import com.app.nic.getpassreqyeartwenty.databinding.ActivityReportHomeBindingImpl;
import com.app.nic.getpassreqyeartwenty.databinding.ActivitySyncBindingImpl;
import com.app.nic.getpassreqyeartwenty.databinding.ActivityVerifyUploadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // LINTER.IGNORE: Should allow constant field name.
  private static final int LAYOUT_ACTIVITYCMRREPORT = 1;

  // LINTER.IGNORE: Should allow constant field name.
  private static final int LAYOUT_ACTIVITYCMRCENTER = 2;

  // LINTER.IGNORE: Should allow constant field name.
  private static final int LAYOUT_ACTIVITYFROMUPLOAD = 3;

  // LINTER.IGNORE: Should allow constant field name.
  private static final int LAYOUT_ACTIVITYLISTUPLOAD = 4;

  // LINTER.IGNORE: Should allow constant field name.
  private static final int LAYOUT_ACTIVITYREPORTHOME = 5;

  // LINTER.IGNORE: Should allow constant field name.
  private static final int LAYOUT_ACTIVITYSYNC = 6;

  // LINTER.IGNORE: Should allow constant field name.
  private static final int LAYOUT_ACTIVITYVERIFYUPLOAD = 7;

  /**
   * Keyed by R.layout id. SparseIntArray.get returns 0 for a missing key, so the local indexes
   * start at 1 and 0 means the layout is not handled here. The capacity of 7 matches the seven
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cmr_report, LAYOUT_ACTIVITYCMRREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cmrcenter, LAYOUT_ACTIVITYCMRCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_from_upload, LAYOUT_ACTIVITYFROMUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_upload, LAYOUT_ACTIVITYLISTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_home, LAYOUT_ACTIVITYREPORTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sync, LAYOUT_ACTIVITYSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_upload, LAYOUT_ACTIVITYVERIFYUPLOAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_sync gives 6, while an id not put in the static block gives 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag is treated as an error rather than a null result, so the caller
      // gets a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCMRREPORT: {
          // The tag must match exactly, including the _0 suffix. Any other tag throws
          // IllegalArgumentException instead of returning null, and each case below follows the
          // same rule.
          if ("layout/activity_cmr_report_0".equals(tag)) {
            return new ActivityCmrReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cmr_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCMRCENTER: {
          if ("layout/activity_cmrcenter_0".equals(tag)) {
            return new ActivityCmrcenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cmrcenter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFROMUPLOAD: {
          if ("layout/activity_from_upload_0".equals(tag)) {
            return new ActivityFromUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_from_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTUPLOAD: {
          if ("layout/activity_list_upload_0".equals(tag)) {
            return new ActivityListUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTHOME: {
          if ("layout/activity_report_home_0".equals(tag)) {
            return new ActivityReportHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYNC: {
          if ("layout/activity_sync_0".equals(tag)) {
            return new ActivitySyncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYUPLOAD: {
          if ("layout/activity_verify_upload_0".equals(tag)) {
            return new ActivityVerifyUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_upload is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws, and in
      // every other case the method still ends at return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a tag that is not in the map from causing a NullPointerException when
    // the Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, because SparseArray.get returns null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The single dependency mapper, taken from the base adapters package of the data binding
    // library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so its map is built on first use of InnerBrLookup and not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder. Each tag here is the exact string that
   * getDataBinder requires for that layout, so the two tables must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_cmr_report_0", R.layout.activity_cmr_report);
      sKeys.put("layout/activity_cmrcenter_0", R.layout.activity_cmrcenter);
      sKeys.put("layout/activity_from_upload_0", R.layout.activity_from_upload);
      sKeys.put("layout/activity_list_upload_0", R.layout.activity_list_upload);
      sKeys.put("layout/activity_report_home_0", R.layout.activity_report_home);
      sKeys.put("layout/activity_sync_0", R.layout.activity_sync);
      sKeys.put("layout/activity_verify_upload_0", R.layout.activity_verify_upload);
    }
  }
}
