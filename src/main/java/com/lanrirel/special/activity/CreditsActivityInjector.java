/*
 * Hilt entry point on the activity component that performs member injection into a
 * CreditsActivity.
 */
package com.lanrirel.special.activity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CreditsActivityInjector {
  void inject(CreditsActivity caller);
}
