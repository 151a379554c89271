/*
 * Bundles many one-method callbacks into one class. delegate holds the object each role works on,
 * and kind chooses between roles where one method serves several (handleResult, createInstance,
 * wrap). Each method casts delegate to the type its role needs, so the constructor's kind and
 * delegate must match the method the instance is used through, or a ClassCastException follows.
 * The roles cover a text-editor context menu, range tracking across edits, popup dismissal, focus
 * loss, reflective instance creation, SFTP listing filters and Tink primitive wrapping.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeysetHandleInterface;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.hybrid.HybridDecryptWrapper;
import com.google.crypto.tink.hybrid.HybridEncryptWrapper;
import com.google.crypto.tink.internal.MutableKeyDerivationRegistry;
import com.google.crypto.tink.internal.PrimitiveWrapper;
import com.google.crypto.tink.internal.ProtoBasedConfigurationBuilder;
import com.google.crypto.tink.keyderivation.internal.KeysetDeriverWrapper;
import com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDeriver;
import com.google.crypto.tink.signature.PublicKeySignWrapper;
import com.google.crypto.tink.signature.PublicKeyVerifyWrapper;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.SftpATTRS;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiRoleDelegate implements ValueConsumer, IndexResolver, PrimitiveProvider, ResultCallback2,
        ResultHandler, ProtoBasedConfigurationBuilder.WrapFunction, ChannelSftp.LsEntrySelector,
        PrfBasedKeyDeriver.KeyFromRandomness, InputConnectionFactory, ValueCallback, ArgsDispatcher {
    /**
     * Selects the branch in methods that serve several roles; methods with a single role ignore
     * it.
     */
    public final byte kind;
    public final Object delegate;

    public MultiRoleDelegate(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }

    /**
     * Reads the state's current Function1 on each call, so a replaced lambda takes effect without
     * building a new delegate.
     */
    @Override
    public void accept(Object paramT) {
        ((Function1) ((MutableState) this.delegate).getValue()).invoke(paramT);
    }

    /**
     * Fills a context menu with copy, cut and paste, in that order. Each entry carries a
     * MenuAction on the controller (kinds 1, 2 and 0), wrapped in a click listener.
     */
    @Override
    public void deliver(MenuBase menuBase) {
        TextMenuController controller = (TextMenuController) this.delegate;
        ContextMenuHolder holder = (ContextMenuHolder) menuBase;
        holder.getClass();
        Menu menu = holder.menu;
        menu.getClass();
        EditableTextView view = (EditableTextView) controller.view;
        Context context = view.getContext();
        context.getClass();
        ArrayList list = new ArrayList<>();
        MenuEntry copyEntry = new MenuEntry(context);
        String copyTitle = copyEntry.context.getString(android.R.string.copy);
        copyTitle.getClass();
        copyEntry.title = copyTitle;
        // Copy and cut are enabled only while there is a selection; paste is enabled only when the
        // clipboard holds a primary clip.
        copyEntry.enabled = view.selectionState.hasSelection();
        MenuAction copyAction = new MenuAction(controller, (byte) 1);
        copyEntry.clickListener = new MenuClickListener(copyAction, (byte) 0);
        list.add(copyEntry);
        MenuEntry cutEntry = new MenuEntry(context);
        String cutTitle = cutEntry.context.getString(android.R.string.cut);
        cutTitle.getClass();
        cutEntry.title = cutTitle;
        cutEntry.enabled = view.selectionState.hasSelection();
        MenuAction cutAction = new MenuAction(controller, (byte) 2);
        cutEntry.clickListener = new MenuClickListener(cutAction, (byte) 0);
        list.add(cutEntry);
        MenuEntry pasteEntry = new MenuEntry(context);
        String pasteTitle = context.getString(android.R.string.paste);
        pasteTitle.getClass();
        pasteEntry.title = pasteTitle;
        pasteEntry.enabled = view.clipboard.hasPrimaryClip();
        MenuAction pasteAction = new MenuAction(controller, (byte) 0);
        pasteEntry.clickListener = new MenuClickListener(pasteAction, (byte) 0);
        list.add(pasteEntry);
        for (MenuEntry entry : (ArrayList<MenuEntry>) list) {
            entry.getClass();
            // Every item uses group 0, id 0 and order 0, so items stay in insertion order and are
            // told apart only by their listeners.
            menu.add(0, 0, 0, entry.title).setEnabled(entry.enabled).setOnMenuItemClickListener(entry.clickListener);
        }
    }

    /**
     * Sorts the given items by their natural order and posts them to the task's sink in a
     * DispatchTask2. var1 is not read, and nothing happens when the sink is null.
     */
    @Override
    public void dispatch(int var1, Object[] var2) {
        BaseTask task = (PooledTask) this.delegate;

        EditorView sink = task.sink;

        if (sink != null) {
            ArrayList sortedList = new ArrayList<>();

            for (Object o : var2) {
                // Every argument must be a PooledItem, and Collections.sort needs the items to be
                // mutually Comparable.
                sortedList.add((PooledItem) o);
            }

            Collections.sort(sortedList);

            sink.post(new DispatchTask2(task, sink, sortedList, (byte) 13));
        }
    }

    /**
     * Forwards all four arguments to the registry unchanged.
     */
    @Override
    public Key createKeyFromRandomness(Parameters var1, InputStream var2,
                                       Integer var3, SecretKeyAccess var4) throws GeneralSecurityException {
        return ((MutableKeyDerivationRegistry) this.delegate)
                .createKeyFromRandomness(var1, var2, var3, var4);
    }

    @Override
    public int resolve(int var3, LayoutDirection var4) {
        return ((HorizontalBias) this.delegate).resolve(0, var3, var4);
    }

    /**
     * Kinds 5 to 8 handle edits, gestures and focus here. Any other kind passes menuBase to the
     * delegate as a ResultCallback2 and leaves result untouched.
     */
    @Override
    public void handleResult(MenuBase menuBase, HandlerResult result) {
        byte kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 5: {
                SelectionTracker tracker = (SelectionTracker) delegate;
                TextEdit edit = (TextEdit) menuBase;
                MutableRange range = tracker.range;
                byte type = edit.type;
                Position end = edit.end;
                Position start = edit.start;
                // Type 2 pushes offsets at or after start forward by end minus start. For example,
                // with range [5,10] and start 7, end 10, the end becomes 13, while range [12,15]
                // moves to [15,18]. A range ending before start is unchanged, and one starting
                // exactly at start only grows its end.
                if (type == 2) {
                    int startOffset = start.offset;
                    int delta = end.offset - startOffset;
                    int rangeStart = range.start;
                    if (rangeStart <= startOffset) {
                        int rangeEnd = range.end;
                        if (rangeEnd >= startOffset) {
                            range.end = rangeEnd + delta;
                        }
                    }
                    if (rangeStart > startOffset) {
                        range.start = rangeStart + delta;
                        range.end += delta;
                    }
                } else if (type == 3) {
                    int startOffset = start.offset;
                    int endOffset = end.offset;
                    int delta = endOffset - startOffset;
                    int max = Math.max(startOffset, range.start);
                    int min = Math.min(endOffset, range.end);
                    if (min <= max) {
                        int rangeStart = range.start;
                        // For example, range [10,12] with removal [3,7] gives max 10 and min 7, so
                        // there is no overlap and the range moves back by 4 to [6,8]. A range
                        // wholly before the removal is left alone.
                        if (rangeStart >= endOffset) {
                            range.start = rangeStart - delta;
                            range.end -= delta;
                        }
                    } else {
                        // shrink by the overlapping part, then move the start back to the deletion point
                        int newEnd = range.end -= min - max;
                        int rangeStart = range.start;
                        if (rangeStart > startOffset) {
                            int shift = rangeStart - startOffset;
                            range.start = rangeStart - shift;
                            range.end = newEnd - shift;
                        }
                    }
                }
                return;
            }
            case 6: {
                PopupController controller = (PopupController) delegate;
                GestureEvent gesture = (GestureEvent) menuBase;
                // A disabled controller only marks the result handled.
                if (!controller.enabled) {
                    result.handled = true;
                } else {
                    byte action = gesture.action;
                    // Dismisses only when all four hold: the action is 2 to 5, flag 4 is set, the
                    // pointer moved more than 80 from its start on either axis, and the popup is
                    // showing. Action 3 with dx 100 dismisses; dx and dy of 50 do not. Otherwise,
                    // flag 1 leads to update(false).
                    if (action != 2 && action != 3 && action != 4 && action != 5 || !controller.hasFlag(4)
                            || Math.abs(gesture.x - gesture.startX) <= 80 && Math.abs(gesture.y - gesture.startY) <= 80
                            || !controller.popup.isShowing()) {
                        if (controller.hasFlag(1)) {
                            controller.update(false);
                        }
                    } else {
                        controller.dismiss();
                    }
                }
                return;
            }
            case 7: {
                ScrollWatcher watcher = (ScrollWatcher) delegate;
                // menuBase must be a TextEdit; pending work is flushed only if there is some.
                TextEdit edit = (TextEdit) menuBase;
                if (watcher.pending != null) {
                    watcher.flush();
                }
                return;
            }
            case 8: {
                EditorController controller = (EditorController) delegate;
                // Only losing focus queues the controller task (kind 22); gaining focus does
                // nothing.
                if (!((FocusEvent) menuBase).isFocused()) {
                    controller.enqueue(new ControllerTask(controller, (byte) 22));
                }
                return;
            }
            default:
                ((ResultCallback2) delegate).deliver(menuBase);
                return;
        }
    }

    /**
     * Sets the same imeOptions bit before and after creating the connection. The wrapped factory
     * sees the flag, and it stays set even if that factory rewrites imeOptions.
     */
    @Override
    public InputConnection createInputConnection(EditorInfo editorInfo) {
        InputConnectionFactory inputConnectionFactory = (InputConnectionFactory) this.delegate;
        editorInfo.getClass();
        editorInfo.imeOptions |= 0x1000000;
        InputConnection createInputConnection = inputConnectionFactory.createInputConnection(editorInfo);
        editorInfo.imeOptions |= 0x1000000;
        return createInputConnection;
    }

    /**
     * Kind 2 calls a stored no-arg constructor; every other kind creates the stored Class through
     * Allocator.instance. Failures are reported with messages that name the constructor or the
     * class.
     */
    @Override
    public Object createInstance() {
        byte kind = this.kind;
        Object delegate = this.delegate;
        Object instance = null;
        switch (kind) {
            case 2: {
                Constructor constructor = (Constructor) delegate;
                try {
                    // A null varargs array means the constructor gets no arguments.
                    instance = constructor.newInstance(null);
                } catch (InstantiationException e) {
                    // InstantiationException is rethrown wrapped. The other two failures go
                    // through Checks.fail, and InvocationTargetException reports its cause rather
                    // than the wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    Checks.fail("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    BodyFactory accessor = ReflectionUtils.accessor;
                    Checks.fail("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
                return instance;
            }
            default: {
                Class cls = (Class) delegate;
                try {
                    instance = Allocator.instance.newInstance(cls);
                } catch (Exception e) {
                    Checks.fail(HashUtils.message("Unable to create instance of ", cls, ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."), e);
                }
                return instance;
            }
        }
    }

    /**
     * Filters an SFTP listing: '.' and '..' are skipped, and each other entry becomes an SftpAttrs
     * passed to the callback. The return values follow JSch's selector, where 0 continues the
     * listing and 1 stops it.
     */
    @Override
    public int select(ChannelSftp.LsEntry var1) {
        Function1 callback = (Function1) this.delegate;

        String filename = var1.getFilename();
        if (!Intrinsics.areEqual(filename, ".") && !Intrinsics.areEqual(filename, "..")) {
            SftpATTRS attrs = var1.getAttrs();
            String permissionsString;
            // A null permission string becomes empty, and requireNonNull throws if the entry has
            // no file name.
            int ordinal = ((EntryDecision) callback.invoke(new SftpAttrs(Objects.requireNonNull(filename),
                    attrs.isDir(), attrs.isLink(), attrs.getSize(), attrs.getMTime(),
                    (permissionsString = attrs.getPermissionsString()) == null ? "" : permissionsString,
                    attrs.getUId(), attrs.getGId()))).ordinal();
            // Decision ordinal 0 continues and ordinal 1 breaks; any other ordinal reaches
            // noWhenBranchMatched.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return 1;
                }
                Errors.noWhenBranchMatched();
            }
        }
        return 0;
    }

    /**
     * Kinds 10, 11, 14 and 19 select the hybrid decrypt, hybrid encrypt, keyset deriver and sign
     * wrappers. Every other kind is treated as a verify wrapper.
     */
    @Override
    public Object wrap(KeysetHandleInterface khi, PrimitiveWrapper.PrimitiveFactory factory) throws GeneralSecurityException {
        switch (this.kind) {
            case 10:
                return ((HybridDecryptWrapper) this.delegate).wrap(khi, factory);
            case 11:
                return ((HybridEncryptWrapper) this.delegate).wrap(khi, factory);
            case 14:
                return ((KeysetDeriverWrapper) this.delegate).wrap(khi, factory);
            case 19:
                return ((PublicKeySignWrapper) this.delegate).wrap(khi, factory);
            default:
                return ((PublicKeyVerifyWrapper) this.delegate).wrap(khi, factory);
        }
    }
}
