package unnamed

/** SFTP status codes by number; a code this client does not know counts as FAILURE. */
object StatusCodeTable {
    private val byCode = HttpStatus.values().associateBy { it.code }

    @JvmStatic
    fun fromCode(code: Int): HttpStatus = byCode[code] ?: HttpStatus.FAILURE
}
