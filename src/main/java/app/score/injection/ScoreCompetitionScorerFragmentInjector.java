package app.score.injection;

import com.lanrirel.score.fragment.ScoreCompetitionScorerFragment;

/**
 * HiltScoreCompetitionScorerFragment casts f() to this, so the component must implement it.
 */
public interface ScoreCompetitionScorerFragmentInjector {
    /**
     * Injects the Fragment
     *
     * @param fragment fragment that is injected
     */
    void inject(ScoreCompetitionScorerFragment fragment);

}
