package unnamed

import android.content.Context

/** The mail account store (DI case 116): the app context and the mail rule repository it is built on. */
class MailAccountStore(@JvmField val context: Context, @JvmField val mailRules: MailRuleRepository)
