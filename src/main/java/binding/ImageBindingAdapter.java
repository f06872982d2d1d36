package binding;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import app.binding.ViewHelpers;
import com.bumptech.glide.Glide;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.RequestBuilder;
import com.lanrirel.domain.data.local.model.base.AnimationItem;
import com.lanrirel.domain.data.local.model.base.ColorItem;
import com.lanrirel.domain.data.local.model.base.ImageItem;
import java.util.List;

/** The app's binding adapters for images: server images (light/dark URLs) through Glide. */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    /**
     * Loads the image's light or dark URL (night mode); with no image the placeholder shows.
     * fadeMs, when given, cross-fades the loaded image in.
     */
    public static void loadImage(ImageView view, ImageItem image, Drawable placeholder, Integer fadeMs) {
        if (image == null || image.getLight().isEmpty()) {
            ViewHelpers.loadWebImage(view, null, null, placeholder);
            return;
        }
        String url = isNight(view) ? image.getDark() : image.getLight();
        RequestBuilder<Drawable> builder = Glide.with(view.getContext()).load(url);
        if (placeholder != null) builder = builder.placeholder(placeholder).error(placeholder);
        if (fadeMs != null) {
            builder = builder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(fadeMs));
        }
        if (image.getContentDescription() != null) view.setContentDescription(image.getContentDescription());
        builder.into(view);
    }

    public static void setImageItem(ImageView view, ImageItem image, Drawable placeholder, Integer fadeMs) {
        loadImage(view, image, placeholder, fadeMs);
    }

    /** A top-to-bottom gradient of the colours (one colour: a plain fill); none leaves the view as is. */
    public static void setBackgroundColors(View view, List<ColorItem> colors) {
        if (colors == null || colors.isEmpty()) return;
        boolean night = isNight(view);
        int[] values = new int[Math.max(2, colors.size())];
        for (int i = 0; i < values.length; i++) {
            ColorItem c = colors.get(Math.min(i, colors.size() - 1));
            values[i] = Color.parseColor(night ? c.getDark() : c.getLight());
        }
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, values));
    }

    /** Plays the animation's light or dark URL (night mode) in a loop; with none it stops. */
    public static void loadAnimation(LottieAnimationView view, AnimationItem animation) {
        if (animation == null) {
            view.cancelAnimation();
            return;
        }
        view.setAnimationFromUrl(isNight(view) ? animation.getDark() : animation.getLight());
        view.setRepeatCount(LottieDrawable.INFINITE);
        view.playAnimation();
    }

    private static boolean isNight(View view) {
        return (view.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
