package unnamed;

import java.util.Optional;
import java.util.function.Consumer;

import org.eclipse.tm4e.core.internal.grammar.Grammar;
import org.eclipse.tm4e.core.internal.grammar.dependencies.AbsoluteRuleReference;
import org.eclipse.tm4e.core.internal.oniguruma.OnigRegExp;
import org.eclipse.tm4e.core.internal.rule.Rule;
import org.eclipse.tm4e.core.registry.Registry;
import org.eclipse.tm4e.languageconfiguration.internal.model.AutoClosingPairConditional;
import org.eclipse.tm4e.languageconfiguration.internal.model.CharacterPair;
import org.eclipse.tm4e.languageconfiguration.internal.model.CommentRule;
import org.eclipse.tm4e.languageconfiguration.internal.model.CompleteEnterAction;
import org.eclipse.tm4e.languageconfiguration.internal.model.EnterAction;
import org.eclipse.tm4e.languageconfiguration.internal.model.FoldingRules;
import org.eclipse.tm4e.languageconfiguration.internal.model.IndentForEnter;
import org.eclipse.tm4e.languageconfiguration.internal.model.OnEnterRule;

/**
 * One consumer class serves several call sites. kind picks the branch, and target must be of the
 * class that branch casts to, or accept throws ClassCastException.
 */
public final class ToStringAppender implements Consumer {
    public final byte kind;
    public final Object target;

    public ToStringAppender(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Every branch except 10 and 11 expects obj to be a StringBuilder and passes it, with
        // target, to a static method of target's class. Any kind above 11, or a negative one,
        // falls to the Rule branch.
        switch (this.kind) {
            case 0:
                AutoClosingPairConditional.b((AutoClosingPairConditional) this.target, (StringBuilder) obj);
                break;
            case 1:
                CharacterPair.a((CharacterPair) this.target, (StringBuilder) obj);
                break;
            case 2:
                CommentRule.a((CommentRule) this.target, (StringBuilder) obj);
                break;
            case 3:
                CompleteEnterAction.b((CompleteEnterAction) this.target, (StringBuilder) obj);
                break;
            case 4:
                EnterAction.a((EnterAction) this.target, (StringBuilder) obj);
                break;
            case 5:
                FoldingRules.a((FoldingRules) this.target, (StringBuilder) obj);
                break;
            case 6:
                Grammar.c((Grammar) this.target, (StringBuilder) obj);
                break;
            case 7:
                IndentForEnter.a((IndentForEnter) this.target, (StringBuilder) obj);
                break;
            case 8:
                OnEnterRule.a((OnEnterRule) this.target, (StringBuilder) obj);
                break;
            case 9:
                OnigRegExp.a((OnigRegExp) this.target, (StringBuilder) obj);
                break;
            // Calls provide once and stores the result in target's value. Optional.of throws
            // NullPointerException if provide returns null, and the field is then left unchanged.
            case 10:
                ((OptionalHolder) this.target).value = Optional.of(((ContentProvider2) obj).provide());
                break;
            // This is the only branch whose obj is an AbsoluteRuleReference rather than a builder.
            case 11:
                Registry.a((Registry) this.target, (AbsoluteRuleReference) obj);
                break;
            default:
                Rule.a((Rule) this.target, (StringBuilder) obj);
                break;
        }
    }
}
