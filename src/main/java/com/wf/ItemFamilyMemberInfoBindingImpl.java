/*
 * Concrete binding that pushes a FamilyModel.BaseModel into the family member row and pulls edits
 * back into it. setItem and setShowBank store the value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose source changed: bit 0x1 covers item text and enabled state, 0x2 covers bank view
 * visibility, and 0x4 means a full rebind that also registers text watchers. The four
 * InverseBindingListener fields carry the reverse direction: each writes its EditText's text into
 * one field of the current item.
 */
package com.wf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.Wf.R;
import com.solvotec.entity.claims.FamilyModel;

public class ItemFamilyMemberInfoBindingImpl extends ItemFamilyMemberInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the array that mapBindings fills. Slots 0 to 10
        // hold the root and the views found by their binding tags, which are the ones whose tag
        // the constructor clears. That is why these ids start at slot 11 and run to 36.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line_14, 11);
        sViewsWithIds.put(R.id.view_line_13, 12);
        sViewsWithIds.put(R.id.view_line_12, 13);
        sViewsWithIds.put(R.id.view_line_11, 14);
        sViewsWithIds.put(R.id.view_line_10, 15);
        sViewsWithIds.put(R.id.view_line_9, 16);
        sViewsWithIds.put(R.id.view_line_8, 17);
        sViewsWithIds.put(R.id.textView38, 18);
        sViewsWithIds.put(R.id.tv_family_date, 19);
        sViewsWithIds.put(R.id.sn_gender, 20);
        sViewsWithIds.put(R.id.textView47, 21);
        sViewsWithIds.put(R.id.textView59, 22);
        sViewsWithIds.put(R.id.textView52, 23);
        sViewsWithIds.put(R.id.textView60, 24);
        sViewsWithIds.put(R.id.textView53, 25);
        sViewsWithIds.put(R.id.textView61, 26);
        sViewsWithIds.put(R.id.textView56, 27);
        sViewsWithIds.put(R.id.textView62, 28);
        sViewsWithIds.put(R.id.imageView7, 29);
        sViewsWithIds.put(R.id.imageView9, 30);
        sViewsWithIds.put(R.id.imageView11, 31);
        sViewsWithIds.put(R.id.sn_id_type, 32);
        sViewsWithIds.put(R.id.textView41, 33);
        sViewsWithIds.put(R.id.textView58, 34);
        sViewsWithIds.put(R.id.guideline, 35);
        sViewsWithIds.put(R.id.tv_mask, 36);
    }
    /**
     * Root ConstraintLayout at slot 0. It has no public field and is kept here so its tag can be
     * cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Two-way listener for etId. It reads the current text and stores it in item.familyId. When
     * mItem is null the text is dropped, so edits made before setItem are not kept anywhere.
     */
    private InverseBindingListener etIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.familyId
            String familyId = TextViewBindingAdapter.getTextString(etId);
            // item
            FamilyModel.BaseModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.familyId = familyId;
            }
        }
    };
    /**
     * Same pattern for etId2, writing its text into item.familyBankname.
     */
    private InverseBindingListener etId2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.familyBankname
            String familyBankname = TextViewBindingAdapter.getTextString(etId2);
            // item
            FamilyModel.BaseModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.familyBankname = familyBankname;
            }
        }
    };
    /**
     * Same pattern for etId3, writing its text into item.familyBankaccount.
     */
    private InverseBindingListener etId3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.familyBankaccount
            String familyBankaccount = TextViewBindingAdapter.getTextString(etId3);
            // item
            FamilyModel.BaseModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.familyBankaccount = familyBankaccount;
            }
        }
    };
    /**
     * Same pattern for etMemberName, writing its text into item.familyName.
     */
    private InverseBindingListener etMemberNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.familyName
            String familyName = TextViewBindingAdapter.getTextString(etMemberName);
            // item
            FamilyModel.BaseModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.familyName = familyName;
            }
        }
    };

    /**
     * Bits: 0x1 means item changed, 0x2 means showBank changed, 0x4 means full rebind. The initial
     * all-ones value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemFamilyMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills a 37-slot array, indices 0 to 36, with the
        // tagged views and the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ItemFamilyMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so each cast pairs a slot with its superclass
        // parameter: for example, slot 1 is constraintLayout4, slot 10 is etMemberName and slot 35
        // is guideline. The 0 is the local field count, since nothing here is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            );
        // Clears the tags on the views that were located by binding tag.
        this.constraintLayout4.setTag(null);
        this.etId.setTag(null);
        this.etId2.setTag(null);
        this.etId3.setTag(null);
        this.etMemberName.setTag(null);
        this.imageView14.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.snBank.setTag(null);
        this.textView49.setTag(null);
        this.textView51.setTag(null);
        this.textView57.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Schedules the first full pass, so the text watchers are attached even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4 rather than OR-ing it in. That bit is enough to reach every section of
            // executeBindings, because the 0x5, 0x4 and 0x6 checks all include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit still waiting for executeBindings means bindings are pending. The read
            // happens under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on variable id: 5 goes to setItem and 8 to setShowBank. Any other id returns
        // false and changes nothing. A value of the wrong type fails with a ClassCastException at
        // the cast.
        if (5 == variableId) {
            setItem((com.solvotec.entity.claims.FamilyModel.BaseModel) variable);
        }
        else if (8 == variableId) {
            setShowBank((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference first, then sets bit 0x1 under the lock, notifies property id 5 and
     * requests a rebind. The views change later, in executeBindings, not here.
     */
    public void setItem(@Nullable com.solvotec.entity.claims.FamilyModel.BaseModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Same sequence as setItem, but with bit 0x2 and property id 8.
     */
    public void setShowBank(@Nullable java.lang.Integer ShowBank) {
        this.mShowBank = ShowBank;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setter that runs during this pass sets
        // fresh bits and triggers another pass instead of having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass works from one consistent snapshot.
        com.solvotec.entity.claims.FamilyModel.BaseModel item = mItem;
        java.lang.Integer showBank = mShowBank;
        java.lang.String itemFamilyId = null;
        java.lang.String itemFamilyBankname = null;
        java.lang.String itemFamilyName = null;
        java.lang.String itemFamilyBankaccount = null;
        boolean itemFamilyBankaccountFlagInt1 = false;
        boolean itemFamilyBanknameFlagInt1 = false;
        int showBankInt = 0;
        int itemFamilyBankaccountFlag = 0;
        int itemFamilyBanknameFlag = 0;
        int itemFamilyIdFlag = 0;
        boolean itemFamilyIdFlagInt1 = false;

        // The item section runs for bit 0x1 or the full-rebind bit 0x4. With a null item every
        // value keeps its default: the edit texts get null text and every flag comparison is
        // false, which disables etId, etId2 and etId3.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.familyId
                    itemFamilyId = item.familyId;
                    // read item.familyBankname
                    itemFamilyBankname = item.familyBankname;
                    // read item.familyBankaccountFlag
                    itemFamilyBankaccountFlag = item.familyBankaccountFlag;
                    // read item.familyBanknameFlag
                    itemFamilyBanknameFlag = item.familyBanknameFlag;
                    // read item.familyName
                    itemFamilyName = item.familyName;
                    // read item.familyBankaccount
                    itemFamilyBankaccount = item.familyBankaccount;
                    // read item.familyIdFlag
                    itemFamilyIdFlag = item.familyIdFlag;
                }


                // read item.familyBankaccountFlag == 1
                itemFamilyBankaccountFlagInt1 = (itemFamilyBankaccountFlag) == (1);
                // read item.familyBanknameFlag == 1
                itemFamilyBanknameFlagInt1 = (itemFamilyBanknameFlag) == (1);
                // read item.familyIdFlag == 1
                itemFamilyIdFlagInt1 = (itemFamilyIdFlag) == (1);
        }
        // safeUnbox maps a null showBank to 0, so bank views stay visible until another value is
        // set. The value should be one of the View visibility constants: VISIBLE 0, INVISIBLE 4 or
        // GONE 8.
        if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(showBank); the value is used as the visibility itself
                showBankInt = ViewDataBinding.safeUnbox(showBank);
        }
        // Only a flag equal to exactly 1 enables an edit text. For example, familyIdFlag 1 enables
        // etId, while 0 or 2 disables it. etMemberName gets its text here, but its enabled state
        // is never touched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.etId.setEnabled(itemFamilyIdFlagInt1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etId, itemFamilyId);
            this.etId2.setEnabled(itemFamilyBanknameFlagInt1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etId2, itemFamilyBankname);
            this.etId3.setEnabled(itemFamilyBankaccountFlagInt1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etId3, itemFamilyBankaccount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMemberName, itemFamilyName);
        }
        // Watchers are attached only on a full rebind, meaning after construction or after
        // invalidateAll, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etId2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etId2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etId3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etId3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMemberName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMemberNameandroidTextAttrChanged);
        }
        // Applies one visibility value to all ten bank-related views at once. For example,
        // showBank 8 hides etId2, etId3, snBank, imageView14, three text views and three divider
        // lines together.
        if ((dirtyFlags & 0x6L) != 0) {
            this.etId2.setVisibility(showBankInt);
            this.etId3.setVisibility(showBankInt);
            this.imageView14.setVisibility(showBankInt);
            this.snBank.setVisibility(showBankInt);
            this.textView49.setVisibility(showBankInt);
            this.textView51.setVisibility(showBankInt);
            this.textView57.setVisibility(showBankInt);
            this.viewLine12.setVisibility(showBankInt);
            this.viewLine13.setVisibility(showBankInt);
            this.viewLine14.setVisibility(showBankInt);
        }
    }
}
