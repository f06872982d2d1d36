package app.score.injection;

import com.lanrirel.score.fragment.ScoreCompetitionMenuFragment;

/**
 * HiltScoreCompetitionMenuFragment casts f() to this, so the component must implement it.
 */
public interface ScoreCompetitionMenuFragmentInjector {
    /**
     * Injects the Fragment
     *
     * @param fragment fragment that is injected
     */
    void inject(ScoreCompetitionMenuFragment fragment);

}
