package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** Counts the entries of every child folder of [path]: one batched shell command first, and a
 *  per-folder SFTP listing of the first 20 entries as fallback. Results go into the view model's
 *  count cache and, while [path] and [connId] are still the ones shown, into the shown entries.
 */
internal class FileCountScan(
    private val viewModel: SftpViewModel,
    private val path: String,
    private val entries: List<SftpEntry>,
    private val connId: String,
) {
    suspend fun run(scope: CoroutineScope) {
            // Don't run the shell batch scan while the primary SFTP client is busy;
                    // fall back to per-folder SFTP counts instead.
                    val sftpBusy = viewModel.isUploading.value || viewModel.isDownloading.value || viewModel.isEditUploading.value ||
                        viewModel.isListing.value || viewModel.isDeleting.value || viewModel.isTransferring.value

                    // ok is false when a transfer is running, there is no shell, exec throws or
                    // the exit code is non-zero; any of these runs the SFTP fallback instead.
                    val ok = !sftpBusy && run sh@{
                        val shell = viewModel.shellFor(path) ?: return@sh false
                        val sb = StringBuilder()
                        entries.forEachIndexed { i, e ->
                            val q = Strings.quote(e.path)
                            // Folders that cannot be read or entered print no line, so they get no
                            // count at all.
                            sb.append("if [ -r $q ] && [ -x $q ]; then ")
                            // The index ties each line back to entries. -A counts hidden names but
                            // not . or .., so a folder holding a and .b at index 3 prints "3 2 1".
                            sb.append("printf '$i %d %d\\n' \"\$(ls -1A -- $q 2>/dev/null | wc -l)\" \"\$(ls -1 -- $q 2>/dev/null | wc -l)\"; ")
                            sb.append("fi; ")
                        }
                        val (code, out) = runCatching { shell.exec(sb.toString(), null) }.getOrNull() ?: return@sh false

                        if (code != 0) return@sh false
                        // Each output line: "<index> <all entries> <non-hidden entries>"
                        val counts = mutableMapOf<String, Pair<Int, Int>>()
                        out.lines().forEach { line ->
                            val p = line.trim().split(Regex("\\s+"))
                            // Skips blank and malformed lines, including the empty one after the
                            // final newline.
                            if (p.size != 3) return@forEach
                            val idx = p[0].toIntOrNull() ?: return@forEach
                            val total = p[1].toIntOrNull() ?: return@forEach
                            val vis = p[2].toIntOrNull() ?: return@forEach
                            // An index outside entries is ignored.
                            val e = entries.getOrNull(idx) ?: return@forEach
                            val pair = total to vis
                            // The cache is filled even after the user has moved on.
                            viewModel.childCountCache["$path:${e.path}"] = pair
                            counts[e.path] = pair
                        }
                        // Only touches the shown list while the same folder and connection are
                        // shown.
                        if (counts.isNotEmpty() && viewModel.currentPath.value == path && viewModel.currentConnectionId.value == connId) {
                            viewModel.files.value = viewModel.files.value.map { cur ->
                                counts[cur.path]?.let { (tot, vis) -> cur.copy(childCount = tot, visibleChildCount = vis) } ?: cur
                            }
                            viewModel.onFilesChanged()
                        }
                        // True even when no line parsed, so the fallback does not run.
                        true
                    }

                    // SFTP fallback: lists the first 20 entries one by one under the SFTP lock.
                    if (!ok) {
                        // At most 20 folders are listed here.
                        for (entry in entries.take(20)) {
                            // Stops as soon as another folder or connection is shown.
                            if (viewModel.currentPath.value != path || viewModel.currentConnectionId.value != connId) return
                            val children = runCatching {
                                // The lock keeps this listing from overlapping other use of the
                                // shared client.
                                viewModel.sftpMutex.withLock {
                                    viewModel.sftpClient()?.list(entry.path)
                                }
                            }.getOrNull() ?: continue
                            // Pair of all entries and those whose name does not start with ".".
                            val all = children.size to children.count { !it.name.startsWith(".") }
                            viewModel.childCountCache["$path:${entry.path}"] = all
                            if (viewModel.currentPath.value == path && viewModel.currentConnectionId.value == connId) {
                                viewModel.files.value = viewModel.files.value.map { cur ->
                                    if (cur.path == entry.path)
                                        cur.copy(childCount = all.first, visibleChildCount = all.second)
                                    else cur
                                }
                                viewModel.onFilesChanged()
                            }
                        }
                    }
    }
}
