package speciallayouts;

import com.lanrirel.willy.R;

/** The credits screen's layout and view ids. */
public final class ActivityCreditsIds {
  public static final int ACTIVITY_CREDITS = R.layout.activity_credits;
  public static final int DRAGGABLE_VIEW = R.id.draggableView;
  public static final int HINT_VIEW = R.id.hintView;

  private ActivityCreditsIds() {
  }
}
