/*
 * Lists the error kinds the domain layer handles, each pairing a fixed string code with its own
 * description(context). Most entries look up a localized string from StringResources through the
 * given Context, and fall back to the raw code when no Context is passed. END_SEASON_MODE,
 * NETWORK_RESPONSE_CODE, MAINTENANCE_MODE and USER_NOT_FOUND return only their code, with or
 * without a Context. The codes are the keys that String.findByCode matches against.
 */
package com.lanrirel.domain.error

import android.content.Context
import app.res.StringResources
import app.result.ErrorType

/**
 * The message parameter defaults to null, and no entry here passes a value for it.
 */
enum class HandledErrorTypes(
    override val code : String,
    override val message : String? = null
) : ErrorType {

    DATA_NULL(
        "data_null"
    ){
        // The elvis fallback runs only when context is null, so callers with no Context get
        // "data_null" back.
        override fun description(context: Context?): String {
            return context?.getString(StringResources.errorDataNull)?:code
        }
    },
    END_SEASON_MODE(
        "end_season_mode"
    ){
        // This ignores context, so the caller gets "end_season_mode" even when a Context is
        // supplied.
        override fun description(context: Context?): String {
            return code
        }
    },
    NETWORK_INTERNET_NOT_AVAILABLE(
        "internet_not_available"
    ){
        override fun description(context: Context?): String {
            return context?.getString(StringResources.errorInternetNotAvailable)?:code
        }
    },
    NETWORK_RESPONSE_CODE(
        "http_response_code"
    ){
        override fun description(context: Context?): String {
            return code
        }
    },
    NETWORK_TIMEOUT(
        "network_timeout"
    ){
        override fun description(context: Context?): String {
            return context?.getString(StringResources.errorNetworkTimeout)?:code
        }
    },
    NETWORK_UNKNOWN(
        "network_unknown"
    ){
        override fun description(context: Context?): String {
            return context?.getString(StringResources.errorNetworkUnknown)?:code
        }
    },
    MAINTENANCE_MODE(
        "maintenance_mode"
    ){
        override fun description(context: Context?): String {
            return code
        }
    },
    MANDATORY_APP_UPDATE(
        "mandatory_app_update"
    ){
        override fun description(context: Context?): String {
            return context?.getString(StringResources.errorMandatoryAppUpdate)?:code
        }
    },
    MOBILE_SERVICES_UNAVAILABLE(
        "mobile_services_unavailable"
    ){
        override fun description(context: Context?): String {
            return context?.getString(StringResources.errorMobileServicesUnavailable)?:code
        }
    },
    TALENT_NOT_FOUND(
        "talent_not_found"
    ){
        override fun description(context: Context?): String {
            return context?.getString(StringResources.errorTalentNotFound)?:code
        }
    },
    TALENT_SOCCER_PLAYER_NOT_FOUND(
        "talent_soccer_player_not_found"
    ){
        override fun description(context: Context?): String {
            return context?.getString(StringResources.errorTalentSoccerPlayerNotFound)?:code
        }
    },
    /**
     * Unlike the other entries, this code is a numeric string, and lookups must match it exactly.
     */
    USER_NOT_FOUND(
        "1001"
    ){
        override fun description(context: Context?): String {
            return code
        }
    }

}
