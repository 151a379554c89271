package org.talrelix.terminal;

import android.os.Handler;
import android.os.Looper;

/** An image the host uploaded, by its id; placements show it on the grid. */
public final class ImageAsset {
    private final long id;
    private final ImageSource source;
    private ImagePresentation presentation;

    public ImageAsset(long id, ImageSource source) {
        this.id = id;
        this.source = source;
    }

    public long getId() {
        return id;
    }

    public ImageSource getSource() {
        return source;
    }

    /** Width in pixels. */
    public int getWidth() {
        return source.getWidth();
    }

    /** Height in pixels. */
    public int getHeight() {
        return source.getHeight();
    }

    /** What the terminal draws for this image: the frame its store decoded last, on the main thread. */
    public synchronized ImagePresentation getPresentation() {
        if (presentation == null) {
            presentation = new ImagePresentation(new Handler(Looper.getMainLooper()));
        }
        return presentation;
    }
}
