package unnamed

/**
 * HavenDatabase's DAO for the mail_rules table, built on the database it reads and writes.
 */
class PortForwardRuleDao(database: Database) : MailDatabase(database)
