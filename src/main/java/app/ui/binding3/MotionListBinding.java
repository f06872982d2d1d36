/*
 * Abstract binding for a MotionLayout menu screen, holding final references to the included header
 * binding, the MotionLayout, an image, the RecyclerView and a Space, plus a
 * ScoreCompetitionMenuViewModel field. MotionListBindingImpl fills the views from its mapped array
 * and implements setViewModel.
 */
package app.ui.binding3;

import android.view.View;

public abstract class MotionListBinding extends androidx.databinding.ViewDataBinding {
    public final app.databinding.ToolbarBaseBinding headerBinding;
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Space spacer;
    /**
     * Null until setViewModel assigns it; executeBindings reads it on each pass.
     */
    protected score.competition.viewmodel.ScoreCompetitionMenuViewModel viewModel;

    protected MotionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.ToolbarBaseBinding headerBinding
        , androidx.constraintlayout.motion.widget.MotionLayout motionLayout
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Space spacer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.motionLayout = motionLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
    }

    /**
     * MotionListBindingImpl stores the model, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(score.competition.viewmodel.ScoreCompetitionMenuViewModel viewModel);
}
