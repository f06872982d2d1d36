package com.lanrirel.predictions.draridor.dialogfragment;

import Q7.d_2;
import Q7.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanrirel.domain.baseui.dialogfragment.BaseDialogFragment;

/**
 * Same attach, context and injection rules as the other dialog bases, built on BaseDialogFragment.
 */
public abstract class SelectMultiplePlayersDialogBase extends BaseDialogFragment implements Q7.c_2 {
  private ContextWrapper componentContext;

  private boolean contextReady;

  private volatile N7.f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes on first attach, when there is no wrapper, or when attached again to the same
    // activity. Otherwise it fails with the message below.
    d_2.c(
        wrapper == null || N7.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // The context is built before injecting. Both steps do nothing after the first attach.
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  public final N7.f_2 getComponentManager() {
    // Double-checked locking. The volatile read avoids the lock once set, and the lock stops two
    // threads from creating two managers.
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
    // Returns null before attach unless contextReady is set. Afterwards the first wrapper built is
    // always returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = N7.f_2.b(super.getContext(), this);
      contextReady = J7.a_2.a(super.getContext());
    }
  }

  /**
   * Override point. It is called at most once per instance, under componentLock.
   */
  protected N7.f_2 createComponentManager() {
    return new N7.f_2(this);
  }

  // Injects the fragment's members only once, through the generated component.
  protected void injectFragment() {
    if (!injected) {
      // Set before the call, so repeated attaches never inject twice, even if injection throws.
      injected = true;
      ((SelectMultiplePlayersDialogFragmentInjector) f()).injectSelectMultiplePlayersDialogFragment(e_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this dialog see the context from N7.f_2.c, not the original inflater's.
    return inflater.cloneInContext(N7.f_2.c(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return M7.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
