/*
 * Implements a one-argument function whose behaviour is picked by the byte in $id$ each time
 * invoke runs, with up to three captured values read from first, second and third and cast to the
 * types that case expects. The constructors differ only in which argument lands in which slot and
 * whether the kind is fixed or passed in, so the slot order a constructor writes has to match the
 * casts in the case it is built for. The cases cover Compose layout and drawing, observer
 * registration, text-field key commands and context menus, SFTP listing, terminal session renaming
 * and file sharing, process-exit handling and zoom gestures. Most return UnitHolder.INSTANCE,
 * while some return a disposable, a walk result, a delegate's result or a replacement value. Any
 * byte without its own case falls through to the zoom handler in default.
 */
package unnamed;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.talrelix.terminal.TerminalKt;
import org.talrelix.terminal.TerminalScreenState;

import sh.haven.core.local.LocalSessionManager;
import sh.haven.core.local.ProotManager;
import sh.haven.core.local.proot.RootfsHook;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.SheetState;

public final class LambdaDispatcher implements Function1 {
    /**
     * Selects which case of invoke runs; it is final, so one instance always performs the same
     * behaviour however often it is invoked.
     */
    public final byte $id$;
    /**
     * Captured values whose types depend on the kind; nothing is checked at construction, so a
     * slot holding the wrong type only shows up as a ClassCastException when invoke casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 17 is fixed here: the list is stored in third and the two callbacks in first and
     * second, the order case 17 reads them back in.
     */
    public LambdaDispatcher(List list, Function1 buk, Function1 buk2) {
        this.$id$ = (byte) 17;
        this.third = list;
        this.first = buk;
        this.second = buk2;
    }

    /**
     * The kind is passed in; the state goes to first, the view-model item to second and the extra
     * value to third, so the parameter order differs from the slot order.
     */
    public LambdaDispatcher(ViewModelItem viewModelItem, Object obj, MutableState mutableState2, byte i) {
        this.$id$ = i;
        this.second = viewModelItem;
        this.third = obj;
        this.first = mutableState2;
    }

    /**
     * Kind 18 is fixed here; the string goes to first and the two byte arrays to second and third.
     */
    public LambdaDispatcher(String str, AuthKey authKey, byte[] bArr, byte[] bArr2) {
        this.$id$ = (byte) 18;
        this.first = str;
        this.second = bArr;
        this.third = bArr2;
    }

    /**
     * Kind 0 is fixed here: the state goes to first and the two child lists to second and third,
     * matching case 0, which lays out the ArrayList's children before the List's.
     */
    public LambdaDispatcher(MutableState mutableState2, ArrayList arrayList, List list, boolean z) {
        this.$id$ = (byte) 0;
        this.first = mutableState2;
        this.second = arrayList;
        this.third = list;
    }

    /**
     * The kind comes first in this parameter list, but the state still lands in first and the two
     * objects in second and third.
     */
    public LambdaDispatcher(byte b, MutableState mutableState2, Object obj, Object obj2) {
        this.$id$ = b;
        this.second = obj;
        this.first = mutableState2;
        this.third = obj2;
    }

