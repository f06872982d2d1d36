/*
 * Pairs each ads vendor with a numeric code and an additional-consent flag.
 */
package com.lanrirel.domain.ads

enum class AdsVendorEnum(
    val code: Int,
    val additionalConsentMode: Boolean = false
) {
    GOOGLE(755),

    UNITY(3234, true);

    companion object
}
