/*
 * Fingerprints a bitmap or a clamped sub-region of it, then either returns a stored SearchIndex
 * whose features match or runs text detection and builds a new index of blocks, lines and words.
 * State is shared through recogniseCache, which holds the stored index, its features, a progress
 * marker, the lazily created engine and the mutex around detection. The cache check runs once
 * before and once after taking the mutex, so a run that waited for the lock can still reuse an
 * index stored meanwhile. After detection, results are filtered by confidence and grouped into
 * blocks by vertical overlap, and each word gets a box estimated from per-character weights.
 */
package unnamed

import android.graphics.Bitmap
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ocr.OcrBbox
import unnamed.ocr.OcrLine
import unnamed.ocr.OcrNode
import unnamed.ocr.SearchIndex
import unnamed.ocr.copy

/**
 * One OCR pass over a bitmap, reusing the cached index when the image features still match.
 */
internal class OcrRecogniseJob(
    private val region: OcrBbox?,
    private val sourceBitmap: Bitmap,
    private val cacheEnabled: Boolean,
    private val recogniseCache: BitmapProcessor,
    private val strictMode: Boolean,
) : suspend (CoroutineScope) -> SearchIndex {
    /** BitmapProcessor's shape: the job as the block it runs on the default dispatcher. */
    constructor(region: OcrBbox?, sourceBitmap: Bitmap, cacheEnabled: Boolean, recogniseCache: BitmapProcessor, strictMode: Boolean, completion: Continuation<*>?) :
        this(region, sourceBitmap, cacheEnabled, recogniseCache, strictMode)

    /**
     * Lets the job be called as a suspend function of a CoroutineScope; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope): SearchIndex = invoke()

    suspend operator fun invoke(): SearchIndex {
        val sourceWidth = sourceBitmap.width
        val sourceHeight = sourceBitmap.height
        // Clamps x and y into the bitmap and the size into what remains, and drops regions under 4
        // px on a side so the whole bitmap is used; for a 100x50 bitmap, region (90, 10, 30, 5)
        // becomes (90, 10, 10, 5), and a height of 3 gives null.
        val recogniseRegion = region
            ?.takeIf { sourceWidth > 0 && sourceHeight > 0 }
            ?.let { candidate ->
                val x = candidate.x.coerceIn(0, (sourceWidth - 1).coerceAtLeast(0))
                val y = candidate.y.coerceIn(0, (sourceHeight - 1).coerceAtLeast(0))
                val width = candidate.width.coerceIn(1, sourceWidth - x)
                val height = candidate.height.coerceIn(1, sourceHeight - y)
                if (width >= 4 && height >= 4) OcrBbox(x, y, width, height) else null
            }
        // A zero-sized bitmap skips sampling and gets all-zero means with the literal hash
        // "empty".
        val recogniseFeatures = if (sourceWidth > 0 && sourceHeight > 0) {
            val regionX = recogniseRegion?.x ?: 0
            val regionY = recogniseRegion?.y ?: 0
            val regionWidth = recogniseRegion?.width ?: sourceWidth
            val regionHeight = recogniseRegion?.height ?: sourceHeight
            // 1024 slots are 16x16 cells times 4 quadrants; each quadrant receives exactly four of
            // the 64x64 samples, so count is always 4 after the loop.
            val meanR = IntArray(1024)
            val meanG = IntArray(1024)
            val meanB = IntArray(1024)
            val row = IntArray(regionWidth)
            val sumR = IntArray(1024)
            val sumG = IntArray(1024)
            val sumB = IntArray(1024)
            val count = IntArray(1024)
            // 64x64 samples folded into 16x16 cells, each split into 2x2 quadrants.
            for (sampleY in 0 until 64) {
                // Reads one full row at the centre of the sampleY-th of 64 horizontal bands,
                // offset by the region origin; with regionHeight 640, sampleY 0 reads row 5 of the
                // region.
                sourceBitmap.getPixels(
                    row,
                    0,
                    regionWidth,
                    regionX,
                    ((sampleY * 2 + 1) * regionHeight / 128).coerceIn(0, regionHeight - 1) + regionY,
                    regionWidth,
                    1,
                )
                val rowCell = (sampleY / 4).coerceIn(0, 15)
                // Kotlin's infix and binds looser than division, so this is (sampleY / 2) and 1:
                // samples 0 and 1 of a cell fall in its top half, 2 and 3 in its bottom half.
                val rowHalf = sampleY / 2 and 1
                for (sampleX in 0 until 64) {
                    val columnIndex = ((sampleX * 2 + 1) * regionWidth / 128).coerceIn(0, regionWidth - 1)
                    val columnCell = (sampleX / 4).coerceIn(0, 15)
                    // Slot index is cell times 4 plus quadrant; sampleY 6 and sampleX 9 give
                    // rowCell 1, rowHalf 1, columnCell 2, column half 0, so (16 + 2) * 4 + 2 = 74.
                    val cell = (rowCell * 16 + columnCell) * 4 + rowHalf * 2 + (sampleX / 2 and 1)
                    val color = row[columnIndex]
                    // Takes the red, green and blue bytes of the ARGB colour; alpha is not used.
                    sumR[cell] += color ushr 16 and 0xFF
                    sumG[cell] += color ushr 8 and 0xFF
                    sumB[cell] += color and 0xFF
                    count[cell]++
                }
            }
            val digest = MessageDigest.getInstance("SHA-256")
            // Six little-endian ints of bitmap and region geometry start the digest, so equal
            // colours at a different size or crop give a different hash.
            val prefix = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(sourceWidth)
                .putInt(sourceHeight)
                .putInt(regionX)
                .putInt(regionY)
                .putInt(regionWidth)
                .putInt(regionHeight)
            digest.update(prefix.array(), 0, prefix.position())
            val nibbles = ByteArray(3072)
            for (index in 0 until 1024) {
                // Divisor is 4 for every slot; max(1, ...) only keeps a zero count from dividing
                // by zero.
                val divisor = max(1, count[index])
                meanR[index] = sumR[index] / divisor
                meanG[index] = sumG[index] / divisor
                meanB[index] = sumB[index] / divisor
                // Only the top four bits of each mean enter the hash, so colour shifts within one
                // 16-level step keep the hash, while the full means stay in ImageFeatures for
                // match.
                nibbles[index * 3] = (meanR[index] ushr 4).toByte()
                nibbles[index * 3 + 1] = (meanG[index] ushr 4).toByte()
                nibbles[index * 3 + 2] = (meanB[index] ushr 4).toByte()
            }
            digest.update(nibbles)
            ImageFeatures(
                backdropWidth = sourceWidth,
                backdropHeight = sourceHeight,
                region = recogniseRegion,
                meanR = meanR,
                meanG = meanG,
                meanB = meanB,
                hash = digest.digest().let { hash ->
                    hash.take(6).joinToString("") { byte -> "%02x".format(byte) }
                },
            )
        } else {
            ImageFeatures(sourceWidth, sourceHeight, recogniseRegion, IntArray(1024), IntArray(1024), IntArray(1024), "empty")
        }
        // Reuse needs cacheEnabled false, a stored index and features, and the 0.45f progress
        // marker that is written together with them after a run; on an exact or similar match the
        // stored index is returned without detection, cancelled is set and ready records whether
        // the match was only similar.
        if (!cacheEnabled) {
            val outgoingBitmap = recogniseCache.imageState
            val outgoingFeatures = recogniseCache.loadJob
            if (outgoingBitmap != null && outgoingFeatures != null && recogniseCache.progress == 0.45f) {
                val decision = recogniseFeatures.match(outgoingFeatures, outgoingBitmap, strictMode)
                if (decision.exact || decision.similar) {
                    recogniseCache.cancelled = true
                    recogniseCache.ready = decision.similar
                    return outgoingBitmap
                }
            }
        }

        // Model paths are resolved on the IO dispatcher before the lock is taken.
        val modelPaths = withContext(Dispatchers.IO) {
            ModelFilesTask(recogniseCache.settings).run()
        }
        val detectorMutex = recogniseCache.inferenceMutex
        // Locking before the try means the finally block unlocks only a mutex this job holds.
        detectorMutex.lock()
        val (ocrResults, elapsedMillis) = try {
            // The cache may have been filled while waiting for the lock.
            if (!cacheEnabled) {
                val outgoingBitmap = recogniseCache.imageState
                val outgoingFeatures = recogniseCache.loadJob
                if (outgoingBitmap != null && outgoingFeatures != null && recogniseCache.progress == 0.45f) {
                    val decision = recogniseFeatures.match(outgoingFeatures, outgoingBitmap, strictMode)
                    if (decision.exact || decision.similar) {
                        recogniseCache.cancelled = true
                        recogniseCache.ready = decision.similar
                        // Returning from inside the try still runs the finally block, so the mutex
                        // is released.
                        return outgoingBitmap
                    }
                }
            }

            // The engine is created once from the model paths and stored in renderTarget for later
            // runs; creation errors are rethrown as OcrEngineException keeping the cause.
            val engine = recogniseCache.renderTarget ?: try {
                (recogniseCache.source as MirrorDetector).create(
                    detector = modelPaths.detModel,
                    recognizer = modelPaths.recModel,
                )
            } catch (throwable: Throwable) {
                throw OcrEngineException("RapidOCR init failed: ${throwable.message}", throwable)
            }.also { recogniseCache.renderTarget = it }
            // Only detection is timed, not the path lookup or lock wait; 12,500,000 ns becomes
            // 12.5 ms.
            val startedElapsedRealtimeNs = System.nanoTime()
            val results = try {
                when {
                    // A region equal to the whole bitmap skips cropping and takes the else branch.
                    recogniseRegion != null &&
                        (
                            recogniseRegion.x != 0 ||
                                recogniseRegion.y != 0 ||
                                recogniseRegion.width != sourceBitmap.width ||
                                recogniseRegion.height != sourceBitmap.height
                            ) -> {
                        val regionBitmap = Bitmap.createBitmap(
                            sourceBitmap,
                            recogniseRegion.x,
                            recogniseRegion.y,
                            recogniseRegion.width,
                            recogniseRegion.height,
                        )
                        try {
                            // Boxes from the crop are relative to it and are shifted back by the
                            // region origin; a detection at x 5 in a region at x 40 becomes x 45.
                            engine.detectText(regionBitmap).map { detection ->
                                val box = detection.bbox
                                detection.copy(
                                    bbox = OcrBbox(
                                        x = box.x + recogniseRegion.x,
                                        y = box.y + recogniseRegion.y,
                                        width = box.width,
                                        height = box.height,
                                    ),
                                )
                            }
                        } finally {
                            // Android's createBitmap can return the source itself, and this check
                            // keeps the caller's bitmap from being recycled.
                            if (regionBitmap !== sourceBitmap) regionBitmap.recycle()
                        }
                    }

                    else -> engine.detectText(sourceBitmap)
                }
            } catch (throwable: Throwable) {
                // Any failure during cropping or detection is rethrown as OcrEngineException with
                // the cause attached.
                throw OcrEngineException("RapidOCR recognise failed: ${throwable.message}", throwable)
            }
            results to (System.nanoTime() - startedElapsedRealtimeNs) / 1_000_000.0
        } finally {
            detectorMutex.unlock()
        }

        val index = finishRecognition(
            ocrResults = ocrResults,
            recogniseScope = recogniseFeatures,
            elapsedMillis = elapsedMillis,
            sourceWidth = sourceBitmap.width,
            sourceHeight = sourceBitmap.height,
            minImportantConfidence = 0.45f,
        )
        // State is written only after a successful run, and these assignments are the only place
        // in this job that set the stored features, marker and index read by the reuse checks.
        recogniseCache.cancelled = false
        recogniseCache.ready = false
        recogniseCache.loadJob = recogniseFeatures
        recogniseCache.progress = 0.45f
        recogniseCache.imageState = index
        return index
    }

    private fun finishRecognition(
        ocrResults: List<OcrLineDetection>,
        recogniseScope: ImageFeatures,
        elapsedMillis: Double,
        sourceWidth: Int,
        sourceHeight: Int,
        minImportantConfidence: Float,
    ): SearchIndex {
        val imageHash = recogniseScope.hash
        // Drops results under minImportantConfidence or with blank text, then orders them by top
        // edge.
        val lineResults = ocrResults
            .filter { it.score >= minImportantConfidence && !it.text.isBlank() }
            .sortedBy { it.bbox.y }
        // Results that overlap the previous one vertically join its block.
        val lineGroups = mutableListOf<MutableList<OcrLineDetection>>()
        for (result in lineResults) {
            val group = lineGroups.lastOrNull()
            if (group == null) {
                lineGroups.add(mutableListOf(result))
                continue
            }
            val groupBox = group.last().bbox
            val resultBox = result.bbox
            // Compares with the last result of the current block, not the whole block; negative
            // overlap is a vertical gap.
            val overlap = minOf(groupBox.bottom, resultBox.bottom) - maxOf(groupBox.y, resultBox.y)
            val tolerance = maxOf(groupBox.height, resultBox.height, 10)
            // A result joins when the gap is under 45% of the taller box, with 10 px as the least
            // height; with the previous box bottom at 120 and height 20, a box at y 125 (gap 5,
            // limit 9) joins, one at y 130 (gap 10) starts a block.
            if (overlap > -tolerance * LINE_VERTICAL_OVERLAP_RATIO) {
                group.add(result)
            } else {
                lineGroups.add(mutableListOf(result))
            }
        }
        val allNodes = mutableListOf<OcrNode>()
        val blocks = lineGroups.mapIndexed { blockIndex, lines ->
            lines.sortBy { it.bbox.x }
            val blockId = "b$blockIndex"
            val textBlock = TextBlock(
                id = blockId,
                lines = lines.mapIndexed { lineIndex, result ->
                    val lineId = "${blockId}l$lineIndex"
                    val text = result.text
                    val bbox = result.bbox
                    val score = result.score
                    // Each line node goes into allNodes just before its word nodes, block by
                    // block.
                    allNodes += OcrNode(
                        id = lineId,
                        granularity = TextGranularity.LINE,
                        text = text,
                        score = score,
                        bbox = bbox,
                        blockId = blockId,
                        lineId = lineId,
                    )
                    // Words are runs of consecutive non-whitespace indices; "ab  cd" gives indices
                    // 0, 1, 4, 5 and ranges 0..1 and 4..5, and blank text was filtered so each
                    // line has at least one word.
                    val wordRanges = text.indices
                        .filterNot { index -> text[index].isWhitespace() }
                        .fold(mutableListOf<Pair<Int, Int>>()) { spans, offset ->
                            if (spans.isEmpty() || offset != spans.last().second + 1) {
                                spans += offset to offset
                            } else {
                                spans[spans.lastIndex] = spans.last().first to offset
                            }
                            spans
                        }
                        .map { (start, endInclusive) -> start..endInclusive }
                    val wordChildren = wordRanges.mapIndexed { wordIndex, wordRange ->
                        OcrNode(
                            id = "${lineId}w$wordIndex",
                            granularity = TextGranularity.WORD,
                            text = text.substring(wordRange.first, wordRange.last + 1),
                            score = result.score,
                            bbox = if (wordRanges.size != 1) wordBounds(text, wordRange, bbox) else bbox,
                            blockId = blockId,
                            lineId = lineId,
                        )
                    }
                    allNodes += wordChildren
                    OcrLine(
                        id = lineId,
                        text = result.text,
                        bbox = result.bbox,
                        score = result.score,
                        children = wordChildren,
                    )
                },
            )
            textBlock
        }
        val index = SearchIndex(
            sourceWidth = sourceWidth,
            sourceHeight = sourceHeight,
            imageHash = imageHash,
            ocrMs = elapsedMillis,
            blocks = blocks,
            flatNodes = allNodes,
        )
        return index
    }

}

/**
 * Places a word inside its line box in proportion to the estimated widths of the characters before it.
 */
private fun wordBounds(text: String, range: IntRange, bounds: OcrBbox): OcrBbox {
    // offsets[i] is the summed weight of the characters before index i, so a range spans
    // offsets[first] to offsets[last + 1].
    val offsets = DoubleArray(text.length + 1)
    for (index in text.indices) {
        offsets[index + 1] = offsets[index] + glyphWeight(text[index])
    }
    // Falls back to 1.0 when the weights sum to zero, avoiding division by zero.
    val total = if (offsets[text.length] > 0.0) offsets[text.length] else 1.0
    val startFraction = offsets[range.first] / total
    val endFraction = offsets[range.last + 1] / total
    // For "Ab cd" in a box at x 100 with width 100, the weights sum to 2.37 and "cd" starts at
    // 1.27, so left is about 153.6 and right 200, giving x 154 and width 46.
    var left = startFraction * bounds.width + bounds.x
    var right = endFraction * bounds.width + bounds.x
    // Widens a word under 2 px by one pixel on each side, keeping its centre.
    if (right - left < 2.0) {
        left -= 1.0
        right += 1.0
    }
    return OcrBbox(left.roundToInt(), bounds.y, max(2, (right - left).roundToInt()), bounds.height)
}

// Wide (CJK and fullwidth) glyphs and long dashes count as a full em.
private fun glyphWeight(ch: Char): Double = when {
    ('\u2e80' <= ch && ch < '\ua000') || ('\uff00' <= ch && ch < '\ufff0') ||
        ch == '\u2014' || ch == '\u2013' || ch == '\u2026' || ch == '\u00b7' -> 1.0
    // Only the ASCII space weighs zero; other whitespace and punctuation fall to 0.34.
    ch == ' ' -> 0.0
    // Uppercase is tested before isLetter so capitals get the wider weight.
    ch.isUpperCase() -> 0.72
    ch.isDigit() -> 0.62
    ch.isLetter() -> 0.55
    else -> 0.34
}

/**
 * Fraction of the taller box height that the vertical gap between lines must stay under for them
 * to share a block.
 */
private const val LINE_VERTICAL_OVERLAP_RATIO = 0.45
