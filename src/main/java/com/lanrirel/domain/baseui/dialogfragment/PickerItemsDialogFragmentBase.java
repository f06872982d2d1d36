/*
 * Gives BaseDialogFragment subclasses Hilt injection through a PickerItemsDialogFragmentInjector
 * entry point. On attach, a fragment-bound context wrapper is created once, then injectIfNeeded
 * casts generatedComponent to that entry point and injects this instance as a
 * PickerItemsDialogFragment. generatedComponent relies on a component manager that is built lazily
 * under a lock and kept in a volatile field. getContext, the layout inflater and the default view
 * model factory are each routed through wrappers tied to this fragment.
 */
package com.lanrirel.domain.baseui.dialogfragment;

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

public abstract class PickerItemsDialogFragmentBase extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that once the unlocked read sees it set, the manager is fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Read from isFragmentGetContextFixDisabled when the wrapper is first made; false before that.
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // Checks against the wrapper from an earlier attach; the first attach passes with null,
        // while a retained instance attached to a new activity fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Comes after super.onAttach, so the component is requested only once the fragment is
        // attached.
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
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Re-checked under the lock so concurrent first callers store a single manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.isHiltContext) {
            // Example: before any attach the flag is still false, so a null base context returns
            // null instead of building a wrapper on null.
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {

            // Set before inject, so later attaches skip injection and a throwing inject is not
            // retried.
            this.injected = true;
            ((PickerItemsDialogFragmentInjector) generatedComponent()).inject((PickerItemsDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Builds a new wrapper from the inflater each call; the cached contextWrapper is left
        // unused here.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from this fragment's component, and others fall back to the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
