/*
 * Holds the user id, user name and code sent as the JSON body of an account activation request.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountActivationRequestDto(
	@Json(name = "userId") val userId: Long,
	@Json(name = "userName") val userName: String,
	@Json(name = "code") val code: String)
