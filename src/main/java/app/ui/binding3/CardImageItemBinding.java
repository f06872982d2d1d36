/*
 * Binds a card layout to a ScoreCompetitionMenuRecyclableView. setViewModel stores the model,
 * marks bit 0 dirty and requests a rebind. executeBindings then reads the image, a drawable
 * resolved against the root view's context, and the text, and hands them to binding adapters for
 * the image and text views. The dirty flags are shared by all methods and are read and written
 * under the binding's own lock.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanrirel.domain.data.local.model.base.ImageItem;

import adapters.DrawableBindingAdapter;
import adapters.TextBindingAdapter;
import binding.ImageBindingAdapter;
import res.BindingIds;
import app.ui.score.ScoreCompetitionMenuRecyclableView;

public class CardImageItemBinding extends CardImageBindingBase {

    public CardImageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: card, image view and text view, in the order the constructor
        // casts them.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private CardImageItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0,
                (MaterialCardView) bindings[0],
                (AppCompatImageView) bindings[1]
        );
        cardView.setTag(null);
        imageView.setTag(null);
        // textView is assigned here rather than by the base constructor because this class
        // declares it; the cast throws ClassCastException if slot 2 holds another view type.
        textView = (AppCompatTextView) bindings[2];
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (BindingIds.item == variableId) {
            setViewModel((ScoreCompetitionMenuRecyclableView) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ScoreCompetitionMenuRecyclableView internalModel) {
        viewModel = internalModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's listeners that the item property changed, then schedules a pass
        // that ends in executeBindings.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear happen in one locked step, so a setViewModel arriving during
        // the pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ScoreCompetitionMenuRecyclableView model = viewModel;

        // Bits 0 and 1 both lead to a full update: flags 0x1 after setViewModel or 0x2 after
        // invalidateAll give a mask of 1 or 2, and all three adapters run.
        long mask = dirtyFlags & 3;

        Drawable viewModelResolveDrawableC = null;
        String viewModelText = null;
        ImageItem viewModelImage = null;

        if ((dirtyFlags & 3) != 0) {

            // With a null model all three values stay null and the adapters receive null.
            if (model != null) {
                viewModelImage = model.getImage();
                viewModelResolveDrawableC = model.resolveDrawable(getRoot().getContext());
                viewModelText = model.getText();
            }
        }

        if (mask != 0) {
            // The drawable is set before the image load call, so both act on the same view in that
            // order.
            DrawableBindingAdapter.setImageDrawable(this.imageView, viewModelResolveDrawableC);
            ImageBindingAdapter.loadImage(this.imageView, viewModelImage, null, null);
            TextBindingAdapter.setText(this.textView, viewModelText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    private final AppCompatTextView textView;

    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
}
