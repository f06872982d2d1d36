/*
 * Builds a year-of-birth picker from the calendar year at load time, with no repository or
 * injection. newInstance stores the preselected year under "year", and loadItems marks the
 * matching year selected.
 */
package pickers

import android.os.Bundle
import androidx.core.os.bundleOf
import app.coroutines.AppDispatchers
import com.lanrirel.domain.baseui.dialogfragment.PickerItemsDialogFragment
import java.util.Calendar
import kotlinx.coroutines.withContext

class YobPickerDialogFragment : PickerItemsDialogFragment() {

    override val logTag: String = TAG

    override suspend fun loadItems(): List<PickerItem<*>> = withContext(AppDispatchers.default()) {
        // 1922 stands for "no year preselected"
        val selectedYear = builder?.bundle?.getInt("year") ?: 1922
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        (currentYear - 13 downTo currentYear - 101).map { year ->
            PickerItem(null, year.toString(), (selectedYear != 1922 && year == selectedYear))
        }
    }

    companion object Factory {

        private const val TAG = "YobPicker"
        val tag: String get() = TAG

        fun newInstance(
            builder: Builder,
            possibleSelectedYear: Int
        ): YobPickerDialogFragment {
            val innerExtras = builder.bundle ?: Bundle()
            innerExtras.putInt("year", possibleSelectedYear)
            builder.bundle = innerExtras
            return YobPickerDialogFragment().also {
                it.arguments = bundleOf("builder" to builder)
            }
        }
    }
}
