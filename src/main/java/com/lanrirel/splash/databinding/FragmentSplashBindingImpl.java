/*
 * Binds a SplashViewModel to the splash layout, showing the loading indicator only while the view
 * model's isProgress LiveData holds true. The variable can be set under either name, viewModel or
 * vm. Bits in mDirtyFlags mark what changed (1 the observed progress value, 2 the view model, 4 a
 * full invalidate), but executeBindings rebinds the indicator whichever bit is set.
 */
package com.lanrirel.splash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.lanrirel.splash.R;
import com.lanrirel.splash.viewmodel.SplashViewModel;
import com.lanrirel.willy.BR;

/** Slot 0 is the tagged root, slot 1 the progress bar (binding_1); the background is found by id. */
public class FragmentSplashBindingImpl extends FragmentSplashBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.splashBackground, 2);
    }

    private long mDirtyFlags = -1L;

    public FragmentSplashBindingImpl(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private FragmentSplashBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        // The views reach the super constructor as indicator, background, container; slot 0, the
        // root, becomes the container, so the layout's root must be a FrameLayout.
        super(bindingComponent, root, 1, (ProgressBar) bindings[1], (View) bindings[2],
                (FrameLayout) bindings[0]);
        // Only the tagged views have their tags cleared; the background, found by id, keeps its
        // own.
        splashContainer.setTag(null);
        loadingIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both names fill the same field, so a layout that declares vm binds exactly like one that
        // declares viewModel.
        if (BR.viewModel == variableId || BR.vm == variableId) {
            setViewModel((SplashViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isProgress LiveData; a change there sets bit 1 and returns true so a
        // rebind is scheduled.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        SplashViewModel viewModel = mViewModel;
        LiveData<Boolean> isProgress = viewModel != null ? viewModel.isProgress() : null;
        updateLiveDataRegistration(0, isProgress);
        Boolean progress = isProgress != null ? isProgress.getValue() : null;
        // safeUnbox turns a null value, from a missing view model or an unset LiveData, into
        // false, so the indicator is then gone.
        loadingIndicator.setVisibility(safeUnbox(progress) ? View.VISIBLE : View.GONE);
    }
}
