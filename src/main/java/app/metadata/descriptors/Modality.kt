/*
 * Lists class modalities and maps declaration flags to one of them.
 */
package app.metadata.descriptors

enum class Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    companion object {

        /**
         * Sealed beats abstract beats open when several flags are set; no flag gives FINAL.
         */
        public fun fromFlags(isSealed: Boolean, isAbstract: Boolean, isOpen: Boolean): Modality {
            return when {
                isSealed -> SEALED
                isAbstract -> ABSTRACT
                isOpen -> OPEN
                else -> FINAL
            }
        }

    }

}
