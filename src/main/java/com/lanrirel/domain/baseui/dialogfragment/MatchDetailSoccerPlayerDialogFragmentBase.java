/*
 * Provides Hilt member injection for a DialogFragment. Either onAttach overload ensures a
 * fragment-bound context wrapper, then injectIfNeeded obtains the
 * MatchDetailSoccerPlayerDialogFragmentInjector entry point from generatedComponent and passes
 * this instance to it. generatedComponent delegates to a component manager that is built on the
 * first request behind a lock and reused afterwards. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return objects tied to this fragment, so code reached through
 * them can find its component.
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

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class MatchDetailSoccerPlayerDialogFragmentBase extends DialogFragment
        implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked read in componentManager cannot observe a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Captures isFragmentGetContextFixDisabled once, together with the wrapper; it is false before
     * the first wrapper is made.
     */
    private boolean isHiltContext;

    MatchDetailSoccerPlayerDialogFragmentBase() {
        super();
    }

    MatchDetailSoccerPlayerDialogFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        // Because the flag is set before inject, a second attach does nothing, and an inject that
        // throws is not attempted again.
        if (!injected) {
            // Members are injected only once per instance.
            injected = true;
            ((MatchDetailSoccerPlayerDialogFragmentInjector) generatedComponent())
                    .inject((MatchDetailSoccerPlayerDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The earlier wrapper is read before a new one could be made; null on the first attach
        // passes, and reattaching to a different activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Called after super.onAttach so the fragment is attached when its component is first
        // requested.
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Without a base context, the wrapper is only returned when the flag is set.
        if (super.getContext() == null && !isHiltContext) {
            // For example, if getContext is called before any attach, isHiltContext is still false
            // and the base context is null, so null is returned and no wrapper is built.
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Every call wraps the freshly obtained inflater rather than reusing contextWrapper, so
        // inflated views get a context linked to this fragment.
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
        // Hilt view models resolve through the fragment's component; any others are created by the
        // superclass factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Created lazily with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The repeated check inside the lock prevents two threads that both saw null from
                // creating separate managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

}
