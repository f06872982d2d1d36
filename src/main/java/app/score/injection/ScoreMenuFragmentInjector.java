package app.score.injection;

import com.lanrirel.score.fragment.ScoreMenuFragment;

/**
 * HiltScoreMenuFragment casts f() to this, so the component must implement it.
 */
public interface ScoreMenuFragmentInjector {
    /**
     * Injects the Fragment
     *
     * @param fragment fragment that is injected
     */
    void inject(ScoreMenuFragment fragment);

}
