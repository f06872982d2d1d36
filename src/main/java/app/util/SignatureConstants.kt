package app.util

object SignatureConstants{
    private val firstSignature = V8.b_2.d_2.c()
    private val secondSignature = V8.b_2.d_2.c()
    private val thirdSignature = V8.b_2.d_2.b(secondSignature)
    /**
     * Always returns the one instance created when the object initialises.
     */
    val signature: V8.b_2.b_3
        get() = firstSignature
}
