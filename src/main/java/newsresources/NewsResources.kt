/*
 * Groups the news screen's layout, id, drawable, string and dimension resources as constants;
 * const val compiles because the app's R fields are compile-time constants.
 */
package newsresources

import com.lanrirel.willy.R

/** Resources of the news screen, forwarded to the app's R. */
object NewsLayouts {
    const val FRAGMENT_NEWS = R.layout.fragment_news
}

object NewsIds {
    const val EMPTY_STATE_STUB = R.id.emptyStateStub
}

object NewsDrawables {
    const val EMPTY_STATE_ICON = R.drawable.ic_empty_state
}

object NewsStrings {
    const val EMPTY_NEWS_MESSAGE = R.string.news_empty
}

object NewsDimens {
    const val PROGRESS_OFFSET_START = R.dimen.news_progress_offset_start
    const val PROGRESS_OFFSET_END = R.dimen.news_progress_offset_end
}
