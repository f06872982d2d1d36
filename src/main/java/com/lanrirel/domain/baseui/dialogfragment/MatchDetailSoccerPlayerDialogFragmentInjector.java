package com.lanrirel.domain.baseui.dialogfragment;

/**
 * Components returned by f() must implement this, because injectIfNeeded casts to it.
 */
public interface MatchDetailSoccerPlayerDialogFragmentInjector {
    void inject(MatchDetailSoccerPlayerDialogFragment matchDetailSoccerPlayerDialogFragment);
}
