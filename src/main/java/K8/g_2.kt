package K8

/**
 * Adds the single boolean query d to what A8.c_2 requires.
 */
interface g_2 : A8.c_2 {
    fun d(): Boolean
}
