// Stands in for the androidx.databinding runtime (databinding-runtime), which no registry serves.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every generated binding. The generated subclass keeps dirty flags and writes the views
 * in {@link #executeBindings()}; this class finds the views, schedules rebinds on the main thread
 * and observes the LiveData that the generated code registers.
 */
public abstract class ViewDataBinding implements ViewBinding, Observable {

    /**
     * View tag key under which a root view keeps its binding. View.setTag(int, Object) wants an
     * application-specific resource id (package byte 2 or more); no resource uses package 0x02,
     * so this key cannot clash with an aapt id.
     */
    private static final int BINDING_TAG_KEY = 0x02000001;

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";

    /** The component the binding was created with; the mappers pass it on to includes and stubs. */
    final DataBindingComponent mBindingComponent;

    private final View mRoot;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };
    private final LiveDataListener[] mLiveDataListeners;
    private final List<OnPropertyChangedCallback> mPropertyCallbacks = new ArrayList<>();

    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /** True while observe() runs: LiveData then reports its current value, which is read anyway. */
    private boolean mInLiveDataRegistration;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLiveDataListeners = new LiveDataListener[localFieldCount];
    }

    // ---- what the generated subclass writes ----

    /** Writes the dirty values into the views. */
    protected abstract void executeBindings();

    /** Called when a registered LiveData changes; returns true if the binding became dirty. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    // ---- public API ----

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Sets the owner whose lifecycle bounds the LiveData observation. Without an owner the
     * registered LiveData are not observed. The LiveData already registered move to the new owner.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        mLifecycleOwner = lifecycleOwner;
        for (LiveDataListener listener : mLiveDataListeners) {
            if (listener != null) {
                listener.stop();
                listener.start(lifecycleOwner);
            }
        }
    }

    /** Runs the pending bindings now. Call it on the main thread. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    @Override
    public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        synchronized (mPropertyCallbacks) {
            mPropertyCallbacks.add(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        synchronized (mPropertyCallbacks) {
            mPropertyCallbacks.remove(callback);
        }
    }

    /** Tells the property-change callbacks that the variable {@code fieldId} (a BR id) changed. */
    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (mPropertyCallbacks) {
            callbacks = new ArrayList<>(mPropertyCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    // ---- helpers the generated code calls ----

    /**
     * Schedules executePendingBindings on the main thread. An included binding asks the binding
     * that contains it, whose executeBindings runs the included one.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mMainHandler.post(mRebindRunnable);
    }

    /**
     * Observes {@code liveData} under {@code localFieldId} (with the lifecycle owner, if one is set)
     * in place of the LiveData registered there before; null drops the registration. Returns true
     * if the registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveDataListener current = mLiveDataListeners[localFieldId];
        if (current != null) {
            if (current.target == liveData) {
                return false;
            }
            current.stop();
            mLiveDataListeners[localFieldId] = null;
        }
        if (liveData == null) {
            return current != null;
        }
        LiveDataListener listener = new LiveDataListener(localFieldId, liveData);
        mLiveDataListeners[localFieldId] = listener;
        mInLiveDataRegistration = true;
        try {
            listener.start(mLifecycleOwner);
        } finally {
            mInLiveDataRegistration = false;
        }
        return true;
    }

    /** Marks {@code included} as part of this binding: its rebinds run through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Stores this binding on its root view (see {@link #getBinding(View)}). */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** Runs the pending bindings of an included or stub binding from the parent's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    /** The binding whose root is {@code view}, or null. */
    static ViewDataBinding getBinding(View view) {
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            // A change arrived while the views are being written: run again afterwards.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegistration) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    // ---- view lookup ----

    /**
     * Finds the views of a processed layout: the root tagged {@code layout/<name>_0} is slot 0, a
     * view tagged {@code binding_N} is slot N, a view whose id is in {@code viewsWithIds} goes to
     * the slot mapped there, and an included layout (a child tagged {@code layout/<child>_0} inside
     * a view that has includes) is bound by the mapper and its binding put in its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return; // already bound by another binding
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
            index = 0;
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagString.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        boolean hasIncludes = includes != null && index >= 0 && includes.layouts[index] != null;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (hasIncludes) {
                int include = findInclude(child.getTag(), includes.layouts[index], nextInclude);
                if (include >= 0) {
                    nextInclude = include + 1;
                    bindings[includes.indexes[index][include]] = DataBindingUtil.bind(
                            bindingComponent, child, includes.layoutIds[index][include]);
                    continue;
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Position of the include whose root carries {@code tag}, searching from {@code from}, or -1. */
    private static int findInclude(Object tag, String[] layouts, int from) {
        if (!(tag instanceof String)) {
            return -1;
        }
        String tagString = (String) tag;
        int slash = tagString.indexOf('/');
        if (!tagString.startsWith(LAYOUT_TAG_PREFIX) || slash < 0 || !tagString.endsWith("_0")) {
            return -1;
        }
        String layoutName = tagString.substring(slash + 1, tagString.length() - 2);
        for (int i = from; i < layouts.length; i++) {
            if (layouts[i].equals(layoutName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The layouts included in a layout, keyed by the binding slot of the view holding them:
     * their names, the slots their bindings go to, and their layout ids.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Observes one registered LiveData and reports its changes as field {@code localFieldId}. */
    private final class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void start(LifecycleOwner owner) {
            if (owner != null) {
                target.observe(owner, this);
            }
        }

        void stop() {
            target.removeObserver(this);
        }

        @Override
        public void onChanged(Object value) {
            // 0 is BR._all: the whole value changed.
            handleFieldChange(localFieldId, target, 0);
        }
    }
}
