/*
 * Writes the given state object straight into LegendDialogFragment's package-visible legendStore
 * field.
 */
package com.lanrirel.predictions.draridor.dialogfragment;

public final class LegendDialogFragmentStateSetter {

  public static void setLegendState(LegendDialogFragment legendDialogFragment,
      s5.a_2 legendState) {
    legendDialogFragment.legendStore = legendState;
  }
}
