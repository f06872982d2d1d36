package ui.recyclerview

import android.view.ViewGroup
import p0.v_2
import p0.w_2

class LoadStateAdapter : w_2<LoadStateViewHolder>() {

    /**
     * Q forwards each new load state to the existing holder.
     */
    override fun Q(holder: LoadStateViewHolder, loadState: v_2) {
        holder.bindLoadState(loadState)
    }

    override fun R(parent: ViewGroup, loadState: v_2): LoadStateViewHolder {
        return LoadStateViewHolder.create(parent)
    }
}
