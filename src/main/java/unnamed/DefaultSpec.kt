package unnamed

/** The clock CertRenewer reads: the time now in milliseconds. */
fun interface DefaultSpec {
    fun produce(): Long
}
