package app.score.injection;

import com.lanrirel.score.fragment.ScoreCompetitionRankingFragment;

/**
 * HiltScoreCompetitionRankingFragment casts f() to this, so the component must implement it.
 */
public interface ScoreCompetitionRankingFragmentInjector {
    /**
     * Injects the Fragment
     *
     * @param fragment fragment that is injected
     */
    void inject(ScoreCompetitionRankingFragment fragment);

}
