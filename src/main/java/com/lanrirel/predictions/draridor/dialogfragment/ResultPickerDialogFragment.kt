/*
 * Offers the digits 0 to 9 as choices for one score field of a guessed result, marking the digit
 * that the model already holds for that field. newInstance stores the model and target view id
 * inside the builder's bundle. loadItems reads them back on a background dispatcher and attaches
 * that same bundle to each item.
 */
package com.lanrirel.predictions.draridor.dialogfragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.lanrirel.domain.baseui.dialogfragment.PickerItemsDialogFragment
import com.lanrirel.predictions.R
import com.lanrirel.predictions.draridor.model.GuessResultUIModel
import app.coroutines.AppDispatchers
import kotlinx.coroutines.withContext

class ResultPickerDialogFragment : PickerItemsDialogFragment() {
    override val logTag: String
        get() = "ResultPicker"

    companion object {

        fun newInstance(builder: Builder, model: GuessResultUIModel, viewId: Int): ResultPickerDialogFragment {
            // Reuses any bundle the builder already carries, so its other entries stay, while the
            // "MODEL" and "viewId" keys are overwritten.
            val bundle = builder.bundle ?: Bundle()
            bundle.putParcelable("MODEL", model)
            bundle.putInt("viewId", viewId)
            builder.bundle = bundle
            return ResultPickerDialogFragment().apply {
                arguments = bundleOf(
                    "builder" to builder
                )
            }
        }

    }

    override suspend fun loadItems(): List<PickerItem<*>> {
        return withContext(AppDispatchers.background()) {
            val model = builder?.bundle?.getParcelable<GuessResultUIModel>("MODEL")
            val viewId = builder?.bundle?.getInt("viewId") ?: -1
            val items = mutableListOf<PickerItem<Bundle>>()

            // The range is inclusive, giving ten items; with homeResultFirstTime 3 only item "3"
            // is selected, and a score above 9 selects none.
            for (i in 0..9) {
                items += PickerItem(builder?.bundle, i.toString(), when(viewId) {
                    R.id.homeFirstTime -> model?.homeResultFirstTime == i
                    R.id.awayFirstTime -> model?.awayResultFirstTime == i
                    R.id.homeSecondTime -> model?.homeResultSecondTime == i
                    R.id.awaySecondTime -> model?.awayResultSecondTime == i
                    else -> false
                })
            }

            items
        }
    }
}
