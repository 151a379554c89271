/*
 * Turns one incoming value into an action chosen by the kind set in the constructor. Kind 0 reacts
 * to a PermissionChoice, kind 1 paints a rounded box and a partly drawn check mark on a DrawScope,
 * and kind 2 resolves a link string against a document and then either navigates within the guide
 * or opens a VIEW intent. All three constructors write their captures into the same eight fields,
 * and invoke casts them back by kind. A field therefore means something different for each kind,
 * and the casts hold only when the matching constructor built the object.
 */
package unnamed;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.drawscope.Fill;

public final class ActionDispatcher2 implements ResultCallback3 {

    /**
     * Builds the kind 2 link handler. The document supplies the current path, pages is the set of
     * page paths that can be resolved, and the stack and four states are passed unchanged to
     * GuideNavigator.navigate.
     */
    public ActionDispatcher2(GuideDocument document, Set pages, SnapshotStateList stack, MutableState stateB, MutableState stateC, MutableState stateH, MutableState stateI, Context context) {
        this.kind = 2;
        this.valueD = document;
        this.valueE = pages;
        this.valueF = stack;
        this.valueB = stateB;
        this.valueC = stateC;
        this.valueH = stateH;
        this.valueI = stateI;
        this.contextRef = context;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        // unit is the normal result; the branches that reach Exhaustive.fail() replace it with
        // null.
        Unit unit = Unit.INSTANCE;
        Object contextRef = this.contextRef;
        Object valueI = this.valueI;
        Object valueH = this.valueH;
        ValueHolder5 valueC = this.valueC;
        ValueHolder5 valueB = this.valueB;
        Object valueF = this.valueF;
        Object valueE = this.valueE;
        Object valueD = this.valueD;
        switch (kind) {
            case 0:
                {
                    MutableState dialogState = (MutableState) valueB;
                    ActivityCallbacks mediaPicker = (ActivityCallbacks) valueD;
                    Context context = (Context) contextRef;
                    ActivityCallbacks permissionLauncher = (ActivityCallbacks) valueE;
                    ChatContext chatContext = (ChatContext) valueH;
                    ValueProducer onDocument = (ValueProducer) valueI;
                    ActivityCallbacks cameraLauncher = (ActivityCallbacks) valueF;
                    MutableState cameraState = (MutableState) valueC;
                    PermissionChoice permissionChoice = (PermissionChoice) obj;
                    // getClass() serves only as a null check, so a null choice throws
                    // NullPointerException before the dialog is touched.
                    permissionChoice.getClass();
                    // The dialog is closed before any branch runs, so every choice, including the
                    // permission request, dismisses it first.
                    dialogState.setValue(Boolean.FALSE);
                    // Ordinal 0 goes to the media picker, 1 to the camera with a permission check,
                    // and 2 starts a coroutine and then calls onDocument; any other ordinal is
                    // treated as unreachable.
                    int ordinal = permissionChoice.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                // The coroutine is only launched here, not awaited, so
                                // onDocument.produce() runs right after without waiting for it to
                                // finish.
                                CoroutineLauncher.launch$default(CoroutineScopeProvider.getScope(chatContext), null, null, new ResumableCoroutine(chatContext, null, (byte) 1), 3);
                                onDocument.produce();
                            } else {
                                Exhaustive.fail();
                                unit = null;
                            }
                        } else if (PermissionUtils.check(context, "android.permission.CAMERA") == 0) {
                            ActionRunner2.run(context, cameraLauncher, cameraState);
                        } else {
                            permissionLauncher.request("android.permission.CAMERA");
                        }
                    } else {
                        mediaPicker.request(MathUtils.createCameraUri());
                    }
                    return unit;
                }
            case 1:
                {
                    StrokeStyle strokeStyle = (StrokeStyle) valueD;
                    ValueHolder5 checkColorHolder = (ValueHolder5) valueE;
                    ValueHolder5 progressHolder = (ValueHolder5) valueF;
                    ValueHolder5 fractionHolder = (ValueHolder5) contextRef;
                    StrokeStyle checkStroke = (StrokeStyle) valueH;
                    PathPair pathPair = (PathPair) valueI;
                    DrawScope drawScope = (DrawScope) obj;
                    // j is the fill colour and j2 the border colour, read from the first two
                    // holders passed to the kind 1 constructor.
                    long j = ((ColorValues) valueB.getValue()).value;
                    long j2 = ((ColorValues) valueC.getValue()).value;
                    // px is the corner radius of the outer box: 2 in DrawScope units, converted to
                    // pixels.
                    float px = drawScope.toPx(2.0F);
                    float strokeWidth = strokeStyle.width;
                    float halfStroke = strokeWidth / 2.0F;
                    // The float in the upper 32 bits of the packed size is used as the side for
                    // both axes below, so the box is drawn square even if the canvas is not.
                    float intBitsToFloat = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                    int i = ColorValues.colorFlags;
                    // Equal colours need no visible border, so one filled rounded rect covers the
                    // whole side; otherwise an inset fill and a stroked border are drawn
                    // separately.
                    boolean sameColor = UnsignedLong.unsignedEquals(j, j2);
                    Fill fill = Fill.INSTANCE;
                    if (sameColor) {
                        // Each packed long puts the same float in its high and low halves, which
                        // gives square sizes and circular corner radii.
                        DrawScope.drawRoundRect$default(drawScope, j, 0L,
                                (long) Float.floatToRawIntBits(intBitsToFloat) << 32
                                | Float.floatToRawIntBits(intBitsToFloat) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(px) << 32 | Float.floatToRawIntBits(px) & 0xffffffffL,
                                fill, 226);
                    } else {
                        long l = Float.floatToRawIntBits(strokeWidth);
                        int floatToRawIntBits = Float.floatToRawIntBits(strokeWidth);
                        // Example with side 20 and stroke 2: the fill starts at (2,2) and is 16 by
                        // 16, so it sits fully inside the stroke.
                        float f2 = intBitsToFloat - strokeWidth * 2.0F;
                        long size = (long) Float.floatToRawIntBits(f2) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL;
                        // Clamped at zero so that a stroke wider than the corner radius does not
                        // give a negative inner radius.
                        float innerRadius = Math.max(0.0F, px - strokeWidth);
                        DrawScope.drawRoundRect$default(drawScope, j, l << 32 | floatToRawIntBits & 0xffffffffL, size,
                                (long) Float.floatToRawIntBits(innerRadius) << 32 | Float.floatToRawIntBits(innerRadius) & 0xffffffffL,
                                fill, 224);
                        // The border is inset by half the stroke because a stroke is centred on
                        // the rect outline. With side 20 and stroke 2 it is drawn at (1,1) with
                        // size 18, so its outer edge reaches the box edge.
                        long borderOffset = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                        float f3 = intBitsToFloat - strokeWidth;
                        long l3 = Float.floatToRawIntBits(f3);
                        long borderSize = Float.floatToRawIntBits(f3) & 0xffffffffL | l3 << 32;
                        float borderRadius = px - halfStroke;
                        DrawScope.drawRoundRect$default(drawScope, j2, borderOffset, borderSize,
                                (long) Float.floatToRawIntBits(borderRadius) << 32 | Float.floatToRawIntBits(borderRadius) & 0xffffffffL, strokeStyle,
                                224);
                    }
                    // The check mark has its own colour; progress decides how much of its length
                    // is drawn, and fraction changes its shape.
                    long j3 = ((ColorValues) checkColorHolder.getValue()).value;
                    float floatValue3 = ((Number) progressHolder.getValue()).floatValue();
                    float floatValue4 = ((Number) fractionHolder.getValue()).floatValue();
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                    // Each lerp moves one check-mark coordinate from its first argument toward its
                    // second, 0.5, as fraction changes. The points therefore run between
                    // (0.2,0.5), (0.4,0.7), (0.8,0.3) and a flat line at height 0.5, all scaled by
                    // the side.
                    float lerp = AppUtils2.lerp(0.4F, 0.5F, floatValue4);
                    float lerp2 = AppUtils2.lerp(0.7F, 0.5F, floatValue4);
                    float lerp3 = AppUtils2.lerp(0.5F, 0.5F, floatValue4);
                    float lerp4 = AppUtils2.lerp(0.3F, 0.5F, floatValue4);
                    PathWrapper pathWrapper = pathPair.path;
                    PathWrapper pathWrapper2 = pathPair.segment;
                    // The path and segment held in pathPair are reset on every draw, so lines from
                    // earlier frames do not accumulate.
                    pathWrapper.reset();
                    PathWrapper pathWrapper3 = pathPair.path;
                    Path path = pathWrapper3.path;
                    path.moveTo(0.2F * intBitsToFloat2, lerp3 * intBitsToFloat2);
                    pathWrapper3.lineTo(lerp * intBitsToFloat2, lerp2 * intBitsToFloat2);
                    pathWrapper3.lineTo(0.8F * intBitsToFloat2, intBitsToFloat2 * lerp4);
                    MeasureWrapper measureWrapper = pathPair.measure;
                    PathMeasure pathMeasure = measureWrapper.measure;
                    // forceClosed is false, so the measured length covers only the two open
                    // strokes and adds no closing line back to the start.
                    pathMeasure.setPath(path, false);
                    // With progress 0.5 the segment runs from the start to half the total length;
                    // progress 1 draws the whole mark.
                    pathWrapper2.reset();
                    // only the animated share of the check mark is drawn
                    measureWrapper.getSegment(0.0F, pathMeasure.getLength() * floatValue3, pathWrapper2);
                    DrawScope.drawPath$default(drawScope, pathWrapper2, j3, checkStroke, 52);
                    return unit;
                }
            default:
                {
                    GuideDocument document = (GuideDocument) valueD;
                    Set validPaths = (Set) valueE;
                    SnapshotStateList stack = (SnapshotStateList) valueF;
                    MutableState stateB = (MutableState) valueB;
                    MutableState stateC = (MutableState) valueC;
                    MutableState stateH = (MutableState) valueH;
                    MutableState stateI = (MutableState) valueI;
                    Context context = (Context) contextRef;
                    String str = (String) obj;
                    // Null checks on the link, the document path and the page set all happen
                    // before any parsing.
                    str.getClass();
                    LinkParser parser = LinkParsers.DEFAULT;
                    String str2 = document.path;
                    str2.getClass();
                    validPaths.getClass();
                    // Only the trimmed text is examined from here on; the original string is not
                    // used again.
                    String trimmed = StringUtils.trim(str).toString();
                    Object link;
                    // Every route out of this labelled block assigns link exactly once, and break
                    // resolve skips the later fallbacks as soon as a page matches.
                    resolve: {
                        if (!HexParser.startsWith(trimmed, "http://", false) && !HexParser.startsWith(trimmed, "https://", false)) {
                            if (HexParser.startsWith(trimmed, "#", false)) {
                                String anchorText = StringUtils.removePrefix(trimmed, "#");
                                // A bare '#' leaves an empty anchor, which becomes null, so the
                                // link points at the current document without an anchor.
                                String anchor = StringUtils.isNullOrEmpty(anchorText) ? null : anchorText;
                                link = new InternalLink(str2, anchor);
                            } else {
                                // Only the first '#' separates path from anchor. With no '#', the
                                // whole text is the path and the anchor defaults to empty, then
                                // null.
                                String pathPart = StringUtils.substringBefore(trimmed, '#');
                                String anchor = StringUtils.substringAfter(trimmed, '#', "");
                                if (StringUtils.isNullOrEmpty(anchor)) {
                                    anchor = null;
                                }
                                // Relative segments are applied on top of the current document
                                // path's segments, copied into a mutable list.
                                List base = CollectionUtils.toList(StringUtils.split(str2, new char[]{}, 0, 6));
                                ArrayList segments = new ArrayList<>(base);
                                // set when ".." climbs above the current document's root
                                boolean escapesRoot = false;
                                // Empty and '.' segments are dropped, '..' removes the last
                                // segment, and anything else is appended. The hash comparisons
                                // only prefilter; the equals checks decide each case.
                                for (String segment : (List<String>) StringUtils.split(pathPart, new char[]{}, 0, 6)) {
                                    int hashCode = segment.hashCode();
                                    if (hashCode != 0) {
                                        if (hashCode != 46) {
                                            if (hashCode == 1472 && segment.equals("..")) {
                                                if (!segments.isEmpty()) {
                                                    segments.remove(segments.size() - 1);
                                                    continue;
                                                }
                                                // With base [a] and link segments [.., .., c], the
                                                // second '..' finds the list empty and sets the
                                                // flag; c is still appended, giving [c].
                                                escapesRoot = true;
                                                continue;
                                            }
                                        } else if (segment.equals(".")) {
                                            continue;
                                        }
                                    } else if (segment.equals("")) {
                                        continue;
                                    }
                                    segments.add(segment);
                                }
                                // With base [a, b] and link segments [.., c], the list here is [a,
                                // c], joined as a/c.
                                String joined = CollectionUtils.joinToString(segments, "/", null, null, null, 62);
                                if (!escapesRoot) {
                                    // Lookups go from most to least specific: the normalised path,
                                    // then the raw path part before its last '/', then that part
                                    // under features/.
                                    if (validPaths.contains(joined)) {
                                        link = new InternalLink(joined, anchor);
                                        break resolve;
                                    }
                                    // Built from the unnormalised pathPart, so '.' and '..'
                                    // segments are kept; with no '/', the whole pathPart is used.
                                    String shortPath = StringUtils.substringBeforeLast(pathPart, '/', pathPart);
                                    if (validPaths.contains(shortPath)) {
                                        link = new InternalLink(shortPath, anchor);
                                        break resolve;
                                    }
                                    if (validPaths.contains("features/".concat(shortPath))) {
                                        link = new InternalLink("features/".concat(shortPath), anchor);
                                        break resolve;
                                    }
                                }
                                // No page matched. Paths that climbed above the root get the bare
                                // repository prefix; the rest get a prefix chosen by the endsWith
                                // test.
                                if (escapesRoot) {
                                    link = new ExternalLink("https://code.example/project/blob/main/".concat(joined));
                                } else if (HexParser.endsWith(joined, "", false)) {
                                    link = new ExternalLink("https://code.example/project/blob/main/docs/".concat(joined));
                                } else {
                                    link = new ExternalLink("https://docs.example/project/".concat(joined));
                                }
                            }
                        } else {
                            link = new ExternalLink(trimmed);
                        }
                    }
                    // Internal links are handed to GuideNavigator together with the navigation
                    // stack and states; the anchor may be null.
                    if (link instanceof InternalLink) {
                        InternalLink internalLink = (InternalLink) link;
                        GuideNavigator.navigate(stack, stateB, stateC, stateH, stateI, internalLink.pagePath, internalLink.anchor);
                    } else if (link instanceof ExternalLink) {
                        try {
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((ExternalLink) link).url)));
                        } catch (Throwable th) {
                            // no activity can open the link
                        }
                    } else {
                        // Reached only if link is neither subtype, which none of the assignments
                        // above produce.
                        Exhaustive.fail();
                        unit = null;
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the kind 0 choice handler; cameraState is passed to ActionRunner2 together with the
     * camera launcher.
     */
    public ActionDispatcher2(MutableState dialogState, ActivityCallbacks mediaPicker, Context context, ActivityCallbacks permissionLauncher, ChatContext chatContext, ValueProducer onDocument, ActivityCallbacks cameraLauncher, MutableState cameraState) {
        this.kind = 0;
        this.valueB = dialogState;
        this.valueD = mediaPicker;
        this.contextRef = context;
        this.valueE = permissionLauncher;
        this.valueH = chatContext;
        this.valueI = onDocument;
        this.valueF = cameraLauncher;
        this.valueC = cameraState;
    }

    /**
     * Builds the kind 1 drawing callback. progress and fraction are stored in valueF and
     * contextRef and are read back as holders in invoke.
     */
    public ActionDispatcher2(ValueHolder5 fillColor, ValueHolder5 borderColor, StrokeStyle borderStroke, ValueHolder5 checkColor, FloatState progress, FloatState fraction, StrokeStyle checkStroke, PathPair pathPair) {
        this.kind = 1;
        this.valueB = fillColor;
        this.valueC = borderColor;
        this.valueD = borderStroke;
        this.valueE = checkColor;
        this.valueF = progress;
        this.contextRef = fraction;
        this.valueH = checkStroke;
        this.valueI = pathPair;
    }

    /**
     * The eight capture slots are shared by all kinds; their names do not reflect what each kind
     * stores in them.
     */
    public final Object valueD;
    public final Object valueE;
    public final Object valueF;
    public final Object contextRef;
    public final Object valueH;
    public final Object valueI;
    public final ValueHolder5 valueB;
    public final ValueHolder5 valueC;
    /**
     * Selects the branch in invoke: 0 and 1 pick the first two cases, and any other value picks
     * the link handler.
     */
    public final byte kind;
}
