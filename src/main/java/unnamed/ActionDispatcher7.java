package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.collections.EmptyList;

/**
 * Partial: kind 3, the click of a row of the Keys screen's add sheet that names an SSH
 * authentication app, hands that app's entry to the sheet's callback; kind 9, the tap on an opened
 * message's attachment, hands it to the message view's attachment callback; kind 10, the mail tab's
 * back (a folder's messages back to the folders, an opened message back to the list). The waiting
 * ActionDispatcher7.java holds the class's kinds 0 to 28 (its EventEntry is this MenuEntry); they
 * join this one when they come in.
 */
public final class ActionDispatcher7 implements ValueProducer {
    public final byte kind;
    public final Object receiver;
    public final Object argument;

    public ActionDispatcher7(Object receiver, Object argument, byte kind) {
        if (kind != 3 && kind != 9 && kind != 10) {
            throw new IllegalArgumentException("ActionDispatcher7 kind " + kind + " is not in the build");
        }
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object produce() {
        if (kind == 10) {
            MailViewModel mailViewModel = (MailViewModel) receiver;
            ValueStateFlow stateFlowImpl = mailViewModel.uiStateFlow;
            MutableState mutableState2 = (MutableState) argument;
            int ordinal = ((UiState) mutableState2.getValue()).mode().ordinal();
            // Only modes with ordinal 1 and 2 change the state. Any other mode does
            // nothing.
            if (ordinal == 1) {
                Object value;
                // Compare-and-set loop: the copy is rebuilt from the latest value until no
                // concurrent update lands between the read and the write.
                do {
                    value = stateFlowImpl.getValue();
                } while (!stateFlowImpl.compareAndSet(value, UiState.copy((UiState) value, null, null, false, null, null, EmptyList.INSTANCE, null, false, false, null, 0, null, null, null, false, 32591)));
            } else if (ordinal == 2) {
                Object value2;
                do {
                    value2 = stateFlowImpl.getValue();
                } while (!stateFlowImpl.compareAndSet(value2, UiState.copy((UiState) value2, null, null, false, null, null, null, null, false, false, null, 0, null, null, null, false, 32703)));
            }
            return UnitHolder.INSTANCE;
        }
        if (kind == 9) {
            ((ResultCallback3) receiver).invoke((MailAttachmentInfo) argument);
            return UnitHolder.INSTANCE;
        }
        ((ResultCallback3) receiver).invoke((MenuEntry) argument);
        return UnitHolder.INSTANCE;
    }
}
