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

public abstract class PickerItemsDialogFragmentBase extends BaseDialogFragment implements c_2 {
    private ContextWrapper contextWrapper;
    private volatile N7.f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean isHiltContext;

    /**
     * Only the first call fills the wrapper and the flag, from the base context present then.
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
        // Taken before ensureContextWrapper so the check sees the previous attach's wrapper. It is
        // null on the first attach.
        ContextWrapper contextWrapper = this.contextWrapper;
        d_2.c(contextWrapper == null || N7.f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    // Created lazily with double-checked locking.
    public final N7.f_2 getComponentManager() {
        // volatile lets the unlocked first read see a completely created manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public Context getContext() {
        // This returns null before the first attach, because the flag is only set in
        // ensureContextWrapper.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    /**
     * This is invoked at most once per instance, inside the lock.
     */
    protected N7.f_2 createComponentManager() {
        return new N7.f_2(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {

            // Set before injecting, so a nested call skips injection and a failure is not retried.
            this.injected = true;
            ((PickerItemsDialogFragmentInjector) f()).inject((PickerItemsDialogFragment) Q7.e_2.a(this));
        }
    }

    @Override
    public LayoutInflater R0(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.R0(bundle);
        return onGetLayoutInflater.cloneInContext(N7.f_2.c(onGetLayoutInflater, this));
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
