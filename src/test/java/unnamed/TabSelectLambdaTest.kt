package unnamed

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Connections page's open callbacks (PageContentLambda case 0): the argument is kept in the holder of the
 * page that reads it, and that page is selected (kind 2: the Files page's profile; kind 4: the Mail page's).
 */
@RunWith(RobolectricTestRunner::class)
class TabSelectLambdaTest {
    @Test
    fun argumentIsKeptAndItsPageSelected() {
        val scope = MainScope()
        try {
            val screens = ConnectionsViewModel2(SavedStateHandle())
            val files = mutableStateOf<Any?>(null)
            TabSelectLambda(scope, files, screens, 2).invoke("profile-1")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("profile-1", files.value)
            assertEquals(ScreenRoute.Files, screens.selectedScreen.value)

            val mail = mutableStateOf<Any?>(null)
            TabSelectLambda(scope, mail, screens, 4).invoke("me@example.org")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("me@example.org", mail.value)
            assertEquals(ScreenRoute.Mail, screens.selectedScreen.value)
        } finally {
            scope.cancel()
        }
    }
}
