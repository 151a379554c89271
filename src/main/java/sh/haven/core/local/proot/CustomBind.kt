package sh.haven.core.local.proot

/** A host path bound into a guest at [guest] (proot -b host:guest). */
data class CustomBind(val host: String, val guest: String)
