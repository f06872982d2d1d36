/*
 * Binds one user result entry to an avatar row. setItem stores the entry, sets bit 0x1 and
 * requests a rebind; executeBindings later copies the display name into the text view and loads
 * the image URL into the avatar. The dirty state is one long guarded by the instance lock, and
 * each refresh clears it at its start. The private constructor maps the layout's three views,
 * clears their tags and forces a first full refresh.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.binding.ViewHelpers;
import app.prediction.items.UserResultsPredictionsRecyclableView;

public class AvatarItemBinding2 extends AbstractAvatarBinding2 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = null;
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	/**
	 * Bit 0x1 marks a new item and bit 0x2 a full rebind; starting with all bits set makes the
	 * first 0x3 test pass.
	 */
	private long dirtyFlags = -1L;

	public AvatarItemBinding2(@NonNull DataBindingComponent dataBindingComponent,
							  @NonNull View root) {
		this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3,
				AvatarItemBinding2.sIncludes, AvatarItemBinding2.sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are read and cleared under the lock, so a setter running at the same time sets
		// fresh bits for the next pass instead of losing them.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		String text1 = null;
		String text = null;
		UserResultsPredictionsRecyclableView viewModel = item;

		// With a null item both values stay null, so the text view gets null and the image loader
		// is called with a null URL.
		if ((dirtyFlags & 0x3L) != 0) {
			if (viewModel != null) {
				text1 = viewModel.getDisplayName();
				text = viewModel.getImageUrl();
			}
		}

		if ((dirtyFlags & 0x3L) != 0) {
			ViewHelpers.loadWebImage(avatar, text, null, null);
			TextViewBindingAdapter.setText(nameView, text1);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variableValue) {
		boolean variableSet = true;
		// Both variable ids go to the same setter; any other id returns false to report that it
		// was not handled.
		if (BR.viewModel == variableId || BR.item == variableId) {
			setItem((UserResultsPredictionsRecyclableView) variableValue);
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
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public void setItem(@Nullable UserResultsPredictionsRecyclableView item) {
		this.item = item;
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

	private AvatarItemBinding2(@NonNull DataBindingComponent dataBindingComponent,
					   @NonNull View root, @NonNull Object[] bindings) {
		super(dataBindingComponent, root, 0
				, (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
				);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.avatar.setTag(null);
		this.nameView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
