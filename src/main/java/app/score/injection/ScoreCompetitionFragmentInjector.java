package app.score.injection;

/**
 * HiltScoreCompetitionBaseFragment casts f() to this, so the component must implement it.
 */
public interface ScoreCompetitionFragmentInjector {
    /**
     * Injects the Fragment
     *
     * @param fragment fragment that is injected
     */
    void inject(ScoreCompetitionBracketFragment fragment);

}
