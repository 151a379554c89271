/*
 * Collects static wrappers that forward to Android platform methods from newer API levels, most of
 * them as a single call. Several take Object and cast it to OnBackInvokedDispatcher or
 * LocaleManager, so passing anything else throws ClassCastException. The back-callback helpers all
 * register at priority 1000000, the value of OnBackInvokedDispatcher.PRIORITY_OVERLAY, which is
 * dispatched ahead of default-priority callbacks. Only getMaxPickImagesLimit checks Build.VERSION;
 * every other method leaves it to the caller to call it only where the platform method exists.
 */
package unnamed;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.text.LineBreakConfig;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.security.identity.PresentationSession;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.view.inputmethod.InputMethodManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

public abstract class CompatApi {
   /**
    * Needs the same adapter instance that was registered, such as the one returned by
    * registerBackCallbackHandle.
    */
   public static void removeBackCallback(Object o, BackInvokeAdapter backInvokeAdapter) {
      ((OnBackInvokedDispatcher) o).unregisterOnBackInvokedCallback(backInvokeAdapter);
   }

   public static BiometricPrompt.CryptoObject createCryptoObject(PresentationSession presentationSession) {
      return new BiometricPrompt.CryptoObject(presentationSession);
   }

   public static OnBackInvokedDispatcher findBackDispatcher(Toolbar toolbar) {
      return toolbar.findOnBackInvokedDispatcher();
   }

   /**
    * The picker limit exists on API 33 and above, or on API 30 to 32 when the extension version
    * for API 30 is at least 2. Everywhere else Integer.MAX_VALUE is returned, for example on API
    * 31 with extension version 1.
    */
   public static int getMaxPickImagesLimit() {
      return (Build.VERSION.SDK_INT >= 33 ||
            Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(30) >= 2) ?
            MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
   }

   public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
      return activity.getOnBackInvokedDispatcher();
   }

   public static PackageInfo getPackageInfo(PackageManager packageManager, Context context
   ) throws PackageManager.NameNotFoundException {
      // Flags of 0 request no optional fields; the PackageInfoFlags overload is the API 33 form,
      // and NameNotFoundException passes to the caller.
      return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
   }

   public static Object getParcelableExtra(String key, Bundle bundle) {
      // Uses the typed getParcelable overload from API 33, which returns null when the key is
      // absent.
      return bundle.getParcelable(key, k5.class);
   }

   public static PresentationSession getPresentationSession(BiometricPrompt.CryptoObject cryptoObject) {
      return cryptoObject.getPresentationSession();
   }

   public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
      return accessibilityNodeInfo.getUniqueId();
   }

   public static final BoringLayout.Metrics getBoringMetrics(CharSequence charSequence, TextPaint textPaint,
                                                             TextDirectionHeuristic textDirectionHeuristic) {
      // Passes true to use fallback line spacing and null so new metrics are allocated; the result
      // is null when the text cannot be laid out as a single boring line.
      return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
   }

   public static final boolean isFallbackLineSpacing(BoringLayout boringLayout) {
      return boringLayout.isFallbackLineSpacingEnabled();
   }

   public static final boolean isStaticFallbackLineSpacing(StaticLayout staticLayout) {
      return staticLayout.isFallbackLineSpacingEnabled();
   }

   public static boolean isSelectedChildViewEnabled(SelectableChildView selectableChildView) {
      return selectableChildView.isSelectedChildViewEnabled();
   }

   public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
      return accessibilityNodeInfo.isTextSelectable();
   }

   public static LocaleList getApplicationLocales2(Object o) {
      return ((LocaleManager) o).getApplicationLocales();
   }

   public static void setApplicationLocales2(Object o, LocaleList localeList) {
      ((LocaleManager) o).setApplicationLocales(localeList);
   }

   public static final void registerBackCallbackOn(AttachedView attachedView, Object o) {
      // Objects that are not an OnBackInvokedCallback are ignored, and nothing is registered when
      // no dispatcher is found.
      if (o instanceof OnBackInvokedCallback) {
         OnBackInvokedDispatcher dispatcher = attachedView.findOnBackInvokedDispatcher();
         if (dispatcher != null) {
            final int priority = 1000000;

            dispatcher.registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) o);
         }
      }
   }

   public static final void unregisterBackCallbackFrom(AttachedView attachedView, BackInvokeAdapter backInvokeAdapter) {
      // A null adapter means nothing was registered, so there is nothing to remove; a missing
      // dispatcher also skips the call.
      if (backInvokeAdapter != null) {
         final
         OnBackInvokedDispatcher dispatcher =
            attachedView.findOnBackInvokedDispatcher();

         if (dispatcher != null) {
            dispatcher.unregisterOnBackInvokedCallback(backInvokeAdapter);
         }
      }
   }

   public static BackInvokeAdapter registerBackCallbackHandle(Object dispatcher, ToolbarDecor toolbarDecor) {
      // The returned adapter is the only handle for later removal, through removeBackCallback,
      // unregisterBackCallback or unregisterBackCallbackFrom.
      final BackInvokeAdapter backInvokeAdapter = new BackInvokeAdapter(toolbarDecor, (byte) 1);
      final int priority = 1000000;

      ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority, backInvokeAdapter);
      return backInvokeAdapter;
   }

   public static final void setEditorBoundsInfo(CursorAnchorInfo.Builder builder, Event2 event2) {
      // The same rectangle from event2 serves as both the editor bounds and the handwriting
      // bounds, and it is converted twice.
      final EditorBoundsInfo editorBounds = EditorBoundsHelper.newBuilder()
         .setEditorBounds(SharedHelpers.toRectF(event2))
         .setHandwritingBounds(SharedHelpers.toRectF(event2)).build();

      builder.setEditorBoundsInfo(editorBounds);
   }

   public static final void setEditorBoundsInfoCompat(
      CursorAnchorInfo.Builder builder, Event2 event2
   ) {
      // Does the same work as setEditorBoundsInfo.
      final EditorBoundsInfo editorBounds = EditorBoundsHelper.newBuilder()
         .setEditorBounds(SharedHelpers.toRectF(event2))
         .setHandwritingBounds(SharedHelpers.toRectF(event2)).build();

      builder.setEditorBoundsInfo(editorBounds);
   }

   public static void excludeFromSurfaces(ShortcutInfo.Builder builder) {
      // A mask of 0 excludes the shortcut from no surfaces.
      builder.setExcludedFromSurfaces(0);
   }

   public static final void setLineBreakConfig(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
      // Both styles are combined into one LineBreakConfig for the builder.
      LineBreakConfig config = new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build();
      builder.setLineBreakConfig(config);
   }

   public static void setSelectedChildViewEnabledState(SelectableChildView selectableChildView, boolean enabled) {
      selectableChildView.setSelectedChildViewEnabled(enabled);
   }

   public static void startHandwriting(InputMethodManager inputMethodManager, View view) {
      inputMethodManager.startStylusHandwriting(view);
   }

   /**
    * Registers like registerBackCallbackHandle, but the caller supplies and keeps the callback;
    * both casts throw if the types are wrong.
    */
   public static void registerBackCallback(Object dispatcher, Object cb) {
      ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) cb);
   }

   public static void unregisterBackCallback(Object dispatcher, BackInvokeAdapter cb) {
      ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(cb);
   }
}
