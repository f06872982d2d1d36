package ids;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (layout), forwarded to the app's R. */
public final class LayoutIds {
    public static final int fragmentDrariDorChild = R.layout.fragment_prediction_wizard_child;
    public static final int resultsPredictionSummary = R.layout.fragment_results_prediction_summary;

    private LayoutIds() {
    }
}
