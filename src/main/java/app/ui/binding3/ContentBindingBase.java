/*
 * Abstract ViewDataBinding base that adds only a protected DividerBracketChildsRecyclableView
 * field, which is not set here; the constructor just forwards its three arguments.
 */
package app.ui.binding3;

import android.view.View;

import app.ui.score.DividerBracketChildsRecyclableView;

public abstract class ContentBindingBase extends androidx.databinding.ViewDataBinding {
    protected DividerBracketChildsRecyclableView contentBinding;

    protected ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
