/*
 * Routes a one-argument callback to a view model, choosing the branch by a kind byte fixed at
 * construction. FunctionReferenceImpl keeps the receiver, and invoke casts both the receiver and
 * the argument to the types that kind expects. Kinds 16 to 21 work on MailRulesViewModel, mostly
 * by launching a task in its coroutine scope and returning at once. Kinds 22 to 28 work on
 * MailViewModel, either by calling one of its methods or by rewriting uiStateFlow or zoomLevelFlow
 * in compare-and-set retry loops. Any other kind throws.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Partial: the mail tab's one-argument view-model references. Kinds 16 to 21 are the mail rules
 * screen's (the master switch, whether a rule fits the plain editor, an account's label, a rule's
 * enabled switch, a rule's delete, a queued action's approval), 22 to 28 the mail tab's (an account
 * chosen, a folder opened, the list's zoom, a message opened, a message's selection toggled, a
 * selection started, the editor's To). The first commit's whole class, whose other kinds (the chat,
 * the audit log, the credential fields and others) wait on names built nowhere yet, waits in
 * src/unbuilt; its kinds join this one when they come in.
 */
public final class ActionDispatcher extends FunctionReferenceImpl implements ResultCallback3 {
    /**
     * Chooses which branch of invoke runs; it is set once in the constructor, so one instance
     * always takes the same case.
     */
    public final byte kind;

