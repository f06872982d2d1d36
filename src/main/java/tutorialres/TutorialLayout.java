/*
 * Forwards the tutorial's two data-binding layout ids to the app's R so tutorial code can name
 * them here.
 */
package tutorialres;

import com.lanrirel.willy.R;

/** The tutorial's data-binding layouts. */
public final class TutorialLayout {
  public static final int fragment_tutorial_child = R.layout.fragment_tutorial_child;
  public static final int fragment_tutorial_parent = R.layout.fragment_tutorial_parent;

  private TutorialLayout() {
  }
}
