/*
 * Exception whose message is the code string it was built with.
 */
package com.lanrirel.domain.exceptions

class FatalException(code : String) : Exception(code)
