package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.json.JSONObject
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
 * stored as the group's; a member's sign-in then takes that identity's user and password.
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

    /**
     * The group row's Identity picks a saved identity for the group; an agent's run_command on a member that keeps
     * no sign-in of its own then signs in as that identity (SshIdentityRepository.findIdentityFor), and so does a tap
     * on the member's row, with no password dialog.
     */
    @Test
    fun aGroupsIdentitySignsItsMembersIn() {
        val database = component.databaseProvider.get() as RoomDatabase
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO connection_groups (id, label, colorTag, sortOrder, collapsed) VALUES (?, ?, 1, 0, 0)", arrayOf<Any>("g3", "Lab"))
        val context = RuntimeEnvironment.getApplication()
        LoopbackSshd.noteProviders()
        val server = ConnectionsViewModelTest.startCommandSshd(context, File(context.cacheDir, "etserver.idpasskey.fifo"))
        // the member: no password of its own, another user than the server's
        val profile = ConnectionsViewModelTest.loopbackProfile(server.port, false, false)
        for ((field, value) in listOf("username" to "nobody", "sshPassword" to null, "groupId" to "g3")) {
            ConnectionProfile::class.java.getField(field).apply { isAccessible = true }.set(profile, value)
        }
        val key = PublicKeyEntry.toString(server.keyPairProvider.loadKeys(null).first().public).split(" ")
        runBlocking {
            (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile)
            (component.sshIdentityRepositoryProvider.get() as SshIdentityRepository).addIdentity(null, "Ops", "alice", "secret", null)
            component.hostKeyStore.replace(HostKeyEntry(0, "127.0.0.1", server.port, key[0], key[1], "SHA256:x", 1L))
        }

        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            ScreenWindows.waitForTexts(activity) { "Lab (1)" in it }
            ScreenWindows.longPress("Lab (1)")
            ScreenWindows.popupTap("Identity")
            ScreenWindows.popupTap("Ops")
            for (i in 0 until 500) {
                if (runBlocking { Context2(database).findGroup("g3") }!!.identityId != null) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            val reply = runBlocking { (component.jsonParserProvider.get() as JsonParser)
                .callTool("run_command", JSONObject().put("profileId", "p-1").put("command", "echo signed-in")) }
            assertFalse(reply.content, reply.isError)
            assertTrue(reply.content, reply.content.contains("signed-in"))

            val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            for (i in 0 until 500) {
                if (model.groups.value.single().identityId != null && model.identities.value.isNotEmpty()) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            ScreenWindows.waitForTexts(activity) { true }
            ScreenWindows.tap(activity, "Box")
            for (i in 0 until 1500) {
                if (model.connectionStates.value["p-1"] == ConnectionState.CONNECTED || model.passwordPrompt.value != null) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            assertEquals(null, model.passwordPrompt.value)
            assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
            model.disconnect("p-1")
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            server.stop(true)
            LoopbackSshd.restoreProviders()
        }
    }
}
