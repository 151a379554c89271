/*
 * Stores a resumable task's result in d, then g(h) as an Int in f. On RecoverableException, f
 * takes e.retry of d's value.
 */
package unnamed

suspend fun retryCollect(
    d: ResultHolder,
    e: ExecutionContext,
    f: ValueBox,
    g: suspend (Boolean) -> Any?,
    h: Boolean,
) {
    try {
        d.value = TaskRunner.run(ResumableTask(e, null, 1.toByte()))
        f.value = (g(h) as Number).toInt()
    } catch (fh: RecoverableException) {
        f.value = (e.retry(d.value, true) as Number).toInt()
    }
}
