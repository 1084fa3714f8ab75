package database.config

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Database configuration that also serves as its own builder.
 */
class DatabaseConfig(
        /**
         * The context to use while connecting to the database.
         */
        val context: Context,
) {

    /**
     * The name of the database file.
     */
    var databaseName: String? = null

    /**
     * The callback class that was generated for this database.
     */
    var callback: SupportSQLiteOpenHelper.Callback? = null

    /**
     * Whether the database should be placed in the no-backup directory.
     */
    var useNoBackupDirectory: Boolean = false

    /**
     * This constructor sets every field in one step. build() calls it to return a new instance and
     * leaves this builder unchanged.
     */
    constructor(
            context: Context,
            databaseName: String?,
            callback: SupportSQLiteOpenHelper.Callback,
            useNoBackupDirectory: Boolean,
    ) : this(context) {
        this.databaseName = databaseName
        this.callback = callback
        this.useNoBackupDirectory = useNoBackupDirectory
    }

    /**
     * Creates a configuration with the given properties.
     *
     * @return The newly created configuration.
     */
    fun build(): DatabaseConfig {
        // The copy to a local lets the null check smart-cast callback to non-null for the
        // constructor call.
        val callback = this.callback
        require((callback != null)) { "Must set a callback to create the configuration." }
        // The name rule applies only when useNoBackupDirectory is set, and an empty name fails the
        // same way a null name does.
        require((!useNoBackupDirectory || !databaseName.isNullOrEmpty())) { "Must set a non-null database name to a configuration that uses the no backup directory." }
        return DatabaseConfig(context, databaseName, callback, useNoBackupDirectory)
    }
}
