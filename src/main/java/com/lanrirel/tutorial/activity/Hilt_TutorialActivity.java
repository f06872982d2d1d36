/*
 * Gives TutorialActivity Hilt injection. One ActivityComponentManager is built lazily. The
 * context-available callback, registered by the constructor, injects the activity once through the
 * TutorialActivityInjector entry point. onCreate then fetches a saved-state holder from that same
 * manager, and onDestroy clears it.
 */
package com.lanrirel.tutorial.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.lanrirel.willy.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TutorialActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lazy init in componentManager hands a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * This lock is used only for the one-time creation of componentManager.
   */
  private final Object componentLock = new Object();
  private SavedStateHandleHolder componentHolder;
  /**
   * Set before inject runs, so any later call to injectActivity does nothing.
   */
  private boolean injected = false;

  Hilt_TutorialActivity() {
    // Registering in the constructor puts the listener in place before the context is attached.
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  // Hands the creation extras to the component holder when it reports that it needs them.
  private void injectOnCreate() {
    // Otherwise componentHolder stays null, and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = componentManager().getSavedStateHandleHolder();
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists. Repeating the check under the lock
    // stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * componentManager calls this at most once per instance, under componentLock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectActivity() {
    // The cast works because Hilt makes the activity component implement entry points installed in
    // ActivityComponent, such as TutorialActivityInjector.
    if (!injected) {
      injected = true;
      ((TutorialActivityInjector) generatedComponent()).inject((TutorialActivity) UnsafeCasts.<TutorialActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when injectOnCreate skipped fetching the holder, in which case there is nothing to
    // clear.
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }

  /**
   * Returns the default view-model factory, wrapped for this activity.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
