/*
 * Answers JSch authentication callbacks for one host. A password comes first from the saved
 * password, used once, then at most once from an interactive prompt. Keyboard-interactive
 * challenges become Prompt lists answered through a background task, while passphrase and yes/no
 * questions are always declined. Server messages are trimmed and passed to the message callback
 * and the session log.
 */
package unnamed;

import com.jcraft.jsch.UIKeyboardInteractive;
import com.jcraft.jsch.UserInfo;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class SshUserInfo implements UserInfo, UIKeyboardInteractive {
    public boolean passwordSet;
    public boolean passwordPrompted;
    public String password;
    public final String host;
    public final SessionCallbacks log;
    public final boolean allowPasswordPrompt;
    public final Function1 onMessage;
    public final char[] savedPassword;
    public final KeyProvider keyProvider;

    public SshUserInfo(String host, SessionCallbacks log, char[] savedPassword, Function0 callback, boolean option, boolean allowPasswordPrompt, Function1 onMessage) {
        this.host = host;
        this.log = log;
        this.allowPasswordPrompt = allowPasswordPrompt;
        this.onMessage = onMessage;
        // An empty array is stored as null, so savedPassword is either null or non-empty, and the
        // KeyProvider receives the same normalized value.
        this.savedPassword = savedPassword != null && savedPassword.length != 0 ? savedPassword : null;
        this.keyProvider = new KeyProvider(host, log, this.savedPassword, callback, option);
    }

    @Override
    public final String getPassphrase() {
        return null;
    }

    @Override
    public final String getPassword() {
        return this.password;
    }

    @Override
    public final String[] promptKeyboardInteractive(String str, String str2, String str3, String[] strArr, boolean[] zArr) {
        // A null prompt array is treated as empty, and a null list from the task is returned as
        // null.
        if (strArr == null) {
            strArr = new String[0];
        }
        ArrayList arrayList = new ArrayList(strArr.length);
        int i2 = 0;
        for (String str4 : strArr) {
            int i3 = i2 + 1;
            // Prompts without an echo flag are echoed.
            Boolean echo = null;
            // Echo flags are matched by position. For example, prompts code and pin with echo
            // array [false] give code hidden and pin echoed.
            if (zArr != null && i2 >= 0 && i2 < zArr.length) {
                echo = zArr[i2];
            }
            arrayList.add(new Prompt(str4, echo != null ? echo : true));
            i2 = i3;
        }
        ProbeTask probeTask = new ProbeTask(this, str2, str3, arrayList, str, null, (byte) 12);
        List list = (List) o30.i0(ye2.a, probeTask);
        if (list != null) {
            return (String[]) list.toArray(new String[0]);
        }
        return null;
    }

    @Override
    public final boolean promptPassphrase(String str) {
        return false;
    }

    @Override
    public final boolean promptPassword(String str) {
        char[] cArr;
        // Across calls, with a saved password and prompting allowed, the first call returns the
        // saved text and the second shows one hidden Password: prompt. Every later call clears
        // password and returns false.
        if (!this.passwordSet && (cArr = this.savedPassword) != null) {
            this.passwordSet = true;
            this.password = new String(cArr);
            return true;
        }
        if (!this.allowPasswordPrompt || this.passwordPrompted) {
            this.password = null;
            return false;
        }
        this.passwordPrompted = true;
        List prompts = o30.R(new Prompt("Password: ", false));
        KeyboardInteractiveChallenge keyboardInteractiveChallenge = new KeyboardInteractiveChallenge(this.host, "", "", prompts, EmptyList.INSTANCE);
        AppBackgroundJob appBackgroundJob = new AppBackgroundJob(this, keyboardInteractiveChallenge, null, (byte) 27);
        List list = (List) o30.i0(ye2.a, appBackgroundJob);
        String str2 = null;
        if (list != null) {
            String answer = (String) CollectionsKt.firstOrNull(list);
            // Only the first answer counts; an empty or missing answer leaves password null, and
            // the method returns false.
            if (answer != null && answer.length() > 0) {
                str2 = answer;
            }
        }
        this.password = str2;
        return str2 != null;
    }

    @Override
    public final boolean promptYesNo(String str) {
        return false;
    }

    @Override
    public final void showMessage(String str) {
        if (str == null) {
            return;
        }
        String message = StringUtils.trim(str).toString();
        // Whitespace-only messages become empty after trimming and are dropped, so neither
        // callback sees them.
        if (message == null || message.length() <= 0) {
            message = null;
        }
        if (message != null) {
            this.onMessage.invoke(message);
            this.log.onEvent(this.host, message);
        }
    }
}
