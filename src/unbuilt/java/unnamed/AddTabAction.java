/*
 * Runs a wrapped producer first and then acts on a TerminalViewModel according to a mode byte:
 * mode 0 adds a tab for the currently selected session, and any other mode clears the split view.
 * For mode 0 the selected session entry is read from the sessions and selected-index flows, and
 * its transport string picks the path. Reticulum and guest tabs start coroutines in the view model
 * scope, local and remaining transports call view model helpers, and Mosh and ET only post an
 * explanatory error. Every path returns the shared unit instance.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;

public final class AddTabAction implements ValueProducer {

    // 0 opens another tab for the active session; any other value clears the split
    public final byte mode;

    /**
     * Produced before either mode acts, and its result is discarded.
     */
    public final ValueProducer task;

    public final TerminalViewModel viewModel;


    public AddTabAction(ValueProducer task,  TerminalViewModel viewModel, byte mode) {
        super();
        this.mode = mode;
        this.task = task;
        this.viewModel = viewModel;
    }

    @Override
    public final Object produce() {
        byte selector = this.mode;
        UnitHolder unit = UnitHolder.INSTANCE;
        ValueProducer task = this.task;
        switch (selector) {
            case 0: {
                task.produce();
                TerminalViewModel viewModel = this.viewModel;
                Context context = viewModel.context;
                ValueStateFlow errorFlow = viewModel.errorMessageFlow;
                ValueStateFlow sessionsFlow = viewModel.sessionsFlow;
                java.util.List sessions = (java.util.List) sessionsFlow.getValue();
                ValueStateFlow selectedIndexFlow = viewModel.selectedIndexFlow;
                int selectedIndex = ((Number) selectedIndexFlow.getValue()).intValue();
                // A null result goes to the branch that logs the selected index and tab count and
                // posts an error message.
                SessionEntry entry = (SessionEntry) CollectionUtils.getOrNull(selectedIndex, sessions);
                if (entry != null) {
                    String label = entry.label;
                    String profileId = entry.profileId;
                    String transport = entry.transport;
                    // Transports are matched as exact strings, and a value matching none of them
                    // takes the final branch.
                    if (Objects2.areEqual(transport, "RETICULUM")) {
                        String configId = entry.profileId;
                        Map sessionMap = (Map) ((ValueStateFlow) viewModel.reticulumManager.sessionStore.sessions).getValue();
                        Iterator it = ((Iterable) sessionMap.values()).iterator();
                        Object candidate;
                        // Linear search of the Reticulum session store for the first state whose
                        // profileId equals the entry's profileId; running out of elements leaves
                        // candidate null.
                        do {
                            if (!it.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = it.next();
                        } while (!Objects2.areEqual(((SessionState) candidate).profileId, configId));
                        SessionState rnsState = (SessionState) candidate;
                        // With no matching live Reticulum session, an error is posted and no tab
                        // is started.
                        if (rnsState == null) {
                            errorFlow.setValue(context.getString(2131823121));
                            return unit;
                        }
                        String tabTitle = entry.label;
                        // The tab is created asynchronously in the view model scope, using the
                        // entry's label as the tab title and passing along the found session
                        // state.
                        BuildersCoroutineBuilders.launch(CoroutineScopeProvider.viewModelScope(viewModel), null, null, new SuspendTaskLambda(viewModel, configId, tabTitle, rnsState, null, (byte) 28), 3);
                    } else {
                        if (Objects2.areEqual(transport, "MOSH")) {
                            errorFlow.getClass();
                            // The expected value is null, so the message is posted only if no
                            // error is currently held and an existing error is left in place.
                            errorFlow.compareAndSet(null, "Mosh supports one tab per connection. To open another session inside this tab, use Zellij (Ctrl-o then s) or tmux's prefix. For multiple tabs, switch the profile to SSH transport.");
                        } else if (Objects2.areEqual(transport, "ET")) {
                            errorFlow.getClass();
                            errorFlow.compareAndSet(null, "Eternal Terminal supports one tab per connection. To open another session inside this tab, use Zellij (Ctrl-o then s) or tmux's prefix. For multiple tabs, switch the profile to SSH transport.");
                        } else if (Objects2.areEqual(transport, "LOCAL")) {
                            // Local sessions are started directly from the entry's profile id and
                            // label.
                            TerminalViewModel.startSession(viewModel, profileId, label, null, 12);
                        } else if (Objects2.areEqual(transport, "GUEST")) {
                            // Throws NullPointerException here if a guest entry has no profile id,
                            // before any coroutine is launched.
                            profileId.getClass();
                            BuildersCoroutineBuilders.launch(CoroutineScopeProvider.viewModelScope(viewModel), null, null, new AddProfileTabJob(viewModel, profileId, label, null, (byte) 2), 3);
                        } else {
                            // All other transports are opened as SSH tabs for the profile.
                            TerminalViewModel.addSshTabForProfile(viewModel, profileId, null, 6);
                        }
                    }
                } else {
                    // The index and tab count are read again from the flows only to build the log
                    // message.
                    Object index = selectedIndexFlow.getValue();
                    int tabCount = ((java.util.List) sessionsFlow.getValue()).size();
                    Log.w("TerminalViewModel", "addTab: no active tab (index=" + index + ", tabs=" + tabCount + ")");
                    errorFlow.setValue(context.getString(2131823119));
                }
                return unit;
            }

            default: {
                task.produce();
                this.viewModel.clearSplit();
                return unit;
            }

        }
    }
}
