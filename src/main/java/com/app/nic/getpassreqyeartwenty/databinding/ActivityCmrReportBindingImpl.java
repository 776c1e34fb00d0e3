/*
 * Concrete binding for activity_cmr_report. It finds all the layout's views in one pass and hands
 * them to the abstract parent. It also runs the dirty-flag cycle the data binding runtime drives,
 * though executeBindings writes nothing to any view. Construction goes through mapBindings, which
 * fills an array indexed by the slot numbers in sViewsWithIds, with the root LinearLayout in slot
 * 0. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock on this.
 */
package com.app.nic.getpassreqyeartwenty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.nic.getpassreqyeartwenty.R;

public class ActivityCmrReportBindingImpl extends ActivityCmrReportBinding  {

    /**
     * Left null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run 1 to 13 with no gaps, and
        // slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtDate, 1);
        sViewsWithIds.put(R.id.tvGetCalender, 2);
        sViewsWithIds.put(R.id.btnSubmitCMR, 3);
        sViewsWithIds.put(R.id.lvCmrData, 4);
        sViewsWithIds.put(R.id.rootLayout, 5);
        sViewsWithIds.put(R.id.txtGatePassNoCMR, 6);
        sViewsWithIds.put(R.id.tvMillNoCMR, 7);
        sViewsWithIds.put(R.id.tvMillNameCMR, 8);
        sViewsWithIds.put(R.id.tvAgreementNO, 9);
        sViewsWithIds.put(R.id.tvLotNumber, 10);
        sViewsWithIds.put(R.id.tvEntryDateCMR, 11);
        sViewsWithIds.put(R.id.rcViewCMR, 12);
        sViewsWithIds.put(R.id.imgNoDataFound, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCmrReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 is the 13 mapped ids plus the root slot; adding an id to sViewsWithIds
        // without raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCmrReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // btnSubmitCMR comes first and takes bindings[3] because R.id.btnSubmitCMR was put at 3.
        // The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ListView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the layout's root view, cast to LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to locate the views.
        this.mboundView0.setTag(null);
        // Records this binding on the root view. invalidateAll then marks it dirty and requests
        // the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Returns false for every localFieldId, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so an invalidateAll from another
            // thread lands either before the read or in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
