/*
 * Renders one match-result prediction into a card with three sign choices, first-time and
 * second-time score rows, points badges and an optional superbonus block. When bit 0x1 (new model)
 * or bit 0x2 (full rebind) is set, executeBindings pulls every text, flag and background drawable
 * from the model in one block. It then pushes all of them to the views in a second block. The sign
 * flags drive both the checked state of three radio buttons and the visibility of three animation
 * views. The showPoints flag and the superbonus flag toggle whole rows. Setting the model and
 * invalidating use the same lock-guarded dirty bits as the other item bindings.
 */
package app.ui.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.BR;
import app.ViewIds;
import app.binding.ViewHelpers;
import app.prediction.items.MatchResultPredictionItem;

public class RadioOptionBinding extends AbstractRadioBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The radio group has an id but no bound value, so this table places it in slot 22 of the
		// 23-slot array that mapBindings fills.
		sViewsWithIds.put(ViewIds.radioGroup, 22);
	}

	/**
	 * Root card taken from slot 0; the only thing done to it is clearing its tag.
	 */
	@NonNull
	private final com.google.android.material.card.MaterialCardView cardView;

	private long dirtyFlags = -1L;

	public RadioOptionBinding(@NonNull DataBindingComponent dataBindingComponent,
							  @NonNull View root) {
		this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 23,
				RadioOptionBinding.sIncludes, RadioOptionBinding.sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		boolean superbonusVisible = false;
		boolean drawSign = false;
		boolean awaySign = false;
		boolean homeSign = false;
		boolean showPoints = false;
		Drawable firstTimeGuessBackground = null;
		Drawable pointsOutcomeBackground = null;
		Drawable secondTimeGuessBackground = null;
		String awayResultFirstTimeText = null;
		String awayResultSecondTimeText = null;
		String homeResultFirstTimeText = null;
		String homeResultSecondTimeText = null;
		String realResultFirstTimeText = null;
		String realResultSecondTimeText = null;
		String pointsGuessFirstTimeText = null;
		String pointsOutcomeText = null;
		String pointsGuessSecondTimeText = null;
		String superbonusText = null;
		String comboScoreTitle = null;
		String firstTimeTitleText = null;
		String signTitleText = null;
		String finalTimeTitleText = null;
		String firstTimeDescription = null;
		String secondTimeDescription = null;
		// Every local starts as false or null. A null model therefore leaves all texts empty, all
		// backgrounds null, all radios unchecked and every flag-driven view hidden.
		MatchResultPredictionItem viewModel = model;

		if ((dirtyFlags & 0x3L) != 0) {
			if (viewModel != null) {
				superbonusVisible = viewModel.hasSuperbonus();
				signTitleText = viewModel.getSignTitle();
				firstTimeTitleText = viewModel.getFirstTimeTitle();
				awayResultFirstTimeText = viewModel.getAwayResultFirstTimeText();
				pointsOutcomeText = viewModel.getPointsOutcomeText();
				// Background drawables and the accessibility texts are resolved with the root
				// view's context.
				pointsOutcomeBackground = viewModel.pointsOutcomeDrawable(getRoot().getContext());
				superbonusText = viewModel.getSuperbonusText();
				drawSign = viewModel.isDrawSign();
				homeResultSecondTimeText = viewModel.getHomeResultSecondTimeText();
				comboScoreTitle = viewModel.getComboScoreTitle();
				awaySign = viewModel.isAwaySign();
				homeResultFirstTimeText = viewModel.getHomeResultFirstTimeText();
				realResultFirstTimeText = viewModel.getRealResultFirstTime();
				pointsGuessFirstTimeText = viewModel.getPointsGuessFirstTimeText();
				finalTimeTitleText = viewModel.getFinalTimeTitle();
				realResultSecondTimeText = viewModel.getRealResultSecondTime();
				secondTimeGuessBackground = viewModel.secondTimeGuessDrawable(getRoot().getContext());
				homeSign = viewModel.isHomeSign();
				firstTimeDescription = viewModel.formatFirstTimeText(getRoot().getContext());
				pointsGuessSecondTimeText = viewModel.getPointsGuessSecondTimeText();
				secondTimeDescription = viewModel.formatSecondTimeText(getRoot().getContext());
				showPoints = viewModel.getShowPoints();
				firstTimeGuessBackground = viewModel.firstTimeGuessDrawable(getRoot().getContext());
				awayResultSecondTimeText = viewModel.getAwayResultSecondTimeText();
			}
		}

		if ((dirtyFlags & 0x3L) != 0) {
			// The view fields share names with the local strings, so this.x is the view and the
			// bare x is the value written into it.
			TextViewBindingAdapter.setText(this.awayResultFirstTimeText, awayResultFirstTimeText);
			TextViewBindingAdapter.setText(this.awayResultSecondTimeText, awayResultSecondTimeText);
			// The divider uses the visible-or-invisible helper, while the superbonus text and the
			// combo title use visible-or-gone, and the same flag drives all three.
			ViewHelpers.setVisibleOrInvisible(divider, superbonusVisible, null);
			TextViewBindingAdapter.setText(this.homeResultFirstTimeText, homeResultFirstTimeText);
			// titleText receives the real first-time result and subtitleText the real second-time
			// result, and both are shown only when showPoints is true.
			TextViewBindingAdapter.setText(this.titleText, realResultFirstTimeText);
			ViewHelpers.setVisibleOrGone(this.titleText, showPoints, null);
			TextViewBindingAdapter.setText(this.homeResultSecondTimeText, homeResultSecondTimeText);
			TextViewBindingAdapter.setText(this.subtitleText, realResultSecondTimeText);
			ViewHelpers.setVisibleOrGone(this.subtitleText, showPoints, null);
			// homeSign, awaySign and drawSign each show one animation view and check one radio:
			// first, second and third, in that order.
			ViewHelpers.setVisibleOrGone(lottieFirst, homeSign, null);
			ViewHelpers.setVisibleOrGone(lottieSecond, awaySign, null);
			ViewHelpers.setVisibleOrGone(lottieThird, drawSign, null);
			TextViewBindingAdapter.setText(this.pointsGuessFirstTimeText, pointsGuessFirstTimeText);
			// Each points badge gets its text and a background from the model, and a null drawable
			// is passed to the adapter unchanged.
			ViewBindingAdapter.setBackground(this.pointsGuessFirstTimeText, firstTimeGuessBackground);
			TextViewBindingAdapter.setText(this.pointsOutcomeText, pointsOutcomeText);
			ViewBindingAdapter.setBackground(this.pointsOutcomeText, pointsOutcomeBackground);
			TextViewBindingAdapter.setText(this.pointsGuessSecondTimeText, pointsGuessSecondTimeText);
			ViewBindingAdapter.setBackground(this.pointsGuessSecondTimeText, secondTimeGuessBackground);
			// No listener is attached to the radios, so their checked state flows only from the
			// model to the view.
			CompoundButtonBindingAdapter.setChecked(firstRadio, homeSign);
			CompoundButtonBindingAdapter.setChecked(secondRadio, awaySign);
			CompoundButtonBindingAdapter.setChecked(thirdRadio, drawSign);
			TextViewBindingAdapter.setText(this.superbonusText, superbonusText);
			ViewHelpers.setVisibleOrGone(this.superbonusText, superbonusVisible, null);
			TextViewBindingAdapter.setText(this.comboScoreTitle, comboScoreTitle);
			ViewHelpers.setVisibleOrGone(this.comboScoreTitle, superbonusVisible, null);
			TextViewBindingAdapter.setText(firstTimeTitle, firstTimeTitleText);
			TextViewBindingAdapter.setText(signTitle, signTitleText);
			TextViewBindingAdapter.setText(finalTimeTitle, finalTimeTitleText);

			// The two points-guess badges get descriptions formatted by the model, but only when
			// the reported build SDK level is at least 4.
			if (getBuildSdkInt() >= 4) {
				this.pointsGuessFirstTimeText.setContentDescription(firstTimeDescription);
				this.pointsGuessSecondTimeText.setContentDescription(secondTimeDescription);
			}
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variableValue) {
		boolean variableSet = true;
		// Both variable ids go to the same setter; any other id returns false.
		if (BR.viewModel == variableId || BR.item == variableId) {
			setViewModel((MatchResultPredictionItem) variableValue);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Pending bits are replaced with 0x2, which lies within the 0x3 mask, so the next pass
			// refreshes every view.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public void setViewModel(@Nullable MatchResultPredictionItem viewModel) {
		this.model = viewModel;
		synchronized (this) {
			// OR with 0x1 keeps any pending full-rebind bit.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private RadioOptionBinding(@NonNull DataBindingComponent dataBindingComponent,
							   @NonNull View root, @NonNull Object[] bindings) {
		// Each view comes from a fixed slot of the mapped array: slot 0 is the root card and slot
		// 22 is the radio group placed there by the id table.
		super(dataBindingComponent, root, 0
				, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
				, (android.view.View) bindings[19]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
				, (com.airbnb.lottie.LottieAnimationView) bindings[15]
				, (com.airbnb.lottie.LottieAnimationView) bindings[17]
				, (com.airbnb.lottie.LottieAnimationView) bindings[16]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[18]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
				, (com.google.android.material.radiobutton.MaterialRadioButton) bindings[12]
				, (com.google.android.material.radiobutton.MaterialRadioButton) bindings[14]
				, (com.google.android.material.radiobutton.MaterialRadioButton) bindings[13]
				, (android.widget.RadioGroup) bindings[22]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[21]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[20]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
				);
		// The tags of every bound view are reset before setRootTag links the binding to the root
		// and invalidateAll queues the first full refresh.
		this.awayResultFirstTimeText.setTag(null);
		this.awayResultSecondTimeText.setTag(null);
		this.divider.setTag(null);
		this.homeResultFirstTimeText.setTag(null);
		this.titleText.setTag(null);
		this.homeResultSecondTimeText.setTag(null);
		this.subtitleText.setTag(null);
		this.lottieFirst.setTag(null);
		this.lottieSecond.setTag(null);
		this.lottieThird.setTag(null);
		this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
		this.cardView.setTag(null);
		this.pointsGuessFirstTimeText.setTag(null);
		this.pointsOutcomeText.setTag(null);
		this.pointsGuessSecondTimeText.setTag(null);
		this.firstRadio.setTag(null);
		this.secondRadio.setTag(null);
		this.thirdRadio.setTag(null);
		this.superbonusText.setTag(null);
		this.comboScoreTitle.setTag(null);
		this.firstTimeTitle.setTag(null);
		this.signTitle.setTag(null);
		this.finalTimeTitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
