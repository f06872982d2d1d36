/*
 * Builds the navigation actions this screen uses: one opens the create dialog with an optional
 * AlertDialogFragment.Builder, and one opens a detail destination with an id, a name and a link.
 * Each private data class pairs a generated action id with a Bundle of arguments. The private
 * constructor leaves the companion factories as the only way to obtain them.
 */
package com.lanrirel.sytara.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.lanrirel.sytara.R
import java.io.Serializable

class SytaRaFragmentDirections private constructor() {
  private data class ActionSytaRaFragmentToCreateGarviVikDialogFragment(
    public val builder: AlertDialogFragment.Builder? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_sytaRaFragment_to_createGarviVikDialogFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch depends on the Builder class, not the value, so a null builder is still
        // stored under "builder". If Builder is neither Parcelable nor Serializable, the bundle
        // stays empty.
        if (Parcelable::class.java.isAssignableFrom(AlertDialogFragment.Builder::class.java)) {
          result.putParcelable("builder", this.builder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AlertDialogFragment.Builder::class.java)) {
          result.putSerializable("builder", this.builder as Serializable?)
        }
        return result
      }
  }

  private data class ActionSytaRaFragmentToGarviVikDetailFragment(
    public val garviVikId: Long,
    public val name: String,
    public val dynamicLink: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_sytaRaFragment_to_garviVikDetailFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // These keys must match the argument names the detail destination reads.
        result.putLong("garviVikId", this.garviVikId)
        result.putString("name", this.name)
        result.putString("dynamicLink", this.dynamicLink)
        return result
      }
  }

  companion object {
    public fun actionToCreateGarviVikDialog(builder: AlertDialogFragment.Builder? = null): NavDirections =
        ActionSytaRaFragmentToCreateGarviVikDialogFragment(builder)

    public fun actionToGarviVikDetail(
      garviVikId: Long,
      name: String,
      dynamicLink: String
    ): NavDirections = ActionSytaRaFragmentToGarviVikDetailFragment(garviVikId, name, dynamicLink)
  }
}
