/*
 * Base binding for a checkable card that keeps the check box, card, icon and label views of one
 * layout, plus a slot for the checkable player view a subclass binds. The constructor passes the
 * root and the field count to the superclass first, then stores each view in a final field, so the
 * views stay fixed for the binding's life.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.model2.SoccerPlayerCheckableView;

public abstract class AbstractCheckCardBinding extends ViewDataBinding {

	@NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;

	@NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

	@NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

	@NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;

	/**
	 * Null until assigned, and nothing in this class reads or writes it.
	 */
	protected SoccerPlayerCheckableView viewModel;

	protected AbstractCheckCardBinding(@Nullable Object bindingComponent,
									   @NonNull View root,
									   int localFieldCount,
									   MaterialCheckBox checkBox,
									   MaterialCardView cardView,
									   AppCompatImageView iconView,
									   AppCompatTextView labelView) {

		super(bindingComponent, root, localFieldCount);
		this.checkBox = checkBox;

		this.cardView = cardView;

		this.iconView = iconView;

		this.labelView = labelView;

	}
}
