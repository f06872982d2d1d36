/*
 * Computes a vertical scroll offset for a RecyclerView whose items may differ in height, by
 * caching each laid-out item's height per adapter position. onLayoutCompleted records the heights
 * of all attached children. computeVerticalScrollOffset then sums the cached heights of the
 * positions above the first visible child and adds how far that child is scrolled past the top.
 */
package com.lanrirel.score.adapter

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerAccurateOffset(context: Context, private val debugTag: String) : LinearLayoutManager(context) {

    private val itemHeights = mutableMapOf<Int, Int>()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        // get first child
        val firstChild = getChildAt(0) ?: return 0
        val position = getPosition(firstChild)
        // cache item height
        if (itemHeights[position] == null) {
            itemHeights[position] = firstChild.height
        }
        //get total scroll
        var scrollOffset: Int = -firstChild.y.toInt()
        // calculate previous items total heights, a missing height repeats the last known one
        var itemHeight = 0
        for (i in 0 until position) {
            if (itemHeights[i] != null) {
                itemHeight = itemHeights[i]!!
            }
            // With cached heights {0: 100, 2: 50} and first position 3, this adds 100, then 100
            // again for position 1, then 50, giving 250; positions before any known height add 0.
            scrollOffset += itemHeight
        }
        return scrollOffset
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // fill item heights cache
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                itemHeights[getPosition(child)] = child.height
            }
        }
    }
}
