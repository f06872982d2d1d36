package com.lanrirel.special.activity;

/**
 * InjectableCreditsActivity casts its generatedComponent() to this type to inject itself.
 */
public interface CreditsActivityInjector {
  void inject(CreditsActivity caller);
}
