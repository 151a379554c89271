/*
 * Finds the app's windows and the view under a point so that synthetic touches can be delivered
 * in-process. collectWindows builds window roots with screen offsets, preferring the system's
 * attached root views read by reflection and otherwise falling back to the activity's decor view
 * plus registered named views. hitTest walks that list from its end to find the window holding a
 * point given relative to the decor view. hitTest and blockedReason both depend on the host
 * scope's collection: a non-empty one means a consent prompt is showing. Static helpers send
 * MotionEvents, call methods by name, locate a Compose host view and flatten its semantics tree
 * into WindowNode records.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

public final class WindowTouchInjector {

    public final ConsentManager host;
    /**
     * hitTest returns null while this is unset or its activity has been collected.
     */
    public volatile WeakReference activityRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pairs of a name and a WeakReference to a view; every access shown locks on this list itself.
     */
    public final ArrayList namedWindows = new ArrayList();

    public WindowTouchInjector(ConsentManager host) {
        host.getClass();
        this.host = host;
    }

    /**
     * Snapshots the pairs under the lock, keeping only those whose view is still alive, so callers
     * iterate strong references without holding the lock.
     */
    public final ArrayList copyNamedWindows() {
        synchronized (this.namedWindows) {
            ArrayList result = new ArrayList();
            for (Pair2 pair : (ArrayList<Pair2>) this.namedWindows) {
                Pair2 converted = null;
                String str = (String) pair.first;
                View view = (View) ((WeakReference) pair.second).get();
                if (view != null) {
                    converted = new Pair2(str, view);
                }
                if (converted != null) {
                    result.add(converted);
                }
            }
            return result;
        }
    }

    public final AbstractList collectWindows(Activity activity) {
        String label;
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.getClass();
        int[] location = new int[2];
        ArrayList attached = getAttachedViews();
        // Fallback when reflection fails or finds nothing: the decor view comes first, then the
        // root of each registered view that differs from it and is still attached, labelled with
        // its registered name.
        if (attached == null) {
            CharacterDictionary entries = AndroidHelpers.createDefaultPool();
            decorView.getLocationOnScreen(location);
            entries.add(new WindowEntry(decorView, location[0], location[1], null));
            Iterator it = copyNamedWindows().iterator();
            while (it.hasNext()) {
                Pair2 pair = (Pair2) it.next();
                String str = (String) pair.first;
                View rootView = ((View) pair.second).getRootView();
                if (rootView != decorView && rootView.isAttachedToWindow()) {
                    rootView.getLocationOnScreen(location);
                    entries.add(new WindowEntry(rootView, location[0], location[1], str));
                }
            }
            return AndroidHelpers.asNonEmpty(entries);
        }
        ArrayList entries2 = copyNamedWindows();
        ArrayList visible = new ArrayList();
        Iterator it2 = attached.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            View view = (View) next;
            // Only attached windows with visibility 0 and a non-zero size are kept, so hidden or
            // collapsed windows can never be hit.
            if (view.isAttachedToWindow() && view.getWindowVisibility() == 0 && view.getWidth() > 0 && view.getHeight() > 0) {
                visible.add(next);
            }
        }
        ArrayList entries3 = new ArrayList(CollectionSizes.sizeOrDefault(visible, 10));
        Iterator it3 = visible.iterator();
        int idx = 0;
        while (it3.hasNext()) {
            View view2 = (View) it3.next();
            // The activity's own decor window stays unlabelled.
            if (view2 == decorView) {
                label = null;
            } else {
                Pair2 named2 = null;
                Iterator it4 = entries2.iterator();
                while (it4.hasNext()) {
                    Pair2 item = (Pair2) it4.next();
                    // A window takes the name of the first registered view found inside its tree;
                    // isDescendant searches downward from its first argument.
                    if (isDescendant(view2, (View) item.second)) {
                        named2 = item;
                        break;
                    }
                }
                // Windows without a registered name get a numbered one
                if (named2 == null || (label = (String) named2.first) == null) {
                    // The counter advances only for unnamed windows, so in the order unnamed,
                    // named, unnamed the two unnamed ones get 1 and 2.
                    idx++;

                    label = Strings.concat("window-", idx);
                }
            }
            view2.getLocationOnScreen(location);
            entries3.add(new WindowEntry(view2, location[0], location[1], label));
        }
        return entries3;
    }

    // Reads the root views of all windows through the hidden WindowManagerGlobal
    public static ArrayList getAttachedViews() {
        try {
            Class<?> cls = Class.forName("android.view.WindowManagerGlobal");
            Method declaredMethod = cls.getMethod("getInstance", new Class[0]);
            Object result = declaredMethod.invoke(null, new Object[0]);
            Field declaredField = cls.getDeclaredField("mViews");
            declaredField.setAccessible(true);
            Object obj2 = declaredField.get(result);
            ArrayList views = null;
            // The field may be a List or an array, so both are read, and elements that are not
            // Views are skipped.
            if (obj2 instanceof List) {
                Iterable<Object> iterable = (Iterable<Object>) obj2;
                ArrayList viewList = new ArrayList();
                for (Object item : iterable) {
                    if (item instanceof View) {
                        viewList.add(item);
                    }
                }
                views = viewList;
            } else if (obj2 instanceof Object[]) {
                Object[] arr = (Object[]) obj2;
                ArrayList viewList2 = new ArrayList();
                for (Object item : arr) {
                    if (item instanceof View) {
                        viewList2.add(item);
                    }
                }
                views = viewList2;
            }
            // An empty result becomes null so that collectWindows takes its fallback path instead
            // of returning no windows.
            if (views == null || views.isEmpty()) {
                return null;
            }
            return views;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Returns true when ancestor is child itself or lies anywhere in child's subtree, found by a
     * depth-first search of child's descendants; a non-ViewGroup child matches only itself.
     */
    public static boolean isDescendant(View child, View ancestor) {
        if (child != ancestor) {
            if (child instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) child;
                int count = vg.getChildCount();
                for (int i = 0; i < count; i++) {
                    View sub = vg.getChildAt(i);
                    sub.getClass();
                    if (isDescendant(sub, ancestor)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final TripleValue hitTest(int x, int y) {
        // While the collection is non-empty, meaning a prompt is showing, no target is returned,
        // so no touch can reach the prompt.
        if (((Collection) ((ValueStateFlow) this.host.scope.delegate).getValue()).isEmpty()) {
            WeakReference ref = this.activityRef;
            if (ref != null) {
                Activity activity = (Activity) ref.get();
                if (activity == null) {
                    return null;
                }
                // The search relies on later entries lying above earlier ones in the list order.
                AbstractList windows = collectWindows(activity);
                View decor = activity.getWindow().getDecorView();
                decor.getClass();
                int[] location = new int[2];
                decor.getLocationOnScreen(location);
                int absX = location[0] + x;
                // Turns decor-relative input into screen coordinates; e.g. decor at (0, 72) and
                // point (10, 20) give (10, 92), which a window at top 500 cannot contain.
                int absY = location[1] + y;

                // Topmost window first
                ListIterator it = windows.listIterator(windows.size());
                WindowEntry hit = null;
                while (true) {
                    if (!it.hasPrevious()) {
                        break;
                    }
                    Object next = it.previous();
                    WindowEntry winRef = (WindowEntry) next;
                    int left = winRef.left;
                    // Bounds are half-open, so a point on a window's right or bottom edge falls
                    // outside it.
                    if (absX < left || absX >= left + winRef.view.getWidth()) {
                        continue;
                    }

                    int top = winRef.top;
                    if (absY < top || absY >= top + winRef.view.getHeight()) {
                        continue;
                    }

                    hit = (WindowEntry) next;
                    break;
                }
                // A hit yields coordinates local to that window; with no hit, the decor view gets
                // the original coordinates unchanged.
                return hit == null ? new TripleValue(decor, x, y) : new TripleValue(hit.view, absX - hit.left, absY - hit.top);
            }
            return null;
        }
        return null;
    }

    public final BlockedReason blockedReason() {
        // The message depends only on whether the collection is empty; the second reason is given
        // without any further check.
        if (!((Collection) ((ValueStateFlow) this.host.scope.delegate).getValue()).isEmpty()) {
            return new BlockedReason(
                    "a consent prompt is showing " + (char) 8212
                            + " input injection is blocked so it can't self-confirm");
        }
        return new BlockedReason("Bramble is not in the foreground");
    }

    public static void dispatchTouch(View view, long down, long now, int action, int x, int y) {
        // The event carries meta state 0; the int coordinates widen to floats.
        MotionEvent ev = MotionEvent.obtain(down, now, action, x, y, 0);
        try {
            view.dispatchTouchEvent(ev);
            // The pooled event is recycled on both paths, and the throwable is rethrown after
            // recycling.
            ev.recycle();
        } catch (Throwable th) {
            ev.recycle();
            throw th;
        }
    }

    public static Object callNoArgMethod(Object target, String name) {
        Method found = null;
        try {
            // getMethods covers public methods, including inherited ones; an exact name match is
            // tried first.
            for (Method m : target.getClass().getMethods()) {
                if (m.getParameterCount() == 0 && Objects2.equal(m.getName(), name)) {
                    found = m;
                    break;
                }
            }
            if (found == null) {
                // Otherwise it takes the first no-argument method that TextMatch.matches accepts.
                for (Method m2 : target.getClass().getMethods()) {
                    if (m2.getParameterCount() == 0) {
                        String mName = m2.getName();
                        mName.getClass();
                        if (TextMatch.matches(mName, name, false)) {
                            found = m2;
                            break;
                        }
                    }
                }
            }
            if (found == null) {
                return null;
            }
            return found.invoke(target, null);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Depth-first search that returns the first view whose class name equals the Compose host
     * class exactly; subclasses do not match.
     */
    public static View findComposeView(View view) {
        if (view.getClass().getName().equals("androidx.compose.ui.platform.AndroidComposeView")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int i = 0;
            int count = vg.getChildCount();
            while (i < count) {
                View child = vg.getChildAt(i);
                child.getClass();
                View found = findComposeView(child);
                if (found == null) {
                    i++;
                } else {
                    return found;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Adds a node only if it has text, labels, editable text, or the SemanticsActionKeys.ON_CLICK key. A description
     * alone, or focusability alone, does not qualify. Children are always visited, even when the
     * parent is skipped.
     */
    public static void collectNodes(SemanticsNodeRef node, ArrayList out, String winId, int ox, int oy) {
        boolean selectable2;
        SemanticsConfigRef configuration = node.config();
        PropertyKey textKey = ArgumentKeys.TEXT;
        CacheMap props = configuration.a;
        Object rawText = props.get(textKey);
        String text = null;
        List<AnnotatedText> texts = (List<AnnotatedText>) (rawText == null ? null : rawText);
        if (texts != null) {
            // Text pieces are joined with single spaces; an empty join becomes null, so a node
            // whose text pieces are all empty does not qualify through text.
            String joined = CollectionUtils.join(texts, " ", null, null, (Function1<AnnotatedText, String>) item -> item.text, 30);
            text = joined.length() > 0 ? joined : null;
        }
        Object rawLabels = props.get(ArgumentKeys.LABELS);
        String labels = null;
        List<String> labelList = (List<String>) (rawLabels == null ? null : rawLabels);
        if (labelList != null) {
            String joined2 = CollectionUtils.join(labelList, " ", null, null, null, 62);
            labels = joined2.length() > 0 ? joined2 : null;
        }
        Object rawEditable = props.get(ArgumentKeys.EDITABLE_TEXT);
        AnnotatedText annotated = (AnnotatedText) (rawEditable == null ? null : rawEditable);
        String inputText = annotated == null ? null : annotated.text;
        Object rawDesc = props.get(ArgumentKeys.DESCRIPTION);
        ContentDescription contentDesc = (ContentDescription) (rawDesc == null ? null : rawDesc);
        // The description is only stored in the record and never decides whether a node is added.
        String desc = contentDesc == null ? null : ContentDescription.describe(contentDesc.value);
        boolean selectable = props.contains(SemanticsActionKeys.ON_CLICK);
        if (!selectable) {
            selectable2 = false;
        } else {
            selectable2 = true;
        }
        boolean focusable = props.contains(ArgumentKeys.FOCUSABLE);
        if (text != null || labels != null || inputText != null || selectable2) {
            Event2 bounds = node.bounds();
            // Float bounds are truncated and then shifted by the window offset; e.g. left 12.7
            // with ox 40 gives 52.
            out.add(new WindowNode(text, labels, inputText, desc, selectable2, focusable, (int) bounds.left + ox, (int) bounds.top + oy, (int) bounds.right + ox, (int) bounds.bottom + oy, winId));
        }
        SemanticsNodeRef selfNode = node;
        for (SemanticsNodeRef child : (List<SemanticsNodeRef>) SemanticsNodeRef.children(7, selfNode)) {
            collectNodes(child, out, winId, ox, oy);
        }
    }
}
