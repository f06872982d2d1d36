/*
 * Holds the views of a three-field password form as public final fields, together with the
 * EditPasswordViewModel they display. A concrete subclass maps the inflated views and passes them
 * to the constructor in its fixed parameter order. It also implements setViewModel, which must
 * store the model in viewModel for getViewModel to return it.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrirel.domain.widget.WilliToolbar;

import app.userprofile.EditPasswordViewModel;

public abstract class FormBaseBinding extends ViewDataBinding {

    protected EditPasswordViewModel viewModel;
    public final TextInputEditText inputFirst;
    public final TextInputEditText inputSecond;
    public final TextInputEditText inputThird;
    public final View dividerTop;
    public final View dividerBottom;
    public final AppCompatTextView labelFirst;
    public final AppCompatTextView labelSecond;
    public final AppCompatTextView labelThird;
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatImageView imageIcon;
    public final MaterialButton actionButton;
    public final TextInputLayout layoutFirst;
    public final TextInputLayout layoutSecond;
    public final TextInputLayout layoutThird;
    public final WilliToolbar toolbar;

    /**
     * Arguments are positional, and several share a type (three TextInputEditText, three
     * AppCompatTextView, three TextInputLayout), so swapping two of them still compiles but wires
     * a view to the wrong field. localFieldCount goes to ViewDataBinding as the number of
     * observable slots the subclass will register.
     */
    protected FormBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextInputEditText inputFirst
            , TextInputEditText inputSecond
            , TextInputEditText inputThird
            , View dividerTop
            , View dividerBottom
            , AppCompatTextView labelFirst
            , AppCompatTextView labelSecond
            , AppCompatTextView labelThird
            , ContentLoadingProgressBar progressBar
            , AppCompatImageView imageIcon
            , MaterialButton actionButton
            , TextInputLayout layoutFirst
            , TextInputLayout layoutSecond
            , TextInputLayout layoutThird
            , WilliToolbar toolbar
    ) {
        // Must run first; ViewDataBinding sets up its observable slots from localFieldCount before
        // any field here is used.
        super(bindingComponent, root, localFieldCount);
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.progressBar = progressBar;
        this.imageIcon = imageIcon;
        this.actionButton = actionButton;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.toolbar = toolbar;
    }

    /**
     * FormAlternateBinding implements this by storing the model, setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setViewModel(EditPasswordViewModel viewModel);

    /**
     * Returns the last model passed to setViewModel, or null before any.
     */
    @Nullable
    public EditPasswordViewModel getViewModel() {
        return viewModel;
    }
}
