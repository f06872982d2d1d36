/*
 * Wraps the link-handling layout, which exposes only its FrameLayout root: inflate reads the
 * layout with no parent, and bind keeps the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lanrirel.willy.R;

/** View binding of handle_dynamic_link: the loading screen shown while a link is decoded. */
public final class HandleDynamicLinkBinding implements ViewBinding {
    private final FrameLayout rootView;

    private HandleDynamicLinkBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HandleDynamicLinkBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.handle_dynamic_link, null, false));
    }

    public static HandleDynamicLinkBinding bind(View view) {
        // Throws ClassCastException when the view is not a FrameLayout.
        return new HandleDynamicLinkBinding((FrameLayout) view);
    }
}
