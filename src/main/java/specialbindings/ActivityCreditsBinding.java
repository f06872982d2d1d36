/*
 * Binds the credits layout's views to fields: at construction mapBindings walks the inflated tree
 * and fills an array whose slot 0 is the root and whose slots 1 and 2 come from sViewsWithIds.
 * With no variables and no observed fields, the dirty flag only records whether a rebind is
 * pending, and executeBindings clears it without touching any view.
 */
package specialbindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import speciallayouts.ActivityCreditsIds;

/**
 * Binding of activity_credits: the credits view that can be dragged and the hint shown on the
 * first drag. The layout has no variables.
 */
public class ActivityCreditsBinding extends ViewDataBinding {
  /**
   * Maps a view id to its slot in the bindings array; slot 0 is kept for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ActivityCreditsIds.DRAGGABLE_VIEW, 1);
    sViewsWithIds.put(ActivityCreditsIds.HINT_VIEW, 2);
  }

  public final FrameLayout rootLayout;
  public final View draggableView;
  public final TextView hintView;

  private long mDirtyFlags = -1L;

  public ActivityCreditsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // 3 is the array size: the root plus the two views mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityCreditsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 is the count of observed fields, as the layout has no variables.
    super(bindingComponent, root, 0);
    this.rootLayout = (FrameLayout) bindings[0];
    this.draggableView = (View) bindings[1];
    this.hintView = (TextView) bindings[2];
    this.rootLayout.setTag(null);
    // Records this binding on the root view, which lets DataBindingUtil find it from that view
    // later.
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, ActivityCreditsIds.ACTIVITY_CREDITS, root, attachToRoot);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks a pending rebind; requestRebind then schedules executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, since the layout declares no variables to accept.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag, as there is nothing to write into the views.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
