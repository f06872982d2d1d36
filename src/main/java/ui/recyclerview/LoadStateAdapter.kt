/*
 * Paging header or footer adapter that shows a progress bar while a load runs.
 */
package ui.recyclerview

import android.view.ViewGroup
import androidx.paging.LoadState

class LoadStateAdapter : androidx.paging.LoadStateAdapter<LoadStateViewHolder>() {

    /**
     * onBindViewHolder forwards each new load state to the existing holder.
     */
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bindLoadState(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        // The holder does not depend on loadState at creation; bindLoadState sets its visibility.
        return LoadStateViewHolder.create(parent)
    }
}
