/*
 * Exception with a fixed "empty list" message, for a paging empty result.
 */
package com.lanrirel.domain.exceptions

class PagingEmptyListException : Exception("empty list")
