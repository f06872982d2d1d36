package com.lanrirel.predictions.talentsoccerplayer.activity;

/**
 * TalentSoccerPlayerActivityBase casts its f() result to this type to inject the activity.
 */
public interface TalentSoccerPlayerActivityInjector {
  void injectTalentSoccerPlayerActivity(TalentSoccerPlayerActivity talentSoccerPlayerActivity);
}
