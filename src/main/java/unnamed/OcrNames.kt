package unnamed

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.abs
import kotlinx.coroutines.sync.Mutex

/** Start binding 126: where the two OCR models lie (the app's files, filled from its assets when absent). */
class ModelSource(@JvmField val context: Context) {
    fun modelPaths(): OcrModelPaths {
        val dir = File(context.filesDir, "ocr").apply { mkdirs() }
        return OcrModelPaths(model(dir, "det.onnx"), model(dir, "rec.onnx"))
    }

    private fun model(dir: File, name: String): File {
        val file = File(dir, name)
        if (!file.isFile) {
            try {
                context.assets.open("ocr/$name").use { input -> file.outputStream().use { input.copyTo(it) } }
            } catch (e: FileNotFoundException) {
                file.delete()
                throw FileNotFoundException("OCR model missing: $file")
            }
        }
        return file
    }
}

/** OcrRecogniseJob's step that resolves the model files, run on the IO dispatcher. */
class ModelFilesTask(private val source: ModelSource) {
    fun run(): OcrModelPaths = source.modelPaths()
}

/** The type BitmapProcessor keeps its engine factory under. */
interface EngineProvider

/** Start binding 127: opens the detection and recognition models as an OcrEngine. */
class EngineFactory : EngineProvider {
    /**
     * The recognition model names its characters in its "character" metadata, one a line; class 0
     * is the CTC blank and the last class a space.
     */
    fun create(detector: File, recognizer: File): OcrEngine {
        val environment = OrtEnvironment.getEnvironment()
        val options = OrtSession.SessionOptions()
        val detection = environment.createSession(detector.path, options)
        val recognition = environment.createSession(recognizer.path, options)
        val characters = recognition.metadata.customMetadata["character"]
            ?: throw IllegalStateException("recognition model names no characters")
        val dictionary = CharacterDictionary()
        dictionary.add("blank")
        dictionary.addAll(characters.split("\n"))
        dictionary.add(" ")
        return OcrEngine(environment, options, detection, recognition, dictionary)
    }
}

typealias MirrorDetector = EngineFactory

/** The lock that lets one recognition at a time use the engine. */
class ResultLock : Mutex by Mutex()

val BitmapProcessor.inferenceMutex: ResultLock get() = resultChannel

class OcrEngineException(message: String, cause: Throwable) : Exception(message, cause)

/** OCR lines grouped into one block. */
class TextBlock(@JvmField val id: String, lines: List<OcrLine>) {
    @JvmField val lines: ArrayList<OcrLine> = ArrayList(lines)
}

class FeatureMatch(@JvmField val exact: Boolean, @JvmField val similar: Boolean)

/** A bitmap's size, region and 1024 cell colour means, with the hash of their top four bits. */
class ImageFeatures(
    @JvmField val backdropWidth: Int,
    @JvmField val backdropHeight: Int,
    @JvmField val region: OcrBbox?,
    @JvmField val meanR: IntArray,
    @JvmField val meanG: IntArray,
    @JvmField val meanB: IntArray,
    @JvmField val hash: String,
) {
    /**
     * Exact when size, region and hash agree; similar (not in strict mode) when size and region
     * agree and no cell mean moved by more than one hash step (16).
     */
    fun match(previous: ImageFeatures, index: SearchIndex, strict: Boolean): FeatureMatch {
        val sameFrame = backdropWidth == previous.backdropWidth && backdropHeight == previous.backdropHeight &&
            region == previous.region && index.originX == backdropWidth && index.originY == backdropHeight
        val exact = sameFrame && hash == previous.hash
        val similar = !exact && !strict && sameFrame && meanR.indices.all {
            abs(meanR[it] - previous.meanR[it]) <= 16 && abs(meanG[it] - previous.meanG[it]) <= 16 &&
                abs(meanB[it] - previous.meanB[it]) <= 16
        }
        return FeatureMatch(exact, similar)
    }
}
