package com.lanrirel.domain.baseui.dialogfragment;

/**
 * PickerItemsDialogFragmentBase casts its component to this type before injecting.
 */
public interface PickerItemsDialogFragmentInjector {
    void inject(PickerItemsDialogFragment pickerItemsDialogFragment);
}
