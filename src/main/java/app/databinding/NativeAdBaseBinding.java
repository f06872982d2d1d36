/*
 * Holds references to the views of a native ad layout: a NativeAdView root wrapping a card with
 * media, headline, body, advertiser, price, rating and call-to-action views. It binds no values
 * itself. The fields are public and final so callers can reach each view after inflation.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

public abstract class NativeAdBaseBinding extends ViewDataBinding {

    public final AppCompatTextView advertiser;

    public final MaterialCardView cardView;

    public final AppCompatTextView body;

    public final AppCompatTextView callToAction;

    public final AppCompatTextView headline;

    public final MediaView media;

    /**
     * The root of the layout, which wraps all the other views.
     */
    public final NativeAdView nativeAdView;

    public final AppCompatTextView price;

    public final AppCompatRatingBar ratingBar;

    /**
     * The parameter order differs from the field order. A subclass must pass each view in the
     * position of its parameter.
     */
    protected NativeAdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView advertiser
        , AppCompatTextView body
        , AppCompatTextView callToAction
        , MediaView media
        , AppCompatTextView price
        , AppCompatRatingBar ratingBar
        , AppCompatTextView headline
        , NativeAdView nativeAdView
        , MaterialCardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
        this.cardView = cardView;
        this.headline = headline;
        this.media = media;
        this.nativeAdView = nativeAdView;
        this.price = price;
        this.ratingBar = ratingBar;
    }
}
