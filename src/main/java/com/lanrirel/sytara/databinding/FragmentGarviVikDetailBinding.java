/*
 * Binds the mini-league detail screen to its view model. The participant list and the progress bar
 * follow two LiveData values. The toolbar and both buttons are only exposed as fields. The public
 * constructor collects the layout's views into a six-slot array, and the private one keeps them,
 * clears their tags and marks everything dirty. setViewModel then schedules a pass, and each pass
 * of bindViews re-reads both values and rewrites both views.
 */
package com.lanrirel.sytara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewHelpers;
import app.list2.ListItem;
import app.sytara.viewmodel.GarviVikDetailViewModel;
import com.google.android.material.button.MaterialButton;
import com.lanrirel.sytara.R;
import com.lanrirel.willy.BR;

import java.util.List;

/** Binding of fragment_mini_league_detail: toolbar, participants, progress bar, share and leave. */
public class FragmentGarviVikDetailBinding extends SytaRaBinding {

    /**
     * These views are found by id rather than by binding tag, each into its array slot: toolbar 3,
     * secondaryButton 4 and actionButton 5. Slots 0 to 2 hold the root, the list and the progress
     * bar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.secondaryButton, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
    }

    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final MaterialButton secondaryButton;
    public final MaterialButton actionButton;
    private final View mProgressBar;
    protected GarviVikDetailViewModel mViewModel;

    public FragmentGarviVikDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 is one more than the highest slot, 5.
        this(bindingComponent, root, bindViews(bindingComponent, root, 6, sViewsWithIds));
    }

    private FragmentGarviVikDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 the participants, 1 the loading flag.
        super(bindingComponent, root, 2);
        this.recyclerView = (RecyclerView) bindings[1];
        this.mProgressBar = (View) bindings[2];
        this.toolbar = (Toolbar) bindings[3];
        this.secondaryButton = (MaterialButton) bindings[4];
        this.actionButton = (MaterialButton) bindings[5];
        ((View) bindings[0]).setTag(null);
        // These tags only served mapBindings to find the views, so they are cleared once the views
        // are stored.
        recyclerView.setTag(null);
        mProgressBar.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so the first pass runs even before a view model is set.
        invalidateAll();
    }

    public GarviVikDetailViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(GarviVikDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        // Marks the binding dirty, notifies observers of BR.viewModel and schedules a pass. The
        // new model's LiveData are registered only when that pass runs.
        variableChanged(BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, meaning this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((GarviVikDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindViews() {
        GarviVikDetailViewModel viewModel = mViewModel;
        List<ListItem> players = null;
        Boolean loading = null;
        if (viewModel != null) {
            // Local field 0 is the participants flow. Registering under the same id on each pass
            // replaces the previous model's LiveData, and a change in either value marks the whole
            // binding dirty.
            players = observe(0, viewModel.getPlayersFlow());
            loading = observe(1, viewModel.getProgressBar().getLoading());
        }
        // With no view model, both the list and the loading flag are passed as null.
        ViewHelpers.setItemsAndScroll(recyclerView, players, null, null, null);
        ViewHelpers.setVisibleOrGone(mProgressBar, loading, null);
    }
}
