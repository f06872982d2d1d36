/*
 * Declares the image view, two labels and the four bindable values (two strings, a drawable and a
 * flag) for an image-with-text layout. Subclasses implement the setters and apply the values to
 * the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public final AppCompatTextView label1;

    public final AppCompatTextView label2;

    protected String mText2;

    protected String mText1;

    protected Drawable mImage;

    /**
     * Boxed, so it can be null when no flag was given.
     */
    protected Boolean mFlag;

    public final AppCompatImageView image;

    protected ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView image
        , AppCompatTextView label1
        , AppCompatTextView label2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.label1 = label1;
        this.label2 = label2;
    }

    /**
     * Each setter implementation is expected to store its value and request a rebind.
     */
    public abstract void setText2(String text2);

    public abstract void setText1(String text1);

    public abstract void setImage(Drawable image);

    public abstract void setFlag(Boolean flag);
}
