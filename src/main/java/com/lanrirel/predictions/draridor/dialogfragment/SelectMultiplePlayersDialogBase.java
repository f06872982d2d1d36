/*
 * Dialog fragment base, built on BaseDialogFragment, that ties its subclass to a Hilt fragment
 * component and injects the subclass's fields once on attach. Both onAttach overloads build the
 * wrapped component context and then call injectFragment, which reaches the component lazily
 * through componentManager. getContext and onGetLayoutInflater hand out that wrapped context.
 * Injection casts this to SelectMultiplePlayersDialogFragment, so the concrete subclass must be
 * that type.
 */
package com.lanrirel.predictions.draridor.dialogfragment;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanrirel.domain.baseui.dialogfragment.BaseDialogFragment;

public abstract class SelectMultiplePlayersDialogBase extends BaseDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Takes the flag's result when the wrapper is first built; when true, getContext returns the
   * cached wrapper even after the host context is gone.
   */
  private boolean contextReady;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails with IllegalStateException when a wrapper from an earlier attach belongs to another
    // activity, since the injected fields were built for that one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  /**
   * The androidx Fragment's onAttach(Context) also calls onAttach(Activity) when an activity hosts
   * it, so both overrides may run for one attach; the null check and the injected flag make the
   * repeat a no-op.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  public final FragmentComponentManager componentManager() {
    // Volatile double-checked locking, so concurrent callers share one manager and
    // createComponentManager runs once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment's members only once, through the generated component.
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((SelectMultiplePlayersDialogFragmentInjector) generatedComponent()).injectSelectMultiplePlayersDialogFragment(UnsafeCasts.<SelectMultiplePlayersDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this dialog see the context from FragmentComponentManager.c, not the original inflater's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
