package com.lanrirel.predictions.results.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanrirel.predictions.R

/** The actions of PredictionResultsFragment in the predictions nav graph. */
class PredictionResultsFragmentDirections private constructor() {
    companion object {
        /** To the group-ranking points detail. */
        fun actionToPointsDetail(): NavDirections = ActionOnlyNavDirections(R.id.actionToPointsDetail)
    }
}
