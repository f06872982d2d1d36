package app.score.injection;

import com.lanrirel.score.fragment.ScoreCompetitionMatchDetailFragment;

/**
 * HiltScoreCompetitionMatchDetailFragment casts f() to this, so the component must implement it.
 */
public interface ScoreCompetitionMatchDetailFragmentInjector {
    /**
     * Injects the Fragment
     *
     * @param fragment fragment that is injected
     */
    void inject(ScoreCompetitionMatchDetailFragment fragment);

}
