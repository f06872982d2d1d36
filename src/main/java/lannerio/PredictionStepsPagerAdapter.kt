/*
 * Pages a fixed list of prediction steps in ViewPager2. It builds one DrariDorChildFragment per
 * step from the model at that position, and the page count is always the list size.
 */
package lannerio

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrirel.predictions.draridor.model.PredictionStepModel
import draridor.DrariDorChildFragment

class PredictionStepsPagerAdapter(
    fragment: Fragment,
    private val listOfSteps: List<PredictionStepModel>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return listOfSteps.size
    }

    override fun createFragment(position: Int): Fragment {
        return DrariDorChildFragment.newInstance(listOfSteps[position])
    }
}
