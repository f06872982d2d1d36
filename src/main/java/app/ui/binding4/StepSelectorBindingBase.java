/*
 * Declares the seven views of the step selector layout as public final fields, plus the
 * DrariDorParentViewModel bound to them and an abstract setter for it. StepSelectorBinding hands
 * in the views it mapped and implements the setter. Code holding this base type can swap the model
 * without knowing the concrete class.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrirel.domain.widget.StepButton;

import app.predictions.legend.DrariDorParentViewModel;

public abstract class StepSelectorBindingBase extends ViewDataBinding {


    public final AppCompatImageButton backButton;

    public final View divider;

    public final StepButton firstStep;

    public final StepButton secondStep;

    public final ContentLoadingProgressBar progressBar;

    public final AppCompatTextView titleText;

    public final ViewPager2 pager;

    /**
     * Written by setViewModel and read by executeBindings. While it is null, both step buttons are
     * disabled.
     */
    protected DrariDorParentViewModel viewModel;

    protected StepSelectorBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton backButton
        , View divider
        , StepButton firstStep
        , StepButton secondStep
        , ContentLoadingProgressBar progressBar
        , AppCompatTextView titleText
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.divider = divider;
        this.firstStep = firstStep;
        this.secondStep = secondStep;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.pager = pager;
    }

    /**
     * StepSelectorBinding's implementation also marks bit 0x4, so both LiveData sources are
     * re-read and registered again.
     */
    public abstract void setViewModel(DrariDorParentViewModel ViewModel);
}
