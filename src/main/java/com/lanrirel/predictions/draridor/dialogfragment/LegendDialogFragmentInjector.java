package com.lanrirel.predictions.draridor.dialogfragment;

/**
 * HiltBaseDialogFragment casts its f() result to this type to inject members.
 */
public interface LegendDialogFragmentInjector {
  void injectLegendDialogFragment(LegendDialogFragment legendDialogFragment);
}
