package com.lanrirel.domain.baseui.dialogfragment;

/**
 * Only EndSeasonDialogFragment is injected through this, because BaseDialogFragmentBase casts to
 * it.
 */
public interface BaseDialogFragmentComponent {
    void inject(EndSeasonDialogFragment endSeasonDialogFragment);
}
