/*
 * Shows paged ListItem data in a RecyclerView and builds rows the same way as ListRecyclerAdapter:
 * the view type is the layout to inflate, with or without data binding. Pages arrive through
 * postSubmitData on the given scope, and PagingDataAdapter diffs them with the given ItemCallback.
 * Clicks go through onClickItem, which drops negative positions and any click made while
 * getAllItems returns false, then calls the weakly held listener. Debug mode adds position tags
 * and a toast on long click.
 */
package app.list2

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.logging2.AppLog
import com.lanrirel.willy.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Classe da utilizzare per gestire un RecyclerView alla quale passare oggetti ListItem.
 */
open class PagingRecyclerAdapter constructor(
    private val tag3: String,
    private val viewHolderFactory2: ViewHolderFactory,
    private val scope: CoroutineScope? = null,
    private val defaultViewType: Int,
    private val useDataBinding2: Boolean = true,
    diffCallback: DiffUtil.ItemCallback<ListItem> = defaultDiffCallback,
    private val debugMode2: Boolean = false
) : PagingDataAdapter<ListItem, ItemViewHolder<Any>>(diffCallback) {

    companion object {
        private const val logTagPrefix2 = "REC_AD_PG_"
        //split seconds in which interactions are not allowed
        private const val clickDebounceMillis = 500L

        /**
         * Rows count as the same item when their hashCode values match, and as unchanged when
         * equals holds.
         */
        private val defaultDiffCallback = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }

    protected open fun getDebugMode2(): Boolean = debugMode2

    private val debugLogging2 = getDebugMode2()

    /**
     * Only a weak reference is kept, so the owner must keep the listener alive.
     */
    private var listenerRef2: WeakReference<ItemClickListener>? = null

    //startTime for avoid multiple clicks
    private var interactionsResumeTime2 = 0L
    /**
     * Returns true only when interactionsEnabled2 is set and the elapsed time is strictly past
     * interactionsResumeTime2.
     */
    fun getAllItems(): Boolean {
        return interactionsEnabled2 && SystemClock.elapsedRealtime() > interactionsResumeTime2
    }

    private var interactionsEnabled2 = true
    val clickListener: (position: Int, view: View) -> Unit = { position, view ->
        onClickItem(position, view)
    }
    private val longClickListenerLazy2 = lazy {
        if (useDataBinding2) View.OnLongClickListener { view -> onLongClickItem(view) } else View.OnLongClickListener { view -> onLongClickItemQuiet(view) }
    }
    open fun getLongClickListener(): View.OnLongClickListener = longClickListenerLazy2.value

    private fun onLongClickItem(view: View): Boolean {
        // The position tag is set only in debug mode. A missing tag shows nothing.
        val position = view.getTag(R.id.tag) as? Int ?: return true
        //position potrebbe essere uguale a a RecyclerView.NO_POSITION
        getItem(position)?.let { item ->
            AppLog.debug(tag3, item.toString())
            Toast.makeText(view.context, item.toString(), Toast.LENGTH_LONG).show()
        }
        return true
    }

    private fun onLongClickItemQuiet(view: View): Boolean {
        // Same lookup as onLongClickItem: with no position tag, nothing is shown and the long
        // click still counts as handled.
        val position = view.getTag(R.id.tag) as? Int ?: return true
        //position potrebbe essere uguale a a RecyclerView.NO_POSITION
        getItem(position)?.let { item ->
            AppLog.debug(tag3, item.toString())
            Toast.makeText(view.context, item.toString(), Toast.LENGTH_LONG).show()
        }
        return true
    }

    private fun onClickItem(position: Int, view: View) {
        // The checks run in order: first the negative position, then the getAllItems gate. The
        // listener may get a null item for a placeholder row.
        if (position < 0) {
            if (getDebugMode2()) {
                AppLog.debug(
                    tag3,
                    "onClickableView interrotto perchè position vale $position"
                )
            }
            return
        }
        if (!getAllItems()) {
            if (getDebugMode2()) {
                AppLog.debug(
                    tag3,
                    "onClickableView interrotto perchè le interazioni con questo adapter sono bloccate!"
                )
            }
            return
        }
        listenerRef2?.get()?.onItemClicked(this, view.id, position, getItem(position))
    }

    fun postSubmitData(data: PagingData<ListItem>) {
        // With a null scope the data is dropped. Otherwise submitData suspends inside the launched
        // coroutine, so collecting the pages lasts only as long as that scope.
        scope?.launch {
            submitData(data)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<Any>, position: Int) {
        if (getDebugMode2()) {
            AppLog.debug(tag3, "onBindViewHolder position $position")
        }
        // getItem gives null for a placeholder, so such rows are left unbound. The read also tells
        // Paging which position is being shown.
        getItem(position)?.let {
            if (getDebugMode2()) {
                // Stores the position at bind time. The debug long-click handlers read it later.
                holder.itemView.setTag(R.id.tag, position)
            }
            holder.bind(this, it, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<Any> {
        if (getDebugMode2()) {
            AppLog.debug(tag3, "onCreateViewHolder")
        }
        val layoutInflater = LayoutInflater.from(parent.context)
        //return the correct ViewDataBuniding instance by view type
        if (useDataBinding2) {
            // viewType is the layout resource id to inflate.
            val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, viewType, parent, false)
            val view = dataBinding.root
            if (getDebugMode2()) {
                view.setOnLongClickListener(getLongClickListener())
            }
            return viewHolderFactory2.create(
                adapter = this@PagingRecyclerAdapter,
                containerView = view,
                viewType = viewType,
                dataBinding = dataBinding
            )
        } else {
            val view = layoutInflater.inflate(viewType, parent, false)
            if (getDebugMode2()) {
                view.setOnLongClickListener(getLongClickListener())
            }
            return viewHolderFactory2.create(
                adapter = this@PagingRecyclerAdapter,
                containerView = view,
                viewType = viewType
            )
        }
    }

    //un ListItem non deve avere viewType = 0
    override fun getItemViewType(position: Int): Int {
        // A placeholder, which has no item, uses defaultViewType. A 0 from either source is logged
        // because it names no layout.
        val viewType = getItem(position)?.getViewType(viewHolderFactory2) ?: defaultViewType
        if (viewType == 0) {
            AppLog.error(tag3, "ViewType is 0 for item in position $position!!!")
        }
        return viewType
    }

    fun setListener(listener: ItemClickListener) {
        // Replaces any earlier listener. Only a weak reference to the new one is kept.
        listenerRef2?.clear()
        listenerRef2 = WeakReference(listener)
    }

}
