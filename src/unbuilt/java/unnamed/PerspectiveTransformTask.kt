/*
 * Steps run in a fixed order: build a pixel quad from the corners, run the FFmpeg transform on the
 * background dispatcher, check its exit code, load the output file on the same dispatcher, and
 * publish a preview. The state byte records which background step is pending, 1 for the transform
 * and 2 for the load. outputPath holds the cache path across suspensions, so a resumed call
 * re-enters at the right step. Any Exception raised within a step is logged and published as an
 * ErrorState instead of propagating.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import java.io.File
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Warps the source image onto the given corner points with FFmpeg, loads the
 * result from the cache directory and publishes it, or an error, to the view
 * model's result state.
 */
class PerspectiveTransformTask(
    val corners: List<PackedPoint>,
    val width: Int,
    val height: Int,
    val source: SourceImage,
    val viewModel: SftpViewModel,
    continuation: Continuation<Any?>
) : SuspendLambda2(2, continuation), (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * Needed across suspensions because the local path built in state 0 is lost once invokeSuspend
     * returns the suspension marker.
     */
    var outputPath: String? = null
    var state: Byte = 0

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> = PerspectiveTransformTask(corners, width, height, source, viewModel, continuation as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = (create(scope, continuation) as PerspectiveTransformTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val vm = viewModel
        val resultState = vm.resultState
        val image = source
        val path = image.path
        val h = height
        val w = width

        // Publishes a Preview2 made of the image id, the loaded bitmap, the source path and the
        // output path. A result that is not a Bitmap, or a null path, throws inside the caller's
        // try and is reported through handleFailure.
        fun finishWith(loaded: Any?, aPath: String?): Any? {
            val preview = Preview2(image.id, loaded as Bitmap, path, Objects.requireNonNull(aPath))
            resultState.updateState(null, preview)
            return Unit
        }

        when (state.toInt()) {
            0 -> {
                ResultUtils.throwIfError(result)
                return try {
                    val points = corners
                    // Each PackedPoint stores two float bit patterns, the high 32 bits scaled by
                    // width and the low 32 bits scaled by height. For example, halves decoding to
                    // 0.5 and 0.25 on an 800 by 600 image give (400, 150). A list with fewer than
                    // four corners throws inside the try and is published as an error.
                    val quad = Quad(
                        java.lang.Float.intBitsToFloat((points[0].packedXY shr 32).toInt()) * w,
                        java.lang.Float.intBitsToFloat((points[0].packedXY and 0xffffffffL).toInt()) * h,
                        java.lang.Float.intBitsToFloat((points[1].packedXY shr 32).toInt()) * w,
                        java.lang.Float.intBitsToFloat((points[1].packedXY and 0xffffffffL).toInt()) * h,
                        java.lang.Float.intBitsToFloat((points[2].packedXY shr 32).toInt()) * w,
                        java.lang.Float.intBitsToFloat((points[2].packedXY and 0xffffffffL).toInt()) * h,
                        java.lang.Float.intBitsToFloat((points[3].packedXY shr 32).toInt()) * w,
                        java.lang.Float.intBitsToFloat((points[3].packedXY and 0xffffffffL).toInt()) * h
                    )

                    // The whole name is lowercased after its extension is replaced, so source
                    // names that differ only in case map to the same cache file.
                    val name = StringUtils.replaceExtension(File(path).name, '.', "jpg").lowercase(Locale.ROOT)
                    val aPath = File(vm.context.getCacheDir(), "imgtools_result_$name").absolutePath
                    val transform = PerspectiveUnit(vm, image, quad, aPath, null, 15)
                    // Stored before suspending, so the state 1 branch can read it back.
                    outputPath = aPath
                    state = 1
                    val s = CoroutineLauncher.runWith(CoroutineDefaults.background, transform, this)
                    if (s === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    val t = s as SftpStatus
                    // A non-zero exit code stops the task before loading; exit 1, for instance,
                    // publishes "FFmpeg failed (exit 1)".
                    if (t.exitCode != 0) {
                        throw IllegalStateException("FFmpeg failed (exit ${t.exitCode})")
                    }
                    val loadTask = BackgroundIoTask(aPath, null, 9)
                    outputPath = aPath
                    state = 2
                    val s2 = CoroutineLauncher.runWith(CoroutineDefaults.background, loadTask, this)
                    if (s2 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    finishWith(s2, aPath)
                } catch (failure: Exception) {
                    handleFailure(resultState, failure)
                }
            }
            1 -> {
                return try {
                    // Set in state 0 before the transform suspended.
                    val aPath = outputPath!!
                    ResultUtils.throwIfError(result)
                    val t = (result) as SftpStatus
                    if (t.exitCode != 0) {
                        throw IllegalStateException("FFmpeg failed (exit ${t.exitCode})")
                    }
                    val loadTask = BackgroundIoTask(aPath, null, 9)
                    outputPath = aPath
                    state = 2
                    val s2 = CoroutineLauncher.runWith(CoroutineDefaults.background, loadTask, this)
                    if (s2 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    finishWith(s2, aPath)
                } catch (failure: Exception) {
                    handleFailure(resultState, failure)
                }
            }
            2 -> {
                val aPath = outputPath
                return try {
                    // Resumed after the load, so [result] is the loaded image handed to
                    // finishWith.
                    ResultUtils.throwIfError(result)
                    finishWith(result, aPath)
                } catch (failure: Exception) {
                    handleFailure(resultState, failure)
                }
            }
            else -> {
                Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    /**
     * Logs under the SftpViewModel tag and publishes the exception message, or "Transform failed"
     * when the message is null. It returns Unit so the body still completes normally after a
     * failure.
     */
    private fun handleFailure(resultState: ValueStateFlow, failure: Exception): Any? {
        Log.e("SftpViewModel", "Perspective transform failed", failure)
        val error = ErrorState(failure.message ?: "Transform failed")
        resultState.updateState(null, error)
        return Unit
    }
}
