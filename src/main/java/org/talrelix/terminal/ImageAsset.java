package org.talrelix.terminal;

/** An image the host uploaded, by its id; placements show it on the grid. */
public final class ImageAsset {
    private final long id;
    private final ImageSource source;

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
}
