package ui.recyclerview

/** The paging footer/header under the name the ranking screen uses. */
typealias PagingLoadStateAdapter = LoadStateAdapter
