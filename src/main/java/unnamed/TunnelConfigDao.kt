package unnamed

/**
 * HavenDatabase's DAO for the mail_rule_pending_actions table, built on the database it reads and writes.
 */
class TunnelConfigDao(database: Database) : CoroutineDispatchers(database)
