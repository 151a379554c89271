package unnamed

// Suspend lambda over a path; kind selects which service call is made
class StringSuspendLambda(val kind: Byte, val service: ExportService) {
    suspend operator fun invoke(path: String): Any? {
        // Kind 0 deletes and yields Unit; any other kind yields isDirectory.
        return when (kind.toInt()) {
            0 -> { service.deleteToRecycleBin(path); Unit }
            else -> service.stat(path).isDirectory
        }
    }
}
