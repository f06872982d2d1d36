/*
 * Maps a Talent to a ChooseTalentRecyclableView row, copying id, image, name and description.
 * isChecked is true only when the talent's id equals selectedTalentId; for example, id 4 with
 * selected id 4 is checked, while id 4 with selected id 5 is not.
 */
package app.onboarding

import app.onboarding.view.ChooseTalentRecyclableView
import com.lanrirel.domain.data.local.model.Talent

fun Talent.toTalentItem(selectedTalentId: Long): ChooseTalentRecyclableView =
    buildTalentItem(this, selectedTalentId)

private fun buildTalentItem(talent: Talent, selectedTalentId: Long): ChooseTalentRecyclableView {
    return ChooseTalentRecyclableView(
        talentId = talent.id,
        imageUrl = talent.image,
        talentName = talent.name,
        talentDescription = talent.description,
        isChecked = talent.id == selectedTalentId
    )
}
