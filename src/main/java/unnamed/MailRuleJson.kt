package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * A mail rule's criteria and actions as stored in mail_rules. Criteria:
 * {"combinator":"ALL|ANY","conditions":[{"type":"from|to|subject|body|attachment_name|attachment_mime",
 * "op":ConditionValue,"value":text}, {"type":"is_unread|has_attachment","value":bool},
 * {"type":"header","name":header,"op":...,"value":...}]} (the form the rule editor writes).
 * Actions: [{"type":"move","folder":name}, {"type":"mark_read"}, ...] (FilterOp names in lower case).
 */
object MailRuleJson {
    @JvmStatic
    fun parseCriteria(json: String): MailCriteria {
        val root = JSONObject(json)
        val conditions = ArrayList<BodyValue>()
        val list = root.optJSONArray("conditions") ?: JSONArray()
        for (i in 0 until list.length()) {
            val c = list.getJSONObject(i)
            val op = { ConditionValue.valueOf(c.getString("op")) }
            conditions.add(
                when (val type = c.getString("type")) {
                    "from" -> FromCondition(op(), c.getString("value"))
                    "to" -> ComparisonCondition(op(), c.getString("value"))
                    "subject" -> Subject(op(), c.getString("value"))
                    "body" -> Body(op(), c.getString("value"))
                    "is_unread" -> IsUnreadCondition(c.getBoolean("value"))
                    "has_attachment" -> HasAttachmentCondition(c.getBoolean("value"))
                    "attachment_name" -> AttachmentNameCondition(op(), c.getString("value"))
                    "attachment_mime" -> AttachmentMime(op(), c.getString("value"))
                    "header" -> HeaderCondition(c.getString("name"), op(), c.getString("value"))
                    else -> throw IllegalArgumentException("Unknown rule condition: $type")
                }
            )
        }
        return MailCriteria(Combinator.valueOf(root.optString("combinator", "ALL")), conditions)
    }

    @JvmStatic
    fun parseActions(json: String): ArrayList<MailFilter> {
        val list = JSONArray(json)
        val actions = ArrayList<MailFilter>()
        for (i in 0 until list.length()) {
            val a = list.getJSONObject(i)
            val op = FilterOp.valueOf(a.getString("type").uppercase())
            actions.add(if (op == FilterOp.MOVE) ImapFilter(op, a.getString("folder")) else ImapFilter(op))
        }
        return actions
    }

    @JvmStatic
    fun encodeFilters(actions: List<*>): String {
        val list = JSONArray()
        for (action in actions) {
            val filter = action as ImapFilter
            val json = JSONObject().put("type", filter.op.name.lowercase())
            if (filter.destFolderId != null) json.put("folder", filter.destFolderId)
            list.put(json)
        }
        return list.toString()
    }
}
