/*
 * Lets the user edit their year of birth, favourite team and province, set two flags and save the
 * result. Each field opens a picker dialog with a request key, and the choice comes back through a
 * fragment result listener that writes it into the view model. The view model's model LiveData
 * fills the fields, and its user detail LiveData can send the user to login. Saving observes a
 * Result, which either shows a success popup and navigates up or shows an error popup and stays on
 * the screen.
 */
package com.lanrirel.userprofile.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseScreenFragment
import com.lanrirel.domain.baseui.dialogfragment.PickerItemsDialogFragment
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.data.local.model.Province
import com.lanrirel.domain.data.local.model.base.RoutingItem
import com.lanrirel.userprofile.model.EditFavouriteTeamYobAndProvinceModel
import userprofilebinding.FragmentEditFantacalcioFieldsBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.showDialogIfActive
import event.EventFlow
import app.extensions.setOnSafeClickListener
import javax.inject.Inject
import app.logging2.AppLog
import pickers.FavouriteTeamPickerDialogFragment
import pickers.ProvincePickerDialogFragment
import pickers.YobPickerDialogFragment
import com.lanrirel.domain.baseui.event.PopupEvent
import app.result.Result
import app.user.UserDetail
import userprofile.R
import app.userprofile.EditFantacalcioFieldsViewModel

@AndroidEntryPoint(BaseScreenFragment::class)
class EditFantacalcioFieldsFragment : Hilt_EditFantacalcioFieldsFragment() {

    /**
     * Serves as the log tag, as the tag in the routing error log, and as the source tag passed to
     * the routing handler.
     */
    private val fragmentTag = "EditFantacalcioFields"
    override val logTag: String get() = fragmentTag

    // viewModels
    private val viewModel: EditFantacalcioFieldsViewModel by viewModels()

    // Dependencies
    @Inject
    lateinit var eventFlow: EventFlow

