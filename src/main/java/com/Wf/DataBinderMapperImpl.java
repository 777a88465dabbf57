/*
 * Maps Android layout resource ids and root view tags to concrete data binding classes for 25
 * layouts. A static table turns each R.layout id into a local index from 1 to 25. getDataBinder
 * looks up that index, checks the root view's tag against the expected "layout/<name>_0" string
 * and builds the matching binding. getLayoutId does the reverse lookup from tag string to R.layout
 * id, and convertBrIdToString turns a binding variable index into its name. All shared state is
 * static lookup tables filled once in static initializers, and the base adapters mapper is
 * reported as the only dependency.
 */
package com.Wf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wf.ActivityAnnexBindingImpl;
import com.wf.ActivityAppealBindingImpl;
import com.wf.ActivityApplyInvoiceBindingImpl;
import com.wf.ActivityBankInfoBindingImpl;
import com.wf.ActivityClaimsBindingImpl;
import com.wf.ActivityClaimsDetailBindingImpl;
import com.wf.ActivityExamPointBindingImpl;
import com.wf.ActivityFeedBackDetailBindingImpl;
import com.wf.ActivityInvoiceDetailBindingImpl;
import com.wf.ActivityInvoiceImgBindingImpl;
import com.wf.ActivityRiseListBindingImpl;
import com.wf.AuthOptionsBindingImpl;
import com.wf.FragmentExamPointListBindingImpl;
import com.wf.FragmentOfflineBindingImpl;
import com.wf.FragmentOnlineBindingImpl;
import com.wf.FragmentSortBindingImpl;
import com.wf.FragmentSubmittedBindingImpl;
import com.wf.ItemClaimsDetailOfflineBindingImpl;
import com.wf.ItemClaimsDetailOnlineBindingImpl;
import com.wf.ItemExamAddContentList2BindingImpl;
import com.wf.ItemFamilyMemberInfoBindingImpl;
import com.wf.ItemInVoiceExamBindingImpl;
import com.wf.ItemRiseListBindingImpl;
import com.wf.LayoutClaimsDetailInvoiceBindingImpl;
import com.wf.LayoutTvImageCheckBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key. That makes 0
   * mean "not a layout of this mapper", and the greater-than-zero tests in both getDataBinder
   * overloads depend on it.
   */
  private static final int LAYOUT_ACTIVITYANNEX = 1;

  private static final int LAYOUT_ACTIVITYAPPEAL = 2;

  private static final int LAYOUT_ACTIVITYAPPLYINVOICE = 3;

  private static final int LAYOUT_ACTIVITYAUTHOPTIONS = 4;

  private static final int LAYOUT_ACTIVITYBANKINFO = 5;

  private static final int LAYOUT_ACTIVITYCLAIMS = 6;

  private static final int LAYOUT_ACTIVITYCLAIMSDETAIL = 7;

  private static final int LAYOUT_ACTIVITYEXAMPOINT = 8;

  private static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 9;

  private static final int LAYOUT_ACTIVITYINVOICEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYINVOICEIMG = 11;

  private static final int LAYOUT_ACTIVITYRISELIST = 12;

  private static final int LAYOUT_FRAGMENTEXAMPOINTLIST = 13;

  private static final int LAYOUT_FRAGMENTOFFLINE = 14;

  private static final int LAYOUT_FRAGMENTONLINE = 15;

  private static final int LAYOUT_FRAGMENTSORT = 16;

  private static final int LAYOUT_FRAGMENTSUBMITTED = 17;

  private static final int LAYOUT_ITEMCLAIMSDETAILOFFLINE = 18;

  private static final int LAYOUT_ITEMCLAIMSDETAILONLINE = 19;

  private static final int LAYOUT_ITEMEXAMADDCONTENTLIST2 = 20;

  private static final int LAYOUT_ITEMFAMILYMEMBERINFO = 21;

  private static final int LAYOUT_ITEMINVOICEEXAMLAYOUT = 22;

  private static final int LAYOUT_ITEMRISELISTLAYOUT = 23;

  private static final int LAYOUT_LAYOUTCLAIMSDETAILINVOICE = 24;

  private static final int LAYOUT_LAYOUTTVIMAGECHECK = 25;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants. The capacity of 25 equals the
   * number of entries put below. A layout can be bound only if it appears here, has a case in the
   * switch and has a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_annex, LAYOUT_ACTIVITYANNEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appeal, LAYOUT_ACTIVITYAPPEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_invoice, LAYOUT_ACTIVITYAPPLYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_options, LAYOUT_ACTIVITYAUTHOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_info, LAYOUT_ACTIVITYBANKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_claims, LAYOUT_ACTIVITYCLAIMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_claims_detail, LAYOUT_ACTIVITYCLAIMSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_point, LAYOUT_ACTIVITYEXAMPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_detail, LAYOUT_ACTIVITYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail, LAYOUT_ACTIVITYINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_img, LAYOUT_ACTIVITYINVOICEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rise_list, LAYOUT_ACTIVITYRISELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_point_list, LAYOUT_FRAGMENTEXAMPOINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline, LAYOUT_FRAGMENTOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online, LAYOUT_FRAGMENTONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort, LAYOUT_FRAGMENTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submitted, LAYOUT_FRAGMENTSUBMITTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_claims_detail_offline, LAYOUT_ITEMCLAIMSDETAILOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_claims_detail_online, LAYOUT_ITEMCLAIMSDETAILONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exam_add_content_list2, LAYOUT_ITEMEXAMADDCONTENTLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_member_info, LAYOUT_ITEMFAMILYMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_exam_layout, LAYOUT_ITEMINVOICEEXAMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rise_list_layout, LAYOUT_ITEMRISELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_claims_detail_invoice, LAYOUT_LAYOUTCLAIMSDETAILINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tv_image_check, LAYOUT_LAYOUTTVIMAGECHECK);
  }

  /**
   * Resolves a single-root layout in three steps: it maps layoutId to a local index, requires a
   * non-null tag on the view, and then requires the tag to match the layout's expected string. For
   * example, R.layout.fragment_sort gives index 16, and the tag must equal
   * "layout/fragment_sort_0" or an IllegalArgumentException is thrown. A null tag on a known
   * layout throws RuntimeException. An id missing from the table returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, which skips all checks and leads to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. Views from layouts of other
      // mappers therefore return null even when they carry no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 25 local indices has a case, and each case either returns a binding or
      // throws. Execution therefore never falls out of the switch with a known index.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANNEX: {
          // The literal goes on the left of equals, so the comparison also works when the tag is
          // not a String. A tag of another type simply fails the match and reaches the exception.
          if ("layout/activity_annex_0".equals(tag)) {
            return new ActivityAnnexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_annex is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPEAL: {
          if ("layout/activity_appeal_0".equals(tag)) {
            return new ActivityAppealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appeal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYINVOICE: {
          if ("layout/activity_apply_invoice_0".equals(tag)) {
            return new ActivityApplyInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_invoice is invalid. Received: " + tag);
        }
        // This is the one case whose binding class name does not follow the layout name:
        // activity_auth_options builds AuthOptionsBindingImpl.
        case  LAYOUT_ACTIVITYAUTHOPTIONS: {
          if ("layout/activity_auth_options_0".equals(tag)) {
            return new AuthOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKINFO: {
          if ("layout/activity_bank_info_0".equals(tag)) {
            return new ActivityBankInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLAIMS: {
          if ("layout/activity_claims_0".equals(tag)) {
            return new ActivityClaimsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_claims is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLAIMSDETAIL: {
          if ("layout/activity_claims_detail_0".equals(tag)) {
            return new ActivityClaimsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_claims_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMPOINT: {
          if ("layout/activity_exam_point_0".equals(tag)) {
            return new ActivityExamPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKDETAIL: {
          if ("layout/activity_feedback_detail_0".equals(tag)) {
            return new ActivityFeedBackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEDETAIL: {
          if ("layout/activity_invoice_detail_0".equals(tag)) {
            return new ActivityInvoiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEIMG: {
          if ("layout/activity_invoice_img_0".equals(tag)) {
            return new ActivityInvoiceImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRISELIST: {
          if ("layout/activity_rise_list_0".equals(tag)) {
            return new ActivityRiseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rise_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMPOINTLIST: {
          if ("layout/fragment_exam_point_list_0".equals(tag)) {
            return new FragmentExamPointListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_point_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFLINE: {
          if ("layout/fragment_offline_0".equals(tag)) {
            return new FragmentOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINE: {
          if ("layout/fragment_online_0".equals(tag)) {
            return new FragmentOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORT: {
          if ("layout/fragment_sort_0".equals(tag)) {
            return new FragmentSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBMITTED: {
          if ("layout/fragment_submitted_0".equals(tag)) {
            return new FragmentSubmittedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submitted is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLAIMSDETAILOFFLINE: {
          if ("layout/item_claims_detail_offline_0".equals(tag)) {
            return new ItemClaimsDetailOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_claims_detail_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLAIMSDETAILONLINE: {
          if ("layout/item_claims_detail_online_0".equals(tag)) {
            return new ItemClaimsDetailOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_claims_detail_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMADDCONTENTLIST2: {
          if ("layout/item_exam_add_content_list2_0".equals(tag)) {
            return new ItemExamAddContentList2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_add_content_list2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYMEMBERINFO: {
          if ("layout/item_family_member_info_0".equals(tag)) {
            return new ItemFamilyMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_member_info is invalid. Received: " + tag);
        }
        // The binding class name is spelled ItemInVoiceExamBindingImpl, while the layout name and
        // tag use item_invoice_exam_layout.
        case  LAYOUT_ITEMINVOICEEXAMLAYOUT: {
          if ("layout/item_invoice_exam_layout_0".equals(tag)) {
            return new ItemInVoiceExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_exam_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRISELISTLAYOUT: {
          if ("layout/item_rise_list_layout_0".equals(tag)) {
            return new ItemRiseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rise_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLAIMSDETAILINVOICE: {
          if ("layout/layout_claims_detail_invoice_0".equals(tag)) {
            return new LayoutClaimsDetailInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_claims_detail_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTVIMAGECHECK: {
          if ("layout/layout_tv_image_check_0".equals(tag)) {
            return new LayoutTvImageCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tv_image_check is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // known index returns or throws inside the switch.
    return null;
  }

  /**
   * Handles layouts whose root is several views. It returns null for a null or empty array. For a
   * known layout id, it throws when the first view has no tag and otherwise returns null. An
   * unknown id returns null directly.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so none of the 25 layouts is handled as a multi-root binding.
      // Execution always continues to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. It turns a tag string into its R.layout id, so
   * "layout/activity_claims_0" yields R.layout.activity_claims. Both a null tag and an unknown tag
   * give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for an unknown key. That null is tested before unboxing, which
    // keeps a missing tag from causing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable index from InnerBrLookup. For example, 8 yields
   * "showBank". Any index outside 0 to 9 is absent from the SparseArray and yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call. It holds exactly one mapper, the base adapters mapper from
   * the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The index-to-name table sits in its own nested class. Java initializes it on first access,
   * which is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Index 0 is the name "_all". The other nine names follow alphabetically from index 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "child");
      sKeys.put(2, "detailed");
      sKeys.put(3, "error");
      sKeys.put(4, "info");
      sKeys.put(5, "item");
      sKeys.put(6, "online");
      sKeys.put(7, "presentation");
      sKeys.put(8, "showBank");
      sKeys.put(9, "status");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Each key must equal, character for character, the
   * string that the matching getDataBinder case compares against. A key that differs would let
   * getLayoutId return an id whose binding then fails the tag check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 25 equals the number of entries, one per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_annex_0", R.layout.activity_annex);
      sKeys.put("layout/activity_appeal_0", R.layout.activity_appeal);
      sKeys.put("layout/activity_apply_invoice_0", R.layout.activity_apply_invoice);
      sKeys.put("layout/activity_auth_options_0", R.layout.activity_auth_options);
      sKeys.put("layout/activity_bank_info_0", R.layout.activity_bank_info);
      sKeys.put("layout/activity_claims_0", R.layout.activity_claims);
      sKeys.put("layout/activity_claims_detail_0", R.layout.activity_claims_detail);
      sKeys.put("layout/activity_exam_point_0", R.layout.activity_exam_point);
      sKeys.put("layout/activity_feedback_detail_0", R.layout.activity_feedback_detail);
      sKeys.put("layout/activity_invoice_detail_0", R.layout.activity_invoice_detail);
      sKeys.put("layout/activity_invoice_img_0", R.layout.activity_invoice_img);
      sKeys.put("layout/activity_rise_list_0", R.layout.activity_rise_list);
      sKeys.put("layout/fragment_exam_point_list_0", R.layout.fragment_exam_point_list);
      sKeys.put("layout/fragment_offline_0", R.layout.fragment_offline);
      sKeys.put("layout/fragment_online_0", R.layout.fragment_online);
      sKeys.put("layout/fragment_sort_0", R.layout.fragment_sort);
      sKeys.put("layout/fragment_submitted_0", R.layout.fragment_submitted);
      sKeys.put("layout/item_claims_detail_offline_0", R.layout.item_claims_detail_offline);
      sKeys.put("layout/item_claims_detail_online_0", R.layout.item_claims_detail_online);
      sKeys.put("layout/item_exam_add_content_list2_0", R.layout.item_exam_add_content_list2);
      sKeys.put("layout/item_family_member_info_0", R.layout.item_family_member_info);
      sKeys.put("layout/item_invoice_exam_layout_0", R.layout.item_invoice_exam_layout);
      sKeys.put("layout/item_rise_list_layout_0", R.layout.item_rise_list_layout);
      sKeys.put("layout/layout_claims_detail_invoice_0", R.layout.layout_claims_detail_invoice);
      sKeys.put("layout/layout_tv_image_check_0", R.layout.layout_tv_image_check);
    }
  }
}
