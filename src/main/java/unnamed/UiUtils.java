/*
 * Static helpers for a Compose Android UI and its support code. They cover pointer-change tests
 * and offset math, three composables that cache their objects in the composer's remembered slots,
 * Markdown-like link scanners over a CharScanner, binary searches over ParagraphInfo lists, a YUV
 * 4:2:0 repacker, a length-prefixed key-blob encoder with its decoder, a module-lattice key-pair
 * generator, and vector icons built once and kept in static fields. Most helpers stand alone, but
 * some call each other: collectChildBounds calls isNodeActive, forEachParagraphInRange calls
 * findParagraphIndex, and rememberValueOf calls rememberStateValue. encodeKeyBlob and
 * decodeKeyBlob write and read the same byte layout, so a change to one must be matched in the
 * other.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.graphics.vector.ImageVector;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class UiUtils {
    /**
     * Filled in by getKeyboardArrowUpIcon on its first call; it stays null until then, and later
     * calls return this stored instance instead of building a new one.
     */
    public static ImageVector cachedKeyboardArrowUp;
    public static ImageVector secondCachedIcon;
    public static ImageVector thirdCachedIcon;
    public static ImageVector fourthCachedIcon;
    /**
     * Filled in by getPersonIcon on its first call and returned as is afterwards; null until then.
     */
    public static ImageVector cachedPersonIcon;
    /**
     * Filled in by getQrCodeScannerIcon on its first call and returned as is afterwards; null
     * until then.
     */
    public static ImageVector cachedQrCodeScannerIcon;
    public static ImageVector seventhCachedIcon;
    public static ImageVector eighthCachedIcon;
    /**
     * Filled in by getSaveIcon on its first call and returned as is afterwards; null until then.
     */
    public static ImageVector cachedSaveIcon;

    /** Compose's StateFlow.collectAsState() under the key screens' name. */
    @SuppressWarnings("unchecked")
    public static MutableState i(StateFlow flow, Composer composer, int changed) {
        // The composer and the changed mask pass straight through, so the caller gets exactly the
        // MutableState that FlowStates.collectAsState made for this call site.
        return FlowStates.collectAsState(flow, composer, changed);
    }

    /** StateFlow.collectAsState() as the proxy section reads it (its editor status): the state's value. */
    public static ValueHolder5 collectAsState(StateFlow flow, Composer composer, int changed) {
        MutableState state = FlowStates.collectAsState(flow, composer, changed);
        // The method reference captures the state object, not its current value, so each call on
        // the returned holder reads the state's value at that moment.
        return state::getValue;
    }

    public UiUtils(ListLayoutManager layoutManager) {
        new Rect();
    }

    public static final boolean isNodeActive(LayoutTreeNode node) {
        // Maps the node's mode ordinal to a yes or no answer. Ordinals 1 and 3 count as active, 0
        // and 2 as inactive, and 4 defers to the parent. For example, a node in mode 4 whose
        // parent is in mode 1 is active.
        int ordinal = node.state.mode.ordinal();
        if (ordinal == 1 || ordinal == 3) {
            return true;
        }
        if (ordinal == 0 || ordinal == 2) {
            return false;
        }
        if (ordinal == 4) {
            // The recursion climbs one parent per call until it meets a node whose mode is not 4,
            // so a long chain of mode-4 ancestors costs one stack frame each.
            LayoutTreeNode parent = node.getParent();
            if (parent != null) {
                return isNodeActive(parent);
            }
            // A mode-4 node with no parent has nothing to defer to; the return false below is
            // reached only if this helper returns.
            CheckHelpers.throwIllegalArgumentMessage("no parent for idle node");
            return false;
        }
        // Any ordinal outside 0 to 4 lands here.
        ErrorHelpers.unreachable();
        return false;
    }

    /**
     * Tests a pointer position against a box from (0,0) to (width,height). The box is widened on
     * every side by extendedPadding, but only when change.type is 1. Points exactly on an edge
     * count as inside. Example: size 100×50 and type 0 gives x = 100 inside and x = 100.5 outside;
     * with type 1 and a padding x of 8, x = 105 is still inside.
     */
    public static final boolean isOutsideBounds(PointerChange change, long size, long extendedPadding) {
        // A factor of 0 or 1 multiplies the padding, so for any other type the padding terms
        // become 0 and the plain box is used.
        int paddingFactor = change.type == 1 ? 1 : 0;
        long packedValue = change.position;
        // The position packs two float bit patterns: x in the high 32 bits and y in the low 32
        // bits.
        float intBitsToFloat = Float.intBitsToFloat((int) (packedValue >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (packedValue & 4294967295L));
        // Unlike position and padding, size packs two ints, so width and height are read as
        // integers and not through Float.intBitsToFloat.
        int width = (int) (size >> 32);
        int height = (int) (size & 4294967295L);
        float intBitsToFloat3 = Float.intBitsToFloat((int) (extendedPadding >> 32)) * (float) paddingFactor;
        float intBitsToFloat4 = Float.intBitsToFloat((int) (extendedPadding & 4294967295L)) * (float) paddingFactor;
        // The non-short-circuit | evaluates all four edge tests; any single one being true is
        // enough to report the point as outside.
        return (intBitsToFloat > ((float) width) + intBitsToFloat3) | (intBitsToFloat < (-intBitsToFloat3)) | (intBitsToFloat2 < (-intBitsToFloat4)) | (intBitsToFloat2 > ((float) height) + intBitsToFloat4);
    }

    /**
     * Blends two CornerBox values by fraction: the packed center through PackedLerp, the packed
     * offset one component at a time, and the scale through MathHelpers.lerp.
     */
    public static final CornerBox lerpCorners(CornerBox start, CornerBox end, float fraction) {
        Object zero = CornerBox.ZERO;
        long center = PackedLerp.lerpPacked(start.center, end.center, fraction);
        long startOffset = start.offset;
        long endOffset = end.offset;
        // The offset's high half holds the x float bits and the low half the y float bits, so each
        // is unpacked, blended on its own and packed again.
        float x = MathHelpers.lerp(Float.intBitsToFloat((int) (startOffset >> 32)), Float.intBitsToFloat((int) (endOffset >> 32)), fraction);
        float y = MathHelpers.lerp(Float.intBitsToFloat((int) (startOffset & 4294967295L)), Float.intBitsToFloat((int) (endOffset & 4294967295L)),
                fraction);
        // The int from floatToRawIntBits(y) is widened to long with sign extension, and the mask
        // clears the upper 32 bits. Without it, a negative y such as -1.0f would set every high
        // bit and wipe out x.
        long offset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
        float scale = MathHelpers.lerp(start.scale, end.scale, fraction);
        return new CornerBox(center, offset, scale);
    }

    /**
     * Returns "" when json is null, when the key is absent, or when it maps to JSONObject.NULL;
     * the NULL test keeps the text "null" from coming back. Other values go through toString, so a
     * number 5 gives "5" and true gives "true".
     */
    public static final String optJsonString(String key, JSONObject json) {
        Object opt;
        return (json == null || (opt = json.opt(key)) == null || opt == JSONObject.NULL) ? "" : opt.toString();
    }

    /**
     * Copies a three-plane 4:2:0 image, whose planes may have any row and pixel stride, into one
     * array. The array holds width×height luma bytes followed by interleaved chroma pairs, one
     * pair per 2×2 block. Example: 4×2 gives 12 bytes, which are 8 luma bytes and then 2 pairs for
     * the single chroma row.
     */
    public static byte[] yuv420ToNv21(
            int width,
            int height,
            ByteBuffer yBuffer,
            int yRowStride,
            int yPixelStride,
            ByteBuffer uBuffer,
            int uRowStride,
            int uPixelStride,
            ByteBuffer vBuffer,
            int vRowStride,
            int vPixelStride,
            boolean swapVU) {
        // Odd or non-positive sizes are refused because chroma is subsampled by 2 in each
        // direction. A 3×2 image, for instance, ends here.
        if (width <= 0 || height <= 0 || (width % 2) != 0 || (height % 2) != 0) {
            CheckHelpers.throwIllegalArgumentMessage("YUV 4:2:0 dimensions must be positive even numbers");
            return null;
        }
        // Total size is luma plus half as much chroma: 640×480 gives 307200 + 153600 = 460800
        // bytes.
        byte[] output = new byte[width * height / 2 + width * height];
        // A duplicate has its own position, so the positioned reads below leave the caller's
        // buffer position alone.
        ByteBuffer yCopy = yBuffer.duplicate();
        int offset = 0;
        // The packed fast path in the else branch needs both a pixel stride of 1 and rows with no
        // padding; any other layout is copied row by row.
        if (yPixelStride != 1 || yRowStride != width) {
            // With a pixel stride of 1, each row is contiguous but may be followed by padding. It
            // is read as one block of width bytes from the row's start, which skips yRowStride −
            // width padding bytes per row.
            byte[] workspace = yPixelStride == 1 ? new byte[width] : null;
            for (int row = 0; row < height; row++) {
                int rowOffset = row * yRowStride;
                if (workspace != null) {
                    yCopy.position(rowOffset);
                    yCopy.get(workspace, 0, width);
                    System.arraycopy(workspace, 0, output, offset, width);
                    offset += width;
                } else {
                    for (int col = 0; col < width; col++) {
                        // For a pixel stride above 1, each byte is fetched by absolute index. With
                        // yRowStride 10 and yPixelStride 2, row 1 column 3 comes from index 10 + 6
                        // = 16.
                        output[offset++] = yCopy.get(rowOffset + col * yPixelStride);
                    }
                }
            }
        } else {
            // The plane is exactly width×height tightly packed bytes, so one bulk get fills the
            // whole luma part and offset moves to where chroma starts.
            yCopy.position(0);
            yCopy.get(output, 0, width * height);
            offset = width * height;
        }
        ByteBuffer uCopy = uBuffer.duplicate();
        ByteBuffer vCopy = vBuffer.duplicate();
        int chromaWidth = width / 2;
        int chromaHeight = height / 2;
        // Chroma has half the rows and half the columns, and each sample is read by absolute index
        // from its own row and pixel strides. The U and V planes may therefore differ in layout,
        // and their buffer positions do not matter.
        for (int row = 0; row < chromaHeight; row++) {
            int uOffset = row * uRowStride;
            int vOffset = row * vRowStride;
            for (int col = 0; col < chromaWidth; col++) {
                byte uValue = uCopy.get(uOffset + col * uPixelStride);
                byte vValue = vCopy.get(vOffset + col * vPixelStride);
                // When swapVU is false each pair is written U then V; when true, V then U.
                if (swapVU) {
                    output[offset++] = vValue;
                    output[offset++] = uValue;
                } else {
                    output[offset++] = uValue;
                    output[offset++] = vValue;
                }
            }
        }
        return output;
    }

    /**
     * The same for a change that Compose's pointer input hands a drag callback: ui's positionChange
     * (zero once consumed) or positionChangeIgnoreConsumed.
     */
    public static final long getClampedOffset(PointerInputChange change, boolean ignoreConsumed) {
        return ignoreConsumed ? PointerEventKt.positionChangeIgnoreConsumed(change) : PointerEventKt.positionChange(change);
    }

    /**
     * Returns the position minus the previous position as a packed offset. If the change was
     * consumed and ignoreConsumed is false, it returns 0L instead, which unpacks to (0, 0).
     */
    public static final long getClampedOffset(PointerChange change, boolean ignoreConsumed) {
        long previousPosition = change.previousPosition;
        long offsetExact = OffsetMath.minus(change.position, previousPosition);
        // The delta is already computed above, but it is returned only when the change is
        // unconsumed or consumption is ignored.
        if (!ignoreConsumed && change.isConsumed()) {
            return 0L;
        }
        return offsetExact;
    }

    /**
     * Tries to scan a link destination from the scanner's current point, in one of two forms: one
     * wrapped in angle brackets, or a bare run with balanced parentheses. It returns whether a
     * valid destination was scanned. An empty scanner gives false at once.
     */
    public static boolean scanLinkDestination(CharScanner scanner) {
        if (scanner.hasMore()) {
            // In the angle form the scan runs to the first unescaped '>' and consumes it. A
            // newline, a second unescaped '<', or running out of input all fail. Example: <a\>b>
            // succeeds and stops after the last '>'.
            if (scanner.matches('<')) {
                while (scanner.hasMore()) {
                    char c = scanner.peek();
                    // A newline ends the destination in failure, because the angle form must fit
                    // on one line.
                    if (c == '\n' || c == '<') {
                        return false;
                    }
                    if (c == '>') {
                        scanner.advance();
                        return true;
                    }
                    // Ordinary characters are consumed one at a time; only a backslash needs the
                    // special handling below.
                    if (c != '\\') {
                        scanner.advance();
                        continue;
                    }
                    // The backslash itself is always consumed. If the next character is not in the
                    // escapable set, it is left to the next loop pass and handled as an ordinary
                    // character.
                    scanner.advance();
                    // Only an escapable punctuation character is consumed with the backslash
                    switch (scanner.peek()) {
                        case '!':
                        case '\"':
                        case '#':
                        case '$':
                        case '%':
                        case '&':
                        case '\'':
                        case '(':
                        case ')':
                        case '*':
                        case '+':
                        case ',':
                        case '-':
                        case '.':
                        case '/':
                        case ':':
                        case ';':
                        case '<':
                        case '=':
                        case '>':
                        case '?':
                        case '@':
                        case '[':
                        case '\\':
                        case ']':
                        case '^':
                        case '_':
                        case '`':
                        case '{':
                        case '|':
                        case '}':
                        case '~':
                            scanner.advance();
                            break;
                    }
                }
                return false;
            }
            // In the bare form parenLevel tracks how many '(' are still open, and noBinary stays
            // true until the first character has been handled. A space or control character at the
            // very start therefore fails, since it would leave the destination empty.
            int parenLevel = 0;
            boolean noBinary = true;
            while (scanner.hasMore()) {
                char peek = scanner.peek();
                // A space ends the destination. It counts as success only if something was scanned
                // and every '(' has been closed: "a(b)c d" succeeds at the space, while "a(b d"
                // fails there.
                if (peek == ' ') {
                    return !noBinary && parenLevel == 0;
                }
                if (peek == '\\') {
                    scanner.advance();
                    switch (scanner.peek()) {
                        case '!':
                        case '\"':
                        case '#':
                        case '$':
                        case '%':
                        case '&':
                        case '\'':
                        case '(':
                        case ')':
                        case '*':
                        case '+':
                        case ',':
                        case '-':
                        case '.':
                        case '/':
                        case ':':
                        case ';':
                        case '<':
                        case '=':
                        case '>':
                        case '?':
                        case '@':
                        case '[':
                        case '\\':
                        case ']':
                        case '^':
                        case '_':
                        case '`':
                        case '{':
                        case '|':
                        case '}':
                        case '~':
                            scanner.advance();
                            break;
                    }
                } else if (peek == '(') {
                    // Nesting deeper than 32 open parentheses is refused outright, before the '('
                    // is consumed.
                    parenLevel++;
                    if (parenLevel > 32) {
                        return false;
                    }
                    scanner.advance();
                } else if (peek == ')') {
                    // A ')' with nothing open is not part of the destination. It is left
                    // unconsumed for the caller, and the scan succeeds, even when it is the very
                    // first character.
                    if (parenLevel == 0) {
                        return true;
                    }
                    parenLevel--;
                    scanner.advance();
                } else {
                    // Control characters end the destination just as a space does, under the same
                    // rule of something scanned and parentheses balanced.
                    if (Character.isISOControl(peek)) {
                        return !noBinary && parenLevel == 0;
                    }
                    scanner.advance();
                }
                noBinary = false;
            }
            // Reaching the end of input succeeds only if the parentheses are balanced.
            return parenLevel == 0;
        }
        return false;
    }

    /**
     * Scans a link label's contents up to, but not including, the closing ']' and returns true
     * there. An unescaped '[' fails. A backslash followed by escapable punctuation skips both
     * characters, so \] does not close the label. Running out of input also returns true. Example:
     * ab\]c] stops just before the last ']'.
     */
    public static boolean scanLinkLabel(CharScanner scanner) {
        while (scanner.hasMore()) {
            char c = scanner.peek();
            if (c != '[') {
                if (c == '\\') {
                    scanner.advance();
                    switch (scanner.peek()) {
                        case '!':
                        case '\"':
                        case '#':
                        case '$':
                        case '%':
                        case '&':
                        case '\'':
                        case '(':
                        case ')':
                        case '*':
                        case '+':
                        case ',':
                        case '-':
                        case '.':
                        case '/':
                        case ':':
                        case ';':
                        case '<':
                        case '=':
                        case '>':
                        case '?':
                        case '@':
                        case '[':
                        case '\\':
                        case ']':
                        case '^':
                        case '_':
                        case '`':
                        case '{':
                        case '|':
                        case '}':
                        case '~':
                            scanner.advance();
                            break;
                    }
                } else if (c != ']') {
                    scanner.advance();
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Scans forward to the first unescaped occurrence of c without consuming it, applying the same
     * backslash rule as the scanners above. Running out of input counts as success. When c is ')',
     * an unescaped '(' fails the scan; with any other c, '(' is an ordinary character.
     */
    public static boolean scanUntilChar(CharScanner scanner, char c) {
        while (scanner.hasMore()) {
            char peek = scanner.peek();
            if (peek == '\\') {
                scanner.advance();
                switch (scanner.peek()) {
                    case '!':
                    case '\"':
                    case '#':
                    case '$':
                    case '%':
                    case '&':
                    case '\'':
                    case '(':
                    case ')':
                    case '*':
                    case '+':
                    case ',':
                    case '-':
                    case '.':
                    case '/':
                    case ':':
                    case ';':
                    case '<':
                    case '=':
                    case '>':
                    case '?':
                    case '@':
                    case '[':
                    case '\\':
                    case ']':
                    case '^':
                    case '_':
                    case '`':
                    case '{':
                    case '|':
                    case '}':
                    case '~':
                        scanner.advance();
                        break;
                }
            } else if (peek == c) {
                return true;
            } else {
                if (c == ')' && peek == '(') {
                    return false;
                }
                scanner.advance();
            }
        }
        return true;
    }

    /**
     * Serializes the key record as MAGIC, followed by four fields each prefixed with its length as
     * a 4-byte big-endian int (name, public key, comment, private key), and then one flags byte.
     * decodeKeyBlob reads exactly this order back. Example: a 2-byte name, a 32-byte public key,
     * an empty comment and a 64-byte private key take MAGIC.length + 6 + 36 + 4 + 68 + 1 bytes.
     */
    public static byte[] encodeKeyBlob(ConnectResult2 connectResult2) {
        byte[] magic = ConnectResult2.MAGIC;
        int length = magic.length + 4;
        String name = connectResult2.name;
        Charset charset = TextCharsets.charset;
        // Strings are turned into bytes with TextCharsets.charset. That charset's byte counts, not
        // character counts, go into the length prefixes, so the decoder must use the same charset.
        byte[] nameBytes = name.getBytes(charset);
        // getClass() on a value here throws NullPointerException when it is null; the same call is
        // used as a null check throughout this class.
        nameBytes.getClass();
        int length2 = nameBytes.length + length + 4;
        byte[] publicKey = connectResult2.publicKey;
        int length3 = length2 + publicKey.length + 4;
        String comment = connectResult2.comment;
        byte[] commentBytes = comment.getBytes(charset);
        commentBytes.getClass();
        int length4 = commentBytes.length + length3 + 4;
        byte[] privateKey = connectResult2.privateKey;
        // The capacity is the exact sum of all parts: MAGIC, four 4-byte prefixes, the four field
        // bodies, and the trailing flags byte counted by the + 1.
        ByteBuffer allocate = ByteBuffer.allocate(length4 + privateKey.length + 1);
        // ByteBuffer's default order is already big-endian; setting it here keeps the length
        // prefixes in the order the decoder expects.
        allocate.order(ByteOrder.BIG_ENDIAN);
        allocate.put(magic);
        // The name and comment are encoded again for writing. With the same charset the byte
        // counts match the ones used to size the buffer.
        byte[] nameBytes2 = name.getBytes(charset);
        nameBytes2.getClass();
        allocate.putInt(nameBytes2.length);
        allocate.put(nameBytes2);
        allocate.putInt(publicKey.length);
        allocate.put(publicKey);
        byte[] commentBytes2 = comment.getBytes(charset);
        commentBytes2.getClass();
        allocate.putInt(commentBytes2.length);
        allocate.put(commentBytes2);
        allocate.putInt(privateKey.length);
        allocate.put(privateKey);
        // The flags byte is written last and has no length prefix.
        allocate.put(connectResult2.flags);
        byte[] array = allocate.array();
        array.getClass();
        // The buffer was filled to exactly its capacity, so this copy returns the whole backing
        // array's content.
        return Arrays.copyOf(array, allocate.position());
    }

    public static final BlockFlow wrapAsFlow(Lambda0 block) {
        return new BlockFlow(new SuspendBlock(block, null, (byte) 22), (byte) 3);
    }

    /**
     * Subtracts, clamping the result at 0, but leaves Integer.MAX_VALUE unchanged. (5, 8) gives 0,
     * (10, 3) gives 7, and (Integer.MAX_VALUE, 3) gives Integer.MAX_VALUE.
     */
    public static final int subtractSaturating(int value, int amount) {
        if (value == Integer.MAX_VALUE) {
            return value;
        }
        int result = value - amount;
        return result < 0 ? 0 : result;
    }

    /**
     * Requires group to be a GroupImpl; the cast throws ClassCastException otherwise. It visits
     * every leaf before any subgroup, each list in its own iteration order. It does not descend
     * into subgroups itself; the visitor's visitGroup decides that.
     */
    public static void visitLayoutChildren(NodeVisitor visitor, NodeGroup group) {
        group.getClass();
        GroupImpl groupImpl = (GroupImpl) group;
        Iterator it = groupImpl.contents.leaves.iterator();
        while (it.hasNext()) {
            visitor.visitLeaf((LeafNode) it.next());
        }
        Iterator it2 = groupImpl.contents.groups.iterator();
        while (it2.hasNext()) {
            visitor.visitGroup((NodeGroup) it2.next());
        }
    }

    /**
     * Walks the semantics tree below node depth-first and reports every enabled, visible node that
     * can scroll vertically as a ScrollCandidate. Each candidate's depth is one more than that of
     * the candidate enclosing it. Example: root, then A (not scrollable), then B (scrollable),
     * then C (scrollable) reports B at depth+1 and C at depth+2.
     */
    public static final void traverseSemanticsNodes(SemanticsNodeRef node, int depth, CandidateConsumer consumer) {
        // An explicit stack replaces recursion for the non-scrollable levels. The 16 slots are
        // only its starting capacity.
        MutableVector stack = new MutableVector(new SemanticsNodeRef[16]);
        List children = node.getChildren(false, false);
        while (true) {
            // Children go on the end of the stack and are popped from the end, so the last child
            // is examined first.
            stack.addAll(stack.size, children);
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return;
                }
                size--;
                SemanticsNodeRef child = (SemanticsNodeRef) stack.removeAt(size);
                // A node with a selectable ancestor, or one marked disabled, is dropped together
                // with its whole subtree, because its children are never pushed.
                boolean selectableAncestor = SemanticsChecks.hasSelectableAncestor(child);
                SemanticsConfig config = child.config;
                PropertyMap props = config.props;
                if (!selectableAncestor && !props.contains(SemanticsProps.disabled)) {
                    LayoutCoordinator coordinator = child.findCoordinator();
                    if (coordinator == null) {
                        // Any node that reaches this point must have a coordinator, and this throw
                        // enforces that.
                        throw MiscHelpers.requireText("Expected semantics node to have a coordinator.");
                    }
                    // Bounds are taken in window coordinates and rounded to ints. Nodes with zero
                    // or negative width or height are skipped along with their subtrees.
                    IntBounds bounds = BoundsRounding.roundToIntRect(CoordinatorMath.boundsInWindow(coordinator, true));
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        SemanticsKey scrollKey = SemanticsActions.scrollBy;
                        Lambda2 scrollAction = (Lambda2) config.props.get(scrollKey);
                        ScrollAxisRange range = (ScrollAxisRange) props.get(SemanticsProps.verticalScrollRange);
                        // A node counts as scrollable only if it has a scrollBy action and a
                        // vertical range whose maxValue is above 0. A node that can scroll 0
                        // pixels is treated as non-scrollable.
                        if (scrollAction != null && range != null && ((Number) range.maxValue.invoke()).floatValue() > 0.0F) {
                            int childDepth = 1 + depth;
                            consumer.invoke(new ScrollCandidate(child, childDepth, bounds, coordinator));
                            // A scrollable node's subtree is walked by a recursive call at the
                            // deeper depth, so its children are not pushed onto this stack. The
                            // continue then goes on popping the remaining siblings.
                            traverseSemanticsNodes(child, childDepth, consumer);
                            continue;
                        }
                        // A non-scrollable node passes its children up to the outer loop, which
                        // pushes them at the unchanged depth.
                        children = child.getChildren(false, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Composes a lazy list. It remembers an item provider, a semantics state, a coroutine scope, a
     * measure policy, a scroll adapter, a state callback and a beyond-bounds handler, and rebuilds
     * each only when the inputs it depends on change. It then hands the assembled modifier chain
     * and measure policy to CoordinatorMath.lazyLayout.
     */
    public static final void AnimatedContainer(Modifier modifier, ListScrollState state, PaddingSpec paddingValues, boolean isVertical,
            FlingSpec flingBehavior, boolean userScrollEnabled, OverscrollSpec contentPadding, HorizontalAlign horizontalAlignment,
            VerticalSpacing verticalArrangement, VerticalAlign verticalAlignment, HorizontalSpacing horizontalArrangement,
            Lambda1 consumeScroll, Composer composer, int changed, int changed1, int defaults) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(924924659);
        int dirty;
        // The changed and dirty masks give each parameter a 3-bit slot, with bit 0 reserved. In a
        // slot, 2 means the value is the same, 4 means it changed, 6 means it is static, and 0
        // means unknown. Only an unknown slot asks the composer; for example, modifier's slot is
        // bits 1–3, so a change here sets 4.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(state) ? 32 : 16;
        }
        int notChangedBit128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(paddingValues) ? 256 : 128;
        }
        int notChangedBit1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(isVertical) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(contentPadding) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            // This slot is marked as same without asking the composer, and the mask at 0xf1ffffff
            // later clears it again.
            dirty |= 0x2000000;
        }
        // A set bit in defaults means the caller left that argument out. Its slot is marked static
        // here, and its value is replaced with null once the defaults group runs, unless the
        // composer skips that group.
        int alignmentDefault = defaults & 0x200;
        HorizontalAlign alignment;
        if (alignmentDefault != 0) {
            dirty |= 0x30000000;
            alignment = horizontalAlignment;
        } else {
            alignment = horizontalAlignment;
            if ((changed & 0x30000000) == 0) {
                dirty |= composerImpl.changed(horizontalAlignment) ? 536870912 : 268435456;
            }
        }
        int arrangementDefault = defaults & 0x400;
        int dirty1;
        if (arrangementDefault != 0) {
            // dirty1 holds the second group of slots. verticalArrangement is in bits 0–2,
            // verticalAlignment in 3–5, horizontalArrangement in 6–8 and consumeScroll in 9–11.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changed(verticalArrangement) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int verticalAlignmentDefault = defaults & 0x800;
        if (verticalAlignmentDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changed(verticalAlignment) ? 32 : 16;
        }
        int horizontalArrangementDefault = defaults & 0x1000;
        if (horizontalArrangementDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.changed(horizontalArrangement) ? 256 : notChangedBit128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.changedInstance(consumeScroll) ? 2048 : notChangedBit1024;
        }
        VerticalSpacing arrangement;
        VerticalAlign vAlign;
        HorizontalSpacing hArrangement;
        // Taking 0x12492493 of dirty keeps bit 0 and the low bit of every slot, and 306783378 is
        // that pattern with bit 0 clear. The body is therefore skippable only when every slot
        // reads same or static and nothing forces it to run; dirty1 gets the same test against
        // 0x493.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170, dirty & 1)) {
            composerImpl.startDefaults();
            ScrollFeature noFeature = null;
            int maskedDirty;
            // When bit 0 of changed is set and the stored defaults are still valid, the defaults
            // group is skipped and the arguments are used as passed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                maskedDirty = dirty & 0xf1ffffff;
                arrangement = verticalArrangement;
                vAlign = verticalAlignment;
                hArrangement = horizontalArrangement;
            } else {
                maskedDirty = dirty & 0xf1ffffff;
                if (alignmentDefault != 0) {
                    alignment = null;
                }
                if (arrangementDefault != 0) {
                    arrangement = null;
                } else {
                    arrangement = verticalArrangement;
                }
                vAlign = verticalAlignmentDefault != 0 ? null : verticalAlignment;
                if (horizontalArrangementDefault != 0) {
                    hArrangement = null;
                } else {
                    hArrangement = horizontalArrangement;
                }
            }
            composerImpl.endDefaults();
            int shifted3 = maskedDirty >> 3;
            int stateBits = shifted3 & 0xe;
            int providerBits = stateBits | dirty1 >> 6 & 0x70;
            // Keeping the newest consumeScroll in a state lets the remembered item provider below
            // read the current lambda without being rebuilt whenever a new lambda arrives.
            MutableState latestContent = ListLayoutManager.rememberUpdated(consumeScroll, composerImpl);
            // For a slot value v, (v ^ 6) > 4 holds only for v = 0 (unknown), so only then is the
            // composer asked. (v & 6) == 4 holds for changed. The provider is rebuilt on a known
            // change of state, or an unknown one the composer confirms, and otherwise reused. The
            // same test repeats below for other slots.
            int providerInvalid = (providerBits & 0xe ^ 6) > 4 && composerImpl.changed(state) || (providerBits & 6) == 4 ? 1 : 0;
            Object providerValue = composerImpl.rememberedValue();
            Object empty = ComposerDefaults.empty;
            if (providerInvalid != 0 || providerValue == empty) {
                // The provider chains a DerivedValue over the latest content lambda into a second
                // DerivedValue that also uses state and these prefetch bounds. Both bounds start
                // at Integer.MAX_VALUE.
                PrefetchBounds bounds = new PrefetchBounds();
                bounds.first = new MutableIntValue(Integer.MAX_VALUE);
                bounds.last = new MutableIntValue(Integer.MAX_VALUE);
                PolyMath policy = PolyMath.equalityPolicy;
                ValueLambda contentLambda = new ValueLambda(latestContent, (byte) 23);
                SnapshotPolicy snapshotPolicy = SnapshotDefaults.instance;
                DerivedValue derivedContent = new DerivedValue(contentLambda, policy);
                CombinedLambda providerLambda = new CombinedLambda(derivedContent, state, bounds, (byte) 7);
                DerivedValue derivedProvider = new DerivedValue(providerLambda, policy);
                providerValue = new ValueReference(derivedProvider, ReadableValue.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 1);
                composerImpl.updateRememberedValue(providerValue);
            }
            ItemProviderFactory itemProvider = (ItemProviderFactory) providerValue;
            int shifted9 = maskedDirty >> 9;
            int verticalBits = shifted9 & 0x70;
            int semanticsBits = stateBits | verticalBits;
            // The semantics state depends on state and isVertical only, so a change in either one
            // rebuilds it.
            int stateChanged = (semanticsBits & 0xe ^ 6) > 4 && composerImpl.changed(state) || (semanticsBits & 6) == 4 ? 1 : 0;
            int semanticsInvalid = ((semanticsBits & 0x70 ^ 0x30) > 32 && composerImpl.changed(isVertical) || (semanticsBits & 0x30) == 32 ? 1 : 0) | stateChanged;
            Object semanticsValue = composerImpl.rememberedValue();
            if (semanticsInvalid != 0 || semanticsValue == empty) {
                semanticsValue = new ListSemanticStateImpl(state, isVertical);
                composerImpl.updateRememberedValue(semanticsValue);
            }
            ListSemanticState semanticState = (ListSemanticState) semanticsValue;
            Object scopeValue = composerImpl.rememberedValue();
            // The coroutine scope has no keys. It is made on first composition and reused for as
            // long as this slot lives.
            if (scopeValue == empty) {
                scopeValue = EffectHelpers.createScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScopeRef coroutineScope = (CoroutineScopeRef) scopeValue;
            GraphicsContextRef graphicsContext = (GraphicsContextRef) composerImpl.consume(UiLocals.localGraphicsContext);
            // The scroll feature is DefaultScrollFeature when the composition-local flag is false,
            // and null when it is true.
            ScrollFeature scrollFeature = !((Boolean) composerImpl.consume(UiLocals.localScrollCaptureFlag)).booleanValue() ? DefaultScrollFeature.INSTANCE : noFeature;
            int stateMask = maskedDirty & 0x70;
            int shifted18 = dirty1 << 18;
            // Gathers every slot the measure policy depends on into one word so each can be tested
            // the same way. Bits 4–15 are state, paddingValues, the constant false and isVertical.
            // Alignment moves from bits 28–30 to 19–21. The dirty1 shifts put verticalAlignment in
            // 22–24, horizontalArrangement in 25–27 and verticalArrangement in 28–30.
            int policyBits = maskedDirty & 0xfff0 | shifted9 & 0x380000 | shifted18 & 0x1c00000 | shifted18 & 0xe000000 | dirty1 << 27 & 0x70000000;
            boolean stateChangedForPolicy = (policyBits & 0x70 ^ 0x30) > 32 && composerImpl.changed(state) || (policyBits & 0x30) == 32;
            boolean policyInvalid = ((policyBits & 0x380 ^ 0x180) > 256 && composerImpl.changed(paddingValues) || (policyBits & 0x180) == 256) | stateChangedForPolicy
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composerImpl.changed(false) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composerImpl.changed(isVertical) || (policyBits & 0x6000) == 16384) | composerImpl.changed(0)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composerImpl.changed(alignment) || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composerImpl.changed(vAlign) || (policyBits & 0xc00000) == 8388608)
                    | ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composerImpl.changed(hArrangement) || (policyBits & 0x6000000) == 67108864)
                    | ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composerImpl.changed(arrangement) || (policyBits & 0x30000000) == 536870912)
                    | composerImpl.changed(graphicsContext) | composerImpl.changed(scrollFeature);
            Object policyValue = composerImpl.rememberedValue();
            // The measure policy is rebuilt when any slot above reports a change, or when the
            // graphics context or scroll feature differs from the last composition.
            if (policyInvalid || policyValue == empty) {
                policyValue = new MeasurePolicyImpl(state, isVertical, paddingValues, itemProvider, arrangement, hArrangement, coroutineScope, graphicsContext, scrollFeature, alignment, vAlign);
                composerImpl.updateRememberedValue(policyValue);
            }
            ListMeasurePolicy measurePolicy = (ListMeasurePolicy) policyValue;
            ScrollOrientation orientation;
            if (isVertical) {
                orientation = ScrollOrientation.Vertical;
            } else {
                orientation = ScrollOrientation.Horizontal;
            }
            Modifier scrollbarModifier;
            // The two branches use replace groups with different keys, so switching
            // userScrollEnabled swaps the group's content instead of mixing the two layouts in the
            // slot table.
            if (userScrollEnabled) {
                composerImpl.startReplaceGroup(-2077147368);
                boolean adapterInvalid = ((shifted3 & 0xe ^ 6) > 4 && composerImpl.changed(state) || (shifted3 & 6) == 4) | composerImpl.changed(0);
                Object adapterValue = composerImpl.rememberedValue();
                if (adapterInvalid || adapterValue == empty) {
                    adapterValue = new ListScrollAdapter(state);
                    composerImpl.updateRememberedValue(adapterValue);
                }
                scrollbarModifier = ModifierFactory.withOrientationSupport((ListScrollAdapter) adapterValue, state.alignment, orientation);
                composerImpl.endReplaceGroup();
            } else {
                // The disabled branch emits an empty group and uses EmptyModifier in place of the
                // scrollbar modifier.
                composerImpl.startReplaceGroup(-2076718545);
                composerImpl.endReplaceGroup();
                scrollbarModifier = EmptyModifier.INSTANCE;
            }
            // The state callback is rebuilt only when state's slot is marked changed (32). Unlike
            // the tests above, an unknown slot does not ask the composer.
            int callbackInvalid = stateMask == 32 ? 1 : 0;
            Object callbackValue = composerImpl.rememberedValue();
            if (callbackInvalid != 0 || callbackValue == empty) {
                callbackValue = new StateCallback(state, (byte) 1);
                composerImpl.updateRememberedValue(callbackValue);
            }
            Lambda0 stateCallback = (Lambda0) callbackValue;
            BoundsInfo boundsInfo = (BoundsInfo) composerImpl.consume(BoundsLocals.localBoundsInfo);
            LayoutDir layoutDirection = (LayoutDir) composerImpl.consume(UiLocals.localLayoutDirection);
            // The beyond-bounds handler depends on the callback, the layout direction's ordinal,
            // the bounds info and isVertical, plus the slot checked against the constant false.
            boolean handlerInvalid = composerImpl.changed(stateCallback) | ((shifted9 & 0xe ^ 6) > 4 && composerImpl.changed(false) || (shifted9 & 6) == 4) | composerImpl.changed(layoutDirection.ordinal()) | composerImpl.changed(boundsInfo)
                    | ((verticalBits ^ 0x30) > 32 && composerImpl.changed(isVertical) || (shifted9 & 0x30) == 32);
            Object handlerValue = composerImpl.rememberedValue();
            if (handlerInvalid || handlerValue == empty) {
                handlerValue = new BeyondBoundsHandler(stateCallback, layoutDirection, isVertical, boundsInfo);
                composerImpl.updateRememberedValue(handlerValue);
            }
            BeyondBoundsHandler beyondBoundsHandler = (BeyondBoundsHandler) handlerValue;
            // The chain runs in this order: the caller's modifier, state's leading and trailing
            // modifiers, list semantics, the scrollbar modifier, the padding attachment, and
            // finally scrollable with the fling behavior and the beyond-bounds handler.
            CoordinatorMath.lazyLayout(itemProvider,
                    ScrollModifiers.scrollable(LayoutModifiers.attach(SemanticsModifiers.listSemantics(modifier.then(state.leadingModifier).then(state.trailingModifier), itemProvider, semanticState, orientation, userScrollEnabled).then(scrollbarModifier), state.contentPadding), state, orientation, contentPadding, userScrollEnabled, flingBehavior, state.interactionSource,
                    beyondBoundsHandler), state.prefetchState, measurePolicy, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            arrangement = verticalArrangement;
            vAlign = verticalAlignment;
            hArrangement = horizontalArrangement;
        }
        // endRestartGroup gives back a scope only when this group can be recomposed by itself. The
        // lambda stored in it calls this function again with the resolved arguments and the
        // original masks.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((kotlin.jvm.functions.Function2) new AnimatedContainerRestart(modifier, state, paddingValues, isVertical, flingBehavior, userScrollEnabled, contentPadding, alignment, arrangement, vAlign, hArrangement, consumeScroll, changed, changed1, defaults));
        }
    }

    /**
     * Composes one row: a leading icon, a text field filling the remaining width, and a button
     * labeled confirmLabel that is enabled only while the text is not blank. The field's submit
     * action and the button each call onConfirm through their own remembered lambda.
     */
    public static final void SettingsItem(String text, String confirmLabel, Lambda1 onConfirm, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-107431776);
        // Here every slot is asked of the composer each time, with no check of the caller's mask
        // first. text is in bits 1–3, confirmLabel in 4–6 and onConfirm in 7–9.
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2) | (composerImpl.changed(confirmLabel) ? 32 : 16) | (composerImpl.changedInstance(onConfirm) ? 256 : 128);
        // The body may be skipped only when all three slots read same and bit 0 is clear; 0x93 is
        // 0x92 plus bit 0.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            int textChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object fieldValue = composerImpl.rememberedValue();
            Object empty = ComposerDefaults.empty;
            // The field state is rebuilt only when text's slot reads changed (4). The new value is
            // the new text with a range from 0 to its length, so an edit made in the field is
            // reset whenever the caller passes new text.
            if (textChanged != 0 || fieldValue == empty) {
                fieldValue = ListLayoutManager.mutableStateOf(new EditableText(4, text, TextRanges.rangeOf(0, text.length())));
                composerImpl.updateRememberedValue(fieldValue);
            }
            MutableState fieldState = (MutableState) fieldValue;
            Object focusedValue = composerImpl.rememberedValue();
            // The focus flag starts false and has no keys, so it survives recompositions as long
            // as this slot exists.
            if (focusedValue == empty) {
                focusedValue = ListLayoutManager.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(focusedValue);
            }
            MutableState focusedState = (MutableState) focusedValue;
            Modifier rowModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 16.0F, 8.0F);
            VerticalAlign centerVertically = NodeSetters.alignCenterVertically;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new CheckHelpers((byte) 11)), centerVertically, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            NodeFactories.companion.getClass();
            // Opens the row's layout node: a new node is created while inserting and the existing
            // one is reused otherwise. The four setters that follow apply the measure policy,
            // locals, hash and modifier before any children are emitted.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(LayoutTreeNode.FACTORY);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.set(composerImpl, NodeSetters.setMeasurePolicy, rowPolicy);
            NodeUpdates.set(composerImpl, NodeSetters.setLocalMap, localMap);
            Integer compositeHash = hashCode;
            NodeUpdates.set(composerImpl, NodeSetters.setCompositeHash, compositeHash);
            NodeUpdates.updateCompositeHash(composerImpl);
            NodeUpdates.set(composerImpl, NodeSetters.setModifier, materialized);
            // The icon, the text field and the button emitted between startReusableNode and
            // endNode become this row's children, in that order.
            IconView.draw(IconSet.leadingIcon(), null, null, ColorValue.of(composerImpl, ThemeLocals.localThemeColors).accent, composerImpl, 48, 4);
            EditableText value = (EditableText) fieldState.getValue();
            Modifier weight = new LayoutWeightElement(1.0F, true);
            boolean fieldChanged = composerImpl.changed(fieldState);
            Object focusValue = composerImpl.rememberedValue();
            if (fieldChanged || focusValue == empty) {
                focusValue = new FocusLambda(focusedState, fieldState, (byte) 13);
                composerImpl.updateRememberedValue(focusValue);
            }
            Modifier fieldModifier = ModifierFactory.withEventHandler(weight, (Lambda1) focusValue);
            KeyboardSpec keyboardOptions = new KeyboardSpec(0, 7, null, 119);
            boolean fieldChanged1 = composerImpl.changed(fieldState);
            int confirmBits = dirty & 0x380;
            // The submit lambda is rebuilt when the field state changes or onConfirm's slot reads
            // changed (256), so it always calls the current onConfirm with the current field
            // state.
            boolean submitInvalid = fieldChanged1 | confirmBits == 256;
            Object submitValue = composerImpl.rememberedValue();
            if (submitInvalid || submitValue == empty) {
                submitValue = new SubmitLambda(onConfirm, fieldState, (byte) 7);
                composerImpl.updateRememberedValue(submitValue);
            }
            Lambda1 onSubmit = (Lambda1) submitValue;
            KeyboardActionsSpec keyboardActions = new KeyboardActionsSpec(onSubmit, null, null, null, null, 62);
            boolean fieldChanged2 = composerImpl.changed(fieldState);
            Object changeValue = composerImpl.rememberedValue();
            if (fieldChanged2 || changeValue == empty) {
                changeValue = new ValueChangeLambda(fieldState, (byte) 3);
                composerImpl.updateRememberedValue(changeValue);
            }
            // The KeyboardSpec and KeyboardActionsSpec built above are passed in together with the
            // remembered value-change lambda, which writes edits back into fieldState.
            TextFields.textField(value, (Lambda1) changeValue, fieldModifier, false, null, null, null, null, null, keyboardOptions, keyboardActions, true, 0, 0, null, null, composerImpl, 0,
                    12779520, 8159224);
            boolean confirmChanged = confirmBits == 256;
            boolean confirmInvalid = composerImpl.changed(fieldState) | confirmChanged;
            Object confirmValue = composerImpl.rememberedValue();
            if (confirmInvalid || confirmValue == empty) {
                confirmValue = new ConfirmLambda(onConfirm, fieldState, (byte) 21);
                composerImpl.updateRememberedValue(confirmValue);
            }
            // The enabled flag reads fieldState during composition, so an edit that makes the text
            // blank or non-blank changes the button's state on the next composition.
            Buttons.button((Lambda0) confirmValue, null, !TextChecks.isBlank(((EditableText) fieldState.getValue()).annotated.text), null, null,
                    ComposableLambdas.composableLambda(732428706, new TextSlotLambda(confirmLabel, (byte) 16), composerImpl), composerImpl, 1572864, 58);
            // Closes the node opened by startReusableNode.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((kotlin.jvm.functions.Function2) new SettingsItemRestart(text, confirmLabel, onConfirm, changed, (byte) 1));
        }
    }

    /**
     * Composes a scaffold with a top bar that closes the panel, a title, and a content section. It
     * also composes an optional dialog whose open or closed state is a remembered nullable string.
     * Omitted optional arguments resolve to an empty list, null, a remembered no-op lambda or
     * null, as the defaults mask says.
     */
    public static final void NotificationPanel(String title, List items, String description, String subtitle, Lambda1 onConfirm, Lambda1 onItemChange,
            Lambda0 onClose, List extraItems, String selectedLabel, Lambda1 onSelectionChange, boolean showToggle, boolean expanded, String positiveLabel,
            String negativeLabel, Lambda1 onToggle, Lambda2 onDialogConfirm, String hint, String footer, Lambda0 onFooterClick, String closeLabel,
            DialogRenderer dialogContent, Composer composer, int changed, int defaults) {
        // These getClass() calls throw NullPointerException at once for a missing required
        // argument, before any group is started.
        title.getClass();
        items.getClass();
        description.getClass();
        subtitle.getClass();
        onConfirm.getClass();
        onItemChange.getClass();
        onClose.getClass();
        closeLabel.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-521435299);
        // Every slot is asked of the composer with no check of the caller's mask. dirty holds the
        // first ten parameters and dirty1 the next ten.
        int dirtyBase = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(items) ? 32 : 16) | (composerImpl.changed(description) ? 256 : 128);
        boolean subtitleChanged = composerImpl.changed(subtitle);
        int notChangedBit1024 = 1024;
        int dirtyWithSubtitle = dirtyBase | (subtitleChanged ? 2048 : 1024);
        boolean confirmChanged = composerImpl.changedInstance(onConfirm);
        int notChangedBit8192 = 8192;
        int dirtyWithCallbacks = dirtyWithSubtitle | (confirmChanged ? 16384 : 8192) | (composerImpl.changedInstance(onItemChange) ? 131072 : 65536);
        boolean closeChanged = composerImpl.changedInstance(onClose);
        int notChangedBit524288 = 524288;
        int dirtyWithClose = dirtyWithCallbacks | (closeChanged ? 1048576 : 524288);
        int extraItemsDefault = defaults & 0x80;
        int notChangedBit4194304 = 4194304;
        int dirtyWithExtras;
        // A defaulted argument's slot is marked static (for example 0xc00000 for extraItems),
        // since its value is fixed by this function.
        if (extraItemsDefault != 0) {
            dirtyWithExtras = dirtyWithClose | 0xc00000;
        } else {
            dirtyWithExtras = dirtyWithClose | (composerImpl.changed(extraItems) ? 8388608 : 4194304);
        }
        int selectedLabelDefault = defaults & 0x100;
        int notChangedBit33554432 = 33554432;
        int dirtyWithLabel;
        String label;
        if (selectedLabelDefault != 0) {
            dirtyWithLabel = dirtyWithExtras | 0x6000000;
            label = selectedLabel;
        } else {
            label = selectedLabel;
            dirtyWithLabel = dirtyWithExtras | (composerImpl.changed(selectedLabel) ? 67108864 : 33554432);
        }
        int selectionDefault = defaults & 0x200;
        int dirty = dirtyWithLabel | (selectionDefault != 0 ? 805306368 : composerImpl.changedInstance(onSelectionChange) ? 536870912 : 268435456);
        int dirty1Base = (composerImpl.changed(showToggle) ? 4 : 2) | (composerImpl.changed(expanded) ? 32 : 16) | (composerImpl.changed(positiveLabel) ? 256 : 128)
                | (composerImpl.changed(negativeLabel) ? 2048 : notChangedBit1024)
                | (composerImpl.changedInstance(onToggle) ? 16384 : notChangedBit8192) | (composerImpl.changedInstance(onDialogConfirm) ? 131072 : 65536);
        int hintDefault = defaults & 0x10000;
        int dirty1 = (hintDefault != 0 ? dirty1Base | 0x180000 : dirty1Base | (composerImpl.changed(hint) ? 1048576 : notChangedBit524288))
                | (composerImpl.changed(footer) ? 8388608 : notChangedBit4194304)
                | (composerImpl.changedInstance(onFooterClick) ? 67108864 : notChangedBit33554432) | (composerImpl.changed(closeLabel) ? 536870912 : 268435456);
        boolean trueFlag = true;
        List extras;
        Lambda1 selectionCallback;
        String hintText;
        // Both words must show every slot as same, with bit 0 clear, before the body may be
        // skipped.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378, dirty & 1)) {
            if (extraItemsDefault != 0) {
                extras = EmptyLists.emptyList;
            } else {
                extras = extraItems;
            }
            if (selectedLabelDefault != 0) {
                label = null;
            }
            Object empty = ComposerDefaults.empty;
            // When onSelectionChange is omitted, the no-op lambda is remembered once, so the same
            // instance is passed on each composition and the content does not see a new lambda.
            if (selectionDefault != 0) {
                Object noOpValue = composerImpl.rememberedValue();
                if (noOpValue == empty) {
                    noOpValue = new NoOpLambda((byte) 2);
                    composerImpl.updateRememberedValue(noOpValue);
                }
                selectionCallback = (Lambda1) noOpValue;
            } else {
                selectionCallback = onSelectionChange;
            }
            if (hintDefault != 0) {
                hintText = null;
            } else {
                hintText = hint;
            }
            // The dialog state holds null while no dialog is shown; any non-null string opens the
            // dialog with that string.
            Object dialogValue = composerImpl.rememberedValue();
            if (dialogValue == empty) {
                dialogValue = ListLayoutManager.mutableStateOf(null);
                composerImpl.updateRememberedValue(dialogValue);
            }
            MutableState dialogState = (MutableState) dialogValue;
            // The two replace-group keys differ by one, which keeps the shown and hidden dialog
            // apart in the slot table.
            String value = (String) dialogState.getValue();
            if (value == null) {
                composerImpl.startReplaceGroup(818696476);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(818696477);
                Object dismissValue = composerImpl.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new DismissLambda(dialogState, (byte) 22);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                Lambda0 onDismiss = (Lambda0) dismissValue;
                // The confirm lambda is rebuilt when onDialogConfirm's slot reads changed (131072
                // in 0x70000) or when the dialog's string differs from the last composition.
                boolean confirmInvalid = ((dirty1 & 0x70000) != 131072 ? false : trueFlag) | composerImpl.changed(value);
                Object confirmValue = composerImpl.rememberedValue();
                if (confirmInvalid || confirmValue == empty) {
                    confirmValue = new ConfirmSelectionLambda(onDialogConfirm, value, dialogState, (byte) 0);
                    composerImpl.updateRememberedValue(confirmValue);
                }
                dialogContent.show(value, onDismiss, (Lambda1) confirmValue, composerImpl, 3120);
                composerImpl.endReplaceGroup();
            }
            // The bits dirty >> 18 & 0xe move onClose's slot from bits 19–21 down to bits 1–3, so
            // the scaffold gets onClose's change state for its first parameter.
            ScaffoldViews.scaffold(onClose, ComposableLambdas.composableLambda(1025225637, new TopBarLambda(onClose, closeLabel, (byte) 4), composerImpl), null, null, null,
                    ComposableLambdas.composableLambda(1457306281, new TextSlotLambda(title, (byte) 19), composerImpl),
                    ComposableLambdas.composableLambda(-582157206, new PanelContentLambda(hintText, extras, label, selectionCallback, items, description, subtitle, onItemChange, onFooterClick, footer, onConfirm, expanded, showToggle, onToggle, dialogState, negativeLabel, positiveLabel),
                    composerImpl), null, 0L, 0L, 0L, 0L, null, composerImpl, dirty >> 18 & 0xe | 0x1b0030, 0, 16284);
        } else {
            composerImpl.skipToGroupEnd();
            extras = extraItems;
            selectionCallback = onSelectionChange;
            hintText = hint;
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda captures the resolved extras, label, selection callback and hint,
            // so a later recomposition gets the same values this one used.
            restartScope.updateScope((kotlin.jvm.functions.Function2) new NotificationPanelRestart(title, items, description, subtitle, onConfirm, onItemChange, onClose, extras, label, selectionCallback, showToggle, expanded, positiveLabel, negativeLabel, onToggle, onDialogConfirm, hintText, footer, onFooterClick, closeLabel, dialogContent, changed,
                    defaults));
        }
    }

    /**
     * True only for an unconsumed change that is not pressed and has hover set.
     */
    public static final boolean isSettledAtEnd(PointerChange change) {
        if (change.isConsumed() || change.pressed || !change.hover) {
            return false;
        }
        return true;
    }

    /**
     * Same test of pressed and hover as isSettledAtEnd, but consumption is not checked.
     */
    public static final boolean isForwardDismissible(PointerChange change) {
        if (change.pressed || !change.hover) {
            return false;
        }
        return true;
    }

    /**
     * True only for an unconsumed change that is pressed without hover.
     */
    public static final boolean isSettledAtStart(PointerChange change) {
        if (change.isConsumed() || !change.pressed || change.hover) {
            return false;
        }
        return true;
    }

    /**
     * Same pressed-without-hover test as isSettledAtStart, but consumption is not checked.
     */
    public static final boolean isDraggingBackward(PointerChange change) {
        if (change.pressed && !change.hover) {
            return true;
        }
        return false;
    }

    /**
     * Returns a remembered MutableState that starts at initial and is updated by a collector
     * launched as an effect for flow. The state is created once, so a different initial on a later
     * composition is ignored.
     */
    public static final MutableState rememberStateValue(Flow flow, Object initial, Composer composer, int changed, int defaults) {
        Composer composerImpl = (Composer) composer;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        boolean collectInvalid = composerImpl.changedInstance(context) | composerImpl.changedInstance(flow);
        Object collectValue = composerImpl.rememberedValue();
        Object empty = ComposerDefaults.empty;
        // The collector lambda is rebuilt when the context or the flow instance changes.
        if (collectInvalid || collectValue == empty) {
            collectValue = new CollectLambda(context, flow, null, (byte) 22);
            composerImpl.updateRememberedValue(collectValue);
        }
        Lambda2 collector = (Lambda2) collectValue;
        Object stateValue = composerImpl.rememberedValue();
        if (stateValue == empty) {
            stateValue = ListLayoutManager.mutableStateOf(initial);
            composerImpl.updateRememberedValue(stateValue);
        }
        MutableState state = (MutableState) stateValue;
        boolean collectorChanged = composerImpl.changedInstance(collector);
        Object produceValue = composerImpl.rememberedValue();
        // The producer closes over the collector and the state. It is rebuilt only when the
        // collector instance changes, which happens only when the flow or context does.
        if (collectorChanged || produceValue == empty) {
            produceValue = new ProduceLambda(collector, state, null, (byte) 2);
            composerImpl.updateRememberedValue(produceValue);
        }
        // The producer runs as an effect with flow and context passed as its first arguments. The
        // state is returned at once, before that effect has delivered anything.
        EffectHelpers.launchEffect(flow, context, (Lambda2) produceValue, composerImpl);
        return state;
    }

    public static final MutableState rememberValueOf(StateFlow flow, Composer composer, int changed) {
        // The flow's current value becomes the initial value, but it counts only on the first
        // composition. The mask keeps changed bits 1–3 (the flow) and moves bits 4–6 up to 7–9,
        // leaving the initial slot unknown. For example, changed = 0x12 becomes 0x80 | 0x2 = 0x82.
        return rememberStateValue(flow, flow.getValue(), composer, (changed << 3) & 896 | (changed & 14), 0);
    }

    /**
     * Orientations 0 and 1 get the same DefaultOrientationHelper class. Any other value ends in
     * the error helper, and null is returned only if that helper returns.
     */
    public static UiUtils forOrientation(ListLayoutManager layoutManager, int orientation) {
        if (orientation == 0 || orientation == 1) {
            return new DefaultOrientationHelper(layoutManager);
        }
        CheckHelpers.throwIllegalArgumentMessage("invalid orientation");
        return null;
    }

    /**
     * Reads the layout that encodeKeyBlob writes: MAGIC, four big-endian length-prefixed fields,
     * then one flags byte. Bytes after the flags byte are ignored.
     */
    public static ConnectResult2 decodeKeyBlob(byte[] blob) {
        blob.getClass();
        ByteBuffer wrap = ByteBuffer.wrap(blob);
        wrap.order(ByteOrder.BIG_ENDIAN);
        byte[] magic = ConnectResult2.MAGIC;
        byte[] header = new byte[magic.length];
        // A blob shorter than MAGIC makes this get throw BufferUnderflowException before the
        // comparison runs.
        wrap.get(header);
        if (Arrays.equals(header, magic)) {
            // Each length comes back as a signed int and sizes the array directly. A negative
            // value throws NegativeArraySizeException, and a value larger than the bytes left
            // makes the following get throw BufferUnderflowException.
            byte[] nameBytes = new byte[wrap.getInt()];
            wrap.get(nameBytes);
            Charset charset = TextCharsets.charset;
            String name = new String(nameBytes, charset);
            byte[] publicKey = new byte[wrap.getInt()];
            wrap.get(publicKey);
            byte[] commentBytes = new byte[wrap.getInt()];
            wrap.get(commentBytes);
            String comment = new String(commentBytes, charset);
            byte[] privateKey = new byte[wrap.getInt()];
            wrap.get(privateKey);
            // The last byte read is the flags byte. A blob that ends right after the private key
            // makes this get throw BufferUnderflowException.
            return new ConnectResult2(name, publicKey, comment, privateKey, wrap.get());
        }
        CheckHelpers.throwIllegalArgumentMessage("Not an SK key blob");
        return null;
    }

    /**
     * Wraps block in a ContextLambda and hands it to the runner with the caller's continuation.
     * What comes back is whatever runner.run returns.
     */
    public static final Object runWithContext(ContextRunner runner, Lambda2 block, Continuation continuation) {
        return runner.run(new ContextLambda(block, null, (byte) 24), continuation);
    }

    /**
     * Binary-searches paragraphs sorted by offset for the one whose half-open range [startIndex,
     * endIndex) contains index. Example: with [0,5) and [5,9), index 7 checks mid 0 (7 ≥ 5, so
     * move right) and then finds 1. If no paragraph matches, a report is made and the negative
     * value is returned, if report returns.
     */
    public static final int findParagraphIndex(int index, List list) {
        int cmp;
        ParagraphInfo last = (ParagraphInfo) ListHelpers.last(list);
        int lastEnd = last.endIndex;
        // An index past the last paragraph's end is reported here, and the search still runs
        // afterwards.
        if (index > ((ParagraphInfo) ListHelpers.last(list)).endIndex) {
            ErrorReports.report("Index " + index + " should be less or equal than last line's end " + lastEnd);
        }
        int high = list.size() - 1;
        int low = 0;
        int found = -1;
        while (true) {
            if (low > high) {
                found = -(low + 1);
                break;
            }
            // The unsigned shift halves the sum without giving a negative midpoint even when low +
            // high overflows int.
            int mid = (low + high) >>> 1;
            ParagraphInfo entry = (ParagraphInfo) list.get(mid);
            // cmp is 1 when index lies before this paragraph, so the search moves left; it is -1
            // when index is at or after its end, so the search moves right; and 0 on a hit.
            if (index >= entry.startIndex) {
                if (index < entry.endIndex) {
                    cmp = 0;
                } else {
                    cmp = -1;
                }
            } else {
                cmp = 1;
            }
            if (cmp >= 0) {
                if (cmp > 0) {
                    high = mid - 1;
                } else {
                    found = mid;
                    break;
                }
            } else {
                low = mid + 1;
            }
        }
        // found is negative when no paragraph contains the index, either -(insertion point + 1) or
        // the initial -1. The message lists every paragraph through ParagraphFormatter to help
        // trace where the index fell.
        if (found < 0 || found >= list.size()) {
            int size = list.size();
            String joined = JoinHelpers.joinToString(list, null, new ParagraphFormatter((byte) 23), 31);
            ErrorReports.report(MessageBuilders.startMessage("Found paragraph index ", found, " should be in range [0, ", ").\nDebug info: index=", size).append(index)
                    .append(", paragraphs=[").append(joined).append("]").toString());
        }
        return found;
    }

    public static final int binarySearchLine(int lineIndex, List list) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            ParagraphInfo entry = (ParagraphInfo) list.get(mid);
            int cmp;
            if (entry.startLineIndex > lineIndex) {
                cmp = 1;
            } else if (entry.endLineIndex <= lineIndex) {
                cmp = -1;
            } else {
                cmp = 0;
            }
            if (cmp < 0) {
                low = mid + 1;
                continue;
            }
            if (cmp <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        return -(low + 1);
    }

    /**
     * Maps a vertical position to a paragraph index. Positions at or above 0 map to the first
     * paragraph, positions at or below the last bottom map to the last, and anything between is
     * found by binary search on [top, bottom). With [0,20) and [20,50), y = 25 gives 1, y = -3
     * gives 0 and y = 60 gives 1.
     */
    public static final int findIndexByPosition(ArrayList paragraphs, float y) {
        if (y <= 0.0f) {
            return 0;
        }
        // This clamp expects a non-empty list, since it reads the last paragraph's bottom.
        if (y >= ((ParagraphInfo) ListHelpers.last(paragraphs)).bottom) {
            return paragraphs.size() - 1;
        }
        int high = paragraphs.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            ParagraphInfo entry = (ParagraphInfo) paragraphs.get(mid);
            int cmp;
            if (entry.top > y) {
                cmp = 1;
            } else if (entry.bottom <= y) {
                cmp = -1;
            } else {
                cmp = 0;
            }
            if (cmp < 0) {
                low = mid + 1;
                continue;
            }
            if (cmp <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // Reached only when y falls in a gap that no paragraph's [top, bottom) covers; the result
        // is then the negative insertion point.
        return -(low + 1);
    }

    /**
     * Calls action on every non-empty paragraph that overlaps the packed range. It starts at the
     * paragraph containing the range start and stops at the first paragraph that starts at or
     * after the range end. Example: paragraphs [0,5), [5,5) and [5,9) with range 3..6 visit the
     * first and third, skipping the empty second one.
     */
    public static final void forEachParagraphInRange(ArrayList paragraphs, long range, Lambda1 action) {
        int startIndex = findParagraphIndex(TextRangePacking.unpackStart(range), paragraphs);
        int size = paragraphs.size();
        for (int i = startIndex; i < size; i++) {
            ParagraphInfo entry = (ParagraphInfo) paragraphs.get(i);
            // Paragraphs are sorted by start, so once one begins at or past the range end, none
            // after it can overlap and the loop returns.
            if (entry.startIndex < TextRangePacking.unpackEnd(range)) {
                // Zero-length paragraphs are skipped, though the loop goes on past them.
                if (entry.startIndex != entry.endIndex) {
                    action.invoke(entry);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Builds a module-lattice key pair. It expands a random seed into a public seed and a noise
     * seed, samples a rank×rank matrix of 256-coefficient polynomials and two noise vectors, and
     * computes the public vector as matrix × secret + error. The secret vector, public key,
     * public-key hash and a second random seed go into the private handle.
     */
    public static final KemKeyPair generateKeyPair(KemParameters params, KemRandom randomSource) throws GeneralCryptoException {
        byte[] rejectionSeed = new byte[32];
        SecureRandom random = randomSource.random;
        random.nextBytes(rejectionSeed);
        byte[] keySeed = new byte[32];
        random.nextBytes(keySeed);
        // Constant-time check that neither seed came out all zero
        int rejectionSeedZero = 1;
        for (int idx = 0; idx < 32; idx++) {
            rejectionSeedZero &= rejectionSeed[idx] == 0 ? 1 : 0;
        }
        int keySeedZero = 1;
        for (int idx = 0; idx < 32; idx++) {
            keySeedZero &= keySeed[idx] == 0 ? 1 : 0;
        }
        // If either seed came out all zero, key generation stops with KeyGenerationException,
        // whose message tells the caller to try again. Nothing is derived from the seeds before
        // this check.
        if ((rejectionSeedZero | keySeedZero) != 0) {
            throw new KeyGenerationException("Random Bit Generation Failed. Try to generate again.");
        }
        byte eta = params.eta;
        HashEngine hash = new WideHashEngine();
        // The key seed is hashed together with the rank byte, so different ranks give different
        // expansions of the same seed. The 64-byte-or-longer output is then split into two 32-byte
        // halves.
        hash.absorber().absorb(keySeed);
        byte rank = params.rank;
        hash.updateByte((byte) rank);
        byte[] expanded = hash.finish();
        // The key seed and the expanded output are zero-filled once the two halves have been
        // copied out of them.
        Arrays.fill(keySeed, 0, 32, (byte) 0);
        byte[] publicSeed = ByteArrays.copyOfRange(expanded, 0, 32);
        byte[] noiseSeed = ByteArrays.copyOfRange(expanded, 32, 64);
        Arrays.fill(expanded, 0, expanded.length, (byte) 0);
        // Every polynomial has 256 int coefficients. The matrix holds rank × rank of them, and the
        // secret and error vectors rank each.
        int[][][] matrix = new int[rank][][];
        for (int row = 0; row < rank; row++) {
            int[][] rowEntries = new int[rank][];
            for (int col = 0; col < rank; col++) {
                rowEntries[col] = new int[256];
            }
            matrix[row] = rowEntries;
        }
        int[][] secret = new int[rank][];
        for (int idx = 0; idx < rank; idx++) {
            secret[idx] = new int[256];
        }
        int[][] error = new int[rank][];
        for (int idx = 0; idx < rank; idx++) {
            error[idx] = new int[256];
        }
        byte[] secretBytes = new byte[params.secretVectorBytes];
        for (int row = 0; row < rank; row++) {
            for (int col = 0; col < rank; col++) {
                // Each matrix entry is sampled from the public seed with the column byte passed
                // before the row byte.
                matrix[row][col] = PolyMath.toPolynomial(PolyMath.sampleMatrixEntry(publicSeed, (byte) col, (byte) row));
            }
            // Secret and error samples use distinct index bytes from the same noise seed: the
            // secret uses 0 to rank−1 and the error uses rank to 2·rank−1. For rank 3 that is 0,
            // 1, 2 and 3, 4, 5. Both are put through the forward transform right after sampling.
            PolyMath.forwardTransform(secret[row] = PolyMath.sampleNoise(eta, PolyMath.expandNoise((byte) row, noiseSeed, eta)));
            // The transformed secret polynomial is stored at 384 bytes per row, so
            // secretVectorBytes must be at least rank × 384.
            PolyMath.encodePolynomial(secretBytes, row * 384, secret[row]);
            PolyMath.forwardTransform(error[row] = PolyMath.sampleNoise(eta, PolyMath.expandNoise((byte) (row + rank), noiseSeed, eta)));
        }
        Arrays.fill(noiseSeed, 0, noiseSeed.length, (byte) 0);
        // The product is built from the transformed secret, and the transformed error is added to
        // it in place, one polynomial at a time.
        int[][] product = PolyMath.multiplyMatrixVector(matrix, secret, false);
        int length = product.length;
        for (int idx = 0; idx < length; idx++) {
            PolyMath.addInPlace(product[idx], error[idx]);
        }
        // The public vector fills publicKeyBytes − 32 bytes at 384 per polynomial. The 32-byte
        // public seed is passed to KemPublicKey separately.
        byte[] publicBytes = new byte[params.publicKeyBytes - 32];
        for (int idx = 0; idx < rank; idx++) {
            PolyMath.encodePolynomial(publicBytes, idx * 384, product[idx]);
        }
        KemPublicKey publicKey = new KemPublicKey(params, publicBytes, publicSeed);
        KemSecretVector secretVector = new KemSecretVector(params, secretBytes);
        Arrays.fill(keySeed, 0, 32, (byte) 0);
        // The private handle keeps a hash of the public key's encoded form together with the
        // rejection seed.
        byte[] publicKeyHash = new NarrowHashEngine().digest(publicKey.encoded());
        return new KemKeyPair(new PublicKeyHandle(publicKey), new PrivateKeyHandle(secretVector, publicKey, publicKeyHash, rejectionSeed));
    }

    /**
     * Measures text bounds. When metric-affecting spans change the paint somewhere inside [start,
     * end), each run between span boundaries is measured with its own paint and the results are
     * combined; otherwise the range is measured once with the given paint. API 29 and up measure
     * the CharSequence directly; older versions measure its String form.
     */
    public static final Rect measureTextBounds(TextPaint textPaint, CharSequence charSequence, int start, int end) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            // Starting from start − 1 lets a span boundary exactly at start count. The result
            // equals end only when no boundary falls inside the range, and then the single-paint
            // path below is used.
            if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
                Rect rect = new Rect();
                Rect runRect = new Rect();
                TextPaint runPaint = new TextPaint();
                while (start < end) {
                    int nextSpanTransition = spanned.nextSpanTransition(start, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(start, nextSpanTransition, MetricAffectingSpan.class);
                    // The run paint is reset from the base paint for every run, so one run's span
                    // changes never carry over into the next.
                    runPaint.set(textPaint);
                    for (MetricAffectingSpan metricAffectingSpan : spans) {
                        // Zero-length spans are skipped and do not change the run's paint.
                        if (spanned.getSpanStart(metricAffectingSpan) != spanned.getSpanEnd(metricAffectingSpan)) {
                            metricAffectingSpan.updateMeasureState(runPaint);
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        TextBoundsCompat.getTextBounds(runPaint, charSequence, start, nextSpanTransition, runRect);
                    } else {
                        String text = charSequence.toString();
                        runPaint.getTextBounds(text, start, nextSpanTransition, runRect);
                    }
                    // Run widths add up along the right edge; runs of 30 and 45 pixels give right
                    // = 75. Top and bottom take the extremes over all runs, starting from the
                    // Rect's initial 0, and left stays 0.
                    int right = rect.right;
                    rect.right = runRect.width() + right;
                    rect.top = Math.min(rect.top, runRect.top);
                    rect.bottom = Math.max(rect.bottom, runRect.bottom);
                    start = nextSpanTransition;
                }
                return rect;
            }
        }
        // Single-paint path, used for plain text or when no metric span changes inside the range.
        Rect bounds = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            TextBoundsCompat.getTextBounds(textPaint, charSequence, start, end, bounds);
            return bounds;
        }
        textPaint.getTextBounds(charSequence.toString(), start, end, bounds);
        return bounds;
    }

    /**
     * Lists the bounds of every child of the holder's layout node, in child order.
     */
    public static final ArrayList collectChildBounds(BoundsSource boundsSource) {
        boundsSource.getClass();
        LayoutTreeNode layoutNode = ((LayoutNodeHolder) boundsSource).layoutNode();
        // Activity is checked once, on the parent. Every child then gives its active bounds or its
        // idle bounds according to the parent's state, not its own.
        boolean isNodeActive = isNodeActive(layoutNode);
        List children = layoutNode.getChildren();
        // Relies on getChildren returning a VectorListView backed by a MutableVector.
        VectorListView childView = (VectorListView) children;
        MutableVector backing = (MutableVector) childView.backing;
        ArrayList arrayList = new ArrayList<>(backing.size);
        int count = backing.size;
        for (int i = 0; i < count; i++) {
            LayoutTreeNode child = (LayoutTreeNode) childView.get(i);
            arrayList.add(isNodeActive ? child.getActiveBounds() : child.getIdleBounds());
        }
        return arrayList;
    }

    /**
     * Builds a 24×24 up-arrow chevron once. The points run from (7.41, 15.41) to (12, 10.83), then
     * by (4.59, 4.58) to (16.59, 15.41), to (18, 14), by (−6, −6) to the apex (12, 8), and by (−6,
     * 6) to (6, 14).
     */
    public static final ImageVector getKeyboardArrowUpIcon() {
        ImageVector icon = cachedKeyboardArrowUp;
        if (icon != null) {
            return icon;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.KeyboardArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidBrush brush = new SolidBrush(ColorConstants.black);
        ArrayList arrayList = new ArrayList<>(32);
        arrayList.add(new MoveToNode(7.41f, 15.41f));
        arrayList.add(new LineToNode(12.0f, 10.83f));
        arrayList.add(new RelativeLineToNode(4.59f, 4.58f));
        arrayList.add(new LineToNode(18.0f, 14.0f));
        arrayList.add(new RelativeLineToNode(-6.0f, -6.0f));
        arrayList.add(new RelativeLineToNode(-6.0f, 6.0f));
        return cachedKeyboardArrowUp = IconFactory.buildIcon(arrayList, FillRules.nonZero, builder, arrayList, brush);
    }

    /**
     * Returns the value inside the holder's state when that state is a ResultBox, and null
     * otherwise. A null result can mean either no box or a box holding null.
     */
    public static final Object getResultValue(ResultHolder holder) {
        Object state = holder.getState();
        ResultBox box = state instanceof ResultBox ? (ResultBox) state : null;
        if (box != null) {
            return box.value;
        }
        return null;
    }

    /**
     * Builds a 24×24 person icon once. It has a head, a circle of radius 4 centered at (12, 8)
     * traced from (12, 12) by four curves, and a body from (12, 14) that widens to x = 4 and x =
     * 20 and has a flat base at y = 20.
     */
    public static final ImageVector getPersonIcon() {
        ImageVector icon = cachedPersonIcon;
        if (icon != null) {
            return icon;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidBrush brush = new SolidBrush(ColorConstants.black);
        VectorPathBuilder path = PathStarts.startAt(12.0f, 12.0f);
        path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
        path.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
        path.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f);
        path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
        path.close();
        // Second subpath: the shoulders curve out from (12, 14) to (4, 18), drop 2 units to the
        // base at y = 20, run 16 units across, rise back to y = 18 and curve back to (12, 14).
        path.moveTo(12.0f, 14.0f);
        path.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
        path.verticalLineToRelative(2.0f);
        path.horizontalLineToRelative(16.0f);
        path.verticalLineToRelative(-2.0f);
        path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, brush);
        return cachedPersonIcon = builder.build();
    }

    /**
     * Returns the last value of the progression start, start+step, … that does not pass end. With
     * step 4, start 1 and end 10 (1, 5, 9) the answer is 9. With step −4, start 10 and end 1 (10,
     * 6, 2) the answer is 2.
     */
    public static final int roundToStep(int start, int end, int step) {
        int i4;
        if (step > 0) {
            // Each remainder is taken separately and made non-negative, so end − start is never
            // computed and very wide ranges cannot overflow it. For 1, 10 and 4: 10 mod 4 = 2, 1
            // mod 4 = 1, and 10 − (2 − 1) = 9.
            if (start < end) {
                int i5 = end % step;
                if (i5 < 0) {
                    i5 += step;
                }
                int i6 = start % step;
                if (i6 < 0) {
                    i6 += step;
                }
                int i7 = (i5 - i6) % step;
                if (i7 < 0) {
                    i7 += step;
                }
                return end - i7;
            }
        } else if (step < 0) {
            // Mirror case for a negative step. For 10, 1 and −4: 10 mod 4 = 2, 1 mod 4 = 1, and 1
            // + (2 − 1) = 2.
            if (start > end) {
                int abs = Math.abs(step);
                int i8 = start % abs;
                if (i8 < 0) {
                    i4 = i8 + abs;
                } else {
                    i4 = i8;
                }
                int i9 = end % abs;
                if (i9 < 0) {
                    i9 += abs;
                }
                int i10 = (i4 - i9) % abs;
                if (i10 < 0) {
                    i10 += abs;
                }
                return end + i10;
            }
        } else {
            // A zero step has no progression; the return 0 is reached only if this helper returns.
            CheckHelpers.throwIllegalArgumentMessage("Step is zero.");
            return 0;
        }
        // An empty progression (start ≥ end with a positive step, or start ≤ end with a negative
        // one) returns end itself.
        return end;
    }

    /**
     * Builds a 24×24 QR-scanner icon once. Three 6×6 squares sit at the top-left, bottom-left and
     * top-right, each traced opposite to a 3×3 square inside it. Small 1.5-unit squares fill the
     * bottom-right area, and four 2-unit-thick corner brackets reach from the edges at 2 and 22
     * inward to 7 and 17.
     */
    public static final ImageVector getQrCodeScannerIcon() {
        ImageVector icon = cachedQrCodeScannerIcon;
        if (icon != null) {
            return icon;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.QrCodeScanner", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidBrush brush = new SolidBrush(ColorConstants.black);
        VectorPathBuilder path = new VectorPathBuilder((byte) 3);
        // The inner 3×3 square at (6.5..9.5, 6.5..9.5) runs down, left, up and right, while its
        // 6×6 frame at (5..11, 5..11), which starts at the moveTo below, runs left, down, right
        // and up.
        path.moveTo(9.5f, 6.5f);
        path.verticalLineToRelative(3.0f);
        path.horizontalLineToRelative(-3.0f);
        path.verticalLineToRelative(-3.0f);
        path.horizontalLineTo(9.5f);
        path.moveTo(11.0f, 5.0f);
        path.horizontalLineTo(5.0f);
        path.verticalLineToRelative(6.0f);
        path.horizontalLineToRelative(6.0f);
        path.verticalLineTo(5.0f);
        PathSteps.closeAndMoveTo(path, 11.0f, 5.0f, 9.5f, 14.5f);
        path.verticalLineToRelative(3.0f);
        path.horizontalLineToRelative(-3.0f);
        path.verticalLineToRelative(-3.0f);
        path.horizontalLineTo(9.5f);
        path.moveTo(11.0f, 13.0f);
        path.horizontalLineTo(5.0f);
        path.verticalLineToRelative(6.0f);
        path.horizontalLineToRelative(6.0f);
        path.verticalLineTo(13.0f);
        path.lineTo(11.0f, 13.0f);
        path.close();
        path.moveTo(17.5f, 6.5f);
        path.verticalLineToRelative(3.0f);
        path.horizontalLineToRelative(-3.0f);
        path.verticalLineToRelative(-3.0f);
        path.horizontalLineTo(17.5f);
        path.moveTo(19.0f, 5.0f);
        path.horizontalLineToRelative(-6.0f);
        path.verticalLineToRelative(6.0f);
        path.horizontalLineToRelative(6.0f);
        path.verticalLineTo(5.0f);
        PathSteps.closeAndMoveTo(path, 19.0f, 5.0f, 13.0f, 13.0f);
        path.horizontalLineToRelative(1.5f);
        path.verticalLineToRelative(1.5f);
        path.horizontalLineTo(13.0f);
        path.verticalLineTo(13.0f);
        path.close();
        path.moveTo(14.5f, 14.5f);
        path.horizontalLineTo(16.0f);
        path.verticalLineTo(16.0f);
        path.horizontalLineToRelative(-1.5f);
        path.verticalLineTo(14.5f);
        path.close();
        path.moveTo(16.0f, 13.0f);
        path.horizontalLineToRelative(1.5f);
        path.verticalLineToRelative(1.5f);
        path.horizontalLineTo(16.0f);
        path.verticalLineTo(13.0f);
        path.close();
        PathStarts.moveAndStep(path, 13.0f, 16.0f, 1.5f, 1.5f);
        path.horizontalLineTo(13.0f);
        path.verticalLineTo(16.0f);
        path.close();
        path.moveTo(14.5f, 17.5f);
        path.horizontalLineTo(16.0f);
        path.verticalLineTo(19.0f);
        path.horizontalLineToRelative(-1.5f);
        path.verticalLineTo(17.5f);
        path.close();
        PathStarts.moveAndStep(path, 16.0f, 16.0f, 1.5f, 1.5f);
        path.horizontalLineTo(16.0f);
        path.verticalLineTo(16.0f);
        path.close();
        path.moveTo(17.5f, 14.5f);
        path.horizontalLineTo(19.0f);
        path.verticalLineTo(16.0f);
        path.horizontalLineToRelative(-1.5f);
        path.verticalLineTo(14.5f);
        path.close();
        path.moveTo(17.5f, 17.5f);
        path.horizontalLineTo(19.0f);
        path.verticalLineTo(19.0f);
        path.horizontalLineToRelative(-1.5f);
        path.verticalLineTo(17.5f);
        path.close();
        // The four corner brackets follow, each an L from its corner along both edges 5 units,
        // with an inner edge 2 units in.
        path.moveTo(22.0f, 7.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineTo(4.0f);
        path.horizontalLineToRelative(-3.0f);
        path.verticalLineTo(2.0f);
        path.horizontalLineToRelative(5.0f);
        path.verticalLineTo(7.0f);
        path.close();
        path.moveTo(22.0f, 22.0f);
        path.verticalLineToRelative(-5.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(3.0f);
        path.horizontalLineToRelative(-3.0f);
        path.verticalLineToRelative(2.0f);
        path.horizontalLineTo(22.0f);
        path.close();
        path.moveTo(2.0f, 22.0f);
        path.horizontalLineToRelative(5.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineTo(4.0f);
        path.verticalLineToRelative(-3.0f);
        path.horizontalLineTo(2.0f);
        path.verticalLineTo(22.0f);
        path.close();
        path.moveTo(2.0f, 2.0f);
        path.verticalLineToRelative(5.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(4.0f);
        path.horizontalLineToRelative(3.0f);
        path.verticalLineTo(2.0f);
        path.horizontalLineTo(2.0f);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, brush);
        return cachedQrCodeScannerIcon = builder.build();
    }

    /**
     * Builds a 24×24 save icon once. It draws a rounded body with a diagonal top-right corner
     * running from (21, 7) to (17, 3), then a circle of radius 3 centered at (12, 16), then the
     * remaining shapes added through the PathShapes and MiscHelpers calls.
     */
    public static final ImageVector getSaveIcon() {
        ImageVector icon = cachedSaveIcon;
        if (icon != null) {
            return icon;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Save", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidBrush brush = new SolidBrush(ColorConstants.black);
        VectorPathBuilder path = PathShapes.startPath(17.0f, 3.0f, 5.0f, 3.0f);
        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.verticalLineToRelative(14.0f);
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(14.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.lineTo(21.0f, 7.0f);
        path.lineToRelative(-4.0f, -4.0f);
        path.close();
        // The circle starts at its bottom point (12, 19) and is closed by four quarter curves
        // through (9, 16), (12, 13) and (15, 16).
        path.moveTo(12.0f, 19.0f);
        path.curveToRelative(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f);
        path.reflectiveCurveToRelative(1.34f, -3.0f, 3.0f, -3.0f);
        path.reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f);
        path.reflectiveCurveToRelative(-1.34f, 3.0f, -3.0f, 3.0f);
        MiscHelpers.lineSegment(path, 15.0f, 9.0f, 5.0f, 9.0f);
        PathShapes.addEllipse(path, 5.0f, 5.0f, 10.0f, 4.0f);
        VectorIconBuilder.addPath(builder, path.nodes, brush);
        return cachedSaveIcon = builder.build();
    }

    /**
     * Picks the text direction to use at an offset. If the character before or after the offset
     * lies on the same line as the offset, the bidi run's direction at that offset is used.
     * Otherwise, including for empty text, the paragraph's direction is used.
     */
    public static final TextDirection resolveWordBoundaryOffset(TextLayoutOutcome layout, int offset) {
        TextLayoutInput textLayoutInput = layout.layoutInput;
        ParagraphLayout paragraphs = layout.multiParagraph;
        if (textLayoutInput.annotated.text.length() != 0) {
            int line = paragraphs.getLineForOffset(offset);
            // The bounds checks keep offset − 1 and offset + 1 inside the text. At offset 0 only
            // the next character is compared, and at the text's end only the previous one.
            if (offset != 0 && line == paragraphs.getLineForOffset(offset - 1) || offset != textLayoutInput.annotated.text.length() && line == paragraphs.getLineForOffset(offset + 1)) {
                return layout.getBidiRunDirection(offset);
            }
        }
        // Reached for empty text, or when both neighbours fall on other lines, for example an
        // offset on a line holding a single character.
        return layout.getParagraphDirection(offset);
    }
}
