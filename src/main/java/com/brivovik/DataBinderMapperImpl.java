/*
 * Turns an inflated layout's root view into its typed binding object for 23 layouts of this
 * module. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * local number. A switch on that number checks the root view's tag against the one tag string for
 * that layout and picks the binding class. InnerLayoutIdLookup maps the other way, from tag to
 * resource id, and InnerBrLookup turns property ids back into names. Anything this class does not
 * know yields null or 0, and collectDependencies lists three library mappers consulted alongside
 * it.
 */
package com.brivovik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivovik.databinding.ActivityCardCreateBindingImpl;
import com.brivovik.databinding.ActivityCardPersonCreatePayBindingImpl;
import com.brivovik.databinding.ActivityCardRechargeBindingImpl;
import com.brivovik.databinding.ActivityCardTradeDetailBindingImpl;
import com.brivovik.databinding.ActivityCardUpdateBindingImpl;
import com.brivovik.databinding.ActivityNoticeClassifyBindingImpl;
import com.brivovik.databinding.ActivityNoticeListBindingImpl;
import com.brivovik.databinding.ActivityProjectCallbackDetailBindingImpl;
import com.brivovik.databinding.ActivityProjectErrorCallbackBindingImpl;
import com.brivovik.databinding.ActivityProjectHistoryCallbackBindingImpl;
import com.brivovik.databinding.ActivityProjectTradeRecordBindingImpl;
import com.brivovik.databinding.ActivityProjectTradeRecordDetailBindingImpl;
import com.brivovik.databinding.ActivityProjectTransDetailBindingImpl;
import com.brivovik.databinding.ActivityTeamAccountBillDetailBindingImpl;
import com.brivovik.databinding.ActivityTeamAccountBillListBindingImpl;
import com.brivovik.databinding.ActivityTeamAccountBindingImpl;
import com.brivovik.databinding.ActivityTeamAccountOrderDetailBindingImpl;
import com.brivovik.databinding.ActivityTeamAccountOrderListBindingImpl;
import com.brivovik.databinding.ActivityTeamAccountRechargeBindingImpl;
import com.brivovik.databinding.DialogCardListBindingImpl;
import com.brivovik.databinding.FragmentCardBindingImpl;
import com.brivovik.databinding.FragmentProjectBindingImpl;
import com.brivovik.databinding.IncludeEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled once at class load, so instances hold nothing and any number of
 * them answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 23 without gaps; 0 is left free because SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCARDCREATE = 1;

  private static final int LAYOUT_ACTIVITYCARDPERSONCREATEPAY = 2;

  private static final int LAYOUT_ACTIVITYCARDRECHARGE = 3;

  private static final int LAYOUT_ACTIVITYCARDTRADEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCARDUPDATE = 5;

  private static final int LAYOUT_ACTIVITYNOTICECLASSIFY = 6;

  private static final int LAYOUT_ACTIVITYNOTICELIST = 7;

  private static final int LAYOUT_ACTIVITYPROJECTCALLBACKDETAIL = 8;

  private static final int LAYOUT_ACTIVITYPROJECTERRORCALLBACK = 9;

  private static final int LAYOUT_ACTIVITYPROJECTHISTORYCALLBACK = 10;

  private static final int LAYOUT_ACTIVITYPROJECTTRADERECORD = 11;

  private static final int LAYOUT_ACTIVITYPROJECTTRADERECORDDETAIL = 12;

  private static final int LAYOUT_ACTIVITYPROJECTTRANSDETAIL = 13;

  private static final int LAYOUT_ACTIVITYTEAMACCOUNT = 14;

  private static final int LAYOUT_ACTIVITYTEAMACCOUNTBILLDETAIL = 15;

  private static final int LAYOUT_ACTIVITYTEAMACCOUNTBILLLIST = 16;

  private static final int LAYOUT_ACTIVITYTEAMACCOUNTORDERDETAIL = 17;

  private static final int LAYOUT_ACTIVITYTEAMACCOUNTORDERLIST = 18;

  private static final int LAYOUT_ACTIVITYTEAMACCOUNTRECHARGE = 19;

  private static final int LAYOUT_DIALOGCARDLIST = 20;

  private static final int LAYOUT_FRAGMENTCARD = 21;

  private static final int LAYOUT_FRAGMENTPROJECT = 22;

  /**
   * Highest local number; it equals the 23 entries in both lookup tables and the number of cases
   * in the single-view switch, so adding a layout means touching all three.
   */
  private static final int LAYOUT_INCLUDEEMPTY = 23;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; 23 is the initial
   * capacity, matching the entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each put pairs one layout with its constant; a layout left out here is never bound by this
    // mapper, even if a case for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_create, LAYOUT_ACTIVITYCARDCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_person_create_pay, LAYOUT_ACTIVITYCARDPERSONCREATEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_recharge, LAYOUT_ACTIVITYCARDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_trade_detail, LAYOUT_ACTIVITYCARDTRADEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_update, LAYOUT_ACTIVITYCARDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_classify, LAYOUT_ACTIVITYNOTICECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_list, LAYOUT_ACTIVITYNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_callback_detail, LAYOUT_ACTIVITYPROJECTCALLBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_error_callback, LAYOUT_ACTIVITYPROJECTERRORCALLBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_history_callback, LAYOUT_ACTIVITYPROJECTHISTORYCALLBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_trade_record, LAYOUT_ACTIVITYPROJECTTRADERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_trade_record_detail, LAYOUT_ACTIVITYPROJECTTRADERECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_trans_detail, LAYOUT_ACTIVITYPROJECTTRANSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_account, LAYOUT_ACTIVITYTEAMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_account_bill_detail, LAYOUT_ACTIVITYTEAMACCOUNTBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_account_bill_list, LAYOUT_ACTIVITYTEAMACCOUNTBILLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_account_order_detail, LAYOUT_ACTIVITYTEAMACCOUNTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_account_order_list, LAYOUT_ACTIVITYTEAMACCOUNTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_account_recharge, LAYOUT_ACTIVITYTEAMACCOUNTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_card_list, LAYOUT_DIALOGCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project, LAYOUT_FRAGMENTPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty, LAYOUT_INCLUDEEMPTY);
  }

  /**
   * Builds the binding for a single root view: resource id to local number, a null check on the
   * view's tag, then a switch that compares the tag with the one string accepted for that layout
   * and constructs the matching binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 for any layout id not put in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip every check, including the tag check, and fall through to the null at
    // the end.
    if(localizedLayoutId > 0) {
      // The tag is read once here and then compared as a whole string in the matching case.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for any mapped layout whose root has no tag, before the switch runs, so a missing
        // tag and a wrong tag raise different exception types.
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 23 has a case, and every case either returns or throws, so no
      // mapped layout leaves this switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARDCREATE: {
          // Worked case: R.layout.activity_card_create maps to 1, and only the tag
          // "layout/activity_card_create_0" yields ActivityCardCreateBindingImpl. Because equals
          // is called on the literal, a tag that is not a String simply fails the match.
          if ("layout/activity_card_create_0".equals(tag)) {
            return new ActivityCardCreateBindingImpl(component, view);
          }
          // Reached when the tag is present but differs from the expected string; the message
          // carries the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_card_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDPERSONCREATEPAY: {
          if ("layout/activity_card_person_create_pay_0".equals(tag)) {
            return new ActivityCardPersonCreatePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_person_create_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDRECHARGE: {
          if ("layout/activity_card_recharge_0".equals(tag)) {
            return new ActivityCardRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDTRADEDETAIL: {
          if ("layout/activity_card_trade_detail_0".equals(tag)) {
            return new ActivityCardTradeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_trade_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDUPDATE: {
          if ("layout/activity_card_update_0".equals(tag)) {
            return new ActivityCardUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICECLASSIFY: {
          if ("layout/activity_notice_classify_0".equals(tag)) {
            return new ActivityNoticeClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICELIST: {
          if ("layout/activity_notice_list_0".equals(tag)) {
            return new ActivityNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTCALLBACKDETAIL: {
          if ("layout/activity_project_callback_detail_0".equals(tag)) {
            return new ActivityProjectCallbackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_callback_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTERRORCALLBACK: {
          if ("layout/activity_project_error_callback_0".equals(tag)) {
            return new ActivityProjectErrorCallbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_error_callback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTHISTORYCALLBACK: {
          if ("layout/activity_project_history_callback_0".equals(tag)) {
            return new ActivityProjectHistoryCallbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_history_callback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTTRADERECORD: {
          if ("layout/activity_project_trade_record_0".equals(tag)) {
            return new ActivityProjectTradeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_trade_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTTRADERECORDDETAIL: {
          if ("layout/activity_project_trade_record_detail_0".equals(tag)) {
            return new ActivityProjectTradeRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_trade_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTTRANSDETAIL: {
          if ("layout/activity_project_trans_detail_0".equals(tag)) {
            return new ActivityProjectTransDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_trans_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMACCOUNT: {
          // equals compares the whole string, so the tags of the longer-named team account layouts
          // below never satisfy this case.
          if ("layout/activity_team_account_0".equals(tag)) {
            return new ActivityTeamAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMACCOUNTBILLDETAIL: {
          if ("layout/activity_team_account_bill_detail_0".equals(tag)) {
            return new ActivityTeamAccountBillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_account_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMACCOUNTBILLLIST: {
          if ("layout/activity_team_account_bill_list_0".equals(tag)) {
            return new ActivityTeamAccountBillListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_account_bill_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMACCOUNTORDERDETAIL: {
          if ("layout/activity_team_account_order_detail_0".equals(tag)) {
            return new ActivityTeamAccountOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_account_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMACCOUNTORDERLIST: {
          if ("layout/activity_team_account_order_list_0".equals(tag)) {
            return new ActivityTeamAccountOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_account_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMACCOUNTRECHARGE: {
          if ("layout/activity_team_account_recharge_0".equals(tag)) {
            return new ActivityTeamAccountRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_account_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARDLIST: {
          if ("layout/dialog_card_list_0".equals(tag)) {
            return new DialogCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARD: {
          // Worked case: R.layout.fragment_card maps to 21. A root tagged
          // "layout/fragment_project_0" reaches this case and throws, because the tag is checked
          // only against the layout that the id named.
          if ("layout/fragment_card_0".equals(tag)) {
            return new FragmentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECT: {
          if ("layout/fragment_project_0".equals(tag)) {
            return new FragmentProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEMPTY: {
          // Last case, local number 23. A new layout needs its own constant, a lookup entry, a
          // case here and a tag entry in InnerLayoutIdLookup.
          if ("layout/include_empty_0".equals(tag)) {
            return new IncludeEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_empty is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the lookup returned 0, since every mapped case returns or throws above.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below; a null or empty array returns null without consulting the
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tags of views after index 0 are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception as the single-view method, so a mapped layout with an untagged first view
        // fails here too.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a tagged first view of a mapped layout ends in the null
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a root tag string to its R.layout id, or to 0 when the tag is
   * null or not listed.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is initialized on its first use here, so its map is built only once a
    // tag lookup is made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the found id; a missing key gives 0, the same meaning 0 has in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name, for example 1 into "showEmpty". Ids outside 0 to 2
   * return null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of three libraries. The data binding runtime merges them with this one, so
   * layouts and property ids that get null or 0 above can be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds; fresh mapper instances are created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.my.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table. Its keys and names repeat the constants of BR, so a change
   * to one must be mirrored in the other.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "showEmpty");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holder for the tag table, which is read only by getLayoutId and built on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);
    static {
      // Keys must match the literals compared in getDataBinder character for character; otherwise
      // getLayoutId and getDataBinder disagree about which tag belongs to a layout.
      sKeys.put("layout/activity_card_create_0", R.layout.activity_card_create);
      sKeys.put("layout/activity_card_person_create_pay_0", R.layout.activity_card_person_create_pay);
      sKeys.put("layout/activity_card_recharge_0", R.layout.activity_card_recharge);
      sKeys.put("layout/activity_card_trade_detail_0", R.layout.activity_card_trade_detail);
      sKeys.put("layout/activity_card_update_0", R.layout.activity_card_update);
      sKeys.put("layout/activity_notice_classify_0", R.layout.activity_notice_classify);
      sKeys.put("layout/activity_notice_list_0", R.layout.activity_notice_list);
      sKeys.put("layout/activity_project_callback_detail_0", R.layout.activity_project_callback_detail);
      sKeys.put("layout/activity_project_error_callback_0", R.layout.activity_project_error_callback);
      sKeys.put("layout/activity_project_history_callback_0", R.layout.activity_project_history_callback);
      sKeys.put("layout/activity_project_trade_record_0", R.layout.activity_project_trade_record);
      sKeys.put("layout/activity_project_trade_record_detail_0", R.layout.activity_project_trade_record_detail);
      sKeys.put("layout/activity_project_trans_detail_0", R.layout.activity_project_trans_detail);
      sKeys.put("layout/activity_team_account_0", R.layout.activity_team_account);
      sKeys.put("layout/activity_team_account_bill_detail_0", R.layout.activity_team_account_bill_detail);
      sKeys.put("layout/activity_team_account_bill_list_0", R.layout.activity_team_account_bill_list);
      sKeys.put("layout/activity_team_account_order_detail_0", R.layout.activity_team_account_order_detail);
      sKeys.put("layout/activity_team_account_order_list_0", R.layout.activity_team_account_order_list);
      sKeys.put("layout/activity_team_account_recharge_0", R.layout.activity_team_account_recharge);
      sKeys.put("layout/dialog_card_list_0", R.layout.dialog_card_list);
      sKeys.put("layout/fragment_card_0", R.layout.fragment_card);
      sKeys.put("layout/fragment_project_0", R.layout.fragment_project);
      // There are 23 entries, one per local layout number, so every tag accepted by getDataBinder
      // resolves here.
      sKeys.put("layout/include_empty_0", R.layout.include_empty);
    }
  }
}
