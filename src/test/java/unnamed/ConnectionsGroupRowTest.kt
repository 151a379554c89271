package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.SavedStateHandle
import androidx.room.RoomDatabase
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.app.MainActivity

/**
 * The app's Connections tab shows a saved group as the first commit's group row (EditorScreenContent
 * kind 1) over its member; a tap on the row stores the group collapsed (GroupAction kind 0) and the
 * member's row leaves the list. The view model the view-model component builds lists the saved
 * identities (the row's identity dialog's choices), and a pick of one (GroupCallback kind 1) is
 * stored as the group's.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionsGroupRowTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun tappingTheGroupRowCollapsesTheGroup() {
        val database = component.databaseProvider.get() as RoomDatabase
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO connection_groups (id, label, colorTag, sortOrder, collapsed) VALUES (?, ?, 1, 0, 0)", arrayOf<Any>("g1", "Work"))
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(GroupWriteTest.profile("p1", "g1")) }

        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            assertTrue(DesktopPageTest.waitForTexts(activity) { "Work (1)" in it && "Box" in it }.contains("Box"))
            val row = DesktopPageTest.clickable(DesktopPageTest.root(activity), "Work (1)")
            assertNotNull(row)
            row!!.config[SemanticsActions.OnClick].action!!.invoke()

            val shown = DesktopPageTest.waitForTexts(activity) { "Box" !in it }
            assertFalse("Box" in shown)
            assertTrue(runBlocking { Context2(database).findGroup("g1") }!!.collapsed)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun theSavedIdentitiesAreTheGroupsChoicesAndAPickIsStored() {
        val database = component.databaseProvider.get() as RoomDatabase
        val sql = database.openHelper.writableDatabase
        sql.execSQL("INSERT INTO connection_groups (id, label, colorTag, sortOrder, collapsed) VALUES (?, ?, 1, 0, 0)", arrayOf<Any>("g2", "Lab"))
        sql.execSQL("INSERT INTO ssh_identities (id, name, username, createdAt) VALUES (?, ?, ?, 1)", arrayOf<Any>("i1", "Ops", "ops"))
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        @Suppress("UNCHECKED_CAST")
        val model = ((factory as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelMap[ConnectionsViewModel::class.java]
            as Provider<Any>).get() as ConnectionsViewModel

        for (i in 0 until 500) {
            if (model.identities.value.isNotEmpty() && model.groups.value.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertEquals(listOf("Ops"), model.identities.value.map { it.name })
        GroupCallback(model, model.groups.value.single(), 1.toByte()).invoke(model.identities.value.single().id)
        for (i in 0 until 500) {
            if (runBlocking { Context2(database).findGroup("g2") }!!.identityId == "i1") break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertEquals("i1", runBlocking { Context2(database).findGroup("g2") }!!.identityId)
    }
}
