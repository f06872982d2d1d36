/*
 * Binds a home player and an away player to a two-sided check row, in both directions.
 * executeBindings reads each player's name, formatted points, points multiplier, description and
 * checked state. It shows a side only when that player exists and disables a check box when its
 * player was selected by talent. Two inverse listeners, attached only on a full rebind, write a
 * user's tap back into the matching player's checked state. The dirty bits are 0x1 for a new model
 * and 0x2 for a full rebind, both held under the instance lock.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.ViewIds;
import app.binding.ViewHelpers;
import app.model2.ChooseSoccerPlayersView;
import app.prediction.ui.CheckableSoccerPlayerUiModel;

public class CheckableItemBinding extends AbstractCheckableBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The guideline has an id but no bound value, so this table places it in slot 9 of the
		// ten-slot array that mapBindings fills.
		sViewsWithIds.put(ViewIds.guideline, 9);
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	private long dirtyFlags = -1L;

	public CheckableItemBinding(@NonNull DataBindingComponent dataBindingComponent,
								@NonNull View root) {
		this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10,
				CheckableItemBinding.sIncludes, CheckableItemBinding.sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		boolean awayChecked = false;
		boolean awayEnabled = false;
		boolean awayVisible = false;
		boolean homeChecked = false;
		boolean homeEnabled = false;
		boolean homeVisible = false;
		float awayAlpha = 0;
		float homeAlpha = 0;
		String awayName = null;
		String awayPoints = null;
		String awayDescription = null;
		String homeName = null;
		String homePoints = null;
		String homeDescription = null;
		ChooseSoccerPlayersView viewModel = this.viewModel;

		if ((dirtyFlags & 0x3L) != 0) {
			CheckableSoccerPlayerUiModel homePlayer = null;
			CheckableSoccerPlayerUiModel awayPlayer = null;
			if (viewModel != null) {
				homePlayer = viewModel.getHomeSoccerPlayer();
				awayPlayer = viewModel.getAwaySoccerPlayer();
			}

			boolean homeSelectedByTalent = false;
			if (homePlayer != null) {
				homeName = homePlayer.getName();
				homePoints = homePlayer.getFormattedPoints();
				// The multiplier is applied later as view alpha, so a value of 0.5 draws the home
				// name and points at half opacity.
				homeAlpha = homePlayer.getPointsMultiplier();
				homeSelectedByTalent = homePlayer.getSelectedByTalent();
				homeDescription = homePlayer.describe(getRoot().getContext());
				homeChecked = homePlayer.getChecked();
			}

			// A missing player hides its whole side. With a null model both sides are hidden and
			// both check boxes end up unchecked but enabled.
			homeVisible = homePlayer != null;
			awayVisible = awayPlayer != null;

			boolean awaySelectedByTalent = false;
			if (awayPlayer != null) {
				awaySelectedByTalent = awayPlayer.getSelectedByTalent();
				awayAlpha = awayPlayer.getPointsMultiplier();
				awayChecked = awayPlayer.getChecked();
				awayName = awayPlayer.getName();
				awayDescription = awayPlayer.describe(getRoot().getContext());
				awayPoints = awayPlayer.getFormattedPoints();
			}

			// players picked by talent cannot be toggled
			homeEnabled = !homeSelectedByTalent;
			awayEnabled = !awaySelectedByTalent;
		}

		if ((dirtyFlags & 0x3L) != 0) {
			// checkBox, labelView and priceView carry the away player; secondCheckBox,
			// subtitleView and detailView carry the home player.
			CompoundButtonBindingAdapter.setChecked(checkBox, awayChecked);
			checkBox.setEnabled(awayEnabled);

			ViewHelpers.setVisibleOrGone(checkGroup, awayVisible, null);
			TextViewBindingAdapter.setText(labelView, awayName);

			CompoundButtonBindingAdapter.setChecked(secondCheckBox, homeChecked);
			secondCheckBox.setEnabled(homeEnabled);

			ViewHelpers.setVisibleOrGone(secondGroup, homeVisible, null);
			TextViewBindingAdapter.setText(subtitleView, homeName);

			TextViewBindingAdapter.setText(priceView, awayPoints);
			TextViewBindingAdapter.setText(detailView, homePoints);

			// These checks compare against the build SDK level the binding reports, and below them
			// the descriptions and the alpha are left unchanged.
			if (getBuildSdkInt() >= 4) {
				labelView.setContentDescription(awayDescription);
				subtitleView.setContentDescription(homeDescription);
			}

			if (getBuildSdkInt() >= 11) {
				labelView.setAlpha(awayAlpha);
				subtitleView.setAlpha(homeAlpha);
				priceView.setAlpha(awayAlpha);
				detailView.setAlpha(homeAlpha);
			}
		}
		// The listeners are attached only when bit 0x2 is set, which the initial all-ones flags
		// and invalidateAll provide. Later model swaps leave the listeners in place, and they read
		// the current viewModel on each change.
		if ((dirtyFlags & 0x2L) != 0) {
			CompoundButtonBindingAdapter.setListeners(checkBox, null, boxCheckListener);
			CompoundButtonBindingAdapter.setListeners(secondCheckBox, null, secondBoxCheckListener);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variableValue) {
		boolean variableSet = true;
		if (BR.viewModel == variableId || BR.item == variableId) {
			setViewModel((ChooseSoccerPlayersView) variableValue);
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
			// This replaces any pending bits with 0x2 alone. That bit is within the 0x3 mask, so
			// the next pass still rebinds every value and also reattaches the listeners.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public void setViewModel(@Nullable ChooseSoccerPlayersView viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// OR is used so that a pending 0x2 from an earlier full-rebind request is not lost.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private CheckableItemBinding(@NonNull DataBindingComponent dataBindingComponent,
						 @NonNull View root, @NonNull Object[] bindings) {
		// Slots follow the layout's binding indexes, not the parameter order. For example checkBox
		// is slot 8 and secondGroup slot 1, while slot 0 is the root layout.
		super(dataBindingComponent, root, 0
				, (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
				, (androidx.constraintlayout.widget.Group) bindings[2]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
				, (androidx.constraintlayout.widget.Guideline) bindings[9]
				, (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
				, (androidx.constraintlayout.widget.Group) bindings[1]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
				);
		// The mapped views' tags are reset to null before setRootTag links this binding to the
		// root.
		this.checkBox.setTag(null);
		this.checkGroup.setTag(null);
		this.labelView.setTag(null);
		this.secondCheckBox.setTag(null);
		this.secondGroup.setTag(null);
		this.subtitleView.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.priceView.setTag(null);
		this.detailView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Runs when the first check box changes and copies its state into the away player, doing
	 * nothing if the model or that player is null.
	 */
	private InverseBindingListener boxCheckListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = checkBox.isChecked();
			ChooseSoccerPlayersView viewModel = CheckableItemBinding.this.viewModel;
			if (viewModel != null) {
				CheckableSoccerPlayerUiModel playerUiModel = viewModel.getAwaySoccerPlayer();
				if (playerUiModel != null) {
					playerUiModel.setChecked(checked);
				}
			}
		}
	};
	/**
	 * Does the same write-back for the second check box, but into the home player.
	 */
	private InverseBindingListener secondBoxCheckListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = secondCheckBox.isChecked();
			ChooseSoccerPlayersView viewModel = CheckableItemBinding.this.viewModel;
			if (viewModel != null) {
				CheckableSoccerPlayerUiModel playerUiModel = viewModel.getHomeSoccerPlayer();
				if (playerUiModel != null) {
					playerUiModel.setChecked(checked);
				}
			}
		}
	};
}
