package appsettings

import javax.inject.Inject
import javax.inject.Singleton

/** The application's settings holder, one per process. */
@Singleton
class Settings @Inject constructor()
