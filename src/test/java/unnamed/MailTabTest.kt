package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.GreenMailUtil
import com.icegreen.greenmail.util.ServerSetup
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import java.time.Duration
import java.util.Properties
import java.util.concurrent.atomic.AtomicInteger
import javax.activation.DataHandler
import javax.mail.Flags
import javax.mail.Folder
import javax.mail.Message
import javax.mail.Multipart
import javax.mail.Part
import javax.mail.Session
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.mail.util.ByteArrayDataSource
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import sh.haven.app.MainActivity

/**
 * The Mail tab from MainActivity, against GreenMail's IMAP and SMTP on 127.0.0.1: a mail account made
 * in the profile editor (its Implicit TLS off; one with it on signs in over TLS instead) and
 * tapped in the Connections tab signs in and opens on the Mail tab (a server that never answers ends the sign-in in its error), where
 * its inbox lists and a message opens, a new message (its Cc shown by the To field's button) goes out
 * through SMTP or is saved to Drafts, an opened message's Reply and Forward go out and its Delete takes it
 * off the server (as does the selection bar's), an opened message's attachment is saved to a picked
 * document, a document attached to a new message goes out with it, a rule made in the rules editor shows
 * in the rules list (its switch turns it off, its Delete removes it), and with "Run mail rules" on it acts
 * on new mail (the Activity tab lists its firing).
 */
