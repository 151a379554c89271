package unnamed

import android.content.Context

// Start bindings 105, 110, 111 and 117: what the MCP tool registry and the connections provider
// are built with. Nothing reads their members yet.

/** Start binding 110: the app context and settings the registry's tools read. */
class ResourceStore(@JvmField val context: Context, @JvmField val settings: AppSettingsStore)

/** Start binding 111. */
class RuleStore

/** Start binding 117. */
class SmtpAccountStore

/** Start binding 105. */
class TerminalMarker

/** Start binding 104 (a no-arg holder built only for the connections provider, [ProfileRepository3]). */
class ConnectionToolState
