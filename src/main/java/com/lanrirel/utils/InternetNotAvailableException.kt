/*
 * One shared exception instance signalling that no internet connection is available.
 */
package com.lanrirel.utils

object InternetNotAvailableException: Exception("Internet not available")
