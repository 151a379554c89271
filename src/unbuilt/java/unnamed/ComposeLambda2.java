/*
 * Bundles many small callbacks into one two-argument function: invoke switches on kind and casts
 * the shared target, and both arguments, to whatever that branch needs. Most kinds draw composable
 * content from a composer and changed flags, skipping when Compose allows. Several kinds instead
 * redraw a screen or view with fixed changed flags, and a few forward key presses, pointer offsets
 * or byte data. The rest compute bottom-sheet anchors, select an editor's whole text, or notify a
 * lock-guarded set of callbacks. Callers must pass argument types matching the kind, since every
 * branch casts without checking. The two constructors store the same state.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import network.reticulum.interfaces.Interface;
import network.reticulum.interfaces.InterfaceAdapter;
import network.reticulum.interfaces.i2p.I2PInterfacePeer;
import network.reticulum.interfaces.local.LocalServerInterface;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class ComposeLambda2 implements Function2 {
    /**
     * The single captured object; each kind casts it to a different type, so it must match the
     * kind it is built with.
     */
    public final Object target;
    /**
     * Selects the branch in invoke; any value other than 0 to 28 runs the callback-notifying
     * default branch.
     */
    public final byte kind;

    public ComposeLambda2(Object obj, byte variant) {
        this.kind = variant;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The meaning of obj and obj2 depends on the kind: a composer and changed flags for the
        // drawing kinds, a key code and pressed flag for kinds 0 and 1, and other pairs below.
        switch (this.kind) {
            case 0:
                Spice spice = (Spice) this.target;
                int intValue = ((Integer) obj).intValue();
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                // The key is forwarded unconditionally; unlike kind 1, nothing checks a view-only
                // state here.
                spice.sessionHandle.sendKey(intValue, booleanValue);
                return UnitHolder.INSTANCE;

            case 1:
                VncConfig vncConfig = (VncConfig) this.target;
                int intValue2 = ((Integer) obj).intValue();
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                // While viewOnly holds true, key events are dropped rather than queued, so nothing
                // is sent later when the flag clears.
                if (!((Boolean) ((ValueStateFlow) vncConfig.viewOnly).getValue()).booleanValue()) {
                    vncConfig.clientHandle.sendKey(intValue2, booleanValue2);
                }
                return UnitHolder.INSTANCE;

            case 2:
                ((DialogWrapperView) this.target).Content((Composer) obj, AnimationDefaults.updateChangedFlags(1));
                return UnitHolder.INSTANCE;

            case 3:
                LabelHolder labelHolder = (LabelHolder) this.target;
                Composer composerImpl = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // Standard Compose skip test: the body runs unless the low two flag bits equal 2,
                // meaning no parameter changed, and the composer agrees to skip. For example,
                // flags 2 may skip, while flags 0 or 1 always draw; the skipToGroupEnd below keeps
                // the earlier output.
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    TextComposable.Text(labelHolder.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 4:
                KnownHostEntry knownHostEntry = (KnownHostEntry) this.target;
                Composer composerImpl2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                if (composerImpl2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    Modifier modifier = EmptyModifier.INSTANCE;
                    // Builds a column layout node by hand; the five setters below must follow the
                    // create-or-reuse choice and precede the children, and endNode must close the
                    // node.
                    MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, LayoutNodes.alignStart, composerImpl2, 0);
                    int keyHash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composerImpl2, modifier);
                    NodeConstructor constructor = LayoutNodeFactory.CONSTRUCTOR;
                    composerImpl2.startReusableNode();
                    // On first composition a new node is created; on later passes the existing
                    // node is reused so its children keep their state.
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(constructor);
                    } else {
                        composerImpl2.useNode();
                    }
                    NodeUpdater.set(composerImpl2, LayoutNodes.setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composerImpl2, LayoutNodes.setLocalMap, localMap);
                    NodeUpdater.set(composerImpl2, LayoutNodes.setKeyHash, Integer.valueOf(keyHash));
                    NodeUpdater.applyKeyHash(composerImpl2);
                    NodeUpdater.set(composerImpl2, LayoutNodes.setModifier, materialized);
                    int port = knownHostEntry.port;
                    String host = knownHostEntry.host;
                    // Port 22 shows the host alone; any other port, such as 2222, passes host, ":"
                    // and the port to StringConcat.join before the string is formatted.
                    TextComposable.Text(NetworkUtils.formatString(2131821292, new Object[]{port != 22 ? StringConcat.join(host, ":", port) : host}, composerImpl2), null, 0L, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                    Spacers.spacer(composerImpl2, SizeModifiers.height(modifier, 12.0F));
                    TextComposable.Text(NetworkUtils.formatString(2131821293, new Object[]{knownHostEntry.keyType}, composerImpl2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl2, 0, 0, 262142);
                    TextComposable.Text(Concat.spacerAndString(8.0F, 2131821291, composerImpl2, composerImpl2, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composerImpl2, 0, 0, 262142);
                    Spacers.spacer(composerImpl2, SizeModifiers.height(modifier, 4.0F));
                    String fingerprint = knownHostEntry.fingerprint();
                    CompositionLocalKey typographyKey = TypographyLocal.KEY;
                    TextStyle bodyStyle = TextStyleHolder.of(composerImpl2, typographyKey).bodyStyle;
                    // The fingerprint is drawn in a monospace font with the body text style,
                    // unlike the default-styled lines above it.
                    TextComposable.Text(fingerprint, null, 0L, 0L, null, FontFamilies.monospace, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl2, 0, 0, 130942);
                    String note = Concat.spacerAndString(12.0F, 2131821298, composerImpl2, composerImpl2, modifier);
                    TextStyle captionStyle = TextStyleHolder.of(composerImpl2, typographyKey).captionStyle;
                    // The closing note uses the caption style and the color scheme's secondary
                    // text color, set off by a 12-unit spacer.
                    TextComposable.Text(note, null, ColorValue.of(composerImpl2, ColorSchemeLocal.KEY).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composerImpl2,
                            0, 0, 131066);
                    composerImpl2.endNode();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 5:
                // Delegates to the peer's static method with a Byte and a byte array and returns
                // whatever it returns.
                return I2PInterfacePeer.d((I2PInterfacePeer) this.target, (Byte) obj, (byte[]) obj2);

            case 6:
                PreviewModel previewModel = (PreviewModel) this.target;
                Composer composerImpl3 = (Composer) obj;
                int flags3 = ((Integer) obj2).intValue();
                if (composerImpl3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    String string;
                    // Each subtype branch opens its own replace group with a distinct key, even
                    // when empty, so switching preview type swaps the group cleanly instead of
                    // misaligning stored composition state.
                    if (previewModel instanceof TitledPreview) {
                        composerImpl3.startReplaceGroup(-1820840585);
                        composerImpl3.endReplaceGroup();
                        string = ((TitledPreview) previewModel).title;
                    } else if (previewModel instanceof DetailPreview) {
                        composerImpl3.startReplaceGroup(-1820838409);
                        composerImpl3.endReplaceGroup();
                        string = ((DetailPreview) previewModel).detail;
                    } else if (previewModel instanceof EmptyPreview) {
                        // Only the empty-preview and fallback branches read string resources,
                        // through groupedString, which takes its own group key.
                        string = CodeHelpers.groupedString(composerImpl3, -1820836390, 2131821623, composerImpl3, false);
                    } else if (previewModel instanceof NamedPreview) {
                        composerImpl3.startReplaceGroup(-1820833036);
                        composerImpl3.endReplaceGroup();
                        string = ((NamedPreview) previewModel).name;
                    } else {
                        string = CodeHelpers.groupedString(composerImpl3, -1820831784, 2131821633, composerImpl3, false);
                    }
                    TextComposable.Text(string, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl3, 0, 24960, 241662);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 7:
                ((ContentSection) this.target).Content((Composer) obj, AnimationDefaults.updateChangedFlags(1));
                return UnitHolder.INSTANCE;

            case 8:
                AppScanResult appScanResult = (AppScanResult) this.target;
                Composer composerImpl4 = (Composer) obj;
                int flags4 = ((Integer) obj2).intValue();
                if (composerImpl4.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    Modifier modifier2 = EmptyModifier.INSTANCE;
                    MeasurePolicy columnPolicy2 = ColumnLayout.measurePolicy(Arrangements.top, LayoutNodes.alignStart, composerImpl4, 0);
                    int keyHash2 = Long.hashCode(composerImpl4.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composerImpl4.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ModifierMaterializer.materialize(composerImpl4, modifier2);
                    NodeConstructor constructor2 = LayoutNodeFactory.CONSTRUCTOR;
                    composerImpl4.startReusableNode();
                    if (composerImpl4.getInserting()) {
                        composerImpl4.createNode(constructor2);
                    } else {
                        composerImpl4.useNode();
                    }
                    NodeUpdater.set(composerImpl4, LayoutNodes.setMeasurePolicy, columnPolicy2);
                    NodeUpdater.set(composerImpl4, LayoutNodes.setLocalMap, localMap2);
                    NodeUpdater.set(composerImpl4, LayoutNodes.setKeyHash, Integer.valueOf(keyHash2));
                    NodeUpdater.applyKeyHash(composerImpl4);
                    NodeUpdater.set(composerImpl4, LayoutNodes.setModifier, materialized2);
                    TextComposable.Text(NetworkUtils.getStringResource(composerImpl4, 2131820715), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composerImpl4, 0, 0, 262142);
                    // A null result still opens an empty group with a key distinct from the
                    // non-null branch, so the group structure stays consistent when a result
                    // arrives later.
                    if (appScanResult == null) {
                        composerImpl4.startReplaceGroup(-27974492);
                        composerImpl4.endReplaceGroup();
                    } else {
                        composerImpl4.startReplaceGroup(-27974491);
                        // The summary and detail fill one formatted resource string, drawn below
                        // the title in the caption style and secondary color.
                        String summary = NetworkUtils.formatString(2131820712, new Object[]{appScanResult.summary, appScanResult.detail}, composerImpl4);
                        TextStyle captionStyle2 = TextStyleHolder.of(composerImpl4, TypographyLocal.KEY).captionStyle;
                        TextComposable.Text(summary, null, ColorValue.of(composerImpl4, ColorSchemeLocal.KEY).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle2,
                                composerImpl4, 0, 0, 131066);
                        composerImpl4.endReplaceGroup();
                    }
                    composerImpl4.endNode();
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 9:
                // Delegates to the adapter's static method with a byte array and an Interface and
                // returns its result.
                return InterfaceAdapter.a((InterfaceAdapter) this.target, (byte[]) obj, (Interface) obj2);

            case 10:
                Prompt prompt = (Prompt) this.target;
                Composer composerImpl5 = (Composer) obj;
                int flags5 = ((Integer) obj2).intValue();
                if (composerImpl5.shouldExecute((flags5 & 3) != 2, flags5 & 1)) {
                    // The group wraps the conditional resource lookup, so a prompt whose text
                    // changes between blank and non-blank keeps a stable group.
                    composerImpl5.startReplaceGroup(-226012420);
                    String stringResource = prompt.text;
                    // Blank, not just empty, text falls back to the resource label, so "   " shows
                    // the fallback.
                    if (StringUtils.isBlank(stringResource)) {
                        stringResource = NetworkUtils.getStringResource(composerImpl5, 2131821319);
                    }
                    composerImpl5.endReplaceGroup();
                    TextComposable.Text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 11:
                TitledContent titledContent = (TitledContent) this.target;
                String title = titledContent.title;
                Composer composerImpl6 = (Composer) obj;
                int flags6 = ((Integer) obj2).intValue();
                if (composerImpl6.shouldExecute((flags6 & 3) != 2, flags6 & 1)) {
                    Modifier modifier3 = EmptyModifier.INSTANCE;
                    // Unlike kinds 4 and 8, this column is vertically scrollable, and the scroll
                    // modifier is materialized onto the node.
                    Modifier scrollModifier = ShapeFactory.verticalScroll(modifier3, ShapeFactory.rememberScrollState(composerImpl6), true);
                    MeasurePolicy columnPolicy3 = ColumnLayout.measurePolicy(Arrangements.top, LayoutNodes.alignStart, composerImpl6, 0);
                    int keyHash3 = Long.hashCode(composerImpl6.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composerImpl6.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ModifierMaterializer.materialize(composerImpl6, scrollModifier);
                    NodeConstructor constructor3 = LayoutNodeFactory.CONSTRUCTOR;
                    composerImpl6.startReusableNode();
                    if (composerImpl6.getInserting()) {
                        composerImpl6.createNode(constructor3);
                    } else {
                        composerImpl6.useNode();
                    }
                    NodeUpdater.set(composerImpl6, LayoutNodes.setMeasurePolicy, columnPolicy3);
                    NodeUpdater.set(composerImpl6, LayoutNodes.setLocalMap, localMap3);
                    NodeUpdater.set(composerImpl6, LayoutNodes.setKeyHash, Integer.valueOf(keyHash3));
                    NodeUpdater.applyKeyHash(composerImpl6);
                    NodeUpdater.set(composerImpl6, LayoutNodes.setModifier, materialized3);
                    // A blank title draws nothing and no spacer; the body then starts at the top
                    // of the column.
                    if (!StringUtils.isBlank(title)) {
                        composerImpl6.startReplaceGroup(1788716822);
                        TextStyle captionStyle3 = TextStyleHolder.of(composerImpl6, TypographyLocal.KEY).captionStyle;
                        TextComposable.Text(title, null, ColorValue.of(composerImpl6, ColorSchemeLocal.KEY).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle3,
                                composerImpl6, 0, 0, 131066);
                        Spacers.spacer(composerImpl6, SizeModifiers.height(modifier3, 8.0F));
                        composerImpl6.endReplaceGroup();
                    } else {
                        composerImpl6.startReplaceGroup(1789009927);
                        composerImpl6.endReplaceGroup();
                    }
                    // The body is rendered inside the same column, after the optional title and
                    // spacer.
                    BodyRenderer.render(titledContent.body, null, true, composerImpl6, 384, 2);
                    composerImpl6.endNode();
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 12:
                ScreenComposables.ListScreen((ListScreenState) this.target, (Composer) obj, AnimationDefaults.updateChangedFlags(1));
                return UnitHolder.INSTANCE;

            case 13:
                ScreenComposables.DetailScreen((DetailScreenState) this.target, (Composer) obj, AnimationDefaults.updateChangedFlags(1));
                return UnitHolder.INSTANCE;

            case 14:
                ArrayList arrayList = (ArrayList) this.target;
                Composer composerImpl7 = (Composer) obj;
                int flags7 = ((Integer) obj2).intValue();
                if (composerImpl7.shouldExecute((flags7 & 3) != 2, flags7 & 1)) {
                    // The list size both chooses the plural form and fills the format, so three
                    // selected keys yield the form for 3 with 3 inserted.
                    TextComposable.Text(NetworkUtils.pluralString(2131755012, arrayList.size(), new Object[]{Integer.valueOf(arrayList.size())}, composerImpl7), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composerImpl7, 0, 0, 262142);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 15:
                KeyManagerScreens.ComposeKeysScreen((KeyManagerViewModel) this.target, (Composer) obj, AnimationDefaults.updateChangedFlags(1));
                return UnitHolder.INSTANCE;

            case 16:
                FormattedEntry formattedEntry = (FormattedEntry) this.target;
                Composer composerImpl8 = (Composer) obj;
                int flags8 = ((Integer) obj2).intValue();
                if (composerImpl8.shouldExecute((flags8 & 3) != 2, flags8 & 1)) {
                    // The entry's value is the only format argument for the resource string.
                    TextComposable.Text(NetworkUtils.formatString(2131821684, new Object[]{formattedEntry.value}, composerImpl8), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl8, 0, 0, 262142);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 17:
                LabelEntry labelEntry = (LabelEntry) this.target;
                Composer composerImpl9 = (Composer) obj;
                int flags9 = ((Integer) obj2).intValue();
                if (composerImpl9.shouldExecute((flags9 & 3) != 2, flags9 & 1)) {
                    TextComposable.Text(labelEntry.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl9, 0, 0, 262142);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 18:
                // Delegates to the interface's static method with a byte array and an Interface
                // and returns its result.
                return LocalServerInterface.d((LocalServerInterface) this.target, (byte[]) obj, (Interface) obj2);

            case 19:
                StreamCallbacks streamCallbacks = (StreamCallbacks) this.target;
                // The pointer change is cast but not used; only the offset reaches the callback.
                PointerInputChange pointSample = (PointerInputChange) obj;
                // The offset arrives as an object and is unwrapped to its packed long before being
                // passed on.
                long packedXY = Offset.from(obj2).packedXY;
                streamCallbacks.onWindowUpdate(packedXY);
                return UnitHolder.INSTANCE;

            case 20:
                EmailAccount emailAccount = (EmailAccount) this.target;
                Composer composerImpl10 = (Composer) obj;
                int flags10 = ((Integer) obj2).intValue();
                if (composerImpl10.shouldExecute((flags10 & 3) != 2, flags10 & 1)) {
                    TextComposable.Text(emailAccount.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl10, 0, 0, 262142);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 21:
                ComposeDraft composeDraft = (ComposeDraft) this.target;
                Composer composerImpl11 = (Composer) obj;
                int flags11 = ((Integer) obj2).intValue();
                if (composerImpl11.shouldExecute((flags11 & 3) != 2, flags11 & 1)) {
                    // A null send error falls back to a resource string; a present error opens an
                    // empty group so both branches keep a group of their own.
                    String string2 = composeDraft.sendError;
                    if (string2 == null) {
                        string2 = CodeHelpers.groupedString(composerImpl11, 114520695, 2131821899, composerImpl11, false);
                    } else {
                        composerImpl11.startReplaceGroup(114520106);
                        composerImpl11.endReplaceGroup();
                    }
                    TextComposable.Text(string2, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl11, 0, 0, 262142);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 22:
                Objects2.Render((SectionModel) this.target, (Composer) obj, AnimationDefaults.updateChangedFlags(1));
                return UnitHolder.INSTANCE;

            case 23:
                ToolCategory toolCategory = (ToolCategory) this.target;
                Composer composerImpl12 = (Composer) obj;
                int flags12 = ((Integer) obj2).intValue();
                if (composerImpl12.shouldExecute((flags12 & 3) != 2, flags12 & 1)) {
                    int resId;
                    // Maps each of the 12 category ordinals, 0 to 11, to a title resource; any
                    // other ordinal fails and returns null.
                    switch (toolCategory.ordinal()) {
                        case 0:
                            resId = 2131822475;
                            break;
                        case 1:
                            resId = 2131822466;
                            break;
                        case 2:
                            resId = 2131822468;
                            break;
                        case 3:
                            resId = 2131822467;
                            break;
                        case 4:
                            resId = 2131822469;
                            break;
                        case 5:
                            resId = 2131822476;
                            break;
                        case 6:
                            resId = 2131822470;
                            break;
                        case 7:
                            resId = 2131822471;
                            break;
                        case 8:
                            resId = 2131822473;
                            break;
                        case 9:
                            resId = 2131822474;
                            break;
                        case 10:
                            resId = 2131822465;
                            break;
                        case 11:
                            resId = 2131822472;
                            break;
                        default:
                            Unreachable.fail();
                            return null;
                    }
                    // Drawn in the title style, unlike most text kinds here, which pass no style.
                    TextComposable.Text(NetworkUtils.getStringResource(composerImpl12, resId), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleHolder.of(composerImpl12, TypographyLocal.KEY).titleStyle, composerImpl12, 0, 0, 131070);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 24:
                CaptionEntry captionEntry = (CaptionEntry) this.target;
                Composer composerImpl13 = (Composer) obj;
                int flags13 = ((Integer) obj2).intValue();
                if (composerImpl13.shouldExecute((flags13 & 3) != 2, flags13 & 1)) {
                    TextComposable.Text(captionEntry.caption, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl13, 0, 0, 262142);
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 25:
                EntryState entryState = (EntryState) this.target;
                Composer composerImpl14 = (Composer) obj;
                int flags14 = ((Integer) obj2).intValue();
                if (composerImpl14.shouldExecute((flags14 & 3) != 2, flags14 & 1)) {
                    String str;
                    // All three state types show their entry's name; any other EntryState subtype
                    // fails.
                    if (entryState instanceof LoadingState2) {
                        str = ((LoadingState2) entryState).entry.name;
                    } else if (entryState instanceof ReadyEntry) {
                        str = ((ReadyEntry) entryState).entry.name;
                    } else if (entryState instanceof FailedEntry) {
                        str = ((FailedEntry) entryState).entry.name;
                    } else {
                        Unreachable.fail();
                        return null;
                    }
                    TextComposable.Text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, composerImpl14, 0, 24576, 245758);
                } else {
                    composerImpl14.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;

            case 26:
                ((ContentHostView) this.target).Content((Composer) obj, AnimationDefaults.updateChangedFlags(1));
                return UnitHolder.INSTANCE;

            case 27:
                BottomSheetState sheetState = (BottomSheetState) this.target;
                SheetState2 sheetState2 = SheetState2.PartiallyExpanded;
                SheetState2 sheetState3 = SheetState2.Expanded;
                ColorState colorState = (ColorState) obj;
                // Hidden is anchored at the full available height, so the sheet sits entirely
                // below view.
                float f = LayoutConstraints.maxHeight(((LayoutConstraints) obj2).value);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                SheetState2 sheetState4 = SheetState2.Hidden;
                linkedHashMap.put(sheetState4, Float.valueOf(f));
                float f2 = 2;
                // The low 32 bits of packedSize hold the sheet's height. With f = 1000, a 700-high
                // sheet adds a partial anchor at 500, while a 400-high sheet adds none;
                // skipPartiallyExpanded also suppresses it.
                if (((int) (colorState.packedSize & 4294967295L)) > f / f2 && !sheetState.skipPartiallyExpanded) {
                    linkedHashMap.put(sheetState2, Float.valueOf(f / f2));
                }
                // Expanded sits where the sheet's bottom meets the bottom edge, clamped at 0; a
                // 700-high sheet in 1000 gives 300. A zero height adds no Expanded anchor.
                if (((int) (colorState.packedSize & 4294967295L)) != 0) {
                    linkedHashMap.put(sheetState3, Float.valueOf(Math.max(0.0f, f - ((int) (colorState.packedSize & 4294967295L)))));
                }
                TaskRequest anchorsState = new TaskRequest(linkedHashMap);
                // Picks the target from the current state's ordinal: 0 gives Hidden, 1 gives
                // Expanded when anchored or else Hidden, and 2 keeps PartiallyExpanded when
                // anchored, else Expanded, else Hidden.
                int ordinal = ((SheetState2) sheetState.anchoredState.currentValue.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Unreachable.fail();
                            return null;
                        }
                        if (!linkedHashMap.containsKey(sheetState2)) {
                            sheetState2 = linkedHashMap.containsKey(sheetState3) ? sheetState3 : sheetState4;
                        }
                    } else {
                        sheetState2 = linkedHashMap.containsKey(sheetState3) ? sheetState3 : sheetState4;
                    }
                } else {
                    sheetState2 = sheetState4;
                }
                // Returns the new anchors paired with the state the sheet should settle in.
                return new Pair2(anchorsState, sheetState2);

            case 28:
                SessionState2 sessionState2 = (SessionState2) this.target;
                EditorState transformation = (EditorState) obj;
                ((Boolean) obj2).getClass();
                // Selects the whole text, with the anchor at the end when reverse is set: for a
                // 5-character text, reverse gives select(5, 0), otherwise select(0, 5).
                return sessionState2.reverse ? transformation.select(transformation.current.value.text.string.length(), 0) : transformation.select(0, transformation.current.value.text.string.length());

            default:
                CallbackManager callbackManager = (CallbackManager) this.target;
                Set set = (Set) obj;
                StateSnapshot snapshot = (StateSnapshot) obj2;
                ResultHolder result = new ResultHolder();
                // The whole walk and the resumes below run while holding the manager's lock, so
                // callbacks cannot change meanwhile.
                synchronized (callbackManager.lock) {
                    PackedSet callbacks = callbackManager.callbacks;
                    // The handler receives the changed set and result, and is invoked once for
                    // each occupied callback slot.
                    SetChangeHandler handler = new SetChangeHandler(set, callbackManager, result, (byte) 7);
                    ShapeFactory.checkFunctionArity(1, handler);
                    Object[] elements = callbacks.elements;
                    long[] metadata = callbacks.metadata;
                    // Each metadata long holds 8 one-byte slot markers; lastIndex is one less than
                    // the last word's index, so a 3-word array walks words 0 and 1.
                    int lastIndex = metadata.length - 2;
                    // walk the metadata in groups of 8 slots; a byte below 0x80 marks an occupied slot
                    if (lastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            long word = metadata[index];
                            // The negative constant has the same bit pattern as
                            // 0x8080808080808080L, so a group is skipped only when each of its 8
                            // bytes has the top bit set and the next bit clear.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 slots for every group before lastIndex and 7 for the
                                // group at lastIndex, since ~(0) >>> 31 is 1; the shorter count
                                // then ends the loop.
                                int count = 8 - (~(index - lastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((0xffL & word) < 128L) {
                                        // Slot s of group g maps to element (g << 3) + s, so group
                                        // 1, slot 2 reads elements[10].
                                        handler.invoke(elements[(index << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    // Whatever list the handler left in result.value; null means no callback needs
                    // resuming.
                    List pending = (List) result.value;
                    if (pending != null) {
                        int size = pending.size();
                        for (int i = 0; i < size; i++) {
                            ((PendingResume) pending.get(i)).resume(UnitHolder.INSTANCE);
                        }
                    }
                }
                return UnitHolder.INSTANCE;
        }
    }

    /**
     * Same as the two-argument constructor; the int argument is discarded.
     */
    public ComposeLambda2(Object obj, int ignored, byte variant) {
        this.kind = variant;
        this.target = obj;
    }
}
