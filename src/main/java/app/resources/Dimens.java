package app.resources;

import com.lanrirel.willy.R;

/** The score screens' message icons (drawables, despite the holder's name; forwards to R). */
public final class Dimens {
    public static final int listErrorIcon = R.drawable.ic_score_list_error;

    public static final class image {
        public static final int sad = R.drawable.ic_score_sad;

        private image() {
        }
    }

    private Dimens() {
    }
}
