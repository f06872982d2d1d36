package recycler

/** The paging footer/header under the name the notifications screen uses. */
typealias PagingStateAdapter = ui.recyclerview.LoadStateAdapter
