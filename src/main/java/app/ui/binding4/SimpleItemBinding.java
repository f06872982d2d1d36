/*
 * Binds a DottedSeparatorWithLabelRecyclableView to a single text view: the model's label becomes
 * nameText's text, and its pixel text size, computed with the root view's context, becomes the
 * text size. The model is stored in mPlayer, a superclass field. Setters mark a dirty bit and
 * request a rebind, which executeBindings carries out.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.BR;
import app.model2.DottedSeparatorWithLabelRecyclableView;

public class SimpleItemBinding extends PlayerNameBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public SimpleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
       // Two views are mapped from tags: slot 0 is the root layout and slot 1 is nameText.
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SimpleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the full-rebind bit 0x2 and schedules the
        // first binding pass.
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
        // Either variable id routes to setSimpleItemModel, and unknown ids return false.
        if (BR.model == variableId || BR.item == variableId) {
               setSimpleItemModel((DottedSeparatorWithLabelRecyclableView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSimpleItemModel(@Nullable DottedSeparatorWithLabelRecyclableView SimpleItemModel) {
        // The field is assigned outside the lock; only the dirty bit update is synchronized.
        this.mPlayer = SimpleItemModel;
        synchronized(this) {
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
                // Assigns 0x2, which lies inside the 0x3 mask used in executeBindings, so both
                // values are reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed together, so a concurrent setter call sets a new bit
            // that survives this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Player model
        DottedSeparatorWithLabelRecyclableView simpleItemModel = mPlayer;
        // SimpleItem model label
        String simpleItemModelLabel = null;
        // SimpleItem model textSize
        int simpleItemModelTextSize = 0;


        // With a null model the label stays null and the text size stays 0, and both values are
        // still applied to nameText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (simpleItemModel != null) {
                    // read SimpleItem model label
                    simpleItemModelLabel = simpleItemModel.getLabel();
                    // read SimpleItem model textSize
                    simpleItemModelTextSize = simpleItemModel.getTextSizeInPixels(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text size is applied before the text.
            TextBindingAdapter.setTextSize(this.nameText, simpleItemModelTextSize);
            TextBindingAdapter.setText(this.nameText, simpleItemModelLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/
}
