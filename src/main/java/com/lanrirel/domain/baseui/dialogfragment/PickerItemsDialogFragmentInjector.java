/*
 * Hilt entry point in the fragment component whose inject method fills the members of a
 * PickerItemsDialogFragment.
 */
package com.lanrirel.domain.baseui.dialogfragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface PickerItemsDialogFragmentInjector {
    void inject(PickerItemsDialogFragment pickerItemsDialogFragment);
}
