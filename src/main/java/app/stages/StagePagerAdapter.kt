/*
 * Supplies one pager page per stage model. Each page is a bracket fragment created for the model
 * at that position, and the page count follows the list size.
 */
package app.stages

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.score.injection.ScoreCompetitionBracketFragment
import com.lanrirel.score.model.StageModel

class StagePagerAdapter(fragment: Fragment, private val stagesList: List<StageModel>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return stagesList.size
    }

    override fun createFragment(position: Int): Fragment {
        return ScoreCompetitionBracketFragment.newInstance(stagesList[position])
    }
}
