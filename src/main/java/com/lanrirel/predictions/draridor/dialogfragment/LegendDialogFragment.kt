/*
 * Builds a cancelable Material alert dialog whose body is a list of legend entries supplied by
 * LegendViewModel. onCreateDialog inflates the dialog layout, sets up a vertical RecyclerView and
 * a ListRecyclerAdapter, then subscribes to the view model's items through observeOnce. The
 * adapter is attached only inside that callback. A host activity is required, otherwise creation
 * throws.
 */
package com.lanrirel.predictions.draridor.dialogfragment

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.observeOnce
import app.predictions.legend.LegendViewModel
import app.list2.ListRecyclerAdapter
import app.res.CommonViewTypes
import app.res.Ids
import strings.StringIds
import ui.recyclerview.SingleItemViewHolderFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class LegendDialogFragment : HiltBaseDialogFragment() {
    /**
     * Passed as the first constructor argument of the adapter.
     */
    private val tag: String = "LegendDialog"
    private val viewModel: LegendViewModel by viewModels()
    /**
     * Both lateinit fields are assigned in onCreateDialog, and reading either one before that
     * throws.
     */
    private lateinit var adapter: ListRecyclerAdapter
    private lateinit var recyclerView: RecyclerView

    companion object {
        fun create(): LegendDialogFragment {
            return LegendDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = MaterialAlertDialogBuilder(it)
            builder.setBackgroundInsetTop(8)
            builder.setBackgroundInsetBottom(8)
            val inflater = layoutInflater
            // The parent is null because the dialog does not exist yet to act as one.
            val dialogView = inflater.inflate(CommonViewTypes.dialog_legend, null)
            recyclerView = dialogView.findViewById<RecyclerView>(Ids.recycler_view)!!
            adapter = ListRecyclerAdapter(tag, SingleItemViewHolderFactory())
            recyclerView.run {
                // The list's size can change when the items arrive.
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(requireContext())
            }
            builder.setTitle(getString(StringIds.legend))
            builder.setView(dialogView)
            isCancelable = true
            // The list shows nothing until items are delivered here, and toMutableList hands
            // setData a mutable copy.
            viewModel.getLegendItems.observeOnce(this) {
                adapter.setData(it.toMutableList())
                recyclerView.adapter = adapter
            }
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
