/*
 * Defines the permissions-rationale boolean key, which defaults to true when unset.
 */
package app.prefs

import app.datastore.PreferenceKey
import app.datastore.booleanKey

fun permissionsRationaleKey(): PreferenceKey<Boolean> = booleanKey("show_permissions_rationale", defaultValue = true)
