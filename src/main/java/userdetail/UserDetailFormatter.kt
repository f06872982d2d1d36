package userdetail

/** Texts of the user's data as the screens show them. */
object UserDetailFormatter {
    /** The value without surrounding blanks; a missing value shows as an empty text. */
    fun format(value: String?): String = value?.trim().orEmpty()
}
