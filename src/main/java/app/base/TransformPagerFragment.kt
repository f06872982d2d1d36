/*
 * Extends the base screen with a ViewPager2 found in the binding and installs an optional page
 * transformer. It also sets the pager orientation from an overridable value. The transformer reads
 * the fragment's transformation and the pager's current orientation on every call, so both
 * settings affect each frame.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.res.Ids
import com.lanrirel.domain.baseui.fragment.Transformation
import kotlin.math.abs

abstract class TransformPagerFragment : BaseScreenFragment() {

    companion object {
        private fun transformPage(fragment: TransformPagerFragment, page: View, position: Float) {
            // The sign of position is kept only for rotation. For example, at position -0.5,
            // ROTATION gives -180 degrees, SCALE gives a scale of 0.5, and translation in a
            // horizontal pager gives translationY 250.
            val normalisedPosition = abs(position)
            page.apply {
                rotation = when (fragment.transformation) {
                    Transformation.ROTATION -> 360 * position
                    else -> 0f
                }
                // Through the helpers below, a horizontal pager moves pages along Y and a vertical
                // pager moves them along X, for either translation value.
                translationY = if (fragment.isVerticalTranslation()) 500f * normalisedPosition else 0f
                translationX = if (fragment.isHorizontalTranslation()) 350f * normalisedPosition else 0f
                scaleX = when {
                    fragment.transformation != Transformation.SCALE -> 1f
                    // Pages more than one page away from the centre are scaled to 0.
                    normalisedPosition > 1f -> 0f
                    else -> 1 - normalisedPosition
                }
                scaleY = when {
                    fragment.transformation != Transformation.SCALE -> 1f
                    normalisedPosition > 1f -> 0f
                    else -> 1 - normalisedPosition
                }
            }
        }
    }

    open val orientation2: Int = ViewPager2.ORIENTATION_HORIZONTAL

    open val transformation: Transformation = Transformation.TRANSLATION_X

    open val isPageTransformEnabled = true

    lateinit var viewPager: ViewPager2

    /** The pager under the name the tutorial uses. */
    val pager: ViewPager2 get() = viewPager

    private val pageTransformer = ViewPager2.PageTransformer { page, position -> transformPage(this, page, position) }

    private fun isHorizontalTranslation(): Boolean {
        return viewPager.orientation == ViewPager2.ORIENTATION_VERTICAL && usesTranslation()
    }

    private fun isVerticalTranslation(): Boolean {
        return viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL && usesTranslation()
    }

    private fun usesTranslation(): Boolean {
        // Both translation values count here. The axis that moves is chosen by the pager
        // orientation, not by which of the two values is set.
        return transformation == Transformation.TRANSLATION_X || transformation == Transformation.TRANSLATION_Y
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewBinding must be set and its root must contain Ids.view_pager; otherwise the !!
        // operators throw.
        viewPager = viewBinding!!.root.findViewById<ViewPager2>(Ids.view_pager)!!
        if (isPageTransformEnabled) {
            viewPager.setPageTransformer(pageTransformer)
        }
        // The transformer reads viewPager.orientation each time it runs, so it sees this value
        // even though the value is set after the transformer is installed.
        viewPager.orientation = orientation2
    }
}
