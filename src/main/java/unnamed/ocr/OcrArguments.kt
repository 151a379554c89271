package unnamed.ocr

import unnamed.OcrBbox
import unnamed.OcrLine
import unnamed.OcrLineDetection
import unnamed.OcrNode
import unnamed.SearchIndex
import unnamed.TextBlock
import unnamed.TextGranularity

// OcrRecogniseJob (which imports these) names the arguments of these Java types; the aliases
// reach their constructors.
private typealias BboxOf = OcrBbox
private typealias NodeOf = OcrNode
private typealias LineOf = OcrLine
private typealias IndexOf = SearchIndex

fun OcrBbox(x: Int, y: Int, width: Int, height: Int): OcrBbox = BboxOf(x, y, width, height)

fun OcrNode(id: String, granularity: TextGranularity, text: String, score: Float, bbox: OcrBbox, blockId: String, lineId: String): OcrNode =
    NodeOf(id, granularity, text, score, bbox, blockId, lineId)

fun OcrLine(id: String, text: String, bbox: OcrBbox, score: Float, children: List<OcrNode>): OcrLine =
    LineOf(id, text, score, bbox, ArrayList(children))

fun SearchIndex(sourceWidth: Int, sourceHeight: Int, imageHash: String, ocrMs: Double, blocks: List<TextBlock>, flatNodes: List<OcrNode>): SearchIndex =
    IndexOf(sourceWidth, sourceHeight, imageHash, ocrMs, ArrayList(blocks), ArrayList(flatNodes))

fun OcrLineDetection.copy(bbox: OcrBbox = this.bbox, text: String = this.text, score: Float = this.score): OcrLineDetection =
    OcrLineDetection(bbox, text, score)
