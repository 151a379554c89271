/*
 * Modifier element that carries a text field's state into an AutofillNode. create copies every
 * field onto a fresh node and registers a callback on the selection manager. update copies new
 * values onto an existing node and invalidates its semantics when editability, IME options,
 * password mode or selection call for it. It re-registers the callback only when the manager
 * instance changes. equals and hashCode cover all ten fields.
 */
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class CoreTextFieldSemanticsModifier extends ModifierElement {
    
    public final TransformedTextData transformedText;
    public final EditableText value; 
    public final TextLayoutHolder state;
    public final boolean readOnly;
    public final boolean enabled;
    public final boolean isPassword;
    public final OffsetMapping offsetMapping;
    public final TextFieldSelectionManager manager;
    public final ImeSettings imeOptions;
    public final FocusRequester focusRequester;

    /**
     * Parameters map to fields by position, not by name: isFocused becomes readOnly, isEditable
     * becomes enabled, semanticsState becomes transformedText, pointerState becomes offsetMapping,
     * scrollState becomes manager and selectionState becomes imeOptions.
     */
    public CoreTextFieldSemanticsModifier(TransformedTextData semanticsState, EditableText textValue, TextLayoutHolder layoutNode, boolean isFocused, boolean isEditable, boolean isPassword, OffsetMapping pointerState, TextFieldSelectionManager scrollState, ImeSettings selectionState, FocusRequester focusRequester) {
        this.transformedText = semanticsState;
        this.value = textValue;
        this.state = layoutNode;
        this.readOnly = isFocused;
        this.enabled = isEditable;
        this.isPassword = isPassword;
        this.offsetMapping = pointerState;
        this.manager = scrollState;
        this.imeOptions = selectionState;
        this.focusRequester = focusRequester;
    }

    @Override
    public final ModifierNode create() {
        AutofillNode kg2 = new AutofillNode();
        
        kg2.polyline = this.transformedText;
        kg2.borderType = this.value;
        kg2.stopTime = this.state;
        kg2.agingDuration = this.readOnly;
        kg2.autoColorize = this.enabled;
        kg2.xPosition = this.isPassword;
        kg2.strokeWidth = this.offsetMapping;
        
        TextFieldSelectionManager ni4 = this.manager;
        kg2.curvatureValue = ni4;
        kg2.useMQTTField = this.imeOptions;
        
        kg2.marker = this.focusRequester;
        
        // The manager's callback is pointed at the new node with tag 4, while update installs tag
        // 0 when the manager changes. Each assignment replaces any earlier callback on that
        // manager.
        ni4.callback = new AutofillCallback(kg2, (byte) 4);
        
        return kg2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        
        if (other instanceof CoreTextFieldSemanticsModifier) {
            CoreTextFieldSemanticsModifier hg1 = (CoreTextFieldSemanticsModifier)other;
            
            // state and manager are compared by reference, so equal but distinct instances make
            // the elements unequal. value, imeOptions and focusRequester go through objectsEqual.
            if (this.transformedText.equals(hg1.transformedText) && CommonUtils.objectsEqual(this.value, hg1.value)) {
                if (this.state != hg1.state) {
                    return false;
                }
                
                if (this.readOnly == hg1.readOnly && this.enabled == hg1.enabled && this.isPassword == hg1.isPassword && this.offsetMapping.equals(hg1.offsetMapping)) {
                    if (this.manager != hg1.manager) {
                        return false;
                    }
                    
                    if (CommonUtils.objectsEqual(this.imeOptions, hg1.imeOptions) && CommonUtils.objectsEqual(this.focusRequester, hg1.focusRequester)) {
                        return true;
                    }
                    
                    return false;
                }
                
                return false;
            }
            
            return false;
        }
        
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.transformedText.hashCode();
        
        int value = (result * 31) + this.value.hashCode();
        // Folds all ten fields in declaration order with multiplier 31, booleans through
        // combineBoolean, so equal elements get equal hashes.
        int r7 = HashUtils.combineBoolean(HashUtils.combineBoolean(HashUtils.combineBoolean(((value * 31) + this.state.hashCode()) * 31, 31, this.readOnly), 31, this.enabled), 31, this.isPassword);
        return ((((((r7 + this.offsetMapping.hashCode()) * 31) + this.manager.hashCode()) * 31) + this.imeOptions.hashCode()) * 31) + this.focusRequester.hashCode();
    }

    /**
     * Reports no properties, so inspection sees none of this element's fields.
     */
    @Override
    public final void inspectableProperties(InspectorProperties properties) {
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CoreTextFieldSemanticsModifier(transformedText=");
        sb.append(this.transformedText);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", readOnly=");
        sb.append(this.readOnly);
        sb.append(", enabled=");
        FieldAppender.appendBooleanPair(sb, this.enabled, ", isPassword=", this.isPassword, ", offsetMapping=");
        return sb.append(this.offsetMapping).append(", manager=").append(this.manager).append(", imeOptions=").append(this.imeOptions)
                .append(", focusRequester=").append(this.focusRequester).append(")").toString();
    }

    @Override
    public final void update(ModifierNode node) {
        boolean z2;
        AutofillNode kg2 = (AutofillNode)node;
        // Old node values are read before they are overwritten: z1 is the old enabled flag, z the
        // old editable state (enabled and not readOnly), and z3 the old password flag. The old IME
        // options and manager are read too.
        boolean z1 = kg2.autoColorize;
        boolean z = z1 && !kg2.agingDuration;
        boolean z3 = kg2.xPosition;
        ImeSettings imeOptions = kg2.useMQTTField;
        TextFieldSelectionManager scrollState = kg2.curvatureValue;
        boolean z4 = this.enabled;
        boolean z5 = this.readOnly;
        // z2 is the new editable state, compared against the old one in z below.
        if (z4 && !z5) {
            z2 = true;
        }
        else {
            z2 = false;
        }
        kg2.polyline = this.transformedText;
        EditableText textValue = kg2.borderType = this.value;
        kg2.stopTime = this.state;
        kg2.agingDuration = z5;
        kg2.autoColorize = z4;
        kg2.strokeWidth = this.offsetMapping;
        TextFieldSelectionManager ni4 = this.manager;
        kg2.curvatureValue = ni4;
        ImeSettings imeOptions2 = this.imeOptions;
        kg2.useMQTTField = imeOptions2;
        kg2.marker = this.focusRequester;
        // Semantics are invalidated when enabled, editability or IME options change, when
        // isPassword differs from the node's flag, or whenever the selection is not collapsed. For
        // example, if enabled stays true while readOnly goes from true to false, z is false and z2
        // is true, so it fires.
        if (z4 != z1 || z2 != z || !CommonUtils.objectsEqual(imeOptions2, imeOptions) || this.isPassword != z3 || !IntPacker.isCollapsed(textValue.selection)) {
            FocusTraversalUtils.requireLayoutNode(kg2).invalidateSemantics();
        }
        // The comparison is by reference, so passing the same manager keeps the callback installed
        // earlier.
        if (ni4 != scrollState) {
            ni4.callback = new AutofillCallback(kg2, (byte) 0);
        }
    }
}
