/*
 * Coroutine body with two jobs chosen by kind: 0 shows a toast from a string resource, and any
 * other value loads the bundled user guide from assets. The loader reads user-guide/manifest.txt
 * line by line through two TagTransform steps, or falls back to a fixed pair of pages. It then
 * opens, reads and parses each listed file into a GuidePage. invoke runs a fresh copy from create
 * straight away, and nothing suspends, so the asset reads block the calling thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class UserGuideLoader extends ContinuationImpl3 implements Function2 {
    public final byte kind;
    public final Context context;

    public UserGuideLoader(Context context, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only kind 0 is kept; any other value becomes 1.
        return switch (kind) {
            case 0 -> new UserGuideLoader(context, completion, (byte) 0);
            default -> new UserGuideLoader(context, completion, (byte) 1);
        };
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object result = UnitHolder.INSTANCE;
        CoroutineScope coroutineScope2 = (CoroutineScope) arg1;
        Continuation completion = (Continuation) arg2;
        return switch (kind) {
            case 0 -> {
                ((UserGuideLoader) create(coroutineScope2, completion)).invokeSuspend(result);
                // Kind 0 always answers Unit.
                yield result;
            }
            // Other kinds return the page list built by invokeSuspend.
            default -> ((UserGuideLoader) create(coroutineScope2, completion)).invokeSuspend(result);
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = kind;
        Context context = this.context;
        switch (b) {
            case 0:
                AppUtils2.throwIfError(result);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, 2131820878, 0).show();
                return UnitHolder.INSTANCE;
            default: {
                AppUtils2.throwIfError(result);
                AssetManager assets = context.getAssets();
                Object manifest;
                try {
                    // Any failure while opening, reading or closing the manifest, including the
                    // close on the success path, is caught below and becomes a FailureResult.
                    InputStream manifestStream = assets.open("user-guide/manifest.txt");
                    manifestStream.getClass();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(manifestStream, TextCharsets.UTF_8), 8192);
                    try {
                        // Lines go through the mapping transform, then the filter with the second
                        // transform, and are collected into a list in file order.
                        manifest = SequenceCollector.toList(
                                new FilterSequence(
                                        new MappingSequence(HavenShellUtils.lineSequence(reader), new TagTransform((byte) 17)),
                                        true, new TagTransform((byte) 18)
                                ));
                    } catch (Throwable th) {
                        // On a read failure the reader is closed with the failure in flight, and
                        // the failure is rethrown to the outer catch.
                        Broadcast.closeFinally(reader, th);
                        throw th;
                    }
                    reader.close();
                } catch (Throwable th) {
                    manifest = new FailureResult(th);
                }
                // A failed read and an empty manifest are handled alike: both end in an empty
                // list.
                List manifestList = (List) (manifest instanceof FailureResult ? EmptyListHolder.INSTANCE : manifest);
                // Fall back to the default pages when the manifest is missing or empty.
                if (manifestList.isEmpty()) {
                    // Example: if manifest.txt is absent, assets.open throws, the list is empty,
                    // and the guide loads FEATURES.md then index.md.
                    manifestList = AndroidHelpers.listOfAll(new String[]{"FEATURES.md", "index.md"});
                }
                ArrayList pages = new ArrayList();
                // Pages keep the manifest order, and each file is loaded on its own, so one
                // failure does not stop the others.
                for (String file : (Iterable<String>) manifestList) {
                    Object source;
                    try {
                        // Names resolve inside the user-guide asset folder; a listed name that is
                        // not bundled throws here and is caught below.
                        InputStream pageStream = assets.open("user-guide/" + file);
                        pageStream.getClass();
                        InputStreamReader isr = new InputStreamReader(pageStream, TextCharsets.UTF_8);
                        BufferedReader reader = new BufferedReader(isr, 8192);
                        String text;
                        try {
                            text = HavenShellUtils.readAllText(reader);
                        } catch (Throwable th) {
                            Broadcast.closeFinally(reader, th);
                            throw th;
                        }
                        reader.close();
                        source = MarkdownParser.parseDocument(file, text);
                    } catch (Throwable th) {
                        // Failures in opening, reading, closing or parsing are all caught, Errors
                        // included, since the catch takes Throwable.
                        source = new FailureResult(th);
                    }
                    if (source instanceof FailureResult) {
                        source = null;
                    }
                    GuidePage guidePage = (GuidePage) source;
                    // Example: a manifest with three names where the second is missing yields a
                    // two-page list.
                    if (guidePage != null) {
                        pages.add(guidePage);
                    }
                }
                // Returns an ArrayList, which is empty when every file fails.
                return pages;
            }
        }
    }
}
