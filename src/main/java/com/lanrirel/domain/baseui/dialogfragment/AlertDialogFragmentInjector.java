/*
 * Hilt entry point installed in the fragment component; its inject method fills the members of an
 * AlertDialogFragment.
 */
package com.lanrirel.domain.baseui.dialogfragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface AlertDialogFragmentInjector {
    void inject(AlertDialogFragment alertDialogFragment);
}
