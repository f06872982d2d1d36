/*
 * Turns user-profile layout keys from UserProfileBR into binding objects for a tagged root view,
 * and names eleven other module mappers that a merged lookup should also ask. A static table maps
 * each key to a local constant from 1 to 15. getDataBinder looks up the constant and insists on a
 * tag. One switch case then compares the tag with that layout's exact string and builds the
 * binding. Unknown keys return null so another mapper can answer, and the View[] overload never
 * builds a binding.
 */
package com.lanrirel.userprofile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import userprofileres.UserProfileBR;

import app.ui.binding5.FragmentEditAccountBinding;
import userprofilebinding.FragmentEditFantacalcioFieldsBinding;
import app.ui.binding5.ListAndFlagBinding;
import app.ui.binding5.FormAlternateBinding;
import app.ui.binding5.CheckboxFormBinding;
import app.ui.binding5.ListBinding;
import app.ui.binding5.ListScreenBinding;
import app.ui.binding5.ListPanelBinding;
import app.ui.binding5.ProfileBinding;
import app.ui.binding5.AvatarBinding;
import app.ui.binding5.TitleBinding;
import app.ui.binding5.ItemBinding;
import app.ui.binding5.CardBinding;
import app.ui.binding5.ItemOtherOperationBinding;
import app.ui.binding5.ItemSectionTitleBinding;

