/*
 * Declares the toolbar header views (root, logo, title, subtitle and the toolbar widget) and the
 * HeaderUiModel slot. Subclasses apply the model through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.widget.WilliToolbar;

import app.toolbar.HeaderUiModel;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final AppCompatImageView logo;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public final WilliToolbar toolbar;

    /**
     * Holds the last model given to setViewModel. It may be null.
     */
    protected HeaderUiModel mViewModel;

    protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , AppCompatImageView logo
        , AppCompatTextView title
        , AppCompatTextView subtitle
        , WilliToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(HeaderUiModel viewModel);
}
