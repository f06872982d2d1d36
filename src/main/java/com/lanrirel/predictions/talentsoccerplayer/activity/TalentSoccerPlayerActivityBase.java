/*
 * Base activity that supplies its subclass with a Hilt activity component and injects the subclass
 * once. The constructor registers a context-available listener that calls injectActivity, which
 * reads the component through the lazily built ActivityComponentManager. onCreate then fetches the
 * SavedStateHandleHolder, and onDestroy clears it. Injection casts this to
 * TalentSoccerPlayerActivity, so the concrete subclass must be that type.
 */
package com.lanrirel.predictions.talentsoccerplayer.activity;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lanrirel.willy.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TalentSoccerPlayerActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder lifecycleComponent;

  private boolean injected = false;

  TalentSoccerPlayerActivityBase() {
    super();
    // Registered in the constructor so the listener exists before onCreate, where androidx
    // ComponentActivity dispatches context-available callbacks.
    addContextListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void setupLifecycleComponent() {
    Application application = getApplication();
    // Only an Application implementing GeneratedComponentManager gets a lifecycle component. Otherwise the field
    // stays null and onDestroy skips it.
    if (application instanceof GeneratedComponentManager) {
      lifecycleComponent = getComponentManager().getSavedStateHandleHolder();
      // When the holder reports itself invalid, it is given the activity's default view-model
      // creation extras before use.
      if (lifecycleComponent.isInvalid()) {
        lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Same double-checked locking as the fragment bases: a volatile read outside the lock and
    // creation inside it, so each activity gets one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before the call so a repeated context-available callback does not inject twice.
      injected = true;
      ((TalentSoccerPlayerActivityInjector) generatedComponent()).injectTalentSoccerPlayerActivity(UnsafeCasts.<TalentSoccerPlayerActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupLifecycleComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the Application is not a GeneratedComponentManager or onCreate never ran.
    if (lifecycleComponent != null) {
      lifecycleComponent.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, which it keeps as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
