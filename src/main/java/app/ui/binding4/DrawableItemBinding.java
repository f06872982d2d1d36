/*
 * Binds a GroupHeaderRecyclableView to a row of two text views: the model's name goes to
 * labelText, its points text goes to valueText, and an icon loaded with the root view's context
 * becomes valueText's background. Setters and invalidateAll only record dirty bits and ask for a
 * rebind. executeBindings later snapshots those bits under the object's lock and pushes the model
 * values into the views. A null model leaves every value null, so the views are cleared.
 */
package app.ui.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BackgroundBindingAdapters;
import adapters.TextBindingAdapter;
import app.BR;
import app.model2.GroupHeaderRecyclableView;

public class DrawableItemBinding extends DrawableItemBindingBase  {

    /**
     * There are no included layouts and no views found by id, so every view comes from the
     * layout's binding tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public DrawableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
       // mapBindings collects three views: index 0 is the root layout, 1 is labelText and 2 is
       // valueText. The private constructor casts them in that order.
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DrawableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, so the empty switch in onFieldChange
        // always falls through to false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // The tags are cleared once the views are held, and setRootTag then marks the root as
        // owned by this binding.
        this.mRootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value is replaced by the
        // full-rebind bit 0x2 before any binding pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
    }
    return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both variable ids reach the same setter. A value of another type fails the cast with
        // ClassCastException, and unknown ids return false.
        if (BR.model == variableId || BR.item == variableId) {
               setDrawableItemModel((GroupHeaderRecyclableView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDrawableItemModel(@Nullable GroupHeaderRecyclableView DrawableItemModel) {
        this.mDrawableItemModel = DrawableItemModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. It is ORed in so that bits already pending are
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: the single full-rebind bit 0x2 is enough to make
                // every binding in executeBindings run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that lands during binding sets a
            // fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String drawableItemModelName=null;
        String drawableItemModelPointsText=null;
        // localize variables for thread safety
        // DrawableItem model
        GroupHeaderRecyclableView drawableItemModel = mDrawableItemModel;
        // DrawableItem model pointsIcon :Drawable
        Drawable drawableItemModelPointsIcon = null;


        // Mask 0x3 covers the model bit and the full-rebind bit. For example, flags 0x1 after
        // setDrawableItemModel give 0x1 & 0x3 = 0x1, so the values are read and applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (drawableItemModel != null) {
                    // read DrawableItem model pointsText
                    drawableItemModelPointsText = drawableItemModel.getPointsText();
                    drawableItemModelPointsIcon = drawableItemModel.loadPointsIcon(getRoot().getContext());
                    // read DrawableItem model name
                    drawableItemModelName = drawableItemModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(this.labelText, drawableItemModelName);
            TextBindingAdapter.setText(this.valueText, drawableItemModelPointsText);
            // The background goes on the same view as the points text and is applied after the
            // text.
            BackgroundBindingAdapters.setBackground(this.valueText, drawableItemModelPointsIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/
}
