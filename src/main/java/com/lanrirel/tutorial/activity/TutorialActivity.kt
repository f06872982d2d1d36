/*
 * Hosts the tutorial navigation graph, passes the launch extras to its start page, and sends up
 * navigation through the nav controller first.
 */
package com.lanrirel.tutorial.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import tutorial.R
import tutorialbinding.ActivityTutorialBinding

class TutorialActivity : Hilt_TutorialActivity() {
    private var trackedScreen: String? = null
    override val screenName: String?
        get() = trackedScreen

    private val activityTag  = "TutorialActivity"
    override val logTag: String get() = activityTag

    private lateinit var binding: ActivityTutorialBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = ActivityTutorialBinding.inflate(layoutInflater)

        setContentView(binding.root);

        // This lookup needs the host view, so it has to come after setContentView.
        navController = Navigation.findNavController(this,
            R.id.fragment_coupon_stats_nav
        )
        // The extras the tutorial was started with are the arguments of the graph's start page.
        navController.setGraph(R.xml.nav_graph_tutorial, intent.extras)

        registerBackHandler { true }
    }

    override fun handleUpNavigation(): Boolean {
        // Falls back to the base handling when the controller cannot go up, such as at the graph's
        // start destination.
        return navController.navigateUp() || super.handleUpNavigation()
    }

}
