package com.lanrirel.predictions.draridor.dialogfragment;

/**
 * SelectMultiplePlayersDialogBase casts its f() result to this type to inject members.
 */
public interface SelectMultiplePlayersDialogFragmentInjector {
  void injectSelectMultiplePlayersDialogFragment(SelectMultiplePlayersDialogFragment selectMultiplePlayersDialogFragment);
}
