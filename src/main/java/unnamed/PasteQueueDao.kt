package unnamed

/**
 * HavenDatabase's DAO for the mail_watermarks table, built on the database it reads and writes.
 */
class PasteQueueDao(database: Database) : MailClient(database)
