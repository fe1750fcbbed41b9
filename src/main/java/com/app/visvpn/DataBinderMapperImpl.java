/*
 * Maps layout resource ids to binding classes for the data binding runtime. A static
 * SparseIntArray turns each of 36 resource ids from ResourceIdsSecondary into a small local index.
 * getDataBinder switches on that index and builds the matching binding after checking the root
 * view's tag. Ids not in the table yield null instead of an error, and collectDependencies gives
 * the runtime the base-adapters mapper to consult as well. The multi-view overload shares the
 * lookup and the tag check but handles no layouts.
 */
package com.app.visvpn;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.res.ResourceIdsSecondary;

import app.binding.ServerBottomSheetLayoutBinding;
import app.binding.OnBoardingActivityBinding;
import app.binding.PremiumActivityBinding;
import app.binding.MainContentBinding;
import app.binding.FormContentBinding;
import app.binding.CardListBinding;
import app.binding.SearchResultCardBinding;
import app.binding.InputFormBinding;
import app.binding.SearchListBinding;
import app.binding.TabsBinding;
import app.binding.LottieCardBinding;
import app.binding.OtpScreenBinding;
import app.binding.CardGridLayoutBinding;
import app.binding.ItemDetailBinding;
import app.binding.RecyclerListImplBinding;
import app.binding.FabRecyclerBindingImpl;
import app.binding.ImageGridBindingImpl;
import app.binding.SwipeLayoutBindingImpl;
import app.binding.RegionSelectScrollBindingImpl;
import app.binding.SearchListBindingImpl;
import app.binding.ResultCardBindingImpl;
import app.binding.ScanResultBindingImpl;
import app.binding.CountryPickerBindingImpl;
import app.binding.LoaderDialogBinding;
import app.binding.ParentServerLayoutBinding;
import app.binding.ListScreenBindingImpl;
import app.binding.LottieCardBindingImpl;
import app.binding.ListItemBindingImpl;
import app.binding.CardFormBindingImpl;
import app.binding.CreateAccIdActivityBindingImpl;
import app.binding.DialogButtonsBindingImpl;
import app.binding.FormCardBindingImpl;
import app.binding.FormBindingImpl;
import app.binding.ScannerBindingImpl;
import app.binding.LoginWithAccountActivityBinding;
import app.binding.NotificationPermisionActivityBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 36, one per layout, in the order of the static table. Zero is
   * never used because SparseIntArray.get returns 0 for a missing key, and the dispatch code reads
   * 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYARTICLE = 1;

  private static final int LAYOUT_ACTIVITYCHOOSELOCATIONS = 2;

  private static final int LAYOUT_ACTIVITYCONGRATS = 3;

  private static final int LAYOUT_ACTIVITYCONTINUEGUEST = 4;

  private static final int LAYOUT_ACTIVITYCREATEACC = 5;

  private static final int LAYOUT_ACTIVITYCREATEACCID = 6;

  private static final int LAYOUT_ACTIVITYKILLSWITCH = 7;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 8;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYLOGINSCANNER = 10;

  private static final int LAYOUT_ACTIVITYLOGINWITHACCOUNT = 11;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONPERMISION = 12;

  private static final int LAYOUT_ACTIVITYONBOARDING = 13;

  private static final int LAYOUT_ACTIVITYPREMIUM = 14;

  private static final int LAYOUT_ACTIVITYPREMIUMNEW = 15;

  private static final int LAYOUT_ACTIVITYREGISTER = 16;

  private static final int LAYOUT_ACTIVITYREPORTISSUE = 17;

  private static final int LAYOUT_ACTIVITYSEARCHLOCATIONS = 18;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 19;

  private static final int LAYOUT_ACTIVITYSPLITTUNNELING = 20;

  private static final int LAYOUT_ACTIVITYSPLITTUNNELINGNEW = 21;

  private static final int LAYOUT_ACTIVITYUNSUPPORTEDREGION = 22;

  private static final int LAYOUT_ACTIVITYVERIFYOTP = 23;

  private static final int LAYOUT_ACTIVITYVPNPERMISION = 24;

  private static final int LAYOUT_ACTIVITYVPNPROTCOL = 25;

  private static final int LAYOUT_CHATFRAGMENT = 26;

  private static final int LAYOUT_CHILDSERVERSLAYOUT = 27;

  private static final int LAYOUT_FRAGMENTACCOUNT = 28;

  private static final int LAYOUT_FRAGMENTCONNECTION = 29;

  private static final int LAYOUT_FRAGMENTEXCLUDEDAPPS = 30;

  private static final int LAYOUT_FRAGMENTHELP = 31;

  private static final int LAYOUT_FRAGMENTVPNSETTINGS = 32;

  private static final int LAYOUT_FREESERVERSLAYOUT = 33;

  private static final int LAYOUT_LOADERDIALOG = 34;

  private static final int LAYOUT_PARENTSERVERLAYOUT = 35;

  /**
   * This is the highest index, and it equals the table size passed to the SparseIntArray below.
   */
  private static final int LAYOUT_SERVERBOTTOMSHEETLAYOUT = 36;

  /**
   * The initial capacity of 36 matches the number of put calls in the static block, so filling the
   * table needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Keys are resource ids and values are the local indices above. Each resource appears once, so
    // every id resolves to exactly one switch case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_article, LAYOUT_ACTIVITYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_choose_locations, LAYOUT_ACTIVITYCHOOSELOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_congrats, LAYOUT_ACTIVITYCONGRATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_continue_guest, LAYOUT_ACTIVITYCONTINUEGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_create_acc, LAYOUT_ACTIVITYCREATEACC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_create_acc_id, LAYOUT_ACTIVITYCREATEACCID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_kill_switch, LAYOUT_ACTIVITYKILLSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_login_password, LAYOUT_ACTIVITYLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_login_scanner, LAYOUT_ACTIVITYLOGINSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_login_with_account, LAYOUT_ACTIVITYLOGINWITHACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_notification_permision, LAYOUT_ACTIVITYNOTIFICATIONPERMISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_premium_new, LAYOUT_ACTIVITYPREMIUMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_report_issue, LAYOUT_ACTIVITYREPORTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_search_locations, LAYOUT_ACTIVITYSEARCHLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_split_tunneling, LAYOUT_ACTIVITYSPLITTUNNELING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_splittunneling_new, LAYOUT_ACTIVITYSPLITTUNNELINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_unsupported_region, LAYOUT_ACTIVITYUNSUPPORTEDREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_verify_otp, LAYOUT_ACTIVITYVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_vpn_permision, LAYOUT_ACTIVITYVPNPERMISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.activity_vpn_protcol, LAYOUT_ACTIVITYVPNPROTCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.chat_fragment, LAYOUT_CHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.child_servers_layout, LAYOUT_CHILDSERVERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.fragment_connection, LAYOUT_FRAGMENTCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.fragment_excluded_apps, LAYOUT_FRAGMENTEXCLUDEDAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.fragment_vpn_settings, LAYOUT_FRAGMENTVPNSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.free_servers_layout, LAYOUT_FREESERVERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.loader_dialog, LAYOUT_LOADERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.parent_server_layout, LAYOUT_PARENTSERVERLAYOUT);
    // This is the last entry. A layout added to the table must also get its own constant and a
    // case in the switch, or lookups for it fall through the switch to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsSecondary.server_bottom_sheet_layout, LAYOUT_SERVERBOTTOMSHEETLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added: the base-adapters mapper, which the
    // runtime consults alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Translates the runtime's resource id into the local index the switch uses. The table holds
    // ids only from ResourceIdsSecondary, so any other id maps to 0.
    int localizedLayoutId = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The index is positive only for the 36 table keys. Everything else skips straight to the null
    // at the end, so another mapper can answer for that layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is a hard failure rather than a null result, because
      // the tag decides which binding is valid.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by exact string equality against the layout's own tag. On a
      // mismatch it throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        // Worked path: a call with ResourceIdsSecondary.activity_article maps to index 1 and lands
        // here. A root tagged "layout/activity_article_0" yields a RecyclerListImplBinding built
        // over bindingComponent and view, while "layout/activity_article_1" throws with that tag
        // in the message.
        case  LAYOUT_ACTIVITYARTICLE: {
          if("layout/activity_article_0".equals(tag)) {
            return new RecyclerListImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSELOCATIONS: {
          if("layout/activity_choose_locations_0".equals(tag)) {
            return new ListScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONGRATS: {
          if("layout/activity_congrats_0".equals(tag)) {
            // activity_congrats builds LottieCardBindingImpl, whereas activity_unsupported_region
            // (index 22) builds the separate LottieCardBinding class. The two cases return
            // different types and are kept apart.
            return new LottieCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_congrats is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTINUEGUEST: {
          if("layout/activity_continue_guest_0".equals(tag)) {
            return new ListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_continue_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEACC: {
          if("layout/activity_create_acc_0".equals(tag)) {
            return new CardFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_acc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEACCID: {
          if("layout/activity_create_acc_id_0".equals(tag)) {
            // Every case passes the same two arguments, the binding component and the tagged root
            // view, to the chosen class's constructor.
            return new CreateAccIdActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_acc_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKILLSWITCH: {
          if("layout/activity_kill_switch_0".equals(tag)) {
            return new DialogButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_kill_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINNEW: {
          if("layout/activity_login_new_0".equals(tag)) {
            return new FormCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPASSWORD: {
          if("layout/activity_login_password_0".equals(tag)) {
            return new FormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSCANNER: {
          if("layout/activity_login_scanner_0".equals(tag)) {
            return new ScannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWITHACCOUNT: {
          if("layout/activity_login_with_account_0".equals(tag)) {
            // From this case through activity_vpn_protcol the returned classes have no Impl
            // suffix, unlike the classes returned for indices 2 to 10. Construction uses the same
            // two-argument form.
            return new LoginWithAccountActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_with_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONPERMISION: {
          if("layout/activity_notification_permision_0".equals(tag)) {
            return new NotificationPermisionActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_permision is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if("layout/activity_on_boarding_0".equals(tag)) {
            return new OnBoardingActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if("layout/activity_premium_0".equals(tag)) {
            return new PremiumActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUMNEW: {
          if("layout/activity_premium_new_0".equals(tag)) {
            return new MainContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new FormContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTISSUE: {
          if("layout/activity_report_issue_0".equals(tag)) {
            return new CardListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHLOCATIONS: {
          if("layout/activity_search_locations_0".equals(tag)) {
            return new SearchResultCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if("layout/activity_set_password_0".equals(tag)) {
            return new InputFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLITTUNNELING: {
          if("layout/activity_split_tunneling_0".equals(tag)) {
            // activity_split_tunneling returns SearchListBinding, while fragment_excluded_apps
            // (index 30) returns SearchListBindingImpl. The names differ only by the suffix, so
            // check which one a change is meant for.
            return new SearchListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_split_tunneling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLITTUNNELINGNEW: {
          // The tag text has no underscore inside "splittunneling", the same spelling as the
          // activity_splittunneling_new key in the static table. Because the match is exact, the
          // spelling activity_split_tunneling_new would throw here.
          if("layout/activity_splittunneling_new_0".equals(tag)) {
            return new TabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splittunneling_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNSUPPORTEDREGION: {
          if("layout/activity_unsupported_region_0".equals(tag)) {
            // This is the LottieCardBinding counterpart to the activity_congrats case, which
            // returns LottieCardBindingImpl instead.
            return new LottieCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_unsupported_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYOTP: {
          if("layout/activity_verify_otp_0".equals(tag)) {
            return new OtpScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVPNPERMISION: {
          if("layout/activity_vpn_permision_0".equals(tag)) {
            return new CardGridLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vpn_permision is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVPNPROTCOL: {
          if("layout/activity_vpn_protcol_0".equals(tag)) {
            return new ItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vpn_protcol is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFRAGMENT: {
          if("layout/chat_fragment_0".equals(tag)) {
            // Indices 26 to 33, chat_fragment through free_servers_layout, return Impl classes and
            // use the same tag check as the activity layouts.
            return new FabRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDSERVERSLAYOUT: {
          if("layout/child_servers_layout_0".equals(tag)) {
            return new ImageGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for child_servers_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if("layout/fragment_account_0".equals(tag)) {
            return new SwipeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTION: {
          if("layout/fragment_connection_0".equals(tag)) {
            return new RegionSelectScrollBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCLUDEDAPPS: {
          if("layout/fragment_excluded_apps_0".equals(tag)) {
            // This is the SearchListBindingImpl counterpart to the activity_split_tunneling case
            // at index 20.
            return new SearchListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_excluded_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if("layout/fragment_help_0".equals(tag)) {
            return new ResultCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVPNSETTINGS: {
          if("layout/fragment_vpn_settings_0".equals(tag)) {
            return new ScanResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vpn_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FREESERVERSLAYOUT: {
          if("layout/free_servers_layout_0".equals(tag)) {
            return new CountryPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for free_servers_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADERDIALOG: {
          if("layout/loader_dialog_0".equals(tag)) {
            // The last three cases (loader_dialog, parent_server_layout and
            // server_bottom_sheet_layout) return classes without the Impl suffix.
            return new LoaderDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loader_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARENTSERVERLAYOUT: {
          if("layout/parent_server_layout_0".equals(tag)) {
            return new ParentServerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for parent_server_layout is invalid. Received: " + tag);
        }
        // Index 36 is the final case and matches the table's capacity. A positive index with no
        // case here leaves the switch and returns null rather than throwing.
        case  LAYOUT_SERVERBOTTOMSHEETLAYOUT: {
          if("layout/server_bottom_sheet_layout_0".equals(tag)) {
            return new ServerBottomSheetLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for server_bottom_sheet_layout is invalid. Received: " + tag);
        }
      }
    }
    // This null covers both ids outside the table and indices the switch does not handle.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view overload, so ids outside the table return null here
    // too.
    int localizedLayoutId = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws just as in the single-view
      // path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any layout in the table this overload returns null once
      // the first view carries a tag. It throws only when that tag is missing.
      switch(localizedLayoutId) {
      }
    }
    // Every path that gets past the checks above ends here with null.
    return null;
  }
}
