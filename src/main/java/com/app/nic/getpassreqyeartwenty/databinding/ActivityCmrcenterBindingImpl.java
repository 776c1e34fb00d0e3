/*
 * Concrete binding for activity_cmrcenter. It locates the eighteen id-bearing views plus the root
 * ConstraintLayout in one mapBindings call and passes them to the parent in parameter order. The
 * rest of the class keeps the dirty-flag cycle: the constructor marks the binding dirty and
 * requests a rebind, and executeBindings clears the flags without touching any view. mDirtyFlags
 * is read and written only inside blocks synchronized on this.
 */
package com.app.nic.getpassreqyeartwenty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.nic.getpassreqyeartwenty.R;

public class ActivityCmrcenterBindingImpl extends ActivityCmrcenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings receives null here.
        sIncludes = null;
        // Gives each view id a slot from 1 to 18 in the bindings array; slot 0 is reserved for the
        // root, which is why 19 is requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCurrentDate, 1);
        sViewsWithIds.put(R.id.tvCurrentTime, 2);
        sViewsWithIds.put(R.id.spnGatePassId, 3);
        sViewsWithIds.put(R.id.tvGetIDs, 4);
        sViewsWithIds.put(R.id.layoutMillDetails, 5);
        sViewsWithIds.put(R.id.tvMillId, 6);
        sViewsWithIds.put(R.id.tvMillName, 7);
        sViewsWithIds.put(R.id.tvAgreementNo, 8);
        sViewsWithIds.put(R.id.tvLotNo, 9);
        sViewsWithIds.put(R.id.tvTruckNo, 10);
        sViewsWithIds.put(R.id.tvCenterName, 11);
        sViewsWithIds.put(R.id.imgBtnGetLocation, 12);
        sViewsWithIds.put(R.id.tvLiveLatitude, 13);
        sViewsWithIds.put(R.id.tvLiveLongitude, 14);
        sViewsWithIds.put(R.id.imgPreviewImage, 15);
        sViewsWithIds.put(R.id.imgBtnImage, 16);
        sViewsWithIds.put(R.id.btnCheckDistance, 17);
        sViewsWithIds.put(R.id.btnCMR, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCmrcenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 19 must equal the highest slot plus one; a new id put at slot 19 without
        // raising it would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCmrcenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the slot numbers; for example, btnCMR
        // is the first parameter and reads bindings[18], and btnCheckDistance reads bindings[17].
        // Passing 0 tells the base there are no observable fields to track.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the layout root, cast to ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the views.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, then marks everything dirty so the first rebind
        // pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: whatever was pending is replaced by the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending; before the constructor's invalidateAll the all-ones
            // initial value also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for every variableId while keeping no value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The empty switch matches no localFieldId, so this returns false for each change
        // notification.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so an invalidateAll on another
            // thread is either cleared here or seen on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
