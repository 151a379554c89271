package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.LayoutDirection;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** ComposeKeys' layout node setters (ComposeKey kinds 23-26) and its first-commit bias alignments. */
public class ComposeKeyTest {

    @Test
    public void nodeSettersHandEachValueToItsSetter() {
        List<String> calls = new ArrayList<>();
        ComposeUiNode node = (ComposeUiNode) Proxy.newProxyInstance(ComposeUiNode.class.getClassLoader(),
                new Class<?>[]{ComposeUiNode.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + "=" + args[0]);
                    return null;
                });
        ComposeKeys.layoutAlignStart.invoke(node, Modifier.Companion);
        ComposeKeys.layoutAlignStretch.invoke(node, 42);
        assertEquals(List.of("setModifier=" + Modifier.Companion, "setCompositeKeyHash=42"), calls);
    }

    @Test
    public void biasAlignmentsPlaceBySideAndMirrorHorizontally() {
        assertEquals(40, ComposeKeys.centerVertically.align(20, 100));
        assertEquals(80, ComposeKeys.bottom.align(20, 100));
        assertEquals(80, ComposeKeys.end.align(20, 100, LayoutDirection.Ltr));
        assertEquals(0, ComposeKeys.end.align(20, 100, LayoutDirection.Rtl));
    }
}
