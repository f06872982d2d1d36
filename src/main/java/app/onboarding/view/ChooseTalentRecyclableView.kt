package app.onboarding.view

import android.content.Context
import app.list2.ListItem
import app.list2.ViewHolderFactory
import onboarding.OnboardingColors
import onboarding.OnboardingIds
import util.getColor

/**
 * checked is a var inside a data class, so toggling it changes equals and hashCode as well as what
 * the tint getters return.
 */
data class ChooseTalentRecyclableView(
    val id: Long,
    val image: String,
    val name: String,
    val description: String,
    var checked: Boolean
) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int {
        return OnboardingIds.CHOOSE_TALENT
    }

    /**
     * @return background tint for the current [checked] state
     */
    fun getBackgroundTint(context: Context): Int {
        return if (checked) getColor(OnboardingColors.SELECTED_BACKGROUND, context)
        else getColor(OnboardingColors.UNSELECTED_BACKGROUND, context)
    }

    /**
     * @return text tint color for the current [checked] state
     */
    fun getTextTint(context: Context): Int {
        // When checked, text and icon share SELECTED_COLOR; when unchecked, they use separate
        // colors.
        return if (checked) getColor(OnboardingColors.SELECTED_COLOR, context)
        else getColor(OnboardingColors.UNSELECTED_TEXT, context)
    }

    /**
     * @return icon color tint for the current [checked] state
     */
    fun getIconTint(context: Context): Int {
        return if (checked) getColor(OnboardingColors.SELECTED_COLOR, context)
        else getColor(OnboardingColors.UNSELECTED_ICON, context)
    }
}
