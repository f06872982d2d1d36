/*
 * Hosts the tutorial pager: once the view exists, it observes the view model's pages, and each
 * list it receives sets up the inherited pager with one child fragment per page, a background
 * swipe animation, a page listener and, after a delay, the tab indicator. The navigation argument
 * navigateToDashboardOnClose is read in two places: it decides whether closing skips the tutorial
 * through the view model or pops the back stack, and whether the close button appears only on the
 * last page. onCreateView must assign baseBinding before any of this runs, since the binding
 * getter casts it.
 */
package com.lanrirel.tutorial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import animations.buildSwippingAnimation
import app.base.TransformPagerFragment
import app.extensions.setOnSafeClickListener
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrirel.tutorial.R
import tutorialbinding.FragmentTutorialParentBinding
import com.lanrirel.tutorial.model.TutorialPageUIModel
import app.tutorial.TutorialParentFragmentArgs
import app.tutorial.viewmodel.TutorialParentViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(TransformPagerFragment::class)
class TutorialParentFragment : Hilt_TutorialParentFragment() {
    private val args: TutorialParentFragmentArgs by navArgs()

    private val tag = "TutorialParent"

    override val logTag: String get() = tag

    private val binding: FragmentTutorialParentBinding get() = baseBinding as FragmentTutorialParentBinding

    private val viewModel: TutorialParentViewModel by viewModels()

    /** Variabile decidere se l' utente puo saltare il tutorial o no */
    private val skipAllowed = false

    /**
     * Always false, because skipAllowed is a constant.
     */
    fun isSkipAllowed(): Boolean = skipAllowed

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not each time the view is recreated.
        analytics.trackScreen("tutorial")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        baseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_parent, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the view lifecycle, so pages stop arriving once the view is destroyed.
        viewModel.pages.observe(viewLifecycleOwner, ::setupPager)

        binding.closeBtn.setOnSafeClickListener { onCloseClicked() }
    }

    private fun setupPager(tutorialPages: List<TutorialPageUIModel>) {
        // The adapter is tied to this fragment, so the page fragments live in its child fragment
        // manager.
        pager.adapter = PagesAdapter(this, tutorialPages)

        binding.bgAnimation.buildSwippingAnimation(pager)

        pager.registerOnPageChangeCallback(PageChangeListener(this))
        // The delayed call may run after the view is gone, which attachTabLayout checks for.
        binding.tabLayout.postDelayed({ attachTabLayout() }, 500)
    }


    /**
     * Associa il layout dei tab al ViewPager.
     * Operazione eseguita in modo ritardato.
     */
    private fun attachTabLayout() {
        if (baseBinding == null) return
        // The empty configuration lambda gives the tabs no text or icon, and the mediator creates
        // one tab per adapter item.
        TabLayoutMediator(binding.tabLayout, pager) { _, _ -> }.attach()
    }

    /**
     * Gestisce il click sul pulsante di chiusura.
     * Con navigateToDashboardOnClose salta il tutorial, altrimenti torna indietro.
     */
    private fun onCloseClicked() = when {
        args.navigateToDashboardOnClose -> viewModel.skipTutorial(router)
        else -> findNavController().popBackStack()
    }


    class PageChangeListener(private val fragment: TutorialParentFragment) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val binding = fragment.binding

            // Con navigateToDashboardOnClose il pulsante di chiusura compare solo sull'ultima pagina
            val closeButtonVisibility = when {
                fragment.args.navigateToDashboardOnClose -> {
                    val adapter = fragment.pager.adapter
                    // With four pages, only position 3 gives an itemCount of 4 equal to position +
                    // 1, so the button shows there; with no adapter it stays hidden.
                    if (adapter == null || adapter.itemCount != position + 1) View.GONE else View.VISIBLE
                }
                else -> View.VISIBLE
            }
            binding.closeBtn.visibility = closeButtonVisibility
        }
    }

    class PagesAdapter(fragment: TutorialParentFragment, private val pages: List<TutorialPageUIModel>) : FragmentStateAdapter(fragment) {
        /**
         * Each page fragment is created on demand and gets its model through arguments.
         */
        override fun createFragment(position: Int): Fragment = TutorialChildFragment.newInstance(pages[position])

        override fun getItemCount(): Int = pages.size
    }
}
