package com.lanrirel.predictions.talentsoccerplayer.activity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * TalentSoccerPlayerActivityBase casts its generatedComponent() result to this type to inject the activity.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface TalentSoccerPlayerActivityInjector {
  void injectTalentSoccerPlayerActivity(TalentSoccerPlayerActivity talentSoccerPlayerActivity);
}
