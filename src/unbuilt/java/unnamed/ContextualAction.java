/*
 * Runs one of many callback bodies, picked by the kind byte in invoke. arg1 and arg2 are fixed
 * when the action is built, and obj is the value passed on each call. Several kinds launch
 * coroutines on a view-model or editor scope, kinds 11, 12, 14, 15 and 16 write a record through a
 * DAO, and others update Compose state, menus, layout or drawing. Most kinds return UnitResult,
 * while kinds 17, 19, 24 and 27 return a value the caller uses. Kind 24 builds an outline and
 * hands a new kind-25 action to the draw step, which does the painting.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.talrelix.terminal.TerminalDimensions;
import org.talrelix.terminal.TerminalEmulator;
import org.talrelix.terminal.TerminalKt;
import androidx.compose.runtime.FloatState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.runtime.IntState;
import androidx.compose.foundation.gestures.ScrollableState;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.platform.ClipboardManager;
// Single callback class that runs one of several bodies, chosen by kind.
public final class ContextualAction implements ResultCallback3 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own cases, and any other value,
     * including a negative byte, falls to the default highlight-clip body.
     */
    public final byte kind;
    /**
     * arg1 and arg2 are cast in invoke to the types the chosen kind expects. If the pair does not
     * match the kind, the call fails with a ClassCastException, not at construction.
     */
    public final Object arg1;
    public final Object arg2;

    /**
     * This constructor always builds a kind-10 action, storing the string as arg1 and the byte
     * array as arg2.
     */
    public ContextualAction(String arg1, TransportRef transport, byte[] arg2) {
        this.kind = 10;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object invoke(final Object obj) {
        // Wrapping every branch lets any throwable, checked or not, leave through sneakyThrow
        // without being wrapped.
        try {
            switch (kind) {
                case 0: {
                    TransitionHolder holder = (TransitionHolder) arg1;
                    TransitionValue previous = (TransitionValue) arg2;
                    TransitionValue next = (TransitionValue) obj;
                    Transition transition = new Transition(previous, next);
                    holder.state.setValue(transition);
                    return UnitResult.INSTANCE;
                }
                case 1: {
                    ScrollDispatcher dispatcher = (ScrollDispatcher) arg1;
                    ScrollableState scrollable = (ScrollableState) arg2;
                    ScrollDelta delta = (ScrollDelta) obj;
                    // A reversed delta is multiplied by -1, so an axis component of 8 is
                    // dispatched as -8.
                    float sign = delta.reversed ? -1.0F : 1.0F;
                    long offset = delta.offset;
                    // Keep only the component along the scroll axis
                    dispatcher.dispatch(1, OffsetMath.times(scrollable.orientation == ScrollOrientation.Horizontal
                            ? OffsetMath.copyDefault(offset, 0.0F, 0.0F, 1)
                            : OffsetMath.copyDefault(offset, 0.0F, 0.0F, 2), sign));
                    return UnitResult.INSTANCE;
                }
                case 2: {
                    LaunchScope scope = (LaunchScope) arg1;
                    ClipboardManager clipboard = (ClipboardManager) arg2;
                    StyledText text = (StyledText) obj;
                    ClipboardJob job = new ClipboardJob(clipboard, text, null, (byte) 10);
                    Coroutines.launch(scope, null, StartMode.UNDISPATCHED, job, 1);
                    return UnitResult.INSTANCE;
                }
                case 3: {
                    SelectionController controller = (SelectionController) arg1;
                    ResultCallback3 callback = (ResultCallback3) arg2;
                    Selection selection = (Selection) obj;
                    // The controller applies the selection before the outer callback receives the
                    // same Selection object.
                    controller.updateSelection(selection);
                    callback.invoke(selection);
                    return UnitResult.INSTANCE;
                }
                case 4: {
                    SelectionController controller = (SelectionController) arg1;
                    Context context = (Context) arg2;
                    ContextMenuBuilder builder = (ContextMenuBuilder) obj;
                    // Builds the menu as a separator, an optional Copy item, an optional Select
                    // all item, then a closing separator.
                    builder.separator();
                    MenuItemList items = builder.items;
                    MenuGroup section = MenuGroup.Autofill;
                    boolean canCopy = controller.canCopy();
                    SelectionCommand copyCommand = new SelectionCommand(controller, (byte) 7);
                    Resources resources = context.getResources();
                    MenuAction copyAction = new MenuAction(copyCommand, null, (byte) 0);
                    // The copy action is always built, but it is added to the menu only when the
                    // controller reports that copying is possible.
                    if (canCopy) {
                        Object copyKey = MenuItemKeys.copy;
                        String label = resources.getString(android.R.string.copy);
                        items.add(new MenuItem(copyKey, label, android.R.attr.actionModeCopyDrawable, copyAction));
                    }
                    MenuGroup selectAllSection = MenuGroup.Autofill;
                    SelectableRegistry registry = controller.registry;
                    ArrayList selectables = registry.sortedSelectables(controller.requireContainerCoordinates());
                    // "Select all" is offered only while some non-empty selectable is not fully selected
                    boolean allSelected = true;
                    // With no selectables, allSelected stays true and Select all is not offered.
                    // For example, a 5-character text selected from 0 to 5 counts as fully
                    // selected, but 2 to 5 spans 3, not 5, so the item appears.
                    if (!selectables.isEmpty()) {
                        int size = selectables.size();
                        for (int index = 0; index < size; index++) {
                            Selectable selectable = (Selectable) selectables.get(index);
                            StyledText text = selectable.getText();
                            // Empty texts are skipped because a 0-length selectable cannot be
                            // partly selected.
                            if (text.text.length() != 0) {
                                Selection selection = (Selection) registry.subselections().get(selectable.selectableId);
                                if (selection == null
                                        || Math.abs(selection.start.offset - selection.end.offset) != text.text.length()) {
                                    allSelected = false;
                                    break;
                                }
                            }
                        }
                    }
                    SelectionCommand afterSelectAll = new SelectionCommand(controller, (byte) 8);
                    SelectionCommand selectAllCommand = new SelectionCommand(controller, (byte) 9);
                    Resources resources1 = context.getResources();
                    MenuAction selectAllAction = new MenuAction(selectAllCommand, afterSelectAll, (byte) 0);
                    // Both select-all commands are created either way. After the select command
                    // runs, the menu action also receives kind 8 as its second command.
                    if (!allSelected) {
                        Object selectAllKey = MenuItemKeys.selectAll;
                        String label = resources1.getString(android.R.string.selectAll);
                        items.add(new MenuItem(selectAllKey, label, android.R.attr.actionModeSelectAllDrawable, selectAllAction));
                    }
                    builder.separator();
                    return UnitResult.INSTANCE;
                }
                case 5: {
                    OverrideMap overrides = (OverrideMap) arg1;
                    SettingEntry entry = (SettingEntry) arg2;
                    DisplayMode mode = (DisplayMode) obj;
                    mode.getClass();
                    // AUTO drops the entry's override so nothing is stored for that key, and any
                    // other mode replaces the stored value.
                    if (mode == DisplayMode.AUTO) {
                        overrides.remove(entry.key);
                    } else {
                        overrides.put(entry.key, mode);
                    }
                    return UnitResult.INSTANCE;
                }
                case 6: {
                    IntPrompt prompt = (IntPrompt) arg1;
                    SftpViewModel viewModel = (SftpViewModel) arg2;
                    int value = (Integer) obj;
                    // A multiple prompt applies the value to every selected entry in one job.
                    // Otherwise it applies only to the prompt's own entry, and it does nothing
                    // when that entry is null.
                    if (prompt.multiple) {
                        ArrayList selected = viewModel.selectedEntries();
                        if (!selected.isEmpty()) {
                            Coroutines.launch(ViewModels.scope(viewModel), null, null,
                                    new SelectionIntJob(viewModel, selected, value, null), 3);
                        }
                    } else {
                        RemoteEntry entry = prompt.entry;
                        if (entry != null) {
                            Coroutines.launch(ViewModels.scope(viewModel), null, null,
                                    new EntryJob(viewModel, entry, value, null, (byte) 3), 3);
                        }
                    }
                    // The prompt is cleared even when no job was launched, so an empty selection
                    // still dismisses it.
                    viewModel.pendingIntPrompt.set(null);
                    return UnitResult.INSTANCE;
                }
                case 7: {
                    TextPrompt prompt = (TextPrompt) arg1;
                    SftpViewModel viewModel = (SftpViewModel) arg2;
                    String str = (String) obj;
                    str.getClass();
                    if (prompt.multiple) {
                        ArrayList selected = viewModel.selectedEntries();
                        // Blank text is ignored in both branches, but the prompt is still cleared
                        // below.
                        if (!selected.isEmpty() && !TextUtil.isBlank(str)) {
                            Coroutines.launch(ViewModels.scope(viewModel), null, null,
                                    new SelectionTextJob(viewModel, selected, str, null), 3);
                        }
                    } else {
                        RemoteEntry entry = prompt.entry;
                        if (entry != null && !TextUtil.isBlank(str)) {
                            Coroutines.launch(ViewModels.scope(viewModel), null, null,
                                    new EntryTextJob(null, entry, viewModel, str), 3);
                        }
                    }
                    viewModel.pendingTextPrompt.set(null);
                    return UnitResult.INSTANCE;
                }
                case 8: {
                    Context context = (Context) arg1;
                    SftpViewModel viewModel = (SftpViewModel) arg2;
                    Uri uri = (Uri) obj;
                    // A null uri, for example from a cancelled picker, does nothing.
                    if (uri != null) {
                        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                        String fileName = null;
                        if (cursor != null) {
                            // On a throwable, Closeables.closeFinally closes the cursor with that
                            // error and the error propagates. On normal flow the cursor is closed
                            // afterwards.
                            try {
                                int columnIndex = cursor.getColumnIndex("_display_name");
                                // An empty result or a missing _display_name column leaves
                                // fileName null, which triggers the fallback below.
                                if (cursor.moveToFirst() && columnIndex >= 0) {
                                    fileName = cursor.getString(columnIndex);
                                }
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    Closeables.closeFinally(cursor, e);
                                }
                            }
                            cursor.close();
                        }
                        if (fileName == null) {
                            // Without a display name, the name comes from the uri's last path
                            // segment split on '/', and it is "upload" when there is no segment at
                            // all.
                            String lastPathSegment = uri.getLastPathSegment();
                            if (lastPathSegment != null) {
                                fileName = TextUtil.substringAfterLast(lastPathSegment, '/', lastPathSegment);
                            } else {
                                fileName = "upload";
                            }
                        }
                        // Nothing is uploaded unless a host is currently set.
                        if ((String) viewModel.currentHost.getValue() != null) {
                            // The remote path is the current path passed through TextUtil.trimEnd
                            // with '/', then a '/' and the file name.
                            String remotePath = TextUtil.trimEnd((String) viewModel.currentPath.getValue(), '/') + "/" + fileName;
                            Log.d("SftpViewModel", "Upload: '" + fileName + "' -> '" + remotePath + "' (source: " + uri + ")");
                            Coroutines.launch(ViewModels.scope(viewModel), null, null,
                                    new CoroutineAction(viewModel, fileName, uri, remotePath, null, (byte) 20), 3);
                        }
                    }
                    return UnitResult.INSTANCE;
                }
                case 9: {
                    PlaceableItem placeable = (PlaceableItem) arg1;
                    LayerNode layer = (LayerNode) arg2;
                    // The placeable goes at offset (0, 0) with the layer's z-index.
                    Placement.placeDefault((Placement) obj, placeable, 0, 0, layer.zIndex, 4);
                    return UnitResult.INSTANCE;
                }
                case 10: {
                    String str2 = (String) arg1;
                    ((RequestScope) obj).getClass();
                    RequestBuilder builder = new RequestBuilder(null);
                    builder.enabled = true;
                    builder.count = 1;
                    ByteSeq payload = ByteSeqs.encode(str2);
                    builder.enabled = true;
                    builder.payload = payload;
                    throw null;
                }
                case 11: {
                    // Kinds 11, 12, 14, 15 and 16 share one shape. getClass throws a
                    // NullPointerException on a null connection before the DAO statements write
                    // the record on it.
                    HostDao dao = (HostDao) arg1;
                    HostRecord record = (HostRecord) arg2;
                    DbConnection db = (DbConnection) obj;
                    db.getClass();
                    dao.statements.write(db, record);
                    return UnitResult.INSTANCE;
                }
                case 12: {
                    PubkeyDao dao = (PubkeyDao) arg1;
                    PubkeyRecord record = (PubkeyRecord) arg2;
                    DbConnection db = (DbConnection) obj;
                    db.getClass();
                    dao.statements.write(db, record);
                    return UnitResult.INSTANCE;
                }
                case 13: {
                    DisplayNameEditor editor = (DisplayNameEditor) arg1;
                    NamedItem item = (NamedItem) arg2;
                    String str3 = (String) obj;
                    str3.getClass();
                    String id = item.id;
                    Coroutines.launch(editor.scope, null, null, new StateChangeCoroutine(editor, id, str3, null, (byte) 0), 3);
                    return UnitResult.INSTANCE;
                }
                case 14: {
                    PortForwardDao dao = (PortForwardDao) arg1;
                    PortForwardRecord record = (PortForwardRecord) arg2;
                    DbConnection db = (DbConnection) obj;
                    db.getClass();
                    dao.statements.write(db, record);
                    return UnitResult.INSTANCE;
                }
                case 15: {
                    KnownHostDao dao = (KnownHostDao) arg1;
                    KnownHostRecord record = (KnownHostRecord) arg2;
                    DbConnection db = (DbConnection) obj;
                    db.getClass();
                    dao.statements.write(db, record);
                    return UnitResult.INSTANCE;
                }
                case 16: {
                    ProfileDao dao = (ProfileDao) arg1;
                    ProfileRecord record = (ProfileRecord) arg2;
                    DbConnection db = (DbConnection) obj;
                    db.getClass();
                    dao.statements.write(db, record);
                    return UnitResult.INSTANCE;
                }
                case 17: {
                    return TerminalKt.a((float[]) arg1, (TouchCallback) arg2, (MotionEvent) obj);
                }
                case 18: {
                    MutableState names = (MutableState) arg1;
                    TerminalSession session = (TerminalSession) arg2;
                    String name = (String) obj;
                    name.getClass();
                    // The map is copied, so the map currently held by the state is never modified
                    // in place.
                    HashMap map = new HashMap<>((HashMap) names.getValue());
                    int length = name.length();
                    String key = session.id;
                    // An empty name removes the session's entry keyed by its id, and a non-empty
                    // name sets it.
                    if (length == 0) {
                        map.remove(key);
                    } else {
                        map.put(key, name);
                    }
                    names.setValue(map);
                    return UnitResult.INSTANCE;
                }
                case 19: {
                    TerminalSession session = (TerminalSession) arg1;
                    ResultCallback3 callback = (ResultCallback3) arg2;
                    ((DisposableEffectScope) obj).getClass();
                    TerminalEmulator emulator = session.emulator;
                    // When the session has no emulator yet, the callback is skipped, but the
                    // disposal result is still returned.
                    if (emulator != null) {
                        callback.invoke(emulator);
                    }
                    return new NoOpCallback();
                }
                case 20: {
                    SessionsViewModel viewModel = (SessionsViewModel) arg1;
                    ValueProducer onPicked = (ValueProducer) arg2;
                    List list = (List) obj;
                    list.getClass();
                    // An empty pick does nothing, and onPicked is not invoked.
                    if (!list.isEmpty()) {
                        List sessions = (List) ((ObservableValue) viewModel.sessions.state).getValue();
                        // getOrNull yields null when the selected index is outside the session
                        // list, so hostId is then null and the upload job receives null.
                        TerminalSession session = (TerminalSession) Lists.getOrNull(
                                ((Number) ((ObservableValue) viewModel.selectedIndex.state).getValue()).intValue(), sessions);
                        String hostId = session != null ? session.hostId : null;
                        // Each uri is described once into a name and a size and wrapped as an
                        // UploadItem in pick order.
                        ArrayList items = new ArrayList<>(Iterables.sizeOrDefault(list, 10));
                        for (Uri uri : (List<Uri>) list) {
                            Pair2 info = viewModel.uriInspector.describe(uri);
                            String name = (String) info.first;
                            long size = ((Number) info.second).longValue();
                            items.add(new UploadItem(uri, name, size));
                        }
                        // onPicked runs after all items are built and before the upload job
                        // starts.
                        onPicked.invoke();
                        if (!items.isEmpty()) {
                            Coroutines.launch(ViewModels.scope(viewModel), null, null,
                                    new CoroutineAction(hostId, viewModel, items, null, (byte) 26), 3);
                        }
                    }
                    return UnitResult.INSTANCE;
                }
                case 21: {
                    SessionsViewModel viewModel = (SessionsViewModel) arg1;
                    MutableState pendingState = (MutableState) arg2;
                    Uri uri2 = (Uri) obj;
                    // The pending action is read and cleared before the null checks, so a
                    // cancelled pick with a null uri also drops it.
                    PendingAction pending = (PendingAction) pendingState.getValue();
                    pendingState.setValue(null);
                    if (uri2 != null && pending != null) {
                        Coroutines.launch(ViewModels.scope(viewModel), null, null,
                                new TerminalActionCoroutine(pending, viewModel, uri2, null), 3);
                    }
                    return UnitResult.INSTANCE;
                }
                case 22: {
                    TerminalTab tab = (TerminalTab) arg1;
                    ResizeHandler sink = (ResizeHandler) arg2;
                    TerminalDimensions dimensions = (TerminalDimensions) obj;
                    dimensions.getClass();
                    String sessionId = tab.sessionId;
                    int columns = dimensions.getColumns();
                    int rows = dimensions.getRows();
                    Log.d("TerminalViewModel", sessionId + " onResize: " + columns + "x" + rows);
                    // Columns and rows are forwarded unchanged to the sink's onResize.
                    sink.onResize.invoke(dimensions.getColumns(), dimensions.getRows());
                    return UnitResult.INSTANCE;
                }
                case 23: {
                    SessionLookup lookup = (SessionLookup) arg1;
                    String sessionId = (String) arg2;
                    TerminalDimensions dimensions = (TerminalDimensions) obj;
                    dimensions.getClass();
                    // A session id the lookup cannot resolve is ignored without error.
                    ResizableSession session = (ResizableSession) lookup.findSession.invoke(sessionId);
                    if (session != null) {
                        session.resize(dimensions.getColumns(), dimensions.getRows());
                    }
                    return UnitResult.INSTANCE;
                }
                case 24: {
                    Shape shape = (Shape) arg1;
                    ColorHolder colorHolder = (ColorHolder) arg2;
                    DrawCacheScope scope = (DrawCacheScope) obj;
                    // The outline is computed once, from the cache scope's current size and layout
                    // direction.
                    ShapeOutline outline = shape.createOutline(scope.params.size(), scope.params.getLayoutDirection(), scope);
                    // The kind-25 action keeps this outline and the color holder, and it runs
                    // later in the draw phase.
                    ContextualAction drawOutline = new ContextualAction(outline, colorHolder, (byte) 25);
                    return scope.onDraw(new DrawAction(drawOutline, (byte) 18));
                }
                case 25: {
                    ShapeOutline outline = (ShapeOutline) arg1;
                    ColorHolder colorHolder = (ColorHolder) arg2;
                    // The color is read from the holder each time kind 25 draws, not when the
                    // outline was made.
                    Outlines.drawOutline((DrawContext) obj, outline, ((ColorValue) colorHolder.color.get()).value);
                    return UnitResult.INSTANCE;
                }
                case 26: {
                    FloatState scaleState = (FloatState) arg1;
                    MutableState sizeState = (MutableState) arg2;
                    PackedSize size = (PackedSize) obj;
                    // Both dimensions are scaled by the same factor. For example, 100 by 50 at
                    // scale 2 gives 200 by 100.
                    float scale = ((Number) scaleState.getValue()).floatValue();
                    // The size packs width in the high 32 bits and height in the low 32 bits
                    float width = Float.intBitsToFloat((int) (size.packed >> 32)) * scale;
                    float height = Float.intBitsToFloat((int) (size.packed & 4294967295L)) * scale;
                    long current = ((PackedSize) sizeState.getValue()).packed;
                    // The state is written only when width or height differs, so a state already
                    // holding 200 by 100 is left unchanged.
                    if (Float.intBitsToFloat((int) (current >> 32)) != width
                            || Float.intBitsToFloat((int) (((PackedSize) sizeState.getValue()).packed & 4294967295L)) != height) {
                        // Masking the height bits to 32 stops a float whose bit pattern is
                        // negative from sign-extending into the width's high half.
                        long packed = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
                        sizeState.setValue(new PackedSize(packed));
                    }
                    return UnitResult.INSTANCE;
                }
                case 27: {
                    MutableState state = (MutableState) arg1;
                    TrackedJob job = (TrackedJob) arg2;
                    return new SwitchDisposable(state, job, (byte) 10);
                }
                case 28: {
                    RangeRef holder = (RangeRef) arg1;
                    IntState flags = ((FlagSource) arg2).flags;
                    DerivedHolder derived = (DerivedHolder) obj;
                    InsetsProvider provider = (InsetsProvider) holder.value;
                    InsetsSet set = provider.current();
                    InsetValues base;
                    if (set != null) {
                        base = set.base;
                    } else {
                        base = null;
                    }
                    InsetsSet set1;
                    InsetValues combined;
                    // Flag bits 1, 2 and 4 each add one optional inset set. For flags 5, the
                    // result is base, then firstOptional, then thirdOptional, with secondOptional
                    // skipped.
                    if ((flags.getIntValue() & 1) != 0 && (set1 = provider.current()) != null) {
                        combined = set1.firstOptional;
                    } else {
                        combined = null;
                    }
                    // With no base, combined is just the first optional set or null. Otherwise
                    // union merges it into base.
                    if (base != null) {
                        combined = base.union(combined);
                    }
                    InsetsSet set2;
                    InsetValues combined2;
                    if ((2 & flags.getIntValue()) != 0 && (set2 = provider.current()) != null) {
                        combined2 = set2.secondOptional;
                    } else {
                        combined2 = null;
                    }
                    if (combined != null) {
                        combined2 = combined.union(combined2);
                    }
                    InsetValues third = null;
                    if ((flags.getIntValue() & 4) != 0) {
                        InsetsSet set3 = provider.current();
                        if (set3 != null) {
                            third = set3.thirdOptional;
                        }
                    }
                    // The third set is merged last, and it stands alone when nothing before it was
                    // chosen.
                    Object merged = combined2 != null ? combined2.union(third) : third;
                    MutableRef ref = new MutableRef();
                    // The merged insets, the holder and a fresh MutableRef go into a kind-23
                    // LazyBlock, and the factory's result is stored on the derived holder.
                    derived.result = derived.factory.create(new LazyBlock(ref, holder, merged, (byte) 23));
                    return UnitResult.INSTANCE;
                }
                default: {
                    HighlightedText highlighted = (HighlightedText) arg1;
                    RangeRef range = (RangeRef) arg2;
                    GraphicsLayerScope layer = (GraphicsLayerScope) obj;
                    StyledText text = highlighted.text;
                    ObservableLayout layoutState = highlighted.layoutState;
                    TextLayout layout = (TextLayout) layoutState.getValue();
                    LayoutInput input;
                    StyledText layoutText;
                    // The clip is built only while the current layout was made from this exact
                    // text. A stale or missing layout leaves the layer unclipped.
                    if (layout != null && (input = layout.input) != null) {
                        layoutText = input.text;
                    } else {
                        layoutText = null;
                    }
                    ShapePath path;
                    if (Equality.areEqual(text, layoutText)) {
                        TextLayout layout1 = (TextLayout) layoutState.getValue();
                        if (layout1 != null) {
                            ParagraphSet paragraphs = layout1.multiParagraph;
                            // When no part of the range is visible in the layout, no path is made.
                            RangeRef visible = HighlightedText.visibleRange(range, layout1);
                            if (visible != null) {
                                int end = visible.end;
                                int start = visible.start;
                                path = layout1.pathForRange(start, end);
                                BoxBounds firstBox = layout1.boundingBox(start);
                                // end is treated as exclusive, so the box of the final character
                                // is looked up at end - 1.
                                int last = end - 1;
                                BoxBounds lastBox = layout1.boundingBox(last);
                                // When the range stays on one line, the leftmost of the first and
                                // last boxes is used. When it spans lines, left is 0.
                                float left = paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last)
                                        ? Math.min(lastBox.left, firstBox.left)
                                        : 0.0F;
                                float top = firstBox.top;
                                // For left 12 and top 30, the path is translated by (-12, -30), so
                                // the range's top-left corner lands at the layer's origin.
                                long l = Float.floatToRawIntBits(left);
                                // Flipping both sign bits negates the packed offset
                                path.translate((Float.floatToRawIntBits(top) & 0xffffffffL | l << 32) ^ 0x8000000080000000L);
                            } else {
                                path = null;
                            }
                        } else {
                            path = null;
                        }
                    } else {
                        path = null;
                    }
                    // Shape and clip are set only for a real path. Otherwise the layer keeps its
                    // existing settings.
                    if (path != null) {
                        PathOutline outline = new PathOutline(path);
                        layer.setShape(outline);
                        layer.setClip(true);
                    }
                    return UnitResult.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Behaves like the three-argument constructor, with a leading argument that is not stored.
     */
    public ContextualAction(Object ignored, Object arg1, Object arg2, byte kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public ContextualAction(Object arg1, Object arg2, byte kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
