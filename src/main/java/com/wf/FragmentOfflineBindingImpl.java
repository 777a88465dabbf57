/*
 * Binds five nullable inputs (status, child, error, presentation, detailed) onto the views of an
 * offline claims screen, driving step-indicator colors, label texts and section visibility. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits in one step and recomputes only the
 * view properties whose inputs are marked. invalidateAll, which the constructor calls, sets the
 * bit that every check in executeBindings includes, so the first pass writes every bound property.
 * The views themselves are located once by mapBindings and held in final fields.
 */
package com.wf;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.Wf.R;

public class FragmentOfflineBindingImpl extends FragmentOfflineBinding  {

    /**
     * Null because the layout includes no other binding layouts; it is passed straight to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no bound expressions to array slots 17 through 30. This
        // places them after slots 0 through 16, which hold the views that carry bound expressions.
        // The constructor's casts read these exact slots, so a slot number here must match the
        // index cast in the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.claims_step1, 17);
        sViewsWithIds.put(R.id.claims_offline_error_txt_layout, 18);
        sViewsWithIds.put(R.id.claims_online_num, 19);
        sViewsWithIds.put(R.id.claims_offline_error_txt, 20);
        sViewsWithIds.put(R.id.tv_offline_error_invoice, 21);
        sViewsWithIds.put(R.id.claims_offline_error_invoice, 22);
        sViewsWithIds.put(R.id.offline_real_invoice, 23);
        sViewsWithIds.put(R.id.offline_real_invoice_arrow, 24);
        sViewsWithIds.put(R.id.claims_offline_sum_hint, 25);
        sViewsWithIds.put(R.id.claims_offline_sum, 26);
        sViewsWithIds.put(R.id.claims_offline_presentation, 27);
        sViewsWithIds.put(R.id.claims_offline_child_pic, 28);
        sViewsWithIds.put(R.id.claims_detail_bottom_layout, 29);
        sViewsWithIds.put(R.id.claims_offline_cancel, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    private long mDirtyFlags = -1L;
    public FragmentOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 31-slot array, one slot per located
        // view, which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is consistent
        // with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (com.solvotec.StepOvalView) bindings[17]
            , (com.solvotec.StepOvalView) bindings[3]
            , (com.solvotec.StepOvalView) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[21]
            );
        // Each setTag(null) clears the tag that mapBindings used to find a bound view, freeing the
        // view's tag once the reference is held in a field.
        this.claimsOfflineChildPicLayout.setTag(null);
        this.claimsOfflineConfirm.setTag(null);
        this.claimsOfflineDetailed.setTag(null);
        this.claimsOfflineErrorLayout.setTag(null);
        this.claimsOfflineInvoice.setTag(null);
        this.claimsStep2.setTag(null);
        this.claimsStep3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root so the binding can later be retrieved from the view.
        setRootTag(root);
        // Forces the first executeBindings to compute every property; without it, views would keep
        // their layout defaults until some setter fires.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask tested in executeBindings (0x21, 0x22, 0x24,
                // 0x30), so all branches run. The assignment replaces any pending bits rather than
                // OR-ing into them, which loses nothing because 0x20 already covers them all.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a setter or invalidateAll has marked a bit since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by generated variable id: 9 status, 1 child, 3 error, 7 presentation, 2
        // detailed. A value of the wrong type throws ClassCastException at the cast. An unknown id
        // returns false so the caller can tell that nothing was set.
        boolean variableSet = true;
        if (9 == variableId) {
            setStatus((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setChild((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setError((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setPresentation((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setDetailed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable java.lang.Integer Status) {
        // The field is written before the lock is taken. A pass already running may miss the new
        // value, but the bit set next schedules another pass that reads it.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding under the same id that setVariable uses, then
        // schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setChild(@Nullable java.lang.Boolean Child) {
        this.mChild = Child;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable java.lang.Boolean Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPresentation(@Nullable java.lang.Boolean Presentation) {
        this.mPresentation = Presentation;
    }
    @Override
    public void setDetailed(@Nullable java.lang.Boolean Detailed) {
        this.mDetailed = Detailed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags atomically, so a setter that runs after this point
            // re-marks its bit and triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals so that the whole pass uses one consistent snapshot.
        java.lang.Integer status = mStatus;
        java.lang.Boolean child = mChild;
        java.lang.Boolean error = mError;
        java.lang.Boolean detailed = mDetailed;

        int statusValue = 0;
        boolean statusIs3 = false;
        boolean statusIs4 = false;
        boolean statusIs5 = false;
        boolean statusIs6 = false;
        boolean statusIs5Or6 = false;
        boolean statusIs3Or4 = false;
        int materialsVisibility = 0;
        java.lang.String confirmText = null;
        int step3LabelColor = 0;
        int step3LineColor = 0;
        int step3CenterTextColor = 0;
        int childVisibility = 0;
        int errorVisibility = 0;
        int invoiceVisibility = 0;
        int detailedVisibility = 0;
        java.lang.String pendingOrRejectText = null;
        int step2LabelColor = 0;
        int step2LineColor = 0;
        int step2CenterTextColor = 0;
        java.lang.String stateText = null;
        int stateTextColor = 0;
        java.lang.String invoiceTitle = null;

        // Bit 0x1 is status and 0x20 is full invalidation. Higher bits OR-ed into the local
        // dirtyFlags record which branch each test took. Of those, only 0x4000 and 0x400000 are
        // read back, to decide whether the status-4 text is needed.
        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox maps a null status to 0, which matches none of 3, 4, 5 or 6. Null
            // therefore gives gray step colors, the pending text in blue, and the invoices title.
            statusValue = ViewDataBinding.safeUnbox(status);
            statusIs3 = statusValue == 3;
            statusIs6 = statusValue == 6;
            statusIs5 = statusValue == 5;
            if (statusIs3) {
                dirtyFlags |= 0x8000L | 0x800000L | 0x8000000L | 0x800000000L;
            }
            else {
                dirtyFlags |= 0x4000L | 0x400000L | 0x4000000L | 0x400000000L;
            }
            if (statusIs6) {
                dirtyFlags |= 0x80000L | 0x80000000L | 0x8000000000L;
            }
            else {
                dirtyFlags |= 0x40000L | 0x40000000L | 0x4000000000L;
            }
            dirtyFlags |= statusIs5 ? 0x200L : 0x100L;

            // the extra-materials section is only shown while status is 3
            materialsVisibility = statusIs3 ? View.VISIBLE : View.GONE;
            confirmText = claimsOfflineConfirm.getResources()
                    .getString(statusIs3 ? R.string.claims_material : R.string.claims_appeal);
            // The third step is blue only at status 6 and gray otherwise; its label and connecting
            // line are colored alike.
            step3LabelColor = statusIs6 ? getColorFromResource(mboundView7, R.color.blue_06)
                    : getColorFromResource(mboundView7, R.color.gray_22);
            step3LineColor = statusIs6 ? getColorFromResource(mboundView5, R.color.blue_06)
                    : getColorFromResource(mboundView5, R.color.gray_22);
            // The center text color is white whatever the status, but it is still recomputed and
            // reapplied on each status change.
            step3CenterTextColor = getColorFromResource(claimsStep3, R.color.white);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // A null child unboxes to false, which hides the child picture layout.
            boolean childValue = ViewDataBinding.safeUnbox(child);
            dirtyFlags |= childValue ? 0x80L : 0x40L;
            childVisibility = childValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            boolean errorValue = ViewDataBinding.safeUnbox(error);
            if (errorValue) {
                dirtyFlags |= 0x800L | 0x20000L;
            }
            else {
                dirtyFlags |= 0x400L | 0x10000L;
            }
            // The two visibilities are complementary: error true shows the error layout and hides
            // the invoice list, while error false or null does the reverse.
            errorVisibility = errorValue ? View.VISIBLE : View.GONE;
            invoiceVisibility = errorValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            boolean detailedValue = ViewDataBinding.safeUnbox(detailed);
            dirtyFlags |= detailedValue ? 0x20000000000L : 0x10000000000L;
            detailedVisibility = detailedValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x404000L) != 0) {
            statusIs4 = statusValue == 4;
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= statusIs4 ? 0x200000000L : 0x100000000L;
                // For example, status 4 selects claims_reject, while status 5 or 6 falls to
                // claims_pending.
                pendingOrRejectText = mboundView1.getResources()
                        .getString(statusIs4 ? R.string.claims_reject : R.string.claims_pending);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The second step turns blue at status 5 or 6, so it lights up no later than the third
            // step, which needs 6.
            statusIs5Or6 = statusIs6 || statusIs5;
            if (statusIs5Or6) {
                dirtyFlags |= 0x2000000L | 0x20000000L | 0x2000000000L;
            }
            else {
                dirtyFlags |= 0x1000000L | 0x10000000L | 0x1000000000L;
            }
            step2LabelColor = statusIs5Or6 ? getColorFromResource(mboundView4, R.color.blue_06)
                    : getColorFromResource(mboundView4, R.color.gray_22);
            step2LineColor = statusIs5Or6 ? getColorFromResource(mboundView2, R.color.blue_06)
                    : getColorFromResource(mboundView2, R.color.gray_22);
            step2CenterTextColor = getColorFromResource(claimsStep2, R.color.white);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            stateText = statusIs3 ? mboundView1.getResources().getString(R.string.claims_add_materials)
                    : pendingOrRejectText;
            // statusIs4 stays false here when status is 3, but the OR still yields true through
            // statusIs3. For example, status 3 or 4 gives red_05 text and the
            // claim_current_state_12 title, while status 5 gives blue_06 and the invoices title.
            statusIs3Or4 = statusIs3 || statusIs4;
            if (statusIs3Or4) {
                dirtyFlags |= 0x2000L | 0x200000L;
            }
            else {
                dirtyFlags |= 0x1000L | 0x100000L;
            }
            stateTextColor = getColorFromResource(mboundView1, statusIs3Or4 ? R.color.red_05 : R.color.blue_06);
            invoiceTitle = mboundView9.getResources()
                    .getString(statusIs3Or4 ? R.string.claim_current_state_12 : R.string.invoices);
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // The writes below are grouped by the same masks used above, so each view property is
            // written only when its own inputs changed or everything was invalidated.
            this.claimsOfflineChildPicLayout.setVisibility(childVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.claimsOfflineConfirm, confirmText);
            this.claimsStep2.setCenterTextColor(step2CenterTextColor);
            this.claimsStep3.setCenterTextColor(step3CenterTextColor);
            TextViewBindingAdapter.setText(this.mboundView1, stateText);
            this.mboundView1.setTextColor(stateTextColor);
            // Both material views share one visibility and appear together only at status 3.
            this.mboundView14.setVisibility(materialsVisibility);
            this.mboundView15.setVisibility(materialsVisibility);
            // The line color is wrapped as a drawable because setBackground takes a Drawable
            // rather than a color int.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(step2LineColor));
            this.mboundView4.setTextColor(step2LabelColor);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(step3LineColor));
            this.mboundView7.setTextColor(step3LabelColor);
            TextViewBindingAdapter.setText(this.mboundView9, invoiceTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The detailed list and its companion text view always change visibility together.
            this.claimsOfflineDetailed.setVisibility(detailedVisibility);
            this.mboundView11.setVisibility(detailedVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.claimsOfflineErrorLayout.setVisibility(errorVisibility);
            this.claimsOfflineInvoice.setVisibility(invoiceVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled here.
        return false;
    }
}
