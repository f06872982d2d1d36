package com.lanrirel.sytara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * The generated-code base of the mini-league layouts: one dirty flag; any change of a variable or
 * of an observed LiveData rewrites every bound view on the next pass.
 */
abstract class SytaRaBinding extends ViewDataBinding {

    private long mDirtyFlags = 1L;

    SytaRaBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    static Object[] bindViews(DataBindingComponent bindingComponent, View root, int count,
            SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, count, null, viewsWithIds);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    /** Marks the binding dirty after a variable was set and schedules a pass. */
    void variableChanged(int variableId) {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        bindViews();
    }

    /** Observes liveData under localFieldId and returns its current value (null without one). */
    <T> T observe(int localFieldId, LiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    abstract void bindViews();
}
