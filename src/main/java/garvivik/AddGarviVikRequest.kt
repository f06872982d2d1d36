package garvivik

/**
 * A new mini league as the user names it; AddGarviVikMapper turns it into the request body.
 */
data class AddGarviVikRequest(val name: String)
