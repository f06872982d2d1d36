/*
 * Layers Hilt injection over BaseDialogFragment. Each onAttach overload ensures a fragment-bound
 * context wrapper exists, then injectIfNeeded takes the BaseDialogFragmentComponent entry point
 * from generatedComponent and hands it this instance, cast to EndSeasonDialogFragment. The
 * component manager is created lazily on the first request and shared for the instance's life.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory return wrappers tied to
 * this fragment.
 */
package com.lanrirel.domain.baseui.dialogfragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseDialogFragmentBase extends BaseDialogFragment
        implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Volatile, so the unlocked read in componentManager never sees a partly constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Result of isFragmentGetContextFixDisabled, captured at the same moment as the wrapper; false
     * before that.
     */
    private boolean isHiltContext;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Compares against the wrapper from an earlier attach; null on the first attach passes,
        // while a different activity later fails with the message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Placed after super.onAttach so the fragment is attached before the component is built.
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    // Created lazily with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Re-checked under the lock so only one manager is ever stored.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Without a base context, the wrapper is only returned when the flag is set.
        if (super.getContext() == null && !isHiltContext) {
            // With no base context and the flag unset, the fragment behaves as if detached; for
            // example, before any attach the flag is false, so this returns null.
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // Marking first means repeated attach calls skip injection, and an exception from inject
        // is not retried.
        if (!injected) {
            // Members are injected only once per instance.
            injected = true;
            ((BaseDialogFragmentComponent) generatedComponent())
                    .inject((EndSeasonDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is built from the inflater on each call; the cached contextWrapper is not
        // used here.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt view models resolve through this fragment's component, delegating others to
        // the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