@RunWith(RobolectricTestRunner::class)
class MailTabTest {
    private lateinit var server: GreenMail
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun start() {
        server = GreenMail(arrayOf(
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort(),
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort()))
        server.start()
        server.setUser("alice@example.test", "alice@example.test", "secret")
        DesktopPageTest.rearmFrames()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        server.stop()
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun anAccountMadeInTheEditorListsItsInboxAndOpensAMessage() {
        deliver("Lunch", "Noon at the cafe", 1)
        deliver("Invoice", "Amount due: 12", 2)
        val activity = openAccount()
        assertTrue("Invoice" in DesktopPageTest.waitForTexts(activity) { "Invoice" in it && "Lunch" in it })
        click(activity, "Lunch")
        assertTrue("Noon at the cafe" in DesktopPageTest.waitForTexts(activity) { "Noon at the cafe" in it })
    }

    /**
     * An account whose Implicit TLS is on (as the editor starts it) signs in with TLS from the first byte to an
     * IMAPS server on a port other than 993, whose certificate the device trusts, and lists its inbox.
     */
    @Test
    fun anAccountWithImplicitTlsSignsInOverTlsOnItsPort() {
        deliver("Lunch", "Noon at the cafe", 1)
        val store = TlsCertificateManager(RuntimeEnvironment.getApplication()).loadOrCreateLeafStore()
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, TlsCertificateManager.KEYSTORE_PASSWORD) }
        // The IMAPS server: TLS on a free port, GreenMail's IMAP behind it.
        val imaps = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }.serverSocketFactory
            .createServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))
        Thread { relay(imaps, AtomicInteger()) }.apply { isDaemon = true }.start()
        // The device trusts the certificate's CA (the platform's default trust, which the mail client uses).
        val roots = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("ca", store.getCertificateChain("mcp-tls").last()) }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(roots) }
        val platform = SSLContext.getDefault()
        SSLContext.setDefault(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) })
        try {
            val activity = openAccount(imaps.localPort, implicitTls = true)
            assertTrue("Lunch" in DesktopPageTest.waitForTexts(activity) { "Lunch" in it })
        } finally {
            SSLContext.setDefault(platform)
            imaps.close()
        }
    }

    /**
     * An account with Implicit TLS on whose IMAP server takes the connection and never answers: the sign-in gives
     * up at its read timeout (30 s, as a plain one does) and the page says so.
     */
    @Test
    fun anImplicitTlsSignInToAServerThatNeverAnswersTimesOut() {
        // The connection is taken (the backlog holds it) and no byte comes back.
        val silent = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
        try {
            val activity = openAccount(silent.localPort, implicitTls = true)
            val error = "Email: Read timed out"
            val end = System.currentTimeMillis() + 60_000
            var shown = emptyList<String>()
            while (error !in shown && System.currentTimeMillis() < end) shown = DesktopPageTest.waitForTexts(activity) { error in it }
            assertTrue(shown.toString(), error in shown)
        } finally {
            silent.close()
        }
    }

    /**
     * A signed-in account's row still reads Connected on the Connections tab after the Mail tab, and a tap shows its
     * mailbox again with no second sign-in (a relay in front of GreenMail's IMAP counts the connections made).
     */
    @Test
    fun aSignedInAccountStaysConnectedAndATapShowsItsMailboxWithoutSigningInAgain() {
        deliver("Lunch", "Noon at the cafe", 1)
        val relay = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        val connections = AtomicInteger()
        Thread { relay(relay, connections) }.apply { isDaemon = true }.start()
        try {
            val activity = openAccount(relay.localPort)
            DesktopPageTest.waitForTexts(activity) { "Lunch" in it }
            val signedIn = connections.get()
            click(activity, "Connections")
            DesktopPageTest.waitForTexts(activity) { "Work mail" in it && "Connected" in descriptions(DesktopPageTest.root(activity)) }
            assertTrue("Connected" in descriptions(DesktopPageTest.root(activity)))
            click(activity, "Work mail")
            val screens = ViewModelProvider(activity as ComponentActivity)[ConnectionsViewModel2::class.java]
            assertTrue("Lunch" in DesktopPageTest.waitForTexts(activity) { "Lunch" in it && screens.selectedScreen.value == ScreenRoute.Mail })
            assertEquals(ScreenRoute.Mail, screens.selectedScreen.value)
            assertEquals(signedIn, connections.get())
        } finally {
            relay.close()
        }
    }

    /** Accepts connections on [socket] until it closes, counting each in [count] and piping it to GreenMail's IMAP. */
    private fun relay(socket: ServerSocket, count: AtomicInteger) {
        while (true) {
            val client = try { socket.accept() } catch (e: IOException) { return }
            count.incrementAndGet()
            val upstream = Socket(socket.inetAddress, server.imap.port)
            for ((from, to) in listOf(client to upstream, upstream to client)) Thread {
                try { from.getInputStream().copyTo(to.getOutputStream()) } catch (e: IOException) {}
                client.close()
                upstream.close()
            }.apply { isDaemon = true }.start()
        }
    }

    @Test
    fun aMessageWrittenOnTheMailTabIsSentAndArrives() {
        val activity = editor("New message")
        type(activity, "To", "carol@example.test")
        // Cc shows once the To field's Cc/Bcc button is tapped (the draft form's flag).
        assertNull(field(DesktopPageTest.root(activity), "Cc"))
        clickDescribed(activity, "Cc and Bcc")
        DesktopPageTest.waitForTexts(activity) { "Cc" in it }
        type(activity, "Cc", "dave@example.test")
        type(activity, "Subject", "Minutes")
        type(activity, "Message", "Notes from today")
        DesktopPageTest.waitForTexts(activity) { "Minutes" in it }
        click(activity, "Send")
        assertTrue(server.waitForIncomingEmail(10000, 2))
        val sent = server.receivedMessages.first { it.subject == "Minutes" }
        assertTrue(GreenMailUtil.getBody(sent).contains("Notes from today"))
        assertTrue("carol@example.test" in sent.allRecipients.map { it.toString() })
        assertTrue(sent.allRecipients.map { it.toString() }.toString(), "dave@example.test" in sent.allRecipients.map { it.toString() })
        // The editor closes once the message is sent: the folder's list shows again.
        assertTrue("Lunch" in DesktopPageTest.waitForTexts(activity) { "Send" !in it && "Lunch" in it })
    }

    /**
     * An opened message lists its attachment; a tap asks for a document under the attachment's name
     * (the page's create-document picker) and the attachment's bytes are written into the picked one.
     */
    @Test
    fun anOpenedMessagesAttachmentIsSavedToThePickedDocument() {
        val message = MimeMessage(GreenMailUtil.getSession(server.smtp.serverSetup))
        message.setFrom("carol@example.test")
        message.setRecipients(Message.RecipientType.TO, "alice@example.test")
        message.subject = "Report"
        message.setContent(MimeMultipart().apply {
            addBodyPart(MimeBodyPart().apply { setText("Figures attached") })
            addBodyPart(MimeBodyPart().apply {
                dataHandler = DataHandler(ByteArrayDataSource(byteArrayOf(1, 2, 3, 4, 5), "application/octet-stream"))
                fileName = "figures.bin"
                disposition = Part.ATTACHMENT
            })
        })
        GreenMailUtil.sendMimeMessage(message)
        assertTrue(server.waitForIncomingEmail(5000, 1))
        val activity = openAccount()
        DesktopPageTest.waitForTexts(activity) { "Report" in it }
        click(activity, "Report")
        DesktopPageTest.waitForTexts(activity) { "figures.bin" in it }
        click(activity, "figures.bin")

        val picker = nextPicker(activity)
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        assertEquals("figures.bin", picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        val uri = Uri.parse("content://test/saved/figures.bin")
        val saved = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(uri, saved)
        (activity as ComponentActivity).activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(uri))
        idleUntil { saved.size() == 5 }
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), saved.toByteArray())
    }

    /** A document picked with the editor's Attach file shows in the draft and goes out as an attachment of the sent message. */
    @Test
    fun aFileAttachedToANewMessageIsSentWithIt() {
        val activity = editor("New message")
        type(activity, "To", "carol@example.test")
        type(activity, "Subject", "Agenda")
        clickDescribed(activity, "Attach file")
        val picker = nextPicker(activity)
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val file = File(activity.filesDir, "agenda.txt").apply { writeText("Budget, hiring, travel") }
        (activity as ComponentActivity).activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        DesktopPageTest.waitForTexts(activity) { "agenda.txt" in it }
        click(activity, "Send")
        assertTrue(server.waitForIncomingEmail(10000, 2))
        val sent = server.receivedMessages.first { it.subject == "Agenda" }
        val parts = sent.content as Multipart
        val attached = (0 until parts.count).map { parts.getBodyPart(it) }.first { it.fileName != null }
        assertEquals("agenda.txt", attached.fileName)
        assertEquals("Budget, hiring, travel", attached.inputStream.readBytes().toString(Charsets.UTF_8))
    }

    @Test
    fun aRuleAddedOnTheMailTabShows() {
        // The editor closes and the rules list shows the new rule under its account line.
        val shown = DesktopPageTest.texts(DesktopPageTest.root(ruleAdded("Lunch", "invoice")))
        assertTrue(shown.toString(), "Invoices" in shown && "Any account \u00b7 INBOX" in shown)
    }

    /** A rule's switch in the rules list stores it turned off; its Delete takes it off the list and the store. */
    @Test
    fun aRulesSwitchTurnsItOffAndItsDeleteRemovesIt() {
        val activity = ruleAdded("Lunch", "invoice")
        val database = rulesDatabase(activity)
        fun rules(): List<Int> = database.query("SELECT enabled FROM mail_rules").use { c -> List(c.count) { c.moveToNext(); c.getInt(0) } }
        idleUntil { rules() == listOf(1) }
        // The master switch is the screen's first, the rule's own the second.
        toggles(DesktopPageTest.root(activity))[1].config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { rules() == listOf(0) }
        assertEquals(listOf(0), rules())
        clickDescribed(activity, "Delete rule")
        assertTrue("No rules" in DesktopPageTest.waitForTexts(activity) { "No rules" in it })
        assertEquals(emptyList<Int>(), rules())
    }

    /** A tap on a rule opens it in the editor; its name changed there and saved, the list shows the new name in its place. */
    @Test
    fun aRuleTappedOpensInTheEditorAndSavesItsChange() {
        val activity = ruleAdded("Lunch", "invoice")
        click(activity, "Invoices")
        DesktopPageTest.waitForTexts(activity) { "Rule name" in it && "Invoices" in it }
        type(activity, "Rule name", "Bills")
        click(activity, "Save")
        val shown = DesktopPageTest.waitForTexts(activity) { "Bills" in it && "Add rule" in it }
        assertTrue(shown.toString(), "Bills" in shown && "Invoices" !in shown)
    }

    /** An opened message's Reply writes to its sender under "Re: " with the text quoted; Send delivers it. */
    @Test
    fun anOpenedMessagesReplyGoesToItsSender() {
        val activity = editor("Reply", opening = true)
        click(activity, "Send")
        assertTrue(server.waitForIncomingEmail(10000, 2))
        val sent = server.receivedMessages.first { it.subject == "Re: Lunch" }
        assertEquals(listOf("carol@example.test"), sent.allRecipients.map { it.toString() })
        assertTrue(GreenMailUtil.getBody(sent), GreenMailUtil.getBody(sent).contains("> Noon at the cafe"))
    }

    /** An opened message's Forward goes to the address typed under "Fwd: ", quoting the original's sender, recipients, subject and text. */
    @Test
    fun anOpenedMessagesForwardQuotesItsHeadersAndText() {
        val activity = editor("Forward", opening = true)
        type(activity, "To", "dave@example.test")
        click(activity, "Send")
        assertTrue(server.waitForIncomingEmail(10000, 2))
        val sent = server.receivedMessages.first { it.subject == "Fwd: Lunch" }
        assertEquals(listOf("dave@example.test"), sent.allRecipients.map { it.toString() })
        val body = GreenMailUtil.getBody(sent)
        for (line in listOf("From: carol@example.test", "To: alice@example.test", "Subject: Lunch", "Noon at the cafe")) {
            assertTrue(body, body.contains(line))
        }
    }

    /** An opened message's Delete takes it off the server's inbox (no Trash folder here) and off the list. */
    @Test
    fun anOpenedMessagesDeleteTakesItOffTheInbox() {
        val activity = twoListed()
        click(activity, "Lunch")
        DesktopPageTest.waitForTexts(activity) { "Noon at the cafe" in it }
        clickDescribed(activity, "Delete message")
        assertDeleted(activity, "Lunch", "Invoice")
    }

    /** A long press selects a message; the selection bar's Delete takes the selected ones off the server's inbox. */
    @Test
    fun selectedMessagesAreDeletedFromTheSelectionBar() {
        val activity = twoListed()
        val row = DesktopPageTest.clickable(DesktopPageTest.root(activity), "Invoice")!!
        row.config[SemanticsActions.OnLongClick].action!!.invoke()
        assertTrue(DesktopPageTest.waitForTexts(activity) { "1 of 2 selected" in it }.contains("1 of 2 selected"))
        clickDescribed(activity, "Delete")
        assertDeleted(activity, "Invoice", "Lunch")
    }

    /** The editor's Save draft keeps the message in the account's Drafts folder and says so in its title. */
    @Test
    fun aSavedDraftIsKeptInTheDraftsFolder() {
        server.managers.imapHostManager.createMailbox(server.managers.userManager.getUser("alice@example.test"), "Drafts")
        val activity = editor("New message")
        type(activity, "To", "carol@example.test")
        type(activity, "Subject", "Plan")
        type(activity, "Message", "First ideas")
        click(activity, "Save draft")
        assertTrue("Saved to Drafts" in DesktopPageTest.waitForTexts(activity) { "Saved to Drafts" in it })
        assertEquals(listOf("Plan"), inbox("Drafts"))
    }

    /**
     * A nested folder's older mail, loaded from the end of its list, is still listed after another folder
     * was opened and it again; loading on goes on from its own oldest message.
     */
    @Test
    fun aNestedFoldersLoadedOlderMailStaysAfterAnotherFolderIsOpened() {
        val store = Session.getInstance(Properties()).getStore("imap")
        store.connect("127.0.0.1", server.imap.port, "alice@example.test", "secret")
        store.getFolder("INBOX.Sub").create(Folder.HOLDS_MESSAGES)
        store.getFolder("INBOX.Sub").appendMessages(Array(120) { MimeMessage(null as Session?).apply { subject = "m%03d".format(it + 1); setText("x") } })
        store.close()
        val activity = openAccount()
        DesktopPageTest.waitForTexts(activity) { "No messages" in it }
        fun open(folder: String) {
            (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            DesktopPageTest.waitForTexts(activity) { folder in it }
            click(activity, folder)
        }
        open("Sub")
        DesktopPageTest.waitForTexts(activity) { "m120" in it }
        // Row 50 is the list's end, which loads the next 50.
        assertTrue(scrolled(activity, 50))
        assertTrue(listed(activity, 99, "m021"))
        open("INBOX")
        DesktopPageTest.waitForTexts(activity) { "No messages" in it }
        open("Sub")
        DesktopPageTest.waitForTexts(activity) { "m120" in it }
        assertTrue("the loaded older mail is listed again", scrolled(activity, 99))
        assertTrue(scrolled(activity, 100))
        assertTrue(listed(activity, 119, "m001"))
    }

    /** A message in a folder whose name has a space ("Old Projects") opens as an inbox message does. */
    @Test
    fun aMessageInAFolderWhoseNameHasASpaceOpens() {
        val store = Session.getInstance(Properties()).getStore("imap")
        store.connect("127.0.0.1", server.imap.port, "alice@example.test", "secret")
        store.getFolder("Old Projects").create(Folder.HOLDS_MESSAGES)
        store.getFolder("Old Projects").appendMessages(arrayOf(MimeMessage(null as Session?).apply { subject = "Minutes"; setText("Agreed at noon") }))
        store.close()
        val activity = openAccount()
        DesktopPageTest.waitForTexts(activity) { "No messages" in it }
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        DesktopPageTest.waitForTexts(activity) { "Old Projects" in it }
        click(activity, "Old Projects")
        DesktopPageTest.waitForTexts(activity) { "Minutes" in it }
        click(activity, "Minutes")
        assertTrue("Agreed at noon" in DesktopPageTest.waitForTexts(activity) { "Agreed at noon" in it })
    }

    /** Whether the message list scrolled to row [index] (false: the list has no such row). */
    private fun scrolled(activity: Activity, index: Int): Boolean {
        // The innermost list showing the folder's messages (the tabs' pager is one too).
        fun list(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { list(it) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && DesktopPageTest.texts(it).any { t -> t.matches(Regex("m\\d{3}")) } }
        try {
            list(DesktopPageTest.root(activity))!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        } catch (e: IllegalArgumentException) {
            return false
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return true
    }

    /** Whether, the list scrolled to row [index] once it has it, [subject] shows. */
    private fun listed(activity: Activity, index: Int, subject: String): Boolean {
        for (i in 0 until 200) {
            if (scrolled(activity, index) && subject in DesktopPageTest.texts(DesktopPageTest.root(activity))) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Carol's "Lunch" delivered to the account opened on the Mail tab (and to the other addresses in [to]; the
     * message opened when [opening]), then the top bar's [action] (New message, Reply or Forward) tapped: the editor shows.
     */
    private fun editor(action: String, opening: Boolean = false, to: String = "alice@example.test"): Activity {
        deliver("Lunch", "Noon at the cafe", 1, to)
        val activity = openAccount()
        DesktopPageTest.waitForTexts(activity) { "Lunch" in it }
        if (opening) {
            click(activity, "Lunch")
            DesktopPageTest.waitForTexts(activity) { "Noon at the cafe" in it }
        }
        clickDescribed(activity, action)
        DesktopPageTest.waitForTexts(activity) { "Send" in it }
        return activity
    }

    /** Carol's "Lunch" and "Invoice" delivered and listed in the account's inbox on the Mail tab. */
    private fun twoListed(): Activity {
        deliver("Lunch", "Noon at the cafe", 1)
        deliver("Invoice", "Amount due: 12", 2)
        val activity = openAccount()
        DesktopPageTest.waitForTexts(activity) { "Lunch" in it && "Invoice" in it }
        return activity
    }

    /** The message [gone] is off the shown list (the selection bar gone too) and off the server's inbox, where [kept] stays. */
    private fun assertDeleted(activity: Activity, gone: String, kept: String) {
        val shown = DesktopPageTest.waitForTexts(activity) { kept in it && gone !in it && it.none { t -> t.endsWith(" selected") } }
        assertFalse(shown.toString(), gone in shown)
        idleUntil { inbox() == listOf(kept) }
        assertEquals(listOf(kept), inbox())
    }

    /** An opened message's Reply all writes to its sender and copies the message's other recipients. */
    @Test
    fun anOpenedMessagesReplyAllCopiesItsOtherRecipients() {
        val activity = editor("Reply all", opening = true, to = "alice@example.test, dave@example.test")
        click(activity, "Send")
        idleUntil { server.receivedMessages.any { it.subject == "Re: Lunch" } }
        val sent = server.receivedMessages.first { it.subject == "Re: Lunch" }.allRecipients.map { it.toString() }
        assertTrue(sent.toString(), "carol@example.test" in sent && "dave@example.test" in sent)
    }

    /** The top bar's Refresh reads the open folder again: mail that arrived since it was listed shows. */
    @Test
    fun refreshListsMailThatArrivedSince() {
        deliver("Lunch", "Noon at the cafe", 1)
        val activity = openAccount()
        DesktopPageTest.waitForTexts(activity) { "Lunch" in it }
        deliver("Invoice", "Amount due: 12", 2)
        clickDescribed(activity, "Refresh")
        assertTrue("Invoice" in DesktopPageTest.waitForTexts(activity) { "Invoice" in it })
    }

    /** The selection bar's Select all selects every listed message; its Clear selection leaves the selection. */
    @Test
    fun theSelectionBarSelectsAllAndClears() {
        val activity = twoListed()
        DesktopPageTest.clickable(DesktopPageTest.root(activity), "Invoice")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        DesktopPageTest.waitForTexts(activity) { "1 of 2 selected" in it }
        clickDescribed(activity, "Select all")
        assertTrue("2 of 2 selected" in DesktopPageTest.waitForTexts(activity) { "2 of 2 selected" in it })
        clickDescribed(activity, "Clear selection")
        assertTrue(DesktopPageTest.waitForTexts(activity) { t -> t.none { it.endsWith(" selected") } }.none { it.endsWith(" selected") })
    }

    /** The editor's Close drops the draft: the folder's list shows again. */
    @Test
    fun theEditorsCloseGoesBackToTheList() {
        val activity = editor("New message")
        clickDescribed(activity, "Close")
        assertTrue("Lunch" in DesktopPageTest.waitForTexts(activity) { "Send" !in it && "Lunch" in it })
    }

    /** An attached file's Remove takes it off the draft. */
    @Test
    fun anAttachedFilesRemoveTakesItOffTheDraft() {
        val activity = editor("New message")
        clickDescribed(activity, "Attach file")
        val picker = nextPicker(activity)
        val file = File(activity.filesDir, "agenda.txt").apply { writeText("Budget") }
        (activity as ComponentActivity).activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        DesktopPageTest.waitForTexts(activity) { "agenda.txt" in it }
        clickDescribed(activity, "Remove attachment")
        assertFalse("agenda.txt" in DesktopPageTest.waitForTexts(activity) { "agenda.txt" !in it })
    }

    /** The subjects in the server's [folder] (the inbox unless named). */
    private fun inbox(folder: String = "INBOX"): List<String> {
        val store = Session.getInstance(Properties()).getStore("imap")
        store.connect("127.0.0.1", server.imap.port, "alice@example.test", "secret")
        try {
            val inbox = store.getFolder(folder)
            inbox.open(Folder.READ_ONLY)
            return inbox.messages.map { it.subject }
        } finally {
            store.close()
        }
    }

    /**
     * With "Run mail rules" on, the watcher polls the account: its first pass (at once) only notes where
     * the inbox stands, so the message already there stays unread; one that arrives after it is marked
     * read on the server by the next pass, three minutes on.
     */
    @Test
    fun aSavedRuleActsOnMailThatArrivesWhileRulesRun() {
        val activity = ruleAdded("Invoice 1", "Invoice")
        // The master switch is the screen's first.
        toggles(DesktopPageTest.root(activity))[0].config[SemanticsActions.OnClick].action!!.invoke()
        val database = rulesDatabase(activity)
        idleUntil { database.query("SELECT COUNT(*) FROM mail_watermarks").use { it.moveToFirst(); it.getInt(0) } == 1 }

        deliver("Invoice 2", "Amount due: 2", 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        idleUntil { seen("Invoice 2") }

        assertTrue(seen("Invoice 2"))
        assertFalse(seen("Invoice 1"))
        // The Activity tab lists the rule's firing on that message.
        click(activity, "Activity")
        assertTrue("Invoice 2" in DesktopPageTest.waitForTexts(activity) { "Invoice 2" in it })
    }

    /** The picker the page started last (its frames run until it shows). */
    private fun nextPicker(activity: Activity): ShadowActivity.IntentForResult {
        for (i in 0 until 200) {
            shadowOf(activity).nextStartedActivityForResult?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        throw AssertionError("no picker started")
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** Whether the inbox's message with [subject] is marked read on the server. */
    private fun seen(subject: String): Boolean {
        val store = Session.getInstance(Properties()).getStore("imap")
        store.connect("127.0.0.1", server.imap.port, "alice@example.test", "secret")
        try {
            val inbox = store.getFolder("INBOX")
            inbox.open(Folder.READ_ONLY)
            return inbox.messages.first { it.subject == subject }.isSet(Flags.Flag.SEEN)
        } finally {
            store.close()
        }
    }

    private fun toggles(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) listOf(node) else emptyList()) +
            node.children.flatMap { toggles(it) }

    /** A message [subject] delivered, the account opened and the rule "Invoices" ([addRule] over [text]) saved: the rules list shows it. */
    private fun ruleAdded(subject: String, text: String): Activity {
        deliver(subject, "Amount due: 1", 1)
        val activity = openAccount()
        DesktopPageTest.waitForTexts(activity) { subject in it }
        addRule(activity, text)
        DesktopPageTest.waitForTexts(activity) { "Invoices" in it && "Add rule" in it }
        return activity
    }

    /** The store of the mail rules and their watermarks (binding 112's database). */
    private fun rulesDatabase(activity: Activity) =
        (((activity.application as HavenBaseApplication).generatedComponent() as HavenAppComponent).scoped(112).get() as MailRuleRepository)
            .database.context.openHelper.writableDatabase

    /** The top bar menu's Mail rules; a rule "Invoices" made in the editor: subject contains [text], mark read (the default action). */
    private fun addRule(activity: Activity, text: String) {
        clickDescribed(activity, "More", opensPopup = true)
        val rules = popupNode("Mail rules")
        assertNotNull(rules)
        rules!!.config[SemanticsActions.OnClick].action!!.invoke()
        DesktopPageTest.waitForTexts(activity) { "Add rule" in it }
        click(activity, "Add rule")
        DesktopPageTest.waitForTexts(activity) { "Rule name" in it }
        type(activity, "Rule name", "Invoices")
        click(activity, "Add condition")
        DesktopPageTest.waitForTexts(activity) { "Remove condition" in it }
        type(activity, "Text", text)
        click(activity, "Add action")
        DesktopPageTest.waitForTexts(activity) { "Remove action" in it }
        click(activity, "Save")
    }

    private fun deliver(subject: String, body: String, total: Int, to: String = "alice@example.test") {
        GreenMailUtil.sendTextEmail(to, "carol@example.test", subject, body, server.smtp.serverSetup)
        assertTrue(server.waitForIncomingEmail(5000, total))
    }

    /**
     * New connection, the editor's Email kind filled in for GreenMail's account (its IMAP on [imapPort], the
     * Implicit TLS chip turned off unless [implicitTls]) and saved; the new row tapped.
     */
    private fun openAccount(imapPort: Int = server.imap.port, implicitTls: Boolean = false): Activity {
        val activity = controller.get()
        DesktopPageTest.waitForTexts(activity) { "New connection" in it }
        click(activity, "New connection")
        DesktopPageTest.waitForTexts(activity) { "Email" in it }
        click(activity, "Email")
        DesktopPageTest.waitForTexts(activity) { "IMAP server" in it }
        type(activity, "Label", "Work mail")
        type(activity, "IMAP server", "127.0.0.1")
        type(activity, "IMAP port", imapPort.toString())
        type(activity, "SMTP port", server.smtp.port.toString())
        if (!implicitTls) click(activity, "Implicit TLS")
        type(activity, "Email address", "alice@example.test")
        type(activity, "Password", "secret")
        DesktopPageTest.waitForTexts(activity) { "Work mail" in it }
        click(activity, "Save")
        DesktopPageTest.waitForTexts(activity) { "Work mail" in it && "Save" !in it }
        click(activity, "Work mail")
        return activity
    }

    /**
     * An icon button, found by its icon's description; the frames run after the tap unless it opens a
     * popup ([opensPopup]: the popup keeps posting tasks, so the looper never idles while it shows).
     */
    private fun clickDescribed(activity: Activity, description: String, opensPopup: Boolean = false) {
        val root = DesktopPageTest.root(activity)
        val node = described(root, description)
        assertNotNull(description + " in " + descriptions(root) + DesktopPageTest.texts(root), node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        if (!opensPopup) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun described(node: SemanticsNode, description: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { described(it, description) }
            ?: node.takeIf { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    descriptions(n).contains(description)
            }

    private fun descriptions(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + node.children.flatMap { descriptions(it) }

    /** The node acting on a tap and showing [text] in the topmost window that has one (the top bar menu's popup). */
    private fun popupNode(text: String): SemanticsNode? {
        for (i in 0 until 3000) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            WindowManagerGlobal.getInstance().windowViews.reversed().firstNotNullOfOrNull { view ->
                val root = MacroPresetContentTest.root(view) ?: return@firstNotNullOfOrNull null
                root.measureAndLayoutForTest()
                DesktopPageTest.clickable(root.semanticsOwner.unmergedRootSemanticsNode, text)
            }?.let { return it }
            if (i % 100 == 0) Thread.sleep(10)
        }
        return null
    }

    private fun click(activity: Activity, text: String) {
        val node = DesktopPageTest.clickable(DesktopPageTest.root(activity), text)
        assertNotNull(text, node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun type(activity: Activity, label: String, text: String) {
        val node = field(DesktopPageTest.root(activity), label)
        assertNotNull(label, node)
        node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun field(node: SemanticsNode, label: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { field(it, label) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null && label in DesktopPageTest.texts(it) }
}
