/*
 * A base set of window-insets behaviour in which every query returns an empty or default answer
 * and every setter does nothing. It holds one WindowInsetsCompat, returned by all three impl
 * getters. A shared CONSUMED value is built once at class load, and inset hands it back whatever
 * the amounts. Equality and hashing go through the overridable getters, so a subclass that
 * overrides them changes how holders compare.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import androidx.core.view.WindowInsetsCompat;

public class InsetsHolder {

    public static final WindowInsetsCompat CONSUMED;
    public final WindowInsetsCompat mImpl;

    static {
        int i10 = Build.VERSION.SDK_INT;
        // The builder is chosen by SDK_INT: 36 and up, 35, 34, 31 to 33, 30, 29, and the base
        // builder below 29. The built result is followed through its impl chain to its flushed
        // impl.
        CONSUMED = (i10 >= 36 ? new DefaultPlaceholder() : i10 >= 35 ? new InsetsBuilderApi35() : i10 >= 34 ? new InsetsDecorator() : i10 >= 31 ? new InsetsBuilderApi31() : i10 >= 30 ? new InsetsLayout() : i10 >= 29 ? new InsetsBuilderApi30() : new InsetsBuilderBase()).build().impl.getImpl().impl.getRootImpl().impl.getFlushedImpl();
    }

    public InsetsHolder(WindowInsetsCompat windowInsetsCompat) {
        this.mImpl = windowInsetsCompat;
    }

    public WindowInsetsCompat inset(int i10, int i11, int i12, int i13) {
        // Ignores all four amounts and returns CONSUMED.
        return CONSUMED;
    }

    public void setRootView(View view) {
    }

    public void reset() {
    }

    public boolean isConsumed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsHolder)) {
            return false;
        }
        InsetsHolder insetsHolder = (InsetsHolder) obj;
        // Two holders are equal when their round, consumed, stable, gesture and cutout answers
        // match; mImpl is not compared. hashCode hashes the same five values, so equal holders
        // hash alike.
        return isRound() == insetsHolder.isRound() && isConsumed() == insetsHolder.isConsumed() && Objects.equals(getStableInsets(), insetsHolder.getStableInsets()) && Objects.equals(getSystemGestureInsets(), insetsHolder.getSystemGestureInsets()) && Objects.equals(getDisplayCutout(), insetsHolder.getDisplayCutout());
    }

    public WindowInsetsCompat getFlushedImpl() {
        return this.mImpl;
    }

    public List<Rect> getBoundingRects(int i10) {
        return Collections.EMPTY_LIST;
    }

    public CutoutWrapper getDisplayCutout() {
        return null;
    }

    public List<Rect> getCutoutRects(int i10) {
        return Collections.EMPTY_LIST;
    }

    public WindowInsetsCompat getImpl() {
        return this.mImpl;
    }

    public WindowInsetsValue getInsetsForType(int i10) {
        return WindowInsetsValue.EMPTY;
    }

    public WindowInsetsValue getInsetsIgnoringVisibility() {
        // This getter and two others delegate to getStableInsets, so a subclass that overrides
        // only stable insets changes all three.
        return getStableInsets();
    }

    public WindowInsetsValue getMandatorySystemGestureInsets() {
        return getStableInsets();
    }

    public WindowInsetsValue getMaximumInsetsForIme(int i10) {
        // A mask without bit 8 gets EMPTY. With bit 8 set, the call goes to
        // Preconditions.throwIllegalArgumentMessage.
        if ((i10 & 8) == 0) {
            return WindowInsetsValue.EMPTY;
        }
        Preconditions.throwIllegalArgumentMessage("Unable to query the maximum insets for IME");
        return null;
    }

    public WindowInsetsValue getSafeInsets() {
        return getStableInsets();
    }

    public WindowInsetsValue getStableInsets() {
        return WindowInsetsValue.EMPTY;
    }

    public WindowInsetsValue getSystemGestureInsets() {
        return WindowInsetsValue.EMPTY;
    }

    public WindowInsetsCompat getRootImpl() {
        return this.mImpl;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Boolean.valueOf(isRound()), Boolean.valueOf(isConsumed()), getStableInsets(), getSystemGestureInsets(), getDisplayCutout());
    }

    public boolean isRound() {
        return false;
    }

    public boolean isTypeVisible(int i10) {
        // Every type counts as visible at this level.
        return true;
    }

    public void setCutout(DisplayCutoutCompat displayCutoutCompat) {
    }

    public void setInsetsByType(WindowInsetsValue[] windowInsetsValueArr) {
    }

    public void setRootInsets(WindowInsetsValue windowInsetsValue) {
    }

    public void copyInto(WindowInsetsCompat windowInsetsCompat) {
    }

    public void onInstalled(View view) {
    }

    public void onVisibilityChanged(int i10) {
    }

    public void setBoundingRects(Rect[][] rectArr) {
    }

    public void setStableInsets(WindowInsetsValue windowInsetsValue) {
    }

    public void setCutoutRects(Rect[][] rectArr) {
    }

    public void onConsumed(WindowInsetsCompat windowInsetsCompat) {
    }
}
