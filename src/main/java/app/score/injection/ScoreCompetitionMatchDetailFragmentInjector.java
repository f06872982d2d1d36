package app.score.injection;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.lanrirel.score.fragment.ScoreCompetitionMatchDetailFragment;

/**
 * HiltScoreCompetitionMatchDetailFragment casts generatedComponent() to this, so the component must implement it.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ScoreCompetitionMatchDetailFragmentInjector {
    /**
     * Injects the Fragment
     *
     * @param fragment fragment that is injected
     */
    void inject(ScoreCompetitionMatchDetailFragment fragment);

}
