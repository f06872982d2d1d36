/*
 * Shows a competition's stages as ViewPager2 pages with a tab strip, backed by a view model scoped
 * to the bracket navigation graph. onCreateView inflates the data binding, and onViewCreated
 * configures the pager and observes the stage list. Each emission of that list rebuilds the page
 * transformer, adapter and tab mediator through bindStages. The selected page index is kept in the
 * view model so a rebuilt pager reopens on it, and it is cleared on leaving. The transformer
 * reports each page's position to the view model as a stage offset and shifts some pages against
 * the scroll.
 */
package com.lanrirel.score.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.lanrirel.score.R
import app.ui.binding3.MainBaseBinding as FragmentScoreCompetitionBracketParentBinding
import com.lanrirel.score.model.StageModel

import app.stages.StagePagerAdapter
import app.extensions.inflateEmptyState
import app.extensions.toPx
import app.score.injection.HiltScoreCompetitionBracketParentFragment
import score.competition.viewmodel.ScoreCompetitionBracketParentViewModel

class ScoreCompetitionBracketParentFragment : HiltScoreCompetitionBracketParentFragment() {
    private val screenName = "ScoreCompetitionBracketParent"
    override val logTag: String
        get() = screenName

    private var isBackEnabled: Boolean = false

    private var tabMediator: TabLayoutMediator? = null

    /**
     * Scoped to the navigation graph, so the stored position and stages outlive this fragment's
     * view and are shared by destinations in that graph.
     */
    private val viewModel: ScoreCompetitionBracketParentViewModel by hiltNavGraphViewModels(
        R.id.nav_graph_score_competition_bracket
    )

    /**
     * Clearing position before popping makes the next visit start at the opening stage instead of
     * the last page viewed.
     */
    private fun navigateBack() {
        viewModel.position = null
        findNavController().popBackStack()
    }

    private fun requireBinding(): FragmentScoreCompetitionBracketParentBinding {
        return viewBinding as FragmentScoreCompetitionBracketParentBinding
    }

