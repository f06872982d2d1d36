package com.lanrirel.predictions.talentsoccerplayer.activity;

import O4.c_2;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class TalentSoccerPlayerActivityBase extends c_2 implements Q7.c_2 {
  private volatile N7.a_2 componentManager;

  private final Object componentLock = new Object();

  private N7.g_2 lifecycleComponent;

  private boolean injected = false;

  TalentSoccerPlayerActivityBase() {
    super();
    // Registered in the constructor so the listener is in place before any context arrives.
    addContextListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void addContextListener() {
    P(new d.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  private void setupLifecycleComponent() {
    Application application = getApplication();
    // Only an Application implementing Q7.b_2 gets a lifecycle component. Otherwise the field
    // stays null and onDestroy skips it.
    if (application instanceof Q7.b_2) {
      lifecycleComponent = getComponentManager().b();
      if (lifecycleComponent.b()) {
        lifecycleComponent.c(s());
      }
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  public final N7.a_2 getComponentManager() {
    // Double-checked locking. The volatile field makes the unlocked read safe, and the lock
    // ensures a single manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected N7.a_2 createComponentManager() {
    return new N7.a_2(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set first, so repeated context callbacks inject only once.
      injected = true;
      ((TalentSoccerPlayerActivityInjector) f()).injectTalentSoccerPlayerActivity(Q7.e_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. Its release is in onDestroy.
    setupLifecycleComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the Application is not a Q7.b_2 or onCreate never ran.
    if (lifecycleComponent != null) {
      lifecycleComponent.a();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return M7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
