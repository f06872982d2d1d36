/*
 * Exposes a type reference for AlwaysPinnedItem as an anonymous subclass.
 */
package app.sort

import app.metadata.Descriptors

val sortKeyType: Descriptors.TypeReference<AlwaysPinnedItem> =
    object : Descriptors.TypeReference<AlwaysPinnedItem>() {}
