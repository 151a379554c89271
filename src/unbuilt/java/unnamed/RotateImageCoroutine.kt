/*
 * Rotates the requested image in two IO steps tracked by state. Step 1 runs an ImageToolTask with
 * a RotateOperation of angle, writing to a cache file named "imgtools_result_" plus the request
 * name. Step 2 runs MutableMapView on that path and takes the result as a Bitmap. outputName keeps
 * the path across both suspensions. Success publishes an ImageResult with the origin, bitmap, name
 * and path. A non-zero exit code or any Exception publishes an ErrorState instead.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Rotates an image with FFmpeg into the cache directory, decodes the result and publishes
 * either the new image or an error to the view model's image tool state.
 */
class RotateImageCoroutine(
    val angle: Float,
    val viewModel: SftpViewModel,
    val request: ImageToolRequest,
    completion: CoroutineContinuation?,
) : CoroutineLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Output path kept across suspensions. State 0 is the start, 1 waits for the rotation and 2
     * waits for the decode.
     */
    var outputName: String? = null
    var state: Byte = 0

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val viewModel = this.viewModel
        val request = this.request
        return RotateImageCoroutine(angle, viewModel, request, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as CoroutineContinuation?) as RotateImageCoroutine).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val request = this.request
        val name = request.name
        val viewModel = this.viewModel
        val imageState = viewModel.imageToolState
        val state = this.state
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var outcome = result
        // State 0 checks its start result here. States 1 and 2 check their step's result inside
        // the try, so a failed step ends as an ErrorState.
        if (state.toInt() == 0) {
            ResultChecks.throwOnFailure(outcome)
        } else if (state.toInt() != 1 && state.toInt() != 2) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            val outputPath: String?
            if (state.toInt() == 2) {
                outputPath = this.outputName
                ResultChecks.throwOnFailure(outcome)
            } else {
                if (state.toInt() == 1) {
                    outputPath = this.outputName
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    val rotation = RotateOperation(angle)
                    // The file name reuses the request name, so repeated rotations of the same
                    // name write to the same cache file.
                    outputPath = File(viewModel.context.cacheDir, "imgtools_result_" + name).absolutePath
                    val task = ImageToolTask(viewModel, request, rotation, outputPath, null, 16)
                    this.outputName = outputPath
                    // Path and state are stored before the IO call, so a resume still knows where
                    // the output went.
                    this.state = 1
                    outcome = ContextSwitch.withContext(IoScheduler.INSTANCE, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // For example, exit code 1 throws "FFmpeg failed (exit 1)", and the catch below
                // publishes that message.
                val exit = (outcome as FfmpegResult).exitCode
                if (exit != 0) {
                    throw IllegalStateException("FFmpeg failed (exit " + exit + ")")
                }
                val decode = MutableMapView(outputPath, null, 10)
                this.outputName = outputPath
                this.state = 2
                outcome = ContextSwitch.withContext(IoScheduler.INSTANCE, decode, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            // The decoded value is cast to a nullable Bitmap, so a null decode still publishes an
            // ImageResult.
            val bitmap = outcome as Bitmap?
            val j = ImageResult(request.origin, bitmap, name, outputPath!!)
            imageState.updateState(null, j)
        } catch (e1: Exception) {
            Log.e("SftpViewModel", "Rotate failed", e1)
            val message = e1.message
            // Falls back to a fixed text when the exception carries no message.
            val g = ErrorState(if (message != null) message else "Rotate failed")
            imageState.updateState(null, g)
        }
        return UnitResult.INSTANCE
    }
}
