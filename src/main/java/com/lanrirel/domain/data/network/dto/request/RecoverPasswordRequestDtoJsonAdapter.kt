package com.lanrirel.domain.data.network.dto.request

import D7.f_2
import D7.i_2
import D7.n_2
import D7.q_2

import E7.b_2

import V7.S_2

@Suppress("DEPRECATION")
class RecoverPasswordRequestDtoJsonAdapter(moshi: q_2) :
    f_2<RecoverPasswordRequestDto>() {

  /**
   * Only this one key is recognised, and any other name goes to the skip branch.
   */
  private val options: i_2.a_2 = i_2.a_2.a("usernameOrPassword")

  private val stringAdapter: f_2<String> = moshi.f<String>(String::class.java,
      S_2.d(), "usernameOrEmail")

  override fun toString(): String = "GeneratedJsonAdapter(" + "RecoverPasswordRequestDto" + ")"

  override fun b(reader: i_2): RecoverPasswordRequestDto {
    reader.d()

    var usernameOrEmail: String? = null

    while (reader.n()) {
      when (reader.v0(options)) {
        0 -> usernameOrEmail = stringAdapter.b(reader) ?: throw b_2.v(
            "usernameOrEmail", "usernameOrPassword", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z0()
          reader.A0()
        }
      }
    }
    reader.i()
    // The single field is required, so an object without usernameOrPassword throws here.
    return RecoverPasswordRequestDto(
        usernameOrEmail = usernameOrEmail ?: throw b_2.n("usernameOrEmail",
            "usernameOrPassword", reader)
    )
  }

  override fun i(writer: n_2, value: RecoverPasswordRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    // This must match the key in options so that written JSON reads back.
    writer.s("usernameOrPassword")
    stringAdapter.i(writer, value.usernameOrEmail)
    writer.k()
  }
}
