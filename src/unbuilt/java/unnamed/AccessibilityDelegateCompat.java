/*
 * Wraps a platform View.AccessibilityDelegate and forwards node-provider lookup, event
 * initialisation and node-info initialisation to it. performAccessibilityAction tries three
 * handlers in order: the action items stored in a view tag, then the wrapped delegate, then, for
 * one specific action id, a clickable span identified by an argument. The constructor also builds
 * an AccessibilityBridge that refers back to this instance. The no-argument constructor shares one
 * default platform delegate.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat {
    /**
     * One instance shared by every object built with the no-argument constructor.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();

    public final View.AccessibilityDelegate delegate;

    public final AccessibilityBridge bridge;

    public AccessibilityDelegateCompat(View.AccessibilityDelegate delegate) {
        this.delegate = delegate;
        // The bridge receives this object while the constructor is still running, after delegate
        // has been set.
        this.bridge = new AccessibilityBridge(this);
    }

    public DiscoveryAdapter getAccessibilityNodeProvider(View view) {
        // Each call wraps a non-null provider in a new DiscoveryAdapter; null means the delegate
        // has no provider.
        AccessibilityNodeProvider provider = this.delegate.getAccessibilityNodeProvider(view);
        if (provider != null) {
            return new DiscoveryAdapter(provider);
        }
        return null;
    }

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        this.delegate.onInitializeAccessibilityEvent(view, event);
    }

    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        // Only the wrapped platform info is passed on, not the NodeInfoCompat itself.
        this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
    }

    public boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        // The tag holds AccessibilityActionItem objects; a missing tag is treated as an empty
        // list, so the search finds nothing.
        List actions = (List) view.getTag(2131362300);
        if (actions == null) {
            actions = Collections.EMPTY_LIST;
        }
        boolean clicked = false;
        // Scans the registered actions for the requested id and performs the match; the platform
        // delegate is tried only when no registered action handled it.
        int match = 0;
        // Stops at the first item with the requested id, so only that item is tried even if later
        // items share the id.
        for (; match < actions.size() && ((AccessibilityActionItem) actions.get(match)).getId() != action; match++) {}
        // match equal to the size means no item had the id, so performed starts false.
        boolean performed = match < actions.size() && ((AccessibilityActionItem) actions.get(match)).perform(view, arguments);
        if (!performed) {
            performed = this.delegate.performAccessibilityAction(view, action, arguments);
        }
        // Falls back to clicking a span only when nothing above handled the action, the
        // action id matches and arguments exist.
        if (!performed && action == 2131361808 && arguments != null) {
            int spanId = arguments.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            // This tag maps span ids to weak references, so a span that has been collected, or an
            // id absent from the map, ends with no click.
            SparseArray spanRefs = (SparseArray) view.getTag(2131362301);
            if (spanRefs != null) {
                Reference reference = (WeakReference) spanRefs.get(spanId);
                if (reference != null) {
                    ClickableSpan span = (ClickableSpan) reference.get();
                    if (span != null) {
                        // A fresh node info supplies the view's current text; text that is not
                        // Spanned yields no spans, and the click does not happen.
                        CharSequence text = view.createAccessibilityNodeInfo().getText();
                        ClickableSpan[] spans;
                        if (text instanceof Spanned) {
                            spans = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
                        } else {
                            spans = null;
                        }
                        // Only click the span if it is still part of the view's current text.
                        for (int i = 0; spans != null && i < spans.length; i++) {
                            if (span.equals(spans[i])) {
                                span.onClick(view);
                                clicked = true;
                                break;
                            }
                        }
                    }
                }
            }
            // From here the result is only whether the span was clicked, so any missing step above
            // makes the action fail.
            performed = clicked;
        }
        return performed;
    }

    public AccessibilityDelegateCompat() {
        // Uses the shared DEFAULT_DELEGATE rather than creating a new platform delegate per
        // instance.
        this(DEFAULT_DELEGATE);
    }
}
