package org.talrelix.terminal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A terminal's uploaded images and where they are placed, within size limits. */
public final class InlineImageStore {

    /** The most pixels one image may have, and the most bytes one upload may send. */
    public static final class Limits {
        private final long maxPixels;
        private final int uploadBytes;

        public Limits(long maxPixels, int uploadBytes) {
            this.maxPixels = maxPixels;
            this.uploadBytes = uploadBytes;
        }

        public long getMaxPixels() {
            return maxPixels;
        }

        public int getUploadBytes() {
            return uploadBytes;
        }
    }

    private final Limits limits;
    private final Map<Long, ImageAsset> assets = new LinkedHashMap<>();
    private final List<ImagePlacement> placements = new ArrayList<>();

    public InlineImageStore(Limits limits) {
        this.limits = limits;
    }

    public Limits getLimits() {
        return limits;
    }

    public synchronized void putAsset(ImageAsset asset) {
        assets.put(asset.getId(), asset);
    }

    public synchronized ImageAsset getAsset(long id) {
        return assets.get(id);
    }

    public synchronized void addPlacement(ImagePlacement placement) {
        placements.add(placement);
    }

    public synchronized List<ImagePlacement> getPlacements() {
        return new ArrayList<>(placements);
    }

    /** A daemon thread for the store's image decoding. */
    public static Thread d(Runnable runnable) {
        Thread thread = new Thread(runnable, "inline-image-decode");
        thread.setDaemon(true);
        return thread;
    }

    /** A daemon thread for the store's scheduled upkeep. */
    public static Thread i(Runnable runnable) {
        Thread thread = new Thread(runnable, "inline-image-upkeep");
        thread.setDaemon(true);
        return thread;
    }

    public synchronized int getAssetCount() {
        return assets.size();
    }

    /** Removes the placements of one image (and the image when withAsset), or all for id 0. */
    public synchronized void delete(long id, boolean withAsset) {
        placements.removeIf(placement -> id == 0 || placement.getAsset().getId() == id);
        if (withAsset) {
            if (id == 0) {
                assets.clear();
            } else {
                assets.remove(id);
            }
        }
    }
}
