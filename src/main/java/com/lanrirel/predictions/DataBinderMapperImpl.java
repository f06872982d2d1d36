/*
 * Maps a layout id and its root view to the ViewDataBinding for the prediction layouts. Four
 * layouts referenced through com.lanrirel.willy.R are matched first, by comparing the id directly
 * and checking the tag. All other ids go through a static SparseIntArray that turns each LayoutIds
 * key into an index from 1 to 48 for a switch. In the switch, each index has one expected tag and
 * one binding class, and a mismatched tag throws. Unknown ids return null, meaning this mapper
 * does not handle them, and collectDependencies lists the other modules' mappers.
 */
package com.lanrirel.predictions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import predictionslayout.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding4.CardItemBinding;
import app.ui.binding4.CardTextBinding2;
import app.ui.binding4.CardListBinding;
import app.ui.binding4.CheckableCardBinding;
import app.ui.binding4.CheckableItemBinding;
import app.ui.binding4.CheckableItemBindingImpl;
import app.ui.binding4.CheckableTeamItemBindingImpl;
import app.ui.binding4.ConstrainedCardBinding;
import app.ui.binding4.ContentListBinding;
import app.ui.binding4.CountdownItemBinding;
import app.ui.binding4.DrawableItemBinding;
import app.ui.binding4.DrawableLabelBinding;
import app.ui.binding4.ImageItemCardBinding;
import app.ui.binding4.ImageTextBinding;
import app.ui.binding4.ImageTextItemBinding;
import app.ui.binding4.ItemDailypredictionBest4DividerBinding;
import app.ui.binding4.ItemDailypredictionBest4EndListBinding;
import app.ui.binding4.ItemResultsBest4PlayerBinding;
import app.ui.binding4.ItemResultsPredictionMatchBinding;
import app.ui.binding4.MatchCardBinding;
import app.ui.binding4.MatchSelectionBindingImpl;
import app.ui.binding4.MotionListBinding2;
import app.ui.binding4.MotionListWithHeaderBinding;
import app.ui.binding4.MotionScreenWithHeaderBinding;
import app.ui.binding4.NumberPickerBinding;
import app.ui.binding4.AvatarItemBinding2;
import app.ui.binding4.PlayerListBinding;
import app.ui.binding4.PlayerRoleCardsBindingImpl;
import app.ui.binding4.PlayerStatsBindingImpl;
import app.ui.binding4.ProfileBinding;
import app.ui.binding4.RadioOptionBinding;
import app.ui.binding4.SecondaryContentListBinding;
import app.ui.binding4.SimpleItemBinding;
import app.ui.binding4.StepSelectorBinding;
import app.ui.binding4.SubtitleBinding;
import app.ui.binding4.TalentCardBinding;
import app.ui.binding4.TalentDetailBinding;
import app.ui.binding4.TeamCardBinding;
import app.ui.binding4.TeamCountdownBinding;
import app.ui.binding4.ItemTeamBinding;
import app.ui.binding4.TeamItemBinding2;
import app.ui.binding4.TeamItemBindingImpl;
import app.ui.binding4.TextItemBinding;
import app.ui.binding4.TitleOnlyBinding;
import app.ui.binding4.TitleSubtitleBinding;
import app.ui.binding4.ToolbarListBinding;
import app.ui.binding4.AvatarItemBinding;
import app.ui.binding4.ShapeableAvatarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices 1 through 48, one per layout in the table. Zero is not used because SparseIntArray.get
   * returns 0 for a missing key, and the > 0 test in getDataBinder treats that as unknown. Adding
   * a layout takes three matching edits: a new constant, a put in the static block and a case in
   * the switch. A constant without a case would let getDataBinder leave the switch and return null
   * for a layout the table claims.
   */
  private static final int LAYOUT_DIALOGFRAGMENTSELECTMULTIPLEPLAYER = 1;

  private static final int LAYOUT_DIALOGFRAGMENTSELECTSINGLEPLAYER = 2;

  private static final int LAYOUT_FRAGMENTAVAILABLEPREDICTIONS = 3;

  private static final int LAYOUT_FRAGMENTPREDICTIONWIZARDCHILD = 4;

  private static final int LAYOUT_FRAGMENTPREDICTIONWIZARDPARENT = 5;

  private static final int LAYOUT_FRAGMENTREDEEMPLAYER = 6;

  private static final int LAYOUT_FRAGMENTRESULTSPREDICTION = 7;

  private static final int LAYOUT_FRAGMENTRESULTSPREDICTIONINITIALGROUPSRANKING = 8;

  private static final int LAYOUT_FRAGMENTRESULTSPREDICTIONSUMMARY = 9;

  private static final int LAYOUT_FRAGMENTUNLOCKPLAYER = 10;

  private static final int LAYOUT_ITEMCHOOSEPLAYERSBONUSLABEL = 11;

  private static final int LAYOUT_ITEMCHOOSEPLAYERSROLELABEL = 12;

  private static final int LAYOUT_ITEMDAILYPREDICTIONBEST4DIVIDER = 13;

  private static final int LAYOUT_ITEMDAILYPREDICTIONBEST4ENDLIST = 14;

  private static final int LAYOUT_ITEMDAILYPREDICTIONBEST4PLAYER = 15;

  private static final int LAYOUT_ITEMDAILYPREDICTIONBEST4SUBTITLE = 16;

  private static final int LAYOUT_ITEMDAILYPREDICTIONBEST4TALENTBANNER = 17;

  private static final int LAYOUT_ITEMDAILYPREDICTIONBEST4TITLE = 18;

  private static final int LAYOUT_ITEMDAILYPREDICTIONBESTWORSTPLAYERRESULT = 19;

  private static final int LAYOUT_ITEMDAILYPREDICTIONCHOOSESOCCERPLAYERS = 20;

  private static final int LAYOUT_ITEMDAILYPREDICTIONCHOOSESOCCERPLAYERSSINGLE = 21;

  private static final int LAYOUT_ITEMDAILYPREDICTIONGUESSOUTCOME = 22;

  private static final int LAYOUT_ITEMDAILYPREDICTIONGUESSRESULT = 23;

  private static final int LAYOUT_ITEMDOTTEDSEPARATORWITHLABEL = 24;

  private static final int LAYOUT_ITEMGROUPHEADER = 25;

  private static final int LAYOUT_ITEMGROUPTEAM = 26;

  private static final int LAYOUT_ITEMGROUPTEAMTALKBACK = 27;

  private static final int LAYOUT_ITEMGROUPTEAMSCHECKABLE = 28;

  private static final int LAYOUT_ITEMINITIALPREDICTIONRESULT = 29;

  private static final int LAYOUT_ITEMINITIALPREDICTIONS = 30;

  private static final int LAYOUT_ITEMINITIALRESULTMULTICHOICECONTAINER = 31;

  private static final int LAYOUT_ITEMMATCHHEADER = 32;

  private static final int LAYOUT_ITEMMATCHHEADERSLIM = 33;

  private static final int LAYOUT_ITEMMATCHPREDICTIONS = 34;

  private static final int LAYOUT_ITEMNUMBERPICKER = 35;

  private static final int LAYOUT_ITEMPREDICTIONBONUS = 36;

  private static final int LAYOUT_ITEMPREDICTIONCHOICESMADE = 37;

  private static final int LAYOUT_ITEMPREDICTIONSLABELANDVALUE = 38;

  private static final int LAYOUT_ITEMRESULTSBEST4PLAYER = 39;

  private static final int LAYOUT_ITEMRESULTSPREDICTIONMATCH = 40;

  private static final int LAYOUT_ITEMRESULTSPREDICTIONSINITIAL = 41;

  private static final int LAYOUT_ITEMRESULTSPREDICTIONSINITIALMENUMULTICHOICEVOICE = 42;

  private static final int LAYOUT_ITEMRESULTSPREDICTIONSINITIALMENUVOICE = 43;

  private static final int LAYOUT_ITEMRESULTSPREDICTIONSMATCHFIRSTSECONDTIME = 44;

  private static final int LAYOUT_ITEMRESULTSPREDICTIONSUSER = 45;

  private static final int LAYOUT_ITEMSOCCERPLAYERCHECKABLE = 46;

  private static final int LAYOUT_ITEMTEAMCHECKABLE = 47;

  /**
   * 48 is the highest index, and it equals both the table's initial capacity and the number of
   * switch cases.
   */
  private static final int LAYOUT_ITEMTEAMINGROUP = 48;

  /**
   * Used by both getDataBinder overloads. It is filled in the static initializer, which runs
   * before any method of this class can execute, and is never changed afterwards.
   */
  private static final SparseIntArray sparseIdToLayoutIdPredictions;

  static {
    // Capacity 48 matches the 48 put calls, so the backing arrays are sized once. SparseIntArray
    // keeps keys sorted and finds them by binary search, so put order does not matter. If two
    // LayoutIds constants shared a value, the later put would replace the earlier mapping and one
    // layout would bind with the wrong index.
    sparseIdToLayoutIdPredictions = new SparseIntArray(48);
    // Each put pairs an outside LayoutIds value with a local index; the switch branches on the
    // index, not on the LayoutIds value.
    sparseIdToLayoutIdPredictions.put(LayoutIds.DIALOG_FRAGMENT_SELECT_MULTIPLE_PLAYER,LAYOUT_DIALOGFRAGMENTSELECTMULTIPLEPLAYER);
    sparseIdToLayoutIdPredictions.put(LayoutIds.DIALOG_FRAGMENT_SELECT_SINGLE_PLAYER,LAYOUT_DIALOGFRAGMENTSELECTSINGLEPLAYER);
    sparseIdToLayoutIdPredictions.put(LayoutIds.FRAGMENT_AVAILABLE_PREDICTIONS,LAYOUT_FRAGMENTAVAILABLEPREDICTIONS);
    sparseIdToLayoutIdPredictions.put(LayoutIds.FRAGMENT_PREDICTION_WIZARD_CHILD,LAYOUT_FRAGMENTPREDICTIONWIZARDCHILD);
    sparseIdToLayoutIdPredictions.put(LayoutIds.FRAGMENT_PREDICTION_WIZARD_PARENT,LAYOUT_FRAGMENTPREDICTIONWIZARDPARENT);
    sparseIdToLayoutIdPredictions.put(LayoutIds.FRAGMENT_REDEEM_PLAYER,LAYOUT_FRAGMENTREDEEMPLAYER);
    sparseIdToLayoutIdPredictions.put(LayoutIds.FRAGMENT_RESULTS_PREDICTION,LAYOUT_FRAGMENTRESULTSPREDICTION);
    sparseIdToLayoutIdPredictions.put(LayoutIds.FRAGMENT_RESULTS_PREDICTION_INITIAL_GROUPS_RANKING,LAYOUT_FRAGMENTRESULTSPREDICTIONINITIALGROUPSRANKING);
    sparseIdToLayoutIdPredictions.put(LayoutIds.FRAGMENT_RESULTS_PREDICTION_SUMMARY,LAYOUT_FRAGMENTRESULTSPREDICTIONSUMMARY);
    sparseIdToLayoutIdPredictions.put(LayoutIds.FRAGMENT_UNLOCK_PLAYER,LAYOUT_FRAGMENTUNLOCKPLAYER);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_CHOOSE_PLAYERS_BONUS_LABEL,LAYOUT_ITEMCHOOSEPLAYERSBONUSLABEL);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_CHOOSE_PLAYERS_ROLE_LABEL,LAYOUT_ITEMCHOOSEPLAYERSROLELABEL);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_DAILYPREDICTION_BEST_4_DIVIDER,LAYOUT_ITEMDAILYPREDICTIONBEST4DIVIDER);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_DAILYPREDICTION_BEST_4_END_LIST,LAYOUT_ITEMDAILYPREDICTIONBEST4ENDLIST);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_DAILYPREDICTION_BEST_4_PLAYER,LAYOUT_ITEMDAILYPREDICTIONBEST4PLAYER);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_DAILYPREDICTION_BEST_4_SUBTITLE,LAYOUT_ITEMDAILYPREDICTIONBEST4SUBTITLE);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_DAILYPREDICTION_BEST_4_TALENT_BANNER,LAYOUT_ITEMDAILYPREDICTIONBEST4TALENTBANNER);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_DAILYPREDICTION_BEST_4_TITLE,LAYOUT_ITEMDAILYPREDICTIONBEST4TITLE);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_DAILYPREDICTION_BEST_WORST_PLAYER_RESULT,LAYOUT_ITEMDAILYPREDICTIONBESTWORSTPLAYERRESULT);
    // These two keys get separate indices, 20 and 21, which the switch gives different tags and
    // different binding classes.
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_DAILYPREDICTION_CHOOSE_SOCCERPLAYERS,LAYOUT_ITEMDAILYPREDICTIONCHOOSESOCCERPLAYERS);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_DAILYPREDICTION_CHOOSE_SOCCERPLAYERS_SINGLE,LAYOUT_ITEMDAILYPREDICTIONCHOOSESOCCERPLAYERSSINGLE);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_DAILYPREDICTION_GUESS_OUTCOME,LAYOUT_ITEMDAILYPREDICTIONGUESSOUTCOME);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_DAILYPREDICTION_GUESS_RESULT,LAYOUT_ITEMDAILYPREDICTIONGUESSRESULT);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_DOTTED_SEPARATOR_WITH_LABEL,LAYOUT_ITEMDOTTEDSEPARATORWITHLABEL);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_GROUP_HEADER,LAYOUT_ITEMGROUPHEADER);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_GROUP_TEAM,LAYOUT_ITEMGROUPTEAM);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_GROUP_TEAM_TALKBACK,LAYOUT_ITEMGROUPTEAMTALKBACK);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_GROUP_TEAMS_CHECKABLE,LAYOUT_ITEMGROUPTEAMSCHECKABLE);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_INITIAL_PREDICTION_RESULT,LAYOUT_ITEMINITIALPREDICTIONRESULT);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_INITIAL_PREDICTIONS,LAYOUT_ITEMINITIALPREDICTIONS);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_INITIAL_RESULT_MULTI_CHOICE_CONTAINER,LAYOUT_ITEMINITIALRESULTMULTICHOICECONTAINER);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_MATCH_HEADER,LAYOUT_ITEMMATCHHEADER);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_MATCH_HEADER_SLIM,LAYOUT_ITEMMATCHHEADERSLIM);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_MATCH_PREDICTIONS,LAYOUT_ITEMMATCHPREDICTIONS);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_NUMBER_PICKER,LAYOUT_ITEMNUMBERPICKER);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_PREDICTION_BONUS,LAYOUT_ITEMPREDICTIONBONUS);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_PREDICTION_CHOICES_MADE,LAYOUT_ITEMPREDICTIONCHOICESMADE);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_PREDICTIONS_LABEL_AND_VALUE,LAYOUT_ITEMPREDICTIONSLABELANDVALUE);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_RESULTS_BEST_4_PLAYER,LAYOUT_ITEMRESULTSBEST4PLAYER);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_RESULTS_PREDICTION_MATCH,LAYOUT_ITEMRESULTSPREDICTIONMATCH);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_RESULTS_PREDICTIONS_INITIAL,LAYOUT_ITEMRESULTSPREDICTIONSINITIAL);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_RESULTS_PREDICTIONS_INITIAL_MENU_MULTI_CHOICE_VOICE,LAYOUT_ITEMRESULTSPREDICTIONSINITIALMENUMULTICHOICEVOICE);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_RESULTS_PREDICTIONS_INITIAL_MENU_VOICE,LAYOUT_ITEMRESULTSPREDICTIONSINITIALMENUVOICE);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_RESULTS_PREDICTIONS_MATCH_FIRST_SECOND_TIME,LAYOUT_ITEMRESULTSPREDICTIONSMATCHFIRSTSECONDTIME);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_RESULTS_PREDICTIONS_USER,LAYOUT_ITEMRESULTSPREDICTIONSUSER);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_SOCCER_PLAYER_CHECKABLE,LAYOUT_ITEMSOCCERPLAYERCHECKABLE);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_TEAM_CHECKABLE,LAYOUT_ITEMTEAMCHECKABLE);
    sparseIdToLayoutIdPredictions.put(LayoutIds.ITEM_TEAM_IN_GROUP,LAYOUT_ITEMTEAMINGROUP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list of 11 newly built mappers; the capacity of 11 equals the number
    // of add calls. These are the same eleven entries, in the same order, as in the onboarding
    // mapper's collectDependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The data binding library's base adapters mapper comes first; the other ten are com.lanrirel
    // module mappers.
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

  /**
   * Resolves one root view in two stages. First, four layouts outside the table are matched by
   * comparing layoutId with R.layout ids and checking the tag; running first, these checks take
   * priority over the table. Second, the table gives a local index, a null tag throws, and the
   * switch checks the tag and builds the binding. Null comes back when the id is in neither stage,
   * or when a first-stage tag does not match and the id is not a table key.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The wizard steps' title and description lines (app.list.items.TitleItem, DescriptionItem).
    if ((layoutId == com.lanrirel.willy.R.layout.item_prediction_title && "layout/item_prediction_title_0".equals(view.getTag()))
        || (layoutId == com.lanrirel.willy.R.layout.item_prediction_description && "layout/item_prediction_description_0".equals(view.getTag()))
        || (layoutId == com.lanrirel.willy.R.layout.item_prediction_spacer && "layout/item_prediction_spacer_0".equals(view.getTag()))) {
      // Three layout ids share this one binding class, each with its own tag. Because the literal
      // comes first, equals returns false for a null tag, so an untagged view is not rejected here
      // and falls through to the table lookup.
      return new app.list.items.TextRowBinding(component, view);
    }
    // A bonus or malus event of the legend dialog (app.list.items.BonusMalusItem).
    if (layoutId == com.lanrirel.willy.R.layout.item_bonus_malus && "layout/item_bonus_malus_0".equals(view.getTag())) {
      // Same pattern for a single layout: a wrong or missing tag falls through instead of
      // throwing, unless the id is also a table key.
      return new app.list.items.BonusMalusItemBinding(component, view);
    }
    // Example: for LayoutIds.ITEM_NUMBER_PICKER, get returns 35; for an id with no put, get
    // returns 0 and the method goes straight to return null.
    int localizedLayoutId = sparseIdToLayoutIdPredictions.get(layoutId);
    // Only positive results are real indices, because every constant lies between 1 and 48 and 0
    // is the miss value.
    if(localizedLayoutId > 0) {
      // Read once and reused for the comparison in whichever case is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        // From here on, a mapped layout must carry a tag; unlike in the first stage, a null tag is
        // an error, not a miss.
        throw new RuntimeException("view must have a tag");
      }
      // Every value the table can return is one of the 48 labels, and every case ends in a return
      // or a throw. So nothing falls through, and for table values the switch never completes
      // normally.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTSELECTMULTIPLEPLAYER: {
          // Trace: DIALOG_FRAGMENT_SELECT_MULTIPLE_PLAYER gives index 1, and only this exact tag
          // produces a PlayerListBinding; any other tag throws below.
          if("layout/dialog_fragment_select_multiple_player_0".equals(tag)) {
            return new PlayerListBinding(component, view);
          }
          // The message includes the received tag, so it shows which tag actually arrived on the
          // view.
          throw new IllegalArgumentException("The tag for dialog_fragment_select_multiple_player is invalid. Received: " + tag);
        }
        // Index 2 expects its own single_player tag; a view tagged for the multiple-player dialog
        // would throw here.
        case  LAYOUT_DIALOGFRAGMENTSELECTSINGLEPLAYER: {
          if("layout/dialog_fragment_select_single_player_0".equals(tag)) {
            return new ToolbarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_select_single_player is invalid. Received: " + tag);
        }
        // Index 3 binds MotionListWithHeaderBinding. The tag must match in full, so a tag that
        // differs only in its suffix is rejected.
        case  LAYOUT_FRAGMENTAVAILABLEPREDICTIONS: {
          if("layout/fragment_available_predictions_0".equals(tag)) {
            return new MotionListWithHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_available_predictions is invalid. Received: " + tag);
        }
        // Indices 4 and 5 use different binding classes, MotionScreenWithHeaderBinding and
        // StepSelectorBinding, and each accepts only its own tag string.
        case  LAYOUT_FRAGMENTPREDICTIONWIZARDCHILD: {
          if("layout/fragment_prediction_wizard_child_0".equals(tag)) {
            return new MotionScreenWithHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prediction_wizard_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREDICTIONWIZARDPARENT: {
          if("layout/fragment_prediction_wizard_parent_0".equals(tag)) {
            return new StepSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prediction_wizard_parent is invalid. Received: " + tag);
        }
        // Index 6 constructs ProfileBinding. As in every case, construction happens only after the
        // string comparison succeeds, so no binding object is created for a rejected view.
        case  LAYOUT_FRAGMENTREDEEMPLAYER: {
          if("layout/fragment_redeem_player_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redeem_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTSPREDICTION: {
          if("layout/fragment_results_prediction_0".equals(tag)) {
            return new ContentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_results_prediction is invalid. Received: " + tag);
        }
        // Index 8 binds SecondaryContentListBinding, while index 7 binds ContentListBinding; the
        // two are told apart first by layoutId, then by tag.
        case  LAYOUT_FRAGMENTRESULTSPREDICTIONINITIALGROUPSRANKING: {
          if("layout/fragment_results_prediction_initial_groups_ranking_0".equals(tag)) {
            return new SecondaryContentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_results_prediction_initial_groups_ranking is invalid. Received: " + tag);
        }
        // Index 9 constructs MotionListBinding2, a separate class from the onboarding mapper's
        // MotionListBindingImpl.
        case  LAYOUT_FRAGMENTRESULTSPREDICTIONSUMMARY: {
          if("layout/fragment_results_prediction_summary_0".equals(tag)) {
            return new MotionListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_results_prediction_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNLOCKPLAYER: {
          if("layout/fragment_unlock_player_0".equals(tag)) {
            return new TalentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unlock_player is invalid. Received: " + tag);
        }
        // Index 11 is the first item layout. The two label items, 11 and 12, use different binding
        // classes: DrawableLabelBinding and TextItemBinding.
        case  LAYOUT_ITEMCHOOSEPLAYERSBONUSLABEL: {
          if("layout/item_choose_players_bonus_label_0".equals(tag)) {
            return new DrawableLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_players_bonus_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEPLAYERSROLELABEL: {
          if("layout/item_choose_players_role_label_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_players_role_label is invalid. Received: " + tag);
        }
        // Indices 13 to 18 are the best_4 daily-prediction items. Only 13 and 14 use binding
        // classes named after their layouts; the other four construct classes whose names differ
        // from the layout.
        case  LAYOUT_ITEMDAILYPREDICTIONBEST4DIVIDER: {
          if("layout/item_dailyprediction_best_4_divider_0".equals(tag)) {
            return new ItemDailypredictionBest4DividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dailyprediction_best_4_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYPREDICTIONBEST4ENDLIST: {
          if("layout/item_dailyprediction_best_4_end_list_0".equals(tag)) {
            return new ItemDailypredictionBest4EndListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dailyprediction_best_4_end_list is invalid. Received: " + tag);
        }
        // Trace: ITEM_DAILYPREDICTION_BEST_4_PLAYER gives index 15, and the matching tag yields
        // TalentCardBinding. A null tag throws RuntimeException before the switch; any other tag
        // throws below.
        case  LAYOUT_ITEMDAILYPREDICTIONBEST4PLAYER: {
          if("layout/item_dailyprediction_best_4_player_0".equals(tag)) {
            return new TalentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dailyprediction_best_4_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYPREDICTIONBEST4SUBTITLE: {
          if("layout/item_dailyprediction_best_4_subtitle_0".equals(tag)) {
            return new TitleOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dailyprediction_best_4_subtitle is invalid. Received: " + tag);
        }
        // Index 17 constructs AvatarItemBinding, while index 45 constructs the separately imported
        // AvatarItemBinding2; they are distinct classes bound to distinct layouts.
        case  LAYOUT_ITEMDAILYPREDICTIONBEST4TALENTBANNER: {
          if("layout/item_dailyprediction_best_4_talent_banner_0".equals(tag)) {
            return new AvatarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dailyprediction_best_4_talent_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYPREDICTIONBEST4TITLE: {
          if("layout/item_dailyprediction_best_4_title_0".equals(tag)) {
            return new ShapeableAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dailyprediction_best_4_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYPREDICTIONBESTWORSTPLAYERRESULT: {
          if("layout/item_dailyprediction_best_worst_player_result_0".equals(tag)) {
            return new ImageItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dailyprediction_best_worst_player_result is invalid. Received: " + tag);
        }
        // Indices 20 and 21 map to CheckableItemBinding and PlayerRoleCardsBindingImpl, and index
        // 46 uses yet another class, CheckableItemBindingImpl. Changing one of these cases leaves
        // the others untouched.
        case  LAYOUT_ITEMDAILYPREDICTIONCHOOSESOCCERPLAYERS: {
          if("layout/item_dailyprediction_choose_soccerplayers_0".equals(tag)) {
            return new CheckableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dailyprediction_choose_soccerplayers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYPREDICTIONCHOOSESOCCERPLAYERSSINGLE: {
          if("layout/item_dailyprediction_choose_soccerplayers_single_0".equals(tag)) {
            return new PlayerRoleCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dailyprediction_choose_soccerplayers_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYPREDICTIONGUESSOUTCOME: {
          if("layout/item_dailyprediction_guess_outcome_0".equals(tag)) {
            return new MatchSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dailyprediction_guess_outcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYPREDICTIONGUESSRESULT: {
          if("layout/item_dailyprediction_guess_result_0".equals(tag)) {
            return new PlayerStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dailyprediction_guess_result is invalid. Received: " + tag);
        }
        // Index 24 constructs SimpleItemBinding from this module's binding package, not the
        // SimpleItemBindingImpl the onboarding mapper uses.
        case  LAYOUT_ITEMDOTTEDSEPARATORWITHLABEL: {
          if("layout/item_dotted_separator_with_label_0".equals(tag)) {
            return new SimpleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dotted_separator_with_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPHEADER: {
          if("layout/item_group_header_0".equals(tag)) {
            return new DrawableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_header is invalid. Received: " + tag);
        }
        // Indices 26 and 27 are separate layouts with separate tags. Index 26 binds
        // TeamItemBinding2 and index 27 binds TeamCardBinding, so each accepts only its own tag.
        case  LAYOUT_ITEMGROUPTEAM: {
          if("layout/item_group_team_0".equals(tag)) {
            return new TeamItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPTEAMTALKBACK: {
          if("layout/item_group_team_talkback_0".equals(tag)) {
            return new TeamCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_team_talkback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPTEAMSCHECKABLE: {
          if("layout/item_group_teams_checkable_0".equals(tag)) {
            return new CheckableCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_teams_checkable is invalid. Received: " + tag);
        }
        // Indices 29 to 31 bind ConstrainedCardBinding, CountdownItemBinding and CardListBinding,
        // in that order.
        case  LAYOUT_ITEMINITIALPREDICTIONRESULT: {
          if("layout/item_initial_prediction_result_0".equals(tag)) {
            return new ConstrainedCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_initial_prediction_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINITIALPREDICTIONS: {
          if("layout/item_initial_predictions_0".equals(tag)) {
            return new CountdownItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_initial_predictions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINITIALRESULTMULTICHOICECONTAINER: {
          if("layout/item_initial_result_multi_choice_container_0".equals(tag)) {
            return new CardListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_initial_result_multi_choice_container is invalid. Received: " + tag);
        }
        // Index 32 and index 33 bind TeamCountdownBinding and ItemTeamBinding; a view tagged for
        // the slim header that arrives with index 32's layoutId throws.
        case  LAYOUT_ITEMMATCHHEADER: {
          if("layout/item_match_header_0".equals(tag)) {
            return new TeamCountdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHHEADERSLIM: {
          if("layout/item_match_header_slim_0".equals(tag)) {
            return new ItemTeamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_header_slim is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHPREDICTIONS: {
          if("layout/item_match_predictions_0".equals(tag)) {
            return new MatchCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_predictions is invalid. Received: " + tag);
        }
        // Trace: ITEM_NUMBER_PICKER gives index 35, and the tag item_number_picker_0 yields
        // NumberPickerBinding. A view carrying item_match_header_0 instead throws
        // IllegalArgumentException naming that tag.
        case  LAYOUT_ITEMNUMBERPICKER: {
          if("layout/item_number_picker_0".equals(tag)) {
            return new NumberPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_number_picker is invalid. Received: " + tag);
        }
        // Index 36 binds TitleSubtitleBinding and index 37 binds SubtitleBinding; these are
        // different classes for different layouts.
        case  LAYOUT_ITEMPREDICTIONBONUS: {
          if("layout/item_prediction_bonus_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prediction_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREDICTIONCHOICESMADE: {
          if("layout/item_prediction_choices_made_0".equals(tag)) {
            return new SubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prediction_choices_made is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREDICTIONSLABELANDVALUE: {
          if("layout/item_predictions_label_and_value_0".equals(tag)) {
            return new CardTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_predictions_label_and_value is invalid. Received: " + tag);
        }
        // Among the result items, only indices 39 and 40 use binding classes named after their
        // layouts; indices 41 to 45 construct other classes.
        case  LAYOUT_ITEMRESULTSBEST4PLAYER: {
          if("layout/item_results_best_4_player_0".equals(tag)) {
            return new ItemResultsBest4PlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_results_best_4_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTSPREDICTIONMATCH: {
          if("layout/item_results_prediction_match_0".equals(tag)) {
            return new ItemResultsPredictionMatchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_results_prediction_match is invalid. Received: " + tag);
        }
        // Indices 41 and 42 bind ImageTextItemBinding and ImageTextBinding, which are distinct
        // classes despite their similar names.
        case  LAYOUT_ITEMRESULTSPREDICTIONSINITIAL: {
          if("layout/item_results_predictions_initial_0".equals(tag)) {
            return new ImageTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_results_predictions_initial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTSPREDICTIONSINITIALMENUMULTICHOICEVOICE: {
          if("layout/item_results_predictions_initial_menu_multi_choice_voice_0".equals(tag)) {
            return new ImageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_results_predictions_initial_menu_multi_choice_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTSPREDICTIONSINITIALMENUVOICE: {
          if("layout/item_results_predictions_initial_menu_voice_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_results_predictions_initial_menu_voice is invalid. Received: " + tag);
        }
        // Index 44 binds RadioOptionBinding. As in every case, the check is a case-sensitive
        // String.equals on the whole tag.
        case  LAYOUT_ITEMRESULTSPREDICTIONSMATCHFIRSTSECONDTIME: {
          if("layout/item_results_predictions_match_first_second_time_0".equals(tag)) {
            return new RadioOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_results_predictions_match_first_second_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTSPREDICTIONSUSER: {
          if("layout/item_results_predictions_user_0".equals(tag)) {
            return new AvatarItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_results_predictions_user is invalid. Received: " + tag);
        }
        // Indices 46 to 48 all construct Impl classes directly: CheckableItemBindingImpl,
        // CheckableTeamItemBindingImpl and TeamItemBindingImpl.
        case  LAYOUT_ITEMSOCCERPLAYERCHECKABLE: {
          if("layout/item_soccer_player_checkable_0".equals(tag)) {
            return new CheckableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_soccer_player_checkable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMCHECKABLE: {
          if("layout/item_team_checkable_0".equals(tag)) {
            return new CheckableTeamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_checkable is invalid. Received: " + tag);
        }
        // Index 48 binds TeamItemBindingImpl, whereas index 26 binds TeamItemBinding2; the class
        // choice depends only on the index.
        case  LAYOUT_ITEMTEAMINGROUP: {
          if("layout/item_team_in_group_0".equals(tag)) {
            return new TeamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_in_group is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids the table lacks, and for first-stage ids whose tag did not match; a table id
    // never gets here because every case returns or throws.
    return null;
  }

  /**
   * Multi-root variant using the same table. It returns null for every input; its only other
   * outcome is the RuntimeException for a table layout whose first view has no tag. The four
   * layouts matched directly in the single-view overload are not checked here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This runs before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sparseIdToLayoutIdPredictions.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on views[1] onward are ignored.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
