/*
 * Base binding for a card that keeps the card, image and title views of one layout. A subclass
 * stores a result model here and reads it when it refreshes the image and the title.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model2.DailyPredictionBestWorstPlayerResult;

public abstract class AbstractCardImageBinding extends ViewDataBinding {

	@NonNull
    public final MaterialCardView card;

	@NonNull
    public final AppCompatImageView image;

	@NonNull
    public final AppCompatTextView title;

	/**
	 * Starts null until a subclass's setter stores a result, so refresh code has to handle a null
	 * model.
	 */
	protected DailyPredictionBestWorstPlayerResult model;

	protected AbstractCardImageBinding(@Nullable Object bindingComponent,
									   @NonNull View root,
									   int localFieldCount,
									   MaterialCardView card,
									   AppCompatImageView image,
									   AppCompatTextView title) {

		super(bindingComponent, root, localFieldCount);
		this.card = card;

		this.image = image;

		this.title = title;

	}
}
