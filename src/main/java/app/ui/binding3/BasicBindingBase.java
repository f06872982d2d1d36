/*
 * Abstract data binding base that adds only a nullable, subclass-writable slot for a
 * PageTopBracketRecyclableView model and passes its three constructor arguments straight to
 * ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.score.PageTopBracketRecyclableView;

/**
 * Binding base holding a page top bracket model.
 */
public abstract class BasicBindingBase extends ViewDataBinding {

    @Nullable
    protected PageTopBracketRecyclableView viewModel;

    protected BasicBindingBase(Object obj, View root, int i) {
        super(obj, root, i);
    }
}
