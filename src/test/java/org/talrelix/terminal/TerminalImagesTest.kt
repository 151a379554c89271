package org.talrelix.terminal

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Inline images reach the view: each row's slices, their frames decoded for the viewport, consent honoured. */
@RunWith(RobolectricTestRunner::class)
class TerminalImagesTest {
    private fun emulator(): TerminalEmulatorImpl =
        TerminalEmulatorFactory.create(10, 40, { Unit }, { Unit }, { Unit }, true, 100, "xterm-256color") as TerminalEmulatorImpl

    /** A 2x2 RGBA image: red, green / blue, white. */
    private val pixels = byteArrayOf(-1, 0, 0, -1, 0, -1, 0, -1, 0, 0, -1, -1, -1, -1, -1, -1)

    @Test
    fun placedImageGivesRowSlicesAndItsDecodedFrame() {
        val emulator = emulator()
        val upload = "ab\u001b_Ga=T,f=32,s=2,v=2,i=9,c=4,r=2;" + Base64.getEncoder().encodeToString(pixels) + "\u001b\\"
        val bytes = upload.toByteArray()
        emulator.writeInput(bytes, 0, bytes.size)

        val screen = TerminalScreenState(emulator)
        val first = screen.getVisibleLine(0).images.single()
        val second = screen.getVisibleLine(1).images.single()
        assertEquals(listOf(2, 6, 0), listOf(first.left, first.right, first.sourceRow))
        assertEquals(1, second.sourceRow)
        assertTrue(screen.getVisibleLine(2).images.isEmpty())

        val asset = first.asset
        emulator.imageStore.updateViewport(ImageViewport(0, listOf(first, second), 10f, 20f, 0L))
        val deadline = System.currentTimeMillis() + 5000
        while (asset.presentation.frame.bitmap == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val bitmap = asset.presentation.frame.bitmap
        assertNotNull(bitmap)
        assertEquals(2, bitmap!!.width)
        assertEquals(Color.RED, bitmap.getPixel(0, 0))
        assertEquals(Color.BLUE, bitmap.getPixel(0, 1))
    }

    @Test
    fun frameOfAnUndecidedImageIsNotDecodedUntilAllowed() {
        val consent = ImageConsent()
        val source = ImageSource(ImageBytes(deflate(pixels)), 2, 2, 32, null, 1, consent)
        val frame = ImageFrame(source = source, width = 2, height = 2)
        assertNull(frame.decode(2, 2))
        consent.decision = true
        assertEquals(Color.WHITE, frame.decode(2, 2)!!.getPixel(1, 1))
    }

    private class Animation : ColorDrawable(Color.RED), Animatable {
        var running = false
        override fun start() { running = true }
        override fun stop() { running = false }
        override fun isRunning() = running
    }

    @Test
    fun publishedAnimationRunsUntilANewerFrameReplacesIt() {
        val presentation = ImagePresentation(Handler(Looper.getMainLooper()))
        val first = Animation()
        val second = Animation()
        presentation.publish(null, first)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.running)
        presentation.publish(null, second)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.running)
        assertTrue(second.running)
        second.invalidateSelf()
        assertEquals(1, presentation.redraw)
    }

    private fun deflate(data: ByteArray): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        java.util.zip.DeflaterOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }
}
