/*
 * View binding that looks up five constraint guidelines under a root view and exposes them as
 * final fields. The static bind method is the only way to build one. It searches for the
 * guidelines in a fixed order and either returns a binding holding all five or throws as soon as
 * one is missing, naming that view's resource.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelinesBinding implements ViewBinding {
    public final Guideline guidelineBottom;
    public final Guideline guidelineCenter;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    /**
     * The view given to bind, returned unchanged by getRoot.
     */
    private final View rootView;

    private GuidelinesBinding(View rootView, Guideline guidelineTop,
            Guideline guidelineBottom, Guideline guidelineStart, Guideline guidelineEnd,
            Guideline guidelineCenter) {
        this.rootView = rootView;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineCenter = guidelineCenter;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only if every earlier one succeeded, and id is reassigned just before each
     * search. For example, if top and bottom are found but start is not, the nested checks fall
     * through with id equal to ViewIds.guidelineStart, and the end and center guidelines are never
     * searched.
     */
    public static GuidelinesBinding bind(View rootView) {
        int id = ViewIds.guidelineTop;
        Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guidelineTop != null) {
            id = ViewIds.guidelineBottom;
            Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom != null) {
                id = ViewIds.guidelineStart;
                Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guidelineStart != null) {
                    id = ViewIds.guidelineEnd;
                    Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (guidelineEnd != null) {
                        id = ViewIds.guidelineCenter;
                        Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (guidelineCenter != null) {
                            return new GuidelinesBinding(rootView, guidelineTop, guidelineBottom,
                                    guidelineStart, guidelineEnd, guidelineCenter);
                        }
                    }
                }
            }
        }
        // id holds the first guideline that could not be found
        String resourceName = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException rather than a null return, so callers
        // never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
