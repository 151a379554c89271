/*
 * Holds volatile state fields meant to be read and written from several threads, plus a result
 * lock and two injected collaborators. The static processBitmap entry point launches an
 * OcrRecogniseJob for one bitmap on the default dispatcher and suspends through the given
 * continuation.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Verwerkt een bitmap op de standaard-dispatcher via een OcrRecogniseJob.
 */
public final class BitmapProcessor {

    public final ModelSource settings;
    public final EngineProvider source;
    public volatile boolean ready;
    public volatile boolean cancelled;
    public final ResultLock resultChannel;
    public volatile OcrEngine renderTarget;
    public volatile float progress;
    public volatile SearchIndex imageState;
    public volatile ImageFeatures loadJob;

    public BitmapProcessor(ModelSource settings, EngineProvider source) {
        this.settings = settings;
        this.source = source;
        this.resultChannel = new ResultLock();
        // Progress starts at -1 rather than the float default 0. The other volatile fields keep
        // their defaults of false or null.
        progress = -1f;
    }

    // Bit 8 van flags betekent: settingChanged niet meegegeven, standaard true.
    public static Object processBitmap(BitmapProcessor processor, Bitmap image, boolean isManualUpdate, boolean settingChanged, ContinuationImpl3 $completion, int flags) {
        if ((flags & 8) != 0) {
            settingChanged = true;
        }
        // The job gets the processor itself, so it can reach the shared fields above. Whatever
        // runSuspend returns goes back to the caller unchanged.
        return CoroutineLauncher.runSuspend(Dispatchers2.defaultDispatcher, new OcrRecogniseJob(null, image, isManualUpdate, processor, settingChanged, null), $completion);
    }
}
