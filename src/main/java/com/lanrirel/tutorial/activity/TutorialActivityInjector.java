/*
 * Hilt entry point, installed in ActivityComponent, through which Hilt_TutorialActivity injects
 * TutorialActivity.
 */
package com.lanrirel.tutorial.activity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface TutorialActivityInjector {
  void inject(TutorialActivity activity);
}
