/*
 * Builds a ranking screen whose tab strip follows a ViewPager2 and two LiveData streams from the
 * view model. onCreateView inflates and stores the binding; onViewCreated then observes the league
 * list and user detail. Each league list rebuilds the adapter, the tab mediator, an extra tagged
 * tab and the selection listener, replacing the mediator and listener kept from the previous
 * build. Selecting the extra tab shows or hides the controller by eligibility. User detail updates
 * can request a review and, once, enable the controller.
 */
package com.lanrirel.ranking.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.extensions.toPx
import app.base.TransformPagerFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ranking.viewmodel.RankingParentViewModel
import app.ui.binding2.TabsBinding as FragmentRankingParentBinding
import app.user.UserDetail
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import rankingadapter.MiniLeagueTabsAdapter
import com.lanrirel.ranking.R
import com.lanrirel.ranking.model.GarviVikModel

@AndroidEntryPoint(TransformPagerFragment::class)
class RankingParentFragment : Hilt_RankingParentFragment() {

    /**
     * Marks the extra tab so onTabSelected can tell it apart from league tabs.
     */
    val garviVikTag: String = "goToGarviVikTag"

    private val viewModel: RankingParentViewModel by viewModels()

    /**
     * The lambda lets the controller read router when it needs it, not while the fragment is being
     * constructed.
     */
    private val controller = GarviVikTabController { router }

    /**
     * Kept so the next setupTabs call can remove it; otherwise each rebuild would add another
     * listener.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private var tabMediator: TabLayoutMediator? = null

    /**
     * One-shot observer: updates without a named team are ignored; the first one with a named team
     * unregisters it and enables the controller only if the user has no talent.
     */
    private val loadStateObserver = object : Observer<UserDetail> {
        override fun onChanged(value: UserDetail) {
            if (value.hasNamedTeam) {
                viewModelOf(this@RankingParentFragment).getUserDetail().removeObserver(this)

                if (!value.hasTalent) { controller.setEnabled(true) }
            }
        }
    }

    override val logTag: String = "Ranking"

    override val isPageTransformEnabled = false

    /**
     * Valid only after onCreateView has assigned viewBinding.
     */
    private fun getBinding(): FragmentRankingParentBinding = viewBinding as FragmentRankingParentBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<FragmentRankingParentBinding>(inflater, R.layout.fragment_ranking_parent,
            container, false).let {
            viewBinding = it
            // Lets LiveData bound in the layout follow the view's lifecycle rather than the
            // fragment's.
            getBinding().lifecycleOwner = viewLifecycleOwner
            getBinding().setTabsModel(viewModel)
            getBinding().root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager.offscreenPageLimit = -1

        viewModel.getSytaRa().observe(viewLifecycleOwner, Observer { setupTabs(it) })
        // Both observers watch the same LiveData; this one keeps running for every update, while
        // loadStateObserver removes itself.
        viewModel.getUserDetail().observe(viewLifecycleOwner, Observer { refreshWhenReady(it) })
        viewModel.getUserDetail().observe(viewLifecycleOwner, loadStateObserver)
    }

    private fun setupTabs(list: List<GarviVikModel>) {
        // Saved before the adapter is replaced so the same page can be restored at the end.
        val currentItem = viewPager.currentItem

        viewPager.adapter = MiniLeagueTabsAdapter(this, list)

        val tabLayout = getBinding().tabLayout

        // The previous mediator is detached before a new one links the same pager and tab layout.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, i ->
            tab.text = list.getOrNull(i)?.leagueName
        }.also { it.attach() }

        // Added after the mediator has made one tab per league, so it lands last, e.g. fourth with
        // three leagues.
        tabLayout.newTab()
                 .setText(R.string.tab_title)
                 .setIcon(R.drawable.tab_icon)
                 .setTag(garviVikTag)
                 .setCustomView(R.layout.tab_custom_view).apply {
            with (getBinding().tabLayout) {
                // With an empty league list there is no first tab, so no margin is set.
                val firstTab = getTabAt(0)
                if (firstTab != null) {
                    val params = firstTab.view.layoutParams as LinearLayout.LayoutParams
                    params.marginStart = 10.toPx(firstTab.view.context)
                }

                addTab(this@apply)
            }
        }

        tabSelectedListener?.let { getBinding().tabLayout.removeOnTabSelectedListener(it) }
        getBinding().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only the tab tagged garviVikTag drives the controller; other tabs are ignored.
                if (tab?.tag == garviVikTag) {
                    if (viewModelOf(this@RankingParentFragment).isEligible) { controller.hide() }
                    else { controller.show(true, true) }
                }
            }
        }.also { tabSelectedListener = it })

        // Position 0 is skipped; false jumps to the page without animating.
        if (currentItem > 0) { viewPager.setCurrentItem(currentItem, false) }

        viewModel.progressBar.value = false
    }

    private fun refreshWhenReady(value: UserDetail) {
        // Runs on every userDetail update that has a named team and positive points.
        if (value.hasNamedTeam && value.points > 0.0f) {
            viewModel.showReview(requireActivity())
        }
    }

    companion object {
        /**
         * Gives the anonymous observer and listener the fragment's viewModel.
         */
        private fun viewModelOf(fragment: RankingParentFragment): RankingParentViewModel =
            with(fragment) { viewModel }
    }
}