    /**
     * Stores the three values in the order given and takes the kind from the last argument.
     */
    public LambdaDispatcher(Object obj, Object obj2, Object obj3, byte b) {
        this.$id$ = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Kind 27 is fixed here; the text, the byte array and the exception go to first, second and
     * third.
     */
    public LambdaDispatcher(DesktopContext desktopContext, String str, byte[] bArr, Exception exception) {
        this.$id$ = (byte) 27;
        this.first = str;
        this.second = bArr;
        this.third = exception;
    }

    // Fills the text context menu with cut, copy, paste, select all and autofill entries
    private final Object buildContextMenu(Object obj) {
        // first holds the selection controller that every condition below reads, second the scope
        // the cut, copy and paste tasks launch in, and third the context whose resources supply
        // the entry titles.
        SelectionController controller = (SelectionController) this.first;
        CoroutineScope scope = (CoroutineScope) this.second;
        Context context = (Context) this.third;
        MenuScope menu = (MenuScope) obj;
        // A separator goes before the first entry and another after the last, so the group is
        // framed even when none of the five entries qualifies.
        menu.separator();
        ItemList items = menu.items;

        MenuItemKind autofillBeforeCut = MenuItemKind.Autofill;
        boolean collapsed = TextRangeUtil.isCollapsed(controller.currentValue().selection);
        // Cut needs a selection that is not collapsed, an editable field, a transformation that is
        // not a MaskingTransformation, and a clipboard.
        boolean canCut = !collapsed && controller.isEditable()
                && !(controller.transformation instanceof MaskingTransformation) && controller.clipboard != null;
        // Each entry's action chain is built before its condition is tested, so the objects exist
        // whether or not the entry is added; only items.add depends on the condition.
        MenuActionTask cutTask = new MenuActionTask(controller, null, (byte) 1);
        // Cut, copy and paste run as MenuActionTask wrapped in ScopedLaunch in the captured scope;
        // the three differ only in the byte given to MenuActionTask, 1, 2 and 3.
        ScopedLaunch cutLaunch = new ScopedLaunch(scope, cutTask, (byte) 3);
        Resources resources = context.getResources();
        MenuAction cutAction = new MenuAction(cutLaunch, null, (byte) 1);
        if (canCut) {
            Object cutKey = MenuKeys.CUT_KEY;
            String title = resources.getString(android.R.string.cut);
            items.add(new MenuItem(cutKey, title, android.R.attr.actionModeCutDrawable, cutAction));
        }

        MenuItemKind autofillBeforeCopy = MenuItemKind.Autofill;
        // Copy uses the same tests as cut except editability, so a read-only field with a
        // selection still offers copy but not cut.
        boolean canCopy = !TextRangeUtil.isCollapsed(controller.currentValue().selection)
                && !(controller.transformation instanceof MaskingTransformation) && controller.clipboard != null;
        MenuActionTask copyTask = new MenuActionTask(controller, null, (byte) 2);
        ScopedLaunch copyLaunch = new ScopedLaunch(scope, copyTask, (byte) 3);
        Resources copyResources = context.getResources();
        MenuAction copyAction = new MenuAction(copyLaunch, null, (byte) 1);
        if (canCopy) {
            Object copyKey = MenuKeys.COPY_KEY;
            String title = copyResources.getString(android.R.string.copy);
            items.add(new MenuItem(copyKey, title, android.R.attr.actionModeCopyDrawable, copyAction));
        }

        MenuItemKind autofillBeforePaste = MenuItemKind.Autofill;
        // Paste ignores the selection entirely; it needs an editable field, a pasteAvailable state
        // holding true, and a clipboard.
        boolean canPaste = controller.isEditable() && ((Boolean) controller.pasteAvailable.getValue()).booleanValue()
                && controller.clipboard != null;
        MenuActionTask pasteTask = new MenuActionTask(controller, null, (byte) 3);
        ScopedLaunch pasteLaunch = new ScopedLaunch(scope, pasteTask, (byte) 3);
        Resources pasteResources = context.getResources();
        MenuAction pasteAction = new MenuAction(pasteLaunch, null, (byte) 1);
        if (canPaste) {
            Object pasteKey = MenuKeys.PASTE_KEY;
            String title = pasteResources.getString(android.R.string.paste);
            items.add(new MenuItem(pasteKey, title, android.R.attr.actionModePasteDrawable, pasteAction));
        }

        MenuItemKind autofillBeforeSelectAll = MenuItemKind.Autofill;
        // Select all is offered whenever the value TextRangeUtil.length gives for the selection
        // differs from the text length. Example: 3 of 10 characters selected gives 3 against 10,
        // so it is shown; empty text with a collapsed selection gives 0 against 0, so it is
        // hidden.
        boolean canSelectAll = TextRangeUtil.length(controller.currentValue().selection)
                != controller.currentValue().text.text.length();
        SelectionAction selectAllBefore = new SelectionAction(controller, (byte) 0);
        SelectionAction selectAll = new SelectionAction(controller, (byte) 1);
        Resources selectAllResources = context.getResources();
        // Select all passes a second SelectionAction (byte 0) next to its main one (byte 1), where
        // the other entries pass null in that position.
        MenuAction selectAllAction = new MenuAction(selectAll, selectAllBefore, (byte) 1);
        if (canSelectAll) {
            Object selectAllKey = MenuKeys.SELECT_ALL_KEY;
            String title = selectAllResources.getString(android.R.string.selectAll);
            items.add(new MenuItem(selectAllKey, title, android.R.attr.actionModeSelectAllDrawable, selectAllAction));
        }

        MenuItemKind autofill = MenuItemKind.Autofill;
        // Autofill needs an editable field and a collapsed selection, the opposite selection test
        // from cut and copy, so the two never appear together.
        boolean canAutofill = controller.isEditable() && TextRangeUtil.isCollapsed(controller.currentValue().selection);
        SelectionAction autofillSelection = new SelectionAction(controller, (byte) 2);
        Resources autofillResources = context.getResources();
        MenuAction autofillAction = new MenuAction(autofillSelection, null, (byte) 1);
        if (canAutofill) {
            // Unlike the other entries, the key, title resource and icon attribute are all read
            // from the MenuItemKind.Autofill value itself rather than from MenuKeys and android
            // resources.
            Object autofillKey = autofill.key;
            String title = autofillResources.getString(autofill.titleRes);
            int iconAttr = autofill.iconAttr;
            items.add(new MenuItem(autofillKey, title, iconAttr, autofillAction));
        }
        menu.separator();
        return UnitHolder.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // result starts null and is shared by the cases that build a value only on some paths (10,
        // and undo and redo in 25); those paths depend on it still being null when they begin.
        Object result = null;
        switch (this.$id$) {
            case 0: {
                State state = (MutableState) this.first;
                ArrayList children = (ArrayList) this.second;
                List extraChildren = (List) this.third;
                LayoutNode layoutNode2 = (LayoutNode) obj;
                // dirty stays true while every child lays itself out into the node and is cleared
                // afterwards; the ArrayList's children go first and the List's after, so that
                // order is the order they are laid out in.
                layoutNode2.dirty = true;
                int size = children.size();
                for (int i = 0; i < size; i++) {
                    ((LayoutChild) children.get(i)).layoutTo(layoutNode2);
                }
                int size2 = extraChildren.size();
                for (int i = 0; i < size2; i++) {
                    ((LayoutChild) extraChildren.get(i)).layoutTo(layoutNode2);
                }
                layoutNode2.dirty = false;
                // The state is read after layout only for the read itself; under Compose snapshot
                // observation the read makes this block depend on the state, so a change to it can
                // rerun the layout.
                state.getValue();
                return UnitHolder.INSTANCE;
            }

            case 1: {
                StateSource source = (StateSource) this.first;
                StateHandler handler = (StateHandler) this.second;
                Function1 callback = (Function1) this.third;
                // A fresh ValueHolder7 is shared by the adapter and the returned disposable, so
                // disposal can reach whatever the adapter stored there; cases 1 and 2 differ only
                // in the handler type and the bytes, 2 and 3 against 1 and 4.
                ValueHolder7 valueHolder = new ValueHolder7();
                ObserverAdapter adapter = new ObserverAdapter(handler, valueHolder, callback, (byte) 2);
                // Registration happens before the disposable is built, so the observer is already
                // live when invoke returns and stays registered until the disposable is used.
                source.getState().register(adapter);
                return new ObserverDisposable(source, adapter, valueHolder, (byte) 3);
            }

            case 2: {
                StateSource source = (StateSource) this.first;
                EventHandler handler = (EventHandler) this.second;
                Function1 callback = (Function1) this.third;
                ValueHolder7 valueHolder2 = new ValueHolder7();
                ObserverAdapter adapter = new ObserverAdapter(handler, valueHolder2, callback, (byte) 1);
                source.getState().register(adapter);
                return new ObserverDisposable(source, adapter, valueHolder2, (byte) 4);
            }

            case 3:
                // obj is the process exit code; it is unboxed from Integer and forwarded with the
                // captured name, manager and options, and whatever handleExit returns becomes this
                // function's result.
                return LocalSessionManager.handleExit(
                    (String) this.first,
                    (LocalSessionManager) this.second,
                    (SessionOptions) this.third,
                    (Integer) obj
                );

            case 4: {
                Map mapObject = (Map) this.first;
                EntryHolder entryHolder = (EntryHolder) this.second;
                LazyListState intPair = (LazyListState) this.third;
                // Only bundles the three captures into an ObserverDisposable with byte 5; obj is
                // not used.
                return new ObserverDisposable(mapObject, entryHolder, intPair, (byte) 5);
            }

            case 5: {
                CoroutineScope scope = (CoroutineScope) this.first;
                SheetState sheet = (SheetState) this.second;
                ValueProducer valueProducer = (ValueProducer) this.third;
                float floatValue = (Float) obj;
                // The sheet update runs as a coroutine in the captured scope with the float from
                // obj, and ConditionalCancelAction, built from the sheet and the value producer,
                // is attached to the launched job through whenDone.
                CoroutineLauncher.launch(scope, null, null, new ValueUpdateAction(sheet, floatValue, null, (byte) 2), 3)
                        .whenDone(new ConditionalCancelAction(sheet, valueProducer, (byte) 1));
                return UnitHolder.INSTANCE;
            }

            case 7: {
                Set keys = (Set) this.first;
                CallbackManager manager = (CallbackManager) this.second;
                ValueHolder7 collected = (ValueHolder7) this.third;
                // Only keys in the captured set are looked up; any other obj leaves collected
                // untouched and returns Unit at once.
                if (keys.contains(obj)) {
                    Object remote = manager.sessionRegistry.lookup(obj);
                    if (remote != null) {
                        // A registry value is either a single ResultHandler2 or a CacheEntry2
                        // holding many; both paths append to the same list in collected.value,
                        // created on first use, so it stays null while nothing has been found.
                        if (remote instanceof CacheEntry2) {
                            CacheEntry2 cacheEntry = (CacheEntry2) remote;
                            Object[] results = cacheEntry.slots;
                            long[] controls = cacheEntry.controls;
                            // controls has one long per group of eight slots and lastGroup is
                            // controls.length - 2, so the final long is never scanned; with fewer
                            // than two longs lastGroup is negative and the scan is skipped
                            // entirely.
                            int lastGroup = controls.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long control = controls[group];
                                    // skip groups in which no slot is occupied
                                    if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                                        // slotCount is 8 for every group before lastGroup and 7 at
                                        // lastGroup: earlier the difference is negative, its
                                        // complement is non-negative and >>> 31 gives 0; at
                                        // lastGroup the difference is 0, ~0 is -1 and >>> 31 gives
                                        // 1.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // Each slot owns one byte of the control word, lowest
                                            // byte first; a byte below 128 marks the slot at index
                                            // group * 8 + slot as filled, and the shift by 8
                                            // brings the next slot's byte down. Example: group 2,
                                            // slot 3 reads results[19].
                                            if ((0xffL & control) < 128L) {
                                                ResultHandler2 handler = (ResultHandler2) results[(group << 3) + slot];
                                                Object list = collected.value;
                                                if (list == null) {
                                                    list = new ArrayList<>();
                                                    collected.value = list;
                                                }
                                                ((List) list).add(handler);
                                            }
                                            control >>= 8;
                                        }
                                        // A group scanned with fewer than eight slots can only be
                                        // lastGroup, so the scan returns after it; a lastGroup
                                        // that fails the occupancy test ends at the group ==
                                        // lastGroup check below instead.
                                        if (slotCount != 8) {
                                            return UnitHolder.INSTANCE;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        return UnitHolder.INSTANCE;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            ResultHandler2 handler = (ResultHandler2) remote;
                            Object list = collected.value;
                            if (list == null) {
                                list = new ArrayList<>();
                                collected.value = list;
                            }
                            ((List) list).add(handler);
                        }
                    }
                }
                return UnitHolder.INSTANCE;
            }

            case 8: {
                FloatUtils sizeState = (FloatUtils) this.first;
                PaddingSpec padding = (PaddingSpec) this.second;
                IntCombiner alignment = (IntCombiner) this.third;
                DrawScopeWrapper contentDrawScopeWrapper = (DrawScopeWrapper) obj;
                // packed holds two floats: the high 32 bits are read as the width and the low 32
                // bits as the height; a width of 0 or less skips clipping and draws the content
                // unchanged.
                long packed = ((PackedSize) sizeState.get()).packed;
                float intBitsToFloat = Float.intBitsToFloat((int) (packed >> 32));
                if (intBitsToFloat > 0.0f) {
                    // The clip covers the measured span widened by 4 dp each side: n3 is the
                    // aligned start, the alignment offset within the width left after start and
                    // end padding plus the start padding, and n5 its centre. Example at density 1
                    // with width 40, start padding 16 and offset 0: n3 is 16, n4 20, n5 36, so the
                    // clip runs from 12 to 60.
                    float dpToPx = contentDrawScopeWrapper.dpToPx(4.0f);
                    DrawInfo drawScope = contentDrawScopeWrapper.drawScope;
                    float dpToPx2 = contentDrawScopeWrapper.dpToPx(padding.startPadding(contentDrawScopeWrapper.getLayoutDirection()));
                    float dpToPx3 = contentDrawScopeWrapper.dpToPx(padding.endPadding(contentDrawScopeWrapper.getLayoutDirection()));
                    float n3 = alignment.compute(SizeConvertKt.toIntSize(intBitsToFloat),
                            SizeConvertKt.toIntSize(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - dpToPx2 - dpToPx3),
                            contentDrawScopeWrapper.getLayoutDirection()) + dpToPx2;
                    float n4 = intBitsToFloat / 2.0f;
                    float n5 = n3 + n4;
                    float a4 = n5 - n4 - dpToPx;
                    // The left edge is held at 0 or more and the right edge at most the draw
                    // width, so the widened span never reaches outside the drawing area
                    // horizontally.
                    float a5 = a4 < 0.0f ? 0.0f : a4;
                    float k = n5 + n4 + dpToPx;
                    float b4 = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                    if (k > b4) {
                        k = b4;
                    }
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (0xFFFFFFFFL & packed));
                    // Vertically the clip runs from minus half to plus half the packed height,
                    // centred on the canvas origin rather than starting at it.
                    float n7 = -intBitsToFloat2 / 2.0f;
                    float n8 = intBitsToFloat2 / 2.0f;
                    CanvasState canvas = drawScope.canvas;
                    // The canvas position is taken before save() and restored in finally through
                    // resetAndSeek, so the clip is undone even when drawing the content throws.
                    long position = canvas.position();
                    canvas.getCanvas().save();
                    try {
                        ((CanvasState) ((DiscoveryAdapter) canvas.handle).target).getCanvas().clipRect(a5, n7, k, n8, 0);
                        contentDrawScopeWrapper.drawContent2();
                    } finally {
                        CodeHelpers.resetAndSeek(canvas, position);
                    }
                } else {
                    contentDrawScopeWrapper.drawContent2();
                }
                return UnitHolder.INSTANCE;
            }

            case 9:
                // Each output line from obj is forwarded with the captured parser, manager and
                // hook, and handleOutputLine's return value is this function's result.
                return ProotManager.handleOutputLine(
                    (PackageManagerProgressParser) this.first,
                    (ProotManager) this.second,
                    (RootfsHook) this.third,
                    (String) obj
                );

            case 10: {
                StateRegistry stateRegistry = (StateRegistry) this.first;
                Object item = this.second;
                SaveableEntry entry = (SaveableEntry) this.third;
                // Registering a key removes any value stored for it in values and maps it to
                // entry, returning a disposable (byte 6) that carries the registry, key and entry;
                // a key already in registry goes to Checks.throwIllegalArgument with a message
                // naming it, and no disposable is built, so result stays null.
                CacheMap m = stateRegistry.registry;
                if (!m.containsKey(item)) {
                    stateRegistry.values.remove(item);
                    m.put(item, entry);
                    result = new ObserverDisposable(stateRegistry, item, entry, (byte) 6);
                } else {
                    Checks.throwIllegalArgument(Strings.concat("Key ", item, " was used multiple times "));
                }
                return result;
            }

            case 11: {
                EntryTable table = (EntryTable) this.first;
                TextSpec entry = (TextSpec) this.second;
                AuthState consumed = (AuthState) this.third;
                PointSample sample = (PointSample) obj;
                // The sample is consumed and the shared flag set only when putEntryIfAbsent
                // returns true for the sample's time; otherwise the sample and the flag are both
                // left as they were.
                if (table.putEntryIfAbsent(sample.time, entry)) {
                    sample.consume();
                    consumed.flag = true;
                }
                return UnitHolder.INSTANCE;
            }

            case 12: {
                RowList rows = (RowList) this.second;
                MutableState editIndex = (MutableState) this.first;
                MutableState editorVisible = (MutableState) this.third;
                ComposeContent localContentColor2 = (ComposeContent) obj;
                // A negative editIndex means a new row: an index of 0 or more replaces that row
                // with a copy carrying the new content, while a negative one appends a new RowItem
                // in RowSlot.ROW2. Example: editIndex 2 rewrites row 2, and -1 adds a row at the
                // end.
                if (((Number) editIndex.getValue()).intValue() >= 0) {
                    rows.set(((Number) editIndex.getValue()).intValue(),
                            RowItem.copy((RowItem) rows.get(((Number) editIndex.getValue()).intValue()), localContentColor2, null, 2));
                } else {
                    rows.add(new RowItem(localContentColor2, RowSlot.ROW2));
                }
                // Hiding the editor and putting -1 back into editIndex means the next confirmation
                // appends unless an index is set again first.
                editorVisible.setValue(Boolean.FALSE);
                editIndex.setValue(-1);
                return UnitHolder.INSTANCE;
            }

            case 13: {
                FileBrowserModel browser = (FileBrowserModel) this.second;
                SftpEntry directory = (SftpEntry) this.third;
                MutableState loadingPath = (MutableState) this.first;
                List children = (List) obj;
                // loadingPath is cleared before the listing is stored, so the loading state ends
                // for the directory whose children have arrived.
                loadingPath.setValue(null);
                browser.setChildren(directory, children);
                return UnitHolder.INSTANCE;
            }

            case 14: {
                FileBrowserModel browser = (FileBrowserModel) this.second;
                MutableState dialogVisible = (MutableState) this.first;
                State pathInput = (MutableState) this.third;
                // The dialog is hidden first, then the browser moves to whatever text pathInput
                // held when it was confirmed.
                dialogVisible.setValue(Boolean.FALSE);
                browser.setCurrentPath((String) pathInput.getValue());
                return UnitHolder.INSTANCE;
            }

            case 15: {
                String parentPath = (String) this.first;
                ArrayList symlinkIndices = (ArrayList) this.second;
                ArrayList entries = (ArrayList) this.third;
                SftpAttrs sftpAttrs2 = (SftpAttrs) obj;
                // The full path trims trailing '/' characters from the parent before joining, so
                // '/home/' and 'a.txt' give '/home/a.txt', and the root '/' trims to empty and
                // gives '/a.txt' rather than '//a.txt'.
                String filename = Strings.join(StringUtils.trimEnd(parentPath, '/'), "/", sftpAttrs2.filename);
                if (sftpAttrs2.isSymlink) {
                    // The index is taken before the add, so it is exactly the position the new
                    // entry is about to occupy in entries.
                    symlinkIndices.add(Integer.valueOf(entries.size()));
                }
                // Owner and group are stored as decimal strings of the numeric uid and gid, and
                // the entry's name is the bare filename while its path is the joined one.
                entries.add(new SftpEntry(sftpAttrs2.filename, filename, sftpAttrs2.isDirectory, sftpAttrs2.size,
                        sftpAttrs2.modifiedTimeSeconds, sftpAttrs2.permissions, null, String.valueOf(sftpAttrs2.uid),
                        String.valueOf(sftpAttrs2.gid), sftpAttrs2.isSymlink, null, null, 3136));
                // Returning CONTINUE rather than Unit tells the listing walk to go on to the next
                // entry.
                return WalkResult.CONTINUE;
            }

            case 16: {
                ListenerWrapper listenerWrapper = (ListenerWrapper) this.first;
                Dispatcher dispatcher = (Dispatcher) this.second;
                Action2 action2 = (Action2) this.third;
                Throwable cause = (Throwable) obj;
                // The order matters: the listener hears the cause first, then the channel is
                // closed with it, and only then are the queued elements drained, each passed to
                // the action with that same cause until receiveOrNull gives null.
                listenerWrapper.invoke(cause);
                ChannelFactory receiveChannel = (ChannelFactory) dispatcher.factory;
                receiveChannel.close(cause, false);
                // hand every element still queued to the action
                while (true) {
                    Object element = ChannelUtils.receiveOrNull(receiveChannel.getReceiver());
                    if (element == null) {
                        return UnitHolder.INSTANCE;
                    }
                    action2.invoke(element, cause);
                }
            }

            case 17: {
                List list = (List) this.third;
                Function1 firstCallback = (Function1) this.first;
                Function1 secondCallback = (Function1) this.second;
                LazyListScope obj86 = (LazyListScope) obj;
                int size3 = list.size();
                // The list's size is the item count, ItemKeyLambda (byte 25) derives each item's
                // key from the list, and ItemContent renders each item with both callbacks, all
                // handed to one items call on the lazy scope.
                ItemKeyLambda itemKeys = new ItemKeyLambda((byte) 25, list);
                ItemContent itemContent = new ItemContent(list, firstCallback, secondCallback, (byte) 5);
                ComposableBlock block = new ComposableBlock(802480018, true, itemContent);
                ((LazyItemsScope) obj86).items(size3, null, itemKeys, block);
                return UnitHolder.INSTANCE;
            }

            case 18: {
                String invoke8 = (String) this.first;
                CertBuilder certBuilder = new CertBuilder(null);
                certBuilder.valid = true;
                certBuilder.kind = 1;
                LengthPrefixedString secondary = ByteStrings.toByteString(invoke8);
                certBuilder.valid = true;
                certBuilder.header = secondary;
                throw null;
            }

            case 19:
                // obj is the scroll event; it is forwarded with the screen state from second, the
                // state from first and the scroll controller from third.
                return TerminalKt.q(
                    (TerminalScreenState) this.second,
                    (MutableState) this.first,
                    (_TerminalWithAccessibility$scrollController$1$1) this.third,
                    (ScrollEvent) obj
                );

            case 20: {
                TerminalViewModel viewModel = (TerminalViewModel) this.second;
                String string = (String) this.third;
                MutableState renameTarget = (MutableState) this.first;
                String newName = (String) obj;
                // Each failure writes a message to errorMessageFlow instead of throwing, checked
                // in this order: no live session for the id, a null or blank chosen name, then no
                // rename template or a template yielding null; only past all three is the rename
                // launched.
                ValueStateFlow state = viewModel.errorMessageFlow;
                SessionRecord record = viewModel.sshManager.findSession(string);
                if (record == null) {
                    Log.w("TerminalViewModel", "renameAttachedSession: no live session for " + string + " (disconnected or tab closed)");
                    state.updateState(null, "Can't rename: that session is no longer connected.");
                } else {
                    String chosenSessionName = record.chosenSessionName;
                    // A blank chosen name is treated exactly like a missing one.
                    String s2 = (chosenSessionName == null || StringUtils.isBlank(chosenSessionName)) ? null : chosenSessionName;
                    if (s2 == null) {
                        Log.w("TerminalViewModel", "renameAttachedSession: chosenSessionName is unset for ".concat(string));
                        state.updateState(null, "Can't rename: the remote session name was lost. Reconnect and try again.");
                    } else {
                        RenameTemplate renameTemplate = record.sessionType.renameTemplate;
                        String invoke9;
                        if (renameTemplate != null) {
                            // Both names go through HelperHub.sanitizeFileName before the template
                            // combines them; the coroutine still receives s2 and newName as they
                            // were alongside the built text invoke9.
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
                // The rename subject is cleared whichever branch ran, failure or launch, and
                // before any launched coroutine completes.
                renameTarget.setValue(null);
                return UnitHolder.INSTANCE;
            }

            case 21: {
                PendingUri pendingUri = (PendingUri) this.first;
                TerminalViewModel viewModel = (TerminalViewModel) this.second;
                ValueProducer valueProducer = (ValueProducer) this.third;
                boolean granted = (Boolean) obj;
                // The pending uri and mode are read and then cleared before anything else, so a
                // later callback finds nothing pending even when this one was denied.
                Uri uri = pendingUri.uri;
                Object mode = pendingUri.mode;
                pendingUri.uri = null;
                pendingUri.mode = null;
                ScanMode pair = (ScanMode) mode;
                // Nothing happens when permission is refused or no uri was pending; with a mode,
                // the mode-specific TerminalActionCoroutine runs, and without one the file is
                // queued for the selected session.
                if (granted && uri != null) {
                    if (pair != null) {
                        CoroutineLauncher.launch(CoroutineScopeProvider.scopeFor(viewModel), null, null,
                                new TerminalActionCoroutine(pair, viewModel, uri, null), 3);
                    } else {
                        List list = (List) ((ValueStateFlow) viewModel.sessionsSharedFlow.stateFlow).getValue();
                        // The session at the selected index supplies the target name; when no
                        // session is found there, the name passed on is null.
                        CommandSession commandSession = (CommandSession) CollectionUtils.getOrNull(
                                ((Number) ((ValueStateFlow) viewModel.selectedIndexSharedFlow.stateFlow).getValue()).intValue(), list);
                        String name = commandSession != null ? commandSession.name : null;
                        // describe yields a text in first and a long in second, which become the
                        // PendingFile's second and third values; valueProducer.produce runs before
                        // the task is launched.
                        Pair2 uriLocationResolver = viewModel.uriLocationResolver.describe(uri);
                        String str2 = (String) uriLocationResolver.first;
                        long longValue = ((Number) uriLocationResolver.second).longValue();
                        valueProducer.produce();
                        List listOf = AndroidHelpers.listOf(new PendingFile(uri, str2, longValue));
                        if (!listOf.isEmpty()) {
                            CoroutineLauncher.launch(CoroutineScopeProvider.scopeFor(viewModel), null, null,
                                    new SessionCoroutineTask(name, viewModel, listOf, null, (byte) 26), 3);
                        }
                    }
                }
                return UnitHolder.INSTANCE;
            }

            case 23: {
                AuthState authState = (AuthState) this.first;
                RequestHolder previous = (RequestHolder) this.second;
                Metadata metadata = (Metadata) this.third;
                RequestHolder requestHolder = (RequestHolder) obj;
                RequestHolder requestHolder3;
                // When the flag is set and obj still carries Metadata with the same id and version
                // as previous, its value is swapped for the captured metadata, or for a Metadata
                // built from defaults when none was captured; otherwise obj is returned as it
                // came.
                if (authState.flag) {
                    Object value = requestHolder.value;
                    int version = requestHolder.version;
                    int id = requestHolder.id;
                    if (value instanceof Metadata && id == previous.id && version == previous.version) {
                        requestHolder3 = new RequestHolder(metadata == null
                                ? new Metadata(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                                : metadata, id, version);
                    } else {
                        requestHolder3 = requestHolder;
                    }
                } else {
                    requestHolder3 = requestHolder;
                }
                // The flag is written after the decision, so it records whether this call's input
                // equalled previous and governs the next call, not this one.
                authState.flag = previous.equals(requestHolder);
                return requestHolder3;
            }

            case 24: {
                EditProcessor processor = (EditProcessor) this.first;
                Function1 onValueChange = (Function1) this.second;
                ValueHolder7 pending = (ValueHolder7) this.third;
                List list2 = (List) obj;
                // The pending completion, if any, receives the wrapped value before onValueChange
                // does, so whoever waits on it sees the same value the callback gets.
                Completion completion = (Completion) pending.value;
                EditorValue value = processor.wrap(list2);
                if (completion != null) {
                    completion.complete(null, value);
                }
                onValueChange.invoke(value);
                return UnitHolder.INSTANCE;
            }

            case 25: {
                KeyCommand keyCommand = (KeyCommand) this.first;
                InputBridge bridge = (InputBridge) this.second;
                AuthState handled = (AuthState) this.third;
                TextEditSession editSession = (TextEditSession) obj;
                // Branches run on the KeyCommand's ordinal; most clear the composing range and
                // skip moving on empty text. Ordinals 29 to 42 repeat the body of an earlier
                // ordinal and then call endEdit, 27 and 28 collapse and call endEdit, 12 and 48 do
                // nothing, and an unhandled ordinal calls Unreachable.fail and returns null
                // instead of Unit.
                switch (keyCommand.ordinal()) {
                    case 0:
                        editSession.composing.range = null;
                        if (editSession.text.text.length() > 0) {
                            // A collapsed selection moves through collapseToStart; a range
                            // collapses to its leading edge, which is the max offset in RTL text
                            // and the min offset otherwise; ordinal 1 mirrors this with the
                            // trailing edge.
                            if (TextRangeUtil.isCollapsed(editSession.selection)) {
                                editSession.collapseToStart();
                            } else if (editSession.isRtl()) {
                                int max = TextRangeUtil.max(editSession.selection);
                                editSession.setSelection(max, max);
                            } else {
                                int min2 = TextRangeUtil.min(editSession.selection);
                                editSession.setSelection(min2, min2);
                            }
                        }
                        break;
                    case 1:
                        editSession.composing.range = null;
                        if (editSession.text.text.length() > 0) {
                            if (TextRangeUtil.isCollapsed(editSession.selection)) {
                                editSession.collapseToEnd();
                            } else if (editSession.isRtl()) {
                                int min3 = TextRangeUtil.min(editSession.selection);
                                editSession.setSelection(min3, min3);
                            } else {
                                int max2 = TextRangeUtil.max(editSession.selection);
                                editSession.setSelection(max2, max2);
                            }
                        }
                        break;
                    case 2: {
                        ComposingState composing = editSession.composing;
                        composing.range = null;
                        TextContent text = editSession.text;
                        String before = text.text;
                        String current = text.text;
                        if (before.length() > 0) {
                            // Word moves swap direction in RTL: this ordinal uses wordStartOffset
                            // for RTL text and wordEndOffset otherwise, ordinal 3 does the
                            // reverse, and a null offset leaves the selection where it was.
                            if (editSession.isRtl()) {
                                composing.range = null;
                                if (current.length() > 0) {
                                    Integer wordStartOffset = editSession.wordStartOffset();
                                    if (wordStartOffset != null) {
                                        int intValue2 = wordStartOffset.intValue();
                                        editSession.setSelection(intValue2, intValue2);
                                    }
                                }
                            } else {
                                composing.range = null;
                                if (current.length() > 0) {
                                    Integer wordEndOffset = editSession.wordEndOffset();
                                    if (wordEndOffset != null) {
                                        int intValue3 = wordEndOffset.intValue();
                                        editSession.setSelection(intValue3, intValue3);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 3: {
                        ComposingState composing = editSession.composing;
                        composing.range = null;
                        TextContent text = editSession.text;
                        String before = text.text;
                        String current = text.text;
                        if (before.length() > 0) {
                            if (editSession.isRtl()) {
                                composing.range = null;
                                if (current.length() > 0) {
                                    Integer wordEndOffset2 = editSession.wordEndOffset();
                                    if (wordEndOffset2 != null) {
                                        int intValue4 = wordEndOffset2.intValue();
                                        editSession.setSelection(intValue4, intValue4);
                                    }
                                }
                            } else {
                                composing.range = null;
                                if (current.length() > 0) {
                                    Integer wordStartOffset2 = editSession.wordStartOffset();
                                    if (wordStartOffset2 != null) {
                                        int intValue5 = wordStartOffset2.intValue();
                                        editSession.setSelection(intValue5, intValue5);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 4:
                        editSession.moveToLineStart();
                        break;
                    case 5:
                        editSession.moveToLineEnd();
                        break;
                    case 6:
                        editSession.moveRight();
                        break;
                    case 7:
                        editSession.moveLeft();
                        break;
                    case 8:
                        editSession.composing.range = null;
                        if (editSession.text.text.length() > 0) {
                            if (editSession.isRtl()) {
                                editSession.moveRight();
                            } else {
                                editSession.moveLeft();
                            }
                        }
                        break;
                    case 9:
                        editSession.composing.range = null;
                        if (editSession.text.text.length() > 0) {
                            if (editSession.isRtl()) {
                                editSession.moveLeft();
                            } else {
                                editSession.moveRight();
                            }
                        }
                        break;
                    case 10:
                        if (editSession.text.text.length() > 0) {
                            TextLayoutResult lines = editSession.lines;
                            if (lines != null) {
                                // moveVertically with -1 or 1 steps through lines in one direction
                                // or the other; nothing moves when the text is empty or no line
                                // layout is available.
                                int vertically = editSession.moveVertically(lines, -1);
                                editSession.setSelection(vertically, vertically);
                            }
                        }
                        break;
                    case 11:
                        if (editSession.text.text.length() > 0) {
                            TextLayoutResult lines2 = editSession.lines;
                            if (lines2 != null) {
                                int vertically2 = editSession.moveVertically(lines2, 1);
                                editSession.setSelection(vertically2, vertically2);
                            }
                        }
                        break;
                    case 12:
                    case 48:
                        break;
                    case 13:
                        if (editSession.text.text.length() > 0) {
                            BoundsMapper layoutResult = editSession.layoutResult;
                            if (layoutResult != null) {
                                // moveByLayout works like the line moves above but through the
                                // BoundsMapper; with no layoutResult or empty text the selection
                                // is left alone.
                                int vertically3 = editSession.moveByLayout(layoutResult, -1);
                                editSession.setSelection(vertically3, vertically3);
                            }
                        }
                        break;
                    case 14:
                        if (editSession.text.text.length() > 0) {
                            BoundsMapper layoutResult2 = editSession.layoutResult;
                            if (layoutResult2 != null) {
                                int vertically4 = editSession.moveByLayout(layoutResult2, 1);
                                editSession.setSelection(vertically4, vertically4);
                            }
                        }
                        break;
                    case 15:
                        editSession.composing.range = null;
                        if (editSession.text.text.length() > 0) {
                            // Setting 0 for both ends puts the caret at the start; ordinal 16 does
                            // the same with the text length to put it at the end.
                            editSession.setSelection(0, 0);
                        }
                        break;
                    case 16: {
                        editSession.composing.range = null;
                        TextContent text = editSession.text;
                        if (text.text.length() > 0) {
                            int max3 = text.text.length();
                            editSession.setSelection(max3, max3);
                        }
                        break;
                    }
                    case 17:
                        // Ordinals 17 to 19 act on the keyboard directly and leave the selection
                        // and composing range alone.
                        bridge.keyboard.setEnabled(false);
                        break;
                    case 18:
                        bridge.keyboard.showKeyboard();
                        break;
                    case 19:
                        bridge.keyboard.hideKeyboard();
                        break;
                    case 20: {
                        // Ordinals 20 to 25 run an EditAction with bytes 13 to 18 through the
                        // session and send the collected commands to the bridge; a null list sends
                        // nothing.
                        List action3 = editSession.runAndCollect(new EditAction((byte) 13));
                        if (action3 != null) {
                            bridge.emit(action3);
                        }
                        break;
                    }
                    case 21: {
                        List action4 = editSession.runAndCollect(new EditAction((byte) 14));
                        if (action4 != null) {
                            bridge.emit(action4);
                        }
                        break;
                    }
                    case 22: {
                        List action5 = editSession.runAndCollect(new EditAction((byte) 15));
                        if (action5 != null) {
                            bridge.emit(action5);
                        }
                        break;
                    }
                    case 23: {
                        List action6 = editSession.runAndCollect(new EditAction((byte) 16));
                        if (action6 != null) {
                            bridge.emit(action6);
                        }
                        break;
                    }
                    case 24: {
                        List action7 = editSession.runAndCollect(new EditAction((byte) 17));
                        if (action7 != null) {
                            bridge.emit(action7);
                        }
                        break;
                    }
                    case 25: {
                        List action8 = editSession.runAndCollect(new EditAction((byte) 18));
                        if (action8 != null) {
                            bridge.emit(action8);
                        }
                        break;
                    }
                    case 26: {
                        editSession.composing.range = null;
                        TextContent text = editSession.text;
                        if (text.text.length() > 0) {
                            // Selects the whole text, from 0 to its length; empty text leaves the
                            // selection alone.
                            editSession.setSelection(0, text.text.length());
                        }
                        break;
                    }
                    case 27:
                        editSession.collapseToStart();
                        editSession.endEdit();
                        break;
                    case 28:
                        editSession.collapseToEnd();
                        editSession.endEdit();
                        break;
                    case 29:
                        if (editSession.text.text.length() > 0) {
                            TextLayoutResult lines3 = editSession.lines;
                            if (lines3 != null) {
                                int vertically5 = editSession.moveVertically(lines3, -1);
                                editSession.setSelection(vertically5, vertically5);
                            }
                        }
                        editSession.endEdit();
                        break;
                    case 30:
                        if (editSession.text.text.length() > 0) {
                            TextLayoutResult lines4 = editSession.lines;
                            if (lines4 != null) {
                                int vertically6 = editSession.moveVertically(lines4, 1);
                                editSession.setSelection(vertically6, vertically6);
                            }
                        }
                        editSession.endEdit();
                        break;
                    case 31:
                        if (editSession.text.text.length() > 0) {
                            BoundsMapper layoutResult3 = editSession.layoutResult;
                            if (layoutResult3 != null) {
                                int vertically7 = editSession.moveByLayout(layoutResult3, -1);
                                editSession.setSelection(vertically7, vertically7);
                            }
                        }
                        editSession.endEdit();
                        break;
                    case 32:
                        if (editSession.text.text.length() > 0) {
                            BoundsMapper layoutResult4 = editSession.layoutResult;
                            if (layoutResult4 != null) {
                                int vertically8 = editSession.moveByLayout(layoutResult4, 1);
                                editSession.setSelection(vertically8, vertically8);
                            }
                        }
                        editSession.endEdit();
                        break;
                    case 33:
                        editSession.composing.range = null;
                        if (editSession.text.text.length() > 0) {
                            editSession.setSelection(0, 0);
                        }
                        editSession.endEdit();
                        break;
                    case 34: {
                        editSession.composing.range = null;
                        TextContent text = editSession.text;
                        if (text.text.length() > 0) {
                            int max4 = text.text.length();
                            editSession.setSelection(max4, max4);
                        }
                        editSession.endEdit();
                        break;
                    }
                    case 35: {
                        ComposingState composing = editSession.composing;
                        composing.range = null;
                        TextContent text = editSession.text;
                        String before = text.text;
                        String current = text.text;
                        if (before.length() > 0) {
                            if (editSession.isRtl()) {
                                composing.range = null;
                                if (current.length() > 0) {
                                    Integer wordEndOffset3 = editSession.wordEndOffset();
                                    if (wordEndOffset3 != null) {
                                        int intValue6 = wordEndOffset3.intValue();
                                        editSession.setSelection(intValue6, intValue6);
                                    }
                                }
                            } else {
                                composing.range = null;
                                if (current.length() > 0) {
                                    Integer wordStartOffset3 = editSession.wordStartOffset();
                                    if (wordStartOffset3 != null) {
                                        int intValue7 = wordStartOffset3.intValue();
                                        editSession.setSelection(intValue7, intValue7);
                                    }
                                }
                            }
                        }
                        editSession.endEdit();
                        break;
                    }
                    case 36: {
                        ComposingState composing = editSession.composing;
                        composing.range = null;
                        TextContent text = editSession.text;
                        String before = text.text;
                        String current = text.text;
                        if (before.length() > 0) {
                            if (editSession.isRtl()) {
                                composing.range = null;
                                if (current.length() > 0) {
                                    Integer wordStartOffset4 = editSession.wordStartOffset();
                                    if (wordStartOffset4 != null) {
                                        int intValue8 = wordStartOffset4.intValue();
                                        editSession.setSelection(intValue8, intValue8);
                                    }
                                }
                            } else {
                                composing.range = null;
                                if (current.length() > 0) {
                                    Integer wordEndOffset4 = editSession.wordEndOffset();
                                    if (wordEndOffset4 != null) {
                                        int intValue9 = wordEndOffset4.intValue();
                                        editSession.setSelection(intValue9, intValue9);
                                    }
                                }
                            }
                        }
                        editSession.endEdit();
                        break;
                    }
                    case 37:
                        editSession.moveToLineStart();
                        editSession.endEdit();
                        break;
                    case 38:
                        editSession.moveToLineEnd();
                        editSession.endEdit();
                        break;
                    case 39:
                        editSession.moveRight();
                        editSession.endEdit();
                        break;
                    case 40:
                        editSession.moveLeft();
                        editSession.endEdit();
                        break;
                    case 41:
                        editSession.composing.range = null;
                        if (editSession.text.text.length() > 0) {
                            if (editSession.isRtl()) {
                                editSession.moveRight();
                            } else {
                                editSession.moveLeft();
                            }
                        }
                        editSession.endEdit();
                        break;
                    case 42:
                        editSession.composing.range = null;
                        if (editSession.text.text.length() > 0) {
                            if (editSession.isRtl()) {
                                editSession.moveLeft();
                            } else {
                                editSession.moveRight();
                            }
                        }
                        editSession.endEdit();
                        break;
                    case 43:
                        editSession.composing.range = null;
                        if (editSession.text.text.length() > 0) {
                            long selection = editSession.selection;
                            int defaultRange = TextRangeUtil.DEFAULT;
                            // The low 32 bits of the packed selection are used as the single
                            // offset and the caret collapses there. Example: a selection packed as
                            // (3 << 32) | 7 collapses to 7.
                            int n3 = (int) (selection & 0xFFFFFFFFL);
                            editSession.setSelection(n3, n3);
                        }
                        break;
                    case 44: {
                        // When the bridge is not paused, Enter and Tab are sent as text commits;
                        // when paused, Enter sets handled from whether the emulator mode numbered
                        // pendingKey is set, and Tab sets handled to false.
                        if (!bridge.paused) {
                            bridge.emit(AndroidHelpers.listOf(new CommitTextCommand("\n", 1)));
                            break;
                        }
                        ScreenState screen = bridge.state.screen;
                        int pendingKey = bridge.pendingKey;
                        handled.flag = screen.emulator.modes.isSet(pendingKey);
                        break;
                    }
                    case 45:
                        if (!bridge.paused) {
                            bridge.emit(AndroidHelpers.listOf(new CommitTextCommand("\t", 1)));
                            break;
                        }
                        handled.flag = false;
                        break;
                    case 46: {
                        // Undo first appends the current text and selection to history, then pops
                        // the undo top only when a node lies under it, subtracting its text length
                        // from size and pushing it onto redo; the node beneath becomes the value
                        // passed to onEvicted. With a single node nothing is popped and result
                        // stays null.
                        bridge.history.append(EditorValue.copy(editSession.value, editSession.text, editSession.selection, 4));
                        EditHistory history = bridge.history;
                        StackNode undoTop = history.undoStack;
                        if (undoTop != null) {
                            StackNode previousNode = (StackNode) undoTop.next;
                            if (previousNode != null) {
                                history.undoStack = previousNode;
                                history.size -= ((EditorValue) undoTop.value).text.text.length();
                                EditorValue undone = (EditorValue) undoTop.value;
                                StackNode redoTop = history.redoStack;
                                history.redoStack = new StackNode(redoTop, undone);
                                result = (EditorValue) previousNode.value;
                            }
                        }
                        if (result != null) {
                            bridge.onEvicted.invoke(result);
                        }
                        break;
                    }
                    case 47: {
                        EditHistory history = bridge.history;
                        // Redo moves the redo top back onto the undo stack and adds its text
                        // length to size; an empty redo stack leaves result null, so onEvicted is
                        // not called.
                        StackNode redoTop = history.redoStack;
                        if (redoTop != null) {
                            history.redoStack = (StackNode) redoTop.next;
                            EditorValue redone = (EditorValue) redoTop.value;
                            StackNode undoTop = history.undoStack;
                            history.undoStack = new StackNode(undoTop, redone);
                            int size = history.size;
                            history.size = redone.text.text.length() + size;
                            result = (EditorValue) redoTop.value;
                        }
                        if (result != null) {
                            bridge.onEvicted.invoke(result);
                        }
                        break;
                    }
                    default:
                        Unreachable.fail();
                        return result;
                }
                // Every handled command returns Unit, replacing any EditorValue that undo or redo
                // left in result.
                result = UnitHolder.INSTANCE;
                return result;
            }

            case 26:
                // obj is the menu scope that buildContextMenu fills.
                return this.buildContextMenu(obj);

            case 28: {
                String invoke10 = (String) this.first;
                ProxyRegistry registry = (ProxyRegistry) this.second;
                ProxyEntry proxyEntry = (ProxyEntry) this.third;
                int intValue10 = (Integer) obj;
                // When a guest process exits, its registry entry is marked DISCONNECTED and its
                // session closed, then the console tail is read and, unless the captured entry is
                // tagged as a desktop, a follow-up coroutine receives the exit code and tail.
                Log.d("UmlGuestManager", "Guest " + invoke10 + " process exited: " + intValue10);
                ValueStateFlow flow2 = registry.entries;
                Object value3;
                Map map;
                // retry until the updated entry map replaces the one it was built from
                do {
                    Object value;
                    value3 = value = flow2.getValue();
                    map = (Map) value;
                    // The entry map is never edited in place: a changed copy is built and swapped
                    // in with compareAndSet, and the loop repeats from a fresh read when another
                    // writer changed the flow meanwhile; a name with no entry leaves the map as
                    // read, so the swap succeeds on the same map.
                    ProxyEntry current = (ProxyEntry) map.get(invoke10);
                    if (current != null) {
                        LocalPtySession client = current.session;
                        if (client != null) {
                            client.close();
                        }
                        ProxyEntry disconnected = ProxyEntry.copy(current, ConnectionState4.DISCONNECTED, null, 103);
                        if (map.isEmpty()) {
                            map = Collections.singletonMap(invoke10, disconnected);
                        } else {
                            LinkedHashMap updated = new LinkedHashMap<>(map);
                            updated.put(invoke10, disconnected);
                            map = updated;
                        }
                    }
                } while (!flow2.compareAndSet(value3, map));
                // The tail is read only after the state change has been stored, so anything
                // watching entries sees DISCONNECTED before the follow-up is launched.
                String q = StreamBufferCache.readTail(registry.buffers, invoke10);
                // The captured proxyEntry's tags decide, not the updated entry's, and the check is
                // an exact match on the whole tag string.
                if (!proxyEntry.tags.contains("haven.desktop=1")) {
                    CoroutineLauncher.launch(registry.scope, null, null,
                            new SessionTaskCoroutine(registry, proxyEntry, intValue10, q, null, (byte) 5), 3);
                }
                return UnitHolder.INSTANCE;
            }

            default: {
                // Every kind without its own case lands here and is handled as a zoom step: first
                // must be the callback, and second and third FloatStateHolder values that are also
                // ConnectionInfo.
                Function1 onScaleChanged = (Function1) this.first;
                FloatStateHolder scaleState = (FloatStateHolder) this.second;
                FloatStateHolder snappedState = (FloatStateHolder) this.third;
                float floatValue = (Float) obj;
                ConnectionInfo scale = (ConnectionInfo) scaleState;
                // The gesture factor multiplies the current scale and the product is clamped to
                // 0.5 through 3.0; the stored scale stays unsnapped, so repeated small factors
                // accumulate, and at either bound further pinching has no effect.
                scale.setValue(MathUtils.clamp(scale.getValue() * floatValue, 0.5f, 3.0f));
                // snap to the nearest quarter step
                float n9 = Math.round(scale.getValue() / 0.25f) * 0.25f;
                ConnectionInfo snapped = (ConnectionInfo) snappedState;
                // onScaleChanged fires only when the snapped value changes. Example: scale 1.0 and
                // factor 1.2 give 1.2, and 4.8 rounds to 5, so 1.25 is stored and reported; factor
                // 1.1 gives 4.4, which rounds to 4 and snaps back to 1.0, reporting nothing if 1.0
                // was already snapped.
                if (n9 != snapped.getValue()) {
                    snapped.setValue(n9);
                    onScaleChanged.invoke(n9);
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
