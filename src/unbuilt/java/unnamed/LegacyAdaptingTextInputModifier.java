/*
 * Modifier element that carries a text input service adapter, a text layout holder and a selection
 * manager into a TextInputModifierNode. create builds a new node from the three values. update
 * moves an existing node onto this element's values, detaching it from its previous adapter first.
 * Equality and hashCode both use the same three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

final class LegacyAdaptingTextInputModifier extends ModifierNodeElement {
    public final TextInputServiceAdapter serviceAdapter;
    public final TextLayoutHolder legacyTextFieldState;
    public final TextFieldSelectionManager textFieldSelectionManager;

    public LegacyAdaptingTextInputModifier(TextInputServiceAdapter adapter, TextLayoutHolder textLayoutHolder, TextFieldSelectionManager mapState) {
        this.serviceAdapter = adapter;
        this.legacyTextFieldState = textLayoutHolder;
        this.textFieldSelectionManager = mapState;
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        return new TextInputModifierNode(this.serviceAdapter, this.legacyTextFieldState, this.textFieldSelectionManager);
    }

    @Override // unnamed.ModifierNodeElement
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyAdaptingTextInputModifier)) {
            return false;
        }
        LegacyAdaptingTextInputModifier other = (LegacyAdaptingTextInputModifier) obj;
        // The adapter is compared with equals, but the holder and the selection manager are
        // compared by reference, so distinct instances that look alike still make the elements
        // unequal.
        if (!Intrinsics.areEqual(this.serviceAdapter, other.serviceAdapter) || this.legacyTextFieldState != other.legacyTextFieldState || this.textFieldSelectionManager != other.textFieldSelectionManager) {
            return false;
        }
        return true;
    }

    @Override // unnamed.ModifierNodeElement
    public final int hashCode() {
        int hashCode = this.legacyTextFieldState.hashCode();
        // Computed as (adapter*31 + holder)*31 + manager, in the same field order that equality
        // checks.
        return this.textFieldSelectionManager.hashCode() + ((hashCode + (this.serviceAdapter.hashCode() * 31)) * 31);
    }

    @Override // unnamed.ModifierNodeElement
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
    }

    @Override
    public final String toString() {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + this.serviceAdapter + ", legacyTextFieldState=" + this.legacyTextFieldState + ", textFieldSelectionManager=" + this.textFieldSelectionManager + ')';
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode modifierNode) {
        TextInputModifierNode textInputModifierNode = (TextInputModifierNode) modifierNode;
        // An attached node has to stop input and unregister from its current adapter before the
        // reference is replaced, because after the swap it no longer has a reference to the old
        // adapter.
        if (textInputModifierNode.isAttached()) {
            textInputModifierNode.session.stopInput();
            textInputModifierNode.session.unregisterNode(textInputModifierNode);
        }
        TextInputServiceAdapter adapter = this.serviceAdapter;
        textInputModifierNode.session = adapter;
        // The node registers with the new adapter only while it is attached. The adapter is
        // expected to hold no node yet; if one is already there, StateChecks.fail reports it.
        if (textInputModifierNode.isAttached()) {
            TextInputServiceAdapter attachedAdapter = textInputModifierNode.session;
            if (attachedAdapter.textInputModifierNode != null) {
                StateChecks.fail("Expected textInputModifierNode to be null");
            }
            attachedAdapter.textInputModifierNode = textInputModifierNode;
        }
        // The holder and the manager are updated for attached and detached nodes alike, after the
        // adapter swap.
        textInputModifierNode.state = this.legacyTextFieldState;
        textInputModifierNode.focus = this.textFieldSelectionManager;
    }
}
