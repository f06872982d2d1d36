package com.lanrirel.domain.baseui.dialogfragment;

import J7.a_2;

import Q7.c_2;
import Q7.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

public abstract class BaseDialogFragmentBase extends BaseDialogFragment
        implements c_2 {

    private ContextWrapper contextWrapper;
    private volatile N7.f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean isHiltContext;

    /**
     * Runs once. Later attaches keep the wrapper and flag taken from the first base context.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = N7.f_2.b(super.getContext(), this);
            isHiltContext = a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is read before ensureContextWrapper, so the check sees the wrapper left by an
        // earlier attach. On the first attach it is null.
        ContextWrapper wrapper = contextWrapper;
        d_2.c(wrapper == null || N7.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A repeated attach is harmless because both helpers are guarded.
        ensureContextWrapper();
        injectIfNeeded();
    }

    // Created lazily with double-checked locking.
    public final N7.f_2 getComponentManager() {
        // volatile makes the unlocked first read see a fully created instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
            // Before any attach the flag is false, so this returns null.
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * This is called at most once per instance, inside the lock.
     */
    protected N7.f_2 createComponentManager() {
        return new N7.f_2(this);
    }

    /**
     * The flag is set before injecting, so injection is attempted once even if it throws. The cast
     * requires this object to be an EndSeasonDialogFragment.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Members are injected only once per instance.
            injected = true;
            ((BaseDialogFragmentComponent) f())
                    .inject((EndSeasonDialogFragment) Q7.e_2.a(this));
        }
    }

    @Override
    public LayoutInflater R0(Bundle savedInstanceState) {
        // The original inflater is left as is, and a clone is returned.
        LayoutInflater inflater = super.R0(savedInstanceState);
        return inflater.cloneInContext(
                N7.f_2.c(inflater, this));
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public m0_2.c_2 r() {
        return M7.a_2.b(this, super.r());
    }

}
