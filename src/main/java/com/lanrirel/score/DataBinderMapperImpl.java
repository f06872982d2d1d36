/*
 * Resolves a layout resource id to the generated binding class for this module's score screens and
 * list items, and lists the other module mappers returned as dependencies. A call to getDataBinder
 * turns the layout id into a small index through layoutIds, confirms that the view's tag names the
 * matching layout file, and constructs that binding. Ids not in the table yield null. The static
 * table is filled once at class load and only read afterwards, so the table values and the switch
 * cases must stay in step.
 */
package com.lanrirel.score;

import scorelayouts.LayoutIds;

import app.ui.binding3.BasicItemBinding;
import app.ui.binding3.CardBinding;
import app.ui.binding3.CardImageItemBinding;
import app.ui.binding3.ImageCardBinding;
import app.ui.binding3.ListFragmentBinding;
import app.ui.binding3.ListScreenBindingImpl;
import app.ui.binding3.MainActivityBinding;
import app.ui.binding3.MatchBinding;
import app.ui.binding3.MatchItemBinding;
import app.ui.binding3.MatchItemBinding2;
import app.ui.binding3.MotionListAltBindingImpl;
import app.ui.binding3.MotionListBindingImpl;
import app.ui.binding3.MultiViewMatchBinding;
import app.ui.binding3.PlayerCardBinding;
import app.ui.binding3.PlayerEventsBinding;
import app.ui.binding3.SectionBinding;
import app.ui.binding3.SingleItemBinding;
import app.ui.binding3.TeamColorsItemBinding;
import app.ui.binding3.ToolbarListAltBindingImpl;
import app.ui.binding3.ToolbarListBindingImpl;
import app.ui.binding3.VisibleItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no state of their own; every instance reads the one static layoutIds table, so
 * creating several mappers costs nothing beyond the object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal index used by getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Indexes run 1 to 21 with no gaps; 0 is left unused because SparseIntArray.get returns 0 for
    // a missing key, which getDataBinder treats as a layout that is not in this table. Adding a
    // layout means a new put here with the next index and a matching case below.
    layoutIds.put(LayoutIds.MATCH, 1);
    layoutIds.put(LayoutIds.FRAGMENT_SCORE_COMPETITION_BRACKET_CHILD, 2);
    layoutIds.put(LayoutIds.FRAGMENT_SCORE_COMPETITION_BRACKET_PARENT, 3);
    layoutIds.put(LayoutIds.FRAGMENT_SCORE_COMPETITION_MATCHDETAIL, 4);
    layoutIds.put(LayoutIds.FRAGMENT_SCORE_COMPETITION_MENU, 5);
    layoutIds.put(LayoutIds.FRAGMENT_SCORE_COMPETITION_RANKING, 6);
    layoutIds.put(LayoutIds.FRAGMENT_SCORE_COMPETITION_SCORER, 7);
    layoutIds.put(LayoutIds.FRAGMENT_SCORE_MENU, 8);
    layoutIds.put(LayoutIds.ITEM_DIVIDER_BRACKET_CHILDS, 9);
    layoutIds.put(LayoutIds.ITEM_DIVIDER_MATCHDETAIL_SOCCERPLAYER, 10);
    layoutIds.put(LayoutIds.ITEM_PAGE_TOP_BRACKET, 11);
    layoutIds.put(LayoutIds.ITEM_SCORE_COMPETITION_MATCH, 12);
    layoutIds.put(LayoutIds.ITEM_SCORE_COMPETITION_MATCH_BRACKET, 13);
    layoutIds.put(LayoutIds.ITEM_SCORE_COMPETITION_MENU, 14);
    layoutIds.put(LayoutIds.ITEM_SCORE_COMPETITION_RANKING_GROUP, 15);
    layoutIds.put(LayoutIds.ITEM_SCORE_COMPETITION_RANKING_TEAM, 16);
    layoutIds.put(LayoutIds.ITEM_SCORE_COMPETITION_SCORER, 17);
    layoutIds.put(LayoutIds.ITEM_SCORE_MATCHDETAIL_HEADER, 18);
    layoutIds.put(LayoutIds.ITEM_SCORE_MATCHDETAIL_SOCCERPLAYERS, 19);
    layoutIds.put(LayoutIds.ITEM_SCORE_MENU, 20);
    layoutIds.put(LayoutIds.ITEM_SCORE_NOT_PREDICTIONABLE_INFO, 21);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eleven mappers are added, matching the capacity of 11, so the list never grows; the result
    // module mapper among them returns null from both of its lookups.
    ArrayList<DataBinderMapper> localecouchbaseMirror = new ArrayList<DataBinderMapper>(11);
    localecouchbaseMirror.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.ads.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.debugmenu.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.domain.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.event.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.extensions.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.ianalytics.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.log.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.result.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.ui.DataBinderMapperImpl());
    localecouchbaseMirror.add(new com.lanrirel.utils.DataBinderMapperImpl());
    return localecouchbaseMirror;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: if layoutId equals LayoutIds.ITEM_SCORE_MENU, get returns 20 and case 20 runs; an
    // id from another module is absent, so get returns 0, the branch is skipped and the method
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is found in this table, so views of layouts outside it
      // never need one; for a layout in the table a missing tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        // The message is fixed, and callers get a RuntimeException rather than the
        // IllegalArgumentException used for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag string with the _0 suffix, compared with
      // equals so a non-String tag never matches; any other tag throws IllegalArgumentException
      // quoting the received value, so a view inflated from a different layout file cannot be
      // bound to this class.
      switch(localizedLayoutId) {
        case  1: {
          // Example: a view tagged layout/_match_0 yields a MatchItemBinding built on that view;
          // with any other tag the call fails here.
          if ("layout/_match_0".equals(tag)) {
            return new MatchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for _match is invalid. Received: " + tag);
        }
        case  2: {
          // Class names need not echo the layout names; this pairing is the only link between
          // fragment_score_competition_bracket_child and ListFragmentBinding, so renaming either
          // side means editing this case.
          if ("layout/fragment_score_competition_bracket_child_0".equals(tag)) {
            return new ListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_competition_bracket_child is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_score_competition_bracket_parent_0".equals(tag)) {
            return new MainActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_competition_bracket_parent is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_score_competition_matchdetail_0".equals(tag)) {
            return new ListScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_competition_matchdetail is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_score_competition_menu_0".equals(tag)) {
            return new MotionListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_competition_menu is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_score_competition_ranking_0".equals(tag)) {
            return new ToolbarListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_competition_ranking is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_score_competition_scorer_0".equals(tag)) {
            return new ToolbarListAltBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_competition_scorer is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_score_menu_0".equals(tag)) {
            return new MotionListAltBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_menu is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_divider_bracket_childs_0".equals(tag)) {
            return new SingleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_divider_bracket_childs is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_divider_matchdetail_soccerplayer_0".equals(tag)) {
            return new VisibleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_divider_matchdetail_soccerplayer is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_page_top_bracket_0".equals(tag)) {
            return new BasicItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_page_top_bracket is invalid. Received: " + tag);
        }
        case  12: {
          // Two match layouts map to different classes: _match in case 1 builds MatchItemBinding,
          // while item_score_competition_match builds MatchItemBinding2, so the two must not be
          // swapped.
          if ("layout/item_score_competition_match_0".equals(tag)) {
            return new MatchItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score_competition_match is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_score_competition_match_bracket_0".equals(tag)) {
            return new MultiViewMatchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score_competition_match_bracket is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_score_competition_menu_0".equals(tag)) {
            return new CardImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score_competition_menu is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_score_competition_ranking_group_0".equals(tag)) {
            return new SectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score_competition_ranking_group is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_score_competition_ranking_team_0".equals(tag)) {
            return new PlayerCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score_competition_ranking_team is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_score_competition_scorer_0".equals(tag)) {
            return new ImageCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score_competition_scorer is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_score_matchdetail_header_0".equals(tag)) {
            return new MatchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score_matchdetail_header is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_score_matchdetail_soccerplayers_0".equals(tag)) {
            return new PlayerEventsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score_matchdetail_soccerplayers is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_score_menu_0".equals(tag)) {
            return new TeamColorsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score_menu is invalid. Received: " + tag);
        }
        case  21: {
          // This is the last index in the table; a new layout would take 22, both in the static
          // block and as a new case after this one.
          if ("layout/item_score_not_predictionable_info_0".equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score_not_predictionable_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId, since every index from 1 to 21 has a
    // case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is dereferenced.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and none of the 21 layouts has a case here, so after
      // the check every path ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }


}
