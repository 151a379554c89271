package org.talrelix.terminal;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** The bytes of an uploaded image, read as often as needed. */
public final class ImageBytes {
    private final byte[] data;

    public ImageBytes(byte[] data) {
        this.data = data;
    }

    /** A fresh stream over the bytes on each call. */
    public InputStream input() {
        return new ByteArrayInputStream(data);
    }

    public int size() {
        return data.length;
    }
}
