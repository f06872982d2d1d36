/*
 * Binds the mini-leagues list screen to its view model. A header title, the list of leagues and a
 * progress bar follow three LiveData values, while the create button is only found by id.
 * Construction gathers five view slots, keeps four, clears the tags and marks the binding dirty.
 * On each pass, bindViews registers each LiveData under its local field and writes the current
 * values.
 */
package com.lanrirel.sytara.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewHelpers;
import app.list2.ListItem;
import app.sytara.viewmodel.SytaRaViewModel;
import app.toolbar.HeaderUiModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrirel.sytara.R;
import com.lanrirel.willy.BR;

import java.util.List;

/** Binding of fragment_mini_leagues: header title, list of leagues, progress bar, create button. */
public class FragmentSytaRaBinding extends SytaRaBinding {

    /**
     * Only actionButton is found by id, into slot 4. Slots 1 to 3 are the tagged title, list and
     * progress bar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.actionButton, 4);
    }

    public final FloatingActionButton actionButton;
    public final RecyclerView recyclerView;
    private final TextView mHeaderTitle;
    private final View mProgressBar;
    protected SytaRaViewModel mViewModel;

    public FragmentSytaRaBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus four views.
        this(bindingComponent, root, bindViews(bindingComponent, root, 5, sViewsWithIds));
    }

    private FragmentSytaRaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 the header, 1 the list, 2 the loading flag.
        super(bindingComponent, root, 3);
        this.mHeaderTitle = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.mProgressBar = (View) bindings[3];
        this.actionButton = (FloatingActionButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        mHeaderTitle.setTag(null);
        recyclerView.setTag(null);
        mProgressBar.setTag(null);
        setRootTag(root);
        // The initial dirty flag forces a first pass, so the title is set to null and the list
        // receives null until a model arrives.
        invalidateAll();
    }

    public SytaRaViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(SytaRaViewModel viewModel) {
        this.mViewModel = viewModel;
        // The next pass registers the LiveData of the new model in place of those of the old one.
        variableChanged(BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SytaRaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindViews() {
        SytaRaViewModel viewModel = mViewModel;
        HeaderUiModel header = null;
        List<ListItem> list = null;
        Boolean loading = null;
        if (viewModel != null) {
            // The ids 0, 1 and 2 stay below the local field count of 3 passed to the superclass.
            header = observe(0, viewModel.getLiveData());
            list = observe(1, viewModel.getLiveDataList());
            loading = observe(2, viewModel.getProgressBar().getLoading());
        }
        // The header is null with no model or before its first value, and the title is then set to
        // null.
        mHeaderTitle.setText(header == null ? null : header.getTitle());
        ViewHelpers.setItemsAndScroll(recyclerView, list, null, null, null);
        ViewHelpers.setVisibleOrGone(mProgressBar, loading, null);
    }
}
