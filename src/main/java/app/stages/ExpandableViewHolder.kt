/*
 * Binds a bracket row whose height grows with an offset, and forwards taps on its toggle button to
 * the adapter's click listener. When an item lacks its own offset values, bind takes defaults from
 * StageAdapter, so in that case the adapter must be a StageAdapter.
 */
package app.stages

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.extensions.toPx
import app.ids.DimenIds
import app.ids.ViewIds
import app.list2.ItemViewHolder
import app.list2.ListRecyclerAdapter
import app.list2.PagingRecyclerAdapter
import app.res.BR
import app.ui.score.ScoreCompetitionMatchBracketRecyclableView
import kotlin.math.pow

open class ExpandableViewHolder(
    adapter: RecyclerView.Adapter<*>,
    view: View,
    private val binding: ViewDataBinding?
) : ItemViewHolder<ScoreCompetitionMatchBracketRecyclableView>(adapter, binding?.root ?: view) {
    private val toggleButton = itemView.findViewById<View>(ViewIds.toggleButton)
    /**
     * Base row height: the extraHeight dimension plus 16 converted by toPx, or 0 when there is no
     * binding.
     */
    private val extraHeight = binding?.root?.let {
        it.context.resources.getDimensionPixelSize(DimenIds.extraHeight) + 16.toPx(it.context)
    } ?: 0

    init {
        val listener = when (adapter) {
            is ListRecyclerAdapter -> adapter.clickListener
            is PagingRecyclerAdapter -> adapter.clickListener
            else -> null
        }
        toggleButton?.let { view ->
            listener?.let { clickListener ->
                view.setOnClickListener {
                    dispatchClick(clickListener, this@ExpandableViewHolder, it)
                }
            }
        }
    }

    private fun exponentialScale(offset: Float): Float {
        // Returns 2 raised to offset; for example, 0 gives 1, 1 gives 2 and 1.5 gives about 2.83.
        return 2.0.pow(offset.toDouble()).toFloat()
    }

    override fun bind(
        adapter: RecyclerView.Adapter<*>, item: ScoreCompetitionMatchBracketRecyclableView, position: Int
    ) {
        val offsetTop = item.bracketOffsetTop ?: (adapter as StageAdapter).offset
        // Fills a missing bottom offset from the adapter's scale and stores it on the item, so
        // later binds keep that value.
        item.bracketOffsetBottom ?: run {
            item.bracketOffsetBottom = (adapter as StageAdapter).scale
        }
        binding?.let {
            (it.root.layoutParams as ViewGroup.LayoutParams).let { lp ->
                lp.height = extraHeight +
                        ((extraHeight * exponentialScale(offsetTop) - extraHeight) * offsetTop).toInt()
                it.root.layoutParams = lp
            }
        }
        binding?.setVariable(BR.item, item)
        binding?.executePendingBindings()
    }

    companion object {
        private fun dispatchClick(
            listener: (Int, View) -> Unit,
            holder: ExpandableViewHolder,
            view: View
        ) {
            val position = holder.bindingAdapterPosition
            listener.invoke(position, view)
        }
    }
}
