package org.talrelix.terminal;

import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

/**
 * Inline images sent by the host: kitty graphics commands (APC "G...") and iTerm2 files
 * (OSC 1337 "File=..."). Images go to the {@link InlineImageStore}; an image shown at the cursor
 * becomes an {@link ImagePlacement} there, and the cursor moves past it.
 */
public final class InlineImageProtocol {

    /** A kitty upload that may come in several chunks (m=1 until the last). */
    public static final class Upload {
        final boolean raw;
        final Map<String, String> control;
        private long received;
        private final ByteArrayOutputStream sink = new ByteArrayOutputStream();
        final OutputStream counter;

        Upload(InlineImageProtocol protocol, Map<String, String> control, boolean raw) {
            this.control = control;
            this.raw = raw;
            this.counter = new InlineImageProtocol$Upload$counter$1(this, protocol);
        }

        public long getReceived() {
            return received;
        }

        public void setReceived(long received) {
            this.received = received;
        }

        public ByteArrayOutputStream getSink() {
            return sink;
        }
    }

    final InlineImageStore store;
    private float cellWidth = 8f;
    private float cellHeight = 16f;
    private Upload upload;
    private long nextAnonymousId = 1L << 32;
    private long nextPlacementId = 1;

    public InlineImageProtocol(InlineImageStore store) {
        this.store = store;
    }

    /** The pixel size of a cell, to turn image pixels into cells. */
    public void setCellSize(float width, float height) {
        if (width > 0 && height > 0) {
            cellWidth = width;
            cellHeight = height;
        }
    }

