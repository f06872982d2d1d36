package animations

import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView

/**
 * Ties the animation to the pager: the swipe position (page plus offset) over the last page
 * index gives the animation's progress, so the first page shows its start and the last its end.
 */
fun LottieAnimationView.buildSwippingAnimation(pager: ViewPager2) {
    val animationView = this
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val lastPage = (pager.adapter?.itemCount ?: 0) - 1
            animationView.progress = if (lastPage <= 0) 0f
            else ((position + positionOffset) / lastPage).coerceIn(0f, 1f)
        }
    })
}
