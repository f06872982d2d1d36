/*
 * Follows the same attach-then-inject sequence as the other bases in this package, on the
 * superclass k_2. Each onAttach overload calls ensureContextWrapper and then injectIfNeeded.
 * injectIfNeeded casts the result of f() to ItemsDialogFragmentInjector and injects this instance
 * as an ItemsDialogFragment. f() returns what the object from getComponentManager yields from its
 * own f(); that object is created lazily under a lock and kept in a volatile field.
 */
package com.lanrirel.domain.baseui.dialogfragment;

import J7.a_2;

import Q7.c_2;
import Q7.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.k_2;
import androidx.lifecycle.m0_2;

public abstract class ItemsDialogFragmentBase extends k_2 implements c_2 {
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked read in getComponentManager sees a completely constructed object.
     */
    private volatile N7.f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Set from a_2.a on the base context at the same time as contextWrapper; false until then.
     */
    private boolean isHiltContext;

    ItemsDialogFragmentBase() {
        super();
    }

    ItemsDialogFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = N7.f_2.b(super.getContext(), this);
            isHiltContext = a_2.a(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before the injector call, so repeat attaches do nothing more and a failed call
            // is not retried.
            injected = true;
            ((ItemsDialogFragmentInjector) f()).inject((ItemsDialogFragment) Q7.e_2.a(this));
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reads the wrapper before ensureContextWrapper, so a first attach with null passes and a
        // later attach to another activity fails.
        d_2.c(contextWrapper == null || N7.f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    public Context getContext() {
        if (super.getContext() == null && !this.isHiltContext) {
            // Before the first attach isHiltContext is false, so a null base context gives null
            // rather than a wrapper.
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public LayoutInflater R0(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.R0(bundle);
        // A new wrapper around the inflater is made on each call; contextWrapper is not reused
        // here.
        return onGetLayoutInflater.cloneInContext(N7.f_2.c(onGetLayoutInflater, this));
    }

    public final Object f() {
        return getComponentManager().f();
    }

    public m0_2.c_2 r() {
        return M7.a_2.b(this, super.r());
    }

    public final N7.f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check under the lock keeps concurrent first callers from
                // creating two objects.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected N7.f_2 createComponentManager() {
        return new N7.f_2(this);
    }
}
