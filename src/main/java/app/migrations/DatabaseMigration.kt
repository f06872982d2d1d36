/*
 * Base for a migration between startVersion and endVersion; subclasses do the work in migrate.
 */
package app.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

abstract class DatabaseMigration(val startVersion: Int, val endVersion: Int) {
  abstract fun migrate(db: SupportSQLiteDatabase)
}
