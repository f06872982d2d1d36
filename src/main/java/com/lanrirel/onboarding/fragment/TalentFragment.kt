/*
 * Shows a list of choosable talent rows and leaves the screen once the user detail reports a
 * talent. Row taps come back through onItemClicked, which keeps one row checked and records its
 * talent id and position in the view model. The load-more button calls doSetTalent and shows a
 * popup when that result is a failure. The observer on userDetailLive picks the exit: pop back
 * when the goBackOnSuccess argument is true, otherwise route home.
 */
package com.lanrirel.onboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import com.lanrirel.domain.baseui.event.MessagePopup
import ui.binding.MotionListBinding as FragmentTalentBinding
import event.EventFlow
import app.extensions.setOnSafeClickListener
import javax.inject.Inject
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import onboarding.R
import com.lanrirel.domain.baseui.event.PopupEvent
import app.onboarding.view.ChooseTalentRecyclableView
import app.result.Result
import app.user.UserDetail
import ui.recyclerview.SingleItemViewHolderFactory
import onboarding.viewmodel.TalentViewModel

@AndroidEntryPoint(BaseScreenFragment::class)
class TalentFragment : Hilt_TalentFragment(), ItemClickListener {

    /**
     * Used as the log tag, the adapter's tag and the tag passed when routing a header click.
     */
    private val screenTag = "Talent"

    override val logTag: String get() = screenTag
    private val viewModel by viewModels<TalentViewModel>()
    /**
     * Casts the base class's viewBinding, so it is only valid after onCreateView has assigned it.
     */
    private val binding
        get() = viewBinding as FragmentTalentBinding

    /**
     * Created in onViewCreated; onItemClicked reads rows through it to uncheck the previous
     * choice.
     */
    lateinit var adapter: ListRecyclerAdapter
    @Inject
    lateinit var eventFlow: EventFlow

    /**
     * Read from the fragment arguments on first use and then cached; with no arguments or no such
     * key the result is false.
     */
    private val goBackOnSuccess: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(FRAGMENT_ARGUMENT_GO_BACK_ON_SUCCESS) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_talent, container, false)
        // Lets layout expressions bound to view model LiveData follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ListRecyclerAdapter(screenTag, SingleItemViewHolderFactory())
        adapter.setListener(this)
        with (binding.itemList) {
            adapter = this@TalentFragment.adapter
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@TalentFragment.requireContext())
        }
        // The header may be missing from the layout, in which case the safe call attaches no
        // listener.
        view.findViewById<ConstraintLayout>(R.id.header)?.setOnSafeClickListener { trackTalentClick(it) }
        binding.loadMoreButton.setOnClickListener {
            observeMessages(it)
        }
        // Tied to the view lifecycle, so delivery stops once the view is destroyed.
        viewModel.userDetailLive.observe(viewLifecycleOwner, selectionObserver)
    }

    // Leaves the screen once the user detail reports a talent.
    private val selectionObserver = object : Observer<UserDetail> {
        override fun onChanged(it: UserDetail) {
            if(it.hasTalent) {
                // Detaching before navigating means only the first user detail with a talent
                // triggers navigation; later emissions cannot pop or route a second time.
                viewModel.userDetailLive.removeObserver(this)
                if(goBackOnSuccess) this@TalentFragment.findNavController().popBackStack() else router.navigateToHome()
            }
        }
    }

    override fun onItemClicked(adapter: RecyclerView.Adapter<*>, viewId: Int, position: Int, item: ListItem?) {
        (item as? ChooseTalentRecyclableView)?.let {
            val selectedTalent = viewModel.selectedTalent
            // Tapping the row that is already selected does nothing, so a choice cannot be cleared
            // by tapping it again.
            if (selectedTalent.adapterPosition != position) {
                // A negative position means nothing is selected yet. Otherwise the old row is
                // unchecked and redrawn first. For example, with row 2 selected, tapping row 5
                // unchecks row 2, checks row 5 and stores position 5.
                if (selectedTalent.adapterPosition >= 0) {
                    (this.adapter.getItem(selectedTalent.adapterPosition) as ChooseTalentRecyclableView).isChecked = false
                    this.adapter.notifyItemChanged(selectedTalent.adapterPosition)
                }
                it.isChecked = !it.isChecked
                // Here adapter is the method's parameter, not the fragment's field.
                adapter.notifyItemChanged(position)
                viewModel.selectTalent(it.talentId, position)
            }
        }
    }

    /**
     * Does nothing when the header value or its routingItem is null. Otherwise it routes with a
     * Bundle carrying the header's analyticsTag.
     */
    private fun trackTalentClick(v: View) = viewModel.header.value?.run {
        routingItem?.run {
            handleRoutingItem.route(screenTag, router, this, Bundle().apply {
                putString("analyticsTag", headerItemId.analyticsTag)
            })
        }
    }

    private fun observeMessages(v: View) {
        // doSetTalent may return null, and then nothing is observed. Only Result.Fail produces a
        // popup; every other result is ignored.
        viewModel.doSetTalent()?.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Fail -> eventFlow.emitEvent(PopupEvent(MessagePopup.error(it.describe(requireContext()))))
                else -> {}
            }
        })
    }

    companion object {
        /**
         * Argument key read by goBackOnSuccess.
         */
        const val FRAGMENT_ARGUMENT_GO_BACK_ON_SUCCESS = "goBackOnSuccess"
    }
}
