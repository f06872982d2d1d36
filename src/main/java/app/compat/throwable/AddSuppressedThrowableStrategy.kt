package app.compat.throwable

import platform.ThrowableStrategy

@Suppress("UtilityClassWithPublicConstructor", "NewApi")
open class AddSuppressedThrowableStrategy : ThrowableStrategy() {

    private object BuildVersion {
        /**
         * The level is read by reflection. Any failure, a non-Int value, or a value of zero or
         * less gives null.
         */
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildClass.getField("SDK_INT")
            val value: Any? = sdkIntField.get(null)
            if (value is Int) value else null
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

    /**
     * Check that the SDK version is >= [version]. If the SDK version could not be determined,
     * this method will err on the side of caution and return `true` as if the SDK version was
     * correct.
     */
    @Suppress("PrivateApi")
    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkInt = BuildVersion.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    override fun suppress(cause: Throwable, exception: Throwable) {
        // An unknown level also takes the addSuppressed path, because isSdkAtLeast treats null as
        // new enough.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }
}