    /**
     * Runs on every stages emission. With an empty list it inflates the empty-state stub; the safe
     * cast skips this when the id no longer resolves to a ViewStub.
     */
    private fun ScoreCompetitionBracketParentViewModel.bindStages(root: View, fragment: ScoreCompetitionBracketParentFragment, stages: List<StageModel>) {
        if (stages.isEmpty()) {
            root.findViewById<View>(R.id.empty_state_stub)?.let {
                it as? ViewStub
            }?.inflateEmptyState(
                R.drawable.ic_empty_state,
                fragment.getString(R.string.empty_stages_message)
            )
        } else {
            // A saved position wins; otherwise it is the first stage flagged as opening position,
            // or -1 if none, which the check below treats like 0.
            val stageIndex = fragment.viewModel.position ?: stages.indexOfFirst { it.isOpeningPosition }
            fragment.viewPager.apply {
                // Pages shift by twice the offset plus the margin per unit of position; with
                // pageMarginPx 48 and offsetPx 24, a page at position 0.5 moves by -0.5 * (24 * 2
                // + 48) = -48.
                fragment.setupPageTransformer(
                    pageMarginPx = fragment.requireContext().run { 16.toPx(this) },
                    offsetPx = fragment.requireContext().run { 8.toPx(this) },
                    transformables = StageItemMapper.map(stages),
                    applyTrasform = if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        // In RTL layouts the sign is flipped so the shift follows the reading
                        // direction.
                        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                            { page, position -> page.translationX = -position }
                        } else {
                            { page, position -> page.translationX = position }
                        }
                    } else {
                        { page, position -> page.translationY = position }
                    },
                    resetTrasform = if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        { page ->
                            if (page.translationX != 0f) page.translationX = 0f
                        }
                    } else {
                        { page ->
                            if (page.translationY != 0f) page.translationY = 0f
                        }
                    }
                )
                adapter =
                    StagePagerAdapter(
                        fragment = fragment,
                        stagesList = stages
                    )
                // Detaching the previous mediator first keeps only one mediator bound to the tab
                // layout across repeated emissions.
                fragment.tabMediator?.detach()
                fragment.tabMediator = TabLayoutMediator(fragment.requireBinding().tabLayout, this) { tab, position ->
                    tab.text =
                        stages.getOrNull(position)?.name
                }.also { it.attach() }
                // Index 0 is already the default page, and -1 from indexOfFirst is skipped; the
                // jump is posted so it runs after the new adapter has been set.
                if (stageIndex > 0) {
                    post {
                        setCurrentItem(stageIndex, false)
                    }
                }
                // Only the first tab gets the extra start margin; the cast throws if its layout
                // params are not LinearLayout.LayoutParams.
                val marginTab = fragment.requireBinding().tabLayout.getTabAt(0)?.view
                if (marginTab != null) {
                    (marginTab.layoutParams as LinearLayout.LayoutParams).marginStart =
                        marginTab.context.run {
                            12.toPx(this)
                        }
                }
            }
        }
    }

    /**
     * Installs a transformer that looks up each page's TransformableStage by adapter position,
     * reports a clamped position to the view model and translates the page. Pages that aren't
     * transformable have any translation reset to 0.
     */
    private fun setupPageTransformer(
        pageMarginPx: Int,
        offsetPx: Int,
        transformables: List<TransformableStage>,
        applyTrasform: (View, Float) -> Unit,
        resetTrasform: (View) -> Unit
    ) {
        viewPager.setPageTransformer { page, position ->
            val transformable = transformables.getOrNull((page.parent as RecyclerView).getChildAdapterPosition(page))
                ?: return@setPageTransformer
            if (transformable.isTransformable) {
                // The first transformable stage reports 0 while at or right of center, so its
                // reported offset never goes positive.
                if (transformable.isFirstTransformable && position >= 0f) {
                    viewModel.setStageOffset(transformable.stageType, 0f)
                } else {
                    // positions beyond the neighbouring pages are reported clamped to [-1, 1] and not translated
                    if (position > 1f) {
                        viewModel.setStageOffset(transformable.stageType, 1f)
                        return@setPageTransformer
                    }
                    if (position < -1f) {
                        viewModel.setStageOffset(transformable.stageType, -1f)
                        return@setPageTransformer
                    }
                    viewModel.setStageOffset(transformable.stageType, position)
                }
                // The first transformable page only moves once it is left of center; other
                // transformable pages reach here only for positions in [-1, 1], since out-of-range
                // ones returned above.
                if (!transformable.isFirstTransformable || position <= 0f) {
                    applyTrasform(page, position * -(offsetPx * 2 + pageMarginPx))
                }
            } else {
                resetTrasform(page)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate<FragmentScoreCompetitionBracketParentBinding>(
            inflater,
            R.layout.fragment_score_competition_bracket_parent,
            container,
            false
        )
        // Lets LiveData bound in the layout update only while the view is alive.
        requireBinding().lifecycleOwner = viewLifecycleOwner
        requireBinding().setMainViewModel(viewModel)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager.apply {
            // Disabling clipping and keeping one page attached on each side lets neighbouring
            // pages draw into the padding and be transformed while partly visible.
            clipToPadding = false
            offscreenPageLimit = 1
            // Records every selection so bindStages can restore it on the next emission or after
            // the view is recreated.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.position = position
                }
            })
        }
        // Observing with the view lifecycle owner stops updates once the view is destroyed; each
        // emission rebinds the pager from scratch.
        viewModel.stages.observe(viewLifecycleOwner) {
            viewModel.bindStages(
                root = view,
                fragment = this,
                stages = it
            )
        }
        requireBinding().toolbar.setNavigationOnClickListener {
            navigateBack()
        }
        // Back presses take the same path as the toolbar's navigation button, so both clear the
        // stored position.
        onBackPressed {
            navigateBack()
            true
        }
    }

    override val isPageTransformEnabled: Boolean
        get() = isBackEnabled
}
