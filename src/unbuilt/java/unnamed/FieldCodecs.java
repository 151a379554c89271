/*
 * Builds a fixed set of codec handles and pairs once, in the static initializer, and exposes them
 * as constants. A UsbHandle joins a ValueCodec or ExtraValueCodec with a SizeCodec or KindCodec
 * and a third byte, while an InterceptorPair joins two codecs without one. resolveOrFalse stands
 * apart: it maps an optional candidate to a resolved value, with Boolean.FALSE as the fallback.
 */
package unnamed;

// Shared codec handles and pairs, plus a helper that resolves a value or
// falls back to false.
public abstract class FieldCodecs {

    /**
     * Names spell out the construction arguments: V1_S10 is ValueCodec 1 with SizeCodec 10, K
     * marks a KindCodec and X an ExtraValueCodec, so a name only stays accurate while it matches
     * its initializer.
     */
    public static final UsbHandle HANDLE_V1_S10;
    public static final UsbHandle HANDLE_V8_S22;
    public static final UsbHandle HANDLE_V20_K4;
    public static final UsbHandle HANDLE_V27_K6;
    public static final UsbHandle HANDLE_V29_K7;
    public static final UsbHandle HANDLE_V6_S19;
    public static final UsbHandle HANDLE_V17_K0;
    public static final UsbHandle HANDLE_V28_K8;
    public static final UsbHandle HANDLE_X0_K9;
    public static final UsbHandle HANDLE_X1_S9;
    public static final UsbHandle HANDLE_V2_S11;
    public static final UsbHandle HANDLE_V3_S12;
    public static final UsbHandle HANDLE_V4_S13;
    public static final UsbHandle HANDLE_V5_S14;
    public static final UsbHandle HANDLE_V7_S15;
    public static final UsbHandle HANDLE_V10_S17;
    public static final InterceptorPair PAIR_DEFAULT;
    public static final InterceptorPair PAIR_V11_S18;
    public static final InterceptorPair PAIR_V12_S20;
    public static final InterceptorPair PAIR_V13_S21;
    public static final UsbHandle HANDLE_V14_S23;
    public static final UsbHandle HANDLE_V15_S24;
    public static final InterceptorPair PAIR_V16_S25;
    public static final InterceptorPair PAIR_V18_S26;
    public static final InterceptorPair PAIR_V19_S27;
    public static final UsbHandle HANDLE_V21_S28;
    public static final UsbHandle HANDLE_V22_S29;
    public static final UsbHandle HANDLE_V23_K1;
    public static final InterceptorPair PAIR_V24_K2;
    public static final InterceptorPair PAIR_V25_K3;
    public static final InterceptorPair PAIR_V26_K5;

