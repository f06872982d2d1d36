package com.lanrirel.predictions.results.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lanrirel.domain.model.PredictionCategory

/** The arguments of PredictionResultsFragment that the screen itself reads (the view model reads the others). */
data class PredictionResultsFragmentArgs(val category: PredictionCategory) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PredictionResultsFragmentArgs =
            PredictionResultsFragmentArgs(bundle.getSerializable("predictionCategory") as PredictionCategory? ?: PredictionCategory.INITIAL)
    }
}
