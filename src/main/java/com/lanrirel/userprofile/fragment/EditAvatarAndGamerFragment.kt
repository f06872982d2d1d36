/*
 * Screen where the user picks an avatar from a wrapping list and edits a gamer name, then saves
 * both through AvatarViewModel. onCreateView inflates the data-bound layout and attaches the view
 * model. onViewCreated fills the name field from the model, opens login when the user detail has
 * no named team, sets up the list, and validates the name on button tap before calling
 * editAvatarAndGamer. Avatar selection lives in two places, the items' isChecked flags and the
 * model's adapterPosition, and onItemClicked updates both together. A successful save emits a
 * success popup and navigates up, while a failure emits an error popup.
 */
package com.lanrirel.userprofile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hideKeyboard
import app.extensions.observeOnce
import app.extensions.setOnSafeClickListener
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.result.Result
import app.base.BaseScreenFragment
import app.userprofile.AvatarViewModel
import validation.FieldValidation as FormValidation
import validation.Validator
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.userprofile.R
import app.ui.binding5.ListAndFlagBinding as FragmentEditGameProfileBinding
import app.items.AvatarState as AvatarRecyclableView
import com.lanrirel.domain.baseui.event.PopupEvent
import dagger.hilt.android.AndroidEntryPoint
import event.EventFlow
import javax.inject.Inject
import ui.recyclerview.SingleItemViewHolderFactory
import inputfield.InputFeedback
import com.lanrirel.userprofile.R as CommonR

@AndroidEntryPoint(BaseScreenFragment::class)
class EditAvatarAndGamerFragment : Hilt_EditAvatarAndGamerFragment(), ItemClickListener {
    /**
     * Serves as both the log tag and the name passed to the list adapter.
     */
    private val screenTitle: String = "Avatar"
    override val logTag: String get() = screenTitle

    private val viewModel: AvatarViewModel by viewModels()

    @Inject
    lateinit var eventFlow: EventFlow

    /**
     * Assigned in onViewCreated before this fragment is set as its listener, so onItemClicked can
     * read it.
     */
    lateinit var adapter: ListRecyclerAdapter

    /**
     * Valid only after onCreateView has set viewBinding.
     */
    private val binding: FragmentEditGameProfileBinding
        get() = viewBinding as FragmentEditGameProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.viewBinding = DataBindingUtil.inflate<FragmentEditGameProfileBinding>(
            inflater,
            R.layout.fragment_edit_game_profile,
            container,
            false
        )
        // Setting the view lifecycle owner lets LiveData used in the layout's bindings update the
        // views.
        this.binding.lifecycleOwner = viewLifecycleOwner
        this.binding.viewModel = this.viewModel
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ListRecyclerAdapter(screenTitle, SingleItemViewHolderFactory())
        adapter.setListener(this)

        // Puts the model's gamer value into the name field; unlike the user-detail observer below,
        // this goes through observeOnce.
        viewModel.getModelLiveData().observeOnce(viewLifecycleOwner) { t ->
            binding.inputField.setText(t.gamer)
        }


        viewModel.getUserDetailLiveData().observe(viewLifecycleOwner) { userDetail ->
            if(!userDetail.hasNamedTeam) {
                // Only a user who is not logged in (no named team) is sent to the login.
                router.openLoginWithOptions(goBackOnClose = false, goBackOnLoginSuccessfull = true)
            }
        }

        binding.recyclerList.apply {
            adapter = this@EditAvatarAndGamerFragment.adapter
            setHasFixedSize(false)

            // Row direction with wrapping makes avatars flow left to right and start a new row
            // when one is full, aligned to the top-left.
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                alignItems = AlignItems.FLEX_START
                justifyContent = JustifyContent.FLEX_START
            }

            // With no item animator, the notifyItemChanged calls in onItemClicked redraw the check
            // state without a change animation.
            itemAnimator = null
        }

        binding.actionButton.apply {
            setOnSafeClickListener {
                val gamer_ = binding.layoutField

                // The result is a pair: first tells whether the input passed, and second holds the
                // field text, which is trimmed again before it is stored.
                val validation = FormValidation.validate(
                    gamer_,
                    object : Validator(getString(R.string.error_gamer_empty)) {
                        // Besides returning the result, each validator shows or clears the error
                        // styling on the input field.
                        override fun validate(value: String): Boolean = value.trim().isNotEmpty().also {
                            if (it) {
                                InputFeedback.clearError(binding.inputField, requireContext())
                            } else {
                                InputFeedback.showError(binding.inputField, requireContext())
                            }
                        }
                    },
                    object : Validator(getString(R.string.error_gamer_length)) {
                        // Both bounds use the trimmed text, which is the form that is stored.
                        override fun validate(value: String): Boolean = (value.trim().length in 6..20).also {
                            if (it) {
                                InputFeedback.clearError(binding.inputField, requireContext())
                            } else {
                                InputFeedback.showError(binding.inputField, requireContext())
                            }
                        }
                    },
                    object : Validator(getString(R.string.error_gamer_format)) {
                        // Trimmed input of 6 to 20 characters from the listed set passes; inner
                        // whitespace is allowed, so "pro gamer" (9 characters) matches.
                        override fun validate(value: String): Boolean = Regex("^[0-9a-zA-Z-_.@\\s]{6,20}$").matches(value.trim()).also {
                            if (it) {
                                InputFeedback.clearError(binding.inputField, requireContext())
                            } else {
                                InputFeedback.showError(binding.inputField, requireContext())
                            }
                        }
                    }
                )

                if (validation.first) {
                    // The trimmed name is stored on the view model before the save call reads it.
                    viewModel.changeGamer(validation.second.trim())
                    analytics.logEvent("event_change_avatar_tap")

                    binding.root.hideKeyboard()

                    // When editAvatarAndGamer returns null, nothing is observed and the tap does
                    // nothing more; each valid tap adds a new observer.
                    viewModel.editAvatarAndGamer()?.observe(viewLifecycleOwner) { t ->
                        when(t) {
                            is Result.Success<*> -> {
                                eventFlow.emitEvent(PopupEvent(MessagePopup.success(getString(CommonR.string.profile_updated))))
                                findNavController().navigateUp()
                            }
                            is Result.Fail -> eventFlow.emitEvent(PopupEvent(MessagePopup.error(t.describe(requireContext()))))
                            else -> {
                                //do nothing
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onItemClicked(adapter: RecyclerView.Adapter<*>, viewId: Int, position: Int, item: ListItem?) {
        val avatarClicked = (item as? AvatarRecyclableView)
        // Items that are not avatars are ignored, and a null model ends the handler.
        avatarClicked?.let {
            (viewModel.getModel() ?: return).run {
                //prevent click twice on the same avatar item
                if(this.adapterPosition == position) return@let

                // A negative adapterPosition means no avatar was selected before, so there is
                // nothing to uncheck.
                if(this.adapterPosition >= 0) {
                    // The previous selection is unchecked and redrawn, so at most one item shows
                    // as checked.
                    val oldAvatar = (this@EditAvatarAndGamerFragment.adapter.data2[this.adapterPosition] as AvatarRecyclableView)
                    oldAvatar.isChecked = false
                    this@EditAvatarAndGamerFragment.adapter.notifyItemChanged(this.adapterPosition)
                }

                // The same position already returned above, so this flips a different item, which
                // becomes checked when it was unchecked.
                avatarClicked.isChecked = !avatarClicked.isChecked
                adapter.notifyItemChanged(position)

                // Passes the avatar id and its list position to the view model.
                viewModel.selectAvatar(avatarClicked.avatarId, position)
            }
        }
    }
}
