package org.talrelix.terminal

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.InflaterInputStream

/**
 * Encoded image data with its size and format. Format 100 is a compressed
 * image handed to Android's decoder; other formats are deflated raw RGB
 * (or RGBA for format 32) pixels.
 */
data class ImageSource(
    val bytes: ImageBytes,
    val width: Int,
    val height: Int,
    val format: Int = 100,
    val mime: String? = null,
    val frameCount: Int = 1,
    val consent: ImageConsent? = null,
) {
    /**
     * Without a consent record, display is allowed. Otherwise the decision must be exactly true,
     * so an undecided null blocks display.
     */
    val displayAllowed: Boolean
        get() = consent == null || consent.decision == true

    /** A fresh stream over the image data each call, inflated unless format is 100. */
    fun stream(): InputStream =
        if (format == 100) bytes.input() else InflaterInputStream(bytes.input())

    /**
     * Decodes the image, subsampled by a power of two while it stays at least
     * [maxWidth] x [maxHeight].
     */
    @Throws(IOException::class)
    fun decode(maxWidth: Int, maxHeight: Int): Bitmap? {
        // Throws IllegalStateException rather than decoding unapproved data.
        check(displayAllowed) { "Inline image consent is required before decoding" }
        // Example: width 1000, maxWidth 300 gives scale 2, since 500 ≥ 300 but 250 < 300.
        var scale = 1
        // Largest power of two that still leaves the decode at least the requested size.
        while (width / (scale * 2) >= maxWidth && height / (scale * 2) >= maxHeight) scale *= 2
        return if (format == 100) {
            stream().use { input ->
                val options = BitmapFactory.Options().apply { inSampleSize = scale }
                BitmapFactory.decodeStream(input, null, options)
                    ?: throw IllegalArgumentException("EINVAL:invalid image")
            }
        } else {
            decodeSampledPixels(scale)
        }
    }

    /**
     * Only for raw formats: 3 bytes per pixel, or 4 for format 32.
     */
    private fun decodeSampledPixels(scale: Int): Bitmap {
        if (width <= 0 || height <= 0) throw IllegalArgumentException("EINVAL:invalid image size")
        // Ceiling division keeps the last partial step, e.g. width 5, scale 2 keeps columns 0, 2,
        // 4, so 3 columns.
        val targetWidth = (width - 1) / scale + 1
        val outputHeight = (height - 1) / scale + 1
        // Checked in Long so an oversized product fails here instead of wrapping the array size.
        if (targetWidth.toLong() * outputHeight > Int.MAX_VALUE) {
            throw IllegalArgumentException("EINVAL:invalid image size")
        }
        val pixels = IntArray(targetWidth * outputHeight)
        // Reads are single bytes, so buffering keeps them off the underlying stream.
        val input = stream().let { if (it is BufferedInputStream) it else BufferedInputStream(it, 4096) }
        input.use {
            // Every source pixel is read, even skipped ones, so the stream stays aligned to pixel
            // boundaries.
            for (srcY in 0..<height) {
                for (srcX in 0..<width) {
                    val red = it.read()
                    val green = it.read()
                    val blue = it.read()
                    val alpha = if (format == 32) it.read() else 0xff
                    if (red < 0 || green < 0 || blue < 0 || alpha < 0) {
                        throw IllegalArgumentException("EINVAL:short pixel data")
                    }
                    if (srcX % scale != 0 || srcY % scale != 0) continue
                    val x = srcX / scale
                    val y = srcY / scale
                    pixels[y * targetWidth + x] =
                        (alpha shl 24) or (red shl 16) or (green shl 8) or blue
                }
            }
            // Data longer than width × height pixels is rejected, not ignored.
            if (it.read() != -1) throw IllegalArgumentException("EINVAL:excess pixel data")
        }
        return Bitmap.createBitmap(pixels, targetWidth, outputHeight, Bitmap.Config.ARGB_8888)
    }
}
