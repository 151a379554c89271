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
)

/** How far a rule poll has read one folder of one account (a mail_watermarks row). */
data class MailWatermark(
    @JvmField val profileId: String,
    @JvmField val folderId: String,
    @JvmField val uidValidity: Long,
    @JvmField val lastSeenUid: Long,
    @JvmField val uidNext: Long?,
    @JvmField val lastPolledAt: Long,
)
