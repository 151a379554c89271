/*
 * Checks a mail rule form held in Compose state and, when it passes, hands an AccountConfig built
 * from it to a callback. The constructors only store references, so each produce call reads the
 * current values of the states and lists. Checks run in a fixed order, and the first one that
 * fails writes its message into resultState and ends the call. On success, each condition row
 * becomes a condition object that is written into a JSON string. Each action row becomes a filter
 * object passed to MathUtils.encodeFilters. Both results go into a copy of the edited config, or
 * of a fresh one when none was given.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

/**
 * Partial: state 0, the mail rule editor's Save (McpSettingsContent mode 0): the form's name,
 * conditions and actions are checked, and the rule they make is handed to the callback. The first
 * commit's whole class, whose state 1 (the certificate pin form) waits on names built nowhere yet,
 * waits in src/unbuilt.
 */
public final class AccountValidationTask implements ValueProducer {
    /**
     * Set to 0 by both constructors and switched on by produce; it is final, so one task always
     * takes the same branch.
     */
    public final byte state;
    /**
     * Message written to resultState when the rule name fails the blank check; stored as Object
     * and cast back to String in produce.
     */
    public final Object blankValue;
    /**
     * Message written when the condition list is empty.
     */
    public final Object emptyValue;
    /**
     * Receives the finished AccountConfig, at most once per produce call and only after every
     * check has passed.
     */
    public final ResultCallback3 callback;
    /**
     * Rule name as typed: checked raw, then trimmed for the saved config.
     */
    public final MutableState nameState;
    /**
     * Output slot for the validation message; produce writes to it only on failure and never
     * clears it on success.
     */
    public final MutableState resultState;
    /**
     * Holds the Combinator whose name() becomes the JSON "combinator" field.
     */
    public final MutableState combinatorState;
    /**
     * Copied into the config untrimmed.
     */
    public final MutableState scriptNameState;
    /**
     * Trimmed before saving; a blank value is saved as INBOX.
     */
    public final MutableState folderState;
    /**
     * This flag and defaultState are read as Boolean and passed straight to the config.
     */
    public final MutableState enabledState;
    public final MutableState defaultState;
    /**
     * Message written when the action list is empty.
     */
    public final Object errorValue;
    /**
     * Message written when a MOVE action has a blank folder.
     */
    public final Object moveValue;
    /**
     * SnapshotStateList of ConditionItem rows, each with MutableStates for source type, match
     * type, text and a boolean flag.
     */
    public final Object conditions;
    /**
     * SnapshotStateList of RuleActionRow rows, each with MutableStates for type, folder, label
     * name and label value.
     */
    public final Object actions;
    /**
     * Rule being edited, or null for a new rule; null makes produce start from a fresh
     * AccountConfig.
     */
    public final Object account;

    public AccountValidationTask(ResultCallback3 callback, AccountConfig account, MutableState nameState,
            MutableState resultState, MutableState combinatorState, MutableState scriptNameState,
            MutableState folderState, MutableState enabledState, MutableState defaultState,
            SnapshotStateList conditions, SnapshotStateList actions, String blankValue, String emptyValue,
            String errorValue, String moveValue) {
        state = 0;
        this.blankValue = blankValue;
        this.conditions = conditions;
        this.emptyValue = emptyValue;
        this.actions = actions;
        this.errorValue = errorValue;
        this.moveValue = moveValue;
        this.account = account;
        this.callback = callback;
        this.nameState = nameState;
        this.resultState = resultState;
        this.combinatorState = combinatorState;
        this.scriptNameState = scriptNameState;
        this.folderState = folderState;
        this.enabledState = enabledState;
        this.defaultState = defaultState;
    }

    /** The form as McpSettingsContent mode 0 hands its callback over: a Kotlin function, seen as the callback. */
    public AccountValidationTask(Function1 callback, AccountConfig account, MutableState nameState,
            MutableState resultState, MutableState combinatorState, MutableState scriptNameState,
            MutableState folderState, MutableState enabledState, MutableState defaultState,
            SnapshotStateList conditions, SnapshotStateList actions, String blankValue, String emptyValue,
            String errorValue, String moveValue) {
        // A Function1 that already implements ResultCallback3 is passed through as it is; any
        // other is wrapped in a method reference, so calling the task's callback calls the
        // function's invoke with the same argument.
        this(callback instanceof ResultCallback3 ? (ResultCallback3) callback : callback::invoke, account, nameState, resultState,
                combinatorState, scriptNameState, folderState, enabledState, defaultState, conditions, actions, blankValue,
                emptyValue, errorValue, moveValue);
    }