/**
 * Maps fifteen user-profile layouts to binding classes, all in app.ui.binding5 but
 * FragmentEditFantacalcioFieldsBinding (userprofilebinding).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 15 with no gaps or repeats. They must stay positive, because 0 is
   * SparseIntArray's answer for a missing key and means the layout is not this module's.
   */
  private static final int LAYOUT_FRAGMENTEDITACCOUNT = 1;

  private static final int LAYOUT_FRAGMENTEDITFANTACALCIOFIELDS = 2;

  private static final int LAYOUT_FRAGMENTEDITGAMEPROFILE = 3;

  private static final int LAYOUT_FRAGMENTEDITPASSWORD = 4;

  private static final int LAYOUT_FRAGMENTEDITPERSONALDATA = 5;

  private static final int LAYOUT_FRAGMENTEDITUSERPROFILE = 6;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 7;

  private static final int LAYOUT_FRAGMENTOTHEROPERATIONSUSERPROFILE = 8;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 9;

  private static final int LAYOUT_ITEMAVATAR = 10;

  private static final int LAYOUT_ITEMDATAFIELD = 11;

  private static final int LAYOUT_ITEMEDITGAMEPROFILE = 12;

  private static final int LAYOUT_ITEMNOTIFICATION = 13;

  private static final int LAYOUT_ITEMOTHEROPERATION = 14;

  private static final int LAYOUT_ITEMSECTIONTITLE = 15;

  /**
   * The initial capacity of 15 matches the fifteen puts below, so filling the table needs no
   * growth.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    // Keys come from R.layout. Adding a layout takes a new constant, an entry here and a
    // matching case in getDataBinder. A constant with no entry is never reached. An entry with no
    // case matches nothing in the switch and returns null.
    layoutIds.put(UserProfileBR.fragment_edit_account, LAYOUT_FRAGMENTEDITACCOUNT);
    // Keys must be distinct. A second put with the same key would overwrite the first entry and
    // leave one constant unreachable.
    layoutIds.put(UserProfileBR.fragment_edit_fantacalcio_fields, LAYOUT_FRAGMENTEDITFANTACALCIOFIELDS);
    // fragment_edit_game_profile here and item_edit_game_profile further down are separate keys
    // with separate constants, 3 and 12.
    layoutIds.put(UserProfileBR.fragment_edit_game_profile, LAYOUT_FRAGMENTEDITGAMEPROFILE);
    layoutIds.put(UserProfileBR.fragment_edit_password, LAYOUT_FRAGMENTEDITPASSWORD);
    layoutIds.put(UserProfileBR.fragment_edit_personal_data, LAYOUT_FRAGMENTEDITPERSONALDATA);
    layoutIds.put(UserProfileBR.fragment_edit_user_profile, LAYOUT_FRAGMENTEDITUSERPROFILE);
    layoutIds.put(UserProfileBR.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    layoutIds.put(UserProfileBR.fragment_other_operations_user_profile, LAYOUT_FRAGMENTOTHEROPERATIONSUSERPROFILE);
    layoutIds.put(UserProfileBR.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    layoutIds.put(UserProfileBR.item_avatar, LAYOUT_ITEMAVATAR);
    layoutIds.put(UserProfileBR.item_data_field, LAYOUT_ITEMDATAFIELD);
    layoutIds.put(UserProfileBR.item_edit_game_profile, LAYOUT_ITEMEDITGAMEPROFILE);
    layoutIds.put(UserProfileBR.item_notification, LAYOUT_ITEMNOTIFICATION);
    layoutIds.put(UserProfileBR.item_other_operation, LAYOUT_ITEMOTHEROPERATION);
    layoutIds.put(UserProfileBR.item_section_title, LAYOUT_ITEMSECTIONTITLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The same eleven mappers that the splash and tutorial mappers list. The capacity equals the
    // count, and a fresh list is made on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The base adapters mapper comes first, then ten module mappers in alphabetical package order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanrirel.ads.DataBinderMapperImpl());
    result.add(new com.lanrirel.debugmenu.DataBinderMapperImpl());
    result.add(new com.lanrirel.domain.DataBinderMapperImpl());
    result.add(new com.lanrirel.event.DataBinderMapperImpl());
    result.add(new com.lanrirel.extensions.DataBinderMapperImpl());
    result.add(new com.lanrirel.ianalytics.DataBinderMapperImpl());
    result.add(new com.lanrirel.log.DataBinderMapperImpl());
    result.add(new com.lanrirel.result.DataBinderMapperImpl());
    result.add(new com.lanrirel.ui.DataBinderMapperImpl());
    result.add(new com.lanrirel.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: layoutId R.layout.item_avatar looks up 10, selects LAYOUT_ITEMAVATAR and needs
    // the tag "layout/item_avatar_0". An id not in the table gives 0 and returns null without
    // touching the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Applies only to known ids. For an unmapped id the view is never touched.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag is a hard error rather than a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag. A non-null tag that differs, such as
      // "layout/item_avatar_0" reaching the fragment_user_profile case, throws
      // IllegalArgumentException with the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEDITACCOUNT: {
          // The String literal calls equals, so a tag that is not a String never matches and
          // reaches the throw rather than failing on a cast.
          if ("layout/fragment_edit_account_0".equals(tag)) {
            return new FragmentEditAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITFANTACALCIOFIELDS: {
          if ("layout/fragment_edit_fantacalcio_fields_0".equals(tag)) {
            return new FragmentEditFantacalcioFieldsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_fantacalcio_fields is invalid. Received: " + tag);
        }
        // Here the binding class does not share the layout's name: fragment_edit_game_profile
        // yields ListAndFlagBinding. The same holds for most cases below, so follow this switch
        // rather than the names to find a layout's binding.
        case  LAYOUT_FRAGMENTEDITGAMEPROFILE: {
          if ("layout/fragment_edit_game_profile_0".equals(tag)) {
            return new ListAndFlagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_game_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPASSWORD: {
          if ("layout/fragment_edit_password_0".equals(tag)) {
            return new FormAlternateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPERSONALDATA: {
          if ("layout/fragment_edit_personal_data_0".equals(tag)) {
            return new CheckboxFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_personal_data is invalid. Received: " + tag);
        }
        // Example: a view inflated from fragment_edit_user_profile and tagged
        // "layout/fragment_edit_user_profile_0" looks up 6 and comes back as a ListBinding.
        case  LAYOUT_FRAGMENTEDITUSERPROFILE: {
          if ("layout/fragment_edit_user_profile_0".equals(tag)) {
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new ListScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHEROPERATIONSUSERPROFILE: {
          if ("layout/fragment_other_operations_user_profile_0".equals(tag)) {
            return new ListPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_operations_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVATAR: {
          if ("layout/item_avatar_0".equals(tag)) {
            return new AvatarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
        }
        // Example: item_data_field looks up 11 and, with the tag "layout/item_data_field_0",
        // returns a TitleBinding.
        case  LAYOUT_ITEMDATAFIELD: {
          if ("layout/item_data_field_0".equals(tag)) {
            return new TitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_data_field is invalid. Received: " + tag);
        }
        // item_edit_game_profile (12) builds ItemBinding, while fragment_edit_game_profile (3)
        // builds ListAndFlagBinding. Their tags differ only in the fragment or item prefix.
        case  LAYOUT_ITEMEDITGAMEPROFILE: {
          if ("layout/item_edit_game_profile_0".equals(tag)) {
            return new ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_game_profile is invalid. Received: " + tag);
        }
        // item_notification (13) yields CardBinding, not the ListScreenBinding that
        // fragment_notifications (7) yields.
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHEROPERATION: {
          if ("layout/item_other_operation_0".equals(tag)) {
            return new ItemOtherOperationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_other_operation is invalid. Received: " + tag);
        }
        // This is the highest constant, 15, which matches the table's capacity.
        case  LAYOUT_ITEMSECTIONTITLE: {
          if ("layout/item_section_title_0".equals(tag)) {
            return new ItemSectionTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every constant from 1 to 15 has a case that
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload returns null on every path. A null or empty array exits before the table is
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known id it only checks that views[0] carries a tag, throwing if not, and still
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
