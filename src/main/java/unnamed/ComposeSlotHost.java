package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds four captured values and a kind byte; invoke runs the body chosen by kind and reads the
 * values back with the casts that body expects. A field can hold a different type for each kind,
 * so its type is fixed only by the constructor call together with the kind that call passes.
 * Partial: kind 12, the mail tab's top bar menu (delete to the bin, with its check, and the mail
 * rules), and kind 13, the terminal selection toolbar's overflow menu; no other kind's body is in the
 * build yet (each waits on Compose names and the other classes its body uses); the first commit's whole
 * class waits in src/unbuilt/java/unnamed/ComposeSlotHost.java.
 */
public final class ComposeSlotHost implements TriFunction {
    /**
     * Values 0 to 20 each have their own branch in invoke; any other value, negative ones
     * included, runs the default branch.
     */
    public final byte kind;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 12. Emits two items. The first has a trailing slot built from fourth. The second has a
     * click action built from third and second.
     */
    private final Object renderButtons(Object p1, Object p2, Object p3) {
        MailViewModel mailViewModel = (MailViewModel) this.first;
        MutableState mutableState = (MutableState) this.fourth;
        MutableState mutableState2 = (MutableState) this.second;
        MutableState mutableState3 = (MutableState) this.third;
        ColumnScope composeScope = (ColumnScope) p1;
        Composer composerRef = (Composer) p2;
        int changedFlags = ((Integer) p3).intValue();
        composeScope.getClass();
        // Mask 17 keeps bits 0 and 4. Rendering is requested unless the masked value is exactly
        // 16, meaning bit 4 is set and bit 0 is clear. So 16 gives false, while 17, 1 and 0 give
        // true. Bit 0 is also passed on separately as forceBit.
        int skipBits = changedFlags & 17;
        boolean shouldRender = skipBits != 16;
        int forceBit = changedFlags & 1;
        Composer composer = (Composer) composerRef;
        // When U returns false, only X is called and nothing is emitted in this pass.
        if (composer.shouldExecute(shouldRender, forceBit)) {
            Function2 firstLabel = MailMenuParts.deleteToBinLabel;
            // Non-short-circuit | makes both checks run on every pass, not only until the first
            // true.
            boolean changed = composer.changedInstance(mailViewModel) | composer.changed(mutableState);
            Object onFirstClick = composer.rememberedValue();
            // The cached click action is reused unless an input reported a change or nothing was
            // cached yet, which P signals by returning Composables.a. In either case a new action
            // is built and stored with m0.
            if (changed || onFirstClick == Composables.a) {
                onFirstClick = new ActionDispatcher6(mailViewModel, mutableState, mutableState2, (byte) 15);
                composer.updateRememberedValue(onFirstClick);
            }
            MailMenuParts.menuItem(firstLabel, (ValueProducer) onFirstClick, null, null, CoroutineLauncher.composableLambda(-1639981538, new BinCheck(mutableState), composer), false, null, null, composer, 24582, 492);
            Function2 secondLabel = MailMenuParts.rulesLabel;
            Object onSecondClick = composer.rememberedValue();
            // No change keys here, so this action is built only when nothing is cached and is kept
            // for every later pass.
            if (onSecondClick == Composables.a) {
                onSecondClick = new ResetStateAction(mutableState3, mutableState2, (byte) 25);
                composer.updateRememberedValue(onSecondClick);
            }
            MailMenuParts.menuItem(secondLabel, (ValueProducer) onSecondClick, null, null, null, false, null, null, composer, 54, 508);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        if (this.kind == 12) {
            return renderButtons(p1, p2, p3);
        }
        if (this.kind == 13) {
            return renderItemList(p1, p2, p3);
        }
        throw new IllegalArgumentException("ComposeSlotHost kind " + this.kind + " is not in the build");
    }

    /**
     * Kind 13, the terminal selection toolbar's overflow menu: an item per action of first (a list of
     * ComposeContent) with its label; a tap closes the menu (fourth, its open flag), drops the selection
     * (third) and hands the action to second.
     */
    private Object renderItemList(Object p1, Object p2, Object p3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        int changedFlags = ((Integer) p3).intValue();
        if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            SelectionToolbarNamesKt.selectionMenuItems((java.util.List) this.first, this.second,
                    (org.talrelix.terminal.SelectionController) this.third, (androidx.compose.runtime.MutableState) this.fourth, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }

    /**
     * The mail top bar's menu content (ComposeLambda7 kind 15): the view model, the tab's state, the
     * menu's open flag and the rules screen's open flag land in first, fourth, second and third.
     */
    public ComposeSlotHost(Object first, MutableState mutable, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = mutable;
        this.second = second;
        this.third = third;
    }

    /**
     * General form: each argument lands in the field of the same name.
     */
    public ComposeSlotHost(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
