/*
 * Turns fractional crop bounds into a pixel rectangle clamped to a non-negative origin and a size
 * of at least 1. It runs SuspendJob on IO to write the crop to a cache file named after
 * request.name. It then decodes that file with BackgroundIoTask and publishes a Preview2, or an
 * ErrorState on failure.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CropImageJob(
    private val cropLeft: Float,
    private val imageWidth: Int,
    private val cropTop: Float,
    private val imageHeight: Int,
    private val cropRight: Float,
    private val cropBottom: Float,
    private val viewModel: SftpViewModel,
    private val request: CropRequest,
 ) {

    public suspend fun run() {
        val state = request.name
        try {
            // Example: cropLeft 0.25 on an 800-pixel-wide image gives cropX 200.
            var cropX = (cropLeft * imageWidth).toInt()
            if (cropX < 0) {
                cropX = 0
            }

            var cropY = (cropTop * imageHeight).toInt()
            if (cropY < 0) {
                cropY = 0
            }

            // Example: with cropRight 0.75 and cropLeft 0.25 at width 800, cropWidth is 400;
            // inverted bounds clamp to 1.
            var cropWidth = ((cropRight - cropLeft) * imageWidth).toInt()
            if (cropWidth < 1) {
                cropWidth = 1
            }

            var cropHeight = ((cropBottom - cropTop) * imageHeight).toInt()
            if (cropHeight < 1) {
                cropHeight = 1
            }

            val outputPath = File(viewModel.app.getCacheDir(), "imgtools_result_" + state).absolutePath

            val exitCode = withContext(Dispatchers.IO) {
                // PreviewRegion takes width and height first, then x and y.
                SuspendJob(viewModel, request, PreviewRegion(cropWidth, cropHeight, cropX, cropY), outputPath).run()
            }.exitCode
            if (exitCode != 0) {
                throw IllegalStateException("FFmpeg failed (exit $exitCode)")
            }

            val bitmap: Bitmap = withContext(Dispatchers.IO) {
                BackgroundIoTask(outputPath).run()
            }
            viewModel.state.value = Preview2(request.sourceId, bitmap, state, outputPath)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("SftpViewModel", "Crop failed", e)
            viewModel.state.value = ErrorState(e.message ?: "Crop failed")
        }
    }
}
