package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Static helpers the code calls under this name. throwIfError/throwOnFailure are
 * kotlin.ResultKt.throwOnFailure: a resumed coroutine's result that holds a failure throws it.
 */
public final class AppUtils2 {
    private AppUtils2() {
    }

    /** Adds the state {@code name} to {@code parent} (KStateMachine's {@code state(name)}) and returns it. */
    public static StateNode awaitState(ru.nsk.kstatemachine.state.IState parent, String name) {
        StateNode state = new StateNode(name);
        parent.addState(state);
        return state;
    }

    /** Adds the state {@code name} to {@code parent} as its initial state (KStateMachine's {@code initialState(name)}). */
    public static StateNode initialState(ru.nsk.kstatemachine.state.IState parent, String name) {
        StateNode state = new StateNode(name);
        parent.addState(state);
        parent.setInitialState(state);
        return state;
    }

    public static void throwIfError(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The remote session among the options that is named after the profile, or null. */
    public static String findMatchingOption(ConnectionProfile profile, java.util.List<String> options) {
        return ConnectionEditorHelper.findMatchingOption(profile, options);
    }

    /**
     * Kotlin's Matcher.findNext: the first match at or after {@code from} in {@code input}, or null
     * (the matcher is reset to search from there).
     */
    public static MatchResultWrapper find(java.util.regex.Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new MatchResultWrapper(matcher.toMatchResult()) : null;
    }

    /** {@link #find} under the name the logcat tool calls it by. */
    public static MatchResultWrapper findMatchFrom(java.util.regex.Matcher matcher, int from, CharSequence input) {
        return find(matcher, from, input);
    }

    /** OCR search text: lower case, trimmed, each whitespace run one space. */
    public static String normalizeSearchText(String text) {
        return SearchIndex.WHITESPACE.replace(text.trim().toLowerCase(java.util.Locale.ROOT), " ");
    }

    /** The keys screen's password entry icon: the lock. */
    public static ImageVector u() {
        return KeyScreenIcons.lock();
    }
}
