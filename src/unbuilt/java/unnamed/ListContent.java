/*
 * Renders a titled list inside one layout node when invoked with a Composer and change flags. The
 * node holds an optional title, a header row shown only when more than one label is given, one
 * clickable row per item, a spacer and hint row, and an optional trailing action row. Items are
 * strings, and each row is told whether labels contains that item. Click callbacks are cached in
 * the composer's remembered values and rebuilt only when the callback or the row's data changes.
 * All input comes from the final fields set in the constructor.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListContent implements Function2 {
    public final String title;
    public final List labels;
    public final String header;
    public final Function1 onHeaderClick;
    public final List items;
    public final String footer;
    public final String hint;
    public final Function1 onHintClick;
    public final ValueProducer onTrailing;
    public final String trailer;
    public final Function1 onItemClick;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 onLongClick;
    public final MutableState style;
    public final String tag;
    public final String subtitleTag;

    /**
     * Stores the arguments as given; labels and items must be non-null lists, since invoke calls
     * size and iterates them without checks, and items must hold only Strings.
     */
    public ListContent(String title, List labels, String header, Function1 onHeaderClick, List items,
                       String footer, String hint, Function1 onHintClick, ValueProducer onTrailing, String trailer,
                       Function1 onItemClick, boolean enabled, boolean visible, Function1 onLongClick,
                       MutableState style, String tag, String subtitleTag) {
        this.title = title;
        this.labels = labels;
        this.header = header;
        this.onHeaderClick = onHeaderClick;
        this.items = items;
        this.footer = footer;
        this.hint = hint;
        this.onHintClick = onHintClick;
        this.onTrailing = onTrailing;
        this.trailer = trailer;
        this.onItemClick = onItemClick;
        this.enabled = enabled;
        this.visible = visible;
        this.onLongClick = onLongClick;
        this.style = style;
        this.tag = tag;
        this.subtitleTag = subtitleTag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer rawComposer = (Composer) obj;
        int flags = (Integer) obj2;
        // Bits 0 and 1 of the flags decide whether work is needed: flags 2 gives false, while 0, 1
        // or 3 give true; forced keeps only bit 0.
        boolean changed = (flags & 3) != 2;
        int forced = flags & 1;
        Composer composer = (Composer) rawComposer;
        // When shouldExecute declines, the else branch skips the whole group so the previous
        // output is kept.
        if (composer.shouldExecute(changed, forced)) {
            SizeState sizeState = ShapeFactory.getSizeState(composer);
            Modifier companion = ComposeUnits.INSTANCE;
            Modifier scrollModifier = ShapeFactory.createModifier(companion, sizeState, true);
            MeasurePolicy itemState = ItemStateFactory.create(ColorScheme.background, ComposeKeys.startAlignLarge, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            PersistentMap compositionLocalScope = composer.getCompositionLocalScope();
            Modifier modifier = Broadcast.wrapModifier(composer, scrollModifier);
            CommonDefaults.DEFAULT.getClass();
            composer.startDefaults();
            // While inserting, a new node is created from AlignmentSpec.ROOT; on recomposition the
            // existing node is reused, and either way endNode near the end closes it.
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.ROOT);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignEnd, itemState);
            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignCenter, compositionLocalScope);
            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStretch, Integer.valueOf(hashCode));
            ViewUtilsKt.emitUnit(composer);
            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStart, modifier);
            String str = this.title;
            if (str != null) {
                // Each branch opens a replace group with its own key, even the empty one, so the
                // group structure stays aligned whether or not a title is present.
                composer.startReplaceGroup(54064230);
                long color = ColorValue.of(composer, ColorKey.INSTANCE).value;
                TextDrawScope.text(str, MailScreensKt.paddingHorizontalVertical(companion, 16.0f, 8.0f), color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(54293506);
                composer.endReplaceGroup();
            }
            List list = this.labels;
            int size = list.size();
            List list2 = this.items;
            Object empty = ComposerConstants.EMPTY;
            // The header row needs at least two labels and a non-null header, so one label skips
            // it even when header is set; from here str holds the header, not the title.
            if (size > 1 && (str = this.header) != null) {
                composer.startReplaceGroup(54413135);
                Function1 onHeader = this.onHeaderClick;
                boolean headerChanged = composer.changed(onHeader) | composer.changedInstance(list);
                Object rememberedHeader = composer.rememberedValue();
                // The remembered click callback is rebuilt when onHeaderClick or the labels
                // instance changed, or when nothing has been remembered yet, which the EMPTY
                // sentinel marks.
                if (headerChanged || rememberedHeader == empty) {
                    rememberedHeader = new CustomBindsUpdater((byte) 2, onHeader, list);
                    composer.updateRememberedValue(rememberedHeader);
                }
                Modifier headerModifier = Globals.clickable(companion, false, null, null, (ValueProducer) rememberedHeader, 15);
                // The header row gets one content lambda built from the header text and another
                // built from the labels list.
                AnimationDefaults.listItem(CoroutineLauncher.composableLambda(-363933296, new ComposableTextLambda(str, (byte) 20), composer), headerModifier, CoroutineLauncher.composableLambda(-1469334765, new ListLambda((byte) 8, list), composer), DispatcherKey.DEFAULT_MODIFIER, null, null, composer, 27654, 484);
                IconSourceD.Spacer(MailScreensKt.paddingHorizontalVertical$default(companion, 0.0f, 4.0f, 1), 0.0f, 0L, composer, 6, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(55538466);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(694530799);
            for (String str3 : (List<String>) list2) {
                // contains is a linear search of labels for each item, and its result is passed to
                // the row's content lambda.
                boolean contains = list.contains(str3);
                Function1 onItem = this.onItemClick;
                // Each row's callback is rebuilt only if onItemClick or this row's string changed,
                // so unchanged rows keep their cached callback.
                boolean itemChanged = composer.changed(onItem) | composer.changed(str3);
                Object rememberedItem = composer.rememberedValue();
                if (itemChanged || rememberedItem == empty) {
                    rememberedItem = new InvokeStringTask((byte) 8, onItem, str3);
                    composer.updateRememberedValue(rememberedItem);
                }
                Modifier itemModifier = Globals.clickable(companion, false, null, null, (ValueProducer) rememberedItem, 15);
                // The row's second content lambda receives enabled, visible, onLongClick, style,
                // tag and subtitleTag, which are the same for every item.
                AnimationDefaults.listItem(CoroutineLauncher.composableLambda(189454994, new ItemContentLambda(str3, contains, (byte) 5), composer), itemModifier, null, null, CoroutineLauncher.composableLambda(-1962276371, new ContentLambda11(this.enabled, str3, this.visible, this.onLongClick, this.style, this.tag, this.subtitleTag), composer), null, composer, 196614, 476);
            }
            composer.endReplaceGroup();
            IconSourceD.Spacer(MailScreensKt.paddingHorizontalVertical$default(companion, 0.0f, 4.0f, 1), 0.0f, 0L, composer, 6, 6);
            UiUtils.hintRow(this.footer, this.hint, this.onHintClick, composer, 0);
            ValueProducer action = this.onTrailing;
            // The trailing row appears only when both onTrailing and trailer are non-null; in that
            // case str then holds trailer.
            if (action == null || (str = this.trailer) == null) {
                composer.startReplaceGroup(58090882);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(57587721);
                boolean actionChanged = composer.changed(action);
                Object rememberedAction = composer.rememberedValue();
                if (actionChanged || rememberedAction == empty) {
                    rememberedAction = new ActionWrapper(action, (byte) 24);
                    composer.updateRememberedValue(rememberedAction);
                }
                Modifier trailingModifier = Globals.clickable(companion, false, null, null, (ValueProducer) rememberedAction, 15);
                AnimationDefaults.listItem(CoroutineLauncher.composableLambda(453962065, new ComposableTextLambda(str, (byte) 21), composer), trailingModifier, null, DispatcherKey.DEFAULT_ALIGNMENT, null, null, composer, 24582, 492);
                composer.endReplaceGroup();
            }
            // Closes the node opened by createNode or useNode; it is reached only on the executing
            // path.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
