/*
 * An Int ValueProvider adding nothing but an empty companion object.
 */
package com.lanrirel.domain.ads

import app.activity.ValueProvider

class DefaultIntProvider : ValueProvider<Int> {

    companion object
}
