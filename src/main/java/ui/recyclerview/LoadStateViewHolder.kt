package ui.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingItemBinding
import app.res.CommonViewTypes
import p0.v_2

class LoadStateViewHolder(private val binding: LoadingItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindLoadState(loadState: v_2) {
        // The progress bar shows only for the v_2.b_2 state; every other state hides it and frees
        // its space.
        binding.progressBar.visibility = if (loadState is v_2.b_2) View.VISIBLE else View.GONE
    }

    companion object {

        fun create(parent: ViewGroup): LoadStateViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself.
            return LoadStateViewHolder(LoadingItemBinding.bind(LayoutInflater.from(parent.context).inflate(CommonViewTypes.loadStateItem, parent, false)))
        }
    }
}
