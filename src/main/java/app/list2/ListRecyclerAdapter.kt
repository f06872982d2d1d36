/*
 * Shows ListItem rows in a RecyclerView, where each item's view type is also the layout that
 * onCreateViewHolder inflates, with or without data binding. Assigning data2, directly, through
 * setData or through the text filter, diffs the old list against the new one. Drag moves and swipe
 * dismissals instead edit data2 in place and notify by hand. Clicks go through onClickItem, which
 * drops negative positions and anything arriving while interactions are off or inside the 500 ms
 * window from blockInteractions, then reach the weakly held listener. In debug mode, rows keep
 * their position in a view tag and show their item in a toast on long click.
 */
package app.list2

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.extensions.isIndexOutOfBounds
import app.logging2.AppLog
import com.lanrirel.willy.R
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Classe da utilizzare per gestire un RecyclerView alla quale passare oggetti ListItem.
 */
open class ListRecyclerAdapter constructor(
    private val tag: String,
    private val viewHolderFactory: ViewHolderFactory,
    private val useDataBinding: Boolean = true,
    diffCompare: (r1: ListItem, r2: ListItem) -> Boolean = { r1, r2 -> r1.hashCode() == r2.hashCode() },
    private val debugMode: Boolean = false
) : RecyclerView.Adapter<ItemViewHolder<Any>>(), Filterable, InteractionCallback {

    // Delegate behind data2. Each assignment runs afterChange, which diffs the old list against
    // the new one with diffCompare. Edits made inside the same list object never reach it.
    private class DataChangeProperty(
        initialValue: MutableList<ListItem>,
        private val adapter: ListRecyclerAdapter,
        private val diffCompare: (r1: ListItem, r2: ListItem) -> Boolean
    ) :
        ObservableProperty<MutableList<ListItem>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: MutableList<ListItem>,
            newValue: MutableList<ListItem>
        ) {
            //se la lista precedente non era vuota blocco per poco le interazioni
            if (oldValue.isNotEmpty()) {
                // A list that was already showing is being replaced, so clicks, drags and swipes
                // are refused for the next 500 ms. Filling an empty list does not block anything.
                adapter.blockInteractions()
            }
            adapter.dispatchDiff(oldValue, newValue, diffCompare)
        }
    }

    open var data2: MutableList<ListItem> by DataChangeProperty(mutableListOf(), this, diffCompare)

    /** Shows list (a copy) and keeps it as the full list that the filter searches. */
    fun setData(list: List<ListItem>) {
        // allItems keeps the caller's list, while data2 gets its own mutable copy, so moving rows
        // on screen never reorders allItems.
        allItems = list
        data2 = list.toMutableList()
    }

    // Only weak references are kept, so the owner must hold the listener and touch callback
    // itself, or calls to them are skipped.
    private var listenerRef: WeakReference<ItemClickListener>? = null
    private var itemTouchCallbackRef: WeakReference<ItemTouchCallback>? = null

    //startTime for avoid multiple clicks
    private var interactionsResumeTime = 0L
    // Both the enabled flag and the time must allow it. Example: blocking at 10 000 ms sets 10
    // 500, so a click at 10 400 is refused and one at 10 501 passes.
    fun areInteractionsEnabled(): Boolean {
        return interactionsEnabled && SystemClock.elapsedRealtime() > interactionsResumeTime
    }

    var allItems: List<ListItem> = mutableListOf()
        private set

    private var interactionsEnabled = true

    // Every debug check in this class calls this, so an override changes all of them.
    protected open fun getDebugMode() = debugMode

    private val debugLogging = getDebugMode()

    val clickListener: (position: Int, view: View) -> Unit = { position, view ->
        onClickItem(position, view)
    }
    // Built once, on first use. useDataBinding decides which handler it wraps.
    private val longClickListenerLazy = lazy {
        if (useDataBinding) View.OnLongClickListener { view -> onLongClickItem(view) } else View.OnLongClickListener { view -> onLongClickItemQuiet(view) }
    }
    open fun getLongClickListener(): View.OnLongClickListener = longClickListenerLazy.value

    private inner class ListFilter : Filter() {
        /**
         * Android runs this off the main thread. An empty query returns a copy of every item.
         * Otherwise it keeps items whose search text contains the query, ignoring case in the
         * default locale, so "ab" matches "Cabin".
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val results = FilterResults()
            val search = charSequence.toString()
            if (search.isEmpty()) results.values = allItems.toMutableList()
            else {
                results.values = allItems.filter {
                    it.getSearchText().lowercase(Locale.getDefault()).contains(search.lowercase(Locale.getDefault()))
                }
            }
            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // A null result leaves data2 as it is. A list result is assigned to data2, which diffs
            // it and may block interactions. Anything else clears the rows.
            filterResults.values?.let {
                if (it is MutableList<*>)
                    data2 = it as MutableList<ListItem>
                else
                    data2 = mutableListOf()
            }
        }
    }

    private val filterLazy = lazy {
        ListFilter()
    }
    private fun getFilterValue(): Filter = filterLazy.value

    private fun onLongClickItem(view: View): Boolean {
        // The tag is set only by the debug-mode bind. A missing tag becomes -1, which getItem
        // turns into null, so no toast is shown.
        val position = view.getTag(R.id.tag) as? Int
        //position potrebbe essere uguale a a RecyclerView.NO_POSITION
        getItem(position ?: -1)?.let { item ->
            AppLog.debug(tag, item.toString())
            Toast.makeText(view.context, item.toString(), Toast.LENGTH_LONG).show()
        }
        return true
    }

    private fun onLongClickItemQuiet(view: View): Boolean {
        val position = view.getTag(R.id.tag) as? Int
        //position potrebbe essere uguale a a RecyclerView.NO_POSITION
        getItem(position ?: -1)?.let { item ->
            AppLog.debug(tag, item.toString())
            Toast.makeText(view.context, item.toString(), Toast.LENGTH_LONG).show()
        }
        return true
    }

    // The guards run in order: first negative positions such as RecyclerView.NO_POSITION, then
    // disabled or debounced periods. Only after both does the listener run, with a null item if
    // the position is past the end.
    private fun onClickItem(position: Int, view: View) {
        if (position < 0) {
            if (getDebugMode()) {
                AppLog.debug(
                    tag,
                    "onClickableView interrotto perchè position vale $position"
                )
            }
            return
        }
        if (!areInteractionsEnabled()) {
            if (getDebugMode()) {
                AppLog.debug(
                    tag,
                    "onClickableView interrotto perchè le interazioni con questo adapter sono bloccate!"
                )
            }
            return
        }
        listenerRef?.get()?.onItemClicked(this, view.id, position, getItem(position))
    }


    fun getItem(position: Int): ListItem? {
        // Any position outside 0 until itemCount gives null instead of throwing.
        if (position in 0 until itemCount) {
            return data2[position]
        }
        return null
    }

    fun setListener(listener: ItemClickListener) {
        listenerRef?.clear()
        listenerRef = WeakReference(listener)
    }

    override fun getFilter(): Filter {
        return getFilterValue()
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Both indices must be valid, or the move is ignored. Example: [A,B,C] from 0 to 2 removes
        // A, leaving [B,C], then inserts it at 2, giving [B,C,A].
        if (!data2.isIndexOutOfBounds(fromPosition) && !data2.isIndexOutOfBounds(toPosition)) {
            if (getDebugMode()) {
                AppLog.debug(
                    tag,
                    "onItemMove from $fromPosition to $toPosition"
                )
            }
            data2.let {
                // This changes the list data2 already holds, so the delegate sees no assignment
                // and the move must be notified here.
                it.add(toPosition, it.removeAt(fromPosition))
                notifyItemMoved(fromPosition, toPosition)
            }
        }
    }

    override fun onItemDismiss(position: Int) {
        if (data2.isIndexOutOfBounds(position)) return
        if (getDebugMode()) {
            AppLog.debug(
                tag,
                "onItemDismiss at position $position"
            )
        }
        data2.let {
            // In-place removal, so notifyItemRemoved is sent here instead of a diff.
            it.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<Any>, position: Int) {
        if (getDebugMode()) {
            AppLog.debug(tag, "onBindViewHolder position $position")
        }
        getItem(position)?.let {
            if (getDebugMode()) {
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
        if (getDebugMode()) {
            AppLog.debug(tag, "onCreateViewHolder")
        }
        val layoutInflater = LayoutInflater.from(parent.context)
        //return the correct ViewDataBuniding instance by view type
        if (useDataBinding) {
            // viewType is the layout resource id to inflate, so it must name a real layout.
            val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, viewType, parent, false)
            val view = dataBinding.root
            if (getDebugMode()) {
                // Long-click inspection is attached only in debug mode, the same mode in which
                // onBindViewHolder sets the position tag.
                view.setOnLongClickListener(getLongClickListener())
            }
            return viewHolderFactory.create(
                adapter = this@ListRecyclerAdapter,
                containerView = view,
                viewType = viewType,
                dataBinding = dataBinding
            )
        } else {
            val view = layoutInflater.inflate(viewType, parent, false)
            if (getDebugMode()) {
                view.setOnLongClickListener(getLongClickListener())
            }
            return viewHolderFactory.create(
                adapter = this@ListRecyclerAdapter,
                containerView = view,
                viewType = viewType
            )
        }
    }

    override fun getItemCount(): Int {
        return data2.size
    }

    //un ListItem non deve avere viewType = 0
    override fun getItemViewType(position: Int): Int {
        // The item supplies its layout id through the factory. A missing item gives 0, which is
        // logged because 0 names no layout.
        val viewType = getItem(position)?.getViewType(viewHolderFactory) ?: 0
        if (viewType == 0) {
            AppLog.error(tag, "ViewType is 0 for item in position $position!!!")
        }
        return viewType
    }

    override fun isDragEnabled(): Boolean {
        return areInteractionsEnabled()
    }

    override fun isSwipeEnabled(): Boolean {
        return areInteractionsEnabled()
    }

    // Stays off until enableInteractions is called. Unlike blockInteractions, it has no timeout.
    override fun disableInteractions() {
        interactionsEnabled = false
    }

    override fun enableInteractions() {
        //forzo il reset nel callback
        itemTouchCallbackRef?.get()?.reset()
        //forzo il ridisengo della lista
        notifyDataSetChanged()
        interactionsEnabled = true
    }

    fun setItemTouchCallback(itemTouchCallback: ItemTouchCallback) {
        itemTouchCallbackRef?.clear()
        itemTouchCallbackRef = WeakReference(itemTouchCallback)
    }

    /** A drag or swipe of a row has ended (DragSwipeCallback): tells the ItemTouchCallback. */
    fun onItemTouchCompleted() {
        // Forwarded to the weakly held ItemTouchCallback. Nothing happens if none was set or it
        // has been collected.
        itemTouchCallbackRef?.get()?.onItemTouchedCompleted()
    }

    //split seconds in which interactions are not allowed
    fun blockInteractions() {
        // Each call restarts the 500 ms window from now rather than adding to any window still
        // running.
        interactionsResumeTime = SystemClock.elapsedRealtime() + debounceMillis
    }

    companion object {
        private const val logTagPrefix = "RECY_ADA_"
        //split seconds in which interactions are not allowed
        private const val debounceMillis = 500L
    }
}