    private static Map<String, String> parseKeys(String text, char separator) {
        Map<String, String> keys = new HashMap<>();
        for (String part : text.split(String.valueOf(separator))) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                keys.put(part.substring(0, eq), part.substring(eq + 1));
            }
        }
        return keys;
    }

    private static int intKey(Map<String, String> keys, String key, int fallback) {
        String value = keys.get(key);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Runs one kitty graphics command (the APC string without its leading 'G'). Returns the reply
     * for the host, or null where none is due (no image id, or quiet mode).
     */
    public String kitty(String command, TerminalNative terminal) {
        int semi = command.indexOf(';');
        String controlText = semi < 0 ? command : command.substring(0, semi);
        String payload = semi < 0 ? "" : command.substring(semi + 1);
        Map<String, String> control = parseKeys(controlText, ',');
        Upload current = upload;
        if (current != null) {
            // A continuation chunk carries only m (and maybe q); the first chunk's keys rule.
            Map<String, String> merged = new HashMap<>(current.control);
            if (control.containsKey("m")) {
                merged.put("m", control.get("m"));
            }
            control = merged;
        }
        String action = control.getOrDefault("a", "t");
        long imageId = intKey(control, "i", 0);
        int quiet = intKey(control, "q", 0);
        try {
            if (action.equals("d")) {
                String what = control.getOrDefault("d", "a");
                boolean withAsset = Character.isUpperCase(what.charAt(0));
                store.delete(what.equalsIgnoreCase("i") ? imageId : 0, withAsset);
                return null;
            }
            if (action.equals("p")) {
                ImageAsset asset = store.getAsset(imageId);
                if (asset == null) {
                    throw new IllegalArgumentException("ENOENT:image not found");
                }
                place(asset, control, terminal);
                return reply(imageId, quiet, "OK");
            }
            if (!action.equals("t") && !action.equals("T") && !action.equals("q")) {
                return null;
            }
            int format = intKey(control, "f", 32);
            if (current == null) {
                current = new Upload(this, control, format != 100);
                upload = current;
            }
            byte[] chunk = Base64.getMimeDecoder().decode(payload.getBytes(StandardCharsets.US_ASCII));
            current.counter.write(chunk);
            if (intKey(control, "m", 0) == 1) {
                return null;
            }
            upload = null;
            ImageAsset asset = assetFrom(current, imageId == 0 ? nextAnonymousId++ : imageId);
            if (action.equals("q")) {
                // A query only checks that the image would be taken; nothing is stored.
                return reply(imageId, quiet, "OK");
            }
            store.putAsset(asset);
            if (action.equals("T")) {
                place(asset, control, terminal);
            }
            return reply(imageId, quiet, "OK");
        } catch (IOException | RuntimeException e) {
            upload = null;
            InlineImageProtocolKt.logger.debug("kitty image {} rejected: {}", imageId, e.getMessage());
            String message = e.getMessage() == null ? "EINVAL:bad image" : e.getMessage();
            return quiet >= 2 ? null : reply(imageId, 0, message);
        }
    }

    private static String reply(long imageId, int quiet, String message) {
        if (imageId == 0 || quiet >= 1 && message.equals("OK")) {
            return null;
        }
        return "\u001b_Gi=" + imageId + ";" + message + "\u001b\\";
    }

    private ImageAsset assetFrom(Upload upload, long id) throws IOException {
        Map<String, String> control = upload.control;
        int format = intKey(control, "f", 32);
        byte[] data = upload.getSink().toByteArray();
        int width;
        int height;
        if (format == 100) {
            int[] size = imageSize(data);
            width = size[0];
            height = size[1];
        } else {
            width = intKey(control, "s", 0);
            height = intKey(control, "v", 0);
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("EINVAL:missing image size");
            }
            if (!"z".equals(control.get("o"))) {
                // Raw pixels are kept deflated, as ImageSource reads every raw format.
                ByteArrayOutputStream deflated = new ByteArrayOutputStream();
                try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
                    out.write(data);
                }
                data = deflated.toByteArray();
            }
        }
        return new ImageAsset(id, new ImageSource(new ImageBytes(data), width, height, format, null, 1, null));
    }

    /**
     * Runs an iTerm2 file transfer (the OSC 1337 payload). An inline file becomes an image placed
     * at the cursor; other files are not shown. Returns the placement, or null.
     */
    public ImagePlacement iterm(String payload, TerminalNative terminal) {
        if (!payload.startsWith("File=")) {
            return null;
        }
        int colon = payload.indexOf(':');
        if (colon < 0) {
            return null;
        }
        Map<String, String> args = parseKeys(payload.substring(5, colon), ';');
        if (!"1".equals(args.get("inline"))) {
            return null;
        }
        byte[] data = Base64.getMimeDecoder().decode(payload.substring(colon + 1).getBytes(StandardCharsets.US_ASCII));
        if (data.length > store.getLimits().getUploadBytes()) {
            return null;
        }
        int[] size;
        try {
            size = imageSize(data);
        } catch (IllegalArgumentException e) {
            return null;
        }
        ImageAsset asset = new ImageAsset(nextAnonymousId++, new ImageSource(new ImageBytes(data), size[0], size[1], 100, null, 1, null));
        store.putAsset(asset);
        int columns = itermCells(args.get("width"), size[0], cellWidth, terminal.getCols());
        int rows = itermCells(args.get("height"), size[1], cellHeight, terminal.getRows());
        if (args.get("width") == null && args.get("height") != null) {
            columns = Math.max(1, Math.round(rows * cellHeight * size[0] / (float) size[1] / cellWidth));
        } else if (args.get("height") == null && args.get("width") != null) {
            rows = Math.max(1, Math.round(columns * cellWidth * size[1] / (float) size[0] / cellHeight));
        }
        return placeCells(asset, rows, Math.min(columns, terminal.getCols()), 0, true, true, terminal);
    }

    /** An iTerm2 size: N cells, Npx pixels, N% of the screen, or auto (the image's own size). */
    private static int itermCells(String spec, int pixels, float cell, int screenCells) {
        int cells;
        if (spec == null || spec.equals("auto")) {
            cells = (int) Math.ceil(pixels / cell);
        } else if (spec.endsWith("px")) {
            cells = (int) Math.ceil(Integer.parseInt(spec.substring(0, spec.length() - 2)) / cell);
        } else if (spec.endsWith("%")) {
            cells = screenCells * Integer.parseInt(spec.substring(0, spec.length() - 1)) / 100;
        } else {
            cells = Integer.parseInt(spec);
        }
        return Math.max(1, cells);
    }

    private ImagePlacement place(ImageAsset asset, Map<String, String> control, TerminalNative terminal) {
        int columns = intKey(control, "c", 0);
        int rows = intKey(control, "r", 0);
        if (columns <= 0) {
            columns = (int) Math.ceil(asset.getWidth() / cellWidth);
        }
        if (rows <= 0) {
            rows = (int) Math.ceil(asset.getHeight() / cellHeight);
        }
        boolean moveCursor = intKey(control, "C", 0) == 0;
        return placeCells(asset, Math.max(1, rows), Math.max(1, columns), intKey(control, "z", 0), false, moveCursor, terminal);
    }

    private ImagePlacement placeCells(ImageAsset asset, int rows, int columns, int z, boolean iterm, boolean moveCursor,
            TerminalNative terminal) {
        long top = terminal.getAbsoluteRow(terminal.getCursorRow());
        Rect crop = new Rect(0, 0, asset.getWidth(), asset.getHeight());
        ImagePlacement placement = new ImagePlacement(asset, nextPlacementId++, (int) top, terminal.getCursorCol(), columns,
                rows, crop, z, iterm, terminal.isAltScreenActive(), false, null, 0, 0, columns, rows, 0, 0, false);
        store.addPlacement(placement);
        if (moveCursor) {
            terminal.moveCursorPastImage(rows, columns);
        }
        return placement;
    }

    /** Width and height of a PNG, GIF or JPEG from its header. */
    static int[] imageSize(byte[] data) {
        if (data.length >= 24 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return new int[]{readInt(data, 16), readInt(data, 20)};
        }
        if (data.length >= 10 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
            return new int[]{(data[6] & 0xff) | (data[7] & 0xff) << 8, (data[8] & 0xff) | (data[9] & 0xff) << 8};
        }
        if (data.length >= 4 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) {
            int i = 2;
            while (i + 9 < data.length && (data[i] & 0xff) == 0xff) {
                int marker = data[i + 1] & 0xff;
                int length = (data[i + 2] & 0xff) << 8 | (data[i + 3] & 0xff);
                if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) {
                    int height = (data[i + 5] & 0xff) << 8 | (data[i + 6] & 0xff);
                    int width = (data[i + 7] & 0xff) << 8 | (data[i + 8] & 0xff);
                    return new int[]{width, height};
                }
                i += 2 + length;
            }
        }
        throw new IllegalArgumentException("EINVAL:unknown image format");
    }

    private static int readInt(byte[] data, int at) {
        return (data[at] & 0xff) << 24 | (data[at + 1] & 0xff) << 16 | (data[at + 2] & 0xff) << 8 | (data[at + 3] & 0xff);
    }
}
