/*
 * Draws the theme's listDivider drawable between RecyclerView children in one of three modes.
 * getItemOffsets reserves a strip to the right of each child, below it, or both, sized by the
 * drawable's intrinsic width and height, and onDraw paints the drawable into those strips.
 * VERTICAL puts lines below children, HORIZONTAL puts lines at their right edges, and GRID does
 * both. If the theme gives no drawable, no space is reserved and nothing is drawn. The single
 * bounds Rect is overwritten for each child on every draw pass.
 */
package ui.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration : RecyclerView.ItemDecoration {

    private var divider: Drawable? = null

    private val bounds = Rect()

    /**
     * Holds 0, 1 or 2, matching the private constants below; the constructor always sets it
     * through setOrientation.
     */
    private var orientation = 0

    /**
     * Creates a divider [RecyclerView.ItemDecoration].
     *
     * @param context     Current context, it will be used to access resources.
     * @param orientation Divider orientation: [HORIZONTAL], [VERTICAL] or [GRID].
     */
    constructor(context: Context, orientation: Int) {
        val a =
            context.obtainStyledAttributes(ATTRS)
        // Index 0 is listDivider, the only entry in ATTRS; the result is null when the theme does
        // not define it.
        divider = a.getDrawable(0)
        if (divider == null) {
            Log.w(
                TAG, "@android:attr/listDivider was not set in the theme used for this " +
                        "DividerItemDecoration. Please set that attribute all call setDrawable()"
            )
        }
        // The TypedArray goes back to the pool, so it must not be read after this point; the
        // drawable was already taken out above.
        a.recycle()
        setOrientation(orientation)
    }

    /**
     * Sets the orientation for this divider.
     *
     * @param orientation [HORIZONTAL], [VERTICAL] or [GRID]
     */
    fun setOrientation(orientation: Int) {
        // Anything other than 0, 1 or 2 throws IllegalArgumentException, and the stored
        // orientation stays unchanged.
        require(!(orientation != HORIZONTAL && orientation != VERTICAL && orientation != GRID)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        this.orientation = orientation
    }

    /**
     * Paints a divider along the right edge of children, spanning the full drawable height between
     * top and bottom.
     */
    private fun drawVerticalDividers(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        // With clipToPadding, the dividers are limited to the padded content area; otherwise they
        // run the whole height of the RecyclerView.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        // On a grid, the column dividers follow the children of the first row.
        val childCount = when {
            // With spanCount 2, the loop runs once and draws only the line right of child 0. In a
            // linear list with 4 children, children 0 to 2 get a line and the last one gets none.
            parent.layoutManager is GridLayoutManager -> {
                val gridLayoutManager: GridLayoutManager = parent.layoutManager as GridLayoutManager
                gridLayoutManager.spanCount
            }
            else -> parent.childCount
        } - 1


        for (i in 0 until childCount) {

            // A grid with fewer children than spanCount - 1 has nothing more to draw here, so the
            // loop stops early instead of failing.
            val child = parent.getChildAt(i) ?: break

            // The bounds include decorations, so their right edge is the end of the strip reserved
            // by getItemOffsets; the divider is drawn right-aligned inside that strip.
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationX keeps the divider moving with a child while it animates.
            val right = bounds.right + Math.round(child.translationX)
            // divider is non-null here because onDraw() returns early when it is null.
            val left: Int = right - divider!!.intrinsicWidth
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * Paints a divider along the bottom of children, spanning from left to right.
     */
    private fun drawHorizontalDividers(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        // On a grid, the children of the last row get no divider.
        val childCount = parent.childCount - when {
            parent.layoutManager is GridLayoutManager -> {
                val gridLayoutManager: GridLayoutManager = parent.layoutManager as GridLayoutManager
                // spanCount must not be zero, or the modulo throws; if it returns 2 with 5
                // children, the remainder is 1 and children 0 to 2 get dividers.
                val remainingChildCount = parent.childCount % gridLayoutManager.spanCount
                when {
                    remainingChildCount == 0 -> (parent.layoutManager as GridLayoutManager).spanCount
                    else -> remainingChildCount
                }
            }
            else -> 0
        } - 1


        for (i in 0 until childCount) {

            val child = parent.getChildAt(i) ?: return

            // These bounds end at the bottom of the strip reserved below the child, so the divider
            // fills that strip upward by its intrinsic height.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // translationY keeps the line with the child during animations.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top: Int = bottom - divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * Called for each child to reserve the space that onDraw later paints into.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (divider == null) {
            // No drawable means no strips, which matches onDraw drawing nothing in that case.
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == VERTICAL) {
            // The indexed set operator is Rect.set(0, 0, 0, height), which reserves the divider
            // height below each child.
            outRect[0, 0, 0] = divider!!.intrinsicHeight
        } else if (orientation == GRID) {
            // GRID reserves width on the right and height below each child.
            outRect[0, 0, divider!!.intrinsicWidth] = divider!!.intrinsicHeight
        } else {
            // HORIZONTAL reserves the divider width to the right of each child and no height.
            outRect[0, 0, divider!!.intrinsicWidth] = 0
        }
    }

    /**
     * onDraw paints before the children, so the dividers sit beneath the item views.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        when {
            // Vertical lines are drawn second, so they cover horizontal ones where the two cross.
            orientation == GRID -> {
                drawHorizontalDividers(c, parent)
                drawVerticalDividers(c, parent)
            }
            // A vertical list gets horizontal lines between rows; HORIZONTAL falls to the else
            // branch and gets vertical lines between columns.
            orientation == VERTICAL -> drawHorizontalDividers(c, parent)
            else -> drawVerticalDividers(c, parent)
        }
    }

    companion object {
        private val HORIZONTAL = 0
        private val VERTICAL = 1
        private val GRID = 2
        /**
         * The only public way to get a mode value, because the constants themselves are private;
         * GridContainerViewHolder uses it.
         */
        val gridOrientation: Int
            get() = GRID
        private val TAG = "DividerItem"
        /**
         * A single-entry array, so the constructor reads listDivider at index 0.
         */
        private val ATTRS = intArrayOf(
            android.R.attr.listDivider
        )
    }
}
