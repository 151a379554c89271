package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/*
 * Partial of the waiting CommonUtils.kt (the facade CommonUtilsKt): its Delete and
 * DriveFileRenameOutline icons, which the connection group menu's items show (SettingsLambdas).
 * The rest of the file waits in src/unbuilt.
 */

var deleteVector: ImageVector? = null
var renameOutlineVector: ImageVector? = null

fun deleteIcon(): ImageVector {
    deleteVector?.let { return it }
    return ImageVector.Builder(
        name = "Filled.Delete",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    ).path(fill = SolidColor(Color.Black)) {
        moveTo(6.0f, 19.0f)
        curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        horizontalLineToRelative(8.0f)
        curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        verticalLineTo(7.0f)
        horizontalLineTo(6.0f)
        verticalLineToRelative(12.0f)
        close()
        moveTo(19.0f, 4.0f)
        horizontalLineToRelative(-3.5f)
        lineToRelative(-1.0f, -1.0f)
        horizontalLineToRelative(-5.0f)
        lineToRelative(-1.0f, 1.0f)
        horizontalLineTo(5.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(14.0f)
        verticalLineTo(4.0f)
        close()
    }.build().also { deleteVector = it }
}

fun renameOutlineIcon(): ImageVector {
    renameOutlineVector?.let { return it }
    return ImageVector.Builder(
        name = "Filled.DriveFileRenameOutline",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    ).path(fill = SolidColor(Color.Black)) {
        moveTo(18.41f, 5.8f)
        lineTo(17.2f, 4.59f)
        curveToRelative(-0.78f, -0.78f, -2.05f, -0.78f, -2.83f, 0.0f)
        lineToRelative(-2.68f, 2.68f)
        lineTo(3.0f, 15.96f)
        verticalLineTo(20.0f)
        horizontalLineToRelative(4.04f)
        lineToRelative(8.74f, -8.74f)
        lineToRelative(2.63f, -2.63f)
        curveToRelative(0.79f, -0.78f, 0.79f, -2.05f, 0.0f, -2.83f)
        close()
        moveTo(6.21f, 18.0f)
        horizontalLineTo(5.0f)
        verticalLineToRelative(-1.21f)
        lineToRelative(8.66f, -8.66f)
        lineToRelative(1.21f, 1.21f)
        lineTo(6.21f, 18.0f)
        close()
        moveTo(11.0f, 20.0f)
        lineToRelative(4.0f, -4.0f)
        horizontalLineToRelative(6.0f)
        verticalLineToRelative(4.0f)
        horizontalLineTo(11.0f)
        close()
    }.build().also { renameOutlineVector = it }
}
