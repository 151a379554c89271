package org.talrelix.terminal;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.os.Build;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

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
    /** The pixel size each image was last decoded at, by image id. */
    private final Map<Long, int[]> decodedSizes = new HashMap<>();
    private final Executor decoder = Executors.newSingleThreadExecutor(InlineImageStore::d);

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

    /**
     * The store's scheduled upkeep: forgets the decoded size of every image that no placement
     * shows any more, so such an image is decoded afresh when it is placed again.
     */
    public static void runScheduled(InlineImageStore store) {
        synchronized (store) {
            Set<Long> shown = new HashSet<>();
            for (ImagePlacement placement : store.placements) {
                shown.add(placement.getAsset().getId());
            }
            store.decodedSizes.keySet().retainAll(shown);
        }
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
            decodedSizes.keySet().retainAll(assets.keySet());
        }
    }

    /**
     * Has the images that the viewport's slices draw decoded on the store's decode thread, each at
     * the largest pixel size its slices draw it (again only when that grows), and handed to the
     * image's presentation: an animated image (more than one frame) as a drawable from API 28, any
     * other as a bitmap. Images the user has not allowed are left undecoded.
     */
    public void updateViewport(ImageViewport viewport) {
        if (!viewport.getAttached()) {
            return;
        }
        Map<ImageAsset, int[]> wanted = new LinkedHashMap<>();
        for (ImageSlice slice : viewport.getSlices()) {
            int width = Math.max(1, (int) Math.ceil(slice.targetWidth(viewport.getCellWidth())));
            int height = Math.max(1, (int) Math.ceil(slice.targetHeight(viewport.getCellHeight())));
            int[] size = wanted.get(slice.getAsset());
            if (size == null) {
                wanted.put(slice.getAsset(), new int[] {width, height});
            } else {
                size[0] = Math.max(size[0], width);
                size[1] = Math.max(size[1], height);
            }
        }
        for (Map.Entry<ImageAsset, int[]> entry : wanted.entrySet()) {
            ImageAsset asset = entry.getKey();
            int[] size = entry.getValue();
            if (!asset.getSource().getDisplayAllowed()) {
                continue;
            }
            synchronized (this) {
                int[] decoded = decodedSizes.get(asset.getId());
                if (decoded != null && decoded[0] >= size[0] && decoded[1] >= size[1]) {
                    continue;
                }
                decodedSizes.put(asset.getId(), size);
            }
            decoder.execute(() -> decode(asset, size[0], size[1]));
        }
    }

    private static void decode(ImageAsset asset, int width, int height) {
        ImageSource source = asset.getSource();
        try {
            if (source.getFrameCount() > 1 && source.getFormat() == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                byte[] data;
                try (InputStream input = source.stream()) {
                    data = input.readAllBytes();
                }
                Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(data)));
                asset.getPresentation().publish(null, drawable);
            } else {
                Bitmap bitmap = source.decode(width, height);
                asset.getPresentation().publish(bitmap, null);
            }
        } catch (IOException | RuntimeException e) {
            InlineImageStoreKt.logger.warn("Inline image {} could not be decoded: {}", asset.getId(), e.getMessage());
        }
    }
}
