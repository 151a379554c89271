package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * OCR through the start graph's BitmapProcessor on two models this test makes: the detector calls
 * dark pixels text (sigmoid of the negated first plane), the recognizer reads every box as "HI"
 * (fixed CTC logits over the characters its metadata names).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapProcessorTest {

    @Test
    fun darkRunsOfAnImageBecomeLinesAndWordsOfTheIndex() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.filesDir, "ocr").apply { mkdirs() }
        File(dir, "det.onnx").writeBytes(detector())
        File(dir, "rec.onnx").writeBytes(recognizer())
        val processor = BitmapProcessor(ModelSource(app), EngineFactory())

        val image = Bitmap.createBitmap(256, 128, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        canvas.drawColor(Color.WHITE)
        val ink = Paint().apply { color = Color.BLACK }
        canvas.drawRect(20f, 20f, 120f, 40f, ink)
        canvas.drawRect(20f, 80f, 80f, 100f, ink)

        val index = recognise(processor, image) as SearchIndex
        assertEquals(2, index.totalCount)
        assertEquals(2, index.wordCount)
        val lines = (index.items as List<OcrNode>).filter { it.level == TextGranularity.LINE }
        assertEquals(listOf("HI", "HI"), lines.map { it.text })
        assertTrue(lines[0].bbox.x <= 20 && lines[0].bbox.x + lines[0].bbox.width >= 120 && lines[0].bbox.y <= 20)
        assertTrue(lines[1].bbox.y in 41..80)

        // The same picture again is answered from the stored index.
        assertSame(index, recognise(processor, image))
        assertTrue(processor.cancelled)
    }

    private suspend fun recognise(processor: BitmapProcessor, image: Bitmap): Any? =
        suspendCoroutineUninterceptedOrReturn { caller ->
            @Suppress("UNCHECKED_CAST")
            val frame = object : ContinuationImpl3(caller as Continuation<Any>) {
                override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
            }
            BitmapProcessor.processBitmap(processor, image, false, true, frame, 0)
        }

    // A few fields of ONNX's protobuf messages, enough for two small graphs.
    private class Proto {
        val out = ByteArrayOutputStream()
        private fun varint(v: Long) { var x = v; while (x and 0x7F.inv().toLong() != 0L) { out.write(((x and 0x7F) or 0x80).toInt()); x = x ushr 7 }; out.write(x.toInt()) }
        fun int(field: Int, v: Long) = apply { varint((field shl 3).toLong()); varint(v) }
        fun bytes(field: Int, b: ByteArray) = apply { varint((field shl 3 or 2).toLong()); varint(b.size.toLong()); out.write(b) }
        fun str(field: Int, s: String) = bytes(field, s.toByteArray())
        fun msg(field: Int, m: Proto) = bytes(field, m.out.toByteArray())
    }

    private fun node(op: String, inputs: List<String>, output: String, vararg attrs: Proto) = Proto().apply {
        inputs.forEach { str(1, it) }
        str(2, output); str(3, output); str(4, op)
        attrs.forEach { msg(5, it) }
    }

    private fun value(name: String, vararg dims: Any) = Proto().str(1, name).msg(2, Proto().msg(1, Proto().int(1, 1).apply {
        if (dims.isNotEmpty()) msg(2, Proto().apply { dims.forEach { d -> msg(1, if (d is String) Proto().str(2, d) else Proto().int(1, (d as Int).toLong())) } })
    }))

    private fun tensor(name: String, dims: List<Long>, values: FloatArray) = Proto().apply {
        dims.forEach { int(1, it) }
        int(2, 1); str(8, name)
        bytes(9, ByteBuffer.allocate(values.size * 4).order(ByteOrder.LITTLE_ENDIAN).apply { values.forEach { putFloat(it) } }.array())
    }

    private fun model(graph: Proto, vararg metadata: Pair<String, String>) = Proto().int(1, 7).msg(8, Proto().int(2, 13)).msg(7, graph)
        .apply { metadata.forEach { (k, v) -> msg(14, Proto().str(1, k).str(2, v)) } }.out.toByteArray()

    private fun detector() = model(Proto().msg(1, node("Neg", listOf("x"), "n")).msg(1, node("Sigmoid", listOf("n"), "y")).str(2, "det")
        .msg(11, value("x", 1, 3, "h", "w")).msg(12, value("y")))

    private fun recognizer(): ByteArray {
        // Classes: 0 blank, 1 "H", 2 "I", 3 space; steps H H blank I blank read "HI".
        val logits = FloatArray(5 * 4)
        intArrayOf(1, 1, 0, 2, 0).forEachIndexed { step, cls -> logits[step * 4 + cls] = 0.9f }
        val keepDims = Proto().str(1, "keepdims").int(20, 2).int(3, 0)
        return model(Proto().msg(1, node("ReduceMean", listOf("x"), "m", keepDims)).msg(1, node("Mul", listOf("m", "zero"), "z"))
            .msg(1, node("Add", listOf("z", "logits"), "y")).str(2, "rec")
            .msg(5, tensor("zero", emptyList(), floatArrayOf(0f))).msg(5, tensor("logits", listOf(1, 5, 4), logits))
            .msg(11, value("x", 1, 3, 48, "w")).msg(12, value("y")), "character" to "H\nI")
    }
}
