package com.lanrirel.domain.data.network.dto.request

import D7.f_2
import D7.i_2
import D7.n_2
import D7.q_2

import E7.b_2

import V7.S_2

@Suppress("DEPRECATION")
class LoginRequestDtoJsonAdapter(moshi: q_2) : f_2<LoginRequestDto>() {

  /**
   * Names are matched by position: the first fills branch 0 and the second fills branch 1 in b.
   */
  private val options: i_2.a_2 = i_2.a_2.a("usernameOrEmail",
      "password")

  private val stringAdapter: f_2<String> = moshi.f<String>(String::class.java,
      S_2.d(), "usernameOrEmail")

  override fun toString(): String = "GeneratedJsonAdapter(" + "LoginRequestDto" + ")"

  override fun b(reader: i_2): LoginRequestDto {
    reader.d()

    var usernameOrEmail: String? = null
    var password: String? = null

    while (reader.n()) {
      when (reader.v0(options)) {
        // An explicit null fails here, and a key given twice keeps its last value.
        0 -> usernameOrEmail = stringAdapter.b(reader) ?: throw b_2.v(
            "usernameOrEmail", "usernameOrEmail", reader)
        1 -> password = stringAdapter.b(reader) ?: throw b_2.v(
            "password", "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z0()
          reader.A0()
        }
      }
    }
    reader.i()
    // Both fields are required, so a key missing from the object throws here instead of
    // defaulting.
    return LoginRequestDto(
        usernameOrEmail = usernameOrEmail ?: throw b_2.n("usernameOrEmail",
            "usernameOrEmail", reader),
        password = password ?: throw b_2.n("password", "password", reader)
    )
  }

  override fun i(writer: n_2, value: LoginRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.s("usernameOrEmail")
    stringAdapter.i(writer, value.usernameOrEmail)
    writer.s("password")
    stringAdapter.i(writer, value.password)
    writer.k()
  }
}
