package com.lanrirel.tutorial.activity

import android.os.Bundle
import androidx.navigation.NavController
import navigation.NavHostLookup
import tutorial.R
import tutorialbinding.ActivityTutorialBinding

class TutorialActivity : HiltTutorialActivity() {
    private var trackedScreen: String? = null
    override fun getScreenName(): String? {
        return trackedScreen
    }

    private val activityTag  = "TutorialActivity"
    override fun getLogTag(): String = activityTag

    private lateinit var binding: ActivityTutorialBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = ActivityTutorialBinding.inflate(layoutInflater)

        setContentView(binding.root);

        // The nav host exists only after setContentView has inflated the layout.
        navController = NavHostLookup.findNavController(this,
            R.id.fragment_coupon_stats_nav
        )

        registerBackHandler { true }
    }

    override fun handleUpNavigation(): Boolean {
        // Falls back to the default up behaviour when the graph is already at its start
        // destination.
        return navController.navigateUp() || super.handleUpNavigation()
    }

}
