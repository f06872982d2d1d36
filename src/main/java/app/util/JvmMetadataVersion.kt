package app.util

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

class JvmMetadataVersion(versionArray: IntArray, val isStrict: Boolean) : BinaryVersion(*versionArray) {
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
        // major decides first; minor counts only when major ties, and later components are ignored.
        return major > other.major || major >= other.major && minor > other.minor
    }

    private fun isCompatibleWith(other: JvmMetadataVersion): Boolean {
        // Reports not compatible when major is 0, or when major is 1 and minor is 0.
        if (major == 1 && minor == 0) {
            return false
        }

        if (major == 0) return false
        return !isGreaterThan(other)
    }

    fun isAtLeast(metadataVersionFromLanguageVersion: JvmMetadataVersion): Boolean {
        if (major == 2 && minor == 0) {
            val version = VERSION_1_8_0
            if (version.major == 1 && version.minor == 8) return true
        }
        return isCompatibleWith(metadataVersionFromLanguageVersion.getUsable(isStrict))
    }

    fun next(): JvmMetadataVersion {
        // After minor 9 with major 1, major rolls over to give (2, 0, 0); otherwise minor grows by one and
        // the last component resets to 0.
        return if (major == 1 && minor == 9) JvmMetadataVersion(2, 0, 0) else JvmMetadataVersion(
            major, minor + 1, 0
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
