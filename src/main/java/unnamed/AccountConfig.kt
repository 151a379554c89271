package unnamed

/**
 * One mail rule (a mail_rules row): which account (null: any) and folder it watches, its
 * criteria and actions as JSON, and whether it stops later rules and notifies when it fires.
 */
data class AccountConfig(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val enabled: Boolean,
    @JvmField val orderIndex: Int,
    @JvmField val accountProfileId: String?,
    @JvmField val folderId: String,
    @JvmField val conditionsJson: String,
    @JvmField val actionsJson: String,
    @JvmField val stopOnMatch: Boolean,
    @JvmField val notifyOnFire: Boolean,
    @JvmField val createdAt: Long,
    @JvmField val lastFiredAt: Long?,
) {
    /**
     * A new rule as the rule editor's Save starts it (AccountValidationTask): a set bit of [defaults]
     * (1 shl the field's place, the id's being 0) leaves that field at its default: a new id,
     * enabled, first in order, any account, the INBOX, neither stopping later rules nor notifying,
     * made now, never fired.
     */
    constructor(
        name: String, enabled: Boolean, orderIndex: Int, accountProfileId: String?, folderId: String?, conditionsJson: String,
        actionsJson: String, stopOnMatch: Boolean, notifyOnFire: Boolean, defaults: Int,
    ) : this(
        java.util.UUID.randomUUID().toString(), name, if (defaults and (1 shl 2) != 0) true else enabled,
        if (defaults and (1 shl 3) != 0) 0 else orderIndex, if (defaults and (1 shl 4) != 0) null else accountProfileId,
        if (defaults and (1 shl 5) != 0) "INBOX" else folderId ?: "INBOX", conditionsJson, actionsJson,
        if (defaults and (1 shl 8) != 0) false else stopOnMatch, if (defaults and (1 shl 9) != 0) false else notifyOnFire,
        System.currentTimeMillis(), null,
    )

    companion object {
        /**
         * copy as the rule editor's Save makes it: a set bit of [keep] (1 shl the field's place, the
         * id's being 0) keeps [rule]'s value; the id, the creation and the last firing are always kept.
         */
        @JvmStatic
        fun `copy$default`(
            rule: AccountConfig, name: String, enabled: Boolean, orderIndex: Int, accountProfileId: String?, folderId: String,
            conditionsJson: String, actionsJson: String, stopOnMatch: Boolean, notifyOnFire: Boolean, keep: Int,
        ): AccountConfig {
            fun kept(bit: Int) = keep and (1 shl bit) != 0
            return rule.copy(
                name = if (kept(1)) rule.name else name,
                enabled = if (kept(2)) rule.enabled else enabled,
                orderIndex = if (kept(3)) rule.orderIndex else orderIndex,
                accountProfileId = if (kept(4)) rule.accountProfileId else accountProfileId,
                folderId = if (kept(5)) rule.folderId else folderId,
                conditionsJson = if (kept(6)) rule.conditionsJson else conditionsJson,
                actionsJson = if (kept(7)) rule.actionsJson else actionsJson,
                stopOnMatch = if (kept(8)) rule.stopOnMatch else stopOnMatch,
                notifyOnFire = if (kept(9)) rule.notifyOnFire else notifyOnFire,
            )
        }
    }
}

/** How far a rule poll has read one folder of one account (a mail_watermarks row). */
data class MailWatermark(
    @JvmField val profileId: String,
    @JvmField val folderId: String,
    @JvmField val uidValidity: Long,
    @JvmField val lastSeenUid: Long,
    @JvmField val uidNext: Long?,
    @JvmField val lastPolledAt: Long,
)
