/*
 * Holds the views of the main activity's layout. inflate reads the layout with no parent and hands
 * its root to bind. bind looks up the three child views by id and keeps them with the root. The
 * caller still has to attach getRoot() to the window itself.
 */
package com.lanrirel.willy.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrirel.willy.R;

/** View binding of activity_main: the nav host and the bottom bar with its group. */
public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group: its visibility applies to each view it references, so the bottom
     * bar's views can be hidden in one call.
     */
    public final Group bottomBarGroup;
    public final BottomNavigationView bottomNavigationView;
    public final FragmentContainerView navHostFragment;

    private ActivityMainBinding(ConstraintLayout rootView, Group bottomBarGroup,
            BottomNavigationView bottomNavigationView, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.bottomBarGroup = bottomBarGroup;
        this.bottomNavigationView = bottomNavigationView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View view) {
        // A root that is not a ConstraintLayout throws ClassCastException, and an id absent from
        // the layout leaves its field null.
        ConstraintLayout root = (ConstraintLayout) view;
        return new ActivityMainBinding(root, root.findViewById(R.id.bottomBarGroup),
                root.findViewById(R.id.bottomNavigationView), root.findViewById(R.id.nav_host_fragment));
    }
}
