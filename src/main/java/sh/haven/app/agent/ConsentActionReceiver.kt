package sh.haven.app.agent

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ConsentDecision
import unnamed.ConsentManager
import unnamed.EgressDecision
import unnamed.HavenAppComponent

/**
 * Answers the consent notifications HavenApp posts: Allow on a blocked tool call arms the
 * client's retry window for that tool, Deny refuses its waiting call, the egress actions answer the egress prompt, and every
 * action dismisses its notification. [consentManager] is handed in by the app component on the
 * first broadcast, as Hilt injects a receiver.
 */
class ConsentActionReceiver : BroadcastReceiver() {
    @JvmField var consentManager: ConsentManager? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt's injection of a receiver: the application component hands in its consent manager (binding 5).
        if (consentManager == null) {
            consentManager = (BroadcastReceiverComponentManager.generatedComponent(context) as HavenAppComponent)
                .agentConsentManagerProvider.get() as ConsentManager
        }
        // The id is a hash of the client and tool (any int, negative too).
        if (intent.hasExtra("consent_notif_id")) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(intent.getIntExtra("consent_notif_id", 0))
        }
        val consent = consentManager ?: return
        val egress = when (intent.action) {
            "sh.haven.app.agent.CONSENT_EGRESS_ONCE" -> EgressDecision.ONCE
            "sh.haven.app.agent.CONSENT_EGRESS_SESSION" -> EgressDecision.SESSION
            "sh.haven.app.agent.CONSENT_EGRESS_DENY" -> EgressDecision.DENY
            else -> null
        }
        val tool = intent.getStringExtra("consent_tool")
        // Deny carries only the notification id: the pending prompts of its client and tool (the id's key) are refused.
        val denied = if (intent.action != "sh.haven.app.agent.CONSENT_DENY") emptyList() else consent.prompts.value.filter {
            it.egressRequest == null && "${it.clientId ?: ""}::${it.toolName}".hashCode() == intent.getIntExtra("consent_notif_id", 0)
        }
        if (egress == null && denied.isEmpty() && (intent.action != "sh.haven.app.agent.CONSENT_ALLOW" || tool == null)) return
        val pending = goAsync()
        CoroutineScope(Dispatchers.Default).launch {
            try {
                if (egress != null) {
                    consent.deliverEgressOutcome(intent.getLongExtra("consent_egress_request_id", -1L), egress)
                } else if (denied.isNotEmpty()) {
                    for (prompt in denied) consent.deliverOutcome(prompt.id, ConsentDecision.DENY, false, null, false)
                } else {
                    consent.armRetryWindow(intent.getStringExtra("consent_client"), tool!!)
                }
            } finally {
                pending?.finish()
            }
        }
    }
}
