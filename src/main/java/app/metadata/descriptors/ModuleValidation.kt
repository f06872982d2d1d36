package app.metadata.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.InvalidModuleException

/** The key a module holds its InvalidModuleNotifier under; CapabilityKey matches by instance. */
public val invalidModuleKey: CapabilityKey<InvalidModuleNotifier> = CapabilityKey("InvalidModuleNotifier")

/**
 * Reports through a registered notifier when one exists. Otherwise it throws
 * InvalidModuleException.
 */
public fun ModuleDescriptor.ensureValid() {
    val notifier = getCapability(invalidModuleKey)
    if (notifier != null) {
        notifier.notifyInvalid(this)
    }
    else {
        throw InvalidModuleException("Accessing invalid module descriptor $this")
    }
}
