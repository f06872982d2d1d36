/*
 * Binds a title model to a shaped avatar with an optional badge icon, an optional label and an
 * optional stripes image. executeBindings reads the stripes flag, the icon, the icon drawable and
 * the title. It shows the badge only for a non-null icon, the label only for a non-null title, and
 * the stripes image according to the model's flag. The shaped avatar comes from the id table and
 * gets no bound value. The dirty bits, setters and invalidation use the same 0x1/0x2 scheme as the
 * other item bindings.
 */
package app.ui.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.ViewIds;
import app.binding.ViewHelpers;
import app.model2.DailyPredictionBestFourTitle;

public class ShapeableAvatarBinding extends AbstractShapeAvatarBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// The shaped avatar has an id but no binding expression, so this table places it in slot 4
		// of the five-slot array.
		viewsWithIds.put(ViewIds.avatarView, 4);
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	/**
	 * Image view from slot 2 whose only binding is its visibility, which follows the stripes flag.
	 */
	@NonNull
	private final androidx.appcompat.widget.AppCompatImageView imageView;

	private long dirtyFlags = -1L;

	public ShapeableAvatarBinding(@NonNull DataBindingComponent dataBindingComponent,
								  @NonNull View root) {
		this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5,
				ShapeableAvatarBinding.includes, ShapeableAvatarBinding.viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		boolean iconVisible = false;
		boolean titleVisible = false;
		boolean stripesVisible = false;
		// The icon is boxed so that null can mean no icon, and the badge's visibility tests this
		// value, not the drawable.
		Integer icon = null;
		DailyPredictionBestFourTitle viewModel = model;
		String title = null;
		Drawable drawable1 = null;

		if ((dirtyFlags & 0x3L) != 0) {
			if (viewModel != null) {
				stripesVisible = viewModel.getShowRadialStripes();
				icon = viewModel.getIcon();
				drawable1 = viewModel.loadIconDrawable(getRoot().getContext());
				title = viewModel.getTitle();
			}

			// For example, a null icon with a non-null drawable still hides the badge, because
			// visibility depends only on the icon. A null model hides the badge, the label and the
			// stripes.
			iconVisible = icon != null;
			titleVisible = title != null;
		}

		if ((dirtyFlags & 0x3L) != 0) {
			ImageViewBindingAdapter.setImageDrawable(badgeView, drawable1);
			ViewHelpers.setVisibleOrGone(badgeView, iconVisible, null);
			ViewHelpers.setVisibleOrGone(imageView, stripesVisible, null);
			TextViewBindingAdapter.setText(labelText, title);
			ViewHelpers.setVisibleOrGone(labelText, titleVisible, null);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variableValue) {
		boolean variableSet = true;
		if (BR.viewModel == variableId || BR.item == variableId) {
			setViewModel((DailyPredictionBestFourTitle) variableValue);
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
			// This overwrites the pending bits with 0x2, which the 0x3 test still treats as a full
			// refresh.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public void setViewModel(@Nullable DailyPredictionBestFourTitle viewModel) {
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

	private ShapeableAvatarBinding(@NonNull DataBindingComponent dataBindingComponent,
						   @NonNull View root, @NonNull Object[] bindings) {
		// Slot 4 is the shaped image view from the id table, while slots 0 and 2 supply the root
		// layout and the stripes image kept in this class.
		super(dataBindingComponent, root, 0
				, (com.google.android.material.imageview.ShapeableImageView) bindings[4]
				, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
				);
		this.badgeView.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
		this.imageView.setTag(null);
		this.labelText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
