/*
 * Base binding for a row that can show two checkable players side by side. Each side has a check
 * box, a group that shows or hides it, a name view and a points view, and the two sides share one
 * guideline. A subclass assigns viewModel and copies its two players into these views. The
 * constructor only passes the root and the field count up, then stores the nine views in the order
 * the parameters list them.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.model2.ChooseSoccerPlayersView;

public abstract class AbstractCheckableBinding extends ViewDataBinding {

	@NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;

	@NonNull
    public final androidx.constraintlayout.widget.Group checkGroup;

	@NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;

	/**
	 * Used only for layout, since the refresh logic never writes to it.
	 */
	@NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

	@NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox secondCheckBox;

	@NonNull
    public final androidx.constraintlayout.widget.Group secondGroup;

	@NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;

	@NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceView;

	@NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailView;

	/**
	 * The row's model, from which a subclass pulls the home and away players.
	 */
	protected ChooseSoccerPlayersView viewModel;

	protected AbstractCheckableBinding(@Nullable Object bindingComponent,
									   @NonNull View root,
									   int localFieldCount,
									   MaterialCheckBox checkBox,
									   Group checkGroup,
									   AppCompatTextView labelView,
									   Guideline guideline,
									   MaterialCheckBox secondCheckBox,
									   Group secondGroup,
									   AppCompatTextView subtitleView,
									   AppCompatTextView priceView,
									   AppCompatTextView detailView) {

		super(bindingComponent, root, localFieldCount);
		this.checkBox = checkBox;

		this.checkGroup = checkGroup;

		this.labelView = labelView;

		this.guideline = guideline;

		this.secondCheckBox = secondCheckBox;

		this.secondGroup = secondGroup;

		this.subtitleView = subtitleView;

		this.priceView = priceView;

		this.detailView = detailView;

	}
}
