/*
 * Declares an owner type that exposes a store value and extends two other interfaces.
 */
package app.store

import types.inline.h0_2
import types.inline.l0_2
import t9.c_2

interface StoreOwner : h0_2, c_2 {
    val store: l0_2
}
