package app.extensions

/**
 * Extension utilisée principalement dans les when afin d'avertir le développeur s'il
 * a oublié de lister tous les cas
 */
val <T> T.exhaustive: T
    get() = this
