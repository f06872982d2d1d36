package com.lanrirel.tutorial.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.context.ContextListener;
import app.score.state.ActivityBase;

import factories.DefaultViewModelFactories;

import managers.ActivityComponentHolder;
import managers.ActivityComponentManager;

import components.ComponentManagerProvider;
import components.GeneratedComponent;
import components.UnsafeCasts;

public abstract class Hilt_TutorialActivity extends ActivityBase implements GeneratedComponent {
  /**
   * Volatile so the double-checked lazy init in getComponentManager hands a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private ActivityComponentHolder componentHolder;
  private boolean injected = false;

  Hilt_TutorialActivity() {
    // Injection runs from the context-available callback rather than from onCreate.
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new ContextListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  // Hands the creation extras to the component holder when it reports that it needs them.
  private void injectOnCreate() {
    // componentHolder stays null unless the application is a ComponentManagerProvider, and
    // onDestroy then skips clear().
    if (getApplication() instanceof ComponentManagerProvider) {
      componentHolder = getComponentManager().getComponentHolder();
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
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
   * getComponentManager calls this at most once per instance, under componentLock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before the inject call, so later calls never inject again, even if inject throws.
      injected = true;
      ((TutorialActivityInjector) generatedComponent()).inject((TutorialActivity) UnsafeCasts.unsafeCast(this));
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
