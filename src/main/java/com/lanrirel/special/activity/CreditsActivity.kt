/*
 * A long press on the draggable view turns on touch tracking, and from then on the view follows
 * the finger while a hint becomes visible on the first touch event.
 */
package com.lanrirel.special.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import specialbindings.ActivityCreditsBinding

class CreditsActivity : InjectableCreditsActivity(), View.OnTouchListener {
    private var trackedScreen: String? = null
    override val screenName: String?
        get() = trackedScreen

    private val activityTag  = "TutorialActivity"
    override val logTag: String get() = activityTag

    private lateinit var binding: ActivityCreditsBinding
    /**
     * Makes sure the hint is set visible only once per activity instance, not on every move event.
     */
    private var hintShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A long press makes the view follow the finger
        binding.draggableView.setOnLongClickListener { v -> v.setOnTouchListener(this); true}
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {

        if (!hintShown) {
            hintShown = true
            binding.hintView.visibility = View.VISIBLE
        }

        when (event.action) {

            MotionEvent.ACTION_MOVE -> {
                // Centers the view under the finger; for example, a finger at rawX 300 on a
                // 100-pixel-wide view gives x = 250.
                view.y = event.rawY - view.height/2
                view.x = event.rawX - view.width/2
            }
        }
        // Returning true consumes every event, including the down event, so the rest of the
        // gesture keeps reaching this listener.
        return true
    }
}
