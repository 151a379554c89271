/*
 * Single-entry callback whose behavior is chosen by a kind byte fixed at construction. invoke
 * casts target and argument to the types that kind expects, so a mismatched pair throws
 * ClassCastException. Many kinds forward the argument to the target and return
 * UnitHolder.INSTANCE. Others return a value: a traversal decision, a debug line for an edit
 * command, a port number, a Disposer or a helper's result. Kind 8 creates further kind-8 instances
 * to walk a node chain. Any kind without its own case, 4, 6, 13, 14 and 21 included, falls to the
 * default branch and expects a PinnedItem target.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.util.Log;
import android.view.inputmethod.InputConnection;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import network.reticulum.interfaces.Interface;
import network.reticulum.interfaces.InterfaceAdapter;

import org.talrelix.terminal.ComposeMode;
import org.talrelix.terminal.ImagePlacement;
import org.talrelix.terminal.InlineImageStore;
import org.talrelix.terminal.KeyboardHandler;

import sh.haven.app.HavenApp;
import sh.haven.core.local.DesktopManager;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.SetSelectionCommand;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.unit.Dp;

public final class DispatchFunction3
implements ResultCallback3 {
    /**
     * Chooses the branch taken by invoke; it never changes after construction.
     */
    public final byte kind;
    /**
     * Receiver for the chosen branch; its runtime type must be the one that kind casts to.
     */
    public final Object target;

    @Override
    public final Object invoke(Object object) {
        byte kind = this.kind;
        // Loop index shared by kinds 15 and 24, both starting at 0.
        int i = 0;
        // Kind 27's first prompt text, left null when there are no prompts.
        String firstText = null;
        switch (kind) {
            case 0: {
                SliderHolder sliderHolder = (SliderHolder)this.target;
                // Kind 0 adds the delta to the current drag offset, so an offset of 12.5 with a
                // delta of -2.5 becomes 10.
                float delta = (Float)object;
                FloatOffset offset = sliderHolder.dragState.offset;
                offset.set(offset.state.getFloatValue() + delta);
                return UnitHolder.INSTANCE;
            }
            case 1: {
                return DesktopManager.handleInput((DesktopManager)this.target, (String)object);
            }
            case 2: {
                ProtocolType2 protocolType = (ProtocolType2)this.target;
                Map map = (Map)object;
                // A null map throws NullPointerException here.
                map.getClass();
                Iterable values = map.values();
                // An empty value collection skips straight to the return. Otherwise the loop
                // returns without flushing once it runs out of values, so control reaches the
                // flush only when some value is true: {a=false, b=true} flushes and {a=false} does
                // not. Every value read must be a Boolean, and for the flush the target must also
                // be an RdpConnectionState.
                if (!(values instanceof Collection) || !((Collection)values).isEmpty()) {
                    Iterator iterator = values.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return UnitHolder.INSTANCE;
                        }
                    } while (!(Boolean)iterator.next());
                    // at least one value is true
                    TerminalSession session = ((RdpConnectionState)protocolType).session;
                    // A session is flushed only when it is active, not disposed and has a flusher.
                    if (!session.disposed && session.active) {
                        Flusher flusher = session.flusher;
                        if (flusher != null) {
                            flusher.flush();
                        }
                    }
                }
                return UnitHolder.INSTANCE;
            }
            case 3: {
                // Kind 3 only null-checks the Payload argument and returns a Disposer around the
                // activity.
                Activity activity = (Activity)this.target;
                ((Payload)object).getClass();
                return new Disposer(activity, (byte)8);
            }
            case 5: {
                RemoteSession remoteSession = (RemoteSession)this.target;
                // Kinds 5 and 7 do the same thing for two target types: the integer argument goes
                // straight to the client's sendMouseWheel.
                int amount = (Integer)object;
                remoteSession.client.sendMouseWheel(amount);
                return UnitHolder.INSTANCE;
            }
            case 7: {
                ConnectAttempt connectAttempt = (ConnectAttempt)this.target;
                int amount = (Integer)object;
                connectAttempt.client.sendMouseWheel(amount);
                return UnitHolder.INSTANCE;
            }
            case 8: {
                // Kind 8 decides one tree traversal step. A detached node yields
                // SkipSubtreeAndContinueTraversal, and an attached node always yields
                // ContinueTraversal. If an attached node has a next node, a fresh kind-8 instance
                // with the same key visits that node first. Only when that visit says continue
                // does the same visitor walk the next node's descendants. Afterwards the node's
                // next link and data are cleared, whether or not there was a next node.
                TraversalResult traversal = TraversalResult.ContinueTraversal;
                TraversalKey key = (TraversalKey)this.target;
                TreeNode node = (TreeNode)object;
                if (!node.getNode().isAttached()) {
                    traversal = TraversalResult.SkipSubtreeAndContinueTraversal;
                } else {
                    TreeNode next = node.nextNode;
                    if (next != null) {
                        DispatchFunction3 visitor = new DispatchFunction3(key, (byte)8);
                        if (visitor.invoke(next) == traversal) {
                            SharedHelpers2.traverseDescendants(next, visitor);
                        }
                    }
                    node.nextNode = null;
                    node.data = null;
                }
                return traversal;
            }
            // Kinds 9 and 10 each pass one half of the sample's packed position delta, read as a
            // float, to the target and then consume the sample.
            case 9: {
                InputAccessoryView inputAccessoryView = (InputAccessoryView)this.target;
                PointSample sample = (PointSample)object;
                // upper 32 bits of the packed offset
                inputAccessoryView.invoke(sample, Float.intBitsToFloat((int)(UiUtils.positionDelta(sample, false) >> 32)));
                sample.consume();
                return UnitHolder.INSTANCE;
            }
            case 10: {
                RenderLambda3 renderLambda3 = (RenderLambda3)this.target;
                PointSample sample = (PointSample)object;
                // lower 32 bits of the packed offset
                renderLambda3.invoke(sample, Float.intBitsToFloat((int)(UiUtils.positionDelta(sample, false) & 0xFFFFFFFFL)));
                sample.consume();
                return UnitHolder.INSTANCE;
            }
            case 11: {
                Predicate predicate = (Predicate)this.target;
                PointerEvent event = (PointerEvent)object;
                // Kind 11 consults the predicate only for PointerDown events; every other event
                // passes with true.
                return event instanceof PointerDown ? ((Boolean)predicate.invoke(event)).booleanValue() : true;
            }
            case 12: {
                EditCommand current = (EditCommand)this.target;
                EditCommand command = (EditCommand)object;
                // The marker compares by identity, so only the exact target instance gets " > ".
                // Both markers are three characters wide, which keeps the lines aligned.
                String marker = current == command ? " > " : "   ";
                int length;
                int cursor;
                String prefix;
                String description;
                if (command instanceof CommitTextCommand) {
                    CommitTextCommand commit = (CommitTextCommand)command;
                    // Commit and composing commands are described by text length and cursor
                    // position, not by the text itself.
                    length = commit.text.value.length();
                    cursor = commit.newCursorPosition;
                    prefix = "CommitTextCommand(text.length=";
                    description = Strings.build(prefix, length, ", newCursorPosition=", ")", cursor);
                } else if (!(command instanceof SetComposingTextCommand)) {
                    if (command instanceof SetSelectionCommand) {
                        description = ((SetSelectionCommand)command).toString();
                    } else if (command instanceof DeleteSurroundingCommand) {
                        description = ((DeleteSurroundingCommand)command).toString();
                    } else if (command instanceof SendKeyEventCommand) {
                        description = ((SendKeyEventCommand)command).toString();
                    } else if (command instanceof SetCompositionRegionCommand) {
                        description = ((SetCompositionRegionCommand)command).toString();
                    } else if (command instanceof FinishComposingTextCommand) {
                        description = "FinishComposingTextCommand()";
                    } else if (command instanceof DeleteAllCommand) {
                        description = "DeleteAllCommand()";
                    } else {
                        // Unlisted command types are named by their Kotlin simple name, with a
                        // placeholder when there is none, as with anonymous classes.
                        String simpleName = ClassNames.kotlinClassOf(command.getClass()).simpleName();
                        description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                    }
                } else {
                    SetComposingTextCommand composing = (SetComposingTextCommand)command;
                    length = composing.text.value.length();
                    cursor = composing.newCursorPosition;
                    prefix = "SetComposingTextCommand(text.length=";
                    description = Strings.build(prefix, length, ", newCursorPosition=", ")", cursor);
                }
                return marker.concat(description);
            }
            case 15: {
                ItemList itemList = (ItemList)this.target;
                LayoutElement element = (LayoutElement)object;
                Object[] items = itemList.items;
                int size = itemList.size;
                // Kind 15 calls update on the first size entries of the item array, in order.
                for (; i < size; i++) {
                    ((Updatable)items[i]).update();
                }
                return UnitHolder.INSTANCE;
            }
            case 16: {
                Mapper mapper = (Mapper)this.target;
                MappingInput input = (MappingInput)object;
                Bucket bucket = input.bucket;
                int start = input.start;
                int end = input.end;
                Object tag = input.tag;
                // Kind 16 maps a copy of the input whose first field is null, keeping bucket,
                // start, end and tag, and returns the mapped value.
                return mapper.map(new MappingInput(null, bucket, start, end, tag)).value;
            }
            case 17: {
                EventSubmitter submitter = (EventChannel)this.target;
                UnitHolder unitHolder = UnitHolder.INSTANCE;
                // ChannelFlags.started is static and shared, so only the one call that flips it
                // from false to true submits. Every later kind-17 call, from any instance, returns
                // without submitting.
                if (ChannelFlags.started.compareAndSet(false, true)) {
                    submitter.submit(unitHolder);
                }
                return unitHolder;
            }
            case 18: {
                RenderLayer renderLayer = (RenderLayer)this.target;
                PaintScope scope = PaintScope.of(object);
                CanvasHandle canvas = scope.drawContext().canvas();
                Function2 clipShape = renderLayer.clipShape;
                // Kind 18 applies the layer's clip shape to the canvas and layer only when one is
                // set; otherwise it does nothing.
                if (clipShape != null) {
                    clipShape.invoke(canvas, (LayerHandle)scope.drawContext().layer);
                }
                return UnitHolder.INSTANCE;
            }
            case 19: {
                VectorGroup vectorGroup = (VectorGroup)this.target;
                VectorState state = (VectorState)object;
                // The tint is updated before the owner is invoked, so the owner runs after the
                // group has taken the new state.
                vectorGroup.updateTintFrom(state);
                ResultCallback3 owner = vectorGroup.owner;
                if (owner != null) {
                    owner.invoke(state);
                }
                return UnitHolder.INSTANCE;
            }
            case 20: {
                HavenApp havenApp = (HavenApp)this.target;
                String name = (String)object;
                Integer port;
                // Kind 20 returns the forwarded port for a name. On the main thread it starts a
                // lookup coroutine without waiting for it and returns whatever the port-forward
                // manager's state map holds now, which can be null. On other threads it blocks on
                // the lookup and turns any Throwable into a null result.
                if (Objects2.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    CoroutineLauncher.launch(havenApp.appScope, null, null, new PortForwardLookup(havenApp, name, null, (byte)0), 3);
                    LazyRef lazyRef = havenApp.tunnelPortForwardManager;
                    if (lazyRef == null) {
                        Objects2.throwUninitialized("tunnelPortForwardManager");
                        throw null;
                    }
                    port = (Integer)((Map)((ValueStateFlow)((PortForwardManager2)lazyRef.get()).state.flow).getValue()).get(name);
                } else {
                    Object outcome;
                    try {
                        PortForwardLookup lookup = new PortForwardLookup(havenApp, name, null, (byte)2);
                        outcome = (Integer)AndroidHelpers.blockOn(ContextHolder2.context, lookup);
                    } catch (Throwable throwable) {
                        outcome = new Failure(throwable);
                    }
                    port = (Integer)(!(outcome instanceof Failure) ? outcome : null);
                }
                return port;
            }
            case 22: {
                BorderNode borderNode = (BorderNode)this.target;
                CacheDrawScope scope = (CacheDrawScope)object;
                float width = ((Dp)borderNode.widthState.current()).getValue();
                // Kind 22 draws a border strip. The width in dp times the density gives pixels, so
                // 2 dp at density 3 is 6.
                float thickness = scope.getDensity() * width;
                PathOutline shapePath = PathOutlines.create();
                Shape shape = borderNode.shape;
                // Without an explicit shape, a default shape is taken from the node's current
                // shape provider.
                ShapeOutline outline = (shape == null ? ShapeLookup.shapeFor((ShapeProvider)CommonUtils.currentValueOf(borderNode, ShapeLookup.LOCAL_SHAPES), ActionRunner2.defaultShapeKey) : shape)
                        .createOutline(scope.drawScope.size(), scope.drawScope.getLayoutDirection(), scope);
                // Each of the three outline kinds is added to shapePath in its own way; any other
                // outline reaches noWhenBranchMatched, and the branch returns null.
                if (outline instanceof KeyWrapper) {
                    PathOutline.addKeyed(shapePath, ((KeyWrapper)outline).key);
                } else if (outline instanceof RoundRectWrapper) {
                    PathOutline.addRoundRect(shapePath, ((RoundRectWrapper)outline).key);
                } else {
                    if (!(outline instanceof SimpleWrapper)) {
                        Unreachable.noWhenBranchMatched();
                        return null;
                    }
                    PathOutline.addSimple(shapePath, ((SimpleWrapper)outline).key);
                }
                PathOutline strip = PathOutlines.create();
                // the size is packed as width in the upper and height in the lower 32 bits
                float top = Float.intBitsToFloat((int)(scope.drawScope.size() & 0xFFFFFFFFL)) - thickness;
                float right = Float.intBitsToFloat((int)(scope.drawScope.size() >> 32));
                float bottom = Float.intBitsToFloat((int)(scope.drawScope.size() & 0xFFFFFFFFL));
                if (Float.isNaN(0.0f) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                    PathOutlines.reportInvalid("Invalid rectangle, make sure no value is NaN");
                }
                RectF bounds = strip.bounds;
                // The strip's RectF is created on first use and reused after that.
                if (bounds == null) {
                    bounds = new RectF();
                    strip.bounds = bounds;
                }
                bounds.set(0.0f, top, right, bottom);
                Path path = strip.path;
                RectF rect = strip.bounds;
                rect.getClass();
                path.addRect(rect, Path.Direction.CCW);
                PathOutline clipped = PathOutlines.create();
                // The strip and the shape path are combined into clipped, which the draw request
                // receives together with the border node.
                clipped.combine(strip, shapePath, 1);
                return scope.draw(new ApiRequestFactory(clipped, borderNode, (byte)16));
            }
            case 23: {
                return InlineImageStore.c((InlineImageStore)this.target, (ImagePlacement)object);
            }
            case 24: {
                InputHolderOwner inputHolderOwner = (InputHolderOwner)this.target;
                InputHolder inputHolder = (InputHolder)object;
                // Kind 24 closes the holder's input connection first and then clears it, so a
                // second call does not close it again.
                InputConnection connection = inputHolder.connection;
                if (connection != null) {
                    connection.closeConnection();
                    inputHolder.connection = null;
                }
                ItemList holders = inputHolderOwner.holders;
                Object[] items = holders.items;
                int size = holders.size;
                // Linear search for the first equal entry; i ends as -1 when none matches, and
                // then nothing is removed.
                while (true) {
                    if (i >= size) {
                        i = -1;
                        break;
                    }
                    if (Objects2.areEqual((InputHandle)items[i], inputHolder)) {
                        break;
                    }
                    i++;
                }
                if (i >= 0) {
                    holders.removeAt(i);
                }
                // The controller is released whenever the list is empty after this step, even if
                // the holder was not in it.
                if (holders.size == 0) {
                    inputHolderOwner.controller.release();
                }
                return UnitHolder.INSTANCE;
            }
            case 25: {
                return ((InterfaceAdapter.Companion)null).b((Interface)this.target, (Interface)object);
            }
            case 26: {
                return KeyboardHandler.c((ComposeMode)this.target, (Integer)object);
            }
            case 27: {
                KeyboardInteractiveChallenge keyboardInteractiveChallenge = (KeyboardInteractiveChallenge)this.target;
                ((Payload)object).getClass();
                // Kind 27 logs the prompt count and the first prompt's text, which is null when
                // the list is empty, then returns a Disposer for the challenge.
                int size = keyboardInteractiveChallenge.prompts.size();
                Prompt prompt = (Prompt)CollectionUtils.firstOrNull(keyboardInteractiveChallenge.prompts);
                if (prompt != null) {
                    firstText = prompt.text;
                }
                Log.d("HavenKI", StringFormatter.format(size, "Dialog: ENTER challenge prompts=", " first='", firstText, "'"));
                return new Disposer(keyboardInteractiveChallenge, (byte)11);
            }
            case 28: {
                TaggedValue2 taggedValue2 = (TaggedValue2)this.target;
                Payload payload = (Payload)object;
                // Kind 28 and the default branch also return a Disposer around their target, each
                // with its own tag byte.
                return new Disposer(taggedValue2, (byte)12);
            }
            default: {
                PinnedItem pinnedItem = (PinnedItem)this.target;
                Payload payload = (Payload)object;
                return new Disposer(pinnedItem, (byte)14);
            }
        }
    }

    /**
     * Target and kind are stored as given; neither is checked until invoke runs.
     */
    public DispatchFunction3(Object object, byte kind) {
        this.kind = kind;
        this.target = object;
    }

    public DispatchFunction3(Object object, Object object2, byte kind) {
        this.kind = kind;
        this.target = object;
    }
}
