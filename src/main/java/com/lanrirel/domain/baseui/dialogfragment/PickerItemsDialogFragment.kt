/*
 * Shows a Material alert dialog holding a NumberPicker and fills it from `loadItems` in a
 * coroutine while a progress bar is visible. The dialog's options come from a `Builder` found in
 * the navigation args or the raw arguments. Turning the picker updates `selectedItem`, and the
 * neutral button posts that item as a fragment result under the builder's request key. Subclasses
 * can replace both `loadItems` and the confirm listener.
 */
package com.lanrirel.domain.baseui.dialogfragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.NumberPicker
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.extensions.hide
import app.extensions.invisible
import app.extensions.show
import app.res.CommonViewTypes
import app.res.Ids
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

open class PickerItemsDialogFragment : PickerItemsDialogFragmentBase() {

    /**
     * Null until loading finishes with a non-empty list; after that it tracks the picker value.
     */
    private var selectedItem: PickerItem<*>? = null

    override val logTag: String = "Picker"

    open val viewModel: PickerItemsDialogFragmentArgs by navArgs()

    // Taken from the navigation arguments first, then from the raw "builder" argument
    protected val builder: Builder? by lazy(LazyThreadSafetyMode.NONE) {
        // `LazyThreadSafetyMode.NONE` skips locking, so it must only be read on one thread; here
        // it is read in dialog callbacks and in `lifecycleScope`, which runs on the main thread.
        viewModel.builder ?: arguments?.getParcelable<Builder>("builder")
    }

    private val ignoreFirstClickListener = DialogInterface.OnClickListener { _, _ -> }

    private val ignoreSecondClickListener = DialogInterface.OnClickListener { _, _ -> }

    /**
     * Posts a result only when both a builder and a selection exist, and dismisses in every case.
     */
    open val confirmClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, _ ->
            builder?.let { builder ->
                selectedItem?.let {
                    // The receiver reads the chosen `PickerItem` from the key "DEFAULT_BK".
                    bundleOf("DEFAULT_BK" to it).let { result ->
                        setFragmentResult(
                            builder.requestKey,
                            result
                        )
                    }
                }
            }
            dismiss()
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: PickerItemsDialogFragment.Builder =
            builder ?: error("Required value was null.")
        val dialog = MaterialAlertDialogBuilder(requireContext())
        dialog.setBackgroundInsetTop(8)
        dialog.setBackgroundInsetBottom(8)
        // With the default of false, back presses and outside touches do not close the dialog.
        isCancelable = builder.cancelable
        if (builder.title != null) {
            dialog.setTitle(builder.title)
        }
        val inflater: LayoutInflater = layoutInflater
        val messageView = inflater.inflate(CommonViewTypes.VIEW_TYPE_DEFAULT, null)
        dialog.setView(messageView)

        // The confirm action is attached only to the neutral button, and only when its text is
        // set.
        builder.customNeutralButtonText?.let {
            dialog.setNeutralButton(it, confirmClickListener)
        }

        val numberPicker = messageView.findViewById<NumberPicker>(Ids.NUMBER_PICKER)
        val loading = messageView.findViewById<ProgressBar>(Ids.LOADING)
        // Throws if the inflated layout lacks the picker or the progress bar.
        checkNotNull(numberPicker)
        checkNotNull(loading)
        // `invisible` keeps the picker's space in the layout while the progress bar shows.
        numberPicker.invisible()

        // The coroutine is cancelled when the fragment is destroyed; `ensureActive` stops it from
        // touching views if that happened during `loadItems`.
        this@PickerItemsDialogFragment.lifecycleScope.launch {
            loading.show()
            val pickerItems = loadItems()
            ensureActive()

            // For an empty list the progress bar stays visible, the picker stays hidden and
            // `selectedItem` stays null.
            if (pickerItems.isNotEmpty()) {

                val displayedValues = pickerItems.map { it.name }.toTypedArray()
                // Example: selected flags [false, true, false] give index 1; with no flag set, -1
                // becomes 0.
                val index = pickerItems
                    .indexOfFirst { it.selected }
                    .let { if (it == -1) 0 else it }
                // Because `minValue` is 0, `newVal` is the list index itself.
                val valueListener =
                    NumberPicker.OnValueChangeListener { _, _, newVal -> selectedItem = pickerItems[newVal] }

                selectedItem = pickerItems[index]
                numberPicker.apply {
                    minValue = 0
                    // Three items give the value range 0..2, one displayed label per value.
                    maxValue = displayedValues.size - 1
                    value = index
                    this.displayedValues = displayedValues
                    setOnValueChangedListener(valueListener)
                    show()
                }

                loading.hide()
            }
        }

        // Returned before loading ends; the picker is filled in later by the coroutine above.
        return dialog.create()
    }

    /**
     * Runs inside the dialog's coroutine, so an override may suspend; by default it returns the
     * builder's items or an empty list.
     */
    protected open suspend fun loadItems(): List<PickerItem<*>> = builder?.items ?: emptyList()

    data class PickerItem<out T : Parcelable>(
        val item: T?,
        val name: String,
        val selected: Boolean
    ) : Parcelable {

        // Reads fields in the same order `writeToParcel` writes them; a null name becomes an empty
        // string.
        constructor(parcel: Parcel) : this(
            parcel.readParcelable<T?>(PickerItem::class.java.classLoader),
            parcel.readString() ?: "",
            parcel.readInt() == 1
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(item, flags)
            parcel.writeString(name)
            // The Boolean is stored as 1 or 0 and read back by comparing with 1.
            parcel.writeInt(if (selected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            /**
             * Typed with `Parcelable` because the type argument is erased at runtime; all items
             * are read back through this one creator.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<PickerItem<Parcelable>> =
                object : Parcelable.Creator<PickerItem<Parcelable>> {

                    override fun createFromParcel(source: Parcel): PickerItem<Parcelable> {
                        return PickerItem(source)
                    }

                    override fun newArray(size: Int): Array<PickerItem<Parcelable>?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    @Parcelize
    open class Builder(
        /**
         * Request Key for communicating between the source requestor and the dialog's listener
         *
         * Defaults to "DEFAULT_RK"
         */
        val requestKey: String = "DEFAULT_RK",
        /**
         * Custom value defining the title for the AlertDialog
         *
         * Defaults to null.
         */
        val title: String? = null,
        /**
         * Items shown by the picker of the AlertDialog
         *
         * Defaults to null.
         */
        val items: List<PickerItem<*>>? = null,
        /**
         * Defaults to null.
         */
        val analyticsTag: String? = null,
        /**
         * Defines whether the dialog is cancelable or not.
         *
         * Defaults to false.
         */
        val cancelable: Boolean = false,
        /**
         * The text of the positive button
         *
         * Defaults to null.
         */
        val customPositiveButtonText: String? = null,
        /**
         * The text of the negative button
         *
         * Defaults to null.
         */
        var customNegativeButtonText: String? = null,
        /**
         * The text of the neutral button
         *
         * Defaults to null.
         */
        var customNeutralButtonText: String? = null,
        /**
         * Custom data attached to the dialog
         *
         * Defaults to null.
         */
        var bundle: Bundle? = null
    ) : Parcelable

    companion object
}
