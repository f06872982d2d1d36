/*
 * Turns a swipe-to-refresh callback into a call that carries an index fixed at construction, so
 * one callback can serve several refresh sources.
 */
package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {

    final int index;
    final IndexCallback callback;

    public RefreshForwarder(IndexCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    public interface IndexCallback {
        void accept(int index);
    }


    @Override
    public void onRefresh() {
        // A null callback fails here, not in the constructor.
        callback.accept(index);
    }


}
