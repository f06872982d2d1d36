/*
 * Shows a frameless end-of-season dialog that cannot be cancelled, with its layout data-bound to
 * an EndSeasonViewModel. onCreate sets the style before the view exists, onCreateView inflates and
 * binds the layout, and onViewCreated wires the icon tap. A tap routes through the link in the
 * view model's current value.
 */
package com.lanrirel.domain.baseui.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.lanrirel.domain.R
import com.lanrirel.domain.databinding.FragmentEndSeasonBinding
import app.extensions.setOnSafeClickListener
import app.logging2.AppLog
import app.viewmodel.EndSeasonViewModel

class EndSeasonDialogFragment : BaseDialogFragmentBase() {
    companion object {
        fun createFragment(): EndSeasonDialogFragment {
            return EndSeasonDialogFragment()
        }
    }

    private val tag = "EndSeasonDialog"

    private val viewModel: EndSeasonViewModel by viewModels()

    /**
     * The cast only succeeds after onCreateView has assigned viewBinding, so reading this earlier
     * fails.
     */
    private val binding: FragmentEndSeasonBinding get() = viewBinding as FragmentEndSeasonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLog.info(logTag, "onCreateView")
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_end_season, container, false)
        // Tying the binding to the view lifecycle lets LiveData expressions in the layout update,
        // and stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer dismiss the dialog.
        isCancelable = false
        binding.icon.setOnSafeClickListener{ onImageClick(it) }
    }

    private fun onImageClick(view: View) {
        // A tap does nothing if the LiveData has no value yet or its link is null.
        viewModel.endSeasonLiveData.value?.also {
            it.link?.run {
                handleRoutingItem.route(
                    logTag,
                    router,
                    this,
                    null
                )
            }
        }
    }

    override val logTag get() = tag
}
