package unnamed

/**
 * The mail header store (DI case 115): the watcher (held as a LazyRef, which breaks the
 * watcher-store cycle), the mail sessions, the rule repository and the account store.
 */
class MailHeaderStore(
    @JvmField val watcher: LazyRef<MailWatcher>,
    @JvmField val mailSessions: MailSessionManager,
    @JvmField val mailRules: MailRuleRepository,
    @JvmField val mailAccounts: MailAccountStore,
)
