/*
 * Concatenates strings into bytes, one per char, keeping only each char code's low eight bits.
 */
package app.util

object StringBytes {

    fun concatToBytes(strings: Array<String>): ByteArray =
        ByteArray(strings.sumOf { it.length }).also { bytes ->
            var offset = 0
            for (str in strings)
                for (char in str)
                    bytes[offset++] = char.code.toByte()
        }

}
