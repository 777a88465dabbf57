/*
 * Binds the views of a fragment layout to five nullable variables: an Integer status and the
 * Boolean flags child, error, presentation and detailed. The setters for status, child, error and
 * detailed store the value, set one bit in mDirtyFlags under the instance lock, notify the
 * property id and request a rebind. executeBindings then takes and clears those bits and
 * recomputes only the view groups whose bits are set. Status drives the step colors, the status
 * label and the confirm text, while child, error and detailed each switch views between VISIBLE
 * and GONE. Views are resolved once, at construction, from a 24-slot array.
 */
package com.wf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.Wf.R;

/**
 * Holds final references to the bound views, plus the dirty bits that tie each variable to the
 * group of views it updates.
 */
public class FragmentOnlineBindingImpl extends FragmentOnlineBinding {

    /**
     * The layout has no included layouts, so mapBindings is passed null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to slots 14 to 23 of the bindings
        // array; slots 0 to 13 hold the views with expressions, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.claims_step1, 14);
        sViewsWithIds.put(R.id.claims_step2, 15);
        sViewsWithIds.put(R.id.claims_online_num, 16);
        sViewsWithIds.put(R.id.claims_online_invoice_sum_hint, 17);
        sViewsWithIds.put(R.id.claims_online_invoice_sum, 18);
        sViewsWithIds.put(R.id.claims_online_invoice, 19);
        sViewsWithIds.put(R.id.claims_online_presentation, 20);
        sViewsWithIds.put(R.id.apply_step_2_child_pic, 21);
        sViewsWithIds.put(R.id.claims_detail_bottom_layout, 22);
        sViewsWithIds.put(R.id.claims_detail_cancel, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the view tree under root and fills a 24-entry array, enough for indices 0
     * to 23 used below.
     */
    public FragmentOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands the views to the superclass in the order its
     * constructor expects; the 0 means no observable fields are tracked, which matches
     * onFieldChange always returning false.
     */
    private FragmentOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.solvotec.StepOvalView) bindings[14]
            , (com.solvotec.StepOvalView) bindings[15]
            , (com.solvotec.StepOvalView) bindings[5]
            );
        // Clears the layout tags that identified these views during mapBindings.
        this.claimsDetailConfirm.setTag(null);
        this.claimsOnlineChildPicLayout.setTag(null);
        this.claimsOnlineDetailedList.setTag(null);
        this.claimsOnlineErrorMsg.setTag(null);
        this.claimsStep3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Forces the first pass of executeBindings to fill every view from the current values.
        invalidateAll();
    }

    /**
     * Flag 5 (0x20) is part of every group mask in executeBindings (0x21, 0x22, 0x24, 0x30), so
     * this one bit recomputes all views; assigning it replaces any pending bits, which 0x20
     * already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings; the read is done
     * under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by the same integer ids the setters pass to notifyPropertyChanged; for example,
     * id 9 with Integer 3 calls setStatus. An unknown id returns false, and a value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Marks bit 0x1, which feeds the status group (mask 0x21) in executeBindings.
     */
    @Override
    public void setStatus(@Nullable java.lang.Integer Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, read by the child group (mask 0x22).
     */
    @Override
    public void setChild(@Nullable java.lang.Boolean Child) {
        this.mChild = Child;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4, read by the error group (mask 0x24).
     */
    @Override
    public void setError(@Nullable java.lang.Boolean Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads mPresentation.
     */
    @Override
    public void setPresentation(@Nullable java.lang.Boolean Presentation) {
        this.mPresentation = Presentation;
    }
    /**
     * Marks bit 0x10, read by the detailed group (mask 0x30).
     */
    @Override
    public void setDetailed(@Nullable java.lang.Boolean Detailed) {
        this.mDetailed = Detailed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and zeroes them under the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Status = mStatus;
        java.lang.Boolean Child = mChild;
        java.lang.Boolean Error = mError;
        java.lang.Boolean Detailed = mDetailed;

        // read safeUnbox(status)
        int statusValue = 0;
        // read status == 3
        boolean statusIs3 = false;
        // read status == 6
        boolean statusIs6 = false;
        // read status == 5
        boolean statusIs5 = false;
        // read status == 3 ? claims_material : claims_appeal
        java.lang.String confirmText = null;
        // read status == 3 ? View.VISIBLE : View.GONE
        int status3Visibility = 0;
        // read status == 6 ? blue_06 : gray_22
        int mboundView6TextColor = 0;
        // read status == 6 ? blue_06 : gray_22
        int mboundView4BackgroundColor = 0;
        int step3CenterTextColor = 0;

        // Runs for a status change or a full invalidate. The high bits recorded here note which
        // side of each choice was taken; later, only 0x100000 and 0x1000000 are tested, and both
        // are set just when status is not 3. A null status unboxes to 0, matches none of 3, 5 or
        // 6, and gives claims_appeal, GONE and gray_22.
        if ((dirtyFlags & 0x21L) != 0) {
            statusValue = ViewDataBinding.safeUnbox(Status);
            statusIs3 = statusValue == 3;
            statusIs6 = statusValue == 6;
            statusIs5 = statusValue == 5;
            if(statusIs3) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
            }
            if(statusIs6) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x100000000L;
            }
            if(statusIs5) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // Status 3 labels the confirm button claims_material; every other value gives
            // claims_appeal.
            confirmText = this.claimsDetailConfirm.getResources()
                    .getString(statusIs3 ? R.string.claims_material : R.string.claims_appeal);
            status3Visibility = statusIs3 ? View.VISIBLE : View.GONE;
            mboundView6TextColor = statusIs6 ? getColorFromResource(this.mboundView6, R.color.blue_06)
                    : getColorFromResource(this.mboundView6, R.color.gray_22);
            mboundView4BackgroundColor = statusIs6 ? getColorFromResource(this.mboundView4, R.color.blue_06)
                    : getColorFromResource(this.mboundView4, R.color.gray_22);
            // The third step's center text is set to white whenever the status group runs,
            // whatever the status.
            step3CenterTextColor = getColorFromResource(this.claimsStep3, R.color.white);
        }

        // read child ? View.VISIBLE : View.GONE
        int childVisibility = 0;
        // A null child unboxes to false, so the child picture layout is hidden.
        if ((dirtyFlags & 0x22L) != 0) {
            boolean childValue = ViewDataBinding.safeUnbox(Child);
            if(childValue) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            childVisibility = childValue ? View.VISIBLE : View.GONE;
        }

        // read error ? View.VISIBLE : View.GONE
        int errorVisibility = 0;
        // A null error unboxes to false and hides the error message.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean errorValue = ViewDataBinding.safeUnbox(Error);
            if(errorValue) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            errorVisibility = errorValue ? View.VISIBLE : View.GONE;
        }

        // read detailed ? View.VISIBLE : View.GONE
        int detailedVisibility = 0;
        // A null detailed value unboxes to false and hides both detailed views.
        if ((dirtyFlags & 0x30L) != 0) {
            boolean detailedValue = ViewDataBinding.safeUnbox(Detailed);
            if(detailedValue) {
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x400000000L;
            }
            detailedVisibility = detailedValue ? View.VISIBLE : View.GONE;
        }

        // read status == 4
        boolean statusIs4 = false;
        // read status == 4 ? claims_reject : claims_pending
        java.lang.String statusText = null;
        // Reached only when status is not 3, and reuses statusValue from above; for example,
        // status 4 gives claims_reject, while status 7 or null gives claims_pending.
        if ((dirtyFlags & 0x1100000L) != 0) {
            statusIs4 = statusValue == 4;
            if ((dirtyFlags & 0x100000L) != 0) {
                if(statusIs4) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
                if (statusIs4) {
                    statusText = this.mboundView1.getResources().getString(R.string.claims_reject);
                }
                else {
                    statusText = this.mboundView1.getResources().getString(R.string.claims_pending);
                }
            }
        }

        // read status == 5 || status == 6 ? blue_06 : gray_22
        int mboundView3TextColor = 0;
        int mboundView2BackgroundColor = 0;
        // Colors the second step pair: status 5 or 6 gives blue_06, anything else gray_22. Since
        // mboundView4 and mboundView6 turn blue only for status 6, status 6 lights both pairs and
        // status 5 lights only this one.
        if ((dirtyFlags & 0x21L) != 0) {
            boolean statusIs5Or6 = statusIs6 || statusIs5;
            if(statusIs5Or6) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000000L;
            }
            mboundView3TextColor = statusIs5Or6 ? getColorFromResource(this.mboundView3, R.color.blue_06)
                    : getColorFromResource(this.mboundView3, R.color.gray_22);
            mboundView2BackgroundColor = statusIs5Or6 ? getColorFromResource(this.mboundView2, R.color.blue_06)
                    : getColorFromResource(this.mboundView2, R.color.gray_22);
        }

        // read status == 3 || status == 4 ? red_05 : blue_06
        int statusTextColor = 0;
        if ((dirtyFlags & 0x21L) != 0) {
            // For status 3, statusText is still null at this point, because the branch above was
            // skipped; the label becomes claims_add_materials.
            if (statusIs3) {
                statusText = this.mboundView1.getResources().getString(R.string.claims_add_materials);
            }
            boolean statusHighlighted = statusIs3 || statusIs4;
            if(statusHighlighted) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            // Status 3 or 4 turns the label red_05, and every other status turns it blue_06; for
            // example, status 4 shows claims_reject in red.
            statusTextColor = getColorFromResource(this.mboundView1, statusHighlighted ? R.color.red_05 : R.color.blue_06);
        }
        else {
            statusText = null;
        }

        // Applies every status-derived value in one place; each color int is wrapped in a drawable
        // by convertColorToDrawable before it is set as a background.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.claimsDetailConfirm, confirmText);
            this.claimsStep3.setCenterTextColor(step3CenterTextColor);
            TextViewBindingAdapter.setText(this.mboundView1, statusText);
            this.mboundView1.setTextColor(statusTextColor);
            this.mboundView11.setVisibility(status3Visibility);
            // mboundView11 and mboundView12 share one visibility, so both show only for status 3.
            this.mboundView12.setVisibility(status3Visibility);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2BackgroundColor));
            this.mboundView3.setTextColor(mboundView3TextColor);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(mboundView4BackgroundColor));
            this.mboundView6.setTextColor(mboundView6TextColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.claimsOnlineChildPicLayout.setVisibility(childVisibility);
        }
        // The detailed list and mboundView8 always switch visibility together.
        if ((dirtyFlags & 0x30L) != 0) {
            this.claimsOnlineDetailedList.setVisibility(detailedVisibility);
            this.mboundView8.setVisibility(detailedVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.claimsOnlineErrorMsg.setVisibility(errorVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): child
        flag 2 (0x4L): error
        flag 3 (0x8L): presentation
        flag 4 (0x10L): detailed
        flag 5 (0x20L): null
    flag mapping end*/
}
