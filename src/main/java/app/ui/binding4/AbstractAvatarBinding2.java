/*
 * Base binding for an avatar row that keeps a circular image view and a text view from one
 * inflated layout. It also keeps the entry a subclass renders into them.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.prediction.items.UserResultsPredictionsRecyclableView;

public abstract class AbstractAvatarBinding2 extends ViewDataBinding {

	@NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;

	@NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;

	/**
	 * Read by a subclass when it refreshes the views, and starts null until that subclass's setter
	 * stores an entry.
	 */
	protected UserResultsPredictionsRecyclableView item;

	protected AbstractAvatarBinding2(@Nullable Object bindingComponent,
									 @NonNull View root,
									 int localFieldCount,
									 de.hdodenhof.circleimageview.CircleImageView avatar,
									 androidx.appcompat.widget.AppCompatTextView nameView) {

		super(bindingComponent, root, localFieldCount);
		this.avatar = avatar;

		this.nameView = nameView;

	}
}
