/*
 * Shows a single tutorial page: newInstance stores the page model in the fragment arguments, and
 * onCreateView inflates the data-binding layout into the inherited baseBinding, then binds the
 * view model with the view's lifecycle as owner.
 */
package com.lanrirel.tutorial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.lanrirel.tutorial.R
import tutorialbinding.FragmentTutorialChildBinding
import com.lanrirel.tutorial.model.TutorialPageUIModel
import app.base.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import app.tutorial.viewmodel.TutorialChildViewModel

@AndroidEntryPoint(BaseScreenFragment::class)
class TutorialChildFragment : Hilt_TutorialChildFragment() {
    private val tag = "TutorialChild"
    override val logTag: String get() = tag

    private val viewModel: TutorialChildViewModel by viewModels()
    /**
     * Casts baseBinding on every access, so it can only be used after onCreateView has assigned
     * it.
     */
    private val binding: FragmentTutorialChildBinding get() = baseBinding as FragmentTutorialChildBinding

    companion object {
        fun newInstance(tutorialPage: TutorialPageUIModel): TutorialChildFragment {
            return TutorialChildFragment().apply {
                // Arguments survive fragment recreation, and whatever reads the page must use this
                // same key.
                arguments = Bundle().apply { putParcelable("TUTORIAL_PAGE", tutorialPage) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        baseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_child, container, false)
        // Makes LiveData in the layout follow the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        return binding.root
    }
}