    static {
        // Every UsbHandle here gets 18 as its third argument. Across the block each ValueCodec 1
        // to 29 is built once, each SizeCodec 9 to 29 once and each KindCodec 0 to 9 once.
        HANDLE_V1_S10 = new UsbHandle(new ValueCodec((byte) 1), new SizeCodec((byte) 10), (byte) 18);
        HANDLE_V8_S22 = new UsbHandle(new ValueCodec((byte) 8), new SizeCodec((byte) 22), (byte) 18);
        HANDLE_V20_K4 = new UsbHandle(new ValueCodec((byte) 20), new KindCodec((byte) 4), (byte) 18);
        HANDLE_V27_K6 = new UsbHandle(new ValueCodec((byte) 27), new KindCodec((byte) 6), (byte) 18);
        HANDLE_V29_K7 = new UsbHandle(new ValueCodec((byte) 29), new KindCodec((byte) 7), (byte) 18);
        HANDLE_V6_S19 = new UsbHandle(new ValueCodec((byte) 6), new SizeCodec((byte) 19), (byte) 18);
        HANDLE_V17_K0 = new UsbHandle(new ValueCodec((byte) 17), new KindCodec((byte) 0), (byte) 18);
        HANDLE_V28_K8 = new UsbHandle(new ValueCodec((byte) 28), new KindCodec((byte) 8), (byte) 18);
        // Only the X0 and X1 handles use ExtraValueCodec in place of ValueCodec.
        HANDLE_X0_K9 = new UsbHandle(new ExtraValueCodec((byte) 0), new KindCodec((byte) 9), (byte) 18);
        HANDLE_X1_S9 = new UsbHandle(new ExtraValueCodec((byte) 1), new SizeCodec((byte) 9), (byte) 18);
        HANDLE_V2_S11 = new UsbHandle(new ValueCodec((byte) 2), new SizeCodec((byte) 11), (byte) 18);
        HANDLE_V3_S12 = new UsbHandle(new ValueCodec((byte) 3), new SizeCodec((byte) 12), (byte) 18);
        HANDLE_V4_S13 = new UsbHandle(new ValueCodec((byte) 4), new SizeCodec((byte) 13), (byte) 18);
        HANDLE_V5_S14 = new UsbHandle(new ValueCodec((byte) 5), new SizeCodec((byte) 14), (byte) 18);
        HANDLE_V7_S15 = new UsbHandle(new ValueCodec((byte) 7), new SizeCodec((byte) 15), (byte) 18);
        new UsbHandle(new ValueCodec((byte) 9), new SizeCodec((byte) 16), (byte) 18);
        HANDLE_V10_S17 = new UsbHandle(new ValueCodec((byte) 10), new SizeCodec((byte) 17), (byte) 18);
        // Built from the DefaultCodecs and TypeTagFunction singletons rather than numbered codecs,
        // so initializing this class also initializes those two if they are not yet initialized.
        PAIR_DEFAULT = new InterceptorPair(DefaultCodecs.INSTANCE, TypeTagFunction.INSTANCE);
        // Pairs take exactly two codecs; unlike the handles there is no third byte.
        PAIR_V11_S18 = new InterceptorPair(new ValueCodec((byte) 11), new SizeCodec((byte) 18));
        PAIR_V12_S20 = new InterceptorPair(new ValueCodec((byte) 12), new SizeCodec((byte) 20));
        PAIR_V13_S21 = new InterceptorPair(new ValueCodec((byte) 13), new SizeCodec((byte) 21));
        HANDLE_V14_S23 = new UsbHandle(new ValueCodec((byte) 14), new SizeCodec((byte) 23), (byte) 18);
        HANDLE_V15_S24 = new UsbHandle(new ValueCodec((byte) 15), new SizeCodec((byte) 24), (byte) 18);
        PAIR_V16_S25 = new InterceptorPair(new ValueCodec((byte) 16), new SizeCodec((byte) 25));
        PAIR_V18_S26 = new InterceptorPair(new ValueCodec((byte) 18), new SizeCodec((byte) 26));
        PAIR_V19_S27 = new InterceptorPair(new ValueCodec((byte) 19), new SizeCodec((byte) 27));
        HANDLE_V21_S28 = new UsbHandle(new ValueCodec((byte) 21), new SizeCodec((byte) 28), (byte) 18);
        HANDLE_V22_S29 = new UsbHandle(new ValueCodec((byte) 22), new SizeCodec((byte) 29), (byte) 18);
        HANDLE_V23_K1 = new UsbHandle(new ValueCodec((byte) 23), new KindCodec((byte) 1), (byte) 18);
        PAIR_V24_K2 = new InterceptorPair(new ValueCodec((byte) 24), new KindCodec((byte) 2));
        PAIR_V25_K3 = new InterceptorPair(new ValueCodec((byte) 25), new KindCodec((byte) 3));
        PAIR_V26_K5 = new InterceptorPair(new ValueCodec((byte) 26), new KindCodec((byte) 5));
    }

    // Resolves a non-null candidate through the resolver; yields Boolean.FALSE
    // when there is no candidate or the resolver returns null.
    public static final Object resolveOrFalse(Object candidate, ResolveValue resolver, ResolveContext context) {
        // A null candidate returns FALSE without calling the resolver; otherwise the resolver
        // receives context first and the candidate second.
        if (candidate != null) {
            Object value = resolver.resolve(context, candidate);
            // Only a null result falls back, so a resolver that itself returns Boolean.FALSE looks
            // the same to the caller. For example, a candidate resolving to 5 returns 5, and one
            // resolving to null returns FALSE.
            if (value != null) {
                return value;
            }
        }
        return Boolean.FALSE;
    }
}
