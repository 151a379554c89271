/*
 * Serializes live app state into org.json objects: open terminal sessions, bonded Bluetooth
 * devices and any pending passphrase or reconnect prompt. Each method reads from the
 * ProfileRepository, casting the current value of a state flow to the expected type, and builds a
 * fresh JSON object per call without writing anything back.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.os.Build
import org.json.JSONArray
import org.json.JSONObject

class SessionStateJsonProvider(val repository: ProfileRepository) {

    /**
     * Builds one entry per session from currentSessions and reports count as that list's size;
     * entries for SSH sessions also carry details from the record map keyed by session id.
     */
    fun sessionsJson(): JSONObject {
        val list = repository.sessionList.currentSessions()
        // The record map is read once up front, so every session in this call is matched against
        // the same snapshot.
        val value = (repository.sessions.records.recordsFlow as ValueStateFlow<*>).value as Map<*, *>
        val array = JSONArray()
        for (session in list) {
            val sessionJson = JSONObject()
            val sessionId = session.sessionId

            val transport = session.transport
            sessionJson.put("sessionId", sessionId)
            sessionJson.put("profileId", session.profileId)
            sessionJson.put("label", session.label)
            sessionJson.put("status", session.status.name)
            sessionJson.put("transport", transport.name)
            // Whether the tab's terminal shows an agent REPL, judged from its emulator
            // snapshot; null when the tab has no view or the check fails.
            val tabView = repository.terminalTabs.find(sessionId)
            // isAgentRepl ends up true or false from the prompt check, or JSON null when there is
            // no tab or building the snapshot throws; catching Throwable keeps one failing tab
            // from breaking the whole listing.
            val isAgentRepl: Any = if (tabView != null) {
                val detected: Boolean? = try {
                    val lines = tabView.emulator.buildAgentSnapshot().lines
                    val texts = lines.map { it.text }
                    TerminalPromptDetector.hasPromptInLastLines(texts)
                } catch (t: Throwable) {
                    null
                }
                detected ?: JSONObject.NULL
            } else {
                JSONObject.NULL
            }
            sessionJson.put("isAgentRepl", isAgentRepl)
            // Non-SSH sessions, and SSH sessions without a record in the map, get only the basic
            // fields and isAgentRepl.
            if (transport == ConnectionType.SSH) {
                val record = value[sessionId] as SessionRecord?
                if (record != null) {
                    sessionJson.put("sessionManager", record.sessionManager.name)
                    // Nullable values are written as JSONObject.NULL so the keys appear with null
                    // instead of being left out, since JSONObject.put removes a key when given a
                    // Kotlin null.
                    val chosenName = record.chosenSessionName ?: JSONObject.NULL
                    sessionJson.put("chosenSessionName", chosenName)
                    sessionJson.put("hasShell", record.shellChannel != null)
                    sessionJson.put("hasSftp", record.sftpChannel != null)
                    sessionJson.put("connectedViaProxy", record.connection.usesProxy())
                    val jumpId = record.jumpSessionId ?: JSONObject.NULL
                    sessionJson.put("jumpSessionId", jumpId)
                    val forwards = JSONArray()
                    // Each forward becomes an object with its rule id, type name, bind and target
                    // endpoints, and actualBoundPort beside the requested bindPort.
                    for (forward in record.forwards) {
                        val forwardJson = JSONObject()
                        forwardJson.put("ruleId", forward.ruleId)
                        forwardJson.put("type", forward.type.name)
                        forwardJson.put("bindAddress", forward.bindAddress)
                        forwardJson.put("bindPort", forward.bindPort)
                        forwardJson.put("actualBoundPort", forward.actualBoundPort)
                        forwardJson.put("targetHost", forward.targetHost)
                        forwardJson.put("targetPort", forward.targetPort)
                        forwards.put(forwardJson)
                    }
                    sessionJson.put("activeForwards", forwards)
                }
            }
            array.put(sessionJson)
        }
        val result = JSONObject()
        result.put("count", list.size)
        result.put("sessions", array)
        return result
    }

    /**
     * Bonded (paired) Bluetooth devices with their address and name. Requires BLUETOOTH_CONNECT
     * on API 31+; throws when that permission is missing or when the device has no Bluetooth adapter.
     */

    fun bluetoothDevices(): JSONObject {
        val context = repository.context
        // Any checkSelfPermission result other than 0 on API 31 or later counts as not granted and
        // throws IllegalStateException.
        if (Build.VERSION.SDK_INT >= 31 && Broadcast.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != 0) {
            error("BLUETOOTH_CONNECT not granted \u2014 open a Bluetooth-serial connection in the app once to grant it, then retry.")
        } else {
            val systemService = context.getSystemService("bluetooth")
            // A missing or non-BluetoothManager service and a null adapter both end at the same
            // no-adapter error below.
            val manager = systemService as? BluetoothManager
            if (manager != null) {
                val adapter: BluetoothAdapter? = manager.adapter
                if (adapter != null) {
                    val array = JSONArray()
                    val bondedDevices = adapter.bondedDevices
                    // A null bondedDevices set is treated as empty, giving devices [] and count 0;
                    // a device whose name is null reports its address under both keys.
                    for (device: BluetoothDevice in bondedDevices ?: emptySet()) {
                        val deviceJson = JSONObject().put("address", device.address)

                        val name = device.name ?: device.address
                        array.put(deviceJson.put("name", name))
                    }
                    val result =
                        JSONObject().put("devices", array).put("count", array.length())
                    return result
                }
            }
            error("This device has no Bluetooth adapter")
        }
    }

    fun passphraseState(): JSONObject {
        val value =
            (repository.passphraseRequests.state.flow as ValueStateFlow<*>).value as PassphrasePrompt?
        val state: JSONObject
        // No prompt yields only pending false; a prompt adds its profileId, label and
        // requiresPassphrase to the object from JsonBuilder.objectWith.
        if (value == null) {
            state = JSONObject().put("pending", false)
        } else {
            state = JsonBuilder.objectWith("pending", true)
            state.put("profileId", value.profileId)
            state.put("label", value.label)
            state.put("requiresPassphrase", value.requiresPassphrase)
        }
        return state
    }

    fun reconnectState(): JSONObject {
        val value =
            (repository.reconnectRequests.state.flow as ValueStateFlow<*>).value as ReconnectPrompt?
        val state: JSONObject
        // Same pending scheme as passphraseState, with the prompt's profile and session ids,
        // session manager, name lists and suggested name added.
        if (value == null) {
            state = JSONObject().put("pending", false)
        } else {
            state = JsonBuilder.objectWith("pending", true)
            state.put("profileId", value.profileId)
            state.put("sessionId", value.sessionId)
            state.put("sessionManager", value.sessionManager)
            val names = JSONArray()
            for (name in value.sessionNames) {
                names.put(name)
            }
            // The value returned by JsonBuilder.putArray for sessionNames receives the previous
            // session names and is then stored under previousSessionNames.
            val previousNames = JsonBuilder.putArray(state, "sessionNames", names)
            for (name in value.previousSessionNames) {
                previousNames.put(name)
            }
            state.put("previousSessionNames", previousNames)
            state.put("suggestedNewName", value.suggestedNewName)
        }
        return state
    }
}