    /**
     * Valid only after onCreateView has assigned viewBinding.
     */
    private val binding: FragmentEditFantacalcioFieldsBinding
        get() = viewBinding as FragmentEditFantacalcioFieldsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners are registered in onCreate so they exist before any picker can deliver a
        // result. Each key string must match the requestKey given to the Builder in the matching
        // click handler, or the choice is never received.
        setFragmentResultListener("YEAR_BORN_REQUEST_KEY") { requestKey, result ->
            onYearBornResult(requestKey, result)
        }
        setFragmentResultListener("FAVOURITE_TEAM_REQUEST_KEY") { requestKey, result ->
            onFavouriteTeamResult(requestKey, result)
        }
        setFragmentResultListener("PROVINCE_REQUEST_KEY") { requestKey, result ->
            onProvinceResult(requestKey, result)
        }
    }

    private fun onYearBornResult(requestKey: String, bundle: Bundle) {
        // Every picker returns its choice under "DEFAULT_BK". A missing item leaves the view model
        // unchanged.
        val item: PickerItemsDialogFragment.PickerItem<*>? = bundle.getParcelable("DEFAULT_BK")
        item?.let {
            // The year is read from the item's display name, so a name of "1990" becomes 1990.
            viewModel.updateYob(it.name.toInt())
        }
    }

    private fun onFavouriteTeamResult(requestKey: String, bundle: Bundle) {
        val item: PickerItemsDialogFragment.PickerItem<*>? = bundle.getParcelable("DEFAULT_BK")
        item?.let {
            // The team is stored by its display name, which is the same value later passed back to
            // the picker as the current selection.
            viewModel.updateFavouriteTeam(it.name)
        }
    }

    private fun onProvinceResult(requestKey: String, bundle: Bundle) {
        val item: PickerItemsDialogFragment.PickerItem<*>? = bundle.getParcelable("DEFAULT_BK")
        item?.let {
            (it.item as Province?)?.let { province ->
                viewModel.updateProvinceCode(province.code)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding getter depends on viewBinding being assigned here. Setting lifecycleOwner
        // lets LiveData expressions in the layout follow the view's lifecycle.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_fantacalcio_fields, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again when it is recreated.
        viewModel.userDetailLiveData.observe(viewLifecycleOwner, ::onProgressChanged)
        viewModel.modelLiveData.observe(viewLifecycleOwner, ::onProfileLoaded)
        binding.edittextBornYear.setOnSafeClickListener(onSafeClick = ::onBornYearClick)
        binding.edittextPreferiteTeam.setOnSafeClickListener(onSafeClick = ::onFavouriteTeamClick)
        binding.edittextProvince.setOnSafeClickListener(onSafeClick = ::onProvinceClick)
        binding.saveBtn.setOnSafeClickListener(onSafeClick = ::onSaveClick)
        binding.firstToggle.setOnCheckedChangeListener(::onFirstToggleChanged)
        binding.secondToggle.setOnCheckedChangeListener(::onSecondToggleChanged)
        // This call reads binding, so it must come after onCreateView.
        setupActivateAccountAction()
    }

    private fun onBornYearClick(view: View) {
        val positiveButtonText = getString(R.string.accept)
        val builder = PickerItemsDialogFragment.Builder(
            requestKey = "YEAR_BORN_REQUEST_KEY",
            cancelable = true,
            customNeutralButtonText = positiveButtonText
        )
        val factory = YobPickerDialogFragment.Factory
        // The current year is passed as the preselection. It is 0 when no model is loaded yet.
        showDialogIfActive(factory.newInstance(builder, viewModel.model?.yob ?: 0), factory.tag)
    }

    private fun onProfileLoaded(model: EditFavouriteTeamYobAndProvinceModel) {
        // A year of 0 or less leaves the field blank instead of showing "0", which matches the 0
        // default used when opening the picker.
        if (model.yob > 0) binding.edittextBornYear.setText(model.yob.toString())
        binding.edittextPreferiteTeam.setText(model.favouriteTeam)
        binding.edittextProvince.setText(model.provinceCode)
    }

    private fun onProgressChanged(userDetail: UserDetail) {
        // Only a user who is not logged in (no named team) is sent to the login.
        if (!userDetail.hasNamedTeam) router.openLoginWithOptions(false, true)
    }

    private fun onFavouriteTeamClick(view: View) {
        val positiveButtonText = getString(R.string.accept)
        val builder = PickerItemsDialogFragment.Builder(
            requestKey = "FAVOURITE_TEAM_REQUEST_KEY",
            cancelable = true,
            customNeutralButtonText = positiveButtonText
        )
        val factory = FavouriteTeamPickerDialogFragment.Factory
        // An empty string is passed when no model or team is available.
        showDialogIfActive(factory.newInstance(builder, viewModel.model?.favouriteTeam.orEmpty()), factory.tag)
    }

    private fun onProvinceClick(view: View) {
        val positiveButtonText = getString(R.string.accept)
        val builder = PickerItemsDialogFragment.Builder(
            requestKey = "PROVINCE_REQUEST_KEY",
            cancelable = true,
            customNeutralButtonText = positiveButtonText
        )
        val factory = ProvincePickerDialogFragment.Factory
        showDialogIfActive(factory.newInstance(builder, viewModel.model?.provinceCode.orEmpty()), factory.tag)
    }

    private fun onSaveClick(view: View) {
        // When the view model returns null, nothing is observed, so no popup or navigation follows
        // the click.
        viewModel.doEditFavouriteTeamYobAndProvince()?.observe(viewLifecycleOwner, ::onAboutYouEvent)
    }

    private fun onFirstToggleChanged(view: CompoundButton, isChecked: Boolean) {
        // Each toggle change is written to the view model immediately, not collected when saving.
        viewModel.updateAcceptFlag(isChecked)
    }

    private fun onSecondToggleChanged(view: CompoundButton, isChecked: Boolean) {
        viewModel.updateNotifyFlag(isChecked)
    }

    // Replaces each URL span with a clickable span that routes to the numeric id held in its URL
    private fun setupActivateAccountAction() {
        val activateAccountText = SpannableStringBuilder(getText(R.string.edi_fan_btn_activate_the_account))
        // These are the URL spans defined in the string resource. Each one is replaced in place
        // below.
        val spans = activateAccountText.getSpans(0, activateAccountText.length, URLSpan::class.java)
        for (span in spans) {
            val start = activateAccountText.getSpanStart(span)
            val end = activateAccountText.getSpanEnd(span)
            // Start, end and flags are copied so the new clickable span covers the same range and
            // behaves the same as the span it replaces.
            val flags = activateAccountText.getSpanFlags(span)
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    try {
                        // The URL text must be an integer id. For example, "12" routes to
                        // RoutingItem.fromId(12). Any other text is only logged, and no navigation
                        // happens.
                        val routingId = span.url.toInt()
                        handleRoutingItem.route(fragmentTag, router, RoutingItem.fromId(routingId), null)
                    } catch (numberFormatException: NumberFormatException) {
                        AppLog.error(fragmentTag, "Il routing id recuperato -> ${span.url} non \u00e8 un intero")
                    }
                }
            }
            activateAccountText.setSpan(clickable, start, end, flags)
            // Removing the URLSpan keeps its own click behaviour, which opens the URL as a link,
            // from acting alongside the custom routing.
            activateAccountText.removeSpan(span)
        }
        binding.infoText.text = activateAccountText
        // Without LinkMovementMethod, the TextView would not deliver clicks to the spans.
        binding.infoText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onAboutYouEvent(event: Result<*>) {
        // Only Success and Fail are handled. Any other Result subtype is ignored, and the screen
        // stays as it is.
        if (event is Result.Success<*>) {
            analytics.logEvent("event_change_about_you_tap")
            eventFlow.emitEvent(
                PopupEvent(
                    popup = MessagePopup.success(getString(R.string.data_is_correctly_updated))
                )
            )
            // The success popup is emitted through the shared EventFlow before this fragment
            // leaves the back stack.
            findNavController().navigateUp()
        } else if (event is Result.Fail) {
            eventFlow.emitEvent(
                PopupEvent(
                    popup = MessagePopup.error(event.describe(requireContext()))
                )
            )
        }
    }

    companion object
}
