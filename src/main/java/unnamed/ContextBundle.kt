package unnamed

import android.content.Context

/** Start binding 3: the MCP server's store, the agent audit log ([dao]) with the app context. */
class ContextBundle(@JvmField val dao: AppDao, @JvmField val context: Context)
