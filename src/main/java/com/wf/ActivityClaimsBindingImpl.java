/*
 * Resolves the claims layout's views into the fields of its abstract parent and keeps the minimal
 * dirty-flag state that the binding lifecycle expects. mapBindings fills a 32-slot array from the
 * id map plus two tag-found layouts. The constructor hands each slot to its field, clears the tags
 * and requests one pass. The class has no variables or observed fields, so executeBindings only
 * clears the flags, and the class never changes the views after construction.
 */
package com.wf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;

public class ActivityClaimsBindingImpl extends ActivityClaimsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 through 31; slots 0 and 1 hold the root LinearLayout and a
        // RelativeLayout, which are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.claims_filter, 2);
        sViewsWithIds.put(R.id.claims_filter_arrow, 3);
        sViewsWithIds.put(R.id.lv_exam_point, 4);
        sViewsWithIds.put(R.id.claims_filter_control, 5);
        sViewsWithIds.put(R.id.claims_insurer_rg, 6);
        sViewsWithIds.put(R.id.claims_insurer_rg_mine, 7);
        sViewsWithIds.put(R.id.claims_insurer_rg_partner, 8);
        sViewsWithIds.put(R.id.claims_insurer_rg_child, 9);
        sViewsWithIds.put(R.id.claims_order_status_rg, 10);
        sViewsWithIds.put(R.id.claims_order_status_rg_committed, 11);
        sViewsWithIds.put(R.id.claims_order_status_rg_under_review, 12);
        sViewsWithIds.put(R.id.claims_order_status_rg_wait_close_a_case, 13);
        sViewsWithIds.put(R.id.claims_order_status_rg_close_a_case, 14);
        sViewsWithIds.put(R.id.ll_claims_filter_order, 15);
        sViewsWithIds.put(R.id.claims_order_status_rg_send_insurance_company, 16);
        sViewsWithIds.put(R.id.claims_mbp_type_rg, 17);
        sViewsWithIds.put(R.id.claims_mbp_type_rg_major_diseases, 18);
        sViewsWithIds.put(R.id.claims_mbp_type_rg_claims, 19);
        sViewsWithIds.put(R.id.claims_mbp_type_rg_hosp_allowance, 20);
        sViewsWithIds.put(R.id.claims_mbp_type_rg_subsidy, 21);
        sViewsWithIds.put(R.id.claims_mbp_type_rg_child, 22);
        sViewsWithIds.put(R.id.claims_mbp_type_rg_other, 23);
        sViewsWithIds.put(R.id.ll_claims_filter_type, 24);
        sViewsWithIds.put(R.id.claims_mbp_type_rg_hospitalization_allowance, 25);
        sViewsWithIds.put(R.id.claims_mbp_type_rg_term_life_insurance, 26);
        sViewsWithIds.put(R.id.claims_start_time, 27);
        sViewsWithIds.put(R.id.claims_end_time, 28);
        sViewsWithIds.put(R.id.claims_filter_reset, 29);
        sViewsWithIds.put(R.id.claims_filter_confirm, 30);
        sViewsWithIds.put(R.id.btn_check, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityClaimsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 covers slots 0 through 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityClaimsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order; for example, btnCheck comes from slot 31 and
        // claimsEndTime from slot 28. Keep sViewsWithIds and these casts in step.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[30]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[29]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (com.handmark.pulltorefresh.library.PullToRefreshListView) bindings[4]
            );
        // The two tag-found layouts are kept privately, and their tags are cleared once they are
        // resolved.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules a pass that only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id, without reading the variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view updates are needed, so clearing the flags is the whole pass; afterward
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
