/*
 * Resolves the nineteen layout ids named in CommonViewTypes to their binding classes for androidx
 * data binding. The static block assigns each id a local index from 1 to 19. getDataBinder turns a
 * layout id into that index, demands a tag on the view, compares the tag with the one exact string
 * expected for the index, and only then constructs the binding from the component and view.
 * Unknown ids give null, a missing tag gives a RuntimeException, and a wrong tag gives an
 * IllegalArgumentException naming the tag received. collectDependencies adds the mappers of
 * fourteen other packages.
 */
package com.lanrirel.domain;

import app.res.CommonViewTypes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AdBadgeBinding;
import app.databinding.ImageItemBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ItemBonusmalusEventsVariableDisclaimerBinding;
import app.databinding.ItemEndPage16dpBinding;
import app.databinding.ItemEndPageBinding;
import app.databinding.ItemNoDataBinding;
import app.databinding.ItemPageMessageBinding;
import app.databinding.ItemPageTitleBinding;
import app.databinding.ItemPagingLoadstateBinding;
import app.databinding.ItemPickerBinding;
import app.databinding.ItemSoccerplayerEventDialogBinding;
import app.databinding.ItemSoccerplayerEventsHeaderDialogBinding;
import app.databinding.ItemSoccerplayerNoEventsDialogBinding;
import app.databinding.ListBinding;
import app.databinding.NativeAdBinding;
import app.databinding.PickerDialogBinding;
import app.databinding.RvGeneratorBinding;
import app.databinding.ToolbarBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 19 fits the nineteen puts below. Keys are CommonViewTypes constants and values are
   * local indexes. Because get returns 0 for a missing key, the indexes start at 1 and 0 means
   * unknown. Should two constants hold the same value, the later put replaces the earlier one, and
   * that earlier index's case is never reached.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(19);

  static {
    // Each index here must match a case label in getDataBinder; for example,
    // CommonViewTypes.HEADER maps to 1, and case 1 builds ToolbarBinding.
    layoutIds.put(CommonViewTypes.HEADER, 1);
    layoutIds.put(CommonViewTypes.AD_NATIVE_TEST, 2);
    layoutIds.put(CommonViewTypes.ALERT_NUMBER_PICKER_LAYOUT, 3);
    layoutIds.put(CommonViewTypes.ALERT_PICKER_RV_LAYOUT, 4);
    layoutIds.put(CommonViewTypes.FRAGMENT_END_SEASON, 5);
    layoutIds.put(CommonViewTypes.FRAGMENT_NO_DATA, 6);
    layoutIds.put(CommonViewTypes.ITEM_BONUSMALUSEVENTS_VARIABLE_DISCLAIMER, 7);
    layoutIds.put(CommonViewTypes.ITEM_END_PAGE, 8);
    layoutIds.put(CommonViewTypes.ITEM_END_PAGE_16DP, 9);
    layoutIds.put(CommonViewTypes.ITEM_NO_DATA, 10);
    layoutIds.put(CommonViewTypes.ITEM_PAGE_MESSAGE, 11);
    layoutIds.put(CommonViewTypes.ITEM_PAGE_TITLE, 12);
    layoutIds.put(CommonViewTypes.ITEM_PAGING_LOADSTATE, 13);
    layoutIds.put(CommonViewTypes.ITEM_PICKER, 14);
    layoutIds.put(CommonViewTypes.ITEM_SOCCERPLAYER_EVENT_DIALOG, 15);
    layoutIds.put(CommonViewTypes.ITEM_SOCCERPLAYER_EVENTS_HEADER_DIALOG, 16);
    layoutIds.put(CommonViewTypes.ITEM_SOCCERPLAYER_NO_EVENTS_DIALOG, 17);
    layoutIds.put(CommonViewTypes.RV_GENERATOR, 18);
    layoutIds.put(CommonViewTypes.WILLI_SNACKBAR, 19);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 14 equals the number of mappers added. New instances are created on each call, so
    // the caller owns the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanrirel.ads.DataBinderMapperImpl());
    result.add(new com.lanrirel.debugmenu.DataBinderMapperImpl());
    result.add(new com.lanrirel.event.DataBinderMapperImpl());
    result.add(new com.lanrirel.extensions.DataBinderMapperImpl());
    result.add(new com.lanrirel.ianalytics.DataBinderMapperImpl());
    result.add(new com.lanrirel.ipush.DataBinderMapperImpl());
    result.add(new com.lanrirel.log.DataBinderMapperImpl());
    result.add(new com.lanrirel.networking.DataBinderMapperImpl());
    result.add(new com.lanrirel.qdatastore.DataBinderMapperImpl());
    result.add(new com.lanrirel.result.DataBinderMapperImpl());
    result.add(new com.lanrirel.storage.DataBinderMapperImpl());
    result.add(new com.lanrirel.ui.DataBinderMapperImpl());
    result.add(new com.lanrirel.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: a layoutId equal to CommonViewTypes.ITEM_PICKER gives 14. With a tag of
    // "layout/item_picker_0" it returns an ItemPickerBinding, while a tag of "layout/item_picker"
    // throws IllegalArgumentException. An id missing from the table gives 0 and returns null
    // without calling getTag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known, so a null view causes a NullPointerException
      // here but not for unknown ids.
      final Object tag = view.getTag();
      if(tag == null) {
        // IllegalArgumentException, thrown for a wrong tag below, is a subclass of
        // RuntimeException, so catching RuntimeException covers both failures.
        throw new RuntimeException("view must have a tag");
      }
      // The index alone chooses the binding class; for example, 19 builds AdBadgeBinding and 5
      // builds ImageItemBinding. There is no default, so a positive index with no case would leave
      // the switch and return null.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String, or a String with any
          // other text, simply fails the check.
          if ("layout/_header_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          // The message embeds the received tag by string concatenation, so a non-String tag
          // appears as its toString result.
          throw new IllegalArgumentException("The tag for _header is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/ad_native_test_0".equals(tag)) {
            return new NativeAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_native_test is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/alert_number_picker_layout_0".equals(tag)) {
            return new PickerDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_number_picker_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/alert_picker_rv_layout_0".equals(tag)) {
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_picker_rv_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_end_season_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_end_season is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_no_data_0".equals(tag)) {
            return new ImageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_data is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_bonusmalusevents_variable_disclaimer_0".equals(tag)) {
            return new ItemBonusmalusEventsVariableDisclaimerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bonusmalusevents_variable_disclaimer is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_end_page_0".equals(tag)) {
            return new ItemEndPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_end_page is invalid. Received: " + tag);
        }
        // "layout/item_end_page_16dp_0" does not equal "layout/item_end_page_0", so indexes 8 and
        // 9 each accept only their own tag.
        case  9: {
          if ("layout/item_end_page_16dp_0".equals(tag)) {
            return new ItemEndPage16dpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_end_page_16dp is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_no_data_0".equals(tag)) {
            return new ItemNoDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_data is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_page_message_0".equals(tag)) {
            return new ItemPageMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_page_message is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_page_title_0".equals(tag)) {
            return new ItemPageTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_page_title is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_paging_loadstate_0".equals(tag)) {
            return new ItemPagingLoadstateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paging_loadstate is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_picker_0".equals(tag)) {
            return new ItemPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picker is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_soccerplayer_event_dialog_0".equals(tag)) {
            return new ItemSoccerplayerEventDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_soccerplayer_event_dialog is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_soccerplayer_events_header_dialog_0".equals(tag)) {
            return new ItemSoccerplayerEventsHeaderDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_soccerplayer_events_header_dialog is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_soccerplayer_no_events_dialog_0".equals(tag)) {
            return new ItemSoccerplayerNoEventsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_soccerplayer_no_events_dialog is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/rv_generator_0".equals(tag)) {
            return new RvGeneratorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_generator is invalid. Received: " + tag);
        }
        // Index 19 is the highest value put in the table, so every index the table can return has
        // a case.
        case  19: {
          if ("layout/willi_snackbar_0".equals(tag)) {
            return new AdBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for willi_snackbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIds, since every index from 1 to 19 either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Only the tag of view[0] is checked, and only for known ids. When that tag is set, or when
    // the array is null or empty, the result is null, and no binding is built from the array.
    if(view != null && view.length != 0 && layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
