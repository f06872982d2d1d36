package com.lanrirel.domain.baseui.dialogfragment;

/**
 * AlertDialogFragmentBase casts its component to this type before injecting.
 */
public interface AlertDialogFragmentInjector {
    void inject(AlertDialogFragment alertDialogFragment);
}
