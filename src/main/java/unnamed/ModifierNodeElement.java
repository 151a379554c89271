package unnamed;

import java.util.Map;

/**
 * The library's ModifierNodeElement over ModifierNode, under the name the elements extend: they
 * fill in the app's InspectorInfo, which is handed on to the library's.
 */
public abstract class ModifierNodeElement extends androidx.compose.ui.node.ModifierNodeElement<ModifierNode> {
    public void inspectableProperties(InspectorInfo info) {
    }

    @Override
    public final void inspectableProperties(androidx.compose.ui.platform.InspectorInfo target) {
        InspectorInfo info = new InspectorInfo();
        inspectableProperties(info);
        if (info.name != null) {
            target.setName(info.name);
        }
        target.setValue(info.value);
        for (Map.Entry<String, Object> entry : info.properties.entries.entrySet()) {
            target.getProperties().set(entry.getKey(), entry.getValue());
        }
    }
}
