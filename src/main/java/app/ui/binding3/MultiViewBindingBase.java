/*
 * Abstract data binding base that exposes four plain views, named top, bottom, middle and end,
 * plus the binding of an included match layout. All five are public final fields set once by the
 * constructor, and a nullable ScoreCompetitionMatchBracketRecyclableView model is kept for
 * subclasses. The constructor's argument order differs from the field order: it takes top,
 * include, bottom, middle, end.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.score.ScoreCompetitionMatchBracketRecyclableView;

/**
 * The multi view binding base.
 */
public abstract class MultiViewBindingBase extends ViewDataBinding {

    @NonNull
    public final View topView;
    @NonNull
    public final MatchItemBinding matchInclude;
    @NonNull
    public final View bottomView;
    @NonNull
    public final View middleView;
    @NonNull
    public final View endView;
    @Nullable
    protected ScoreCompetitionMatchBracketRecyclableView viewModel;

    protected MultiViewBindingBase(Object obj, View root, int i, View topView,
                                   MatchItemBinding matchInclude, View bottomView, View middleView, View endView) {
        super(obj, root, i);
        this.topView = topView;
        this.matchInclude = matchInclude;
        this.bottomView = bottomView;
        this.middleView = middleView;
        this.endView = endView;
    }
}
