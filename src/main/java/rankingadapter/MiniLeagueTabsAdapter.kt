package rankingadapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ranking.view.GarviVikRankingFragment
import com.lanrirel.ranking.model.GarviVikModel

/** One ranking page per league of the list, in its order (the general league first). */
class MiniLeagueTabsAdapter(
    fragment: Fragment,
    private val leagues: List<GarviVikModel>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = leagues.size

    override fun createFragment(position: Int): Fragment =
        GarviVikRankingFragment.newInstance(leagues[position])
}
