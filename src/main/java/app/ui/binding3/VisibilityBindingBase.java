/*
 * Abstract data binding base that adds only a nullable, subclass-writable
 * DividerMatchDetailSoccerPlayerRecyclableView model slot and passes its constructor arguments
 * straight to ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.score.DividerMatchDetailSoccerPlayerRecyclableView;

/**
 * The visibility binding base.
 */
public abstract class VisibilityBindingBase extends ViewDataBinding {

    @Nullable
    protected DividerMatchDetailSoccerPlayerRecyclableView viewModel;

    protected VisibilityBindingBase(Object obj, View root, int i) {
        super(obj, root, i);
    }
}
