/*
 * Declares the single method that receives an ItemsDialogFragment so its members can be filled.
 */
package com.lanrirel.domain.baseui.dialogfragment;

public interface ItemsDialogFragmentInjector {
    void inject(ItemsDialogFragment itemsDialogFragment);
}
