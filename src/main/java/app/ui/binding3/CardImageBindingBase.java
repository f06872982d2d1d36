/*
 * Abstract data binding base that exposes a card view and the image view inside it as public final
 * fields. Both are set once by the constructor from arguments the subclass supplies. It also keeps
 * a nullable ScoreCompetitionMenuRecyclableView model for subclasses to fill and read.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.ui.score.ScoreCompetitionMenuRecyclableView;

/**
 * Binding base for a card showing an image.
 */
public abstract class CardImageBindingBase extends ViewDataBinding {

    @NonNull public final  MaterialCardView cardView;
    @NonNull public final  AppCompatImageView imageView;

    @Nullable protected  ScoreCompetitionMenuRecyclableView viewModel;

    protected CardImageBindingBase(Object obj, View root, int i, MaterialCardView cardView, AppCompatImageView imageView) {
        super(obj, root, i);
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
