/*
 * Declares the final view fields shared by its bindings and a protected field for the bound model.
 * The constructor stores each view and passes component, root and local field count to
 * ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToolbarBaseBinding;
import app.predictions.legend.DrariDorChildViewModel;

/**
 * Holds the views of the motion-layout wizard screen with an included header. Subclasses supply
 * the bindings for a DrariDorChildViewModel.
 */
public abstract class MotionScreenBinding extends ViewDataBinding {
  public final ToolbarBaseBinding headerBinding;

  public final MotionLayout motionLayout;

  public final ContentLoadingProgressBar progressBar;

  public final Space spacer;

  public final AppCompatImageView ticketOverlay;

  public final RecyclerView recyclerView;

  protected DrariDorChildViewModel mViewModel;

  /**
   * Parameters follow this order, not the field order: header, motion layout, progress bar,
   * overlay, list, spacer. The casts in a subclass constructor must line up with it.
   */
  protected MotionScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding headerBinding, MotionLayout motionLayout,
      ContentLoadingProgressBar progressBar, AppCompatImageView ticketOverlay,
      RecyclerView recyclerView, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.motionLayout = motionLayout;
    this.progressBar = progressBar;
    this.ticketOverlay = ticketOverlay;
    this.recyclerView = recyclerView;
    this.spacer = spacer;
  }

  /**
   * MotionScreenWithHeaderBinding implements this, and setVariable also reaches it for the
   * viewModel id.
   */
  public abstract void setViewModel(DrariDorChildViewModel viewModel);
}
