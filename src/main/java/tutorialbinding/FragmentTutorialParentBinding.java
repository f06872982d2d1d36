/*
 * Exposes the tutorial container's views to the code that drives them: a Lottie animation, a
 * ViewPager2, its TabLayout and a close button. Nothing is bound from data, so executeBindings
 * only clears the dirty flag and setVariable refuses every variable id; the view fields are set
 * once in the constructor.
 */
package tutorialbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.lanrirel.tutorial.R;

/**
 * Binding of fragment_tutorial_parent: the Lottie background, the pager, its tab dots and the
 * close button. The layout has no variables; every view is found by id.
 */
public class FragmentTutorialParentBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, located by
   * its tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bgAnimation, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.closeBtn, 4);
  }

  public final ConstraintLayout rootLayout;
  public final LottieAnimationView bgAnimation;
  public final ViewPager2 viewPager;
  public final TabLayout tabLayout;
  public final ImageView closeBtn;

  private long mDirtyFlags = -1L;

  public FragmentTutorialParentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentTutorialParentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields; onFieldChange ignores every call.
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.bgAnimation = (LottieAnimationView) bindings[1];
    this.viewPager = (ViewPager2) bindings[2];
    this.tabLayout = (TabLayout) bindings[3];
    this.closeBtn = (ImageView) bindings[4];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag; it keeps hasPendingBindings true until the next executeBindings.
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
    // Returning false reports any variable id as unknown to this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
