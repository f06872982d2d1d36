/*
 * Sets view properties from nullable inputs: visibility changes that apply at once or run through
 * a supplied animation helper, a points label that can pulse, list or paging data pushed into a
 * RecyclerView adapter with an optional scroll, and margin, stroke and remote-image styling. Each
 * public method is static and acts only on the view it is given, with no state shared between
 * calls. A null argument mostly means the matching property is left as it is, so callers can pass
 * partial values without resetting the view.
 */
package app.binding

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.lanrirel.ui.util.ViewAnimationHelper
import app.extensions.formatFloat
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.list2.PagingRecyclerAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.paging.PagingData

object ViewHelpers {

    @JvmStatic
    fun animateScaleFadeOut(view: View, animate: Boolean) {
        if (animate) {
            // Scaling animations
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.4f)
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.4f)

            // Alpha animation for fade out effect
            val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)

            scaleX.duration = 400
            scaleY.duration = 400
            alpha.duration = 600 // Make the fade animation last slightly longer

            val animatorSet = AnimatorSet()
            // playTogether starts all three at once, so the set ends after 600 ms, the longest
            // child, and the shared interpolator is applied to every child.
            animatorSet.playTogether(scaleX, scaleY, alpha)
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.start()
        }
    }

    private fun pulseView(view: View) {
        // Keyframes go 1 to 1.2 and back to 1 over 400 ms, so the view ends at its normal size.
        ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { applyAnimatedScale(view, it)}
            start()
        }
    }

    private fun applyAnimatedScale(view: View, animator: ValueAnimator) {
        // animatedValue is a Float because the animator was built with ofFloat.
        val scale = animator.animatedValue as Float
        view.scaleX = scale
        view.scaleY = scale
    }

    @JvmStatic
    fun setVisibleOrGone(view: View, mustBeVisible: Boolean?, viewAnimationHelper: ViewAnimationHelper?) {
        // Null means no decision, so the current visibility is kept.
        when (mustBeVisible) {
            null -> return
            true -> {
                // Returning early when the view is already visible keeps repeated calls from
                // restarting the helper's animation.
                if (view.visibility == View.VISIBLE) return
                else if (viewAnimationHelper == null) {
                    view.visibility = View.VISIBLE
                } else {
                    // Visibility is not set on this path; showing relies on the animator built by
                    // the helper.
                    viewAnimationHelper
                        .buildViewPropertyAnimator(view)
                        .start()
                }
            }
            else -> {
                if (view.visibility == View.GONE) return
                else if (viewAnimationHelper == null) {
                    view.visibility = View.GONE
                } else {
                    viewAnimationHelper
                        .buildViewPropertyAnimator(view)
                        .withEndAction {
                            view.visibility = View.GONE
                        }.start()
                }
            }
        }
    }

    @JvmStatic
    fun setVisibleOrInvisible(view: View, mustBeVisible: Boolean?, viewAnimationHelper: ViewAnimationHelper?) {
        when (mustBeVisible) {
            null -> return
            true -> {
                if (view.visibility == View.VISIBLE) return
                else if (viewAnimationHelper == null) {
                    view.visibility = View.VISIBLE
                } else {
                    viewAnimationHelper
                        .buildViewPropertyAnimator(view)
                        .start()
                }
            }
            else -> {
                if (view.visibility == View.INVISIBLE) return
                else if (viewAnimationHelper == null) {
                    view.visibility = View.INVISIBLE
                } else {
                    viewAnimationHelper
                        .buildViewPropertyAnimator(view)
                        .withEndAction {
                            view.visibility = View.INVISIBLE
                        }.start()
                }
            }
        }
    }

    @JvmStatic
    fun setPointText(view: AppCompatTextView, points: Float, animateScale: Boolean) {
        // The pt suffix is appended to whatever formatFloat returns for the false flag.
        view.text = "${points.formatFloat(false)}pt"

        if (animateScale) {
            pulseView(view)
        }
    }

    @JvmStatic
    fun setItemsAndScroll(recyclerView: RecyclerView, data: List<ListItem>?, scrollToLast: Boolean?, scrollToFirst: Boolean?, scrollToPosition: Int?) {
        // Works only with a ListRecyclerAdapter; any other adapter, or none, makes the call do
        // nothing.
        val adapter = recyclerView.adapter as? ListRecyclerAdapter ?: return
        // Identity check: passing the same list instance again skips the data reset, the layout
        // animation and the scroll, even if its contents changed.
        if (adapter.data2 !== data) {
            adapter.setData(data ?: mutableListOf())
            // The layout animation is rescheduled only when one is set, so it replays for each new
            // data set.
            if (recyclerView.layoutAnimation != null) recyclerView.scheduleLayoutAnimation()
            // Only the first matching branch runs, so scrollToLast beats scrollToFirst; an
            // explicit position is used only inside 0 until size, e.g. 3 with 5 items jumps there
            // without smooth scrolling, while 5 is ignored.
            when {
                scrollToLast == true -> if (data != null) { recyclerView.smoothScrollToPosition(data.size - 1) }
                scrollToFirst == true -> recyclerView.smoothScrollToPosition(0)
                scrollToPosition != null && (0 until (data?.size ?: 0)).contains(scrollToPosition) -> recyclerView.scrollToPosition(scrollToPosition)
            }
        }
    }

    @JvmStatic
    fun setPagingDataAndScroll(recyclerView: RecyclerView, data: PagingData<ListItem>?, scrollToLast: Boolean?, scrollToFirst: Boolean?, scrollToPosition: Int?) {
        var adapter = recyclerView.adapter as? PagingRecyclerAdapter
        if (adapter == null) {
            // The paging adapter may be wrapped inside a ConcatAdapter
            val wrapper = recyclerView.adapter as? ConcatAdapter
            // If there is neither a paging adapter nor a ConcatAdapter holding one, the call
            // returns without submitting.
            adapter = (wrapper?.adapters?.find { it is PagingRecyclerAdapter } as? PagingRecyclerAdapter) ?: return
        }
        // Null data submits nothing and leaves the current pages in place. The pages are followed
        // for as long as the screen showing the list lives (else in the adapter's own scope).
        val owner = recyclerView.findViewTreeLifecycleOwner() ?: return adapter.postSubmitData(data ?: return)
        adapter.submitData(owner.lifecycle, data ?: return)
    }

    @JvmStatic
    fun setHorizontalMargin(view: View, margin: Float) {
        // Requires ConstraintLayout.LayoutParams on the view; the cast throws for any other kind.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // toInt truncates, so a margin of 12.7 becomes 12 on both sides.
        layoutParams.marginStart = margin.toInt()
        layoutParams.marginEnd = margin.toInt()
        // Assigning layoutParams back makes the view request a new layout with the new margins.
        view.layoutParams = layoutParams
    }

    @JvmStatic
    fun setStrokeStyle(view: ShapeableImageView, strokeWidth: Float?, strokeColor: Int?) {
        if (strokeWidth != null)
            view.strokeWidth = strokeWidth
        if (strokeColor != null)
            // One empty state set matches every state, so this single color is used whether the
            // view is pressed, focused or neither.
            view.strokeColor = ColorStateList(arrayOf(IntArray(0)), intArrayOf(strokeColor))
    }

    @JvmStatic
    fun loadWebImage(view: ImageView, webResource: String?, webResourceDark: String?, placeholder: Drawable?) {
        // A null or empty URL skips Glide; the placeholder is shown if given, and otherwise the
        // current image stays.
        if (webResource != null && webResource.isNotEmpty()) {
            val builder = if (
                    webResourceDark != null &&
                    (view.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                ) {
                    Glide.with(view.context).load(webResourceDark)
                } else {
                    Glide.with(view.context).load(webResource)
                }

            if (placeholder != null) {
                // The same drawable covers both the loading state and a failed load.
                builder.placeholder(placeholder)
                builder.error(placeholder)
            }

            builder.into(view)
        } else {
            if (placeholder != null) {
                view.setImageDrawable(placeholder)
            }
        }
    }
}
