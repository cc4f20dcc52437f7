/*
 * Maps Android layout resource ids, root-view tags and binding-variable ids to the binding classes
 * and names that the data binding runtime asks for. A static SparseIntArray turns each of 57
 * R.layout ids into a local number from 1 to 57. getDataBinder switches on that number, checks the
 * root view's tag string, and constructs the matching BindingImpl. getLayoutId goes the other way,
 * from a tag string back to its R.layout id, through a HashMap in a nested holder class, while
 * convertBrIdToString reads names from a second holder keyed by ids 0 to 121. The tables must stay
 * in step, or a layout resolves to null or 0 instead of a binding.
 */
package com.daldaria.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.databinding.ActivityChatBindingImpl;
import com.daldaria.mobile.databinding.ActivityContactBindingImpl;
import com.daldaria.mobile.databinding.ActivityCovidBindingImpl;
import com.daldaria.mobile.databinding.ActivityCreateGroupBindingImpl;
import com.daldaria.mobile.databinding.ActivityEditGroupBindingImpl;
import com.daldaria.mobile.databinding.ActivityEditPhoneBindingImpl;
import com.daldaria.mobile.databinding.ActivityEditProfileBindingImpl;
import com.daldaria.mobile.databinding.ActivityMainBindingImpl;
import com.daldaria.mobile.databinding.ActivityPreviewGroupBindingImpl;
import com.daldaria.mobile.databinding.ActivityPreviewProfileBindingImpl;
import com.daldaria.mobile.databinding.ActivityRechargeHistoryBindingImpl;
import com.daldaria.mobile.databinding.ActivityReportBindingImpl;
import com.daldaria.mobile.databinding.ActivitySearchGalleryBindingImpl;
import com.daldaria.mobile.databinding.ActivitySplashBindingImpl;
import com.daldaria.mobile.databinding.ActivityTransferBindingImpl;
import com.daldaria.mobile.databinding.ActivityTutorialBindingImpl;
import com.daldaria.mobile.databinding.ActyRecargaBindingImpl;
import com.daldaria.mobile.databinding.ActyRecargaSteap1BindingImpl;
import com.daldaria.mobile.databinding.ActyRecargaSteap2BindingImpl;
import com.daldaria.mobile.databinding.ActyRecargaSteap3BindingImpl;
import com.daldaria.mobile.databinding.ConversationListRowBindingImpl;
import com.daldaria.mobile.databinding.CovidHeaderBindingImpl;
import com.daldaria.mobile.databinding.CovidRowBindingImpl;
import com.daldaria.mobile.databinding.DialogConfirmBindingImpl;
import com.daldaria.mobile.databinding.FragmentChangePasswordBindingImpl;
import com.daldaria.mobile.databinding.FragmentChatBindingImpl;
import com.daldaria.mobile.databinding.FragmentChatChatBindingImpl;
import com.daldaria.mobile.databinding.FragmentChatGroupsBindingImpl;
import com.daldaria.mobile.databinding.FragmentChatLikedBindingImpl;
import com.daldaria.mobile.databinding.FragmentChatMatchBindingImpl;
import com.daldaria.mobile.databinding.FragmentFindLocationBindingImpl;
import com.daldaria.mobile.databinding.FragmentGiftBindingImpl;
import com.daldaria.mobile.databinding.FragmentImageViewerBindingImpl;
import com.daldaria.mobile.databinding.FragmentMatchBindingImpl;
import com.daldaria.mobile.databinding.FragmentNewPasswordBindingImpl;
import com.daldaria.mobile.databinding.FragmentProfileBindingImpl;
import com.daldaria.mobile.databinding.FragmentSearchBindingImpl;
import com.daldaria.mobile.databinding.FragmentSignInEmailBindingImpl;
import com.daldaria.mobile.databinding.FragmentSignUpEmailBindingImpl;
import com.daldaria.mobile.databinding.FragmentVerificationCodeBindingImpl;
import com.daldaria.mobile.databinding.GenderViewBindingImpl;
import com.daldaria.mobile.databinding.GroupListRowBindingImpl;
import com.daldaria.mobile.databinding.ItemCardBindingImpl;
import com.daldaria.mobile.databinding.ItemChatMessageBindingImpl;
import com.daldaria.mobile.databinding.ItemContactBindingImpl;
import com.daldaria.mobile.databinding.ItemGiftBindingImpl;
import com.daldaria.mobile.databinding.ItemImageBindingImpl;
import com.daldaria.mobile.databinding.ItemLikedBindingImpl;
import com.daldaria.mobile.databinding.ItemLoadingBindingImpl;
import com.daldaria.mobile.databinding.ItemMatchBindingImpl;
import com.daldaria.mobile.databinding.ItemProfileImageBindingImpl;
import com.daldaria.mobile.databinding.ItemRechargeBindingImpl;
import com.daldaria.mobile.databinding.ItemReportButtonBindingImpl;
import com.daldaria.mobile.databinding.ItemRoomBindingImpl;
import com.daldaria.mobile.databinding.ItemSearchPhotoGalleryBindingImpl;
import com.daldaria.mobile.databinding.LayChatListBindingImpl;
import com.daldaria.mobile.databinding.ReplyLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so one instance behaves like any other. Every table is written only
 * inside a static initializer, and the JVM finishes a class's initialization before any thread can
 * read that class's static fields.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats anything not above 0 as unknown. A layout given the number 0 could never
   * be dispatched.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYCONTACT = 2;

  private static final int LAYOUT_ACTIVITYCOVID = 3;

  private static final int LAYOUT_ACTIVITYCREATEGROUP = 4;

  private static final int LAYOUT_ACTIVITYEDITGROUP = 5;

  private static final int LAYOUT_ACTIVITYEDITPHONE = 6;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 7;

  /**
   * R.layout.activity_main resolves to 8 through the table below, which selects the case expecting
   * the tag "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYPREVIEWGROUP = 9;

  private static final int LAYOUT_ACTIVITYPREVIEWPROFILE = 10;

  private static final int LAYOUT_ACTIVITYRECHARGEHISTORY = 11;

  private static final int LAYOUT_ACTIVITYREPORT = 12;

  private static final int LAYOUT_ACTIVITYSEARCHGALLERY = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYTRANSFER = 15;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 16;

  private static final int LAYOUT_ACTYRECARGA = 17;

  private static final int LAYOUT_ACTYRECARGASTEAP1 = 18;

  private static final int LAYOUT_ACTYRECARGASTEAP2 = 19;

  private static final int LAYOUT_ACTYRECARGASTEAP3 = 20;

  private static final int LAYOUT_CONVERSATIONLISTROW = 21;

  private static final int LAYOUT_COVIDHEADER = 22;

  private static final int LAYOUT_COVIDROW = 23;

  private static final int LAYOUT_DIALOGCONFIRM = 24;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 25;

  private static final int LAYOUT_FRAGMENTCHAT = 26;

  private static final int LAYOUT_FRAGMENTCHATCHAT = 27;

  private static final int LAYOUT_FRAGMENTCHATGROUPS = 28;

  private static final int LAYOUT_FRAGMENTCHATLIKED = 29;

  private static final int LAYOUT_FRAGMENTCHATMATCH = 30;

  private static final int LAYOUT_FRAGMENTFINDLOCATION = 31;

  private static final int LAYOUT_FRAGMENTGIFT = 32;

  private static final int LAYOUT_FRAGMENTIMAGEVIEWER = 33;

  private static final int LAYOUT_FRAGMENTMATCH = 34;

  private static final int LAYOUT_FRAGMENTNEWPASSWORD = 35;

  private static final int LAYOUT_FRAGMENTPROFILE = 36;

  private static final int LAYOUT_FRAGMENTSEARCH = 37;

  private static final int LAYOUT_FRAGMENTSIGNINEMAIL = 38;

  private static final int LAYOUT_FRAGMENTSIGNUPEMAIL = 39;

  private static final int LAYOUT_FRAGMENTVERIFICATIONCODE = 40;

  private static final int LAYOUT_GENDERVIEW = 41;

  private static final int LAYOUT_GROUPLISTROW = 42;

  private static final int LAYOUT_ITEMCARD = 43;

  private static final int LAYOUT_ITEMCHATMESSAGE = 44;

  private static final int LAYOUT_ITEMCONTACT = 45;

  private static final int LAYOUT_ITEMGIFT = 46;

  private static final int LAYOUT_ITEMIMAGE = 47;

  private static final int LAYOUT_ITEMLIKED = 48;

  private static final int LAYOUT_ITEMLOADING = 49;

  private static final int LAYOUT_ITEMMATCH = 50;

  private static final int LAYOUT_ITEMPROFILEIMAGE = 51;

  private static final int LAYOUT_ITEMRECHARGE = 52;

  private static final int LAYOUT_ITEMREPORTBUTTON = 53;

  private static final int LAYOUT_ITEMROOM = 54;

  private static final int LAYOUT_ITEMSEARCHPHOTOGALLERY = 55;

  private static final int LAYOUT_LAYCHATLIST = 56;

  /**
   * The highest local number equals the layout count, 57. Adding a layout needs all of these: the
   * next unused number, a put in the static block below, a switch case with its tag literal, and a
   * matching key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_REPLYLAYOUT = 57;

  /**
   * Keyed by R.layout resource id and valued by local number, with an initial capacity equal to
   * the 57 entries. Resource ids are not small consecutive values, so the switch runs on the
   * compact local number instead of on the resource ids themselves.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Filled once during class initialization. Keys must be distinct, since a repeated key would
    // overwrite the earlier mapping and leave that local number with no way in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_covid, LAYOUT_ACTIVITYCOVID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_group, LAYOUT_ACTIVITYEDITGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_phone, LAYOUT_ACTIVITYEDITPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_group, LAYOUT_ACTIVITYPREVIEWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_profile, LAYOUT_ACTIVITYPREVIEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_history, LAYOUT_ACTIVITYRECHARGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_gallery, LAYOUT_ACTIVITYSEARCHGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    // acty_recarga and its three steap variants are four separate layouts, numbered 17 to 20, each
    // with its own binding class and tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acty_recarga, LAYOUT_ACTYRECARGA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acty_recarga_steap1, LAYOUT_ACTYRECARGASTEAP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acty_recarga_steap2, LAYOUT_ACTYRECARGASTEAP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acty_recarga_steap3, LAYOUT_ACTYRECARGASTEAP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_list_row, LAYOUT_CONVERSATIONLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_header, LAYOUT_COVIDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_row, LAYOUT_COVIDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_chat, LAYOUT_FRAGMENTCHATCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_groups, LAYOUT_FRAGMENTCHATGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_liked, LAYOUT_FRAGMENTCHATLIKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_match, LAYOUT_FRAGMENTCHATMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_location, LAYOUT_FRAGMENTFINDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift, LAYOUT_FRAGMENTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_viewer, LAYOUT_FRAGMENTIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match, LAYOUT_FRAGMENTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_password, LAYOUT_FRAGMENTNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_email, LAYOUT_FRAGMENTSIGNINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_email, LAYOUT_FRAGMENTSIGNUPEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verification_code, LAYOUT_FRAGMENTVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gender_view, LAYOUT_GENDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_list_row, LAYOUT_GROUPLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, LAYOUT_ITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_message, LAYOUT_ITEMCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_liked, LAYOUT_ITEMLIKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match, LAYOUT_ITEMMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_image, LAYOUT_ITEMPROFILEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_button, LAYOUT_ITEMREPORTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room, LAYOUT_ITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_photo_gallery, LAYOUT_ITEMSEARCHPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lay_chat_list, LAYOUT_LAYCHATLIST);
    // Final mapping. It pairs reply_layout with 57, the largest local number, which also has the
    // last switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reply_layout, LAYOUT_REPLYLAYOUT);
  }

  /**
   * Builds the binding for a single inflated root view. The id is first narrowed to a local
   * number, then the view's tag is compared to the one string that layout expects, and a
   * BindingImpl is constructed from component and view only on an exact match. Example:
   * R.layout.activity_main gives 8, and a view tagged "layout/activity_main_0" yields a new
   * ActivityMainBindingImpl, while any other non-null tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table reads as 0 rather than throwing, and the test below relies on
    // that sentinel.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip the tag checks entirely and reach the final return null. An unrecognised
    // layout therefore yields null without an exception, even when its view carries no tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is recognised, so views of unknown layouts are never
      // required to have one.
      final Object tag = view.getTag();
      // For a recognised layout, a missing tag is an error rather than a null result. It surfaces
      // as a RuntimeException before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases exist for every number from 1 to 57, so no recognised value falls out of the switch.
      // Each case either returns or throws, which is why none needs a break.
      switch(localizedLayoutId) {
        // The comparison is made as literal.equals(tag). A tag that is not a String simply fails
        // the match and reaches the throw, whose message includes the tag's toString value.
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          // A recognised layout with the wrong tag throws instead of returning null. For example,
          // passing R.layout.activity_chat with a view tagged "layout/activity_main_0" ends here,
          // and the message names activity_chat and shows the received tag.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOVID: {
          if ("layout/activity_covid_0".equals(tag)) {
            return new ActivityCovidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_covid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGROUP: {
          if ("layout/activity_create_group_0".equals(tag)) {
            return new ActivityCreateGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITGROUP: {
          if ("layout/activity_edit_group_0".equals(tag)) {
            return new ActivityEditGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPHONE: {
          if ("layout/activity_edit_phone_0".equals(tag)) {
            return new ActivityEditPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWGROUP: {
          if ("layout/activity_preview_group_0".equals(tag)) {
            return new ActivityPreviewGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWPROFILE: {
          if ("layout/activity_preview_profile_0".equals(tag)) {
            return new ActivityPreviewProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEHISTORY: {
          if ("layout/activity_recharge_history_0".equals(tag)) {
            return new ActivityRechargeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHGALLERY: {
          if ("layout/activity_search_gallery_0".equals(tag)) {
            return new ActivitySearchGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFER: {
          if ("layout/activity_transfer_0".equals(tag)) {
            return new ActivityTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTYRECARGA: {
          if ("layout/acty_recarga_0".equals(tag)) {
            return new ActyRecargaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acty_recarga is invalid. Received: " + tag);
        }
        // The steap tags differ only in the digit, e.g. "layout/acty_recarga_steap1_0" versus
        // "layout/acty_recarga_steap2_0". Whole-string equals keeps one from satisfying another's
        // case.
        case  LAYOUT_ACTYRECARGASTEAP1: {
          if ("layout/acty_recarga_steap1_0".equals(tag)) {
            return new ActyRecargaSteap1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acty_recarga_steap1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTYRECARGASTEAP2: {
          if ("layout/acty_recarga_steap2_0".equals(tag)) {
            return new ActyRecargaSteap2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acty_recarga_steap2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTYRECARGASTEAP3: {
          if ("layout/acty_recarga_steap3_0".equals(tag)) {
            return new ActyRecargaSteap3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acty_recarga_steap3 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONLISTROW: {
          if ("layout/conversation_list_row_0".equals(tag)) {
            return new ConversationListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDHEADER: {
          // covid_header and covid_row are distinct layouts with separate binding classes. A
          // row-tagged view passed with the header id throws below rather than getting a row
          // binding.
          if ("layout/covid_header_0".equals(tag)) {
            return new CovidHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDROW: {
          if ("layout/covid_row_0".equals(tag)) {
            return new CovidRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_row is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          // fragment_chat and fragment_chat_chat share a prefix, but equals compares whole
          // strings. So "layout/fragment_chat_chat_0" never satisfies this case; it only matches
          // case 27.
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATCHAT: {
          if ("layout/fragment_chat_chat_0".equals(tag)) {
            return new FragmentChatChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATGROUPS: {
          if ("layout/fragment_chat_groups_0".equals(tag)) {
            return new FragmentChatGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATLIKED: {
          if ("layout/fragment_chat_liked_0".equals(tag)) {
            return new FragmentChatLikedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_liked is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATMATCH: {
          if ("layout/fragment_chat_match_0".equals(tag)) {
            return new FragmentChatMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_match is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDLOCATION: {
          if ("layout/fragment_find_location_0".equals(tag)) {
            return new FragmentFindLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFT: {
          if ("layout/fragment_gift_0".equals(tag)) {
            return new FragmentGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEVIEWER: {
          if ("layout/fragment_image_viewer_0".equals(tag)) {
            return new FragmentImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCH: {
          if ("layout/fragment_match_0".equals(tag)) {
            return new FragmentMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPASSWORD: {
          if ("layout/fragment_new_password_0".equals(tag)) {
            return new FragmentNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNINEMAIL: {
          if ("layout/fragment_sign_in_email_0".equals(tag)) {
            return new FragmentSignInEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPEMAIL: {
          if ("layout/fragment_sign_up_email_0".equals(tag)) {
            return new FragmentSignUpEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFICATIONCODE: {
          if ("layout/fragment_verification_code_0".equals(tag)) {
            return new FragmentVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_GENDERVIEW: {
          if ("layout/gender_view_0".equals(tag)) {
            return new GenderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gender_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPLISTROW: {
          if ("layout/group_list_row_0".equals(tag)) {
            return new GroupListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARD: {
          if ("layout/item_card_0".equals(tag)) {
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMESSAGE: {
          if ("layout/item_chat_message_0".equals(tag)) {
            return new ItemChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACT: {
          if ("layout/item_contact_0".equals(tag)) {
            return new ItemContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFT: {
          if ("layout/item_gift_0".equals(tag)) {
            return new ItemGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKED: {
          if ("layout/item_liked_0".equals(tag)) {
            return new ItemLikedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liked is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCH: {
          if ("layout/item_match_0".equals(tag)) {
            return new ItemMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEIMAGE: {
          if ("layout/item_profile_image_0".equals(tag)) {
            return new ItemProfileImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGE: {
          if ("layout/item_recharge_0".equals(tag)) {
            return new ItemRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTBUTTON: {
          if ("layout/item_report_button_0".equals(tag)) {
            return new ItemReportButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOM: {
          if ("layout/item_room_0".equals(tag)) {
            return new ItemRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPHOTOGALLERY: {
          // item_search_photo_gallery and activity_search_gallery (case 13) are separate layouts.
          // Their tags and bindings do not overlap.
          if ("layout/item_search_photo_gallery_0".equals(tag)) {
            return new ItemSearchPhotoGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_photo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYCHATLIST: {
          if ("layout/lay_chat_list_0".equals(tag)) {
            return new LayChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lay_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLYLAYOUT: {
          // Last case, local number 57. No recognised number lies beyond it.
          if ("layout/reply_layout_0".equals(tag)) {
            return new ReplyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reply_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every recognised number
    // returns or throws inside its own case.
    return null;
  }

  /**
   * Multi-root overload. It checks, in order, the array, the layout id and the first view's tag.
   * Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check for a valid view array.
    if (views == null || views.length == 0) {
      // A null or empty array returns before the layout table is consulted. The views[0] read
      // below depends on this length check.
      return null;
    }
    // Check for a valid layoutId before looking at tags.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      // Early out, no layouts for this layoutId
      return null;
    }
    // Get the tag of the first view to switch on it.
    Object tag = views[0].getTag();
    // Only the first view's tag is examined; the other array entries are never read.
    if(tag == null) {
      // Same exception type and message as the single-view overload, so an untagged root of a
      // recognised layout fails the same way on both paths.
      throw new RuntimeException("view must have a tag");
    }
    // There are no multi-view layouts so just return null
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check. It turns a root tag such as "layout/item_card_0" into
   * R.layout.item_card, an id that getDataBinder accepts for a view carrying that same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here on null means the InnerLayoutIdLookup holder is not touched, so its map stays
    // unbuilt until a non-null tag arrives.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's static initializer. The
    // 57-entry map is therefore built on the first non-null call, not when this mapper class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the map, and it is turned into 0 here. Unboxing a null
    // Integer directly into the int return would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id by reading the InnerBrLookup table, which
   * is likewise built only on first access.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. For example, 121 gives "viewModel", while
    // 122 or any negative id gives null with no exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. A new ArrayList is built on every call; nothing is
   * cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance of the data binding base-adapters mapper is created on each call, and this
    // class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. The JVM initializes it only when convertBrIdToString first
   * reads sKeys, so its 122 strings are not stored until a name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 122 equals the entries put below: ids 0 through 121 with no gaps or repeats.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(122);

    static {
      // Id 0 holds "_all", the name data binding uses for a change covering all properties. The
      // names from id 1 upward appear in character-code order.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "address");
      sKeys.put(3, "amount");
      sKeys.put(4, "attachPanel");
      sKeys.put(5, "autoLocation");
      sKeys.put(6, "byPhone");
      sKeys.put(7, "card41");
      sKeys.put(8, "card42");
      sKeys.put(9, "card43");
      sKeys.put(10, "card44");
      sKeys.put(11, "cardUsedCount");
      sKeys.put(12, "chatFirstLoad");
      sKeys.put(13, "code");
      sKeys.put(14, "confirm");
      sKeys.put(15, "connected");
      sKeys.put(16, "connectionError");
      sKeys.put(17, "contact");
      sKeys.put(18, "context");
      sKeys.put(19, "conversation");
      sKeys.put(20, "conversationList");
      sKeys.put(21, "countryCode");
      sKeys.put(22, "covidCountry");
      sKeys.put(23, "cuba");
      sKeys.put(24, "current");
      sKeys.put(25, "currentAction");
      sKeys.put(26, "currentSteap");
      // Names are stored and returned exactly as spelled. For example, id 26 gives "currentSteap"
      // and id 91 gives "progressHearlevel", with no change of case.
      sKeys.put(27, "description");
      sKeys.put(28, "distance");
      sKeys.put(29, "email");
      sKeys.put(30, "emptyChats");
      sKeys.put(31, "emptyGifts");
      sKeys.put(32, "emptyGroups");
      sKeys.put(33, "emptyLikedMe");
      sKeys.put(34, "emptyMatches");
      sKeys.put(35, "emptyRecargas");
      sKeys.put(36, "enableCopy");
      sKeys.put(37, "enableDelete");
      sKeys.put(38, "enableEdit");
      sKeys.put(39, "enableReply");
      sKeys.put(40, "endList");
      sKeys.put(41, "filter");
      sKeys.put(42, "first");
      sKeys.put(43, "firstLoadMessages");
      sKeys.put(44, "fullName");
      sKeys.put(45, "gender");
      sKeys.put(46, "gift");
      sKeys.put(47, "group");
      sKeys.put(48, "handler");
      sKeys.put(49, "hourMax");
      sKeys.put(50, "hourMin");
      sKeys.put(51, "image");
      sKeys.put(52, "interest");
      sKeys.put(53, "isAdmin");
      sKeys.put(54, "isBlockedByMe");
      sKeys.put(55, "isGroupChat");
      sKeys.put(56, "isInProgress");
      sKeys.put(57, "isLoading");
      sKeys.put(58, "isMatch");
      sKeys.put(59, "isMember");
      sKeys.put(60, "isModerator");
      sKeys.put(61, "isNoMoreMessages");
      sKeys.put(62, "isOwner");
      sKeys.put(63, "isSelecting");
      sKeys.put(64, "last");
      sKeys.put(65, "last4");
      sKeys.put(66, "lastConnected");
      sKeys.put(67, "lastInGroup");
      sKeys.put(68, "leave");
      sKeys.put(69, "likedMe");
      sKeys.put(70, "likedMeFirstLoad");
      sKeys.put(71, "loading");
      sKeys.put(72, "loadingMembers");
      sKeys.put(73, "match");
      sKeys.put(74, "matchFirstLoad");
      sKeys.put(75, "maxHour");
      sKeys.put(76, "memberCount");
      sKeys.put(77, "membersName");
      sKeys.put(78, "minHour");
      sKeys.put(79, "moreMembers");
      sKeys.put(80, "name");
      sKeys.put(81, "nightModeSelected");
      sKeys.put(82, "noMoreProfiles");
      sKeys.put(83, "noProfileComplete");
      sKeys.put(84, "other");
      sKeys.put(85, "packageName");
      sKeys.put(86, "password");
      sKeys.put(87, "phone");
      sKeys.put(88, "position");
      sKeys.put(89, "profile");
      sKeys.put(90, "profileComplete");
      sKeys.put(91, "progressHearlevel");
      sKeys.put(92, "recargaData");
      sKeys.put(93, "recentGroups");
      sKeys.put(94, "recentLikedMes");
      sKeys.put(95, "recentMatches");
      sKeys.put(96, "recharge");
      sKeys.put(97, "repeatPassword");
      sKeys.put(98, "resendEnable");
      sKeys.put(99, "selectMessageSubtitle");
      sKeys.put(100, "selectMessageTitle");
      sKeys.put(101, "selected");
      sKeys.put(102, "selectedCount");
      sKeys.put(103, "selectedGender");
      sKeys.put(104, "selectedMax");
      sKeys.put(105, "selectedMessage");
      sKeys.put(106, "selectedMin");
      sKeys.put(107, "sending");
      sKeys.put(108, "steap");
      sKeys.put(109, "tab");
      sKeys.put(110, "text");
      sKeys.put(111, "type");
      sKeys.put(112, "typing");
      sKeys.put(113, "typingMembersMessage");
      sKeys.put(114, "unreadMessageCount");
      sKeys.put(115, "updated");
      sKeys.put(116, "updatingGroup");
      sKeys.put(117, "updatingUser");
      sKeys.put(118, "user");
      sKeys.put(119, "ussdPass");
      sKeys.put(120, "version");
      // Largest id in the table. Any id above 121 misses and yields null from convertBrIdToString.
      sKeys.put(121, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map. It is initialized on the first getLayoutId call that
   * receives a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag literals that the getDataBinder cases compare against. Values are
     * R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP maps to local numbers 1 to 57, so a tag resolved
     * here leads back to the case that accepts it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each key is "layout/", then the layout name, then "_0". If a key differed from the literal
      // in its matching case, getLayoutId would succeed while getDataBinder threw for the same
      // view.
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_covid_0", R.layout.activity_covid);
      sKeys.put("layout/activity_create_group_0", R.layout.activity_create_group);
      sKeys.put("layout/activity_edit_group_0", R.layout.activity_edit_group);
      sKeys.put("layout/activity_edit_phone_0", R.layout.activity_edit_phone);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_preview_group_0", R.layout.activity_preview_group);
      sKeys.put("layout/activity_preview_profile_0", R.layout.activity_preview_profile);
      sKeys.put("layout/activity_recharge_history_0", R.layout.activity_recharge_history);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_search_gallery_0", R.layout.activity_search_gallery);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_transfer_0", R.layout.activity_transfer);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/acty_recarga_0", R.layout.acty_recarga);
      sKeys.put("layout/acty_recarga_steap1_0", R.layout.acty_recarga_steap1);
      sKeys.put("layout/acty_recarga_steap2_0", R.layout.acty_recarga_steap2);
      sKeys.put("layout/acty_recarga_steap3_0", R.layout.acty_recarga_steap3);
      sKeys.put("layout/conversation_list_row_0", R.layout.conversation_list_row);
      sKeys.put("layout/covid_header_0", R.layout.covid_header);
      sKeys.put("layout/covid_row_0", R.layout.covid_row);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_chat_0", R.layout.fragment_chat_chat);
      sKeys.put("layout/fragment_chat_groups_0", R.layout.fragment_chat_groups);
      sKeys.put("layout/fragment_chat_liked_0", R.layout.fragment_chat_liked);
      sKeys.put("layout/fragment_chat_match_0", R.layout.fragment_chat_match);
      sKeys.put("layout/fragment_find_location_0", R.layout.fragment_find_location);
      sKeys.put("layout/fragment_gift_0", R.layout.fragment_gift);
      sKeys.put("layout/fragment_image_viewer_0", R.layout.fragment_image_viewer);
      sKeys.put("layout/fragment_match_0", R.layout.fragment_match);
      sKeys.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_sign_in_email_0", R.layout.fragment_sign_in_email);
      sKeys.put("layout/fragment_sign_up_email_0", R.layout.fragment_sign_up_email);
      sKeys.put("layout/fragment_verification_code_0", R.layout.fragment_verification_code);
      sKeys.put("layout/gender_view_0", R.layout.gender_view);
      sKeys.put("layout/group_list_row_0", R.layout.group_list_row);
      sKeys.put("layout/item_card_0", R.layout.item_card);
      sKeys.put("layout/item_chat_message_0", R.layout.item_chat_message);
      sKeys.put("layout/item_contact_0", R.layout.item_contact);
      sKeys.put("layout/item_gift_0", R.layout.item_gift);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_liked_0", R.layout.item_liked);
      sKeys.put("layout/item_loading_0", R.layout.item_loading);
      sKeys.put("layout/item_match_0", R.layout.item_match);
      sKeys.put("layout/item_profile_image_0", R.layout.item_profile_image);
      sKeys.put("layout/item_recharge_0", R.layout.item_recharge);
      sKeys.put("layout/item_report_button_0", R.layout.item_report_button);
      sKeys.put("layout/item_room_0", R.layout.item_room);
      sKeys.put("layout/item_search_photo_gallery_0", R.layout.item_search_photo_gallery);
      sKeys.put("layout/lay_chat_list_0", R.layout.lay_chat_list);
      // Last of the 57 entries, paired with the reply_layout case and with local number 57.
      sKeys.put("layout/reply_layout_0", R.layout.reply_layout);
    }
  }
}
