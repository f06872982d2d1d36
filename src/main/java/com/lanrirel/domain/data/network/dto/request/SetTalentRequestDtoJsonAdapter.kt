package com.lanrirel.domain.data.network.dto.request

import D7.f_2
import D7.i_2
import D7.n_2
import D7.q_2

import E7.b_2

import V7.S_2

@Suppress("DEPRECATION")
class SetTalentRequestDtoJsonAdapter(moshi: q_2) : f_2<SetTalentRequestDto>() {

  /**
   * Index 1 is gamerId, which fills playerId in b.
   */
  private val options: i_2.a_2 = i_2.a_2.a("talentId", "gamerId")

  private val longAdapter: f_2<Long> = moshi.f<Long>(Long::class.javaPrimitiveType,
      S_2.d(), "talentId")

  override fun toString(): String = "GeneratedJsonAdapter(" + "SetTalentRequestDto" + ")"

  override fun b(reader: i_2): SetTalentRequestDto {
    reader.d()

    var talentId: Long? = null
    var playerId: Long? = null

    while (reader.n()) {
      when (reader.v0(options)) {
        0 -> talentId = longAdapter.b(reader) ?: throw b_2.v("talentId",
            "talentId", reader)
        // Errors name the property playerId and the JSON key gamerId.
        1 -> playerId = longAdapter.b(reader) ?: throw b_2.v("playerId", "gamerId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z0()
          reader.A0()
        }
      }
    }
    reader.i()
    // Both keys are required, and neither has a default value.
    return SetTalentRequestDto(
        talentId = talentId ?: throw b_2.n("talentId", "talentId", reader),
        playerId = playerId ?: throw b_2.n("playerId", "gamerId", reader)
    )
  }

  override fun i(writer: n_2, value: SetTalentRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.s("talentId")
    longAdapter.i(writer, value.talentId)
    // Written as gamerId so that b can read it back into playerId.
    writer.s("gamerId")
    longAdapter.i(writer, value.playerId)
    writer.k()
  }
}
