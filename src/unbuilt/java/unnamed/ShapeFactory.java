/*
 * Static constants and helpers shared by the app's Compose screens, a timeout queue, colour maths
 * and bit-stream text decoders. The static initializer fills the constant fields once, and many
 * later fields simply alias earlier ones. scheduleTimeout and awaitTimeout share the array held in
 * nv.h and the wait object nv.k: the first computes a due time, stores the entry and may signal,
 * while the second waits until the entry at index 1 is due and hands it back. The decode methods
 * read fixed-width fields from a c60 bit source, append characters to a StringBuilder and throw
 * xw2 when bits run short or a value is out of range. The composable functions each open a restart
 * group, fold the caller's changed mask and the composer's own checks into a dirty mask, run or
 * skip the body, then register a recomposition lambda; markdown blocks flow from renderStatus to
 * markdownText to appendSpans.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewParent;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;
import androidx.core.viewtree.ViewTree;

public abstract class ShapeFactory {


    public static final cm a = new cm();
    public static final ShapeKeyTokens b = ShapeKeyTokens.CornerSmall;
    public static final yo0 c = yo0.OnSurface;
    public static final float d;
    public static final float e;
    public static final yo0 f;
    public static final float g;
    public static final yo0 h;
    public static final float i;
    public static final yo0 j;
    public static final xw8 k;
    public static final yo0 l;
    public static final float m;
    public static final yo0 n;
    public static final float[][] o;
    public static final float[][] p;
    public static final float[] q;
    public static final float[][] r;
    public static final ir0 s;
    public static final ir0 t;
    public static final ir0 u;
    public static final ir0 v;
    public static final ir0 w;
    public static final ir0 x;
    public static final ir0 y;
    public static final ir0 z;
    public static final ir0 A;
    public static final ir0 B;
    public static final ir0 C;
    public static final ir0 D;
    public static final ir0 E;
    public static final ir0 F;
    public static final ir0 G;
    public static final ir0 H;
    public static final ir0 I;
    public static final ir0 J;
    public static final ir0 K;
    public static final ir0 L;
    public static final ir0 M;
    public static final ir0 N;
    public static final ir0 O;
    public static final ir0 P;
    public static final ir0 Q;
    public static final ir0 R;
    public static final ir0 S;
    public static final ir0 T;
    public static final ir0 U;
    public static final ir0 V;
    public static final ir0 W;
    public static final ir0 X;
    public static final ir0 Y;
    public static final ir0 Z;
    public static final ir0 a0;
    public static final ir0 b0;
    public static final ir0 c0;
    public static final ir0 d0;
    public static final ir0 e0;
    public static final ir0 f0;
    public static final ir0 g0;
    public static final ir0 h0;
    public static final ir0 i0;
    public static final ir0 j0;
    public static final ir0 k0;
    public static final ir0 l0;
    public static final ir0 m0;
    public static final ir0 n0;
    public static final ir0 o0;
    public static final ir0 p0;
    public static final ir0 q0;
    public static final ir0 r0;
    public static final ir0 s0;
    public static final ir0 t0;
    public static final ir0 u0;
    public static final ir0 v0;
    public static final ir0 w0;
    public static final ir0 x0;
    public static final ir0 y0;
    public static final ir0 z0;
    public static final ir0 A0;
    public static final ir0 B0;
    public static final ir0 C0;
    public static final ir0 D0;
    public static final ir0 E0;
    public static final ir0 F0;
    public static final ir0 G0;
    public static final ir0 H0;
    public static final ir0 I0;
    public static final ir0 J0;
    public static final ir0 K0;
    public static final ir0 L0;
    public static final ir0 M0;
    public static final ir0 N0;
    public static final ir0 O0;
    public static final ir0 P0;
    public static final ir0 Q0;
    public static final ir0 R0;
    public static final ir0 S0;
    public static final ir0 T0;
    public static final ir0 U0;
    public static final ir0 V0;
    public static final ir0 W0;
    public static final ir0 X0;
    public static final ir0 Y0;
    public static final ir0 Z0;
    public static final ir0 a1;
    public static final ir0 b1;
    public static final ir0 c1;
    public static final ir0 d1;
    public static final char[] e1;
    public static final yo0 f1;
    public static final yo0 g1;
    public static final float h1;
    public static final yo0 i1;
    /**
     * Not final and not set in the static block, so it holds null until some code assigns it.
     */
    public static ImageVector p2;
    public static final float j1;
    public static final float k1;
    public static final yo0 l1;
    public static final hk m1;
    public static final yl0 n1;
    public static final yl0 o1;
    public static final yl0 p1;
    public static final yl0 q1;
    public static final yl0 r1;
    public static final ve2 s1;
    public static final ve2 t1;
    public static final yo0 u1;
    public static final float v1;
    public static final ShapeKeyTokens w1;
    public static final StackTraceElement[] x1;
    public static final yo0 y1;
    public static final yo0 z1;
    public static final float A1;
    public static final yo0 B1;
    public static final float C1;
    public static final yo0 D1;
    public static final float E1;
    public static final yo0 F1;
    public static final float G1;
    public static final ShapeKeyTokens H1;
    public static final float I1;
    public static final yo0 J1;
    public static final float K1;
    public static final float L1;
    public static final yo0 M1;
    public static final float N1;
    public static final yo0 O1;
    public static final float P1;
    public static final yo0 Q1;
    public static final float R1;
    public static final yo0 S1;
    public static final float T1;
    public static final yo0 U1;
    public static final float V1;
    public static final yo0 W1;
    public static final yo0 X1;
    public static final ShapeKeyTokens Y1;
    public static final float Z1;
    public static final yo0 a2;
    public static final float b2;
    public static final yo0 c2;
    public static final yo0 d2;
    public static final float e2;
    public static final float f2;
    public static final float g2;
    public static final ShapeKeyTokens h2;
    public static final float i2;
    public static final yo0 j2;
    public static final yo0 k2;
    public static final float l2;
    public static final yo0 m2;
    public static final yo0 n2;
    public static final byte[] o2;

    static {
        // Many fields below copy an earlier field instead of naming a token again: f = c, j = f, l
        // = j, then g1, z1, B1, D1, O1, Q1, S1 and X1 continue that chain, and f1, y1, F1 and d2
        // follow n. Every field in such a chain holds the same value as its root, so changing a
        // root assignment here changes all of its aliases. The order of assignments matters,
        // because an alias read before its source is assigned would still be null or 0.
        d = 0.38F;
        e = 8.0F;
        f = c;
        g = 0.12F;
        h = yo0.OutlineVariant;
        i = 1.0F;
        j = f;
        k = xw8.LabelLarge;
        l = j;
        m = 0.38F;
        n = yo0.Primary;
        o = new float[][]{{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
                {-0.002079F, 0.048952F, 0.953127F}};
        p = new float[][]{{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
                {-0.0158415F, -0.03412294F, 1.0499644F}};
        // Read by lStarToArgb, which multiplies its three relative values by these entries in
        // order, so index 1 scales the Y value.
        q = new float[]{95.047F, 100.0F, 108.883F};
        r = new float[][]{{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
                {0.01932141F, 0.11916382F, 0.9503448F}};
        // Each ir0 here is created once, when the class initializes, and the field it is assigned
        // to keeps that single instance, so every reader of a field shares the same object.
        s = new ir0(625617048, false, new em((byte) 28));
        t = new ir0(1362506144, false, new mr0((byte) 0));
        u = new ir0(69189479, false, new mr0((byte) 1));
        v = new ir0(564899660, false, new mr0((byte) 2));
        w = new ir0(-493597194, false, new y3((byte) 20));
        x = new ir0(-489521222, false, new mr0((byte) 3));
        y = new ir0(1011423895, false, new mr0((byte) 4));
        z = new ir0(-1950097899, false, new mr0((byte) 5));
        A = new ir0(613931532, false, new mr0((byte) 6));
        B = new ir0(-1121343939, false, new y3((byte) 21));
        C = new ir0(-1026294707, false, new mr0((byte) 7));
        D = new ir0(-2059729791, false, new mr0((byte) 8));
        E = new ir0(-1904118434, false, new mr0((byte) 9));
        F = new ir0(1425538346, false, new mr0((byte) 10));
        G = new ir0(644197063, false, new mr0((byte) 11));
        H = new ir0(1023802974, false, new mr0((byte) 12));
        I = new ir0(-107770813, false, new mr0((byte) 13));
        J = new ir0(-497102982, false, new mr0((byte) 14));
        K = new ir0(524083102, false, new mr0((byte) 15));
        L = new ir0(-2038359833, false, new em((byte) 29));
        M = new ir0(-1598838501, false, new ds0((byte) 24));
        N = new ir0(317017242, false, new bs0((byte) 27));
        O = new ir0(-1617181394, false, new bs0((byte) 28));
        P = new ir0(109963568, false, new bs0((byte) 29));
        Q = new ir0(593735605, false, new ds0((byte) 25));
        R = new ir0(-324356385, false, new ks0((byte) 11));
        S = new ir0(574580607, false, new ks0((byte) 13));
        T = new ir0(1960800635, false, new ks0((byte) 22));
        U = new ir0(2012767140, false, new ks0((byte) 23));
        V = new ir0(-85904933, false, new ks0((byte) 24));
        W = new ir0(490266915, false, new ms0((byte) 1));
        X = new ir0(-1234575323, false, new ms0((byte) 2));
        Y = new ir0(1497729578, false, new ks0((byte) 26));
        Z = new ir0(-949227810, false, new ks0((byte) 27));
        a0 = new ir0(2056667446, false, new ks0((byte) 28));
        b0 = new ir0(236878820, false, new is0((byte) 24));
        c0 = new ir0(-372131273, false, new ks0((byte) 25));
        d0 = new ir0(-711062866, false, new ks0((byte) 29));
        e0 = new ir0(1736671924, false, new ns0((byte) 0));
        f0 = new ir0(57956523, false, new ns0((byte) 1));
        g0 = new ir0(1339595290, false, new ms0((byte) 3));
        h0 = new ir0(-714310191, false, new ms0((byte) 4));
        i0 = new ir0(-1986996839, false, new ns0((byte) 2));
        j0 = new ir0(1080180580, false, new ns0((byte) 3));
        k0 = new ir0(1749015601, false, new ks0((byte) 12));
        l0 = new ir0(657078120, false, new ks0((byte) 14));
        m0 = new ir0(-452595715, false, new ks0((byte) 15));
        n0 = new ir0(857350660, false, new ks0((byte) 16));
        o0 = new ir0(-3686252, false, new ks0((byte) 17));
        p0 = new ir0(878813501, false, new ks0((byte) 18));
        q0 = new ir0(-911553932, false, new ks0((byte) 19));
        r0 = new ir0(-900872431, false, new ks0((byte) 20));
        s0 = new ir0(-359485463, false, new is0((byte) 23));
        t0 = new ir0(-2084093785, false, new is0((byte) 25));
        u0 = new ir0(-1312821758, false, new ks0((byte) 21));
        v0 = new ir0(-1058805295, false, new is0((byte) 26));
        w0 = new ir0(-1044950643, false, new is0((byte) 27));
        x0 = new ir0(-1219907772, false, new is0((byte) 28));
        y0 = new ir0(170106972, false, new is0((byte) 29));
        z0 = new ir0(-1842559469, false, new ms0((byte) 0));
        A0 = new ir0(-1101370373, false, new ts0((byte) 1));
        B0 = new ir0(1576156473, false, new ts0((byte) 2));
        C0 = new ir0(1510878164, false, new ss0((byte) 14));
        D0 = new ir0(-1993226269, false, new ss0((byte) 15));
        E0 = new ir0(-1987938436, false, new ts0((byte) 3));
        F0 = new ir0(-1649650886, false, new ts0((byte) 4));
        G0 = new ir0(950991893, false, new ss0((byte) 16));
        H0 = new ir0(1129191866, false, new lt0((byte) 6));
        I0 = new ir0(-313861980, false, new lt0((byte) 7));
        new ir0(-474577060, false, new lt0((byte) 9));
        J0 = new ir0(-1129583474, false, new lt0((byte) 10));
        K0 = new ir0(340232951, false, new lt0((byte) 11));
        L0 = new ir0(918582318, false, new nt0((byte) 3));
        M0 = new ir0(-1923249866, false, new nt0((byte) 5));
        N0 = new ir0(1777216661, false, new nt0((byte) 6));
        O0 = new ir0(1252542491, false, new nt0((byte) 7));
        P0 = new ir0(1779397252, false, new nt0((byte) 8));
        Q0 = new ir0(1104628219, false, new nt0((byte) 4));
        R0 = new ir0(588215123, false, new nt0((byte) 9));
        S0 = new ir0(146109178, false, new nt0((byte) 10));
        T0 = new ir0(-1990444707, false, new nt0((byte) 11));
        U0 = new ir0(-1084729243, false, new nt0((byte) 12));
        V0 = new ir0(-320562556, false, new nt0((byte) 13));
        W0 = new ir0(774702954, false, new nt0((byte) 14));
        X0 = new ir0(1538869641, false, new nt0((byte) 15));
        Y0 = new ir0(-1281642647, false, new nt0((byte) 16));
        Z0 = new ir0(1207770818, false, new mt0((byte) 29));
        a1 = new ir0(-1604565004, false, new lt0((byte) 8));
        b1 = new ir0(546186670, false, new nt0((byte) 0));
        c1 = new ir0(-1047139827, false, new nt0((byte) 1));
        d1 = new ir0(1654500972, false, new nt0((byte) 2));
        // Holds exactly 45 characters: the ten digits, the 26 capital letters and nine symbols.
        // decodeAlphanumeric splits each 11-bit value into two base-45 indexes into this table,
        // and decodeNumeric reuses the first ten entries, which are '0' to '9', so a digit value
        // maps to its own character.
        e1 = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
                'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', ' ', '$', '%', '*',
                '+', '-', '.', '/', ':'};
        f1 = n;
        g1 = l;
        h1 = 0.1F;
        i1 = yo0.OnSurfaceVariant;
        j1 = 0.38F;
        k1 = 1.0F;
        l1 = yo0.OnPrimary;
        m1 = new hk((byte) 5);
        n1 = new yl0("COMPLETING_ALREADY", (byte) 3);
        o1 = new yl0("COMPLETING_WAITING_CHILDREN", (byte) 3);
        p1 = new yl0("COMPLETING_RETRY", (byte) 3);
        q1 = new yl0("TOO_LATE_TO_CANCEL", (byte) 3);
        r1 = new yl0("SEALED", (byte) 3);
        s1 = new ve2(false);
        t1 = new ve2(true);
        u1 = yo0.SurfaceContainer;
        v1 = 3.0F;
        w1 = ShapeKeyTokens.CornerExtraSmall;
        x1 = new StackTraceElement[0];
        y1 = f1;
        z1 = g1;
        A1 = 0.38F;
        B1 = z1;
        C1 = 0.38F;
        D1 = B1;
        E1 = 0.12F;
        F1 = y1;
        G1 = 44.0F;
        H1 = ShapeKeyTokens.CornerFull;
        I1 = 4.0F;
        J1 = yo0.SecondaryContainer;
        K1 = 16.0F;
        L1 = 4.0F;
        M1 = yo0.Surface;
        N1 = 1.0F;
        O1 = D1;
        P1 = 0.38F;
        Q1 = O1;
        R1 = 0.12F;
        S1 = Q1;
        T1 = 0.38F;
        U1 = yo0.SurfaceContainerHighest;
        V1 = 0.38F;
        W1 = U1;
        X1 = S1;
        Y1 = ShapeKeyTokens.CornerFull;
        Z1 = 28.0F;
        a2 = yo0.OnPrimary;
        b2 = 24.0F;
        c2 = yo0.OnPrimaryContainer;
        d2 = F1;
        e2 = 40.0F;
        f2 = 32.0F;
        g2 = 2.0F;
        h2 = Y1;
        i2 = 52.0F;
        j2 = yo0.Outline;
        k2 = j2;
        l2 = 16.0F;
        m2 = W1;
        n2 = m2;
        o2 = new byte[0];
    }


    /**
     * Lazily starts the background side on the first call, computes an absolute due time for the
     * task in task.g, then stores the task in the shared array held by nv.h. The caller must pass
     * a task that has a nonzero value in task.c or has task.a set; otherwise the method throws
     * AssertionError before touching the array. Entries are stored at 1-based indexes, which is
     * why awaitTimeout reads index 1.
     */
    public static void scheduleTimeout(nv task) {

        // nv.i doubles as the started flag: only the call that finds it null creates it and starts
        // the thread. The thread is a daemon, so by Java's rules it does not keep the JVM alive
        // once every non-daemon thread has ended.
        if (nv.i == null) {
            nv.i = new nv();
            Thread thread = new mv("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }

        long nanoTime = System.nanoTime();
        long timeoutNanos = task.c;
        boolean hasDeadline = task.a;

        // Three valid cases pick the due time. With both values set, the earlier one wins, for
        // example a timeout of 5,000,000 ns and task.c() 2,000,000 ns ahead of now gives now +
        // 2,000,000. With only the timeout set, g is now + timeout. With only the deadline set,
        // task.c() is already absolute and is stored unchanged.
        if (timeoutNanos != 0 && hasDeadline) {
            // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
            // Math.min() is undefined for absolute values, but meaningful for relative ones.
            long dueNanos = Math.min(timeoutNanos, task.c() - nanoTime);
            task.g = nanoTime + dueNanos;
        } else if (timeoutNanos != 0) {
            task.g = nanoTime + timeoutNanos;
        } else if (hasDeadline) {
            task.g = task.c();
        } else {
            throw new AssertionError();
        }

        vc queue = nv.h;
        // queue.a is raised before storing, and the new value becomes the slot index, so the first
        // entry lands at index 1 and index 0 is never written here.
        int size = queue.a + 1;
        queue.a = size;

        nv[] entries = (nv[]) queue.b;
        // The array is replaced once the new index equals its length, because that index would be
        // out of bounds. For example, with length 8 and seven entries, the eighth entry gets index
        // 8, so a 16-slot array is made and passed to xu.W together with the old one before it
        // replaces queue.b.
        if (size == entries.length) {

            nv[] grown = new nv[size * 2];
            xu.W(entries, grown, 0, 0, 14);
            queue.b = grown;

        }
        // queue.b is handed the new index and the task; the entry awaitTimeout treats as next is
        // whatever then sits at index 1.
        queue.b(size, task);

        // Only when task.f reads 1 after insertion is nv.k signalled. That wakes a thread blocked
        // in awaitTimeout's timed await, so it rereads index 1 and recomputes its wait instead of
        // sleeping until an older due time.
        if (task.f == 1) {
            nv.k.signal();
        }
    }

    /**
     * Turns an L* lightness into an ARGB int whose three relative values are all equal, scaled by
     * the values in q and converted by gp0.a. Below 1 it returns -16777216, which is 0xFF000000,
     * and above 99 it returns -1, which is 0xFFFFFFFF. For lStar 50, fy = 66 / 116 ≈ 0.569 and fy³
     * ≈ 0.1842, so gp0.a receives about 17.51, 18.42 and 20.06.
     */
    public static int lStarToArgb(float lStar) {
        if (lStar < 1.0f) {
            return -16777216;
        }
        if (lStar > 99.0f) {
            return -1;
        }
        float fy = (lStar + 16.0f) / 116.0f;
        // Above 8 the cube of fy is used. At 8 or below a linear formula is used instead, for
        // example 5 / 903.2963 ≈ 0.00554 for lStar 5.
        float yRelative = lStar > 8.0f ? fy * fy * fy : lStar / 903.2963f;
        float fyCubed = fy * fy * fy;
        // For small lStar the cube falls under the 0.008856452 cutoff, and then (fy * 116 - 16) /
        // 903.2963 gives back lStar / 903.2963. For lStar 5, fy³ ≈ 0.0059, so x and z also become
        // ≈ 0.00554 and all three values match y.
        boolean aboveEpsilon = fyCubed > 0.008856452f;
        float xRelative = aboveEpsilon ? fyCubed : (fy * 116.0f - 16.0f) / 903.2963f;
        float zRelative = !aboveEpsilon ? (fy * 116.0f - 16.0f) / 903.2963f : fyCubed;
        float[] whitePoint = q;
        return gp0.a(xRelative * whitePoint[0], yRelative * whitePoint[1], zRelative * whitePoint[2]);
    }
    /**
     * Returns false for anything that is not an i03, whatever its arity. A k03 reports its own
     * arity through getArity; otherwise the first interface in this chain that obj implements
     * decides the count, so the order of the tests matters for objects that implement several of
     * them. An object that matches none of them gets -1, which a non-negative arity never equals.
     */
    public static boolean isFunctionOfArity(int arity, Object obj) {
        return obj instanceof i03 && (obj instanceof k03 ? ((k03) obj).getArity()
                : obj instanceof Function0 ? 0
                : obj instanceof Function1 ? 1
                : obj instanceof Function2 ? 2
                : obj instanceof Function3 ? 3
                : obj instanceof Function4 ? 4
                : obj instanceof d03 ? 5
                : obj instanceof e03 ? 6
                : obj instanceof f03 ? 7
                : obj instanceof g03 ? 8
                : obj instanceof h03 ? 9
                : obj instanceof mz2 ? 10
                : obj instanceof nz2 ? 11
                : obj instanceof pz2 ? 13
                : obj instanceof qz2 ? 14
                : obj instanceof rz2 ? 15
                : obj instanceof sz2 ? 16
                : obj instanceof tz2 ? 17
                : obj instanceof uz2 ? 18
                : obj instanceof vz2 ? 19
                : obj instanceof xz2 ? 20
                : obj instanceof yz2 ? 21 : -1)
                == arity;
    }

    /**
     * M(0L) returns one long with the x float's bits in the high 32 bits and the y float's bits in
     * the low 32 bits. Both are rounded to whole pixels and the view keeps its measured size, so x
     * 10.6 and y 3.2 give layout(11, 3, 11 + width, 3 + height).
     */
    public static final void placeMeasuredView(final dq9 subcomposePlaceable, final r34 measuredView) {
        long position = measuredView.H.c.M(0L);
        int round = Math.round(Float.intBitsToFloat((int) (position >> 32)));
        int round2 = Math.round(Float.intBitsToFloat((int) (position & 4294967295L)));
        subcomposePlaceable.layout(round, round2, subcomposePlaceable.getMeasuredWidth() + round, subcomposePlaceable.getMeasuredHeight() + round2);
    }
    /**
     * Applies the sRGB transfer function to one 0 to 255 channel and scales the result to 0 to
     * 100. Channel 10 gives f ≈ 0.0392, which is under 0.04045, so the linear part yields ≈ 0.30.
     * Channel 128 gives ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216, so the method returns ≈ 21.6.
     */
    public static float toLuminance(int i) {
        float f = i / 255.0f;
        return (f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }

    /**
     * The same callback reaches both pa5 and its kv0 wrapper. then appends the element after
     * whatever modifier already holds, so earlier entries in the chain keep their place ahead of
     * it.
     */
    public static final Modifier withSizeChangeCallback(final Modifier modifier, final Function1 callback) {
        kv0 internal = new kv0(callback, (byte) 5);

        return modifier.then(new pa5(callback, internal));
    }

    /**
     * Both sizes go to ka5 and to ja5, so the element and its internal part are built from
     * identical values.
     */
    public static final Modifier withMinimumSize(final Modifier modifier, final float width, final float height) {
        ka5 internal = new ka5(width, height, (byte) 0);
        return modifier.then(new ja5(width, height, internal));
    }

    /**
     * The initializer lambda j45 is remembered in the composer slot and rebuilt only when
     * changed(0) reports a change or the slot is still empty. gv3.E then receives an empty inputs
     * array, ScrollState.k and that lambda, and its result is cast to ScrollState.
     */
    public static final ScrollState rememberDraggableState(final Composer composer) {
        Object[] inputs = new Object[0];
        boolean isChanged = ((Composer) composer).changed(0);
        Composer composerImpl = (Composer) composer;
        Object next = composerImpl.rememberedValue();
        if (isChanged || next == Composer.Companion.getEmpty()) {
            next = new j45((byte) 27);
            composerImpl.updateRememberedValue(next);
        }
        Function0 init = (Function0) next;
        return (ScrollState) gv3.E(inputs, ScrollState.k, init, composerImpl, 0);
    }
    /**
     * The slot is overwritten with Composer.Companion.getEmpty() before the comparison, so it is cleared even when the
     * check fails. The comparison is by reference, so an equal but distinct object counts as out
     * of sync.
     */
    public static final void validateSlot(mc7 reader, int slot, Object expectedValue) {
        int index = reader.g(slot);
        Object[] slots = reader.c;
        Object init = slots[index];
        slots[index] = Composer.Companion.getEmpty();
        if (expectedValue != init) {
            pu0.a("Slot table is out of sync (expected " + expectedValue + ", got " + init + ")");
        }
    }
    /**
     * The list must be sorted ascending by xp3.b, since binarySearchOffset assumes that order.
     * Removal starts at the found index or at the insertion point and goes on while b is below
     * endIndex, so entries with b in [startIndex, endIndex) go. With b values [2, 5, 7, 9], start
     * 5 and end 9 remove 5 and 7; start 6 gives -3 from the search, point 2, so only 7 goes.
     */
    public static final void removeRangeFrom(List state, int startIndex, int endIndex) {

        int z = binarySearchOffset(startIndex, state);
        int i = z;
        if (z < 0) {
            // Turns the search's -(insertion point + 1) back into the insertion point, for example
            // -3 becomes 2.
            i = -(z + 1);
        }

        while (i < state.size() && ((xp3) state.get(i)).b < endIndex) {

           // remove(i) shifts the next entry into slot i, so i is not advanced.
           state.remove(i);

        }
    }
    /**
     * Appends three elements to the incoming modifier, in order: a w30.m element chosen by
     * orientation (kc3.c for vertical, kc3.b for horizontal), a gl6 built from scrollState.e, the
     * orientation, the state and two true flags, and finally tl6 with the state and the same
     * direction flag. Modifier.then keeps this order, so the gl6 element always follows the
     * direction-specific one.
     */
    public static Modifier applyScrollDirection(
            final Modifier modifier,
            final ScrollState scrollState,
            final boolean isVertical) {

        Orientation orientation;
        if (isVertical) {

            orientation = Orientation.Vertical;
        } else {

            orientation = Orientation.Horizontal;
        }

        s15 sessionCustomState = scrollState.e;


        Modifier companion = Modifier.Companion;
        return modifier.then(orientation == Orientation.Vertical ? w30.m(companion, kc3.c) : w30.m(companion, kc3.b))
                .then(new gl6(null, null, null, sessionCustomState, orientation, scrollState, true, true))
                .then(new tl6(scrollState, isVertical));
    }

    /**
     * Always throws. The message names the value's runtime class, or "null" for null, then the
     * target, for example "java.lang.String cannot be cast to kotlin.collections.MutableMap".
     * hp3.D receives the exception and this class's name before the throw.
     */
    public static void throwClassCast(Object value, String targetType) {
        String message = StringFormat.concat(value == null ? "null" : value.getClass().getName(), " cannot be cast to ", targetType);
        ClassCastException exception = new ClassCastException(message);
        hp3.D(exception, ShapeFactory.class.getName());
        throw exception;
    }
    /**
     * A bj3 yields its a field; any other value, null included, comes back unchanged. So a bj3
     * holding "x" returns "x", while "x" itself also returns "x".
     */
    public static final Object unwrapValue(final Object value) {
        Object value2;
        bj3 box;
        if (value instanceof bj3) {
            box = (bj3) value;
        } else {
            box = null;
        }
        if (box != null) {
            value2 = box.a;
        } else {
            value2 = value;
        }
        return value2;
    }
    public static Modifier applyVerticalScroll(Modifier modifier, ScrollState scrollState) {
        return applyScrollDirection(modifier, scrollState, true);
    }

    /**
     * A qs3 that is not also a ts3 is rejected before any cast, even if it implements Map.
     * throwClassCast always throws, so the throw null after it only ends the branch for the
     * compiler. A null value passes, because casting null to Map succeeds in Java, and the method
     * then returns null.
     */
    public static Map asMutableMap(Object value) {
        if (value instanceof qs3 && !(value instanceof ts3)) {
            throwClassCast(value, "kotlin.collections.MutableMap");
            throw null;
        }

        Map map;
        try {
            map = (Map) value;
        } catch (ClassCastException exception) {
            hp3.D(exception, ShapeFactory.class.getName());
            throw exception;
        }

        return map;
    }

    /**
     * Gives back one of three things: nv.i when the array stayed empty for the whole idle wait,
     * null when the caller should call again, or the due entry after removing it and setting its e
     * field to 2. With no entry, it waits nv.l milliseconds on nv.k, while the idle check compares
     * elapsed nanoseconds with nv.m. InterruptedException from either await reaches the caller.
     */
    public static nv awaitTimeout() throws InterruptedException {
        vc queue = nv.h;
        nv next = ((nv[]) queue.b)[1];
        if (next == null) {
            long startNanos = System.nanoTime();
            nv.k.await(nv.l, TimeUnit.MILLISECONDS);
            // Still empty after the idle period: hand back the head so the watchdog can exit.
            if (((nv[]) queue.b)[1] == null && System.nanoTime() - startNanos >= nv.m) {
                return nv.i;
            }
            return null;
        }
        long nanoTime = System.nanoTime();
        // The wait is computed from the stored due time minus the current time. If the entry is
        // due in 3 ms, the method waits up to 3,000,000 ns and returns null, and the next call
        // finds waitNanos at or below 0 and hands the entry back.
        long waitNanos = next.g - nanoTime;
        if (waitNanos > 0L) {
            nv.k.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        // queue.c(next) drops the entry before it is returned, so it will not be handed back a
        // second time.
        queue.c(next);
        next.e = 2;
        return next;
    }

    /**
     * 0.5689655172413793 is 66 / 116, the fy that lStarToArgb computes for lStar 50. Cubing it and
     * multiplying by 100 gives ≈ 18.42, the y value that L* 50 maps to.
     */
    public static float getLstarThreshold() {
        return (float) Math.pow(0.5689655172413793d, 3.0d) * 100.0f;
    }

    /**
     * null passes without a check. Any other object whose arity differs gets a ClassCastException
     * naming the matching Function type, for example "kotlin.jvm.functions.Function2" for arity 2.
     */
    public static void checkFunctionArity(int arity, Object functionObject) {
        if (functionObject != null && !isFunctionOfArity(arity, functionObject)) {
            throwClassCast(functionObject, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }
   /**
    * Reads count characters: each full pair takes 11 bits and a leftover single character takes 6.
    * The pair value v becomes the characters v / 45 and v % 45, so 461 gives 10 and 11, which are
    * "A" and "B". Values of 2025 or more give a first index of 45, which toAlphanumericChar
    * rejects by throwing xw2.
    */
   public static void decodeAlphanumeric(c60 bits, StringBuilder result, int count, boolean fc1InEffect) throws xw2 {
      // Only text appended by this call is rewritten in the fc1 pass below; text that was already
      // in result stays untouched.
      int start = result.length();

      while(count > 1) {
         // t() is compared with the width about to be read, so a short stream throws xw2 instead
         // of reading past its end.
         if (bits.t() < 11) {
            throw xw2.a();
         }

         int nextTwoCharsBits = bits.u(11);
         result.append(toAlphanumericChar(nextTwoCharsBits / 45));
         result.append(toAlphanumericChar(nextTwoCharsBits % 45));
         count -= 2;
      }

      if (count == 1) {
         if (bits.t() < 6) {
            throw xw2.a();
         }

         result.append(toAlphanumericChar(bits.u(6)));
      }

      if (fc1InEffect) {
         for(int i = start; i < result.length(); ++i) {
            if (result.charAt(i) == '%') {
               if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                  result.deleteCharAt(i + 1);
               } else {
                  result.setCharAt(i, '\u001d');
               }
            }
         }
      }

   }

   /**
    * Reads count 8-bit bytes, picks a charset, appends the decoded text and stores the raw bytes
    * in byteSegments. The charset comes from the ECI when one is given, else from a CHARACTER_SET
    * hint, else from a byte-order mark, else from a scan that rules candidates out. The bit check
    * runs first, so a short stream throws xw2 before anything is appended.
    */
   public static void decodeByteSegment(c60 bits, StringBuilder result, int count, rg0 currentCharacterSetECI, ArrayList byteSegments, Map hints) throws xw2 {
      if (8 * count > bits.t()) {
         throw xw2.a();
      }
      byte[] readBytes = new byte[count];
      int sjisMaxKatakanaWordLength = 0;

      for(int i = 0; i < count; ++i) {
         readBytes[i] = (byte)bits.u(8);
      }

      Charset encoding;
      detect: {
         // Without an ECI, the search begins from c18.b and keeps it unless a later test picks
         // another charset.
         if (currentCharacterSetECI == null) {
            encoding = c18.b;
            if (hints != null) {
               fn1 characterSetHint = fn1.CHARACTER_SET;
               if (hints.containsKey(characterSetHint)) {
                  // The hint value's toString() is used as the charset name, so Charset.forName
                  // throws for a name Java does not recognise.
                  encoding = Charset.forName(hints.get(characterSetHint).toString());
                  break detect;
               }
            }

            boolean bCanBeISO88591 = true;
            if (count > 2) {
               byte firstByte = readBytes[0];
               // Signed bytes -2, -1 are FE FF and -1, -2 are FF FE, the two UTF-16 byte-order
               // marks, which select UTF-16 before any scan. This test only runs for more than two
               // bytes.
               if (firstByte == -2 && readBytes[1] == -1 || firstByte == -1 && readBytes[1] == -2) {
                  encoding = StandardCharsets.UTF_16;
                  break detect;
               }
            }

            // The bCanBeShiftJis candidate stays in play only while the starting charset c18.b is
            // non-null.
            boolean bCanBeShiftJis = encoding != null;
            // -17, -69, -65 are the signed forms of EF BB BF, the UTF-8 byte-order mark; the test
            // needs more than three bytes.
            boolean utf8Bom = count > 3 && readBytes[0] == -17 && readBytes[1] == -69 && readBytes[2] == -65;
            int sjisMaxDoubleBytesWordLength = 0;
            int sjisKatakanaChars = 0;
            int utf8BytesLeft = 0;
            int sjisBytesLeft = 0;
            int utf2BytesChars = 0;
            int utf3BytesChars = 0;
            int utf4BytesChars = 0;
            int isoHighOther = 0;
            int sjisCurDoubleBytesWordLength = 0;
            int sjisCurKatakanaWordLength = 0;
            boolean bCanBeUTF8 = true;

            // The scan ends early once all three candidates are ruled out, since later bytes could
            // not change the choice.
            for(int i = 0; i < count && (bCanBeISO88591 || bCanBeShiftJis || bCanBeUTF8); ++i) {
               byte currentByte = readBytes[i];
               int value = currentByte & 255;
               // A byte with the top bit set is taken as a continuation while continuations are
               // owed. Otherwise its leading bits set how many continuations follow: 110 owes one,
               // 1110 owes two, 11110 owes three, and 10 or 11111 rule UTF-8 out. For C3 A9, C3
               // owes one and counts a two-byte character, and A9 pays it back.
               if (bCanBeUTF8) {
                  if (utf8BytesLeft > 0) {
                     if ((currentByte & 128) != 0) {
                        --utf8BytesLeft;
                     } else {
                        bCanBeUTF8 = false;
                     }
                  } else if ((currentByte & 128) != 0) {
                     if ((currentByte & 64) == 0) {
                        bCanBeUTF8 = false;
                     } else {
                        ++utf8BytesLeft;
                        if ((currentByte & 32) == 0) {
                           ++utf2BytesChars;
                        } else {
                           ++utf8BytesLeft;
                           if ((currentByte & 16) == 0) {
                              ++utf3BytesChars;
                           } else {
                              ++utf8BytesLeft;
                              if ((currentByte & 8) == 0) {
                                 ++utf4BytesChars;
                              } else {
                                 bCanBeUTF8 = false;
                              }
                           }
                        }
                     }
                  }
               }

               // Bytes 128 to 159 rule ISO-8859-1 out. Bytes 160 to 191 and the values 215 and 247
               // are counted in isoHighOther, which later decides between ISO-8859-1 and the
               // default.
               if (bCanBeISO88591) {
                  if (value > 127 && value < 160) {
                     bCanBeISO88591 = false;
                  } else if (value > 159 && (value < 192 || value == 215 || value == 247)) {
                     ++isoHighOther;
                  }
               }

               // A trailing byte must lie in 64 to 252 and not be 127. Lead bytes 128, 160 and
               // anything above 239 rule the candidate out. 161 to 223 count as single-byte
               // characters and extend the run tracked in sjisCurKatakanaWordLength; other bytes
               // above 127 open a two-byte character; ASCII resets both runs.
               if (bCanBeShiftJis) {
                  if (sjisBytesLeft > 0) {
                     if (value < 64 || value == 127 || value > 252) {
                        bCanBeShiftJis = false;
                     } else {
                        --sjisBytesLeft;
                     }
                  } else if (value != 128 && value != 160 && value <= 239) {
                     if (value > 160 && value < 224) {
                        ++sjisKatakanaChars;
                        ++sjisCurKatakanaWordLength;
                        if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
                           sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
                        }

                        sjisCurDoubleBytesWordLength = 0;
                     } else if (value > 127) {
                        ++sjisBytesLeft;
                        ++sjisCurDoubleBytesWordLength;
                        if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
                           sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
                        }

                        sjisCurKatakanaWordLength = 0;
                     } else {
                        sjisCurDoubleBytesWordLength = 0;
                        sjisCurKatakanaWordLength = 0;
                     }
                  } else {
                     bCanBeShiftJis = false;
                  }
               }
            }

            // A multi-byte sequence still open at the end rules UTF-8 out.
            if (bCanBeUTF8 && utf8BytesLeft > 0) {
               bCanBeUTF8 = false;
            }

            // A two-byte character missing its second byte at the end rules the bCanBeShiftJis
            // candidate out.
            if (bCanBeShiftJis && sjisBytesLeft > 0) {
               bCanBeShiftJis = false;
            }

            // UTF-8 wins only when the bytes stay valid and show a BOM or at least one multi-byte
            // character. For plain ASCII like "Hello", no byte rules anything out and no run
            // reaches 3, so with c18.d false the next branch runs and picks ISO-8859-1, since
            // isoHighOther is 0; with c18.d true, c18.b is kept.
            if (bCanBeUTF8 && (utf8Bom || utf2BytesChars + utf3BytesChars + utf4BytesChars > 0)) {
               encoding = StandardCharsets.UTF_8;
            } else if (!bCanBeShiftJis || !c18.d && sjisMaxKatakanaWordLength < 3 && sjisMaxDoubleBytesWordLength < 3) {
               // Otherwise the Shift_JIS default stays selected.
               if (bCanBeISO88591 && bCanBeShiftJis) {
                  // The default is kept when the longest single-byte run is 2 and there are
                  // exactly 2 such characters, or when isoHighOther times 10 reaches count. With
                  // 20 bytes, 2 such bytes give 20, not under 20, so the default stays.
                  if ((sjisMaxKatakanaWordLength != 2 || sjisKatakanaChars != 2) && isoHighOther * 10 < count) {
                     encoding = StandardCharsets.ISO_8859_1;
                  }
               } else if (bCanBeISO88591) {
                  encoding = StandardCharsets.ISO_8859_1;
               } else if (!bCanBeShiftJis) {
                  // With ISO-8859-1 also ruled out, the bytes fall back to UTF-8 if still valid,
                  // and to c18.a otherwise.
                  encoding = bCanBeUTF8 ? StandardCharsets.UTF_8 : c18.a;
               }
            }
         } else {
            // The ECI's name() is passed to Charset.forName, which throws if Java does not support
            // it.
            encoding = Charset.forName(currentCharacterSetECI.name());
         }
      }

      result.append(new String(readBytes, encoding));
      // The raw bytes are stored whichever charset was chosen, so callers get the undecoded
      // segment as well.
      byteSegments.add(readBytes);
   }

   /**
    * Throws xw2 when c18.c is null or fewer than 13 bits per character remain. Each 13-bit value v
    * becomes ((v / 96) << 8 | v % 96), plus 41377 (0xA1A1) under 2560 or 42657 (0xA6A1) from 2560
    * up, and is written as two bytes. For v = 200: 2 << 8 | 8 = 520, plus 41377 gives 41897, the
    * bytes A3 A9.
    */
   public static void decodeKanji(c60 bits, StringBuilder result, int count) throws xw2 {
      if (c18.c == null) {
         throw xw2.a();
      } else if (count * 13 > bits.t()) {
         throw xw2.a();
      } else {
         byte[] buffer = new byte[2 * count];
         int offset = 0;

         while(count > 0) {
            int kanjiData = bits.u(13);
            int assembledKanjiData = kanjiData / 96 << 8 | kanjiData % 96;
            if (assembledKanjiData < 2560) {
               assembledKanjiData += 41377;
            } else {
               assembledKanjiData += 42657;
            }

            buffer[offset] = (byte)(assembledKanjiData >> 8 & 255);
            buffer[offset + 1] = (byte)(assembledKanjiData & 255);
            offset += 2;
            --count;
         }

         result.append(new String(buffer, c18.c));
      }
   }

   /**
    * Throws xw2 when c18.b is null or fewer than 13 bits per character remain. Each value v
    * becomes ((v / 192) << 8 | v % 192), plus 33088 (0x8140) under 7936 or 49472 (0xC140) from
    * 7936 up. For v = 500: 2 << 8 | 116 = 628, plus 33088 gives 33716, the bytes 83 B4. The byte
    * casts keep only the low eight bits of each half.
    */
   public static void decodeHanzi(c60 bits, StringBuilder result, int count) throws xw2 {
      if (c18.b == null) {
         throw xw2.a();
      } else if (count * 13 > bits.t()) {
         throw xw2.a();
      } else {
         byte[] buffer = new byte[2 * count];
         int offset = 0;

         while(count > 0) {
            int twoBytes = bits.u(13);
            int assembledTwoBytes = twoBytes / 192 << 8 | twoBytes % 192;
            if (assembledTwoBytes < 7936) {
               assembledTwoBytes += 33088;
            } else {
               assembledTwoBytes += 49472;
            }

            buffer[offset] = (byte)(assembledTwoBytes >> 8);
            buffer[offset + 1] = (byte)assembledTwoBytes;
            offset += 2;
            --count;
         }

         result.append(new String(buffer, c18.b));
      }
   }

   /**
    * Digits come in groups of three from 10 bits, then a tail of two from 7 bits or one from 4
    * bits. Each group must stay under its decimal limit (1000, 100, 10), so 10 bits holding 123
    * give "123" while 1005 throws xw2. For count 5, one triple and one pair are read; count 0
    * reads nothing.
    */
   public static void decodeNumeric(c60 bits, StringBuilder result, int count) throws xw2 {
      while(count >= 3) {
         if (bits.t() < 10) {
            throw xw2.a();
         }

         int threeDigitsBits = bits.u(10);
         if (threeDigitsBits >= 1000) {
            throw xw2.a();
         }

         result.append(toAlphanumericChar(threeDigitsBits / 100));
         result.append(toAlphanumericChar(threeDigitsBits / 10 % 10));
         result.append(toAlphanumericChar(threeDigitsBits % 10));
         count -= 3;
      }

      if (count == 2) {
         if (bits.t() < 7) {
            throw xw2.a();
         }

         int twoDigitsBits = bits.u(7);
         if (twoDigitsBits >= 100) {
            throw xw2.a();
         }

         result.append(toAlphanumericChar(twoDigitsBits / 10));
         result.append(toAlphanumericChar(twoDigitsBits % 10));
      } else if (count == 1) {
         if (bits.t() < 4) {
            throw xw2.a();
         }

         int digitBits = bits.u(4);
         if (digitBits >= 10) {
            throw xw2.a();
         }

         result.append(toAlphanumericChar(digitBits));
      }

   }


    /**
     * Codes from 45 up throw xw2 rather than reading past the table's last entry.
     */
    public static char toAlphanumericChar(int code) throws xw2 {
        if (code >= e1.length) {
            throw xw2.a();
        } else {
            return e1[code];
        }
    }

    /**
     * The callback is wrapped in an i82, which is appended after the existing modifier chain.
     */
    public static final Modifier withInteractionHandler(final Modifier modifier, final Function1 callback) {
        i82 internal = new i82(callback);
        return modifier.then(internal);
    }

    /**
     * Same shape as withInteractionHandler, but the callback is wrapped in an r82.
     */
    public static final Modifier withDragHandler(final Modifier modifier, final Function1 callback) {
        r82 internal = new r82(callback);
        return modifier.then(internal);
    }

    /**
     * Same shape again, with an s82 wrapping the callback.
     */
    public static final Modifier withScrollHandler(final Modifier modifier, final Function1 callback) {
        s82 internal = new s82(callback);
        return modifier.then(internal);
    }

    /**
     * Binary search over a list sorted ascending by xp3.b. It returns a matching index when found,
     * or -(insertion point + 1), which is always negative. For b values [2, 5, 7, 9] and offset 6,
     * middle 1 holds 5, so low becomes 2; middle 2 holds 7, so high becomes 1; the result is -3.
     */
    public static final int binarySearchOffset(final int offset, final List list){
        int low = 0;
        int high = list.size() - 1;

        while(low <= high) {
            // + binds tighter than >>>, so this is (low + high) >>> 1. The unsigned shift keeps
            // the midpoint correct even if the sum overflows to a negative int.
            int middle = low + high >>> 1;

            int comparison = Intrinsics.compare(((xp3) list.get(middle)).b, offset);
            if (comparison < 0) {

                low = middle + 1;
            } else {
                if (comparison <= 0) {

                    return middle;
                }

                high = middle - 1;
            }
        }
        return -(low + 1);
    }
    /**
     * nodes.b keeps five ints per node, and the fourth, at index * 5 + 3, is read as the node's
     * span: the number of slots its subtree covers, itself included. When p reports true, r's
     * value is added and children are not visited. Otherwise each child starts right after its
     * parent or its previous sibling. For a root with span 4 whose first child has span 2, the
     * children visited are 1 and 3, then the loop stops at 4.
     */
    public static final void collectLeafIndices(oa7 nodes, ArrayList list, int nodeIndex) {
        if (nodes.p(nodeIndex)) {
            list.add(nodes.r(nodeIndex));
            return;
        }
        int[] b = nodes.b;
        int span = b[(nodeIndex * 5) + 3] + nodeIndex;
        int next = nodeIndex + 1;
        while (next < span) {
            collectLeafIndices(nodes, list, next);
            next += b[(next * 5) + 3];
        }

    }

    /**
     * Renders into a square bitmap cached in c50.f, with its canvas in c50.g and the draw scope in
     * c50.h. The bitmap is reused while it is at least as large as needed, so a later call draws
     * into the same object it returned before. The size is ceil(blurRadius) * 2 pixels; the cast
     * binds before the multiply, so 5.3 gives 6 * 2 = 12.
     */
    public static final si renderShadowBitmap(final nc0 shapeDrawable, final float blurRadius) {
        int widthPixels = (int)(float)Math.ceil(blurRadius) * 2;

        si f = c50.f;
        xf g = c50.g;
        sd0 canvasScope = c50.h;

        l1: {
            if (f != null && g != null) {
                Bitmap a = f.a;
                // The cache is kept only when both the bitmap and the canvas exist and the bitmap
                // is large enough in both directions; otherwise a new bitmap and a canvas over it
                // replace both cached values.
                if (widthPixels <= a.getWidth() && widthPixels <= a.getHeight()) {
                    break l1;
                }
            }

            si bitmap = b20.e(widthPixels, widthPixels, 1);
            f = bitmap;
            c50.f = bitmap;
            Canvas emptyCanvas = yf.a;
            xf canvas = new xf();
            canvas.a = new Canvas(hp3.r(bitmap));
            g = canvas;
            c50.g = canvas;
        }

        // The scope is created once and then stored in c50.h for reuse by later calls.
        if (canvasScope == null) {
            canvasScope = new sd0();
            c50.h = canvasScope;
        }

        final rd0 drawScope = canvasScope.a;
        LayoutDirection layoutDirection = shapeDrawable.a.getLayoutDirection();
        Bitmap a = f.a;
        float width = a.getWidth();
        float height = a.getHeight();
        // Packs the bitmap's float width into the high 32 bits and its height into the low 32
        // bits; a 12 by 12 bitmap stores 12.0f twice. The mask stops the height's sign bits from
        // spreading into the width half.
        long size = ((long)Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);

        // The scope's density, layout direction, canvas and size are saved here because the scope
        // is shared through c50.h and borrowed only for this drawing.
        Density oldDensity = drawScope.a;
        LayoutDirection oldLayoutDirection = drawScope.b;
        qd0 oldCanvas = drawScope.c;
        long oldSize = drawScope.d;


        drawScope.a = shapeDrawable;
        drawScope.b = layoutDirection;
        drawScope.c = g;
        drawScope.d = size;


        g.i();

        o82.B(canvasScope, po0.b, 0L, canvasScope.c(), 0.0F, null, 58);

        long blurColor = w30.c(4278190080L);

        long topLeft = 0L;
        // blurRadius goes into both halves of the packed size, so the drawn area is blurRadius by
        // blurRadius.
        long blurSize = ((long) Float.floatToRawIntBits(blurRadius) << 32) | Float.floatToRawIntBits(blurRadius) & 4294967295L;

        o82.B(canvasScope, blurColor, topLeft, blurSize, 0.0F, null, 120);


        o82.e0(canvasScope, w30.c(4278190080L), blurRadius, ((long) Float.floatToRawIntBits(blurRadius) << 32) | Float.floatToRawIntBits(blurRadius) & 4294967295L, null, 120);


        g.p();


        // Putting the saved values back keeps this call's canvas and density from leaking into the
        // next user of the shared scope.
        drawScope.a = oldDensity;
        drawScope.b = oldLayoutDirection;
        drawScope.c = oldCanvas;
        drawScope.d = oldSize;

        return f;
    }

    /**
     * Resolves defaults and change bits, then hands every argument to gd.c. Each parameter owns
     * three bits of changed, starting at bit 1. Where the caller left them clear, the composer is
     * asked and the higher value is set on a change, the lower otherwise, so onDismissRequest gets
     * 4 or 2 and confirmButton 32 or 16. defaults marks omitted arguments: 4 for modifier, 8 for
     * dismissButton, 0x10 for icon and 0x2000 for properties.
     */
    public static final void alertDialog(final Function0 onDismissRequest, final Function2 confirmButton, final Modifier modifier,
            final Function2 dismissButton, final Function2 icon, final Function2 title, final Function2 text, final Shape shape,
            long containerColor, long iconContentColor, long titleContentColor, long textContentColor,
            final u32 properties, final Composer composer, final int changed, final int changed1, final int defaults) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(94478519);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(confirmButton) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int dismissDefault = defaults & 8;
        Function2 actualDismissButton;
        if (dismissDefault != 0) {
            dirty |= 0xc00;
            actualDismissButton = dismissButton;
        } else if ((changed & 0xc00) == 0) {
            actualDismissButton = dismissButton;
            dirty |= composerImpl.changedInstance(dismissButton) ? 2048 : 1024;
        } else {
            actualDismissButton = dismissButton;
        }
        int iconDefault = defaults & 0x10;
        Function2 actualIcon;
        if (iconDefault != 0) {
            dirty |= 0x6000;
            actualIcon = icon;
        } else if ((changed & 0x6000) == 0) {
            actualIcon = icon;
            dirty |= composerImpl.changedInstance(icon) ? 16384 : 8192;
        } else {
            actualIcon = icon;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(title) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changedInstance(text) ? 1048576 : 524288;
        }
        // The shape and the first two colours are marked with their lower value without consulting
        // the composer, because the default branch below recomputes them from theme tokens.
        if ((changed & 0xc00000) == 0) {
            dirty |= 0x400000;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= 0x2000000;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= 0x10000000;
        }
        // changed1 always gets 0x192 ORed in. A defaulted properties argument sets dirty1 to 3474,
        // which is 0xD92, the same bits plus 0xC00.
        int dirty1 = changed1 | 0x192;
        int propertiesDefault = defaults & 0x2000;
        if (propertiesDefault != 0) {
            dirty1 = 3474;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.changed(properties) ? 2048 : 1024;
        }
        Shape actualShape;
        u32 actualProperties;
        // The body may be skipped only when the masked dirty equals 306783378, which is
        // 0x12492492, meaning every parameter checked carries its lower value, and dirty1 likewise
        // shows 1170 under its mask.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170, dirty & 1)) {
            composerImpl.startDefaults();
            int finalDirty;
            int finalDirty1;
            // When the caller set bit 0 and the defaults are still valid, the earlier values are
            // kept and the defaults are not recomputed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                finalDirty = dirty & 0x803fffff;
                finalDirty1 = dirty1 & ~0x7e;
                actualShape = shape;
                actualProperties = properties;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = Modifier.Companion;
                }
                if (dismissDefault != 0) {
                    actualDismissButton = null;
                }
                if (iconDefault != 0) {
                    actualIcon = null;
                }
                // In this branch the shape and the four colours are always replaced with theme
                // values, whatever the caller passed, while modifier, dismissButton, icon and
                // properties change only when their defaults bit is set.
                actualShape = m87.b(cn1.F, composerImpl);
                containerColor = zo0.e(cn1.E, composerImpl);
                iconContentColor = zo0.e(cn1.K, composerImpl);
                // The mask 0x803fffff clears bits 22 to 30, the change bits of the shape and the
                // two colours just recomputed, so gd.c does not see stale values.
                finalDirty = 0x803fffff & dirty;
                titleContentColor = zo0.e(cn1.G, composerImpl);
                textContentColor = zo0.e(cn1.I, composerImpl);
                finalDirty1 = dirty1 & ~0x7e;
                if (propertiesDefault != 0) {
                    actualProperties = new u32(7, false);
                } else {
                    actualProperties = properties;
                }
            }
            composerImpl.endDefaults();
            gd.c(onDismissRequest, confirmButton, actualModifier, actualDismissButton, actualIcon, title, text,
                    actualShape, containerColor, iconContentColor, titleContentColor, textContentColor,
                    actualProperties, composerImpl, finalDirty & 0x7ffffffe, finalDirty1 & 0x1ffe);
        } else {
            composerImpl.skipToGroupEnd();
            actualProperties = properties;
            actualShape = shape;
        }
        // endRestartGroup returns null when there is nothing to recompose. Otherwise the scope
        // gets a bf holding the resolved arguments and the original changed, changed1 and
        // defaults.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((kotlin.jvm.functions.Function2) new bf(onDismissRequest, confirmButton, actualModifier, actualDismissButton,
                    actualIcon, title, text, actualShape, containerColor, iconContentColor, titleContentColor,
                    textContentColor, actualProperties, changed, changed1, defaults));
        }
    }

    /**
     * The owner search tries, in order, the v45 from pc4.a, the qb5 from qc4.a, a qb5 stored as a
     * tag on the current view or any ancestor, and finally a qb5 found by unwrapping the Context.
     * Each step gets its own replace group key so the slots line up whichever step succeeds. The
     * rest remembers a dispatcher, a handler and three effect lambdas, each rebuilt only when its
     * own keys change.
     */
    public static final void backHandler(boolean enabled, final Function0 onBack, final Composer composer, final int changed, final int defaults) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-361453782);
        int enabledDefault = defaults & 1;
        int dirty;
        if (enabledDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 32 : 16;
        }
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            Object owner = (v45) composerImpl.consume(pc4.a);
            pb5 noDispatcher = null;
            if (owner == null) {
                composerImpl.startReplaceGroup(535274673);
                owner = (qb5) composerImpl.consume(qc4.a);
                if (owner == null) {
                    composerImpl.startReplaceGroup(1208426157);
                    // Walk up the view hierarchy looking for an owner stored in a view tag.
                    View view = (View) composerImpl.consume(jh.f);
                    while (true) {
                        if (view == null) {
                            owner = null;
                            break;
                        }
                        // Each view is checked for a tag under the same fixed id. The walk goes up
                        // through getParentOrViewTreeDisjointParent and ends at a parent that is
                        // not a View.
                        Object tag = view.getTag(2131362364);
                        qb5 tagOwner;
                        if (tag instanceof qb5) {
                            tagOwner = (qb5) tag;
                        } else {
                            tagOwner = null;
                        }
                        if (tagOwner != null) {
                            owner = tagOwner;
                            break;
                        }
                        ViewParent parent = ViewTree.getParentOrViewTreeDisjointParent(view);
                        if (parent instanceof View) {
                            view = (View) parent;
                            continue;
                        }
                        view = null;
                    }
                } else {
                    composerImpl.startReplaceGroup(1208423708);
                }
                composerImpl.endReplaceGroup();
                if (owner == null) {
                    composerImpl.startReplaceGroup(1208428160);
                    // Fall back to unwrapping the context until an owner is found.
                    Context context = (Context) composerImpl.consume(jh.b);
                    // Context wrappers are unwrapped through getBaseContext until one is a qb5. A
                    // context that is not a ContextWrapper ends the search with null, so only a
                    // ContextWrapper can become the owner here.
                    while (true) {
                        if (context instanceof ContextWrapper) {
                            if (!(context instanceof qb5)) {
                                context = ((ContextWrapper) context).getBaseContext();
                                continue;
                            }
                        } else {
                            context = null;
                        }
                        owner = (qb5) context;
                        break;
                    }
                } else {
                    composerImpl.startReplaceGroup(1208423789);
                }
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(535271790);
            }
            composerImpl.endReplaceGroup();
            if (owner == null) {
                mf.o("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.");
                return;
            }
            boolean ownerChanged = composerImpl.changed(owner);
            Object dispatcherValue = composerImpl.rememberedValue();
            ix empty = Composer.Companion.getEmpty();
            // The sy is rebuilt when the owner changes. It receives the v45's a() if the owner is
            // a v45 and the qb5's b() if it is a qb5, else null for each part.
            if (ownerChanged || dispatcherValue == empty) {
                v45 eventOwner = owner instanceof v45 ? (v45) owner : null;
                qb5 backOwner = owner instanceof qb5 ? (qb5) owner : null;
                dispatcherValue = new sy(eventOwner != null ? eventOwner.a() : null,
                        backOwner != null ? backOwner.b() : noDispatcher);
                composerImpl.updateRememberedValue(dispatcherValue);
            }
            sy dispatcher = (sy) dispatcherValue;
            long compositeKey = composerImpl.getCompositeKeyHashCode();
            // The handler is keyed on both the dispatcher and the composite key hash, so the same
            // call site keeps one handler. The non-short-circuit | lets both changed() calls run
            // on every pass.
            boolean handlerChanged = composerImpl.changed(dispatcher) | composerImpl.changed(compositeKey);
            Object handlerValue = composerImpl.rememberedValue();
            if (handlerChanged || handlerValue == empty) {
                pt0 created = new pt0(new ty(owner, compositeKey));
                handlerValue = created;
                created.c = new ot0((byte) 0);
                composerImpl.updateRememberedValue(handlerValue);
            }
            pt0 handler = (pt0) handlerValue;
            composerImpl.startReplaceGroup(-585307852);
            // (dirty & 0x70) == 32 means onBack was reported as changed, so the r3 pairing handler
            // and onBack is rebuilt and handed to g0a.w again.
            boolean callbackChanged = composerImpl.changedInstance(handler) | (dirty & 0x70) == 32;
            Object callbackValue = composerImpl.rememberedValue();
            if (callbackChanged || callbackValue == empty) {
                callbackValue = new r3(handler, onBack, (byte) 9);
                composerImpl.updateRememberedValue(callbackValue);
            }
            g0a.w((Function0) callbackValue, composerImpl);
            Boolean enabledKey = enabled;
            boolean handlerChangedAgain = composerImpl.changedInstance(handler);
            int enabledBits = dirty & 0xe;
            // enabledBits equal to 4 means enabled was reported as changed. The same bits are then
            // passed on to m04.d with the enabled key.
            boolean enabledEffectChanged = handlerChangedAgain | enabledBits == 4;
            Object enabledEffect = composerImpl.rememberedValue();
            if (enabledEffectChanged || enabledEffect == empty) {
                enabledEffect = new uy(handler, enabled, (byte) 0);
                composerImpl.updateRememberedValue(enabledEffect);
            }
            m04.d(enabledKey, handler, null, (Function1) enabledEffect, composerImpl, enabledBits);
            boolean disposableChanged = composerImpl.changedInstance(dispatcher) | composerImpl.changedInstance(handler);
            Object disposableEffect = composerImpl.rememberedValue();
            if (disposableChanged || disposableEffect == empty) {
                // The c0 passed to g0a.j is keyed on both dispatcher and handler, so a new
                // dispatcher or handler rebuilds it.
                disposableEffect = new c0(dispatcher, handler, (byte) 10);
                composerImpl.updateRememberedValue(disposableEffect);
            }
            g0a.j(dispatcher, handler, (Function1) disposableEffect, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((kotlin.jvm.functions.Function2) new vy(enabled, onBack, changed, defaults));
        }
    }

    /**
     * Remembers a b63 built from onItemClick and itemData, rebuilt when either changes, and passes
     * it with a fixed ir5 and the content to gk.a. If the caller set bit 8 in changed, itemData is
     * compared by instance with changedInstance; otherwise changed is used.
     */
    public static final void composeSegmentedItem(final OffsetProvider itemData, final od onItemClick, final ir0 content, final Composer composer, final int changed) {

        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1090171650);


        int dirty;
        if ((changed & 0x6) == 0x0) {
            dirty = (((changed & 0x8) == 0x0 ? composerImpl.changed(itemData) : composerImpl.changedInstance(itemData)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.changed(onItemClick) ? 32 : 16);
        }

        if ((changed & 0x180) == 0x0) {
            dirty |= (composerImpl.changedInstance(content) ? 256 : 128);
        }
        if (composerImpl.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
            boolean invalid = (dirty & 0x70) == 0x20
                    | ((dirty & 0xe) == 0x4 || (dirty & 0x8) != 0x0 && composerImpl.changed(itemData));

            Object toggle = composerImpl.rememberedValue();
            if (invalid || toggle == Composer.Companion.getEmpty()) {
                toggle = new b63(onItemClick, itemData);
                composerImpl.updateRememberedValue(toggle);
            }

            // Shifting dirty left by 3 moves content's change bits from 7 to 9 up to 10 to 12, the
            // slot of gk.a's fourth argument; 0x100 becomes 0x800. 0x180 fills the third
            // argument's bits for the ir5 built inline.
            gk.a((b63) toggle, null, new ir5(false, dm6.Inherit, false, 0), content, composerImpl, ((dirty << 3) & 0x1c00) | 0x180, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((kotlin.jvm.functions.Function2) new zh(itemData, onItemClick, content, changed, (byte) 1));
        }
    }
    /**
     * Every branch starts with its own d0 key and ends with q(false). Layout branches also end
     * with q(true) after their Updater.set calls, so both stay paired when branches change. A block that
     * is not a known type and not BlankLineNode.INSTANCE throws through IconCodeSteps.missingBranch.
     */
    public static final void renderStatus(final BlockNode2 statusBlock, final Function1 uriHandler, final Composer composer, final int changed) {
        final nt0 setModifier = UiNodeSetter.SET_MODIFIER;
        final nt0 setCompositeKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
        final nt0 setResolvedCompositionLocals = UiNodeSetter.SET_LOCALS;
        final nt0 setMeasurePolicy = UiNodeSetter.SET_MEASURE_POLICY;
        final Alignment.Vertical topAlignment = Alignment.Companion.getTop();
        final au startArrangement = Arrangement.INSTANCE.getStart();
        final Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(555100713);
        // Unlike the other composables here, the caller's bits are not checked first: the composer
        // is always asked about both arguments and the result is ORed with changed.
        int dirty = changed | (composerImpl.changed(statusBlock) ? 4 : 2) | (composerImpl.changedInstance(uriHandler) ? 32 : 16);

        if (composerImpl.shouldExecute((dirty & 0x13) != 0x12, dirty & 0x1)) {

            ColorValue colors = MaterialThemeAndFieldCalls.colorScheme(composerImpl);
            boolean isHeading = statusBlock instanceof Heading;
            Modifier modifierCompanion = Modifier.Companion;
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            float headingTopPadding = 8.0F;
            if (isHeading) {
                composerImpl.startReplaceGroup(1381460449);
                Heading heading = (Heading) statusBlock;
                int level = heading.level;
                TextStyle textStyle;
                // Levels 1, 2 and 3 pick styles f, g and h; every other level, including 0 and
                // anything above 3, uses i. Only level 1 uses FontWeight.Bold.
                if (level != 1) {
                    if (level != 2) {
                        if (level != 3) {
                            composerImpl.startReplaceGroup(875858895);
                            textStyle = TextStyleValue.copy(MaterialThemeAndFieldCalls.typography(composerImpl).i, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, 0L, null, 16777211);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(875855727);
                            textStyle = TextStyleValue.copy(MaterialThemeAndFieldCalls.typography(composerImpl).h, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, 0L, null, 16777211);
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        composerImpl.startReplaceGroup(875852623);
                        textStyle = TextStyleValue.copy(MaterialThemeAndFieldCalls.typography(composerImpl).g, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, 0L, null, 16777211);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.startReplaceGroup(875849675);
                    textStyle = TextStyleValue.copy(MaterialThemeAndFieldCalls.typography(composerImpl).f, 0L, 0L, FontWeight.Companion.getBold(), null, 0L, 0L, null, 16777211);
                    composerImpl.endReplaceGroup();
                }

                // The second float is 4 for levels above 2 and 8 otherwise, so level 3 gets 4 and
                // level 2 gets 8.
                Modifier paddedModifier = gp3.H(modifierCompanion, 0.0F, level > 2 ? 4.0F : headingTopPadding, 0.0F, 0.0F, 13);

                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);

                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, measurePolicy);
                Updater.set(composerImpl, setResolvedCompositionLocals, compositionLocalMap);
                KeyHashHelper.setKeyHash(hashCode, composerImpl, setCompositeKeyHash, composerImpl);
                Updater.set(composerImpl, setModifier, materialized);

                // Shifting dirty left by 6 moves uriHandler's bits from 4 to 6 up to 10 to 12, the
                // slot markdownText checks with 0xC00. So 0x20 becomes 0x800, and markdownText
                // skips its own changedInstance check for the handler.
                markdownText(heading.content, textStyle, colors.o, uriHandler, null, composerImpl, (dirty << 6) & 0x1C00, 0x10);
                // Only levels 1 and 2 draw a rule in colors.B below the text; deeper levels open
                // and close an empty group so the slot structure stays comparable.
                if (level <= 2) {
                    ah2.t(4.0F, 131238285, composerImpl, composerImpl, modifierCompanion);
                    sp4.e(null, 0.0F, colors.B, composerImpl, 0, 3);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(131386279);
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
            else if (statusBlock instanceof Body) {
                composerImpl.startReplaceGroup(1382477094);

                markdownText(((Body) statusBlock).content, MaterialThemeAndFieldCalls.typography(composerImpl).k, colors.o, uriHandler, null, composerImpl, (dirty << 6) & 0x1C00, 0x10);

                composerImpl.endReplaceGroup();
            }
            else if (statusBlock instanceof Item) {
                composerImpl.startReplaceGroup(1382765952);

                Modifier fullWidth = jb7.e(modifierCompanion, 1.0F);
                Item listItem = (Item) statusBlock;
                // Indentation grows 16 per depth level, so depth 2 passes 32.
                Modifier indented = gp3.H(fullWidth, listItem.depth * 16, 0.0F, 0.0F, 0.0F, 14);

                MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, composerImpl, 0);
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, indented);

                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, measurePolicy);
                Updater.set(composerImpl, setResolvedCompositionLocals, compositionLocalMap);
                KeyHashHelper.setKeyHash(hashCode, composerImpl, setCompositeKeyHash, composerImpl);
                Updater.set(composerImpl, setModifier, materialized);

                String marker = listItem.marker;
                TextStyle style = MaterialThemeAndFieldCalls.typography(composerImpl).k;
                long markerColor = colors.a;
                // The marker, for example a bullet or number taken from listItem.marker, is drawn
                // in colors.a with 8 on one side before the item text.
                MaterialTextCalls.text(marker, gp3.H(modifierCompanion, 0.0F, 0.0F, 8.0F, 0.0F, 11), markerColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        style, composerImpl, 48, 0, 131064);

                // The SpacerDimension(1.0F, true) given to the item text sets its weight inside
                // the row, so the text takes the space left after the marker.
                markdownText(listItem.content, MaterialThemeAndFieldCalls.typography(composerImpl).k, colors.o, uriHandler, new SpacerDimension(1.0F, true), composerImpl, (dirty << 6) & 0x1C00, 0);

                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
            else if (statusBlock instanceof Quote) {
                composerImpl.startReplaceGroup(1383555429);

                Modifier quoteModifier = t98.q(jb7.e(modifierCompanion, 1.0F));

                MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, composerImpl, 0);
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, quoteModifier);

                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, measurePolicy);
                Updater.set(composerImpl, setResolvedCompositionLocals, compositionLocalMap);
                KeyHashHelper.setKeyHash(hashCode, composerImpl, setCompositeKeyHash, composerImpl);
                Updater.set(composerImpl, setModifier, materialized);

                // Vertical bar on the quote's leading edge.
                l80.a(bx9.h(jb7.q(modifierCompanion, 3.0F).then(jb7.b), colors.a, hg6.a(2.0F)), composerImpl, 0);
                SpacerCalls.spacer(composerImpl, jb7.q(modifierCompanion, 10.0F));

                markdownText(((Quote) statusBlock).content, MaterialThemeAndFieldCalls.typography(composerImpl).k, colors.s, uriHandler, new SpacerDimension(1.0F, true), composerImpl, (dirty << 6) & 0x1C00, 0);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
            else if (statusBlock instanceof Code) {
                composerImpl.startReplaceGroup(1384386105);
                long codeColor = colors.r;
                gg6 shape = hg6.a(8.0F);
                // The code block's content is an a30.O lambda built from CodeRenderer, drawn
                // inside a b48.a surface with an 8 shape and colors.r.
                b48.a(jb7.e(modifierCompanion, 1.0F), shape, codeColor, 0L, 0.0F, 0.0F, null,
                        a30.O(-1945064720, new CodeRenderer(statusBlock, colors, (byte) 1), composerImpl), composerImpl,
                        12582918, 120);
                composerImpl.endReplaceGroup();
            }
            else if (statusBlock instanceof Table) {
                composerImpl.startReplaceGroup(1385344408);

                // The table uses colors.r passed through po0.b with 0.45F, the same 8 shape as
                // code blocks, and FontFamilySpecs for its content.
                long tableColor = po0.b(colors.r, 0.45F);
                gg6 shape = hg6.a(8.0F);

                b48.a(jb7.e(modifierCompanion, 1.0F), shape, tableColor, 0L, 0.0F, 0.0F, null,
                        a30.O(-1885843983, new FontFamilySpecs(colors, statusBlock, uriHandler, (byte) 29), composerImpl),
                        composerImpl, 12582918, 120);
                composerImpl.endReplaceGroup();
            }
            else {
                if (!Intrinsics.areEqual(statusBlock, BlankLineNode.INSTANCE)) {
                    throw IconCodeSteps.missingBranch(composerImpl, 875851340, false);
                }
                composerImpl.startReplaceGroup(1387725487);
                Modifier blankModifier = gp3.F(modifierCompanion, 0.0F, 4.0F, 1);
                sp4.e(blankModifier, 0.0F, colors.B, composerImpl, 6, 2);
                composerImpl.endReplaceGroup();
            }
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((kotlin.jvm.functions.Function2) new StatusBlock(statusBlock, uriHandler, changed));
        }
    }

    /**
     * Resolves the view model, reads four of its fields as state, lays out a column with a top bar
     * and the entry list, and shows a dialog while showToast is true. dirty ORs in 0xb0 without
     * asking the composer, so the view-model argument counts as settled. With no store owner, mf.o
     * receives a message and the method returns.
     */
    public static final void renderFeedbackScreen(final Function0 onDismiss, ConnectionStatusViewModel featureModelStatus, final Composer composer, final int changed) {

        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-476801046);
        int dirty = changed | 0xb0;
        ConnectionStatusViewModel sessionStatusModel;
        if (composerImpl.shouldExecute((dirty & 0x93) != 0x92, dirty & 0x1)) {
            composerImpl.startDefaults();

            if ((changed & 0x1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                sessionStatusModel = featureModelStatus;
            } else {

                sq9 storeOwner = LocalStoreOwner.current(composerImpl);
                if (storeOwner == null) {
                    mf.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                nq9 factory = TerminalScreenCalls.rememberViewModelFactory(ViewModelDefaults.factory(storeOwner), composerImpl);
                CreationExtras extras = ViewModelDefaults.extras(storeOwner);
                // Without a caller-supplied model, it comes from the store owner with the factory
                // and extras from ViewModelDefaults, so the same owner returns the same
                // ConnectionStatusViewModel.
                sessionStatusModel = (ConnectionStatusViewModel) ViewModelLookup.viewModel(Reflection.getOrCreateKotlinClass(ConnectionStatusViewModel.class), storeOwner, factory, extras, composerImpl);
            }
            composerImpl.endDefaults();

            MutableState connectionState = jv3.i(sessionStatusModel.entries, composerImpl, 0);
            State sessionState = jv3.i(sessionStatusModel.filters, composerImpl, 0);
            MutableState isSubmittingState = jv3.i(sessionStatusModel.selectedFilter, composerImpl, 0);
            MutableState submitResultState = jv3.i(sessionStatusModel.expandedEntry, composerImpl, 0);

            // These remembered states have no keys: each is created only when its slot is empty,
            // so they keep their values across recompositions of this screen.
            Object isL = composerImpl.rememberedValue();
            ix marker = Composer.Companion.getEmpty();
            if (isL == marker) {
                isL = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(isL);
            }
            final MutableState showToast = (MutableState) isL;

            Object toastMessage = composerImpl.rememberedValue();
            if (toastMessage == marker) {
                toastMessage = SnapshotStates.mutableStateOf(null);
                composerImpl.updateRememberedValue(toastMessage);
            }
            MutableState pendingEntry = (MutableState) toastMessage;

            Object obj3 = composerImpl.rememberedValue();
            if (obj3 == marker) {
                obj3 = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(obj3);
            }
            ((Boolean) ((MutableState) obj3).getValue()).booleanValue();

            eo2 fillMaxSize = jb7.c;
            bu topArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);

            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }

            nt0 setMeasurePolicy = UiNodeSetter.SET_MEASURE_POLICY;
            Updater.set(composerImpl, setMeasurePolicy, policy);
            nt0 setResolvedCompositionLocals = UiNodeSetter.SET_LOCALS;
            Updater.set(composerImpl, setResolvedCompositionLocals, compositionLocalMap);
            Integer keyHash = hashCode;
            nt0 setCompositeKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
            Updater.set(composerImpl, setCompositeKeyHash, keyHash);
            NodeReconciler.reconcile(composerImpl);
            nt0 setModifier = UiNodeSetter.SET_MODIFIER;
            Updater.set(composerImpl, setModifier, modifier2);

            ir0 content = sp4.D;
            ir0 topBar = a30.O(-825412998, new FeedbackHeader(onDismiss, (byte) 27), composerImpl);
            ir0 snackbar = a30.O(-210608861, new FeedbackSection(connectionState, showToast, (byte) 2), composerImpl);
            State message = connectionState;
            // mq.b receives the top bar built from onDismiss and a part built from connectionState
            // and showToast; 3462 and 242 are the change and default masks passed with them.
            mq.b(content, null, topBar, snackbar, 0.0F, null, null, null, composerImpl, 3462, 242);

            // The filter row appears only with more than one filter; with one or none, an empty
            // group keeps the slots aligned.
            if (((List) sessionState.getValue()).size() > 1) {
                composerImpl.startReplaceGroup(2113487144);

                q20.d(gp3.E(jb7.e(Modifier.Companion, 1.0F), 12.0F, 4.0F), new du(8.0F, true, new mf((byte) 11)), null, null, 0, 0,
                        a30.O(588194356, new FeedbackList(sessionStatusModel, isSubmittingState, sessionState, (byte) 18), composerImpl),
                        composerImpl, 1572918, 60);

                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(2114292462);
                composerImpl.endReplaceGroup();
            }

            // An empty entries list shows a message from a string resource in the theme's s
            // colour. Otherwise a lazy list is shown, whose content lambda is rebuilt when the
            // entries state, the model or submitResultState change.
            if (((List) message.getValue()).isEmpty()) {
                composerImpl.startReplaceGroup(2114336389);
                Modifier modifier3 = gp3.D(fillMaxSize, 24.0F);
                MeasurePolicy policy3 = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0);
                int hashCode4 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalMap4 = composerImpl.getCurrentCompositionLocalMap();
                Modifier modifier4 = ComposedModifierKt.materializeModifier(composerImpl, modifier3);

                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, policy3);
                Updater.set(composerImpl, setResolvedCompositionLocals, compositionLocalMap4);
                KeyHashHelper.setKeyHash(hashCode4, composerImpl, setCompositeKeyHash, composerImpl);
                Updater.set(composerImpl, setModifier, modifier4);

                String string = StringResourceCalls.stringResource(composerImpl, 2131822549);
                TextStyle style3 = TextStyleHolder.of(composerImpl, TypographyKt.getLocalTypography()).k;
                MaterialTextCalls.text(string, null, ColorValue.of(composerImpl, ColorSchemeKt.getLocalColorScheme()).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        style3, composerImpl, 0, 0, 131066);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {

                composerImpl.startReplaceGroup(2114889770);
                boolean changedInputs = composerImpl.changed(message) | composerImpl.changedInstance(sessionStatusModel) | composerImpl.changed(submitResultState);
                Object listContent = composerImpl.rememberedValue();
                if (changedInputs || listContent == marker) {
                    listContent = new FeedbackCallback(message, sessionStatusModel, pendingEntry, submitResultState, (byte) 22);
                    composerImpl.updateRememberedValue(listContent);
                }
                at6.c(fillMaxSize, null, null, null, null, null, false, null, (Function1) listContent, composerImpl, 6, 510);

                composerImpl.endReplaceGroup();
            }

            // This closes the outer column, so the dialog below is composed outside it.
            composerImpl.endNode();

            if ((Boolean) showToast.getValue()) {
                composerImpl.startReplaceGroup(-915730769);

                Object dismissValue = composerImpl.rememberedValue();
                if (dismissValue == marker) {
                    dismissValue = new DismissAction(showToast, (byte) 5);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                // defaults 16276, which is 0x3F94, has 4, 0x10 and 0x2000 set, so alertDialog
                // replaces the null modifier with Modifier.Companion, keeps the icon null and
                // builds u32(7, false). Bit 8 is clear, so the supplied dismiss button is kept.
                alertDialog((Function0) dismissValue, a30.O(1496528928, new FeedbackToast(sessionStatusModel, showToast, (byte) 17), composerImpl), null,
                        a30.O(1995085730, new FeedbackDismiss(showToast, (byte) 10), composerImpl), null, sp4.J, sp4.K, null, 0L, 0L, 0L, 0L, null, composerImpl,
                        1772598, 0, 16276);

                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-914984072);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
            sessionStatusModel = featureModelStatus;
        }

        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((kotlin.jvm.functions.Function2) new FeedbackToast((byte) 18, changed, onDismiss, sessionStatusModel));
        }
    }



    /**
     * The annotated string is cached and rebuilt only when runs change or one of the three colours
     * read from material3's LocalColorScheme changes. uriHandler is not a key: links reach it through latestUriHandler,
     * so a new handler does not rebuild the text.
     */
    public static final void markdownText(final List runs, final TextStyle style, final long color, final Function1 uriHandler, final Modifier modifier, final Composer composer, final int changed, final int defaults) {
        final Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1026464308);

        int dirty;
        if ((changed & 0x6) == 0x0) {
            // Bit 8 of changed asks for an instance comparison of runs with changedInstance
            // instead of changed.
            dirty = (((changed & 0x8) == 0x0 ? composerImpl.changed(runs) : composerImpl.changedInstance(runs)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0x0) {
            dirty |= composerImpl.changed(style) ? 32 : 16;
        }

        if ((changed & 0x180) == 0x0) {
            dirty |= composerImpl.changed(color) ? 256 : 128;
        }

        if ((changed & 0xC00) == 0x0) {
            dirty |= composerImpl.changedInstance(uriHandler) ? 2048 : 1024;
        }

        // Only defaults bit 0x10 refers to modifier; no other argument can be left out.
        int modifierDefault = defaults & 0x10;
        Modifier actualModifier;
        if (modifierDefault != 0x0) {
            dirty |= 0x6000;
            actualModifier = modifier;
        } else if ((changed & 0x6000) == 0x0) {
            actualModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        } else {
            actualModifier = modifier;
        }

        if (composerImpl.shouldExecute((dirty & 0x2493) != 0x2492, dirty & 0x1)) {
            // modifier becomes Modifier.Companion when defaults bit 4 is set.
            actualModifier = modifierDefault != 0x0 ? Modifier.Companion : actualModifier;

            ProvidableCompositionLocal colorsKey = ColorSchemeKt.getLocalColorScheme();
            long linkColor = ColorValue.of(composerImpl, colorsKey).a;
            long codeBackground = ColorValue.of(composerImpl, colorsKey).r;
            long codeColor = ColorValue.of(composerImpl, colorsKey).s;
            // dirty >> 9 moves modifier's bits from 13 to 15 down to 4 to 6, and & 0x70 passes
            // only those to gj8.c as its second argument; 0x4000 becomes 0x20.
            int shifted = dirty >> 9;
            final MutableState latestUriHandler = SnapshotStates.rememberUpdatedState(uriHandler, composerImpl);

            boolean runsChanged = (dirty & 0xe) == 0x4 || (dirty & 0x8) != 0x0 && composerImpl.changed(runs);
            // The non-short-circuit | lets every changed() call run on every pass, so the composer
            // visits the same slots in the same order whichever input changed.
            boolean invalid = composerImpl.changed(linkColor) | runsChanged | composerImpl.changed(codeBackground) | composerImpl.changed(codeColor);
            Object text = composerImpl.rememberedValue();
            if (invalid || text == Composer.Companion.getEmpty()) {
                pj8 linkStyles = new pj8(new zg7(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, ch8.c, null,
                        61438), null, null, null);
                qo builder = new qo();

                // Link clicks get latestUriHandler through SpanState, so a new uriHandler reaches
                // existing links without rebuilding the text.
                appendSpans(builder, runs, linkStyles, codeBackground, codeColor, new SpanState(latestUriHandler, (byte) 17));

                text = builder.h();
                composerImpl.updateRememberedValue(text);
            }

            // The remembered string is drawn with style copied to use color, so the colour
            // argument overrides the style's own.
            gj8.c((so) text, actualModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                    TextStyleValue.copy(style, color, 0L, null, null, 0L, 0L, null, 16777214), composerImpl, shifted & 0x70, 0, 262140);

        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((kotlin.jvm.functions.Function2) new TextBlock(runs, style, color, uriHandler, actualModifier, changed, defaults));
        }
    }

    /**
     * Chooses left or right placement from the text direction and whether the handles crossed,
     * remembers the semantics for that choice, and hands everything to composeSegmentedItem.
     * Whenever defaults are computed, minTouchTargetSize is replaced, whatever the caller passed.
     * Bits 13 to 15 of dirty are set to 8192 without asking the composer and cleared again before
     * use.
     */
    public static final void selectionHandle(final OffsetProvider onToggle, final boolean isStartHandle, final eb6 textDirection, final boolean handlesCrossed, long minTouchTargetSize, final float lineHeight, final Modifier modifier, final Composer composer, final int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-466280168);
        int dirty;
        if ((changed & 0x6) == 0x0) {
            dirty = (((changed & 0x8) == 0x0 ? composerImpl.changed(onToggle) : composerImpl.changedInstance(onToggle)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0x0) {
            dirty |= composerImpl.changed(isStartHandle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= composerImpl.changed(textDirection.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0x0) {
            dirty |= composerImpl.changed(handlesCrossed) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0x0) {
            dirty |= 8192;
        }
        if ((0x180000 & changed) == 0x0) {
            dirty |= composerImpl.changed(modifier) ? 1048576 : 524288;
        }
        long actualSize;
        if (composerImpl.shouldExecute((0x82493 & dirty) != 0x82492, dirty & 0x1)) {
            composerImpl.startDefaults();
            int finalDirty;
            if ((changed & 0x1) != 0x0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                finalDirty = dirty & ~0xe000;
            } else {
                finalDirty = dirty & ~0xe000;
                // Unspecified size.
                minTouchTargetSize = 9205357640488583168L;
            }
            composerImpl.endDefaults();

            eb6 rtl = eb6.Rtl;
            eb6 ltr = eb6.Ltr;
            boolean isLeft;
            // The start handle sits left for left-to-right text with uncrossed handles or
            // right-to-left text with crossed ones; the end handle takes the opposite side.
            // Left-to-right, not crossed: start goes left, end goes right. Right-to-left, not
            // crossed: start goes right.
            if (isStartHandle) {
                np6 infoKey = zn6.a;
                isLeft = textDirection == ltr && !handlesCrossed || textDirection == rtl && handlesCrossed;
            } else {
                np6 infoKey = zn6.a;
                if (textDirection == ltr && !handlesCrossed || textDirection == rtl && handlesCrossed) {
                    isLeft = false;
                } else {
                    isLeft = true;
                }
            }

            // a80.b is used for left placement and a80.a for right; the same flag reaches ok and
            // pk.
            b40 container = isLeft ? a80.b : a80.a;
            final int providerBits = finalDirty & 0xE;
            // The semantics lambda is rebuilt when isStartHandle, onToggle or the computed side
            // changes; isStartHandle counts as changed when its bits read 32.
            boolean invalid = (finalDirty & 0x70) == 32 | (providerBits == 4 || (finalDirty & 0x8) != 0x0 && composerImpl.changedInstance(onToggle)) | composerImpl.changed(isLeft);
            Object semantics = composerImpl.rememberedValue();
            if (invalid || semantics == Composer.Companion.getEmpty()) {
                semantics = new ok(onToggle, isStartHandle, isLeft, (byte) 0);
                composerImpl.updateRememberedValue(semantics);
            }

            Modifier composeModifier = SemanticsModifierKt.semantics(modifier, false, (Function1) semantics);
            ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.consume(ev0.u);
            actualSize = minTouchTargetSize;
            // providerBits forwards onToggle's change bits unchanged, since both methods take it
            // first; 0x180 fills the bits for the container, which is chosen here rather than
            // passed in.
            composeSegmentedItem(onToggle, container, a30.O(1365123137, new pk(viewConfiguration, actualSize, isLeft, composeModifier, onToggle), composerImpl), composerImpl, providerBits | 0x180);
        } else {
            composerImpl.skipToGroupEnd();
            actualSize = minTouchTargetSize;
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((kotlin.jvm.functions.Function2) new qk(onToggle, isStartHandle, textDirection, handlesCrossed, actualSize, lineHeight, modifier, changed));
        }
    }
    /**
     * Draws a 25 by 25 spacer whose modifier is built from a uk holding onClose and isDark. The
     * composer is always asked about onClose and isDark; only modifier honours the caller's bits.
     */
    public static final void selectionHandleIcon(final Modifier modifier, final Function0 onClose, final boolean isDark, final Composer composer, final int changed) {
        Composer composerImpl = (Composer) composer;

        composerImpl.startRestartGroup(2111672474);

        int dirty = ((changed & 0x6) == 0x0 ? (composerImpl.changed(modifier) ? 4 : 2) | changed : changed)
                | (composerImpl.changedInstance(onClose) ? 32 : 16)
                | (composerImpl.changed(isDark) ? 256 : 128);

        if (composerImpl.shouldExecute((dirty & 0x93) != 0x92, dirty & 0x1)) {
            np6 infoKey = zn6.a;
            SpacerCalls.spacer(composerImpl, f50.t(jb7.n(modifier, 25.0F, 25.0F), new uk(onClose, isDark, (byte) 0)));
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((kotlin.jvm.functions.Function2) new tk(modifier, onClose, isDark, changed));
        }
    }

    /**
     * Remembers the loader keyed on the context and the documents state from iv3.E, plus six
     * unkeyed states created on first composition: the file name starting at "FEATURES.md", html
     * at null, a count at 0, an empty back stack, a loading flag at false and empty overlay text.
     * All of them, with a lazy list state, go into one DocScreenBody shown through cn1.j.
     */
    public static final void featuresScreen(final Function0 onDismiss, final Composer composer, final int changed) {

        final Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-815650242);

        if (composerImpl.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {

            Context context = (Context) composerImpl.consume(jh.b);
            boolean contextChanged = composerImpl.changedInstance(context);
            Object loaderValue = composerImpl.rememberedValue();
            ix empty = Composer.Companion.getEmpty();
            if (contextChanged || loaderValue == empty) {
                loaderValue = new FeaturesDocLoader(context, null, (byte) 11);
                composerImpl.updateRememberedValue(loaderValue);
            }
            Function2 loader = (Function2) loaderValue;
            MutableState documents = iv3.E(u53.a, context, loader, composerImpl, 6);

            Object fileValue = composerImpl.rememberedValue();
            if (fileValue == empty) {
                fileValue = SnapshotStates.mutableStateOf("FEATURES.md");
                composerImpl.updateRememberedValue(fileValue);
            }
            MutableState currentFileName = (MutableState) fileValue;

            Object htmlValue = composerImpl.rememberedValue();
            if (htmlValue == empty) {
                htmlValue = SnapshotStates.mutableStateOf(null);
                composerImpl.updateRememberedValue(htmlValue);
            }
            MutableState currentHtml = (MutableState) htmlValue;

            Object countValue = composerImpl.rememberedValue();
            if (countValue == empty) {
                countValue = SnapshotStates.mutableStateOf(0);
                composerImpl.updateRememberedValue(countValue);
            }
            MutableState navigationCount = (MutableState) countValue;

            Object stackValue = composerImpl.rememberedValue();
            if (stackValue == empty) {
                stackValue = new SnapshotStateList();
                composerImpl.updateRememberedValue(stackValue);
            }
            SnapshotStateList backStack = (SnapshotStateList) stackValue;

            Object loadingValue = composerImpl.rememberedValue();
            if (loadingValue == empty) {
                loadingValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(loadingValue);
            }
            MutableState isLoading = (MutableState) loadingValue;

            Object textValue = composerImpl.rememberedValue();
            if (textValue == empty) {
                textValue = SnapshotStates.mutableStateOf("");
                composerImpl.updateRememberedValue(textValue);
            }
            MutableState overlayText = (MutableState) textValue;

            LazyListState scrollState = u64.a(0, 0, composerImpl, 3);
            cn1.j(onDismiss, new u32(2, true), a30.O(-1815546553, new DocScreenBody(backStack, onDismiss, isLoading, overlayText,
                    currentFileName, currentHtml, navigationCount, scrollState, context, documents), composerImpl), composerImpl,
                    438);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((kotlin.jvm.functions.Function2) new FeaturesBlock(changed, onDismiss));
        }
    }

    /**
     * The old file name is pushed only when the new name differs, so reloading the same file
     * leaves the stack as it was. The html, the loading flag and the count are updated on every
     * call. From "FEATURES.md" to "A.md", the stack becomes ["FEATURES.md"], the current name
     * "A.md" and the count rises by 1.
     */
    public static final void recordPage(final SnapshotStateList backStack, final MutableState currentFileName, final MutableState currentHtml, final MutableState isLoading, final MutableState navigationCount, final String fileName, final String html) {

            String backStackf = (String) currentFileName.getValue();
            if (!Intrinsics.areEqual(fileName, backStackf)) {
                String backStackadd = (String) currentFileName.getValue();
                backStack.add(backStackadd);
                currentFileName.setValue(fileName);
            }

            currentHtml.setValue(html);
            isLoading.setValue(Boolean.FALSE);
            // The counter rises on every page change, including a reload of the same file, so
            // anything keyed on it sees each navigation.
            navigationCount.setValue(((Number)navigationCount.getValue()).intValue() + 1);
        }
    /**
     * Has three outcomes in priority order. While loading, it cancels: loading goes false, the
     * overlay text is cleared and the stack is left alone. Otherwise the last stacked name becomes
     * current, html goes null and the count rises, so ["FEATURES.md", "A.md"] with current "B.md"
     * leaves "A.md" current. With an empty stack, closeDoc.a() runs.
     */
    public static final void goBack(final SnapshotStateList backStack, final Function0 closeDoc, final MutableState isLoading, final MutableState overlayText, final MutableState currentFileName, final MutableState currentHtml, final MutableState navigationCount) {
        boolean booleanValue = (Boolean) isLoading.getValue();

        if (booleanValue) {

            isLoading.setValue(Boolean.FALSE);
            overlayText.setValue("");
            return;
        }

        if (!backStack.isEmpty()) {

            int size = backStack.size() - 1;
            String backStackremoveAt = (String) backStack.remove(size);

            currentFileName.setValue(backStackremoveAt);
            currentHtml.setValue(null);
            navigationCount.setValue(((Number) navigationCount.getValue()).intValue() + 1);
            return;
        }
        closeDoc.a();
    }


    /**
     * Walks the nodes in order, appending plain text and recursing into bold, italic and link
     * children. Each style or link pushed with g or f is closed by e in a finally block, so the
     * builder's open styles stay balanced even if a nested call throws. An unknown node calls
     * ja2.i() and, if that returns, ends the loop, so later sibling nodes are not appended.
     */
    public static final void appendSpans(qo builder, List spans, pj8 linkStyles, long background, long foreground, SpanState onLink) {

        for (AnnotatedNode node : (List<AnnotatedNode>) spans) {
            if (node instanceof TextNode) {
                builder.d(((TextNode) node).text);
            } else if (node instanceof BoldStyle) {
                final int boldIndex = builder.g(new zg7(0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, 65531));
                try {
                    appendSpans(builder, ((BoldStyle) node).children, linkStyles, background, foreground, onLink);
                } finally {
                    builder.e(boldIndex);
                }
            } else if (node instanceof ItalicNode) {
                final int italicIndex = builder.g(new zg7(0L, 0L, null, new wu2(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527));
                try {
                    appendSpans(builder, ((ItalicNode) node).children, linkStyles, background, foreground, onLink);
                } finally {
                    builder.e(italicIndex);
                }
            } else if (node instanceof InlineNode) {
                // Inline code uses the foreground as text colour, a monospace font and the
                // background colour, both passed in from markdownText.
                final int codeIndex = builder.g(new zg7(foreground, 0L, null, null, null, FontFamily.Companion.getMonospace(), null, 0L, null, null, null, background, null, null, 63454));
                try {
                    // Non-breaking spaces pad the inline code background.
                    builder.d("\u00a0" + ((InlineNode) node).code + "\u00a0");
                } finally {
                    builder.e(codeIndex);
                }
            } else {
                if (!(node instanceof LinkNode)) {
                    ja2.i();
                    break;
                }
                final String url = ((LinkNode) node).url;
                // The link annotation carries the url, the shared link styles and a LinkListener
                // holding onLink and the url, so each link reports its own address.
                final int linkIndex = builder.f(new n94(url, linkStyles, new LinkListener((byte) 2, onLink, url)));
                try {
                    appendSpans(builder, ((LinkNode) node).children, linkStyles, background, foreground, onLink);
                } finally {
                    builder.e(linkIndex);
                }
            }
        }
    }
}
