/*
 * Wraps the activity_tutorial layout, whose root is a FrameLayout, so callers reach that frame
 * without findViewById. Both inflate overloads end in bind, which only casts the root view; the
 * layout has no variables or observed data.
 */
package tutorialbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrirel.tutorial.R;

/** View binding of activity_tutorial: a frame holding the tutorial's nav host. */
public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityTutorialBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards when asked, so bind gets the inflated
    // root and not the parent that an attaching inflate returns; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    return new ActivityTutorialBinding((FrameLayout) rootView);
  }
}
