/*
 * Undo history for an editable text that listens to edit callbacks and records them as entries.
 * onBeforeChange opens a pending change, onTextInserted creates a DeleteAction, and onTextChanged
 * creates a TextChange, wrapping both into a ReplaceAction when a deletion is waiting. pushEntry
 * drops any redo tail, groups steps during batch edits, merges a step into the last entry when
 * that entry agrees, and then trims to maxSize. The state can be written to a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class EditHistory implements EditListener, Parcelable {
    /**
     * Entries from oldest to newest; index counts how many of them lie before the current undo
     * position.
     */
    public final ArrayList entries;
    public int maxSize;
    public int index = 0;
    /**
     * While true, the edit callbacks record nothing.
     */
    public boolean suspended = false;
    /**
     * When false, pushEntry ignores entries and trim empties the history.
     */
    public boolean enabled = false;
    /**
     * When true, the next step pushed during a batch edit starts a new CompositeStep; each push
     * resets it to false.
     */
    public boolean canMerge;
    /**
     * Latest captured selection, attached to each new entry.
     */
    public Selection selection = null;
    /**
     * Set by onBeforeChange and cleared by onTextChanged; while set, a new deletion is held in
     * pendingEntry instead of being pushed.
     */
    public boolean selectionPending = false;
    public DeleteAction pendingEntry = null;
    public static final Creator<EditHistory> CREATOR = new ParcelCreator((byte) 15);


    public EditHistory() {
        entries = new ArrayList();
    }


    /**
     * Opens a pending change unless recording is suspended.
     */
    @Override
    public void onBeforeChange(EditableText editable) {
        if (suspended) {
            return;
        }
        selectionPending = true;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Builds a TextChange for the range and text, records it, and always clears the pending
     * deletion and flag afterwards.
     */
    @Override
    public void onTextChanged(EditableText editable, int sLine, int sCol, int eLine, int eCol, CharSequence text) {
        DeleteAction de;
        if (suspended) {
            return;
        }
        TextChange obj = new TextChange();
        obj.startLine = sLine;
        obj.startColumn = sCol;
        obj.endLine = eLine;
        obj.endColumn = eCol;
        obj.text = text;
        // A pending deletion followed by this change is recorded as one replacement.
        if (selectionPending && (de = pendingEntry) != null) {
            ReplaceAction ra = new ReplaceAction();
            ra.deleteAction = de;
            ra.insertAction = obj;
            // In a replacement the selection is kept on the ReplaceAction, not on the inner
            // TextChange.
            ra.selection = selection;
            pushEntry(editable, ra);
        } else {
            obj.selection = selection;
            pushEntry(editable, obj);
        }
        pendingEntry = null;
        selectionPending = false;
    }


    /**
     * Captures the current and previous selection from the change detector, but only when enabled,
     * when the editable has an input connection, and when no deletion is waiting. Skipping that
     * last case keeps the selection from before the replacement.
     */
    @Override
    public void onSelectionSet(EditableText editable) {
        if (!enabled) {
            return;
        }
        if (editable.inputConnection == null) {
            return;
        }
        if (selectionPending && pendingEntry != null) {
            return;
        }
        ChangeDetector cd = editable.getChangeDetector();
        Selection selection = new Selection(cd.current.getSelection(), cd.previous.getSelection());
        this.selection = selection;
    }


    /**
     * Records the range as a DeleteAction; if a change is pending it waits in pendingEntry for
     * onTextChanged, otherwise it is pushed at once.
     */
    @Override
    public void onTextInserted(EditableText editable, int sLine, int sCol, int eLine, int eCol, StringBuilder text) {
        if (suspended) {
            return;
        }
        DeleteAction deleteAction = new DeleteAction();
        pendingEntry = deleteAction;
        deleteAction.endColumn = eCol;
        deleteAction.startColumn = sCol;
        deleteAction.endLine = eLine;
        deleteAction.startLine = sLine;
        deleteAction.text = text;
        deleteAction.selection = selection;
        if (selectionPending) {
            return;
        }
        pendingEntry = null;
        pushEntry(editable, deleteAction);
    }


    /**
     * When disabled, clears everything; otherwise drops the oldest entries while there are more
     * than maxSize and index stays above 1. For example, with maxSize 3, five entries and index 5,
     * two entries go and index becomes 3.
     */
    public void trim() {
        if (!enabled) {
            entries.clear();
            index = 0;
            return;
        }
        while (index > 1 && entries.size() > maxSize) {
            entries.remove(0);
            index--;
        }
    }


    public void pushEntry(EditableText editable, ParcelableUpdate parcelableUpdate) {
        if (!enabled) {
            return;
        }
        // Entries past the current position are discarded.
        while (index < entries.size()) {
            entries.remove(entries.size() - 1);
        }
        // During a batch edit (batchEditNesting > 0) each step goes into a CompositeStep. The last
        // composite is extended unless canMerge is set or the last entry is not a composite.
        if (editable.batchEditNesting > 0) {
            if (entries.isEmpty()) {
                CompositeStep obj = new CompositeStep();
                obj.addStep(parcelableUpdate);
                obj.selection = parcelableUpdate.selection;
                entries.add(obj);
                index++;
            } else {
                ParcelableUpdate last = (ParcelableUpdate) JsonBuilder.getFromEnd(1, entries);
                if ((last instanceof CompositeStep) && !canMerge) {
                    ((CompositeStep) last).addStep(parcelableUpdate);
                } else {
                    CompositeStep obj2 = new CompositeStep();
                    obj2.addStep(parcelableUpdate);
                    obj2.selection = parcelableUpdate.selection;
                    entries.add(obj2);
                    index++;
                }
            }
        } else if (entries.isEmpty()) {
            entries.add(parcelableUpdate);
            index++;
        } else {
            ParcelableUpdate last = (ParcelableUpdate) JsonBuilder.getFromEnd(1, entries);
            // Outside a batch, the step is folded into the last entry when that entry accepts it;
            // otherwise it is appended and index advances.
            if (last.canMerge(parcelableUpdate)) {
                last.mergeWith(parcelableUpdate);
            } else {
                entries.add(parcelableUpdate);
                index++;
            }
        }
        canMerge = false;
        trim();
    }


    /**
     * Writes maxSize, index, enabled as 0 or 1, the entry count and then each entry; a reader must
     * take them in this order. suspended, canMerge, selection and the pending state are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(maxSize);
        parcel.writeInt(index);
        parcel.writeInt(enabled ? 1 : 0);
        ArrayList entries = this.entries;
        parcel.writeInt(entries.size());
        for (ParcelableUpdate entry : (ArrayList<ParcelableUpdate>) entries) {
            parcel.writeParcelable(entry, flags);
        }
    }
}
