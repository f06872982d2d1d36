/*
 * Builds a join request from an id and a name, read either from saved navigation state or from a
 * string map. It returns null when either value is missing.
 */
package garvivik

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import app.logging2.AppLog

data class JoinGarviVikModel(
    var garviVikId: Long,
    var garviVikName: String
) {

    companion object {
        /**
         * Returns null unless both the id under "garviVikId" and the name under "name" are
         * present.
         */
        fun fromSavedState(state: SavedStateHandle): JoinGarviVikModel? {
            return state.get<Long>("garviVikId")?.let { id ->
                val name = state.get<String>("name")
                return if (name == null) null else
                    JoinGarviVikModel(id, name)
            }
        }

        /**
         * An empty map gives null at once. The id must be a non-empty string of digits only;
         * otherwise the error is logged and null is returned.
         */
        fun fromMap(map: Map<String, String?>): JoinGarviVikModel? {
            if (map.isEmpty()) {
                return null
            }
            // toLong still throws on digit strings too large for a Long, such as twenty nines, and
            // the same catch turns that into a logged null.
            val id = try {
                val rawId: String? = map["id"]
                if (rawId.isNullOrEmpty() || !TextUtils.isDigitsOnly(rawId)) {
                    throw IllegalArgumentException("Input minileagueid is not valid: $rawId")
                }

                rawId.toLong()
            } catch (e: Exception) {
                AppLog.errorWithThrowable("JoinGarviVikModel", e)
                return null
            }

            // A missing name gives null without logging, unlike a bad id.
            val name = map["name"] ?: return null

            return JoinGarviVikModel(id, name)
        }
    }
}