    /**
     * Arity, receiver, owner class, name, signature and flags go to FunctionReferenceImpl, which
     * keeps obj as the receiver; only b is stored here, as kind.
     */
    public ActionDispatcher(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every case returns this value except 17 and 18, which return what the view model
        // computes.
        UnitHolder unit = UnitHolder.INSTANCE;
        switch (this.kind) {
            case 16: {
                // The argument arrives boxed, so anything other than a Boolean throws
                // ClassCastException here.
                boolean resume = ((Boolean) obj).booleanValue();
                MailRulesViewModel mailRulesViewModel = (MailRulesViewModel) this.receiver;
                // The task is only launched, not awaited, so the caller gets the unit value before
                // the task runs or finishes.
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(mailRulesViewModel), null, null, new LoadSummaryTask(mailRulesViewModel, resume, null, (byte) 0), 3);
                return unit;
            }
            case 17: {
                AccountConfig config = (AccountConfig) obj;
                // Calling getClass acts as a null check: a null config throws NullPointerException
                // before summaryOf is reached.
                config.getClass();
                ((MailRulesViewModel) this.receiver).getClass();
                // summaryOf is static, so the receiver is only null-checked, and its result goes
                // back to the caller synchronously.
                return MailRulesViewModel.summaryOf(config);
            }
            case 18: {
                // The string is passed to lookup without a null check, and the lookup result is
                // returned directly.
                return ((MailRulesViewModel) this.receiver).lookup((String) obj);
            }
            case 19: {
                AccountConfig config = (AccountConfig) obj;
                config.getClass();
                MailRulesViewModel mailRulesViewModel = (MailRulesViewModel) this.receiver;
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(mailRulesViewModel), null, null, new AccountToggleTask(mailRulesViewModel, config, null, (byte) 1), 3);
                return unit;
            }
            case 20: {
                String rawScript = (String) obj;
                rawScript.getClass();
                MailRulesViewModel mailRulesViewModel = (MailRulesViewModel) this.receiver;
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(mailRulesViewModel), null, null, new MailRuleTask(mailRulesViewModel, rawScript, null, (byte) 0), 3);
                return unit;
            }
            case 21: {
                MailRulePendingAction action = (MailRulePendingAction) obj;
                action.getClass();
                MailRulesViewModel mailRulesViewModel = (MailRulesViewModel) this.receiver;
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(mailRulesViewModel), null, null, new SuspendTask2(mailRulesViewModel, action, null, (byte) 16), 3);
                return unit;
            }
            case 22: {
                String name = (String) obj;
                name.getClass();
                MailViewModel mailViewModel = (MailViewModel) this.receiver;
                // Reads one snapshot of uiStateFlow; when the name already equals the selected
                // account nothing is called, so repeating a choice does no work.
                if (!name.equals(((UiState) mailViewModel.uiStateFlow.getValue()).selectedAccount)) {
                    mailViewModel.selectFolder(name);
                }
                return unit;
            }
            case 23: {
                MailFolder folder = (MailFolder) obj;
                folder.getClass();
                ((MailViewModel) this.receiver).openFolder(folder);
                return unit;
            }
            case 24: {
                float floatValue = ((Number) obj).floatValue();
                ValueStateFlow zoomFlow = ((MailViewModel) this.receiver).zoomLevelFlow;
                // This is a compare-and-set retry loop: if another writer changes the zoom between
                // getValue and compareAndSet, the loop rereads and recomputes from the new value,
                // so no update is lost.
                while (true) {
                    Object value = zoomFlow.getValue();
                    // The factor multiplies the current zoom and the product is clamped between
                    // 0.75 and 3.0; for example, 2.5 × 1.5 = 3.75 is stored as 3.0, and 1.0 × 0.5
                    // = 0.5 is stored as 0.75.
                    if (zoomFlow.compareAndSet(value, Float.valueOf(MathUtils.clamp(((Number) value).floatValue() * floatValue, 0.75f, 3.0f)))) {
                        return unit;
                    }
                }
            }
            case 25: {
                // A message of the list opened: fetched through the account's session and shown
                // (MailViewModel.openMessage).
                MailMessage request = (MailMessage) obj;
                request.getClass();
                ((MailViewModel) this.receiver).openMessage(request);
                return unit;
            }
            case 26: {
                String uid = (String) obj;
                uid.getClass();
                MailViewModel mailViewModel = (MailViewModel) this.receiver;
                ValueStateFlow stateFlow = mailViewModel.uiStateFlow;
                while (true) {
                    Object value = stateFlow.getValue();
                    UiState uiState = (UiState) value;
                    // Toggles membership: a uid already selected is removed, otherwise it is
                    // added; for example, {a, b} with b gives {a}, and with c gives {a, b, c}.
                    boolean contains = uiState.selectedIds.contains(uid);
                    Set selected = uiState.selectedIds;
                    // Membership and the new set are recomputed on every retry, so a concurrent
                    // change to the selection is never overwritten by a stale toggle.
                    if (stateFlow.compareAndSet(value, UiState.copy(uiState, null, null, false, null, null, null, null, false, false, null, 0, null, contains ? ByteUtils.minus(selected, uid) : ByteUtils.plus(selected, uid), null, false, 28671))) {
                        return unit;
                    }
                }
            }
            case 27: {
                String it = (String) obj;
                it.getClass();
                MailViewModel mailViewModel = (MailViewModel) this.receiver;
                ValueStateFlow stateFlow = mailViewModel.uiStateFlow;
                while (true) {
                    Object value = stateFlow.getValue();
                    // Replaces the whole selection with a one-element set holding this id,
                    // dropping any earlier selection.
                    if (stateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, false, null, null, null, null, false, false, null, 0, null, ByteUtils.setOf(it), null, false, 28671))) {
                        return unit;
                    }
                }
            }
            case 28: {
                String it = (String) obj;
                it.getClass();
                MailViewModel mailViewModel = (MailViewModel) this.receiver;
                ValueStateFlow stateFlow = mailViewModel.uiStateFlow;
                while (true) {
                    // The draft is read from the same snapshot that compareAndSet compares
                    // against, so a retry never pairs a newer state with an older draft.
                    Object value = stateFlow.getValue();
                    UiState uiState = (UiState) value;
                    ComposeDraft composeDraft = uiState.composeDraft;
                    // Only an existing draft changes, copied with the string as its first
                    // argument; when no draft is open, the state copy receives null for it.
                    ComposeDraft updatedDraft = composeDraft != null ? ComposeDraft.copy$default(composeDraft, it, null, null, null, null, false, false, null, null, null, 1022) : null;
                    if (stateFlow.compareAndSet(value, UiState.copy(uiState, null, null, false, null, null, null, null, false, false, updatedDraft, 0, null, null, null, false, 32255))) {
                        return unit;
                    }
                }
            }
            default:
                // Kinds without a case here, including 0 to 15, fail with this exception instead
                // of returning a value.
                throw new IllegalStateException("ActionDispatcher kind " + this.kind + " is not in the build");
        }
    }
}
