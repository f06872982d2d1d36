/*
 * Shows a soccer player's events in a Material alert dialog that holds a RecyclerView. The
 * dialog's Builder comes from the navigation args (NavArgsLazy with
 * MatchDetailSoccerPlayerDialogArgumentsProvider and fromBundle), or from the "builder" argument
 * that newInstance writes. onCreateDialog turns the Builder's model into list items: a header
 * first, then one row per event, or one empty-state row. If there is no Builder or no model, the
 * dialog is built with no custom view. The adapter field is set only on the path that has a model.
 */
package com.lanrirel.domain.baseui.dialogfragment

import app.analytics.Analytics
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrirel.domain.model.SoccerPlayerEventsUiModel
import items.EmptyEventsItem
import items.EventItem
import items.SoccerPlayerHeaderItem
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import ui.recyclerview.SingleItemViewHolderFactory
import resources.R

open class MatchDetailSoccerPlayerDialogFragment : MatchDetailSoccerPlayerDialogFragmentBase() {

    @Inject
    lateinit var analyticsTracker: Analytics

    /**
     * Passed to ListRecyclerAdapter as its tag.
     */
    private val tag = "MatchDetailSoccerPlayerDialog"

    /**
     * lateinit and assigned only when a model is present; reading it on any other path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ListRecyclerAdapter

    /**
     * On first access, NavArgsLazy calls the provider for the Bundle and parses it with
     * MatchDetailSoccerPlayerDialogFragmentArgs.fromBundle, then keeps the result; with null
     * arguments the provider throws.
     */
    open val args: MatchDetailSoccerPlayerDialogFragmentArgs by NavArgsLazy(
        MatchDetailSoccerPlayerDialogFragmentArgs::class,
        MatchDetailSoccerPlayerDialogArgumentsProvider(this)
    )

    // Navigation argument first, plain fragment arguments as fallback
    private val builder: Builder? by lazy(LazyThreadSafetyMode.NONE) {
        // Both sources read the same "builder" key that newInstance writes.
        args.builder ?: arguments?.getParcelable<Builder>("builder")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an activity, control skips to the IllegalStateException at the end.
        activity?.let { activity ->
            val builder = MaterialAlertDialogBuilder(activity).apply {
                setBackgroundInsetTop(8)
                setBackgroundInsetBottom(8)
            }
            // Inside this block the local name builder means the MaterialAlertDialogBuilder,
            // because locals shadow the receiver's members; the fragment's Builder is reached as
            // this.builder.
            this.builder?.apply {
                soccerPlayerEventsUiModel?.let { model ->
                    adapter = ListRecyclerAdapter(
                        tag = tag,
                        viewHolderFactory = SingleItemViewHolderFactory()
                    )

                    // Inflated with a null parent, because the view is handed to the dialog
                    // through setView.
                    val dialogView = layoutInflater.inflate(R.layout.dialog_soccer_player, null)
                    val soccerPlayerRecyclerView =
                        dialogView.findViewById<RecyclerView>(R.id.soccerPlayerRecyclerView)!!

                    // Example: a model with 3 events gives 4 items (header plus 3 EventItems);
                    // null or empty events give 2 (header plus EmptyEventsItem).
                    val listItems = ArrayList<ListItem>().apply {
                        add(SoccerPlayerHeaderItem(model))
                        model.events.let {
                            if (!it.isNullOrEmpty()) {
                                addAll(it.map {
                                    EventItem(
                                        imageResId = it.image,
                                        eventRes = it.label,
                                        pointRes = it.points
                                    )
                                })
                            } else {
                                add(
                                    EmptyEventsItem(
                                        getString(R.string.sm_soccer_player_events_empty_description)
                                    )
                                )
                            }
                        }
                    }

                    // The data is set before the adapter and layout manager are attached, so the
                    // first layout already has all rows.
                    adapter.setData(listItems)
                    soccerPlayerRecyclerView.adapter = adapter
                    soccerPlayerRecyclerView.setHasFixedSize(false)
                    soccerPlayerRecyclerView.layoutManager = LinearLayoutManager(requireContext())

                    builder.setView(dialogView)
                }

                // isCancelable is the fragment's property, because Builder has no such member; it
                // is set only when a Builder exists.
                isCancelable = true
            }

            val dialog = builder.create()
            if (dialog != null) {
                return dialog
            }
        }

        // Reached only when activity is null.
        throw IllegalStateException("Activity cannot be null")
    }

    /**
     * Parcelable, so it can be stored in the arguments Bundle and rebuilt by fromBundle or
     * getParcelable.
     */
    @Parcelize
    open class Builder(
        val soccerPlayerEventsUiModel: SoccerPlayerEventsUiModel? = null,
        private val analyticsTag: String? = null
    ) : Parcelable

    companion object {
        fun newInstance(
            builder: Builder
        ) =
            MatchDetailSoccerPlayerDialogFragment().also {
                // Same "builder" key that both the navigation args and the fallback in the builder
                // property read.
                it.arguments = bundleOf("builder" to builder)
            }
    }
}
