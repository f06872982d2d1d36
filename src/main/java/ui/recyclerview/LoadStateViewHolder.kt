package ui.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.LoadState
import app.databinding.ItemPagingLoadstateBinding
import app.res.CommonViewTypes

class LoadStateViewHolder(private val binding: ItemPagingLoadstateBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindLoadState(loadState: LoadState) {
        // The progress bar shows only for the Loading state; every other state hides it and frees
        // its space.
        binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
    }

    companion object {

        fun create(parent: ViewGroup): LoadStateViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself.
            return LoadStateViewHolder(ItemPagingLoadstateBinding.bind(LayoutInflater.from(parent.context).inflate(CommonViewTypes.loadStateItem, parent, false)))
        }
    }
}
