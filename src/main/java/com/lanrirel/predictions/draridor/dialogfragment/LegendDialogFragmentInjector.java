/*
 * Hilt entry point on the fragment component; HiltBaseDialogFragment casts its component to this
 * type to inject a LegendDialogFragment.
 */
package com.lanrirel.predictions.draridor.dialogfragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LegendDialogFragmentInjector {
  void injectLegendDialogFragment(LegendDialogFragment legendDialogFragment);
}
