package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * One state machine for three bodies chosen by kind. 0 transfers an entry through the secret
 * store, 1 changes the owner of a batch of files, and 2 sends a stop command to a desktop target.
 * key, source, error and port also hold each kind's locals across suspensions.
 */
class OwnershipUpdateTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField var started: kotlin.Boolean = false
    @JvmField val kind: Byte
    @JvmField val model: Any?
    @JvmField val selected: Any?
    @JvmField var path: String? = null
    @JvmField var key: Any? = null
    @JvmField var source: Any? = null
    @JvmField var error: Any? = null
    @JvmField var port: Int = 0

    constructor(store: TotpSecretStore, resolution: FileBackendResolution, path: String?, backend: Backend, entry: RemoteEntry, name: String?, port: Int, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        key = store
        source = resolution
        this.path = path
        model = backend
        selected = entry
        error = name
        this.port = port
    }

    constructor(viewModel: SftpViewModel, files: ArrayList<*>, owner: String?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        model = viewModel
        selected = files
        path = owner
    }

    constructor(desktop: UmlDesktop, desktopKind: DesktopKind, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 2
        model = desktop
        selected = desktopKind
    }

    /**
     * Rebuilds the task from the constructor's fields. The kind 1 and 2 branches read none of the
     * slots that are reused for saved state.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind) {
            0.toByte() -> OwnershipUpdateTask(key as TotpSecretStore, source as FileBackendResolution, path, model as Backend, selected as RemoteEntry, error as String?, port, completion)
            1.toByte() -> OwnershipUpdateTask(model as SftpViewModel, selected as ArrayList<*>, path, completion)
            else -> OwnershipUpdateTask(model as UmlDesktop, selected as DesktopKind, completion)
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val __result = Unit.INSTANCE
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>
        when (kind) {
            0.toByte() -> return (create(scope, completion) as OwnershipUpdateTask).invokeSuspend(__result)

            1.toByte() -> return (create(scope, completion) as OwnershipUpdateTask).invokeSuspend(__result)

            else -> return (create(scope, completion) as OwnershipUpdateTask).invokeSuspend(__result)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var o: Any? = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {

                if (started == true) {
                    if (started) ResultKt.throwIfError(o)
                    else {
                        Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                        o = null
                    }
                } else {
                    ResultKt.throwIfError(o)
                    val store = key as TotpSecretStore
                    val backend = (source as FileBackendResolution).backend
                    val targetPath = path!!
                    val targetBackend = model as Backend
                    val entryName = (selected as RemoteEntry).name
                    val name = error as String?
                    // the size limit is given in megabytes
                    val limitBytes = 1048576L * port
                    started = true
                    o = store.transfer(backend, targetPath, targetBackend, entryName, name, limitBytes, this)
                    if (o === suspended) return suspended
                }
                return o
            }

            1.toByte() -> {
                val viewModel = model as SftpViewModel
                val busy = viewModel.busy
                var count = 0
                val failures: MutableList<String>
                val files: Iterator<*>
                var file: RemoteFile? = null
                var failure: Exception? = null
                // 0 records a failure, 1 takes the next file, 2 counts a success, 3 stops on an unsupported backend
                var step: Int

                // On resume the loop state is read back: port holds the success count, error the
                // current file, source the iterator and key the failure list.
                if (started) {
                    if (!started) {
                        Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    count = port
                    file = error as RemoteFile?
                    files = source as Iterator<*>
                    failures = key as MutableList<String>
                    // The outcome of the suspended changeOwner picks the next step: success 2,
                    // UnsupportedOperationException 3, any other exception 0.
                    step = try {
                        ResultKt.throwIfError(o)
                        2
                    } catch (e: UnsupportedOperationException) {
                        3
                    } catch (e: Exception) {
                        failure = e
                        0
                    }
                } else {
                    ResultKt.throwIfError(o)
                    // busy stays true for the whole batch and is cleared only after the loop and
                    // the messages.
                    busy.updateState(null, true)
                    failures = ArrayList()
                    files = (selected as ArrayList<*>).iterator()
                    step = 1
                }

                loop@ while (true) {
                    when (step) {
                        0 -> {
                            val cause = failure as Exception
                            val current = file as RemoteFile
                            LogUtil.warn("chown failed for ", current.path, "SftpViewModel", cause)
                            var message = cause.message
                            if (message == null) {
                                message = cause.javaClass.simpleName
                            }
                            failures.add(current.name + ": " + message)
                            step = 1
                        }

                        1 -> {
                            if (!files.hasNext()) break@loop
                            val next = files.next() as RemoteFile
                            file = next
                            step = try {
                                // The state is stored before the call because changeOwner may
                                // suspend, and this method is then re-entered from the top.
                                key = failures
                                source = files
                                error = next
                                port = count
                                started = true
                                if (viewModel.changeOwner(next, path, this) === suspended) return suspended
                                2
                            } catch (e: UnsupportedOperationException) {
                                3
                            } catch (e: Exception) {
                                failure = e
                                0
                            }
                        }

                        3 -> {
                            // An unsupported backend ends the batch. The remaining files are
                            // neither tried nor listed as failures.
                            failures.add((file as RemoteFile).name + ": ownership not supported on this backend")
                            break@loop
                        }

                        else -> {
                            // Step 2: the file just processed succeeded.
                            count++
                            step = 1
                        }
                    }
                }
                viewModel.endBatch()

                if (failures.isEmpty()) {
                    // For example, a count of 1 gives "Owner set on 1 item" and a count of 3 gives
                    // "Owner set on 3 items".
                    viewModel.statusMessage.updateState(null, "Owner set on " + count + " item" + (if (count != 1) "s" else ""))
                } else {
                    val size = failures.size
                    val joined = Strings.join(failures)
                    viewModel.errorMessage.updateState(null, StringFormat.concat("Applied ", count, ", failed ", ": ", size).append(joined).toString())
                }

                busy.updateState(null, false)
                viewModel.refresh()

                return Unit.INSTANCE
            }

            else -> {
                var count = 0
                val target: String?
                val mutex: Mutex
                val desktop: UmlDesktop
                val desktopKind: DesktopKind
                if (started == true) {
                    if (!started) {
                        Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    count = port
                    desktopKind = error as DesktopKind
                    desktop = source as UmlDesktop
                    mutex = key as Mutex2
                    target = path
                    ResultKt.throwIfError(o)
                } else {
                    ResultKt.throwIfError(o)
                    val owner = model as UmlDesktop
                    // The target assigned to this kind is removed whether or not it is used, so it
                    // applies once. Without one, the desktop's default target is used.
                    val assigned = owner.assignedTargets.remove(selected as DesktopKind) as String?
                    target = if (assigned == null) owner.defaultTarget else assigned
                    // With no targets, the chosen target is applied directly and no stop command
                    // is sent.
                    if (owner.targets.isEmpty()) {
                        owner.applyTarget(target)
                        return finishKind2(owner)
                    }
                    if (target == null || owner.shouldSkip(target)) {
                        return finishKind2(owner)
                    }
                    // count stays 0 when the kind has no state or its state has no number.
                    val desktopState = ((owner.state.flow as ValueStateFlow).value as Map<*, *>)[selected] as DesktopState?
                    if (desktopState != null) {
                        val number = desktopState.number
                        if (number != null) count = number
                    }
                    desktop = owner
                    val lock = desktop.mutex
                    desktopKind = selected as DesktopKind
                    path = target
                    key = lock
                    source = desktop
                    error = desktopKind
                    port = count
                    started = true
                    // The fields are saved before locking because lock may suspend. On resume the
                    // send runs with these values.
                    if (lock.lock(this) === suspended) return suspended
                    mutex = lock
                }

                // finally releases the mutex even when send throws, so later senders are not
                // blocked.
                try {
                    // The command is "stop", the kind's name and count, separated by spaces. For
                    // example, a count of 2 ends the text with " 2".
                    desktop.client.send(target, CommandLists.of("stop " + desktopKind.name + " " + count))
                } finally {
                    mutex.unlock(null)
                }

                return finishKind2(model as UmlDesktop)
            }
        }
    }

    /**
     * Every kind 2 path that does not throw ends here and posts a DesktopStateUpdate for the
     * selected kind.
     */
    private fun finishKind2(desktop: UmlDesktop): Any? {
        val desktopKind = selected as DesktopKind
        desktop.update(desktopKind, DesktopStateUpdate(desktopKind, desktop, 8.toByte()))

        return Unit.INSTANCE
    }
}
