package com.lanrirel.predictions.draridor.dialogfragment;

/**
 * SelectSinglePlayerDialogBase casts its f() result to this type to inject members.
 */
public interface SelectSinglePlayerDialogFragmentInjector {
  void injectSelectSinglePlayerDialogFragment(SelectSinglePlayerDialogFragment selectSinglePlayerDialogFragment);
}
