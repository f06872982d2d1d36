/*
 * Binds a NewsViewModel to the news screen: the news list fills the RecyclerView and the loading
 * flag drives the swipe-refresh spinner. Dirty tracking lives in NewsBinding; this class supplies
 * bindViews, which reads both LiveData values through observe so a change in either brings a full
 * rebind.
 */
package com.lanrirel.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewHelpers;
import app.list2.ListItem;
import com.lanrirel.willy.BR;
import com.lanrirel.willy.R;
import newsviewmodel.NewsViewModel;

import java.util.List;

/** Binding of fragment_news: the refresh spinner (loading) around the list of news. */
public class FragmentNewsBinding extends NewsBinding {

    /**
     * Views without a binding tag are looked up by id; the numbers are their slots in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.scrollableContent, 2);
    }

    public final SwipeRefreshLayout progressBar;
    public final RecyclerView scrollableContent;
    protected NewsViewModel mViewModel;

    public FragmentNewsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 the list, 1 the loading flag.
        super(bindingComponent, root, 2);
        this.progressBar = (SwipeRefreshLayout) bindings[1];
        this.scrollableContent = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public NewsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * variableChanged marks the binding dirty, notifies the viewModel property and requests a
     * rebind.
     */
    public void setViewModel(NewsViewModel viewModel) {
        this.mViewModel = viewModel;
        variableChanged(BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((NewsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindViews() {
        NewsViewModel viewModel = mViewModel;
        List<ListItem> list = null;
        Boolean loading = null;
        if (viewModel != null) {
            list = observe(0, viewModel.getNewsList());
            // getProgressBar is used without a null check, so a non-null view model must supply a
            // progress bar handler.
            loading = observe(1, viewModel.getProgressBar().getLoading());
        }
        ViewHelpers.setItemsAndScroll(scrollableContent, list, null, null, null);
        // A null loading value counts as not refreshing.
        progressBar.setRefreshing(loading != null && loading);
    }
}
