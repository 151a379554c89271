package unnamed;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.res.ComplexColorCompat;
import androidx.core.content.res.TypedArrayUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.Bidi;
import java.util.List;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public abstract class ViewUtilsKt {
    public static ImageVector cachedIconA;
    public static ImageVector _storage;
    public static ImageVector cachedIconC;
    public static final int FLAG_NONE = 0;
    public static ImageVector cachedIconE;
    public static final int ICON_UNITS_F = 9;
    public static final int ICON_UNITS_G = 6;
    public static final int ICON_UNITS_H = 10;
    public static final int ICON_UNITS_I = 5;
    public static final int ICON_UNITS_J = 15;
    public static final int ICON_UNITS_K = 48;
    public static final int FLAG_ZERO = 0;
    public static final int ceilToInt(float f) {
        return Math.round((float) Math.ceil(f));
    }
    
    public static final LengthPrefixedString toByteString(String text) {
        text.getClass();
        LengthPrefixedString cslStream = new LengthPrefixedString(null, (byte) 0);
        cslStream.expectedLength = text.length();
        cslStream.initialized = true;
        cslStream.text = text;
        cslStream.prepare();
        return cslStream;
    }
    
    public static final SeqBlock wrapByteArray(byte[] bytes) {
        bytes.getClass();
        SeqBlock seqElement = new SeqBlock(null);
        seqElement.payloadLength = bytes.length;
        seqElement.initialized = true;
        seqElement.payload = bytes;
        seqElement.prepare();
        return seqElement;
    }

    public static final ChainStep toMpint(byte[] bytes) {
        bytes.getClass();
        int i = 0;
        while (i < bytes.length - 1 && bytes[i] == 0) {
            i++;
        }
        // A leading zero byte keeps a value with the high bit set from reading as negative.
        boolean needsPad = (bytes[i] & 128) != 0;
        int length = (bytes.length - i) + (needsPad ? 1 : 0);
        byte[] padded = new byte[length];
        if (needsPad) {
            padded[0] = 0;
            System.arraycopy(bytes, i, padded, 1, bytes.length - i);
        } else {
            System.arraycopy(bytes, i, padded, 0, bytes.length - i);
        }
        ChainStep mpintElement = new ChainStep(null, (byte) 0);
        mpintElement.expectedLength = length;
        mpintElement.initialized = true;
        mpintElement.data = padded;
        mpintElement.prepare();
        return mpintElement;
    }

    public static final LengthDelimitedField parseCommaList(String text) {
        text.getClass();
        LengthDelimitedField nameListElement = new LengthDelimitedField(null, 0);
        EntryListParser cslParts = new EntryListParser(null, null, null, (byte) 2);
        cslParts.parentNode = nameListElement;
        cslParts.initialized = true;
        cslParts.otherNode = nameListElement;
        if (text.length() == 0) {
            cslParts.initialized = true;
            cslParts.items = EmptyList.INSTANCE;
            nameListElement.initialized = true;
            nameListElement.length = 0L;
        } else {
            List elements = StringUtils.split(text, new String[]{","}, 0, 6);
            cslParts.initialized = true;
            cslParts.items = elements;
            byte[] bytes = text.getBytes(Charsets.UTF_8);
            bytes.getClass();
            long length = bytes.length;
            nameListElement.initialized = true;
            nameListElement.length = length;
        }
        cslParts.prepare();
        nameListElement.initialized = true;
        nameListElement.nested = cslParts;
        nameListElement.resolveLinks();
        return nameListElement;
    }

    public static ActivityTimeout newLoader(CoroutineScope scope, String sessionKey, long readTimeoutMs, ResultCallback3 callback) {
        LoaderPolicy retryPolicy = new LoaderPolicy((byte) 12);
        scope.getClass();
        return new ActivityTimeout(sessionKey, readTimeoutMs, retryPolicy, scope, callback);
    }

    public static final LengthPrefixedString toAsciiByteString(String text) {
        text.getClass();
        byte[] bytes = text.getBytes(Charsets.ASCII);
        bytes.getClass();
        LengthPrefixedString cslStream = new LengthPrefixedString(null, (byte) 1);
        cslStream.expectedLength = bytes.length;
        cslStream.initialized = true;
        cslStream.text = text;
        cslStream.prepare();
        return cslStream;
    }

    public static final Object emitSuspending(RequestHandler requestHandler, String value, ContinuationImpl3 continuation) {
        Object invoke = requestHandler.handle(value, new DbMappingFunction((byte) 6), continuation);
        return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : UnitHolder.INSTANCE;
    }

    public static final float getFloatAt(int index, int base, float[] values) {
        return values[StringFormatter.computeIndex(index, base, 2, 1)];
    }

    public static ColorStateList resolveColorStateList(TypedArray a, XmlPullParser parser, Resources.Theme theme) {
        if (hasAndroidAttribute(parser, "tint")) {
            TypedValue tv = new TypedValue();
            a.getValue(1, tv);
            int type = tv.type;
            if (type == 2) {
                throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + tv);
            } else if (type < 28 || type > 31) {
                Resources resources = a.getResources();
                int resourceId = a.getResourceId(1, 0);
                ThreadLocal<TypedValue> typedValueTl = ColorStateListInflater.cache;
                try {
                    return ColorStateListInflater.inflate(resources, resources.getXml(resourceId), theme);
                } catch (Exception e) {
                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
                }
            } else {
                return ColorStateList.valueOf(tv.data);
            }
        }
        return null;
    }

    public static ComplexColorCompat resolveComplexColor(TypedArray typedArray, XmlPullParser parser, Resources.Theme theme, String name, int index) {
        // androidx's own TypedArrayUtils.getNamedComplexColor, with 0 as the default colour.
        return TypedArrayUtils.getNamedComplexColor(typedArray, parser, theme, name, index, 0);
    }

    public static final ViewParent findViewParent(View view) {
        view.getClass();
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.parent_view_tag_key);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    public static final int getRangeForRect(TextLayoutHolder hView, Layout layout, BidiLayoutHolder textLayout, int line, RectF selectionRect, RunSearcher runSearcher, RectPredicate predicate, boolean forward) {
        Bidi bidi;
        BidiRun[] runs;
        int top = layout.getLineTop(line);
        int bottom = layout.getLineBottom(line);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (lineStart != lineEnd) {
            // Two entries per character: its left and its right edge.
            float[] advances = new float[(lineEnd - lineStart) * 2];
            Layout hLayout = hView.layout;
            int lineStart2 = hLayout.getLineStart(line);
            int lineEndOffset = hView.getLineEndOffset(line);
            int size = advances.length;
            if (size < (lineEndOffset - lineStart2) * 2) {
                Check.check("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
            }
            RunAdvanceHelper helper = new RunAdvanceHelper(hView);
            boolean isParagraphLtr = hLayout.getParagraphDirection(line) == 1;
            int advanceIndex = 0;
            while (lineStart2 < lineEndOffset) {
                boolean isRtl = hLayout.isRtlCharAt(lineStart2);
                float start;
                float end;
                if (isParagraphLtr && !isRtl) {
                    start = helper.advance(false, false, lineStart2, true);
                    end = helper.advance(true, true, lineStart2 + 1, true);
                } else if (isParagraphLtr && isRtl) {
                    end = helper.advance(false, false, lineStart2, false);
                    start = helper.advance(true, true, lineStart2 + 1, false);
                } else if (isRtl) {
                    end = helper.advance(false, false, lineStart2, true);
                    start = helper.advance(true, true, lineStart2 + 1, true);
                } else {
                    start = helper.advance(false, false, lineStart2, false);
                    end = helper.advance(true, true, lineStart2 + 1, false);
                }
                advances[advanceIndex] = start;
                advances[advanceIndex + 1] = end;
                advanceIndex += 2;
                lineStart2++;
            }
            int lineStart3 = ((Layout) textLayout.layout).getLineStart(line);
            int lineEnd2 = ((Layout) textLayout.layout).getLineEnd(line);
            int paragraphIndex = textLayout.findParagraph(lineStart3, false);
            int paragraphStart = textLayout.getParagraphStart(paragraphIndex);
            Bidi paragraphBidi = textLayout.getBidi(paragraphIndex);
            if (paragraphBidi != null && (bidi = paragraphBidi.createLineBidi(lineStart3 - paragraphStart, lineEnd2 - paragraphStart)) != null) {
                int runCount = bidi.getRunCount();
                BidiRun[] runs2 = new BidiRun[runCount];
                for (int runIndex = 0; runIndex < runCount; runIndex++) {
                    int runStart = bidi.getRunStart(runIndex) + lineStart3;
                    int runEnd = bidi.getRunLimit(runIndex) + lineStart3;
                    boolean isRunRtl = bidi.getRunLevel(runIndex) % 2 == 1;
                    runs2[runIndex] = new BidiRun(runStart, runEnd, isRunRtl);
                }
                runs = runs2;
            } else {
                runs = new BidiRun[]{new BidiRun(lineStart3, lineEnd2, ((Layout) textLayout.layout).isRtlCharAt(lineStart3))};
            }
            IntProgression visualRunRange = forward ? new CoverageSpan(0, runs.length - 1, 1) : MathUtils.progressionOf(runs.length - 1, 0);
            int first = visualRunRange.first;
            int last = visualRunRange.last;
            int step = visualRunRange.step;
            if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
                while (true) {
                    BidiRun run = runs[first];
                    boolean runIsRtl = run.isRtl;
                    int runStartIndex = run.start;
                    int runEndIndex = run.end;
                    float runStartX = runIsRtl ? advances[(runEndIndex - 1 - lineStart) * 2] : advances[(runStartIndex - lineStart) * 2];
                    float runEndX = runIsRtl ? getFloatAt(runStartIndex, lineStart, advances) : getFloatAt(runEndIndex - 1, lineStart, advances);
                    float selLeft = selectionRect.left;
                    int curRow = -1;
                    if (forward) {
                        if (runEndX >= selLeft && runStartX <= selectionRect.right) {
                            int sliceStart;
                            if ((!runIsRtl && selLeft <= runStartX) || (runIsRtl && selectionRect.right >= runEndX)) {
                                sliceStart = runStartIndex;
                            } else {
                                // Binary search for the first character that reaches into the selection.
                                int lo = runStartIndex;
                                int hi = runEndIndex;
                                while (hi - lo > 1) {
                                    int mid = (hi + lo) / 2;
                                    float midX = advances[(mid - lineStart) * 2];
                                    if ((!runIsRtl && midX > selectionRect.left) || (runIsRtl && midX < selectionRect.right)) {
                                        hi = mid;
                                    } else {
                                        lo = mid;
                                    }
                                }
                                if (runIsRtl) {
                                    sliceStart = hi;
                                } else {
                                    sliceStart = lo;
                                }
                            }
                            int offset = sliceStart;
                            int endOfLine = runSearcher.rowEndAt(offset);
                            if (endOfLine != -1) {
                                int lineStart4 = runSearcher.rowStartAt(endOfLine);
                                if (lineStart4 < runEndIndex) {
                                    if (lineStart4 < runStartIndex) {
                                        lineStart4 = runStartIndex;
                                    }
                                    if (endOfLine > runEndIndex) {
                                        endOfLine = runEndIndex;
                                    }
                                    RectF segmentRect = new RectF(0.0f, top, 0.0f, bottom);
                                    while (true) {
                                        segmentRect.left = runIsRtl ? advances[(endOfLine - 1 - lineStart) * 2] : advances[(lineStart4 - lineStart) * 2];
                                        segmentRect.right = runIsRtl ? getFloatAt(lineStart4, lineStart, advances) : getFloatAt(endOfLine - 1, lineStart, advances);
                                        if ((Boolean) predicate.invoke(segmentRect, selectionRect)) {
                                            curRow = lineStart4;
                                            break;
                                        }
                                        lineStart4 = runSearcher.nextRunStart(lineStart4);
                                        if (lineStart4 == -1 || lineStart4 >= runEndIndex) {
                                            break;
                                        }
                                        endOfLine = runSearcher.rowEndAt(lineStart4);
                                        if (endOfLine > runEndIndex) {
                                            endOfLine = runEndIndex;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (runEndX >= selLeft && runStartX <= selectionRect.right) {
                        int sliceEnd;
                        if ((!runIsRtl && selectionRect.right >= runEndX) || (runIsRtl && selLeft <= runStartX)) {
                            sliceEnd = runEndIndex - 1;
                        } else {
                            // Binary search for the last character that reaches into the selection.
                            int lo2 = runStartIndex;
                            int hi2 = runEndIndex;
                            while (hi2 - lo2 > 1) {
                                int mid2 = (hi2 + lo2) / 2;
                                float midX2 = advances[(mid2 - lineStart) * 2];
                                if ((!runIsRtl && midX2 > selectionRect.right) || (runIsRtl && midX2 < selectionRect.left)) {
                                    hi2 = mid2;
                                } else {
                                    lo2 = mid2;
                                }
                            }
                            if (runIsRtl) {
                                sliceEnd = hi2;
                            } else {
                                sliceEnd = lo2;
                            }
                        }
                        int nextRunStart = runSearcher.rowStartAt(sliceEnd + 1);
                        if (nextRunStart != -1) {
                            int lineEnd3 = runSearcher.rowEndAt(nextRunStart);
                            if (lineEnd3 > runStartIndex) {
                                if (nextRunStart < runStartIndex) {
                                    nextRunStart = runStartIndex;
                                }
                                if (lineEnd3 <= runEndIndex) {
                                    runEndIndex = lineEnd3;
                                }
                                RectF segmentRect2 = new RectF(0.0f, top, 0.0f, bottom);
                                while (true) {
                                    segmentRect2.left = runIsRtl ? advances[(runEndIndex - 1 - lineStart) * 2] : advances[(nextRunStart - lineStart) * 2];
                                    segmentRect2.right = runIsRtl ? getFloatAt(nextRunStart, lineStart, advances) : getFloatAt(runEndIndex - 1, lineStart, advances);
                                    if ((Boolean) predicate.invoke(segmentRect2, selectionRect)) {
                                        curRow = runEndIndex;
                                        break;
                                    }
                                    runEndIndex = runSearcher.previousRunEnd(runEndIndex);
                                    if (runEndIndex == -1 || runEndIndex <= runStartIndex) {
                                        break;
                                    }
                                    nextRunStart = runSearcher.rowStartAt(runEndIndex);
                                    if (nextRunStart < runStartIndex) {
                                        nextRunStart = runStartIndex;
                                    }
                                }
                            }
                        }
                    }
                    if (curRow >= 0) {
                        return curRow;
                    }
                    if (first == last) {
                        return -1;
                    }
                    first += step;
                }
            }
        }
        return -1;
    }
    
    public static final ImageVector getStorageIcon() {
        ImageVector imageVector = _storage;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Storage", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultAlpha = AlphaDefaults.DEFAULT_ALPHA;
        SolidColorBrush primarySolidColor = new SolidColorBrush(ColorValues.DEFAULT_COLOR);
        PathBuilder2 pathBuilder = new PathBuilder2((byte) 3);
        pathBuilder.addRelLineTo(2.0f, 20.0f);
        pathBuilder.addVerticalLine(20.0f);
        pathBuilder.addVerticalStep(-4.0f);
        HashUtils.addCornerArc(pathBuilder, 2.0f, 16.0f, 4.0f);
        HashUtils.addOvalArc(pathBuilder, 4.0f, 17.0f, 2.0f, 2.0f);
        HashUtils.addCornerArc(pathBuilder, 4.0f, 19.0f, -2.0f);
        pathBuilder.addRelLineTo(2.0f, 4.0f);
        pathBuilder.addVerticalStep(4.0f);
        pathBuilder.addVerticalLine(20.0f);
        HashUtils.addSquareArc(pathBuilder, 22.0f, 4.0f, 2.0f, 4.0f);
        pathBuilder.addRelLineTo(6.0f, 7.0f);
        pathBuilder.addMoveTo(4.0f, 7.0f);
        JsonBuilder.addRoundedRect(pathBuilder, 4.0f, 5.0f, 2.0f, 2.0f);
        HashUtils.addOvalArc(pathBuilder, 2.0f, 14.0f, 20.0f, -4.0f);
        HashUtils.addCornerArc(pathBuilder, 2.0f, 10.0f, 4.0f);
        HashUtils.addOvalArc(pathBuilder, 4.0f, 11.0f, 2.0f, 2.0f);
        HashUtils.addCornerArc(pathBuilder, 4.0f, 13.0f, -2.0f);
        ImageVectorBuilder.addPath(builder, pathBuilder.commands, primarySolidColor);
        _storage = builder.build();
        return _storage;
    }

    public static boolean hasAndroidAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }
    
    public static final void emitInteger(Composer composer, Integer value) {
        ComposePreviewContent key = ComposeKeys.layoutAlignEnd;
        if (((Composer) composer).getInserting()) {
            ((Composer) composer).apply(value, key);
        }
    }
    
    public static TypedArray obtainStyledAttrs(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return theme == null ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    public static TailscaleConfig parseAuthConfig(byte[] bytes) {
        bytes.getClass();
        String decoded = StringUtils.trim(new String(bytes, Charsets.ASCII)).toString();
        if (HexParser.startsWith(decoded, "{", false)) {
            try {
                JSONObject json = new JSONObject(decoded);
                String trimmed = StringUtils.trim(json.optString("authKey", "")).toString();
                if (trimmed.length() > 0) {
                    return new TailscaleConfig(trimmed, StringUtils.trim(json.optString("controlUrl", "")).toString());
                }
            } catch (Throwable ignored) {
            }
        }
        return new TailscaleConfig(decoded, "");
    }

    public static final byte[] readByteArray(ByteBuffer byteBuffer) {
        int vld = byteBuffer.getInt();
        if (vld >= 0 && vld <= byteBuffer.remaining()) {
            byte[] dst = new byte[vld];
            byteBuffer.get(dst);
            return dst;
        } else {
            Preconditions.throwIllegalArgumentMessage(Strings.format("Invalid byte string length: ", vld));
            return null;
        }
    }

    public static String readString(ByteBuffer byteBuffer) {
        Charset charset = Charsets.UTF_8;
        charset.getClass();
        int vld = byteBuffer.getInt();
        if (vld >= 0 && vld <= byteBuffer.remaining()) {
            byte[] dst = new byte[vld];
            byteBuffer.get(dst);
            return new String(dst, charset);
        } else {
            Preconditions.throwIllegalArgumentMessage(Strings.format("Invalid string length: ", vld));
            return null;
        }
    }

    public static final void emitUnit(Composer composer) {
        WaylandKeySender property = new WaylandKeySender((byte) 6);
        ((Composer) composer).apply(UnitHolder.INSTANCE, property);
    }

    public static final void emitValue(Composer composer, Function2 composable, Object obj) {
        if (!((Composer) composer).getInserting() && Objects2.equal(((Composer) composer).rememberedValue(), obj)) {
            return;
        }
        ((Composer) composer).updateRememberedValue(obj);
        ((Composer) composer).apply(obj, composable);
    }
    
    public static CallbackThread newWorkerThread(String name, ValueProducer valueProducer, int flags) {
        boolean daemon = true;
        boolean start;
        if ((flags & 1) != 0) {
            start = true;
        } else {
            start = false;
        }
        if ((flags & 2) != 0) {
            daemon = false;
        }
        if ((flags & 8) != 0) {
            name = null;
        }
        CallbackThread thread = new CallbackThread(valueProducer);
        if (daemon) {
            thread.setDaemon(true);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (start) {
            thread.start();
        }
        return thread;
    }

    public static final void appendSeparated(StringBuilder sb, String part) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(part);
    }

    // The callers' other names for emitValue (Compose's Updater.set: a node setter given its
    // value) and emitUnit (the node's reconcile step, run after the key hash is set).
    public static final void set(Composer composer, Function2 setter, Object value) {
        emitValue(composer, setter, value);
    }

    public static final void v(Composer composer, Function2 setter, Object value) {
        emitValue(composer, setter, value);
    }

    public static final void update(Composer composer, Function2 setter, Object value) {
        emitValue(composer, setter, value);
    }

    public static final void u(Composer composer) {
        emitUnit(composer);
    }

    public static final void finishKeyHash(Composer composer) {
        emitUnit(composer);
    }

    public static final void flushNode(Composer composer) {
        emitUnit(composer);
    }

    public static final void reconcileKeyHash(Composer composer) {
        emitUnit(composer);
    }

    public static final void updateKeyHash(Composer composer) {
        emitUnit(composer);
    }

    public static final void checkKeyHash(Composer composer) {
        emitUnit(composer);
    }

    /** LocalViewModelStoreOwner.current (the pager's Files page), or null where none is provided. */
    public static ViewModelStoreOwner currentOwner(Composer composer) {
        return TerminalScreenCalls.currentViewModelStoreOwner(composer);
    }
}
