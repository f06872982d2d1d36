/*
 * Wraps a layout whose root is a ConstraintLayout holding one FragmentContainerView. inflate
 * creates the layout and hands its root to bind, which finds the container by id and builds the
 * binding. The root is then exposed both through getRoot and as rootLayout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHostBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout mRootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public static FragmentHostBinding bind(@NonNull View view) {
    // The passed view must itself be the ConstraintLayout root; otherwise the cast throws
    // ClassCastException.
    final ConstraintLayout constraintLayout = (ConstraintLayout) view;
    final int id = R.id.fragmentContainer;
    final FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
    // A missing container is reported with its resource name in a NullPointerException rather than
    // producing a binding with a null field.
    if (fragmentContainer == null) {
      final String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentHostBinding(constraintLayout, constraintLayout, fragmentContainer);
  }

  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets layout params come from the parent when one is given.
    // Attaching is done separately below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return mRootView;
  }

  private FragmentHostBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout,
      FragmentContainerView fragmentContainer) {
    this.mRootView = rootView;
    this.rootLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
  }
}
