/*
 * Binds a drawable, two optional strings and a visibility flag onto an image-with-text layout
 * whose root is a ConstraintLayout. Each setter stores its value, sets its own dirty bit (image
 * 0x1, text2 0x2, text1 0x4, flag 0x8) and requests a rebind. invalidateAll sets 0x10, which every
 * mask includes. executeBindings then updates only the views whose own bit, or 0x10, is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.DrawableBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;
import app.res.BR;

public class ImageTextBinding extends ImageTextBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view carries a binding tag and none is found by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    private long mDirtyFlags = -1L;
    public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are declared, since nothing observable is tracked. The view in slot 3
        // becomes label1 and the one in slot 2 becomes label2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.image.setTag(null);
        // The root is kept in this class so that executeBindings can show or hide the whole layout
        // according to the flag.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.image == variableId) {
            setImage((Drawable) variable);
        }
        else if (BR.text2 == variableId) {
            setText2((String) variable);
        }
        else if (BR.text1 == variableId) {
            setText1((String) variable);
        }
        else if (BR.flag == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText2(String Text2) {
        this.mText2 = Text2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text2);
        super.requestRebind();
    }
    @Override
    public void setText1(String Text1) {
        this.mText1 = Text1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text1);
        super.requestRebind();
    }
    @Override
    public void setImage(Drawable Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    @Override
    public void setFlag(Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.graphics.drawable.Drawable image = null;
        java.lang.String text2 = null;
        java.lang.Boolean flag = null;
        java.lang.String text1 = null;
        boolean text1JavaLangObjectNull = false;
        boolean text2JavaLangObjectNull = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four fields are copied on every pass, even when only one bit is set.
        image = mImage;
        text2 = mText2;
        flag = mFlag;
        text1 = mText1;
        // read text2 != null
        text2JavaLangObjectNull = ((dirtyFlags & 0x12L) != 0) && (text2 != null);
        if ((dirtyFlags & 0x14L) != 0) {
            // read text1 != null
            text1JavaLangObjectNull = text1 != null;
        }

        // 0x11 means a new drawable or a full invalidation.
        if ((dirtyFlags & 0x11L) != 0) {
            DrawableBindingAdapter.setImageDrawable(this.image, image);
        }
        // The whole layout follows the flag. 0x18 means a new flag or a full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewHelpers.setVisibleOrGone(this.root, flag, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextBindingAdapter.setTextSafe(this.label1, text1);
            // Each label's visibility follows whether its text is non-null, so an empty string
            // still counts as present.
            ViewHelpers.setVisibleOrGone(this.label1, text1JavaLangObjectNull, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextBindingAdapter.setTextSafe(this.label2, text2);
            ViewHelpers.setVisibleOrGone(this.label2, text2JavaLangObjectNull, null);
        }
    }
}
