/*
 * Menu screen that lists items in a RecyclerView and routes taps on them. onCreateView inflates
 * the data-bound layout and binds the activity-scoped UserProfileViewModel, with the view's
 * lifecycle as owner. onViewCreated then creates the adapter and registers this fragment as its
 * click listener. In onItemClicked, a routing menu item either opens the ads manager for
 * EDIT_OGURY or goes through handleRoutingItem with the item's name as the title. A version item
 * advances the credits counter through the router.
 */
package com.lanrirel.menu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityFeature
import app.base.BaseScreenFragment
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.menu2.UserProfileViewModel
import app.menuresources.Layouts
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum
import com.lanrirel.menu.databinding.FragmentMenuBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.items.MenuItem2 as RoutingMenuItem
import ui.items.VersionItem
import ui.recyclerview.SingleItemViewHolderFactory

@AndroidEntryPoint(BaseScreenFragment::class)
class MenuFragment : Hilt_MenuFragment(), ItemClickListener {

    /**
     * Also passed as the adapter's name and as the screen argument to routing.
     */
    private val screenName = "Menu"
    override val logTag: String get() = screenName

    lateinit var adapter: ListRecyclerAdapter
    /**
     * The ads manager (consent form), injected.
     */
    @Inject
    lateinit var adsManager: ActivityFeature

    /**
     * Counts version item clicks. router.incrementCreditsCounter receives the current count and
     * returns the new one.
     */
    private var clickCounter = 0

    /**
     * Scoped to the activity, so other fragments of the same activity share this view model and it
     * outlives this fragment's view.
     */
    private val viewModel: UserProfileViewModel by activityViewModels()

    /**
     * Casts viewBinding on every access, so it is usable only after onCreateView has assigned it.
     */
    private val binding: FragmentMenuBinding
        get() = viewBinding as FragmentMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.logScreenView("menu")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        viewBinding = DataBindingUtil.inflate(inflater, Layouts.fragment_menu, container, false)
        binding.apply {
            // The view's lifecycle owner makes data-bound observers stop with the view rather than
            // the fragment.
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(this@MenuFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ListRecyclerAdapter(screenName, SingleItemViewHolderFactory())
        adapter.apply {
            setListener(this@MenuFragment)
        }

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            adapter = this@MenuFragment.adapter
            // false because item changes may change the list's size.
            setHasFixedSize(false)
            layoutManager = linearLayoutManager
        }
    }

    /**
     * Both casts are tried in turn; a null item, or one of any other type, is ignored.
     */
    override fun onItemClicked(adapter: RecyclerView.Adapter<*>, viewId: Int, position: Int, item: ListItem?) {
        (item as? RoutingMenuItem)?.let { menuItem ->
            menuItem.routingItem.apply {
                // Inside apply, id and this refer to the routing item, not the fragment.
                if(id == RoutingItemIdEnum.EDIT_OGURY) {
                    adsManager.onActivity(requireActivity())
                } else {
                    handleRoutingItem.route(
                        screenName,
                        router,
                        this,
                        Bundle().apply {
                            // The tapped menu item's name is passed to the routed screen under the
                            // key "title".
                            putString("title", menuItem.name)
                        })
                }
            }
        }
        (item as? VersionItem)?.apply {
            // The returned count is stored, so the next version tap passes the updated value back
            // to the router.
            clickCounter = router.incrementCreditsCounter(clickCounter)
        }
    }
}
