/*
 * The holder class depends on the device SDK and is tested newest first, so the first branch whose
 * version check passes wins. A wrapper is built either from platform WindowInsets or by copying
 * another wrapper's holder. fromWindowInsets also fills in root-view data when the view is
 * attached. Equality and hashing delegate to the holder, and toWindowInsets gives the platform
 * object only for PlatformInsetsImpl holders.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Wraps platform window insets in an SDK-specific implementation.
 */
public final class WindowInsetsWrapper {
    /**
     * Chosen once when the class loads: an UPSIDE_DOWN_CAKE or newer device gets
     * WindowInsetsImpl.CONSUMED, an R through pre-UPSIDE_DOWN_CAKE device gets
     * WindowInsetsCompatApi30.CONSUMED, and older devices get InsetsHolder.CONSUMED.
     */
    public static WindowInsetsWrapper CONSUMED;
    /**
     * Does all the inset work; each path through each constructor assigns it exactly once.
     */
    public final InsetsHolder impl;

    static {
        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            CONSUMED = WindowInsetsImpl.CONSUMED;
        } else if (sdk >= Build.VERSION_CODES.R) {
            CONSUMED = WindowInsetsCompatApi30.CONSUMED;
        } else {
            CONSUMED = InsetsHolder.CONSUMED;
        }
    }

    /**
     * Returns a new instance with the same properties as the given {@code host} instance.
     */
    public WindowInsetsWrapper(WindowInsetsWrapper host) {
        // A null host gets a new base InsetsHolder and skips the onConsumed call.
        if (host != null) {
            final InsetsHolder other = host.impl;
            int sdk = Build.VERSION.SDK_INT;

            // Each copy branch checks both the SDK level and the host holder's class. On an R
            // device with a WindowInsetsCompatApi30 host, the first three checks fail on SDK and
            // the fourth copies it.
            if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM && other instanceof DisplayCutoutInsets2) {
                impl = new DisplayCutoutInsets2(this, (DisplayCutoutInsets2) other);
            } else if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && other instanceof WindowInsetsImpl) {
                impl = new WindowInsetsImpl(this, (WindowInsetsImpl) other);
            } else if (sdk >= Build.VERSION_CODES.S && other instanceof InsetsImplApi31) {
                impl = new InsetsImplApi31(this, (InsetsImplApi31) other);
            } else if (sdk >= Build.VERSION_CODES.R && other instanceof WindowInsetsCompatApi30) {
                impl = new WindowInsetsCompatApi30(this, (WindowInsetsCompatApi30) other);
            } else if (sdk >= Build.VERSION_CODES.Q && other instanceof WindowInsetsCompatImpl) {
                impl = new WindowInsetsCompatImpl(this, (WindowInsetsCompatImpl) other);
            } else if (sdk >= Build.VERSION_CODES.P && other instanceof DisplayCutoutInsets) {
                impl = new DisplayCutoutInsets(this, (DisplayCutoutInsets) other);
            } else if (other instanceof StableInsetsWindowInsets) {
                impl = new StableInsetsWindowInsets(this, (StableInsetsWindowInsets) other);
            } else if (other instanceof PlatformInsetsImpl) {
                impl = new PlatformInsetsImpl(this, (PlatformInsetsImpl) other);
            } else {
                impl = new InsetsHolder(this);
            }

            // Runs after impl is assigned, so the host's holder receives a wrapper whose holder
            // already exists.
            other.onConsumed(this);

        } else {
            impl = new InsetsHolder(this);
        }
    }

    /**
     * Picks the newest holder class whose SDK minimum is met, with no fallback to the base
     * InsetsHolder. Below P, StableInsetsWindowInsets is used; an S device gets InsetsImplApi31.
     */
    public WindowInsetsWrapper(WindowInsets insets) {
        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            impl = new DisplayCutoutInsets2(this, insets);
        } else if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            impl = new WindowInsetsImpl(this, insets);
        } else if (sdk >= Build.VERSION_CODES.S) {
            impl = new InsetsImplApi31(this, insets);
        } else if (sdk >= Build.VERSION_CODES.R) {
            impl = new WindowInsetsCompatApi30(this, insets);
        } else if (sdk >= Build.VERSION_CODES.Q) {
            impl = new WindowInsetsCompatImpl(this, insets);
        } else if (sdk >= Build.VERSION_CODES.P) {
            impl = new DisplayCutoutInsets(this, insets);
        } else {
            impl = new StableInsetsWindowInsets(this, insets);
        }
    }

    /**
     * Subtracts the given amounts from each edge, clamping at zero.
     */
    public static WindowInsetsValue shrinkInsets(WindowInsetsValue insets, int left, int top, int right, int bottom) {
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        // The input object is returned when no edge changes, which saves an allocation.
        // (10,20,0,5) minus (4,30,0,0) gives a new (6,0,0,5), while minus (0,0,3,0) returns the
        // input itself because the right edge clamps back to 0.
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
            return insets;
        }
        return WindowInsetsValue.of(newLeft, newTop, newRight, newBottom);
    }

    /**
     * Wraps the given platform insets, filling in root data from {@code view} when it is attached.
     */
    public static WindowInsetsWrapper fromWindowInsets(WindowInsets insets, View view) {
        // A null insets argument throws NullPointerException here, before any holder is built.
        WindowInsetsWrapper wrapper = new WindowInsetsWrapper(Objects.requireNonNull(insets));
        // A null or detached view gets a wrapper that holds only the given insets, with no root
        // data.
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap viewRegistry = ViewCompatHelper.viewRegistry;
            WindowInsetsWrapper rootInsets = RootInsetsHelper.getRootWindowInsets(view);
            InsetsHolder holder = wrapper.impl;
            holder.setRootWindowInsets(rootInsets);
            View rootView = view.getRootView();
            holder.copyRootViewBounds(rootView);
            holder.applyRootView(rootView);
            // refresh runs after the root insets and root view have been applied, and system UI
            // visibility is set only after that.
            holder.refresh();
            holder.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return wrapper;
    }

    /**
     * Returns null for holders that are not PlatformInsetsImpl, such as the base InsetsHolder a
     * null host produces.
     */
    public WindowInsets toWindowInsets() {
        InsetsHolder holder = this.impl;
        if (holder instanceof PlatformInsetsImpl) {
            return ((PlatformInsetsImpl) holder).platformInsets;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsWrapper)) {
            return false;
        }
        WindowInsetsWrapper other = (WindowInsetsWrapper) o;
        // Wrappers are equal exactly when their holders are equal under the holder's own equals.
        return Objects.equals(impl, other.impl);
    }

    @Override
    public int hashCode() {
        // Matches equals: both look only at impl, and a null holder hashes to 0 just as
        // Objects.equals counts two nulls as equal.
        InsetsHolder holder = this.impl;
        if (holder == null) {
            return 0;
        }
        return holder.hashCode();
    }
}
