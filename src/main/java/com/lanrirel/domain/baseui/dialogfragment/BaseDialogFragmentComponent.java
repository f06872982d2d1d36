/*
 * Hilt entry point in the fragment component whose inject method takes an EndSeasonDialogFragment
 * and fills its members.
 */
package com.lanrirel.domain.baseui.dialogfragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseDialogFragmentComponent {
    void inject(EndSeasonDialogFragment endSeasonDialogFragment);
}
