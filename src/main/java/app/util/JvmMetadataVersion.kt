package app.util

class JvmMetadataVersion(versionArray: IntArray, val isStrict: Boolean) : V8.a_2(*versionArray) {
    /**
     * Numbers passed this way are never strict.
     */
    constructor(vararg numbers: Int) : this(numbers, isStrict = false) {}

    fun getUsable(z: Boolean): JvmMetadataVersion {
        // Returns the candidate only when it is greater than this; on a tie or below, this is
        // kept.
        val candidate = if (z) VERSION_1_8_0 else INVALID_VERSION

        return if (!candidate.isGreaterThan(this)) this else candidate
    }

    private fun isGreaterThan(other: JvmMetadataVersion): Boolean {
        // a() decides first; b() counts only when a() ties, and later components are ignored.
        return a() > other.a() || a() >= other.a() && b() > other.b()
    }

    private fun isCompatibleWith(other: JvmMetadataVersion): Boolean {
        // Reports not compatible when a() is 0, or when a() is 1 and b() is 0.
        if (a() == 1 && b() == 0) {
            return false
        }

        if (a() == 0) return false
        return !isGreaterThan(other)
    }

    fun isAtLeast(metadataVersionFromLanguageVersion: JvmMetadataVersion): Boolean {
        if (a() == 2 && b() == 0) {
            val version = VERSION_1_8_0
            if (version.a() == 1 && version.b() == 8) return true
        }
        return isCompatibleWith(metadataVersionFromLanguageVersion.getUsable(isStrict))
    }

    fun next(): JvmMetadataVersion {
        // After b() 9 with a() 1, a() rolls over to give (2, 0, 0); otherwise b() grows by one and
        // the last component resets to 0.
        return if (a() == 1 && b() == 9) JvmMetadataVersion(2, 0, 0) else JvmMetadataVersion(
            a(), b() + 1, 0
        )
    }

    companion object {
        @JvmField
        val VERSION_1_8_0 = JvmMetadataVersion(1, 8, 0)
        @JvmField
        val INVALID_VERSION = VERSION_1_8_0.next()
        @JvmField
        val LATEST = JvmMetadataVersion()
    }
}
