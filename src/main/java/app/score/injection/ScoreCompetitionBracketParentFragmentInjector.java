package app.score.injection;

import com.lanrirel.score.fragment.ScoreCompetitionBracketParentFragment;

/**
 * HiltScoreCompetitionBracketParentFragment casts f() to this, so the component must implement it.
 */
public interface ScoreCompetitionBracketParentFragmentInjector {
    /**
     * Injects the Fragment
     *
     * @param fragment fragment that is injected
     */
    void inject(ScoreCompetitionBracketParentFragment fragment);

}
