/*
 * Supplies the content of a lazy-list row: apply takes the item scope, the row index, the composer
 * and the changed flags, and the kind fixed at construction picks which list it draws. Each kind
 * first merges the argument change bits and skips the row when the composer allows. Otherwise it
 * reads items at the index, opens a replace group with a key of its own, remembers any click
 * callback and emits the row. Kinds 0 to 4 each have a case; every other value, negative ones
 * included, takes the file-row default. The two Object fields change meaning by kind and are cast
 * where used.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda7 implements FourArgFunction {
    /**
     * Set once by a constructor; the three-argument constructor always picks kind 1.
     */
    public final byte kind;
    public final List items;
    /**
     * Read as onBack: a MutableState in kinds 0 and 2, a Function2 in kind 1, an ActionState in
     * kind 3, a SettingsViewModel in kind 4 and a ResultCallback3 in the default.
     */
    public final Object state;
    /**
     * Read as onSelect: a ResultCallback3 in kinds 0, 1 and the default, a KeyManagerViewModel in
     * kind 2, a Modifier in kind 3 and a ValueHolder5 in kind 4.
     */
    public final Object context;

    public ComposeContentLambda7(List items, Object context, Object onToggle, byte kind) {
        this.kind = kind;
        this.items = items;
        this.context = context;
        this.state = onToggle;
    }

    /**
     * Puts the second argument in state and the third in context; kind 1 reads them back as the
     * Function2 and the ResultCallback3 it hands to ContentLambda5.
     */
    public ComposeContentLambda7(List items, Function2 onLongClick, ResultCallback3 onConfirm) {
        this.kind = 1;
        this.items = items;
        this.state = onLongClick;
        this.context = onConfirm;
    }

    public final Object apply(Object p1, Object p2, Object p3, Object p4) {
        byte kind = this.kind;
        Object empty = ComposerEmptySlot.EMPTY;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Object onBack = this.state;
        List items = this.items;
        Object onSelect = this.context;
        switch (kind) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) p1;
                int intValue = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int intValue2 = ((Number) p4).intValue();
                ResultCallback3 onConfirm = (ResultCallback3) onSelect;
                // These are the scope's change bits, 4 for changed and 2 for unchanged; the
                // composer is asked only when the caller passed neither.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(columnScope) ? 4 : 2;
                }
                // The same rule holds for the index, using 32 for changed and 16 for unchanged.
                if ((intValue2 & 48) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(intValue) ? 32 : 16;
                }
                // Mask 147 keeps the values 1, 2, 16 and 128 and equals 146 only when both
                // arguments are unchanged, 128 is set and 1 is clear. Worked: an incoming 128 with
                // unchanged scope and index gives 146, so changedParams is false and the row may
                // skip; an incoming 0 gives 18, so the row runs.
                boolean changedParams = (intValue2 & 147) != 146;
                if (!((Composer) composer).shouldExecute(changedParams, intValue2 & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                } else {
                    // Reading by position means an index outside items throws
                    // IndexOutOfBoundsException.
                    ItemHolder authKey = (ItemHolder) items.get(intValue);
                    ((Composer) composer).startReplaceGroup(583535308);
                    // The bitwise | makes both change checks run every time, so each records its
                    // slot even when the first already reports a change.
                    boolean fingerprintRow = ((Composer) composer).changedInstance(authKey) | ((Composer) composer).changed(onConfirm);
                    Object mutableStateOf = ((Composer) composer).rememberedValue();
                    // The ItemAction is rebuilt only when the key or the callback changed or the
                    // slot is still empty. Otherwise the stored instance is reused, so ItemButton
                    // receives the same click object across recompositions.
                    if (fingerprintRow || mutableStateOf == empty) {
                        mutableStateOf = new ItemAction(authKey, onConfirm, (MutableState) onBack);
                        ((Composer) composer).updateRememberedValue(mutableStateOf);
                    }
                    // ItemButton gets the remembered ItemAction as its click and a
                    // ComposeContentLambda3 built from the key as its content.
                    ItemButton.render((ValueProducer) mutableStateOf, CoroutineLauncher.composableLambda(-951763845, new ComposeContentLambda3(authKey, (byte) 2), (Composer) composer), null, false, null, null, null, null, null, null, (Composer) composer, 48, 2044);
                    ((Composer) composer).endReplaceGroup();
                }
                break;
            }
            case 1: {
                ColumnScope columnScope = (ColumnScope) p1;
                int intValue = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int intValue2 = ((Number) p4).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(columnScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(intValue) ? 32 : 16;
                }
                if (!((Composer) composer).shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                } else {
                    Bookmark previewClick = (Bookmark) items.get(intValue);
                    ((Composer) composer).startReplaceGroup(-1731271980);
                    // The Bookmark drives four lambdas: two BookmarkAction parts and two
                    // ContentLambda5 parts, one holding the long-click Function2 and one holding
                    // the confirm callback.
                    AnimationDefaults.listItem(CoroutineLauncher.composableLambda(-523645644, new BookmarkAction(previewClick, (byte) 0), (Composer) composer), null, CoroutineLauncher.composableLambda(-1957535241, new BookmarkAction(previewClick, (byte) 1), (Composer) composer), CoroutineLauncher.composableLambda(1859468856, new ContentLambda5(previewClick, (Function2) onBack, (byte) 3), (Composer) composer), CoroutineLauncher.composableLambda(1381505657, new ContentLambda5((ResultCallback3) onSelect, previewClick, (byte) 4), (Composer) composer), null, (Composer) composer, 224262, 454);
                    ((Composer) composer).endReplaceGroup();
                }
                break;
            }
            case 2: {
                ColumnScope columnScope = (ColumnScope) p1;
                int intValue = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int intValue2 = ((Number) p4).intValue();
                KeyManagerViewModel viewModel = (KeyManagerViewModel)onSelect;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(columnScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(intValue) ? 32 : 16;
                }
                if (!((Composer) composer).shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                } else {
                    TotpEntry totpEntry = (TotpEntry) items.get(intValue);
                    ((Composer) composer).startReplaceGroup(136429519);
                    // The first remembered callback depends only on the entry and the second also
                    // on the view model. Their rememberedValue calls take consecutive slots, so
                    // they must keep this order.
                    boolean totpEntry2 = ((Composer) composer).changedInstance(totpEntry);
                    Object mutableStateOf = ((Composer) composer).rememberedValue();
                    if (totpEntry2 || mutableStateOf == empty) {
                        mutableStateOf = new ConnectionReaderTask(totpEntry, (MutableState) onBack, (byte) 4);
                        ((Composer) composer).updateRememberedValue(mutableStateOf);
                    }
                    boolean fingerprintRow2 = ((Composer) composer).changedInstance(viewModel) | ((Composer) composer).changedInstance(totpEntry);
                    Object mutableStateOf2 = ((Composer) composer).rememberedValue();
                    if (fingerprintRow2 || mutableStateOf2 == empty) {
                        mutableStateOf2 = new ConnectionReaderTask(viewModel, totpEntry, (byte) 5);
                        ((Composer) composer).updateRememberedValue(mutableStateOf2);
                    }
                    KeyScreensKt.FingerprintRow(totpEntry, (ValueProducer) mutableStateOf, (ValueProducer) mutableStateOf2, (Composer) composer, 0);
                    IconSourceD.divider(null, 0.0F, 0L, (Composer) composer, 0, 7);
                    ((Composer) composer).endReplaceGroup();
                }
                break;
            }
            case 3: {
                ColumnScope columnScope = (ColumnScope) p1;
                int intValue = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int intValue2 = ((Number) p4).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(columnScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(intValue) ? 32 : 16;
                }
                if (!((Composer) composer).shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                } else {
                    Group authMethod = (Group) items.get(intValue);
                    ((Composer) composer).startReplaceGroup(-1010025595);
                    // In this kind the context field holds the Modifier that Encoder.layout
                    // receives.
                    Modifier load = (Modifier) onSelect;
                    Encoder.layout(load, CoroutineLauncher.composableLambda(-38125603, new ContentLambda5(authMethod, (ActionState) onBack, (byte) 5), (Composer) composer), (Composer) composer, 54, 0);
                    ((Composer) composer).endReplaceGroup();
                }
                break;
            }
            case 4: {
                ColumnScope columnScope = (ColumnScope) p1;
                int intValue = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int intValue2 = ((Number) p4).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(columnScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(intValue) ? 32 : 16;
                }
                if (!((Composer) composer).shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                } else {
                    AccountItem account = (AccountItem) items.get(intValue);
                    ((Composer) composer).startReplaceGroup(1308368603);
                    // This is true when the account id is absent from the set held in onSelect,
                    // and it is passed to the toggle content.
                    boolean changedValue = !((Set) ((ValueHolder5) onSelect).getValue()).contains(account.id);
                    // The modifier starts from ComposeUnits.DEFAULT with 24.0F as the first
                    // padding value.
                    Modifier modifier = MailScreensKt.paddingEachSideDefault(ComposeUnits.DEFAULT, 24.0F, 0.0F, 0.0F, 0.0F, 14);
                    AnimationDefaults.listItem(CoroutineLauncher.composableLambda(973031521, new DescriptionContentLambda(account, (byte) 0), (Composer) composer), modifier, CoroutineLauncher.composableLambda(1126162366, new DescriptionContentLambda(account, (byte) 1), (Composer) composer), null, CoroutineLauncher.composableLambda(1228249596, new ToggleContentLambda(changedValue, (SettingsViewModel) onBack, account, (byte) 0), (Composer) composer), null, (Composer) composer, 199734, 468);
                    ((Composer) composer).endReplaceGroup();
                }
                break;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) p1;
                int intValue = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int intValue2 = ((Number) p4).intValue();
                ResultCallback3 onClick = (ResultCallback3) onSelect;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(columnScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= true == ((Composer) composer).changed(intValue) ? 32 : 16;
                }
                boolean changedParams = (intValue2 & 147) != 146;
                if (!((Composer) composer).shouldExecute(changedParams, intValue2 & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                } else {
                    ComposeContent fileItem = (ComposeContent) items.get(intValue);
                    ((Composer) composer).startReplaceGroup(628902922);
                    // The click handler is rebuilt when either the callback or the file item
                    // changed.
                    boolean changedValue = ((Composer) composer).changed(onClick) | ((Composer) composer).changedInstance(fileItem);
                    Object mutableStateOf = ((Composer) composer).rememberedValue();
                    if (changedValue || mutableStateOf == empty) {
                        mutableStateOf = new ContentAction(onClick, fileItem, (byte) 0);
                        ((Composer) composer).updateRememberedValue(mutableStateOf);
                    }
                    ValueProducer onItemClick = (ValueProducer) mutableStateOf;
                    // The remembered handler becomes the row's click modifier, so tapping the
                    // whole row invokes the ContentAction.
                    Modifier itemClickHandler = Globals.clickable(ComposeUnits.DEFAULT, false, null, null, onItemClick, 15);
                    AnimationDefaults.listItem(CoroutineLauncher.composableLambda(-1587540730, new ContentPartLambda(fileItem, (byte) 0), (Composer) composer), itemClickHandler, CoroutineLauncher.composableLambda(1273536969, new ContentPartLambda(fileItem, (byte) 1), (Composer) composer), null, CoroutineLauncher.composableLambda(317610571, new ContentLambda5((ResultCallback3) onBack, fileItem, (byte) 10), (Composer) composer), null, (Composer) composer, 199686, 468);
                    // Only the TOTP rows and the file rows draw a divider after each item.
                    IconSourceD.divider(null, 0.0F, 0L, (Composer) composer, 0, 7);
                    ((Composer) composer).endReplaceGroup();
                }
                break;
            }
        }
        // Every path, skipped or drawn, returns Unit.
        return unitHolder;
    }
}
