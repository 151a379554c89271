package unnamed;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * Each instance runs one behaviour, chosen by the byte in $id$, and keeps up to three captured
 * values in first, second and third. Only the kinds whose callers are in the build are here; the
 * first commit's whole class waits in src/unbuilt.
 * Kind 6: a mosh session's disconnect callback (session id, session state, SessionManager2).
 * Kind 22: bytes written to a local PTY session after its prompt detector is reset. Kind 27: a
 * desktop's start failure text (summary, exception message, console tail) set as its ERROR state.
 * Kind 20: the terminal screen's rename dialog confirmed: the tab's remote session renamed through its
 * session manager's rename command (TerminalActionCoroutine), or the reason it can't be as the error.
 */
public final class LambdaDispatcher implements Function1 {
    public final byte $id$;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The arguments are stored in order: first, second, third.
     */
    public LambdaDispatcher(Object obj, Object obj2, Object obj3, byte b) {
        this.$id$ = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Kind 20 as the terminal screen builds it (its TripleCallback: the view model, the renamed
     * session's id, the rename dialog's subject), stored in the slots that case reads: the subject
     * first, the view model second, the id third.
     */
    public LambdaDispatcher(TerminalViewModel viewModel, String sessionId, MutableState renameTarget, byte b) {
        this.$id$ = b;
        this.first = renameTarget;
        this.second = viewModel;
        this.third = sessionId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id$) {
            case 6: {
                String string2 = (String) this.first;
                SessionState9 sessionState9 = (SessionState9) this.second;
                SessionManager2 sessionManager2 = (SessionManager2) this.third;
                // Unboxing throws when the callback passes null.
                boolean boolean5 = (Boolean) obj;
                Log.d("MoshSessionManager", "Mosh session " + string2 + " disconnected \u2014 clean=" + boolean5
                        + ", server=" + sessionState9.serverIp + ":" + sessionState9.moshPort);
                // A clean disconnect removes the session. Otherwise the session is kept as
                // DISCONNECTED, and the cleanup job, when set, gets the profile id and session id.
                if (boolean5) {
                    sessionManager2.removeSession(string2);
                } else {
                    sessionManager2.updateState(string2, ConnectionState7.DISCONNECTED);
                    BiCallback cleanupJob = sessionManager2.cleanupJob;
                    if (cleanupJob != null) {
                        cleanupJob.invoke(sessionState9.profileId, string2);
                    }
                }
                return UnitHolder.INSTANCE;
            }

            case 22: {
                TerminalPromptDetector2 detector = (TerminalPromptDetector2) this.first;
                PtySessionHost host = (PtySessionHost) this.second;
                String sessionId = (String) this.third;
                byte[] bytes = (byte[]) obj;
                // The detector is reset even when the session can no longer be found. In that case
                // the bytes are dropped.
                detector.reset();
                LocalPtySession localPtySession = (LocalPtySession) host.lookup.invoke(sessionId);
                if (localPtySession != null) {
                    localPtySession.write(bytes);
                }
                return UnitHolder.INSTANCE;
            }

            case 27: {
                String summary = (String) this.first;
                byte[] consoleTail = (byte[]) this.second;
                Throwable ex = (Exception) this.third;
                DesktopState desktopState = (DesktopState) obj;
                StringBuilder builder = new StringBuilder(summary);
                // The exception message is appended only when it is non-null and not blank.
                if (ex != null) {
                    String message = ex.getMessage();
                    if (message != null) {
                        if (StringUtils.isBlank(message)) {
                            message = null;
                        }
                        if (message != null) {
                            builder.append(": ");
                            builder.append(message);
                        }
                    }
                }
                if (consoleTail != null) {
                    // The console tail is decoded, trimmed and appended under its own header only
                    // when something remains. For example, "Start failed", "timeout" and "  x\n"
                    // give "Start failed: timeout\n-- console tail --\nx".
                    String tail = StringUtils.trim(new String(consoleTail, CharsetHolder.charset)).toString();
                    if (!StringUtils.isBlank(tail)) {
                        builder.append("\n-- console tail --\n");
                        builder.append(tail);
                    }
                }
                String errorText = builder.toString();
                // The desktop state is moved to ERROR with the built text.
                return DesktopState.copy(desktopState, DesktopStatus.ERROR, null, errorText, 11);
            }

            case 20: {
                TerminalViewModel viewModel = (TerminalViewModel) this.second;
                String string = (String) this.third;
                MutableState renameTarget = (MutableState) this.first;
                String newName = (String) obj;
                ValueStateFlow state = viewModel.errorMessageFlow;
                SessionRecord record = viewModel.sshManager.getRecord(string);
                if (record == null) {
                    Log.w("TerminalViewModel", "renameAttachedSession: no live session for " + string + " (disconnected or tab closed)");
                    state.updateState(null, "Can't rename: that session is no longer connected.");
                } else {
                    String chosenSessionName = record.chosenSessionName;
                    // A blank stored name is treated as unset.
                    String s2 = (chosenSessionName == null || StringUtils.isBlank(chosenSessionName)) ? null : chosenSessionName;
                    if (s2 == null) {
                        Log.w("TerminalViewModel", "renameAttachedSession: chosenSessionName is unset for ".concat(string));
                        state.updateState(null, "Can't rename: the remote session name was lost. Reconnect and try again.");
                    } else {
                        RenameTemplate renameTemplate = record.sessionType.renameTemplate;
                        String invoke9;
                        if (renameTemplate != null) {
                            // Both the current and the new name are passed through
                            // sanitizeFileName before the template builds the rename.
                            invoke9 = (String) renameTemplate.invoke(HelperHub.sanitizeFileName(s2), HelperHub.sanitizeFileName(newName));
                        } else {
                            invoke9 = null;
                        }
                        if (invoke9 == null) {
                            Log.w("TerminalViewModel", "renameAttachedSession: no rename template for this session type (id=" + string + ")");
                            state.updateState(null, "Can't rename: this session type doesn't support renames.");
                        } else {
                            CoroutineLauncher.launch(CoroutineScopeProvider.scopeFor(viewModel), null, null,
                                    new TerminalActionCoroutine(viewModel, record, s2, newName, invoke9, null), 3);
                        }
                    }
                }
                // The rename target is cleared on every path, including each failure, which has
                // already set the error message.
                renameTarget.setValue(null);
                return UnitHolder.INSTANCE;
            }

            default:
                throw new IllegalStateException("LambdaDispatcher kind " + this.$id$ + " is not in the build");
        }
    }
}
