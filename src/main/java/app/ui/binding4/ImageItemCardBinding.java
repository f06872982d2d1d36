/*
 * Shows the player held by a result model in an image card. setViewModel stores the result and
 * sets bit 0x1; executeBindings then follows result to player to name and logo, loads the logo
 * through the image adapter and writes the name to the title. A null at any step leaves both
 * values null, so the card gets no image and no text.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrirel.domain.data.local.model.base.ImageItem;
import com.lanrirel.domain.data.local.model.base.SoccerPlayerItem;

import app.BR;
import app.ViewIds;
import binding.ImageBindingAdapter;
import app.model2.DailyPredictionBestWorstPlayerResult;

public class ImageItemCardBinding extends AbstractCardImageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The card has an id but no bound value, so this table places it in slot 3 of the
		// four-slot array.
		sViewsWithIds.put(ViewIds.card, 3);
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	/**
	 * All bits start set, so the first refresh binds every view even before a model is set.
	 */
	private long dirtyFlags = -1L;

	public ImageItemCardBinding(@NonNull DataBindingComponent dataBindingComponent,
								@NonNull View root) {
		this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4,
				ImageItemCardBinding.sIncludes, ImageItemCardBinding.sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		ImageItem imageItem = null;
		DailyPredictionBestWorstPlayerResult viewModel = model;
		SoccerPlayerItem player = null;
		String libraryPlayerName = null;

		// A new model (0x1) or a full rebind (0x2) both fall under the 0x3 mask and recompute the
		// name and the logo.
		if ((dirtyFlags & 0x3L) != 0) {
			if (viewModel != null) {
				player = viewModel.getPlayer();
			}

			if (player != null) {
				libraryPlayerName = player.getName();
				imageItem = player.getLogo();
			}
		}

		if ((dirtyFlags & 0x3L) != 0) {
			ImageBindingAdapter.loadImage(image, imageItem, null, null);
			TextViewBindingAdapter.setText(title, libraryPlayerName);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variableValue) {
		boolean variableSet = true;
		if (BR.viewModel == variableId || BR.item == variableId) {
			setViewModel((DailyPredictionBestWorstPlayerResult) variableValue);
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
			// This overwrites the pending bits rather than ORing into them, and the 0x3 test still
			// treats 0x2 as a full refresh.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public void setViewModel(@Nullable DailyPredictionBestWorstPlayerResult viewModel) {
		this.model = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private ImageItemCardBinding(@NonNull DataBindingComponent dataBindingComponent,
						 @NonNull View root, @NonNull Object[] bindings) {
		// Slot 0 is the root layout, slot 1 the image, slot 2 the title and slot 3 the card.
		super(dataBindingComponent, root, 0
				, (com.google.android.material.card.MaterialCardView) bindings[3]
				, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
				);
		this.image.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.title.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
