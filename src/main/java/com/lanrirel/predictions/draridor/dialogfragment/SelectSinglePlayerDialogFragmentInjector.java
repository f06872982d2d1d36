/*
 * Hilt entry point on the fragment component; SelectSinglePlayerDialogBase casts its component to
 * this type to inject a SelectSinglePlayerDialogFragment.
 */
package com.lanrirel.predictions.draridor.dialogfragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectSinglePlayerDialogFragmentInjector {
  void injectSelectSinglePlayerDialogFragment(SelectSinglePlayerDialogFragment selectSinglePlayerDialogFragment);
}
