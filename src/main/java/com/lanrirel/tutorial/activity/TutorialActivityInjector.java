package com.lanrirel.tutorial.activity;

/**
 * Implemented by the generated component; injectActivity casts to it and calls inject.
 */
public interface TutorialActivityInjector {
  void inject(TutorialActivity activity);
}
