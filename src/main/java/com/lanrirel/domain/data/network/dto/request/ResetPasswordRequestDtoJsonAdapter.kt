package com.lanrirel.domain.data.network.dto.request

import D7.f_2
import D7.i_2
import D7.n_2
import D7.q_2

import E7.b_2

import V7.S_2

@Suppress("DEPRECATION")
class ResetPasswordRequestDtoJsonAdapter(moshi: q_2) : f_2<ResetPasswordRequestDto>() {

  private val options: i_2.a_2 = i_2.a_2.a("userName", "code", "password")

  /**
   * One adapter is shared by userName, code and password.
   */
  private val stringAdapter: f_2<String> = moshi.f<String>(String::class.java,
      S_2.d(), "userName")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ResetPasswordRequestDto" + ")"

  override fun b(reader: i_2): ResetPasswordRequestDto {
    reader.d()

    var userName: String? = null
    var code: String? = null
    var password: String? = null

    while (reader.n()) {
      when (reader.v0(options)) {
        // Each field fails on an explicit null, and a key given twice keeps its last value.
        0 -> userName = stringAdapter.b(reader) ?: throw b_2.v("userName",
            "userName", reader)
        1 -> code = stringAdapter.b(reader) ?: throw b_2.v("code", "code", reader)
        2 -> password = stringAdapter.b(reader) ?: throw b_2.v("password", "password",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z0()
          reader.A0()
        }
      }
    }
    reader.i()
    // Every key is required, and the first absent one in the order userName, code, password
    // throws.
    return ResetPasswordRequestDto(
        userName = userName ?: throw b_2.n("userName", "userName", reader),
        code = code ?: throw b_2.n("code", "code", reader),
        password = password ?: throw b_2.n("password", "password", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  override fun i(writer: n_2, value: ResetPasswordRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.s("userName")
    stringAdapter.i(writer, value.userName)
    writer.s("code")
    stringAdapter.i(writer, value.code)
    writer.s("password")
    stringAdapter.i(writer, value.password)
    writer.k()
  }
}
