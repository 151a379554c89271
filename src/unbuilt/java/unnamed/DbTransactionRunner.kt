/*
 * Runs a caller's suspend block inside a SQLite transaction on the connection held by
 * databaseHolder, and lends out statement sessions that are closed on every exit path. execute
 * hands off to runTransaction, which picks a begin call from the mode, passes the block a
 * ConnectionScope over this runner, and commits only when the block returns normally.
 */
package unnamed

import java.lang.reflect.Method

/** Drives a [StatementFactory] handle through one of the SQLite transaction modes. */
class DbTransactionRunner(
    val databaseHolder: StatementFactory,
) : TransactionalConnection, HolderAccessor {

    override suspend fun execute(
        mode: TransactionMode,
        block: suspend (ConnectionScope) -> Any?,
    ): Any? = runTransaction(mode, block)

    /**
     * The session is closed whether block returns or throws; if both block and close throw, the
     * close failure is attached as suppressed to the block's exception so the original one
     * propagates, while a close failure after a normal return propagates by itself.
     */
    override suspend fun useSession(sql: String, block: (StatementSession) -> Any?): Any? {
        val session = databaseHolder.createSession(sql)
        var thrown: Throwable? = null
        return try {
            block.invoke(session)
        } catch (t: Throwable) {
            thrown = t
            throw t
        } finally {
            when {
                thrown == null -> session.close()
                else -> try {
                    session.close()
                } catch (t: Throwable) {
                    thrown.addSuppressed(t)
                }
            }
        }
    }

    override fun getHolder(): SqlDatabase = databaseHolder

    override suspend fun queryDatabase(): Boolean = databaseHolder.connection.inTransaction()

    suspend fun runTransaction(mode: TransactionMode, block: suspend (ConnectionScope) -> Any?): Any? {
        val db = databaseHolder.connection
        // The transaction state is queried here but its result is not used.
        db.inTransaction()
        when (mode) {
            TransactionMode.DEFERRED -> {
                // Begins the transaction through the database's session via reflection when both methods exist.
                val rawDatabase = db.database
                val beginMethodLazy = DatabaseHandle.sessionBeginTransactionMethod
                // If either reflected method resolves to null, DEFERRED falls back to the same
                // plain beginTransaction call that EXCLUSIVE uses.
                if (beginMethodLazy.value == null) {
                    db.beginTransaction()
                } else {
                    val sessionGetterLazy = DatabaseHandle.sessionGetterMethod
                    if (sessionGetterLazy.value == null) {
                        db.beginTransaction()
                    } else {
                        val beginMethod = beginMethodLazy.value as Method
                        val sessionGetter = sessionGetterLazy.value as Method
                        val session = sessionGetter.invoke(rawDatabase)
                        // A null session from the getter aborts with IllegalStateException before
                        // any transaction begins, so the try block below is never reached.
                        if (session != null) {
                            beginMethod.invoke(session, 0, null, 0, null)
                        } else {
                            error("Required value was null.")
                        }
                    }
                }
            }
            TransactionMode.IMMEDIATE -> db.beginTransactionNonExclusive()
            TransactionMode.EXCLUSIVE -> db.beginTransaction()
        }
        // setTransactionSuccessful runs only after the block returns; if the block throws,
        // endTransaction still runs in finally and the transaction ends without being marked
        // successful.
        try {
            val result = block.invoke(
                ConnectionScope(
                    this, 1.toByte()
                )
            )
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
            db.inTransaction()
        }
    }
}
