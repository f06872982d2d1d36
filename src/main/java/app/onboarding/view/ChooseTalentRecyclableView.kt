package app.onboarding.view

import android.content.Context
import app.list2.ListItem
import app.list2.ViewHolderFactory
import onboarding.OnboardingColors
import onboarding.OnboardingIds
import utils.ColorUtils.getColor

/**
 * isChecked is a var inside a data class, so toggling it changes equals and hashCode as well as what
 * the tint getters return.
 */
data class ChooseTalentRecyclableView(
    val talentId: Long,
    val imageUrl: String,
    val talentName: String,
    val talentDescription: String,
    var isChecked: Boolean
) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int {
        return OnboardingIds.CHOOSE_TALENT
    }

    /**
     * @return background tint for the current [isChecked] state
     */
    fun getBackgroundTint(context: Context): Int {
        return if (isChecked) getColor(OnboardingColors.SELECTED_BACKGROUND, context)
        else getColor(OnboardingColors.UNSELECTED_BACKGROUND, context)
    }

    /**
     * @return text tint color for the current [isChecked] state
     */
    fun getTextTint(context: Context): Int {
        // When checked, text and icon share SELECTED_COLOR; when unchecked, they use separate
        // colors.
        return if (isChecked) getColor(OnboardingColors.SELECTED_COLOR, context)
        else getColor(OnboardingColors.UNSELECTED_TEXT, context)
    }

    /**
     * @return icon color tint for the current [isChecked] state
     */
    fun getIconTint(context: Context): Int {
        return if (isChecked) getColor(OnboardingColors.SELECTED_COLOR, context)
        else getColor(OnboardingColors.UNSELECTED_ICON, context)
    }
}
