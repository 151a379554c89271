/*
 * Backs the mail rule screens. It exposes the stored rules, rule firings, pending actions and
 * email accounts as state flows held in the view model's scope. The last error and the busy flag
 * are read-only views of mutable flows owned here. Saving a rule launches a RuleSaveTask.
 * validateRule decides whether a rule uses only the condition and action kinds the plain editor
 * handles, and summaryOf and accepts forward to it. accountLabel turns a profile id into a display
 * label using the accounts list at the time of the call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Result.Failure;
import kotlin.collections.EmptyList;

public final class MailRulesViewModel extends BaseViewModel {
    public final FlowStateAdapter accounts;
    public final FlowStateAdapter firings;
    public final FlowStateAdapter isBusy;
    public final FlowStateAdapter lastError;
    public final AppSettingsStore profileRepo;
    public final FlowStateAdapter profileState;
    public final FlowStateAdapter rules;
    public final MailSource source;
    public final MailRuleRepository repo;
    public final MailWatcher watcher;
    public final FlowStateAdapter pendingActions;
    /**
     * The mutable source of lastError; it starts as null, meaning no error.
     */
    public final ValueStateFlow lastErrorState = MailScreensKt.wrapValue(null);
    /**
     * The mutable source of isBusy and of pendingAction; it starts as null.
     */
    public final ValueStateFlow busyState = MailScreensKt.wrapValue(null);
    /**
     * The busy flag under the name Approve all and Reject all check: set while one of them runs,
     * null while none does, so a second tap starts nothing.
     */
    public final ValueStateFlow pendingAction = this.busyState;
    /** The busy flag as the pending list reads it (null while no Approve all or Reject all runs). */
    public final FlowStateAdapter pendingActionsState;

    public MailRulesViewModel(MailRuleRepository mailRuleRepository, AppSettingsStore profileRepo, ProfileRepository2 profileRepo2, MailSource mailSource, MailWatcher mailWatcher) {
        mailRuleRepository.getClass();
        profileRepo.getClass();
        profileRepo2.getClass();
        mailSource.getClass();
        mailWatcher.getClass();
        this.repo = mailRuleRepository;
        this.profileRepo = profileRepo;
        this.source = mailSource;
        this.watcher = mailWatcher;
        // Each stateIn flow starts with an empty list (or FALSE for the profile state) and keeps
        // that value until its upstream emits.
        this.rules = FlowConverter.stateIn(mailRuleRepository.observeRules(), CoroutineScopeProvider.viewModelScope(this), SharingPolicy.defaultPolicy(), EmptyList.INSTANCE);
        this.profileState = FlowConverter.stateIn(profileRepo.profileStateFlow, CoroutineScopeProvider.viewModelScope(this), SharingPolicy.defaultPolicy(), Boolean.FALSE);
        // The firings and pending-action flows run their query again whenever their named table
        // changes.
        this.firings = FlowConverter.stateIn(QueryFlows.observeTables(mailRuleRepository.firingsDao.database, new String[]{"mail_rule_firings"}, new MailRowsQuery((byte) 8)), CoroutineScopeProvider.viewModelScope(this), SharingPolicy.defaultPolicy(), EmptyList.INSTANCE);
        this.pendingActions = FlowConverter.stateIn(QueryFlows.observeTables(mailRuleRepository.pendingActionsDao.database, new String[]{"mail_rule_pending_actions"}, new MailRowsQuery((byte) 10)), CoroutineScopeProvider.viewModelScope(this), SharingPolicy.defaultPolicy(), EmptyList.INSTANCE);
        this.accounts = FlowConverter.stateIn(new EmailAccountsFlow(profileRepo2.observeProfiles()), CoroutineScopeProvider.viewModelScope(this), SharingPolicy.defaultPolicy(), EmptyList.INSTANCE);
        this.lastError = FlowConverter.readOnly(this.lastErrorState);
        this.isBusy = FlowConverter.readOnly(this.busyState);
        // pendingActionsState and isBusy are the same object, so both names see the same value.
        this.pendingActionsState = this.isBusy;
    }

    /** Whether the plain rule editor shows [config] (the rules list marks the others), as validateRule tells. */
    public static Boolean summaryOf(AccountConfig config) {
        return validateRule(config);
    }

    /** Whether a tapped rule opens in the plain editor (StateUpdateAction2 id 2), as validateRule tells. */
    public static boolean accepts(AccountConfig config) {
        return validateRule(config);
    }

    /** accountLabel under the name the rules list's account line calls it by. */
    public final String lookup(String profileId) {
        return accountLabel(profileId);
    }

    /** Stores [rule] (a new one, or one edited, under its id): the rule editor's Save. */
    public final void saveRule(AccountConfig rule) {
        // Returns at once; RuleSaveTask runs as a coroutine in this view model's scope.
        CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(this), null, null, new RuleSaveTask(this, rule), 3);
    }

    /**
     * A null id gives "Any account". Otherwise the first account whose profileId matches supplies
     * the label. "Specific account" is returned when no account matches, when the match has a null
     * label, or when the accounts list has not emitted yet.
     */
    public final String accountLabel(String str) {
        if (str == null) {
            return "Any account";
        }
        // Reads the current value of the accounts flow, which is an empty list until profiles are
        // first observed.
        Iterator it = ((Iterable) ((ValueStateFlow) this.accounts.delegate).getValue()).iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            Object next = it.next();
            if (Objects2.areEqual(((EmailAccount) next).profileId, str)) {
                match = next;
                break;
            }
        }
        EmailAccount emailAccount = (EmailAccount) match;
        String label = emailAccount != null ? emailAccount.label : null;
        return label == null ? "Specific account" : label;
    }

    // true only when the rule has actions and every condition and action is of a supported kind;
    // any parse failure or unexpected kind yields false
    public static boolean validateRule(AccountConfig accountConfig) {
        Object result;
        try {
            // Both parse calls sit inside the try, so malformed JSON ends in the catch and then in
            // false.
            MailCriteria mailCriteria = MathUtils.parseCriteria(accountConfig.conditionsJson);
            ArrayList arrayListT = MathUtils.parseActions(accountConfig.actionsJson);
            boolean valid;
            evaluate: {
                // A rule with no actions is never accepted.
                if (arrayListT.isEmpty()) {
                    valid = false;
                    break evaluate;
                }
                // Conditions are checked before actions, so one unsupported condition gives false
                // whatever the actions are.
                Iterator conditions = mailCriteria.conditions.iterator();
                while (conditions.hasNext()) {
                    BodyValue bodyValue = (BodyValue) conditions.next();
                    bodyValue.getClass();
                    // The supported condition kinds are From, Comparison, Subject, IsUnread and
                    // HasAttachment. For example, a rule with a Subject condition and a
                    // LabelAction yields true.
                    if (bodyValue instanceof FromCondition || bodyValue instanceof ComparisonCondition || bodyValue instanceof Subject || bodyValue instanceof IsUnreadCondition || bodyValue instanceof HasAttachmentCondition) {
                        continue;
                    }
                    // The body, attachment-name, attachment-MIME and header conditions give false.
                    // Any other type throws IllegalDirection, and the catch below turns that into
                    // false.
                    if (!(bodyValue instanceof Body) && !(bodyValue instanceof AttachmentNameCondition) && !(bodyValue instanceof AttachmentMime) && !(bodyValue instanceof HeaderCondition)) {
                        throw new IllegalDirection();
                    }
                    valid = false;
                    break evaluate;
                }
                Iterator it = arrayListT.iterator();
                while (it.hasNext()) {
                    RuleAction ruleAction = (RuleAction) it.next();
                    ruleAction.getClass();
                    // ImapFilter and LabelAction are the only supported action kinds. Adding a
                    // ForwardAction to the example above yields false.
                    if (!(ruleAction instanceof ImapFilter) && !(ruleAction instanceof LabelAction)) {
                        if ((ruleAction instanceof SaveAttachmentsRequest) || (ruleAction instanceof ForwardAction) || (ruleAction instanceof SendToAgent) || (ruleAction instanceof NotifyAction) || (ruleAction instanceof RunScriptAction)) {
                            valid = false;
                            break evaluate;
                        }
                        throw new IllegalDirection();
                    }
                }
                valid = true;
            }
            result = valid;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // A Failure stands for any throwable caught above and maps to FALSE; otherwise the
        // computed Boolean is returned.
        return (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
    }
}
