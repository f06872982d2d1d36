/*
 * Static, Java-callable content-equality checks for nullable short, int, byte and long arrays,
 * each delegating to contentEquals.
 */
package arrays

internal class  ArrayEquality : ArrayEqualityBase() {
    companion object{
        @JvmStatic
        fun shortArrayEquals(a: ShortArray?, b: ShortArray?):Boolean{
            // Both null gives true; a null against any array, even an empty one, gives false.
            return a.contentEquals(b)

            }
        @JvmStatic
        fun intArrayEquals(a: IntArray?, b: IntArray?):Boolean{
            return a.contentEquals(b)
           }
        @JvmStatic
        fun byteArrayEquals(a: ByteArray?, b: ByteArray?):Boolean{
            return a.contentEquals(b)
        }
        @JvmStatic
        fun longArrayEquals(a: LongArray?, b: LongArray?):Boolean{
            return a.contentEquals(b)
        }
    }

}
