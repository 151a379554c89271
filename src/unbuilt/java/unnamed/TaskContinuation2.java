/*
 * A second set of one-argument actions behind the same kind-switch scheme. Each branch in invoke
 * casts its input and its captured arg slots. It then writes into captured state, registers or
 * starts something and returns a handle for later cleanup, emits lazy-list items, or computes a
 * value. The branches cover running a shell command, filling a text-input buffer, attaching a
 * view, building grouped lazy lists, feeding drag positions to trackers, resetting selection
 * state, reacting to a shell's end of input, drawing a text cursor, importing a config file and
 * placing a popup. Any kind without its own case falls to default.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sh.haven.app.MainActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.graphics.AndroidPaint;

public final class TaskContinuation2 implements ResultCallback3 {
   /**
    * kind is fixed at construction, and the arg slots keep what the constructor stored; each
    * branch reads its own layout of them.
    */
   public final byte kind; public final Object arg0; public final Object arg1;
   public final Object arg2; public final Object arg3; public final Object arg4;

    /**
     * Fixes kind 9, with the dialog state in arg4, the view model in arg1, the context in arg3 and
     * the host in arg2.
     */
    public TaskContinuation2(CoroutineScope scope, MutableState showDialog, SettingsViewModel viewModel,
                             Context context, String host) {
        this.kind = 9;
        this.arg0 = scope;
        this.arg4 = showDialog;
        this.arg1 = viewModel;
        this.arg3 = context;
        this.arg2 = host;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                Scope5 effectScope = (Scope5) input;
                SessionStep2 holder = (SessionStep2) this.arg0;
                Provider5 session = (Provider5) this.arg1;
                String command = (String) this.arg2;
                Scratch options = (Scratch) this.arg3;
                MutableState lastExitCode = (MutableState) this.arg4;
                // The handle returned by execute is kept in holder.value, and the returned
                // Callback4 wraps that same holder, so it can reach the running command. Exit
                // results flow through a ResultHandler2 over lastExitCode.
                holder.value = session.execute(command, options, new ResultHandler2(lastExitCode, (byte) 0));
                return new Callback4(holder, (byte) 0);
            }
            case 1: {
                Editable2 buffer = (Editable2) input;
                EditableText state = (EditableText) this.arg0;
                Editor2 value = (Editor2) this.arg1;
                ImeOptions imeOptions = (ImeOptions) this.arg2;
                LambdaDispatcher filter = (LambdaDispatcher) this.arg3;
                ResultCallback3 enabled = (ResultCallback3) this.arg4;
                // When the value has no modifier node, first, second and style all become null.
                // Otherwise they come from the node, with style read through
                // CommonUtils.currentValueOf using ViewModelItem2.styleKey.
                TextInputModifierNode mapFn = value.modifierNode;
                buffer.state = state;
                buffer.imeOptions = imeOptions;
                buffer.filter = filter;
                buffer.callback = enabled;
                buffer.first = mapFn != null ? mapFn.first : null;
                buffer.second = mapFn != null ? mapFn.second : null;
                buffer.style = (SliderStyle) (mapFn != null ? CommonUtils.currentValueOf(mapFn, ViewModelItem2.styleKey) : null);
                return Unit.INSTANCE;
            }

            case 2: {
                AttachedView parentView = (AttachedView) this.arg0;
                IconSourceD userId = (IconSourceD) this.arg1;
                String remoteHost = (String) this.arg2;
                AttachOptions remotePort = (AttachOptions) this.arg3;
                AttachListener sessionId = (AttachListener) this.arg4;
                // The view is placed in its container with its stored layout params before attach
                // gets the captured options, host and listener. The returned Callback4 of kind 2
                // wraps the same view.
                parentView.container.addView(parentView, parentView.params);
                parentView.attach(userId, remotePort, remoteHost, sessionId);
                return new Callback4(parentView, (byte) 2);
            }

            case 3: {
                Builder2 builder = (Builder2) input;
                builder.getClass();
                List entries = (List) this.arg0;
                String category = (String) this.arg2;
                Map3 connectedHosts = (Map3) this.arg1;
                Context context = (Context) this.arg3;
                String onClickItem = (String) this.arg4;
                Predicate keyFactory = new Predicate((byte) 27);
                // Emits one lazy item per entry. Keys come from a Mapper with a Predicate of kind
                // 27, content types from a Getter of kind 5, and each row renders through a
                // Renderer holding the category, connected hosts, context and onClickItem.
                int size = entries.size();

                Mapper mapper = new Mapper(keyFactory, entries, (byte) 10);

                Getter getter = new Getter((byte) 5, entries);

                Renderer renderer = new Renderer(entries, category, connectedHosts, context, onClickItem);

                ComposableLambda content = new ComposableLambdaImpl(802480018, true, renderer);
                ((Builder3) builder).items(size, mapper, getter, content);

                return Unit.INSTANCE;
            }

            case 6: {
                Scope5 effectScope = (Scope5) input;
                Provider2 authReceiver = (Provider2) this.arg0;
                MainActivity activity = (MainActivity) this.arg1;
                MutableState pendingState = (MutableState) this.arg4;
                MutableState pendingHost = (MutableState) this.arg2;
                State pendingType = (State) this.arg3;
                // Null-checks the effect scope and registers a new Listener2 on the receiver's
                // registry. It returns a Disposer2 of kind 8 built from that receiver and the same
                // listener instance.
                effectScope.getClass();
                Listener2 listener = new Listener2(activity, pendingState, pendingHost, pendingType);
                authReceiver.getListenerRegistry().addListener(listener);
                return new Disposer2(authReceiver, listener, (byte) 8);
            }
            case 7: {
                Builder2 lazyColumn = (Builder2) input;
                lazyColumn.getClass();
                List categoryOrder = (List) this.arg0;
                LinkedHashMap visibleByCategory = (LinkedHashMap) this.arg1;
                State selectedIds = (State) this.arg2;
                MutableState expanded = (MutableState) this.arg4;
                SettingsViewModel viewModel = (SettingsViewModel) this.arg3;
                // Walks the categories in categoryOrder. A category absent from visibleByCategory
                // counts as empty, and an empty category adds no header, rows or divider.
                Iterator it = categoryOrder.iterator();
                while (it.hasNext()) {
                    ToolCategory cat = (ToolCategory) it.next();
                    List catList = (List) visibleByCategory.get(cat);
                    if (catList == null) {
                        catList = EmptyListValue.INSTANCE;
                    }
                    // Items are sorted with a SortComparator of kind 20 before ids are collected,
                    // so the rows and the ids share one order.
                    List catItems = CollectionHelpers.sortedWith(catList, new SortComparator((byte) 20));
                    if (!catItems.isEmpty()) {
                        ArrayList ids = new ArrayList(CollectionUtils.collectionSizeOrDefault(catItems, 10));
                        Iterator it2 = catItems.iterator();
                        while (it2.hasNext()) {
                            ids.add(((ViewModelItem) it2.next()).id);
                        }
                        int selectedCount = 0;
                        // Counts the ids found in the selected set, calling throwCountOverflow if
                        // the count ever wraps negative. With 5 ids of which 2 are selected,
                        // selectedCount is 2 and availableCount is 3.
                        if (!ids.isEmpty()) {
                            for (Object id : ids) {
                                if (((Set) selectedIds.getValue()).contains(id) && ++selectedCount < 0) {
                                    AndroidHelpers.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        int availableCount = ids.size() - selectedCount;
                        // A category counts as expanded when its name is in the expanded set; only
                        // then are its rows emitted between the header and the divider.
                        boolean isExpanded = ((Set) expanded.getValue()).contains(cat.name());

                        ActionDispatcher5 builderAction = new ActionDispatcher5(expanded, isExpanded, cat, selectedCount, availableCount, ids, viewModel);
                        // Header and divider keys embed the category name, so each differently
                        // named category yields its own item keys.
                        Builder2.item(lazyColumn, "header_" + cat.name(), new ComposableLambdaImpl(-18998389, true, builderAction), 2);

                        if (isExpanded) {
                            TintManager item = new TintManager((byte) 11);
                            int effectiveCount = catItems.size();
                            // Row keys come from a Mapper with a TintManager of kind 11 and
                            // content types from a Getter of kind 22. Each row is drawn by a
                            // QueryItem of kind 4 over the sorted items, the selection and the
                            // view model.
                            Mapper factory = new Mapper(item, catItems, (byte) 28);

                            Getter localPredicate = new Getter((byte) 22, catItems);

                            QueryItem main = new QueryItem(catItems, selectedIds, viewModel, (byte) 4);

                            ComposableLambda decorator = new ComposableLambdaImpl(802480018, true, main);
                            ((Builder3) lazyColumn).items(effectiveCount, factory, localPredicate, decorator);
                        }
                        Builder2.item(lazyColumn, "divider_" + cat.name(), ActionRunner2.dividerContent, 2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                DragState2 dragState = (DragState2) this.arg0;
                Deferred2 settledIndexState = (Deferred2) this.arg1;
                FloatHolder gesturePosition = (FloatHolder) this.arg2;
                ScrollingNode scrollableState = (ScrollingNode) this.arg3;
                AuthState lastValue = (AuthState) this.arg4;
                float currentValue = (Float) input;
                // Returns true only when findChange yields a change; otherwise nothing is updated
                // and false is returned.
                MultiRoleDelegate2 item = DragState2.findChange(dragState.changes);
                if (item != null) {
                    Scheduler2 layoutInfo = dragState.trackers;
                    long offset = item.uptimeMillis;
                    // position packs two floats, x in the high 32 bits and y in the low 32. A
                    // change at (10f, 20f) adds (uptimeMillis, 10f) to the x tracker and
                    // (uptimeMillis, 20f) to the y tracker.
                    long itemKey = item.position;
                    float w = Float.intBitsToFloat((int) (itemKey >> 32));
                    ((Store2) layoutInfo.xTracker).addDataPoint(offset, w);
                    float h = Float.intBitsToFloat((int) (itemKey & 0xFFFFFFFFL));
                    ((Store2) layoutInfo.yTracker).addDataPoint(offset, h);
                    // The change is merged into the settled element. The merged position, passed
                    // through reverseIfNeeded and toFloat, becomes the gesture position.
                    MultiRoleDelegate2 newItem = ((MultiRoleDelegate2) settledIndexState.element).merge(item);
                    settledIndexState.element = newItem;
                    float desiredDelta = scrollableState.toFloat(scrollableState.reverseIfNeeded(newItem.position));
                    gesturePosition.element = desiredDelta;
                    // lastValue.element is true unless isNearZero accepts the gap between that
                    // position and the incoming value.
                    boolean hasAbsLayoutInfo = !(Encoder.isNearZero(desiredDelta - currentValue));
                    lastValue.element = hasAbsLayoutInfo;
                }
                return Boolean.valueOf(item != null);
            }

            case 11: {
                StateList selectedKeys = (StateList) this.arg0;
                PatternKey patternKey = (PatternKey) this.arg1;
                Function0Holder colAlpha = (Function0Holder) this.arg2;
                MutableIntState previousSelectedKey = (MutableIntState) this.arg3;
                CountHolder previousRowAlpha = (CountHolder) this.arg4;
                // Stores the index of patternKey within selectedKeys in previousSelectedKey, then
                // sets previousRowAlpha and colAlpha to 0.
                int index = selectedKeys.indexOf(patternKey);
                ((MutableIntValue) previousSelectedKey).setIntValue(index);
                ListUtils.setFloatValue(previousRowAlpha, 0.0F);
                ((Holder4) colAlpha).set(0);
                return Unit.INSTANCE;
            }

            case 12: {
                // Runs once the reader returns EOF; clean exits and unexpected disconnects take different paths.
                ConnectionState9 sessionState = ConnectionState9.DISCONNECTED;
                AsyncResult channel = (CompletableResult) this.arg0;
                String sessionId = (String) this.arg2;
                Shell shell = (Shell) this.arg1;
                LiveClientRegistry client = (LiveClientRegistry) this.arg3;
                SessionRecord record = (SessionRecord) this.arg4;
                // true takes the clean-exit path and false the unexpected-disconnect path.
                boolean userInitiated = (Boolean) input;
                // The channel is completed only once. It gets ShellClosed with the shell's exit
                // code when userInitiated is true, and ShellFailed otherwise.
                if (!channel.isCompleted()) {
                    channel.complete(userInitiated
                            ? new ShellClosed(sessionId, ((Number) shell.exitCode.get()).intValue())
                            : new ShellFailed(sessionId, "shell closed during connect", false));
                    // The shell ended before connecting finished; mark the session disconnected.
                    client.setState(sessionId, sessionState);
                } else if (userInitiated) {
                    // Clean exit: while jump/tunnel dependents still use the SSH session, keep its
                    // transport connected; otherwise tear the session down.
                    if (client.hasDependents(sessionId) && (record.session.isConnected())) {
                        StringFormatter.log("Shell for ", sessionId, " exited cleanly while carrying jump/tunnel dependents — keeping SSH transport connected", "SshSessionManager");
                        client.releaseShell(sessionId);
                    } else {
                        StringFormatter.log("Session ", sessionId, " exited cleanly — tearing down session", "SshSessionManager");
                        client.disconnect(sessionId);
                    }
                } else {
                    StringFormatter.log("Session ", sessionId, " disconnected unexpectedly", "SshSessionManager");

                    // The record is looked up again from client.sessions instead of using the
                    // captured one, so a newer shell or profile stored under the same id is the
                    // one checked.
                    SessionRecord sessionRecord = (SessionRecord) ((Map) client.sessions.getValue()).get(sessionId);
                    ConnectionUri newConnection = null;
                    if (sessionRecord != null) {
                        newConnection = sessionRecord.profile;
                    }

                    Shell localPager;
                    // Checks run in order. A live current shell means this EOF came from an older
                    // reader. Next, a profile with reconnect enabled gets a StringTaskRunnable on
                    // the client's executor. Next, a record already RECONNECTING is left alone.
                    // Only then is the state set to DISCONNECTED. For example, a dead shell with
                    // reconnect enabled gets a reconnect task, and its state is not changed here.
                    if (sessionRecord != null && (localPager = sessionRecord.shell) != null && localPager.isAlive()) {
                        StringFormatter.log("Session ", sessionId, " old reader ended but current shell is live — ignoring stale EOF", "SshSessionManager");
                    } else if (newConnection != null && (newConnection.reconnectPolicy.enabled)) {
                        client.executor.execute(new StringTaskRunnable(client, sessionId, (byte) 0));
                    } else if ((sessionRecord != null ? sessionRecord.state : null) == ConnectionState9.RECONNECTING) {
                        StringFormatter.log("Sibling session ", sessionId, " old reader ended during primary reconnect — keeping RECONNECTING", "SshSessionManager");
                    } else {
                        if (newConnection != null) {
                            StringFormatter.log("Session ", sessionId, " auto-reconnect disabled by profile policy", "SshSessionManager");
                        }
                        client.setState(sessionId, sessionState);
                    }
                }
                return Unit.INSTANCE;
            }

            case 13: {
                DrawScope2 drawScope = (DrawScope2) input;
                DragState drawStartCoords = (DragState) this.arg0;

                // Content is drawn first so the cursor line lands on top; while cursorAlpha is 0,
                // nothing more is drawn.
                drawScope.drawContent();
                ContentDrawScope2 contentScope = drawScope.scope;
                Scaffold2 firstVisibleCharLineCoords = (Scaffold2) this.arg1;
                EditableText text = (EditableText) this.arg2;
                TextLayoutHolder layoutHolder = (TextLayoutHolder) this.arg3;
                BrushSpec brush = (BrushSpec) this.arg4;
                float baseAlpha = drawStartCoords.cursorAlpha.getFloatValue();
                if (baseAlpha != 0) {
                    // The high 32 bits of text.selection hold the offset that mapOffset turns into
                    // a layout position. With no layout result yet, a zero rect at the origin is
                    // used.
                    int transformedOffset = firstVisibleCharLineCoords.mapOffset((int) (text.selection >> 32));
                    LayoutSnapshot r = layoutHolder.getLayoutResult();
                    FocusRect cursorRect;
                    if (r != null) {
                        cursorRect = r.paragraphs.getCursorRect(transformedOffset);
                    } else {
                        cursorRect = new FocusRect(0.0F, 0.0F, 0.0F, 0.0F);
                    }

                    // The stroke is 2 dp rounded down to whole pixels, and never less than 1.
                    float strokeWidth = (float) Math.floor(drawScope.toPx(2.0f));
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f;
                    }
                    // The high 32 bits of the packed size hold the drawing width.
                    float left = Float.intBitsToFloat((int) (contentScope.getSize() >> 32));

                    float rawLeft = cursorRect.left;
                    float adjustedLeft = rawLeft;
                    {

                        // The line's center sits half a stroke right of the cursor's left edge and
                        // is then clamped to stay half a stroke inside both edges. The lower bound
                        // is applied last, so it wins when the width is under one stroke.
                        adjustedLeft += strokeWidth / 2;
                    }
                    float right = left - strokeWidth / 2;
                    if (adjustedLeft > right) {
                        adjustedLeft = right;
                    }
                    if (adjustedLeft < strokeWidth / 2) {
                        adjustedLeft = strokeWidth / 2;
                    }

                    float cursorX;
                    // Snaps to the pixel grid: an odd stroke is centered on a pixel, an even one
                    // on a boundary. Left 10.2 gives 11.7 then 11.5 with stroke 3, and 11.2 then
                    // 11.0 with stroke 2.
                    if (((int) strokeWidth) % 2 == 1) {
                        cursorX = (float) Math.floor(adjustedLeft) + 0.5f;
                    } else {
                        cursorX = (float) Math.rint(adjustedLeft);
                    }
                    // Endpoints pack x into the high 32 bits and the rect's top or bottom into the
                    // low 32, the same float-bit layout the size uses.
                    long start = (long) Float.floatToRawIntBits(cursorX) << 32
                            | Float.floatToRawIntBits(cursorRect.top) & 0xFFFFFFFFL;
                    long end = (long) Float.floatToRawIntBits(cursorX) << 32
                            | Float.floatToRawIntBits(cursorRect.bottom) & 0xFFFFFFFFL;

                    DrawingCanvas canvas = contentScope.drawParams.canvas;
                    AndroidPaint paint = contentScope.strokePaint;
                    // The stroke paint is created once and cached on contentScope, so later draws
                    // reuse it.
                    if (paint == null) {
                        AndroidPaint p = Scratch.newPaint();
                        p.setStyle(1);
                        contentScope.strokePaint = p;
                        paint = p;
                    }
                    AndroidPaint composePaint = paint;
                    Paint target = (Paint) composePaint.nativePaint;

                    // With a brush, applyTo sets alpha and size on the paint. Without one, the
                    // stored alpha is compared as a fraction: 255 reads as 1.0, and the alpha is
                    // set only when it differs from cursorAlpha.
                    if (brush != null) {
                        ((BrushSpec) brush).applyTo(baseAlpha, contentScope.getSize(), composePaint);
                    } else {
                        int targetAlpha = target.getAlpha();
                        float currentAlpha = (float) targetAlpha / 255f;
                        if (currentAlpha != baseAlpha) {
                            composePaint.setAlpha(baseAlpha);
                        }
                    }

                    // Each setting below is written only when the cached paint differs, which
                    // restores the cursor's settings if an earlier draw changed the paint.
                    if (!Objects2.areEqual((ColorFilter) composePaint.colorFilter, null)) {
                        composePaint.setColorFilter(null);
                    }

                    if (composePaint.blendMode != 3) {
                        composePaint.setBlendMode(3);
                    }

                    if (target.getStrokeWidth() != strokeWidth) {
                        composePaint.setStrokeWidth(strokeWidth);
                    }

                    if (target.getStrokeMiter() != 4.0F) {
                        target.setStrokeMiter(4.0F);
                    }

                    if (composePaint.getStrokeCap() != 0) {
                        composePaint.setStrokeCap(0);
                    }

                    if (composePaint.getStrokeJoin() != 0) {
                        composePaint.setStrokeJoin(0);
                    }

                    if (!target.isFilterBitmap()) {
                        composePaint.setFilterQuality(1);
                    }

                    canvas.drawLine(start, end, composePaint);
                }

                return Unit.INSTANCE;
            }

            case 14: {
                Context context = (Context) this.arg0;
                MutableState currentOpenVpnConfig = (MutableState) this.arg1;
                MutableState currentConfigText = (MutableState) this.arg2;
                MutableState currentConnectionName = (MutableState) this.arg3;
                State currentConnectionType = (MutableState) this.arg4;
                Uri uri = (Uri) input;
                // A null Uri returns at once, and so does a provider that gives no input stream.
                if (uri != null) {
                    try {
                        InputStream inputStream = context.getContentResolver().openInputStream(uri);
                        if (inputStream == null) {
                            return Unit.INSTANCE;
                        }
                        String content;
                        try {
                            // The whole file is read into one string. A read failure closes the
                            // stream with the error attached and rethrows it to the outer catch,
                            // which drops it and leaves every state unchanged.
                            content = new String(CommonUtils.readBytes(inputStream), TextCharsets.defaultCharset);
                        } catch (Throwable readError) {
                            try {
                                throw readError;
                            } catch (Throwable e) {
                                CloseUtils.closeFinally(inputStream, readError);
                                throw e;
                            }
                        }
                        inputStream.close();
                        // The content goes to the OpenVPN config when the connection type is
                        // OPENVPN, and to the generic config text otherwise.
                        if ((ConnectionProfile) currentConnectionType.getValue() == ConnectionProfile.OPENVPN) {
                            currentOpenVpnConfig.setValue(content);
                        } else {
                            currentConfigText.setValue(content);
                        }

                        // Auto-fill name from filename if blank
                        if (StringUtils.isBlank((String) currentConnectionName.getValue())) {
                            String path = "";
                            // A null last segment starts from an empty path. Otherwise the segment
                            // goes through substringAfterLast on '/' and then on ':', and
                            // removeSuffix strips .conf and then .ovpn. A blank result leaves the
                            // name as it was.
                            String candidate = uri.getLastPathSegment();
                            if (candidate != null) {
                                path = StringUtils.substringAfterLast(candidate, '/', candidate);
                            }
                            String fileName = StringUtils.substringAfterLast(path, ':', path);
                            fileName = StringUtils.removeSuffix(fileName, ".conf");
                            fileName = StringUtils.removeSuffix(fileName, ".ovpn");
                            if (!StringUtils.isBlank(fileName))
                                currentConnectionName.setValue(fileName);
                        }
                    } catch (Throwable e) {
                    }
                }
                return Unit.INSTANCE;
            }


            case 15: {
                State containerSize = (MutableState) this.arg4;
                State anchorX = (MutableState) this.arg0;
                State anchorWidth = (MutableState) this.arg1;
                State popupWidth = (MutableState) this.arg2;
                State anchorY = (MutableState) this.arg3;
                ((DensityConverter) input).getClass();
                float width = 0.0f;
                // The low 32 bits of the packed container size act as the bound; when the bound is
                // 0 or less, the popup starts at anchorX.
                if ((int) (((ParcelableMutableInt) containerSize.getValue()).packedValue & 0xFFFFFFFFL) > 0) {
                    float offset = ((Number) anchorX.getValue()).floatValue();
                    // If the anchor's center passes half the bound, the popup is right-aligned to
                    // the anchor, or placed at 0 when that would be negative; otherwise it starts
                    // at anchorX. With bound 1000, anchorX 700, anchor width 200 and popup width
                    // 300, the center 800 exceeds 500 and x is 600.
                    if (((Number) anchorWidth.getValue()).intValue() / 2.0f + offset
                            > (int) (((ParcelableMutableInt) containerSize.getValue()).packedValue & 0xFFFFFFFFL) / 2.0f) {
                        float offset2 = ((Number) anchorX.getValue()).floatValue() + ((Number) anchorWidth.getValue()).intValue()
                                - ((Number) popupWidth.getValue()).intValue();
                        if (!(offset2 < 0.0f)) {
                            width = offset2;
                        }
                    } else {
                        width = ((Number) anchorX.getValue()).floatValue();
                    }
                } else {
                    width = ((Number) anchorX.getValue()).floatValue();
                }

                int y = SizeConvertKt.roundToInt(((Number) anchorY.getValue()).floatValue());
                // Packs the rounded x into the low 32 bits and the rounded y into the high 32.
                long packedValue = SizeConvertKt.roundToInt(width) & 4294967295L | (long) y << 32;
                return new Offset3(packedValue);
            }
            default: {
                ((Scope5) input).getClass();
                // Reached by every kind without its own case. It null-checks the input and returns
                // a WindowAppearanceEffect built from the captured dark flag, window, view,
                // callback and state.
                Boolean isDarkFinal = (Boolean) this.arg0;
                Window window = (Window) this.arg1;
                View view_ = (View) this.arg2;
                ResultCallback3 composeView = (ResultCallback3) this.arg3;
                MutableState view = (MutableState) this.arg4;
                WindowAppearanceEffect context = new WindowAppearanceEffect(isDarkFinal, window, view_, composeView, view);
                return context;
            }
        }
    }

    /**
     * Fixes kind 6 in the layout its branch reads: receiver in arg0, activity in arg1,
     * pendingState in arg4, pendingHost in arg2 and pendingType in arg3.
     */
    public TaskContinuation2(Provider2 authReceiver, MainActivity activity, MutableState pendingState, MutableState pendingHost, MutableState pendingType) {
        this.kind = 6;
        this.arg0 = authReceiver;
        this.arg1 = activity;
        this.arg4 = pendingState;
        this.arg2 = pendingHost;
        this.arg3 = pendingType;
    }

    /**
     * Fixes kind 15. The first argument goes to arg4, the slot the kind 15 branch reads as the
     * container size, and the others fill arg0 to arg3 in order.
     */
    public TaskContinuation2(MutableState confirmDelete, MutableState pendingDeleteName,
                             MutableState pendingDeletePassphrase, MutableState renamingKeyName,
                             MutableState deleteOpen) {
        this.kind = 15;
        this.arg4 = confirmDelete;
        this.arg0 = pendingDeleteName;
        this.arg1 = pendingDeletePassphrase;
        this.arg2 = renamingKeyName;
        this.arg3 = deleteOpen;
    }

    /**
     * The second argument goes to arg4 and the rest to arg1 through arg3; the caller supplies
     * kind.
     */
    public TaskContinuation2(Object first, MutableState second, MutableState third,
                             MutableState fourth, MutableState fifth, byte kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg4 = second;
        this.arg1 = third;
        this.arg2 = fourth;
        this.arg3 = fifth;
    }

    public TaskContinuation2(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
        this.arg3 = fourth;
        this.arg4 = fifth;
    }

    /**
     * The String goes to arg2 and the third argument to arg3.
     */
    public TaskContinuation2(Object first, Object second, Object third, String fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg1 = second;
        this.arg3 = third;
        this.arg2 = fourth;
        this.arg4 = fifth;
    }

    /**
     * The String passed second goes to arg2 and the third argument to arg1.
     */
    public TaskContinuation2(Object first, String second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg2 = second;
        this.arg1 = third;
        this.arg3 = fourth;
        this.arg4 = fifth;
    }

    /**
     * Fixes kind 7, with expanded in arg4 and the view model in arg3, as the kind 7 branch reads
     * them.
     */
    public TaskContinuation2(List categoryOrder,
                             LinkedHashMap visibleByCategory,
                             MutableState selectedIds,
                             MutableState expanded,
                             SettingsViewModel viewModel) {
        this.kind = 7;
        this.arg0 = categoryOrder;
        this.arg1 = visibleByCategory;
        this.arg2 = selectedIds;
        this.arg4 = expanded;
        this.arg3 = viewModel;
    }
}
