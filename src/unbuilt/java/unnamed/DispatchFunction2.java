/*
 * One Function1 carries many small lambda bodies: the byte kind picks a case in invoke, which
 * casts the captured target and the argument to that case's types. Each case then either returns a
 * computed value or changes state and returns Unit. The cases range from a JSON-built prompt
 * string, a document-tree query and Compose graphics-layer updates to snapshot read tracking,
 * terminal resize launches and link listener attachment. The two-argument constructor is the
 * general one; the other always builds kind 26 around another DispatchFunction2. Both fields are
 * final, so every write lands on the target or the argument.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.graphics.drawable.Drawable;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.util.List;
import java.util.Map;

import network.reticulum.interfaces.spp.SppInterface;
import network.reticulum.interfaces.tcp.TCPServerClientInterface;
import network.reticulum.transport.AnnounceHandler;
import network.reticulum.transport.RegisteredHandler;
import network.reticulum.transport.Transport;

import org.talrelix.terminal.TerminalDimensions;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.AnnotatedString;

public final class DispatchFunction2 implements Function1 {
    /**
     * Selects the case in invoke and is fixed at construction, so one instance always runs the
     * same body.
     */
    public final byte kind;
    /**
     * Captured receiver of the chosen body; each case casts it to its own type, so a target of the
     * wrong type fails with ClassCastException at invoke time, not at construction.
     */
    public final Object target;

    /**
     * Always yields kind 26 with the given function as target; case 26 later calls that function
     * with the source of each EmptyModifierNode it is handed.
     */
    public DispatchFunction2(DispatchFunction2 dispatchFunction2, ReceiverCallback receiverCallback) {
        this.kind = 26;
        this.target = dispatchFunction2;
    }

    // Runs the lambda body selected by kind against the captured target.
    @Override
    public final Object invoke(Object obj) {
        Boolean bool;
        Unit unit = Unit.INSTANCE;
        // Starts true and is cleared only by case 6, when the new value needed no clamping.
        boolean z = true;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((EditHandler) target).handle((EditCommand) obj);
                return unit;
            case 1:
                ProfilePrompt profilePrompt = (ProfilePrompt) target;
                JSONObject json = (JSONObject) obj;
                // getClass() here and in later cases throws NullPointerException on a null
                // argument before any work is done.
                json.getClass();
                // A missing path shows as "?", while a missing profileId becomes an empty string
                // passed to the lookup; for path "/logs" the text reads "Watch /logs on " plus the
                // lookup result plus " for new entries?".
                String path = json.optString("path", "?");
                ActionDispatcher11 actionDispatcher11 = (ActionDispatcher11) profilePrompt.profileNames.lookup;
                String profileId = json.optString("profileId");
                profileId.getClass();
                return "Watch " + path + " on " + actionDispatcher11.invoke(profileId) + " for new entries?";
            case 2:
                HandleHolder handleHolder = (HandleHolder) target;
                DatabaseHandle handle = (DatabaseHandle) obj;
                handle.getClass();
                handleHolder.handle = handle;
                return unit;
            case 3:
                Session2 session2 = (Session2) target;
                SessionRequest sessionRequest = (SessionRequest) obj;
                sessionRequest.getClass();
                return session2.process(sessionRequest);
            case 4:
                ContentFileSystem contentFileSystem = (ContentFileSystem) target;
                String documentId = (String) obj;
                documentId.getClass();
                ContentResolver contentResolver = contentFileSystem.context.getContentResolver();
                // Builds the URI of documentId's children inside the tree, then queries it with
                // the shared documentColumns projection and no selection or sort order, returning
                // the resulting cursor.
                Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(contentFileSystem.treeUri, documentId);
                childrenUri.getClass();
                return contentResolver.query(childrenUri, SizeConvertKt.documentColumns, null, null, null);
            case 5:
                ValueSaver valueSaver = ((SavedStateSaver) target).valueSaver;
                // With no saver installed, every value is accepted.
                return valueSaver != null ? valueSaver.accepts(obj) : Boolean.TRUE;
            case 6:
                PlayerController playerController = (PlayerController) target;
                float delta = ((Float) obj).floatValue();
                IndexHolder indexHolder = playerController.capacity;
                // Adds the new delta and the fractional remainder left over from earlier calls,
                // then clamps the sum to the range from 0 to limit.
                float value = indexHolder.getValue() + delta + playerController.volume;
                float value2 = MathUtils.clamp(value, 0.0f, playerController.limit.getValue());
                if (value == value2) {
                    z = false;
                }
                float value3 = value2 - indexHolder.getValue();
                // Only the whole part is applied to the index; the fraction is kept in volume for
                // the next call. Example: index 10, delta 2.7, volume 0.4 and limit 20 give 13.1
                // with no clamp, index 13, volume 0.1 and result 2.7; with limit 12 the sum clamps
                // to 12, giving index 12, volume 0 and result 2.
                int rounded = Math.round(value3);
                indexHolder.setValue(indexHolder.getValue() + rounded);
                playerController.volume = value3 - rounded;
                // When clamped, the result is the amount actually applied, including the old
                // remainder; otherwise the whole incoming delta is returned.
                return Float.valueOf(z ? value3 : delta);
            case 7:
                ScrollingNode scrollingNode = (ScrollingNode) target;
                Offset offset = (Offset) obj;
                // The offset's packed x/y long is adjusted using the node's two flags and wrapped
                // in a new Offset.
                long adjusted = scrollingNode.adjustOffset(scrollingNode.isIndeterminate, offset.packedXY, scrollingNode.stateFlag);
                return new Offset(adjusted);
            case 8:
                PageStore pageStore = (PageStore) target;
                PointSample pointSample = (PointSample) obj;
                // Samples past the store's expiry are invalidated in place.
                if (pageStore.isExpired(pointSample.timestamp)) {
                    pointSample.invalidate();
                }
                return unit;
            case 9:
                WriterHolder writerHolder = (WriterHolder) target;
                EntityWriters.write((EntityWriter) obj, writerHolder.value);
                return unit;
            case 10:
                ((List) obj).add((Float) ((MeasureProvider) target).currentValue());
                return Boolean.TRUE;
            case 12:
                SizeParams sizeParams = (SizeParams) target;
                ReusableGraphicsLayerScope measure2 = (ReusableGraphicsLayerScope) obj;
                // Elevation is scaled by the layer's density, so elevation 4 at density 2.5
                // becomes 10.
                measure2.setElevation(measure2.density.getDensity() * sizeParams.elevation);
                measure2.setShape(sizeParams.shape);
                measure2.setClip(sizeParams.clip);
                measure2.setAmbientShadowColor(sizeParams.ambientShadowColor);
                measure2.setSpotShadowColor(sizeParams.spotShadowColor);
                return unit;
            case 13:
                LayoutParams layoutParams = (LayoutParams) target;
                ReusableGraphicsLayerScope measure22 = (ReusableGraphicsLayerScope) obj;
                measure22.setScaleX(layoutParams.scaleX);
                measure22.setScaleY(layoutParams.scaleY);
                measure22.setAlpha(layoutParams.alpha);
                measure22.setTranslationX(layoutParams.translationX);
                measure22.setTranslationY(layoutParams.translationY);
                measure22.setElevation(layoutParams.elevation);
                // Rotation X and Y, camera distance, compositing strategy, blend mode, offset and
                // shapeHolder are written directly. Each sets its own dirtyFlags bit (256, 512,
                // 2048, 32768, 524288, 262144, 1048576) only when the value differs, so unchanged
                // fields leave the flags as they were.
                float rotationX = layoutParams.rotationX;
                if (measure22.rotationX != rotationX) {
                    measure22.dirtyFlags |= 256;
                    measure22.rotationX = rotationX;
                }
                float rotationY = layoutParams.rotationY;
                if (measure22.rotationY != rotationY) {
                    measure22.dirtyFlags |= 512;
                    measure22.rotationY = rotationY;
                }
                measure22.setRotationZ(layoutParams.rotationZ);
                float cameraDistance = layoutParams.cameraDistance;
                if (measure22.cameraDistance != cameraDistance) {
                    measure22.dirtyFlags |= 2048;
                    measure22.cameraDistance = cameraDistance;
                }
                measure22.setTransformOrigin(layoutParams.transformOrigin);
                measure22.setShape(layoutParams.shape);
                measure22.setClip(layoutParams.clip);
                measure22.setAmbientShadowColor(layoutParams.ambientShadowColor);
                measure22.setSpotShadowColor(layoutParams.spotShadowColor);
                int compositingStrategy = layoutParams.compositingStrategy;
                if (measure22.compositingStrategy != compositingStrategy) {
                    measure22.dirtyFlags |= 32768;
                    measure22.compositingStrategy = compositingStrategy;
                }
                int blendMode = layoutParams.blendMode;
                if (measure22.blendMode != blendMode) {
                    measure22.dirtyFlags |= 524288;
                    measure22.blendMode = blendMode;
                }
                ColorFilter offset2 = layoutParams.offset;
                // Intrinsics.areEqual treats two nulls as equal, so a value that stays null sets
                // no bit.
                if (!Intrinsics.areEqual(measure22.offset, offset2)) {
                    measure22.dirtyFlags |= 262144;
                    measure22.offset = offset2;
                }
                ShapeHolder shapeHolder = layoutParams.shapeHolder;
                if (!Intrinsics.areEqual(measure22.shapeHolder, shapeHolder)) {
                    measure22.dirtyFlags |= 1048576;
                    measure22.shapeHolder = shapeHolder;
                }
                return unit;
            case 14:
                SnapshotHolder snapshotHolder = (SnapshotHolder) target;
                ResultHandler2 subscriber = snapshotHolder.subscriber;
                subscriber.getClass();
                if (!Intrinsics.areEqual(snapshotHolder.subscriber, subscriber)) {
                    Logger4.logError("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                // At most one of watchSet and soleWatchedObject should be non-null. The first
                // watched object is kept alone, the second moves both into a new CacheEntry2, and
                // every later object goes into that set.
                CacheEntry2 watchSet = snapshotHolder.watchSet;
                Object soleObject = snapshotHolder.soleWatchedObject;
                if (watchSet == null) {
                    if (soleObject == null) {
                        snapshotHolder.soleWatchedObject = obj;
                    } else {
                        CacheEntry2 emptySet = EmptyHolder.emptySet;
                        CacheEntry2 newWatchSet = new CacheEntry2();
                        newWatchSet.add(soleObject);
                        newWatchSet.add(obj);
                        snapshotHolder.watchSet = newWatchSet;
                        snapshotHolder.soleWatchedObject = null;
                    }
                } else {
                    // A leftover sole object next to a set is only logged; the new object is still
                    // added to the set.
                    if (soleObject != null) {
                        Logger4.logError("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    watchSet.add(obj);
                }
                return unit;
            case 15:
                // The queued element is wrapped with FlowKt.wrap before it is offered, and offer's
                // result is returned as a Boolean.
                return Boolean.valueOf(((Collector) target).offer(FlowKt.wrap(((PendingQueue) obj).element)));
            case 16:
                // True when the argument's key equals the captured state; two nulls compare equal.
                return Boolean.valueOf(Intrinsics.areEqual(((KeyHolder) obj).key, (ResolveState) target));
            case 17:
                SyncHolder syncHolder = (SyncHolder) target;
                // All tracker updates run under the holder's lock; the tracker and its current
                // scope must be non-null, or getClass() throws inside the lock.
                synchronized (syncHolder.lock) {
                    ScopeTracker tracker = syncHolder.tracker;
                    tracker.getClass();
                    Object scope = tracker.currentScope;
                    scope.getClass();
                    int token = tracker.currentToken;
                    ReadCounts reads = tracker.currentReads;
                    // The first read in a scope creates its ReadCounts and registers it in
                    // scopeReads under that scope, so later reads in that scope reuse the same
                    // counts.
                    if (reads == null) {
                        reads = new ReadCounts();
                        tracker.currentReads = reads;
                        tracker.scopeReads.put(scope, reads);
                    }
                    tracker.recordRead(obj, token, scope, reads);
                }
                return unit;
            case 18:
                ((ErrorHolder) target).handleFailure();
                return unit;
            case 19:
                return SppInterface.e((SppInterface) target, (byte[]) obj);
            case 21:
                return TCPServerClientInterface.e((TCPServerClientInterface) target, (byte[]) obj);
            case 23:
                ReticulumSession reticulumSession = (ReticulumSession) target;
                TerminalDimensions terminalDimensions = (TerminalDimensions) obj;
                terminalDimensions.getClass();
                Log.d("TerminalViewModel", "RNS onResize: " + terminalDimensions.getColumns() + "x" + terminalDimensions.getRows());
                int columns = terminalDimensions.getColumns();
                int rows = terminalDimensions.getRows();
                // After close, the resize is only logged. An open session launches a
                // SessionResizeTask on its scope, which takes rows before columns, the reverse of
                // the log's columns x rows order.
                if (!reticulumSession.closed) {
                    Coroutines.launch(reticulumSession.scope, null, null, new SessionResizeTask(reticulumSession, rows, columns, null, (byte) 1), 3);
                }
                return unit;
            case 24:
                Drawable drawable = (Drawable) target;
                DrawScope drawScope = (DrawScope) obj;
                // getSize() packs the width into the high 32 bits and the height into the low 32
                // bits as float bits; each is truncated to int, so a size of 100.7 by 50.2 gives
                // bounds 0, 0, 100, 50.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.getSize() >> 32)), (int) Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)));
                drawable.draw(CanvasHolder.getCanvas(drawScope.getDrawContext().getCanvas()));
                return unit;
            case 25:
                ((Function1) obj).invoke((TaskHolder) target);
                return unit;
            case 26:
                DispatchFunction2 inner = (DispatchFunction2) target;
                ValueProvider2 valueProvider2 = (ValueProvider2) obj;
                // Only EmptyModifierNode values are accepted: the node's source goes to the
                // wrapped function and TRUE is returned, while anything else is reported through
                // Checks.fail and yields null.
                if (valueProvider2 instanceof EmptyModifierNode) {
                    inner.invoke(((EmptyModifierNode) valueProvider2).source);
                    bool = Boolean.TRUE;
                } else {
                    Checks.fail("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                    bool = null;
                }
                return bool;
            case 27:
                ScrollCoordinator scrollCoordinator = (ScrollCoordinator) target;
                float scrollAmount = ((Float) obj).floatValue();
                MutableFloatState intValueState = scrollCoordinator.anchorOffset;
                // Clamps the move so anchorOffset stays between 0 and scrollDelta, and returns the
                // part applied. Example: anchor 80, max 100 and amount 30 give 20 and anchor 100;
                // amount -90 gives -80 and anchor 0.
                float value4 = intValueState.getValue() + scrollAmount;
                MutableFloatState intValueState2 = scrollCoordinator.scrollDelta;
                if (value4 > intValueState2.getValue()) {
                    scrollAmount = intValueState2.getValue() - intValueState.getValue();
                } else if (value4 < 0.0f) {
                    scrollAmount = -intValueState.getValue();
                }
                intValueState.setValue(intValueState.getValue() + scrollAmount);
                return Float.valueOf(scrollAmount);
            case 28:
                SecondaryPart secondaryPart = (SecondaryPart) target;
                AnnotatedString.Range range = (AnnotatedString.Range) obj;
                TextAnnotation annotation = (TextAnnotation) range.item;
                // Links without a listener get the captured part attached as their listener.
                if (annotation instanceof UrlLink) {
                    UrlLink urlLink = (UrlLink) annotation;
                    if (urlLink.listener == null) {
                        String url = urlLink.url;
                        LinkStyles styles = urlLink.styles;
                        return AnnotatedRange.copy(range, new UrlLink(url, secondaryPart, styles), 0, 14);
                    }
                }
                // A TagLink without a listener is copied the same way; other annotations, and
                // links that already have a listener, come back unchanged.
                if (annotation instanceof TagLink) {
                    TagLink tagLink = (TagLink) annotation;
                    if (tagLink.listener == null) {
                        String tag = tagLink.tag;
                        LinkStyles styles = tagLink.styles;
                        range = AnnotatedRange.copy(range, new TagLink(tag, secondaryPart, styles), 0, 14);
                    }
                }
                return range;
            default:
                // Any kind not matched above, including 11, 20 and 22, ends here and casts the
                // target to AnnounceHandler and the argument to RegisteredHandler.
                return Transport.s((AnnounceHandler) target, (RegisteredHandler) obj);
        }
    }

    public DispatchFunction2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
