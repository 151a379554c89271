/*
 * Gathers static helpers for Android text styling, Compose screen pieces, cached Material icon
 * vectors, small array edits and SSH public-key encoding, plus an instance-based UTF-8 codec. The
 * codec methods decodeBytes, encodeUtf8 and findMalformedIndex switch on the kind byte: kind 0
 * uses plain array indexing, and any other kind uses UnsafeBytes reads and writes or, for
 * decoding, the JDK String charset path. The two composable functions follow the restart-group
 * protocol: start a group, work out dirty bits from changed, then either emit UI or skip, and
 * finally register a lambda that reruns the function with the same arguments. The icon getters
 * build their vector on the first call and keep it in a static field that later calls return.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.os.LocaleList;
import android.text.Spannable;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.view.ActionMode;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyPair;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.collections.EmptyList;
import kotlin.text.Charsets;

public final class TextHelper {
    /**
     * Picks which branch the three codec methods run. Only 0 selects the array-index code; every
     * other value selects the alternative branch.
     */
    public final byte kind;
    public static boolean initialized;
    public static final int ZERO = 0;
    /**
     * Icon caches stay null until the matching getter first runs. Each getter then stores its
     * built vector here and returns it on later calls.
     */
    public static ImageVector textFieldsIcon;
    public static ImageVector touchAppIcon;
    public static ImageVector volumeUpIcon;

    public TextHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * A null list sets no span. Otherwise each wrapper's Locale is unwrapped into an array, and
     * one LocaleSpan covering [start, end) is set with flag 33, which is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not join the span.
     */
    public static final void applyLocaleSpan(Spannable spannable, LocaleListWrapper localeList, int start, int end) {
        if (localeList != null) {
            // The list is presized from collectionSizeOrDefault with 10 as the default, so filling
            // it does not grow the backing array.
            ArrayList list = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(localeList, 10));
            for (LocaleWrapper wrapper : (List<LocaleWrapper>) localeList.locales) {
                list.add(wrapper.locale);
            }
            Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
            Locale[] copy = Arrays.copyOf(locales, locales.length);
            spannable.setSpan(new LocaleSpan(new LocaleList(copy)), start, end, 33);
        }
    }

    /**
     * Rebuilds the response through its own builder and replaces the body with a StrippedBody made
     * from two values read off the original body. The getClass call throws NullPointerException on
     * a null response before any other work is done.
     */
    public static final HttpResponse buildCopy(HttpResponse response) {
        response.getClass();
        HttpResponseBuilder builder = response.newBuilder();
        qb6 body = response.body;
        builder.body = new StrippedBody(body.j(), body.g());
        return builder.build();
    }

    public static final Pair2 pairOf(Object first, Object second) {
        return new Pair2(first, second);
    }

    /**
     * Called by findMalformedIndex when a multibyte lead byte has only 0, 1 or 2 bytes after it in
     * the range; index points at the first byte after the lead. With none left, a lead above -12
     * (0xF4) can never start a valid sequence and gives -1, and any other lead is returned as the
     * incomplete state. With one or two bytes left, the Utf8Support helpers fold those bytes into
     * the state. Any other count throws AssertionError, because the caller never passes one.
     */
    public static int decodeTail(byte[] bytes, int lead, long index, int remaining) {
        switch (remaining) {
            case 0: {
                TextHelper processor = Utf8Support.processor;
                if (lead > -12) {
                    return -1;
                }
                return lead;
            }
            case 1: {
                return Utf8Support.incompleteStateForTwo(lead, UnsafeBytes.getByte(bytes, index));
            }
            case 2: {
                return Utf8Support.incompleteStateForThree(lead, UnsafeBytes.getByte(bytes, index), UnsafeBytes.getByte(bytes, index + 1L));
            }
            default: {
                throw new AssertionError();
            }
        }
    }

    /**
     * A null factory is replaced by the default from TextCodec.getStateShapes(owner). The factory,
     * the extras and the owner's store are null-checked through getClass before a Dispatcher is
     * built over them. The key is the fixed DefaultKey prefix plus modelClass.b(): for b() = "Foo"
     * the key is "androidx.lifecycle.ViewModelProvider.DefaultKey:Foo". Two calls with the same
     * class and store therefore ask for the same key.
     */
    public static final ViewModelItem createViewModel(KClass modelClass, ViewModelStoreHolder owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        if (factory == null) {
            factory = TextCodec.getStateShapes(owner);
        }
        factory.getClass();
        extras.getClass();
        rq9 store = owner.getStore();
        store.getClass();
        Dispatcher provider = new Dispatcher(store, factory, extras);
        String name = modelClass.b();
        if (name != null) {
            return provider.obtain(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
        }
        // Reached only when modelClass.b() returns null. The message is raised through
        // Preconditions, and the null return after it is there only to satisfy the method's return
        // type.
        Preconditions.throwIllegalArgumentMessage("Local and anonymous classes can not be ViewModels");
        return null;
    }

    /**
     * On API 27 and below, a non-null callback is wrapped in ActionModeCallbackWrapper with the
     * view. The instanceof test stops a callback from being wrapped twice when this is called
     * again. On newer APIs, and for null, the callback is returned as it is.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView view) {
        if (Build.VERSION.SDK_INT <= 27 && !(callback instanceof ActionModeCallbackWrapper) && callback != null) {
            return new ActionModeCallbackWrapper(callback, view);
        }
        return callback;
    }

    /**
     * Shows one chip for each item kind that occurs in the list. Kinds come in the fixed order
     * TERMINAL, WAYLAND, FILE_BROWSER, DESKTOP, and kinds with a zero count are left out. The body
     * runs only when the list changed or the caller's changed bits force it; otherwise the whole
     * group is skipped.
     */
    public static final void showCategoryCounts(List list, Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-992220501);
        // Bit value 4 means the list differs from the one stored at the last composition, and 2
        // means it is the same; the caller's bits are ORed in. shouldExecute therefore skips only
        // when the low two bits are exactly 2 and the force bit 1 is clear.
        int dirty = (impl.changed(list) ? 4 : 2) | changed;
        if (impl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Maps each kind to the number of list items of that kind. Kinds with no items have no
            // entry, which the loop below treats as 0.
            Map counts = DelayKt2.countBy(new SwitchableIterable((byte) 1, list));
            List kinds = AndroidHelpers.listOfAll(new ItemKind[]{ItemKind.TERMINAL, ItemKind.WAYLAND, ItemKind.FILE_BROWSER, ItemKind.DESKTOP});
            // Row measure policy with an arrangement spacing of 6 and centered vertical alignment.
            // The policy, the composition locals, the key hash and the modifier are written into
            // the node below in that order.
            MeasurePolicy rowPolicy = ModifierFactory.create(new SpacedArrangement(6.0f, true, new Preconditions((byte) 11)), ComposeKeys.centerAlignSmall, impl, 54);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier modifier = Broadcast.materialize(impl, ComposeUnits.instance);
            CommonDefaults.DEFAULT.getClass();
            // A layout node is created on first insertion and reused on recomposition. The same
            // node setters run in both cases, so changed values are applied either way.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(AlignmentSpec.nodeFactory);
            } else {
                impl.useNode();
            }
            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignEnd, rowPolicy);
            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignCenter, locals);
            Integer boxedKeyHash = keyHash;
            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStretch, boxedKeyHash);
            ViewUtilsKt.emitUnit(impl);
            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStart, modifier);
            // Each kind gets its own replace group inside an outer one. Because of that, a kind
            // whose count drops to zero removes only its own slots and does not shift the slots of
            // the chips after it.
            impl.startReplaceGroup(-2004586973);
            for (ItemKind kind : (List<ItemKind>) kinds) {
                impl.startReplaceGroup(-2012632875);
                Integer count = (Integer) counts.get(kind);
                int total = count == null ? 0 : count;
                // A group was started just above, so it must be ended before continue; skipping
                // that call would leave the Composer's group stack unbalanced.
                if (total == 0) {
                    impl.endReplaceGroup();
                    continue;
                }
                // On the first composition the slot holds the empty marker, so a new LoaderPolicy
                // is stored. Later compositions read back that same object as the chip's click
                // handler.
                Object remembered = impl.rememberedValue();
                if (remembered == ComposerEmptySlot.value) {
                    remembered = new LoaderPolicy((byte) 23);
                    impl.updateRememberedValue(remembered);
                }
                ValueProducer onClick = (ValueProducer) remembered;
                // The chip label is a remembered composable lambda that captures the kind and its
                // count, for example DESKTOP with 3.
                ir0 label = CoroutineLauncher.rememberLambda(-211361297, new ComposeBlockLambda(kind, total, (byte) 10), impl);
                CompositionKey colorsKey = ColorSchemeKt.getLocalColorScheme();
                long containerColor = ColorValue.of(impl, colorsKey).containerColor;
                long unspecified = ColorValues.unspecified;
                // Only the container color is taken from the current color scheme; every other
                // chip color slot is set to the unspecified color value, so the chip defaults
                // decide those colors.
                ChipComponents.chip(onClick, label, null, false, null, ChipComponents.defaultColorsColorValue.of(impl, colorsKey).copy(containerColor, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified), null, null, impl, 54, 956);
                impl.endReplaceGroup();
            }
            impl.endReplaceGroup();
            impl.endNode();
        } else {
            // When neither the list nor the caller forces a run, the stored group is reused
            // without rebuilding any chips.
            impl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group can trigger recomposition;
        // otherwise the lambda reruns this function with the same list and changed bits.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new RestartLambda(list, changed, (byte) 12));
        }
    }

    /**
     * Renders one profile as a full-width rounded surface with click and long-click handlers, and
     * shows the state of the profile's id that it observes from the owner's store. profile and
     * both handlers are null-checked first through getClass.
     */
    public static final void renderLabelItem(WorkspaceProfile profile, PathOwner owner, ValueProducer onClick, ValueProducer onLongClick, Modifier modifier, Composer composer, int changed) {
        profile.getClass();
        onClick.getClass();
        onLongClick.getClass();
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-1627457961);
        int dirty;
        // Each parameter has a three-bit field in changed and dirty: profile bits 0 to 2, owner 3
        // to 5, onClick 6 to 8, onLongClick 9 to 11, and modifier 12 to 14. When a field is
        // already non-zero the caller has decided it, so no comparison is made. Otherwise the
        // higher value (4, 0x20, 0x100, 0x800) records a change and the lower (2, 16, 0x80, 0x400)
        // records no change.
        if ((changed & 6) == 0) {
            dirty = (impl.changedInstance(profile) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 in changed chooses an identity comparison for owner; without it, owner is
            // compared with equals through changed.
            dirty |= ((changed & 0x40) == 0 ? impl.changed(owner) : impl.changedInstance(owner)) ? 0x20 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onClick) ? 0x100 : 0x80;
        }
        // The modifier field is forced to 0x6000, the "unchanged" code for bits 12 to 14. 0x2492
        // is the "unchanged" code in all five fields, so the body is skipped only when every
        // parameter compares equal and force bit 1 is clear.
        int flags = ((changed & 0xC00) == 0 ? dirty | (impl.changedInstance(onLongClick) ? 0x800 : 0x400) : dirty) | 0x6000;
        Modifier usedModifier;
        if (impl.shouldExecute((flags & 0x2493) != 0x2492, flags & 1)) {
            String id = profile.id;
            id.getClass();
            // The observed flow starts from an empty list until its first emission. The returned
            // state is handed to the content lambda, so new emissions recompose only that content.
            MutableState state = UiUtils.collectAsState(owner.store.observe(id), EmptyList.INSTANCE, impl, 48, 2);
            Modifier base = ComposeUnits.instance;
            // The surface fills the full width, has 12-unit rounded corners and the scheme's
            // surface color. The long-click and click handlers go through one clickable modifier,
            // and the content lambda captures the profile and the collected state.
            VncIconsAndUtils.ProgressSurface(Globals.clickableWithLongPress(DimensionUtils.fillWidth(base, 1.0f), onLongClick, onClick, 0xEF), CornerSizes.rounded(12.0f), CommonUtils.surfaceColors(ColorValue.of(impl, ColorSchemeKt.getLocalColorScheme()).surfaceColor, 0L, impl, 14), null, CoroutineLauncher.rememberLambda(-1786001079, new ComposeLambda(profile, state, (byte) 27), impl), impl, 196608, 24);
            usedModifier = base;
        } else {
            impl.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the modifier actually used in this pass together with
            // the other arguments and the original changed bits.
            scope.updateScope((kotlin.jvm.functions.Function2) new ItemRestartLambda(profile, owner, onClick, onLongClick, usedModifier, changed, (byte) 8));
        }
    }

    // Decodes UTF-8 from an absolute range of the buffer.
    public static String decodeUtf8Buffer(ByteBuffer buffer, int index, int size) throws InvalidProtocol {
        // ORing index, size and limit - index - size yields a negative value if any of them is
        // negative, so one comparison checks the whole range. For example, limit 10, index 4 and
        // size 7 gives 10 - 4 - 7 = -1, and the call fails. Reads use absolute get, so the
        // buffer's position is left unchanged.
        if ((index | size | buffer.limit() - index - size) >= 0) {
            int end = index + size;
            // size chars are always enough: each byte yields at most one char, and a four-byte
            // sequence yields only two chars.
            char[] chars = new char[size];
            int count = 0;
            // Fast path that copies the leading ASCII run char by char and stops at the first byte
            // with the high bit set, which is negative as a Java byte.
            while (index < end) {
                byte value = buffer.get(index);
                if (value < 0) {
                    break;
                }
                index++;
                chars[count] = (char) value;
                count++;
            }
            while (index < end) {
                int next = index + 1;
                byte lead = buffer.get(index);
                // An ASCII byte after multibyte text starts another inner run, so long ASCII
                // stretches do not go through the lead-byte classification again for every byte.
                if (lead >= 0) {
                    int written = count + 1;
                    chars[count] = (char) lead;
                    while (next < end) {
                        byte value = buffer.get(next);
                        if (value < 0) {
                            break;
                        }
                        next++;
                        chars[written] = (char) value;
                        written++;
                    }
                    count = written;
                    index = next;
                    continue;
                }
                // Signed leads below -32 (0xE0) are taken as two-byte starts and need one more
                // byte in range. Checking the byte values themselves is left to handleTwoBytes.
                if (lead < -32) {
                    if (next >= end) {
                        throw InvalidProtocol.invalidUtf8();
                    }
                    index += 2;
                    SharedHelpers2.handleTwoBytes(lead, buffer.get(next), chars, count);
                    count++;
                    continue;
                }
                // Leads from -32 to -17 (0xE0 to 0xEF) start three-byte sequences. The test next
                // >= end - 1 means fewer than two bytes follow the lead.
                if (lead < -16) {
                    if (next >= end - 1) {
                        throw InvalidProtocol.invalidUtf8();
                    }
                    int third = index + 2;
                    byte second = buffer.get(next);
                    index += 3;
                    SharedHelpers2.handleThreeBytes(lead, second, buffer.get(third), chars, count);
                    count++;
                    continue;
                }
                // The remaining leads start four-byte sequences, which need three more bytes. They
                // produce a surrogate pair, so count moves by 2.
                if (next >= end - 2) {
                    throw InvalidProtocol.invalidUtf8();
                }
                byte second = buffer.get(next);
                int fourth = index + 3;
                byte third = buffer.get(index + 2);
                index += 4;
                SharedHelpers2.handleFourBytes(lead, second, third, buffer.get(fourth), chars, count);
                count += 2;
            }
            return new String(chars, 0, count);
        }
        // Out-of-range arguments are reported through HavenLog.failIndex with the buffer limit,
        // index and size. A null result is returned only if that call comes back.
        HavenLog.failIndex("buffer limit=%d, index=%d, limit=%d", new Object[]{buffer.limit(), index, size});
        return null;
    }

    // Encodes the public key in the SSH wire format for the given key type.
    public static byte[] encodePublicKey(KeyPair keyPair, String keyType) {
        // Every branch below is inside one try block. Any Throwable, checked or not, is rethrown
        // unchanged through sneakyThrow without being declared.
        try {
            keyType.getClass();
            Key key = keyPair.getPublic();
            key.getClass();
            MlDsaKeyType.Companion.getClass();
            // A key type known to EditorKeyMapper is handled as ML-DSA. The X.509 public-key
            // encoding is parsed into the key's type and its raw key bytes, and the parsed type
            // must carry the same SSH name as keyType.
            if (EditorKeyMapper.findByLabel(keyType) != null) {
                byte[] encoded = key.getEncoded();
                if (encoded == null) {
                    HavenLog.fail("ML-DSA public key is not exportable", null);
                    return null;
                }
                DerReader reader = new DerReader(encoded);
                Pair2 parsed = (Pair2) reader.read(new ActionDispatcher5((byte) 14));
                reader.finish();
                MlDsaKeyType parsedType = (MlDsaKeyType) parsed.first;
                byte[] rawKey = (byte[]) parsed.second;
                if (!parsedType.sshName.equals(keyType)) {
                    throw new ChannelException2("ML-DSA key does not match " + keyType, null);
                }
                if (parsedType == MlDsaKeyType.MLDSA87_P384) {
                    MlDsaKeyType compositeType = MlDsaKeyTypes.compositeP384;
                    rawKey.getClass();
                    // The composite key is the 2592-byte ML-DSA-87 public key followed by a
                    // 97-byte uncompressed P-384 point (1 + 48 + 48), giving 2592 + 97 = 2689
                    // bytes. The point must start with marker 4 at offset 2592.
                    if (rawKey.length != 2689 || rawKey[2592] != 4) {
                        HavenLog.fail("Invalid ML-DSA-87/P-384 public key", null);
                        return null;
                    }
                    CompositeMlDsaKey compositeKey = new CompositeMlDsaKey(null);
                    compositeKey.modified = true;
                    compositeKey.mldsaKeyLength = 2693L;
                    // The key is split at 2592 into the ML-DSA part and the EC part, and validate
                    // runs on the filled composite key before it is wrapped in a field named by
                    // the composite type's SSH name.
                    compositeKey.mldsaKey = ByteArrays.copyRange(rawKey, 0, 2592);
                    compositeKey.modified = true;
                    compositeKey.ecKeyLength = 97L;
                    byte[] ecKey = ByteArrays.copyRange(rawKey, 2592, rawKey.length);
                    compositeKey.modified = true;
                    compositeKey.ecKey = ecKey;
                    compositeKey.validate();
                    SshPublicKeyField field = new SshPublicKeyField(null, (byte) 0);
                    MlDsaKeyType nameType = MlDsaKeyTypes.compositeP384;
                    field.length = nameType.sshName.length();
                    field.payload = nameType.sshName;
                    field.modified = true;
                    field.keyData = compositeKey;
                    return Alignment.encode(field, 16384L);
                }
                // Other ML-DSA types wrap the raw bytes with the type's params. position is set to
                // the raw length before verifyLength checks the payload, and the field takes
                // keyType itself as its name.
                SequencedPayload payload = new SequencedPayload(null, parsedType.params, 0);
                payload.position = rawKey.length;
                payload.modified = true;
                payload.data = rawKey;
                payload.verifyLength();
                SshPublicKeyField field = new SshPublicKeyField(null, (byte) 0);
                field.length = keyType.length();
                field.payload = keyType;
                field.modified = true;
                field.keyData = payload;
                return Alignment.encode(field, 16384L);
            }
            // The raw Ed25519 public key is taken as the last 32 bytes of the X.509 encoding. The
            // output is two SSH strings: the name "ssh-ed25519", then those 32 bytes.
            if (keyType.equals("ssh-ed25519")) {
                byte[] encoded = key.getEncoded();
                byte[] publicBytes = ByteArrays.copyRange(encoded, encoded.length - 32, encoded.length);
                byte[] name = "ssh-ed25519".getBytes(Charsets.US_ASCII);
                name.getClass();
                byte[] nameField = TerminalUtils2.toSshString(name);
                return ByteArrays.concat(nameField, TerminalUtils2.toSshString(publicBytes));
            }
            // The curve identifier comes from the key type's suffix, and any other ecdsa-sha2-
            // suffix throws. The output is three SSH strings: the key type, the curve name and the
            // uncompressed point.
            if (HexParser.startsWith(keyType, "ecdsa-sha2-", false)) {
                ECPublicKey ecKey = (ECPublicKey) key;
                String curve;
                switch (keyType) {
                    case "ecdsa-sha2-nistp256": {
                        curve = "nistp256";
                        break;
                    }
                    case "ecdsa-sha2-nistp384": {
                        curve = "nistp384";
                        break;
                    }
                    case "ecdsa-sha2-nistp521": {
                        curve = "nistp521";
                        break;
                    }
                    default: {
                        throw new ChannelException2("Unknown ECDSA key type: " + keyType, null);
                    }
                }
                // Coordinate width is the curve order's bit length rounded up to whole bytes: 256
                // bits gives 32, 384 gives 48 and 521 gives (521 + 7) / 8 = 66.
                int size = (ecKey.getParams().getOrder().bitLength() + 7) / 8;
                ECPoint point = ecKey.getW();
                // BigInteger.toByteArray is minimal two's complement. A coordinate with its top
                // bit set gains a leading zero sign byte (33 bytes for width 32), so only the last
                // size bytes are kept. A small coordinate yields fewer bytes and is left-padded
                // with zeros.
                byte[] x = point.getAffineX().toByteArray();
                x.getClass();
                if (x.length != size) {
                    if (x.length > size) {
                        x = ByteArrays.copyRange(x, x.length - size, x.length);
                    } else {
                        byte[] padded = new byte[size];
                        System.arraycopy(x, 0, padded, size - x.length, x.length);
                        x = padded;
                    }
                }
                byte[] y = point.getAffineY().toByteArray();
                y.getClass();
                if (y.length != size) {
                    if (y.length > size) {
                        y = ByteArrays.copyRange(y, y.length - size, y.length);
                    } else {
                        byte[] padded = new byte[size];
                        System.arraycopy(y, 0, padded, size - y.length, y.length);
                        y = padded;
                    }
                }
                // Uncompressed point: 0x04 || X || Y
                byte[] pointBytes = new byte[1 + 2 * size];
                pointBytes[0] = 4;
                System.arraycopy(x, 0, pointBytes, 1, size);
                System.arraycopy(y, 0, pointBytes, 1 + size, size);
                Charset charset = Charsets.US_ASCII;
                byte[] name = keyType.getBytes(charset);
                name.getClass();
                byte[] nameField = TerminalUtils2.toSshString(name);
                byte[] curveName = curve.getBytes(charset);
                curveName.getClass();
                byte[] curveField = TerminalUtils2.toSshString(curveName);
                byte[] header = ByteArrays.concat(nameField, curveField);
                return ByteArrays.concat(header, TerminalUtils2.toSshString(pointBytes));
            }
            // Only ssh-rsa is left, and any other type throws. The output is the name string
            // followed by the public exponent and then the modulus, each written through
            // toSshMpint from its two's-complement bytes.
            if (!keyType.equals("ssh-rsa")) {
                throw new ChannelException2("Unsupported key type for encoding: " + keyType, null);
            }
            RSAPublicKey rsaKey = (RSAPublicKey) key;
            byte[] name = "ssh-rsa".getBytes(Charsets.US_ASCII);
            name.getClass();
            byte[] nameField = TerminalUtils2.toSshString(name);
            byte[] exponent = rsaKey.getPublicExponent().toByteArray();
            exponent.getClass();
            byte[] withExponent = ByteArrays.concat(nameField, TerminalUtils2.toSshMpint(exponent));
            byte[] modulus = rsaKey.getModulus().toByteArray();
            modulus.getClass();
            return ByteArrays.concat(withExponent, TerminalUtils2.toSshMpint(modulus));
        } catch (Throwable thrown) {
            // The compiler treats the call as returning an exception, so the throw statement
            // completes the method; in fact the helper throws the original Throwable itself.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the cached vector if one exists. Otherwise it builds a 24 by 24 "Filled.TextFields"
     * icon from one path filled with the icon fill color, stores it in textFieldsIcon and returns
     * it.
     */
    public static final ImageVector getTextFieldsIcon() {
        ImageVector cached = TextHelper.textFieldsIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.TextFields", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.fillType;
        SolidColorBrush fill = new SolidColorBrush(ColorValues.iconFill);
        PathBuilder2 path = new PathBuilder2((byte) 3);
        path.addRelLineTo(2.5f, 4.0f);
        path.addVerticalStep(3.0f);
        path.addVerticalLine(5.0f);
        path.addVerticalStep(12.0f);
        path.addVerticalLine(3.0f);
        path.addHorizontalStep(7.0f);
        path.addVerticalLine(5.0f);
        path.addHorizontalStep(4.0f);
        path.addHorizontalLine(2.5f);
        path.addClose();
        path.addRelLineTo(21.5f, 9.0f);
        path.addVerticalLine(-9.0f);
        path.addVerticalStep(3.0f);
        path.addVerticalLine(3.0f);
        path.addVerticalStep(7.0f);
        path.addVerticalLine(3.0f);
        path.addVerticalStep(-7.0f);
        path.addVerticalLine(3.0f);
        path.addHorizontalStep(9.0f);
        path.addClose();
        ImageVectorBuilder.addPath(builder, path.nodes, fill);
        ImageVector icon = builder.build();
        TextHelper.textFieldsIcon = icon;
        return icon;
    }

    /**
     * From API 28 the parameters come straight from the view through ExecutorCompat.metricsParams.
     * On older APIs they are rebuilt from a copy of the view's paint, its break strategy, its
     * hyphenation frequency and a text direction heuristic chosen below.
     */
    public static TextPaintParams createTextLayoutBuilder(ImageWidget view) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            return new TextPaintParams(ExecutorCompat.metricsParams(view));
        }
        TextPaint paint = new TextPaint(view.getPaint());
        TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = view.getBreakStrategy();
        int hyphenationFrequency = view.getHyphenationFrequency();
        // Password fields are laid out left to right whatever their content or layout direction.
        if (view.getTransformationMethod() instanceof PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR;
        } else if (sdk >= 28 && (view.getInputType() & 15) == 3) {
            byte directionality = Character.getDirectionality(ExecutorCompat.digitStrings(DecimalFormatSymbols.getInstance(view.getTextLocale()))[0]
                    .codePointAt(0));
            heuristic = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
                    : TextDirectionHeuristics.RTL;
        } else {
            int layoutDirection = view.getLayoutDirection();
            // The cases follow the View.TEXT_DIRECTION constants: 2 any-RTL, 3 LTR, 4 RTL, 5
            // locale, 6 first-strong LTR and 7 first-strong RTL. Case 6 keeps the initial
            // FIRSTSTRONG_LTR. Any other value, such as inherit or first-strong, falls to the
            // view's layout direction, where 1 (RTL) selects FIRSTSTRONG_RTL.
            switch (view.getTextDirection()) {
                case 2: {
                    heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                }
                case 3: {
                    heuristic = TextDirectionHeuristics.LTR;
                    break;
                }
                case 4: {
                    heuristic = TextDirectionHeuristics.RTL;
                    break;
                }
                case 5: {
                    heuristic = TextDirectionHeuristics.LOCALE;
                    break;
                }
                case 6: {
                    break;
                }
                case 7: {
                    heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                }
                default: {
                    if (layoutDirection == 1) {
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
                }
            }
        }
        return new TextPaintParams(paint, heuristic, breakStrategy, hyphenationFrequency);
    }

    /**
     * Reads a five-bit field starting at bit shift. For example, extractBits(0x3E0, 5) returns 31.
     * The mask also drops any sign bits brought in by the arithmetic shift.
     */
    public static final int extractBits(int value, int shift) {
        return value >> shift & 0x1F;
    }

    /**
     * Same lazy pattern as the text fields icon: the first call builds "Filled.TouchApp" from a
     * single filled path and stores it in touchAppIcon, and later calls return that cached vector.
     */
    public static final ImageVector getTouchAppIcon() {
        ImageVector cached = TextHelper.touchAppIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.TouchApp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.fillType;
        SolidColorBrush fill = new SolidColorBrush(ColorValues.iconFill);
        PathBuilder2 path = new PathBuilder2((byte) 3);
        path.addRelLineTo(9.0f, 11.24f);
        path.addHorizontalStep(7.5f);
        path.addCubicTo(9.0f, 6.12f, 10.12f, 5.0f, 11.5f, 5.0f);
        path.addRect(14.0f, 6.12f, 14.0f, 7.5f);
        path.addVerticalStep(3.74f);
        path.addQuadTo(1.21f, -0.81f, 2.0f, -2.18f, 2.0f, -3.74f);
        path.addCubicTo(16.0f, 5.01f, 13.99f, 3.0f, 11.5f, 3.0f);
        path.addRect(7.0f, 5.01f, 7.0f, 7.5f);
        path.addCubicTo(7.0f, 9.06f, 7.79f, 10.43f, 9.0f, 11.24f);
        JsonBuilder.addPathSegments(path, 18.84f, 15.87f, -4.54f, -2.26f);
        path.addQuadTo(-0.17f, -0.07f, -0.35f, -0.11f, -0.54f, -0.11f);
        path.addHorizontalLine(13.0f);
        path.addVerticalStep(-6.0f);
        path.addCubicTo(13.0f, 6.67f, 12.33f, 6.0f, 11.5f, 6.0f);
        path.addRect(10.0f, 6.67f, 10.0f, 7.5f);
        path.addVerticalStep(10.74f);
        path.addQuadTo(-3.6f, -0.76f, -3.54f, -0.75f, -3.67f, -0.75f);
        path.addQuadTo(-0.31f, 0.0f, -0.59f, 0.13f, -0.79f, 0.33f);
        path.addLineTo(-0.79f, 0.8f);
        path.addLineTo(4.94f, 4.94f);
        path.addCubicTo(9.96f, 23.83f, 10.34f, 24.0f, 10.75f, 24.0f);
        path.addVerticalLine(6.79f);
        path.addQuadTo(0.75f, 0.0f, 1.33f, -0.55f, 1.44f, -1.28f);
        path.addLineTo(0.75f, -5.27f);
        path.addQuadTo(0.01f, -0.07f, 0.02f, -0.14f, 0.02f, -0.2f);
        path.addCubicTo(19.75f, 16.63f, 19.37f, 16.09f, 18.84f, 15.87f);
        path.addClose();
        ImageVectorBuilder.addPath(builder, path.nodes, fill);
        ImageVector icon = builder.build();
        TextHelper.touchAppIcon = icon;
        return icon;
    }

    /**
     * Returns a new array two slots longer, with first and second at index and index + 1. Elements
     * from index onward move up by two. For example, [a, b, c] with index 1 becomes [a, first,
     * second, b, c]. index may range from 0 to array.length.
     */
    public static final Object[] insertTwo(Object[] array, int index, Object first, Object second) {
        Object[] result = new Object[array.length + 2];
        ByteArrays.copyIntoDefaults(array, result, 0, index, 6);
        ByteArrays.copyInto(array, result, index + 2, index, array.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    /**
     * Same lazy pattern: the "Filled.VolumeUp" vector is built from one filled path on first use
     * and cached in volumeUpIcon.
     */
    public static final ImageVector getVolumeUpIcon() {
        ImageVector cached = TextHelper.volumeUpIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.VolumeUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.fillType;
        SolidColorBrush fill = new SolidColorBrush(ColorValues.iconFill);
        PathBuilder2 path = new PathBuilder2((byte) 3);
        path.addRelLineTo(3.0f, 9.0f);
        path.addVerticalStep(6.0f);
        path.addVerticalLine(4.0f);
        path.addLineTo(5.0f, 5.0f);
        path.addMoveTo(12.0f, 4.0f);
        HashUtils.addPathLines(path, 7.0f, 9.0f, 3.0f, 9.0f);
        path.addRelLineTo(16.5f, 12.0f);
        path.addQuadTo(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
        path.addVerticalStep(8.05f);
        path.addQuadTo(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f);
        path.addClose();
        path.addRelLineTo(14.0f, 3.23f);
        path.addVerticalStep(2.06f);
        path.addQuadTo(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
        path.addArcTo(-2.11f, 5.85f, -5.0f, 6.71f);
        path.addVerticalStep(2.06f);
        path.addQuadTo(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f);
        path.addArcTo(-2.99f, -7.86f, -7.0f, -8.77f);
        path.addClose();
        ImageVectorBuilder.addPath(builder, path.nodes, fill);
        ImageVector icon = builder.build();
        TextHelper.volumeUpIcon = icon;
        return icon;
    }

    /**
     * Maps each of ordinals 0 to 3 to its own string resource id. Any other ordinal goes to
     * Unreachable.raise. A null kind throws NullPointerException through getClass.
     */
    public static final int getLabelRes(ItemKind kind) {
        kind.getClass();
        switch (kind.ordinal()) {
            case 0: {
                return 2131823392;
            }
            case 1: {
                return 2131823391;
            }
            case 2: {
                return 2131823390;
            }
            case 3: {
                return 2131823393;
            }
            default: {
                Unreachable.raise();
                return 0;
            }
        }
    }

    /**
     * True as soon as one annotation holds a SourcePair and its range intersects [0, text length).
     * A null annotation list, or no such annotation, gives false.
     */
    public static final boolean containsLinkAnnotation(AnnotatedText annotatedText) {
        int length = annotatedText.text.length();
        List annotations = annotatedText.annotations;
        if (annotations != null) {
            int size = annotations.size();
            for (int i = 0; i < size; ++i) {
                RequestHolder range = (RequestHolder) annotations.get(i);
                if (range.item instanceof SourcePair && TextRanges.intersects(0, length, range.start, range.end)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a single-bit type from 1 to 0x200 to its bit position, 0 to 9. For example, 0x40 gives
     * 6. Zero, values with several bits set such as 3, and larger powers all raise the
     * IllegalArgument message.
     */
    public static int log2Index(int type) {
        switch (type) {
            case 1: {
                return 0;
            }
            case 2: {
                return 1;
            }
            case 4: {
                return 2;
            }
            case 8: {
                return 3;
            }
            case 16: {
                return 4;
            }
            case 0x20: {
                return 5;
            }
            case 0x40: {
                return 6;
            }
            case 0x80: {
                return 7;
            }
            case 0x100: {
                return 8;
            }
            case 0x200: {
                return 9;
            }
            default: {
                Preconditions.throwIllegalArgumentMessage(Strings.concat("type needs to be >= FIRST and <= LAST, type=", type));
                return 0;
            }
        }
    }

    /**
     * Returns a new array one slot shorter with the element at index removed. For example, [a, b,
     * c] with index 1 gives [a, c].
     */
    public static final Object[] removeOne(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        ByteArrays.copyIntoDefaults(array, result, 0, index, 6);
        ByteArrays.copyInto(array, result, index, index + 1, array.length);
        return result;
    }

    /**
     * Returns a new array without the two elements at index and index + 1. For example, [a, b, c,
     * d] with index 1 gives [a, d].
     */
    public static final Object[] removeTwo(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        ByteArrays.copyIntoDefaults(array, result, 0, index, 6);
        ByteArrays.copyInto(array, result, index, index + 2, array.length);
        return result;
    }

    /**
     * For the unit type converted with spToPx, the result is plain spToPx while font scale is at
     * most 1.05. Above that, the result is the ratio of size to base (base converted to sp) times
     * base. For example, size 16 with a base whose sp value is 8 gives 2 times base. For the other
     * type, the value itself multiplies base. Any other type gives NaN.
     */
    public static final float toPixelSize(long size, float base, DensityConverter density) {
        long type = UnitExtractor.rawType(size);
        float factor;
        if (TextUnitValue.isValueEqual(type, 0x100000000L)) {
            if (!(density.getFontScale() > 1.05)) {
                return density.spToPx(size);
            }
            long baseSp = density.pxToSp(base);
            factor = UnitExtractor.value(size) / UnitExtractor.value(baseSp);
        } else {
            if (!TextUnitValue.isValueEqual(type, 0x200000000L)) {
                return Float.NaN;
            }
            factor = UnitExtractor.value(size);
        }
        return factor * base;
    }

    /**
     * Returns the trimmed candidate only when it is non-empty and differs from the trimmed
     * original; otherwise null. For example, original "ab" with candidate " ab " gives null, and
     * with " cd " gives "cd". A null candidate gives null.
     */
    public static final String trimIfDifferent(String original, String candidate) {
        if (candidate != null) {
            String trimmed = StringUtils.trimmed(candidate).toString();
            if (trimmed != null && trimmed.length() > 0 && !trimmed.equals(StringUtils.trimmed(original).toString())) {
                return trimmed;
            }
        }
        return null;
    }

    /**
     * A non-blank override with useFallback set returns fallback at once. Otherwise a non-blank
     * value wins and a null or blank value falls back. For example, (" ", "x", null, false) gives
     * "x". fallback must not be null.
     */
    public static final String pickNonBlank(String value, String fallback, String override, boolean useFallback) {
        fallback.getClass();
        if (useFallback && override != null && !StringUtils.isBlank(override)) {
            return fallback;
        }
        if (value != null) {
            if (StringUtils.isBlank(value)) {
                value = null;
            }
            if (value != null) {
                return value;
            }
        }
        return fallback;
    }

    /**
     * The single color value 16 sets no span. Any other value is converted to an Android color int
     * and applied over [start, end) with exclusive edges.
     */
    public static final void applyForegroundSpan(Spannable spannable, long color, int start, int end) {
        if (color == 16L) {
            return;
        }
        spannable.setSpan(new ForegroundColorSpan(BundleFactory.toColorInt(color)), start, end, 33);
    }

    /**
     * A negative baseline goes to throwIllegalArgument. From API 28 the platform setter is used.
     * Earlier, top padding becomes baseline + top, where top is the negative top or ascent metric,
     * depending on font padding. For example, top -20 and baseline 30 give padding 10. A baseline
     * no larger than |top| leaves the padding unchanged.
     */
    public static void setFirstBaseline(TextView view, int baseline) {
        if (baseline >= 0) {
            if (Build.VERSION.SDK_INT >= 28) {
                ExecutorCompat.applyFirstBaseline(view, baseline);
                return;
            }
            Paint.FontMetricsInt metrics = view.getPaint().getFontMetricsInt();
            int top = view.getIncludeFontPadding() ? metrics.top : metrics.ascent;
            if (baseline > Math.abs(top)) {
                view.setPadding(view.getPaddingLeft(), baseline + top, view.getPaddingRight(), view.getPaddingBottom());
                return;
            }
        } else {
            SignatureKeyDispatcher.throwIllegalArgument();
        }
    }

    public static final void applyFontSizeSpan(Spannable spannable, long size, DensityConverter density, int start, int end) {
        long type = UnitExtractor.rawType(size);
        if (TextUnitValue.isValueEqual(type, 0x100000000L)) {
            spannable.setSpan(new AbsoluteSizeSpan(IconSourceD.toRoundedInt(density.spToPx(size)), false), start, end, 33);
            return;
        }
        if (TextUnitValue.isValueEqual(type, 0x200000000L)) {
            spannable.setSpan(new RelativeSizeSpan(UnitExtractor.value(size)), start, end, 33);
        }
    }

    /**
     * A negative baseline goes to throwIllegalArgument. Otherwise bottom padding becomes baseline
     * - bottom, where bottom is the positive bottom or descent metric. For example, descent 5 and
     * baseline 12 give padding 7. A baseline no larger than bottom leaves the padding unchanged.
     */
    public static void setLastBaseline(TextView view, int baseline) {
        if (baseline >= 0) {
            Paint.FontMetricsInt metrics = view.getPaint().getFontMetricsInt();
            int bottom = view.getIncludeFontPadding() ? metrics.bottom : metrics.descent;
            if (baseline > Math.abs(bottom)) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), baseline - bottom);
                return;
            }
        } else {
            SignatureKeyDispatcher.throwIllegalArgument();
        }
    }

    /**
     * getFontMetricsInt(null) returns the font's recommended line spacing. The difference is added
     * as extra spacing with multiplier 1: for example, lineHeight 24 over font height 19 adds 5.
     * Equal heights make no call, and a negative height goes to throwIllegalArgument.
     */
    public static void setLineHeight(TextView view, int lineHeight) {
        if (lineHeight < 0) {
            SignatureKeyDispatcher.throwIllegalArgument();
            return;
        }
        int fontHeight = view.getPaint().getFontMetricsInt(null);
        if (lineHeight != fontHeight) {
            view.setLineSpacing((float) (lineHeight - fontHeight), 1.0f);
        }
    }

    public final String decodeBytes(byte[] bytes, int index, int size) throws InvalidProtocol {
        switch (this.kind) {
            case 0: {
                // Kind 0 mirrors decodeUtf8Buffer on an array: the same OR-sign range check, ASCII
                // fast paths, lead-byte ranges and InvalidProtocol on sequences cut off by the end
                // of the range.
                if ((index | size | bytes.length - index - size) < 0) {
                    HavenLog.failIndex("buffer length=%d, index=%d, size=%d", new Object[]{bytes.length, index, size});
                    return null;
                }
                int end = index + size;
                char[] chars = new char[size];
                int count = 0;
                while (index < end) {
                    byte value = bytes[index];
                    if (value < 0) {
                        break;
                    }
                    ++index;
                    chars[count] = (char) value;
                    ++count;
                }
                while (index < end) {
                    int next = index + 1;
                    byte lead = bytes[index];
                    if (lead >= 0) {
                        int written = count + 1;
                        chars[count] = (char) lead;
                        while (next < end) {
                            byte value = bytes[next];
                            if (value < 0) {
                                break;
                            }
                            ++next;
                            chars[written] = (char) value;
                            ++written;
                        }
                        index = next;
                        count = written;
                    } else if (lead < -32) {
                        if (next >= end) {
                            throw InvalidProtocol.invalidUtf8();
                        }
                        index += 2;
                        SharedHelpers2.handleTwoBytes(lead, bytes[next], chars, count);
                        ++count;
                    } else if (lead < -16) {
                        if (next >= end - 1) {
                            throw InvalidProtocol.invalidUtf8();
                        }
                        int third = index + 2;
                        byte second = bytes[next];
                        index += 3;
                        SharedHelpers2.handleThreeBytes(lead, second, bytes[third], chars, count);
                        ++count;
                    } else {
                        if (next >= end - 2) {
                            throw InvalidProtocol.invalidUtf8();
                        }
                        byte second = bytes[next];
                        int fourth = index + 3;
                        byte third = bytes[index + 2];
                        index += 4;
                        SharedHelpers2.handleFourBytes(lead, second, third, bytes[fourth], chars, count);
                        count += 2;
                    }
                }
                return new String(chars, 0, count);
            }
            default: {
                Charset charset;
                // Decodes with the JDK and EmptyBytes.charset. A U+FFFD in the result may be a
                // real character or a replacement. Re-encoding tells the two apart, because only
                // real input bytes round-trip, so a mismatch throws invalidUtf8.
                String text = new String(bytes, index, size, charset = EmptyBytes.charset);
                if (text.indexOf(0xFFFD) >= 0 && !Arrays.equals(text.getBytes(charset), Arrays.copyOfRange(bytes, index, size + index))) {
                    throw InvalidProtocol.invalidUtf8();
                }
                return text;
            }
        }
    }

    // Writes the text as UTF-8 into bytes and returns the index after the last written byte.
    public final int encodeUtf8(String text, byte[] bytes, int offset, int count) {
        switch (this.kind) {
            case 0: {
                // Kind 0 first copies ASCII chars directly until a non-ASCII char or the byte
                // limit offset + count. If the whole text fits that way, the end is offset +
                // length.
                int length = text.length();
                int limit = count + offset;
                int index;
                for (index = 0; index < length; index++) {
                    int target = index + offset;
                    if (target >= limit) {
                        break;
                    }
                    char ch = text.charAt(index);
                    if (ch >= '\u0080') {
                        break;
                    }
                    bytes[target] = (byte) ch;
                }
                int position;
                if (index == length) {
                    position = offset + length;
                } else {
                    position = offset + index;
                    for (; index < length; index++) {
                        char ch = text.charAt(index);
                        if (ch < '\u0080' && position < limit) {
                            bytes[position] = (byte) ch;
                            position++;
                        } else if (ch < '\u0800' && position <= limit - 2) {
                            int next = position + 1;
                            bytes[position] = (byte) (ch >>> 6 | 0x3C0);
                            position += 2;
                            bytes[next] = (byte) (ch & 0x3F | 0x80);
                        } else {
                            // Reached for any surrogate, or when a char needing three bytes has
                            // fewer than three bytes left. With four bytes of room, a valid
                            // high/low pair is written as one four-byte code point and the low
                            // char is consumed. A surrogate that is not part of such a pair throws
                            // SurrogateException.
                            if (ch >= '\ud800' && '\udfff' >= ch || position > limit - 3) {
                                if (position <= limit - 4) {
                                    int lowIndex = index + 1;
                                    if (lowIndex != text.length()) {
                                        char low = text.charAt(lowIndex);
                                        if (Character.isSurrogatePair(ch, low)) {
                                            int codePoint = Character.toCodePoint(ch, low);
                                            bytes[position] = (byte) (codePoint >>> 18 | 0xF0);
                                            bytes[position + 1] = (byte) (codePoint >>> 12 & 0x3F | 0x80);
                                            int last = position + 3;
                                            bytes[position + 2] = (byte) (codePoint >>> 6 & 0x3F | 0x80);
                                            position += 4;
                                            bytes[last] = (byte) (codePoint & 0x3F | 0x80);
                                            index = lowIndex;
                                            continue;
                                        }
                                        index = lowIndex;
                                    }
                                    throw new SurrogateException(--index, length);
                                }
                                // Without four bytes of room, an unpaired surrogate still reports
                                // SurrogateException. A valid pair, or a three-byte char with no
                                // room left, reports ArrayIndexOutOfBoundsException with the char
                                // and byte position.
                                if ('\ud800' <= ch && ch <= '\udfff') {
                                    int lowIndex = index + 1;
                                    if (lowIndex == text.length() || !Character.isSurrogatePair(ch, text.charAt(lowIndex))) {
                                        throw new SurrogateException(index, length);
                                    }
                                }
                                throw new ArrayIndexOutOfBoundsException("Failed writing " + ch + " at index " + position);
                            }
                            // Three-byte form. The cast turns ch >>> 12 | 0x1E0 into 0xE0 plus
                            // four bits. For example, € (U+20AC) gives 0xE2 0x82 0xAC.
                            bytes[position] = (byte) (ch >>> 12 | 0x1E0);
                            int last = position + 2;
                            bytes[position + 1] = (byte) (ch >>> 6 & 0x3F | 0x80);
                            position += 3;
                            bytes[last] = (byte) (ch & 0x3F | 0x80);
                        }
                    }
                }
                return position;
            }
            default: {
                // The other kind writes through UnsafeBytes with long positions and uses the same
                // byte layouts and exceptions as kind 0.
                long position = offset;
                long limit = count + position;
                int length = text.length();
                // Rejects up front when the text has more chars than there are bytes to write
                // into, or when the range runs past the array end.
                if (length > count || bytes.length - count < offset) {
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + text.charAt(length - 1) + " at index " + (offset + count));
                }
                int index = 0;
                while (index < length) {
                    char ch = text.charAt(index);
                    if (ch >= '\u0080') {
                        break;
                    }
                    UnsafeBytes.putByte(bytes, position, (byte) ch);
                    index++;
                    position += 1L;
                }
                if (index != length) {
                    for (; index < length; index++) {
                        char ch = text.charAt(index);
                        if (ch < '\u0080' && position < limit) {
                            UnsafeBytes.putByte(bytes, position, (byte) ch);
                            position += 1L;
                        } else if (ch < '\u0800' && position <= limit - 2L) {
                            long next = position + 1L;
                            UnsafeBytes.putByte(bytes, position, (byte) (ch >>> 6 | 0x3C0));
                            position += 2L;
                            UnsafeBytes.putByte(bytes, next, (byte) (ch & 0x3F | 0x80));
                        } else {
                            if (ch >= '\ud800' && '\udfff' >= ch || position > limit - 3L) {
                                int highIndex = index;
                                if (position <= limit - 4L) {
                                    index = highIndex + 1;
                                    if (index != length) {
                                        char low = text.charAt(index);
                                        if (Character.isSurrogatePair(ch, low)) {
                                            int codePoint = Character.toCodePoint(ch, low);
                                            UnsafeBytes.putByte(bytes, position, (byte) (codePoint >>> 18 | 0xF0));
                                            UnsafeBytes.putByte(bytes, position + 1L, (byte) (codePoint >>> 12 & 0x3F | 0x80));
                                            long last = position + 3L;
                                            UnsafeBytes.putByte(bytes, position + 2L, (byte) (codePoint >>> 6 & 0x3F | 0x80));
                                            position += 4L;
                                            UnsafeBytes.putByte(bytes, last, (byte) (codePoint & 0x3F | 0x80));
                                            continue;
                                        }
                                    } else {
                                        index = highIndex;
                                    }
                                    throw new SurrogateException(--index, length);
                                }
                                if ('\ud800' <= ch && ch <= '\udfff') {
                                    int lowIndex = highIndex + 1;
                                    if (lowIndex == length || !Character.isSurrogatePair(ch, text.charAt(lowIndex))) {
                                        throw new SurrogateException(highIndex, length);
                                    }
                                }
                                throw new ArrayIndexOutOfBoundsException("Failed writing " + ch + " at index " + position);
                            }
                            UnsafeBytes.putByte(bytes, position, (byte) (ch >>> 12 | 0x1E0));
                            long last = position + 2L;
                            UnsafeBytes.putByte(bytes, position + 1L, (byte) (ch >>> 6 & 0x3F | 0x80));
                            position += 3L;
                            UnsafeBytes.putByte(bytes, last, (byte) (ch & 0x3F | 0x80));
                        }
                    }
                }
                // position stays within offset + count, which is an int range, so the narrowing
                // cast keeps its value.
                return (int) position;
            }
        }
    }

    // Returns 0 for well-formed UTF-8, -1 for malformed input, otherwise the state of an incomplete trailing sequence.
    public final int findMalformedIndex(byte[] bytes, int start, int limit) {
        byte processorKind = this.kind;
        int malformed = -1;
        switch (processorKind) {
            case 0: {
                // Kind 0 skips the ASCII prefix, then checks each multibyte sequence. Continuation
                // bytes must be 0x80 to 0xBF, which is -128 to -65 signed, so any byte above -65
                // is malformed.
                for (; start < limit && bytes[start] >= 0; start++) {}
                if (start < limit) {
                    while (start < limit) {
                        int next = start + 1;
                        byte lead = bytes[start];
                        if (lead < 0) {
                            if (lead < -32) {
                                // A two-byte lead at the very end returns the lead itself as the
                                // incomplete state. Leads below -62 are stray continuation bytes
                                // or the overlong 0xC0 and 0xC1, and are malformed.
                                if (next >= limit) {
                                    return lead;
                                }
                                if (lead < -62) {
                                    return malformed;
                                }
                                start += 2;
                                if (bytes[next] > -65) {
                                    return malformed;
                                }
                            } else if (lead < -16) {
                                if (next >= limit - 1) {
                                    return Utf8Support.incompleteStateInRange(bytes, next, limit);
                                }
                                int third = start + 2;
                                byte second = bytes[next];
                                // After a three-byte lead, the second byte must be a continuation.
                                // Lead 0xE0 (-32) also needs a second byte of at least 0xA0, which
                                // rules out overlong forms, and lead 0xED (-19) needs one below
                                // 0xA0, which rules out surrogates.
                                if (second > -65 || lead == -32 && second < -96 || lead == -19 && second >= -96) {
                                    return malformed;
                                }
                                start += 3;
                                if (bytes[third] > -65) {
                                    return malformed;
                                }
                            } else {
                                if (next >= limit - 2) {
                                    return Utf8Support.incompleteStateInRange(bytes, next, limit);
                                }
                                int third = start + 2;
                                int second = bytes[next];
                                if (second > -65) {
                                    return malformed;
                                }
                                // Adding 112 (0x70) to the second byte and lead << 28, then
                                // shifting right by 30, gives 0 only for valid pairs. For lead
                                // 0xF0, second 0x80 gives -16 >> 30 = -1, which is rejected. For
                                // lead 0xF4, second 0x90 gives 2^30 >> 30 = 1, which is rejected.
                                // Leads 0xF5 and above never give 0.
                                second += 112;
                                if (second + (lead << 28) >> 30 != 0) {
                                    return malformed;
                                }
                                int fourth = start + 3;
                                if (bytes[third] > -65) {
                                    return malformed;
                                }
                                start += 4;
                                if (bytes[fourth] > -65) {
                                    return malformed;
                                }
                            }
                        } else {
                            start = next;
                        }
                    }
                }
                return 0;
            }
            default: {
                // The other kind uses the same OR-sign check over start, limit and bytes.length -
                // limit. Ranges shorter than 16 bytes skip the word-wide ASCII scan.
                if ((start | limit | bytes.length - limit) >= 0) {
                    long offset = start;
                    int remaining = (int) (limit - offset);
                    int asciiCount;
                    if (remaining >= 16) {
                        // Single bytes are read until the index reaches a multiple of 8, so the
                        // eight-byte reads that follow start at such an index. For example, offset
                        // 3 takes 5 single steps and reaches 8.
                        int unaligned = 8 - ((int) offset & 7);
                        long cursor = offset;
                        asciiCount = 0;
                        scan: while (true) {
                            if (asciiCount >= unaligned) {
                                // Skip ASCII eight bytes at a time.
                                while (true) {
                                    int next = asciiCount + 8;
                                    // A mask of 0x80 in every byte of a long is zero only if all
                                    // eight bytes are ASCII. The first long with a high bit set
                                    // stops the word loop, and single-byte reads then locate that
                                    // byte.
                                    if (next > remaining || (UnsafeBytes.getLong(bytes, UnsafeBytes.baseOffset + cursor) & 0x8080808080808080L) != 0L) {
                                        break;
                                    }
                                    cursor += 8L;
                                    asciiCount = next;
                                }
                                while (asciiCount < remaining) {
                                    long following = cursor + 1L;
                                    if (UnsafeBytes.getByte(bytes, cursor) < 0) {
                                        break scan;
                                    }
                                    asciiCount++;
                                    cursor = following;
                                }
                                // The scan finished without finding a non-ASCII byte, so the whole
                                // range counts as ASCII and the loop below only sees left == 0.
                                asciiCount = remaining;
                                break;
                            }
                            long following = cursor + 1L;
                            if (UnsafeBytes.getByte(bytes, cursor) < 0) {
                                break;
                            }
                            asciiCount++;
                            cursor = following;
                        }
                    } else {
                        asciiCount = 0;
                    }
                    // left counts unread bytes and position is the next index. After a non-ASCII
                    // byte is read, position is already past it, so afterLead is the number of
                    // bytes that follow the lead.
                    int left = remaining - asciiCount;
                    long position = offset + asciiCount;
                    while (true) {
                        byte lead = 0;
                        while (left > 0) {
                            long following = position + 1L;
                            lead = UnsafeBytes.getByte(bytes, position);
                            if (lead < 0) {
                                position = following;
                                break;
                            }
                            left--;
                            position = following;
                        }
                        if (left == 0) {
                            break;
                        }
                        int afterLead = left - 1;
                        if (lead < -32) {
                            // A two-byte lead with nothing after it returns the lead as the state.
                            // The same -62 and -65 bounds as in kind 0 apply.
                            if (afterLead == 0) {
                                return lead;
                            }
                            left -= 2;
                            if (lead >= -62) {
                                long following = position + 1L;
                                if (UnsafeBytes.getByte(bytes, position) > -65) {
                                    return malformed;
                                }
                                position = following;
                                continue;
                            }
                            return malformed;
                        }
                        if (lead < -16) {
                            // A lead with too few bytes after it goes to decodeTail. For
                            // three-byte leads that means 0 or 1 trailing bytes, and for four-byte
                            // leads 0 to 2.
                            if (afterLead < 2) {
                                return decodeTail(bytes, lead, position, afterLead);
                            }
                            left -= 3;
                            long following = position + 1L;
                            byte second = UnsafeBytes.getByte(bytes, position);
                            if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                                position += 2L;
                                if (UnsafeBytes.getByte(bytes, following) > -65) {
                                    return malformed;
                                }
                                continue;
                            }
                            return malformed;
                        }
                        if (afterLead < 3) {
                            return decodeTail(bytes, lead, position, afterLead);
                        }
                        left -= 4;
                        long following = position + 1L;
                        int second = UnsafeBytes.getByte(bytes, position);
                        if (second > -65) {
                            return malformed;
                        }
                        second += 112;
                        if (second + (lead << 28) >> 30 != 0) {
                            return malformed;
                        }
                        long fourth = position + 2L;
                        if (UnsafeBytes.getByte(bytes, following) > -65) {
                            return malformed;
                        }
                        position += 3L;
                        if (UnsafeBytes.getByte(bytes, fourth) > -65) {
                            return malformed;
                        }
                    }
                } else {
                    // An invalid range is reported through HavenLog.failIndex, and 0 is returned
                    // only if that call comes back.
                    HavenLog.failIndex("Array length=%d, index=%d, limit=%d", new Object[]{bytes.length, start, limit});
                }
                return 0;
            }
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked ones included, is thrown as
     * it is and need not be declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
