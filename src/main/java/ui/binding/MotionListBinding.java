package ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.databinding.ToolbarBaseBinding;
import onboarding.viewmodel.TalentViewModel;

/**
 * Views of the motion list screen plus the binding of the included header layout, which this
 * binding drives.
 */
public abstract class MotionListBinding extends ViewDataBinding {
  public final MaterialButton loadMoreButton;

  public final View emptyView;

  // **
  //  * Binding of the included header layout.
  //  */
  public final ToolbarBaseBinding headerContent;

  public final MotionLayout motionLayout;

  public final ContentLoadingProgressBar loadingIndicator;

  public final RecyclerView itemList;

  public final Space bottomSpacer;

  // **
  //  * Active view model bound to this layout (nullable while binding initializes).
  //  */
  @Nullable
  protected TalentViewModel viewModel;

  // **
  //  * Creates the binding contract and captures core view references.
  //  */
  protected MotionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton loadMoreButton, View emptyView, ToolbarBaseBinding headerContent,
      MotionLayout motionLayout, ContentLoadingProgressBar loadingIndicator,
      RecyclerView itemList, Space bottomSpacer) {
    // MotionListBindingImpl passes 5 here and registers slots 0 to 4.
    super(_bindingComponent, _root, _localFieldCount);
    // Subclasses pass views by position. Reordering parameters of the same type moves a view into
    // the wrong field without any error.
    this.loadMoreButton = loadMoreButton;
    this.emptyView = emptyView;
    this.headerContent = headerContent;
    this.motionLayout = motionLayout;
    this.loadingIndicator = loadingIndicator;
    this.itemList = itemList;
    this.bottomSpacer = bottomSpacer;
  }

  // **
  //  * Binds the layout to the current view model state.
  //  */
  public abstract void setViewModel(@Nullable TalentViewModel viewModel);
}
