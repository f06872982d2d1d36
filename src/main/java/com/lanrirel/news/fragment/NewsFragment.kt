/*
 * Shows a news list screen whose layout is inflated with data binding and bound to a view model
 * shared with the hosting activity. The list adapter reports taps back to this fragment. When the
 * view model's news list emits an empty list, an empty-state view is inflated from a stub;
 * non-empty lists leave the stub alone. A tapped news item is routed to its target and logged to
 * analytics. Reselecting the screen scrolls the list back to the top.
 */
package com.lanrirel.news.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrirel.news.databinding.FragmentNewsBinding
import app.extensions.inflateEmptyState
import app.base.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import ui.news.NewsListItem
import newsresources.NewsDimens
import newsresources.NewsDrawables
import newsresources.NewsIds
import newsresources.NewsLayouts
import newsresources.NewsStrings
import newsviewmodel.NewsViewModel
import ui.recyclerview.SingleItemViewHolderFactory
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import com.lanrirel.domain.baseui.TopLevelScreen

@AndroidEntryPoint(BaseScreenFragment::class)
class NewsFragment : Hilt_NewsFragment(), ItemClickListener, TopLevelScreen {

    lateinit var adapter: ListRecyclerAdapter

    override val logTag: String
        get() = "News"

    /**
     * Reuses logTag, so the adapter and routing calls are tagged "News".
     */
    private val screenName get() = logTag

    private val binding
        get() = viewBinding as FragmentNewsBinding

    /**
     * Scoped to the activity, so fragments in the same activity get the same instance and it
     * outlives this fragment's view.
     */
    private val viewModel by activityViewModels<NewsViewModel>()

    /**
     * Only the empty case is handled here; this observer never hands items to the adapter.
     */
    private val newsObserver = Observer<List<ListItem>> { newsList -> showEmptyNewsState(newsList) }

    private fun showEmptyNewsState(newsList: List<ListItem>) {
        if (newsList.isNotEmpty()) return

        // After a stub inflates it leaves the hierarchy, so the safe cast yields null and a later
        // empty list does not inflate a second empty state.
        val errorStub = requireView().findViewById<View>(NewsIds.EMPTY_STATE_STUB) as? ViewStub
        errorStub?.apply {
            inflateEmptyState(
                NewsDrawables.EMPTY_STATE_ICON,
                getString(NewsStrings.EMPTY_NEWS_MESSAGE)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.logScreen("news")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(
            inflater,
            NewsLayouts.FRAGMENT_NEWS,
            container,
            false
        )
        with(binding) {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@NewsFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ListRecyclerAdapter(
            screenName,
            SingleItemViewHolderFactory()
        ).apply {
            setListener(this@NewsFragment)
        }

        with(binding.scrollableContent) {
            adapter = this@NewsFragment.adapter
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }

        binding.progressBar.setProgressViewOffset(
            true,
            resources.getDimensionPixelSize(NewsDimens.PROGRESS_OFFSET_START),
            resources.getDimensionPixelSize(NewsDimens.PROGRESS_OFFSET_END)
        )
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // requireView in showEmptyNewsState runs only while a view exists.
        viewModel.newsList.observe(viewLifecycleOwner, newsObserver)
    }

    override fun onItemClicked(
        adapter: RecyclerView.Adapter<*>,
        viewId: Int,
        position: Int,
        item: ListItem?
    ) {
        // Null items and items that are not NewsListItem are ignored, so neither routing nor
        // analytics runs for them.
        val newsItem = (item as? NewsListItem)?.news ?: return
        val routingItem = newsItem.routingItem

        handleRoutingItem.route(screenName, router, routingItem, Bundle().apply {
            putString("title", "")
        })

        analytics.logEvent("screen_article_detail", Bundle().apply {
            putString("news_id", newsItem.id.toString())
            putString("news_title", newsItem.title)
        })

    }

    override fun onReselected(): Boolean {
        val layoutManager = binding.scrollableContent.layoutManager

        // Scrolls unless the first row is already visible. For example, if the first visible
        // position is 3, it scrolls to 0 and returns true. If it is 0, it returns false. A layout
        // manager that is not linear always scrolls.
        if (
            layoutManager !is LinearLayoutManager ||
            layoutManager.findFirstVisibleItemPosition() != 0
        ) {
            binding.scrollableContent.scrollToPosition(0)
            return true // true to indicate that fragment scrolled
        }

        return false
    }
}