    /**
     * Returns UnitHolder.INSTANCE on every path that ends, whether it saved or wrote a message;
     * returns null only after Unreachable.fail.
     */
    @Override // unnamed.ValueProducer
    public final Object produce() {
        try {
            UnitHolder result = UnitHolder.INSTANCE;
            switch (state) {
                case 0: {
                    String blankMessage = (String) blankValue;
                    SnapshotStateList conditionList = (SnapshotStateList) conditions;
                    String emptyMessage = (String) emptyValue;
                    SnapshotStateList actionList = (SnapshotStateList) actions;
                    String errorMessage = (String) errorValue;
                    String moveMessage = (String) moveValue;
                    AccountConfig existingAccount = (AccountConfig) account;
                    // The name is checked first, so a blank name reports blankMessage even when
                    // both lists are also empty.
                    if (StringUtils.isNullOrBlank((String) nameState.getValue())) {
                        resultState.setValue(blankMessage);
                    } else if (conditionList.isEmpty()) {
                        resultState.setValue(emptyMessage);
                    } else {
                        // An empty action list skips this whole block and falls through to
                        // errorMessage below.
                        if (!actionList.isEmpty()) {
                            // A move action without a target folder is rejected.
                            ListIterator moveIterator = actionList.listIterator();
                            // The whole action list is scanned before any object is built, so a
                            // MOVE with no folder anywhere stops the save before the callback
                            // runs.
                            while (true) {
                                ListIterator view = moveIterator;
                                if (!view.hasNext()) {
                                    break;
                                }
                                RuleActionRow item = (RuleActionRow) view.next();
                                if ((ActionType) item.type.getValue() == ActionType.MOVE
                                        && StringUtils.isNullOrBlank((String) item.folder.getValue())) {
                                    resultState.setValue(moveMessage);
                                    return result;
                                }
                            }
                            // Read once here; a change to combinatorState after this point does
                            // not reach this save.
                            Combinator combinator = (Combinator) combinatorState.getValue();
                            // The initial capacity comes from sizeOrDefault with 10 as the
                            // fallback; it only sizes the list.
                            ArrayList conditionValues = new ArrayList<>(
                                    CollectionExtensions.sizeOrDefault(conditionList, 10));
                            ListIterator conditionIterator = conditionList.listIterator();
                            while (true) {
                                ListIterator view = conditionIterator;
                                if (!view.hasNext()) {
                                    break;
                                }
                                ConditionItem item = (ConditionItem) view.next();
                                MutableState source = item.source;
                                MutableState matchCase = item.matchCase;
                                MutableState text = item.text;
                                MutableState matchType = item.matchType;
                                Object condition;
                                // The source's ordinal picks the class. Ordinals 0, 1 and 2 take
                                // the match type and the text; 3 and 4 take only the boolean flag,
                                // so any text on those rows is dropped. Any other ordinal goes to
                                // Unreachable.fail, and produce returns null before the callback
                                // runs.
                                switch (((ConditionType) source.getValue()).ordinal()) {
                                    case 0:
                                        condition = new FromCondition((ConditionValue) matchType.getValue(),
                                                (String) text.getValue());
                                        break;
                                    case 1:
                                        condition = new ComparisonCondition((ConditionValue) matchType.getValue(),
                                                (String) text.getValue());
                                        break;
                                    case 2:
                                        condition = new Subject((ConditionValue) matchType.getValue(),
                                                (String) text.getValue());
                                        break;
                                    case 3:
                                        condition = new IsUnreadCondition((Boolean) matchCase.getValue());
                                        break;
                                    case 4:
                                        condition = new HasAttachmentCondition((Boolean) matchCase.getValue());
                                        break;
                                    default:
                                        Unreachable.fail();
                                        return null;
                                }
                                conditionValues.add(condition);
                            }
                            ArrayList actionValues = new ArrayList<>(CollectionExtensions.sizeOrDefault(actionList, 10));
                            ListIterator actionIterator = actionList.listIterator();
                            while (true) {
                                ListIterator view = actionIterator;
                                if (!view.hasNext()) {
                                    break;
                                }
                                RuleActionRow item = (RuleActionRow) view.next();
                                Object action;
                                // Ordinals 0 to 3 and 5 build an ImapFilter with only an
                                // operation. Ordinal 4 builds a MOVE filter with a folder, and 6
                                // builds a LabelAction from the row's label name and value. Any
                                // other ordinal returns null after Unreachable.fail.
                                switch (((ActionType) item.type.getValue()).ordinal()) {
                                    case 0:
                                        action = new ImapFilter(FilterOp.MARK_READ);
                                        break;
                                    case 1:
                                        action = new ImapFilter(FilterOp.MARK_UNREAD);
                                        break;
                                    case 2:
                                        action = new ImapFilter(FilterOp.SET_FLAGGED);
                                        break;
                                    case 3:
                                        action = new ImapFilter(FilterOp.UNSET_FLAGGED);
                                        break;
                                    case 4: {
                                        // The folder is trimmed, and a blank result is stored as
                                        // null; for example, " Archive " becomes "Archive".
                                        String targetFolder = StringUtils.trim((String) item.folder.getValue()).toString();
                                        if (StringUtils.isNullOrBlank(targetFolder)) {
                                            targetFolder = null;
                                        }
                                        action = new ImapFilter(FilterOp.MOVE, targetFolder);
                                        break;
                                    }
                                    case 5:
                                        action = new ImapFilter(FilterOp.DELETE);
                                        break;
                                    case 6:
                                        action = new LabelAction((String) item.labelName.getValue(),
                                                (String) item.labelValue.getValue());
                                        break;
                                    default:
                                        Unreachable.fail();
                                        return null;
                                }
                                actionValues.add(action);
                            }
                            // For a new rule, the base is a fresh AccountConfig built from the
                            // untrimmed name; otherwise the edited config is the base that
                            // copy$default copies from.
                            AccountConfig baseAccount = existingAccount == null
                                    ? new AccountConfig((String) nameState.getValue(), false, 0, null, null, "", "", false,
                                    false, 3901) : existingAccount;
                            String name = StringUtils.trim((String) nameState.getValue()).toString();
                            String scriptName = (String) scriptNameState.getValue();
                            String folderText = StringUtils.trim((String) folderState.getValue()).toString();
                            // Example: a folder of "  " saves as INBOX, and " Work " saves as
                            // Work.
                            String folder = StringUtils.isNullOrBlank(folderText) ? "INBOX" : folderText;
                            boolean enabled = (Boolean) enabledState.getValue();
                            boolean isDefault = (Boolean) defaultState.getValue();
                            // Builds {"combinator": name, "conditions": [...]}. Each entry gets a
                            // type tag and a value; text matches also get the op's enum name. For
                            // example, an unread row gives {"type":"is_unread","value":true}.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("combinator", combinator.name());
                            JSONArray jsonArray = new JSONArray();
                            for (BodyValue bodyValue : (ArrayList<BodyValue>) conditionValues) {
                                JSONObject conditionJson = new JSONObject();
                                if (bodyValue instanceof FromCondition) {
                                    FromCondition from = (FromCondition) bodyValue;
                                    conditionJson.put("type", "from").put("op", from.op.name()).put("value", from.value);
                                } else if (bodyValue instanceof ComparisonCondition) {
                                    ComparisonCondition to = (ComparisonCondition) bodyValue;
                                    conditionJson.put("type", "to").put("op", to.operator.name()).put("value", to.value);
                                } else if (bodyValue instanceof Subject) {
                                    Subject subject = (Subject) bodyValue;
                                    conditionJson.put("type", "subject").put("op", subject.op.name())
                                            .put("value", subject.value);
                                } else if (bodyValue instanceof IsUnreadCondition) {
                                    conditionJson.put("type", "is_unread").put("value",
                                            ((IsUnreadCondition) bodyValue).value);
                                } else if (bodyValue instanceof Body) {
                                    Body body = (Body) bodyValue;
                                    conditionJson.put("type", "body").put("op", body.op.name()).put("value", body.value);
                                } else if (bodyValue instanceof HasAttachmentCondition) {
                                    conditionJson.put("type", "has_attachment").put("value",
                                            ((HasAttachmentCondition) bodyValue).value);
                                } else if (bodyValue instanceof AttachmentNameCondition) {
                                    AttachmentNameCondition attachmentName = (AttachmentNameCondition) bodyValue;
                                    conditionJson.put("type", "attachment_name").put("op", attachmentName.op.name())
                                            .put("value", attachmentName.value);
                                } else if (bodyValue instanceof AttachmentMime) {
                                    AttachmentMime attachmentMime = (AttachmentMime) bodyValue;
                                    conditionJson.put("type", "attachment_mime")
                                            .put("op", attachmentMime.operation.name())
                                            .put("value", attachmentMime.value);
                                } else {
                                    // A class outside this chain goes to Unreachable.fail, and
                                    // produce returns null with nothing handed to the callback.
                                    if (!(bodyValue instanceof HeaderCondition)) {
                                        Unreachable.fail();
                                        return null;
                                    }
                                    HeaderCondition header = (HeaderCondition) bodyValue;
                                    // Header entries are the only ones that carry an extra "name"
                                    // key.
                                    conditionJson.put("type", "header").put("name", header.name)
                                            .put("op", header.op.name()).put("value", header.value);
                                }
                                jsonArray.put(conditionJson);
                            }
                            jsonObject.put("conditions", jsonArray);
                            String conditionsJson = jsonObject.toString();
                            // The trimmed name, the raw script name, the resolved folder, the
                            // conditions JSON, the encoded actions and both flags go to
                            // copy$default together, in one call.
                            callback.invoke(AccountConfig.copy$default(baseAccount, name, false, 0, scriptName, folder,
                                    conditionsJson, MathUtils.encodeFilters(actionValues), enabled, isDefault, 3085));
                            return result;
                        }
                        // Reached only when the action list is empty.
                        resultState.setValue(errorMessage);
                    }
                    return result;
                }
                default:
                    // State is final and set only in the constructor; any value other than 0 is
                    // reported here by number.
                    throw new IllegalStateException("AccountValidationTask state " + state + " is not in the build");
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves produce as itself rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The method never
        // returns; its RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
