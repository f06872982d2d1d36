package app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

/*
 * fragment-ktx 1.3.6 (the served one) builds its viewModels()/activityViewModels() lazies without
 * creation extras, so a @HiltViewModel taking a SavedStateHandle cannot be made. These are the same
 * lazies with the owner's default creation extras (fragment 1.5), as fragment-ktx 1.5 has them.
 */

/** The fragment's own ViewModel of type VM. */
inline fun <reified VM : ViewModel> Fragment.viewModels(): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

/** The activity's ViewModel of type VM, shared by its fragments. */
inline fun <reified VM : ViewModel> Fragment.activityViewModels(): Lazy<VM> =
    ViewModelLazy(VM::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })
