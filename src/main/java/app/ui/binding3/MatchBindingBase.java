/*
 * Abstract data binding base that holds the binding of an included match layout, set once by the
 * constructor, and a nullable ScoreCompetitionMatchRecyclableView model that subclasses fill and
 * read.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.score.ScoreCompetitionMatchRecyclableView;

/**
 * The match binding base.
 */
public abstract class MatchBindingBase extends ViewDataBinding {

    @Nullable
    protected ScoreCompetitionMatchRecyclableView viewModel;
    @NonNull
    public final MatchItemBinding matchInclude;

    protected MatchBindingBase(Object obj, View root, int i, MatchItemBinding matchInclude) {
        super(obj, root, i);
        this.matchInclude = matchInclude;
    }
}
