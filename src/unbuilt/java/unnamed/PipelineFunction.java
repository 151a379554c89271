/*
 * One Function2 class with two composable behaviours, chosen by kind. The first constructor sets
 * kind 0, which renders ActionRunner2 with flags from updateFlags(385). The second sets kind 1,
 * which renders DeviceSettingsScreens.ShowSearchResults with flags from updateFlags(1). Both pass
 * the same five fields in the same order. The constructors differ only in parameter order, and
 * mask is never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PipelineFunction implements Function2 {
    public final byte kind;
    public final List items;
    public final ValueProducer rightFactory;
    public final Function1 errorHandler;
    public final Function1 leftFactory;
    public final String name;

    public PipelineFunction(List items, String name, ValueProducer rightFactory, Function1 leftFactory, Function1 errorHandler, int mask) {
        this.kind = 0;
        this.items = items;
        this.name = name;
        this.rightFactory = rightFactory;
        this.leftFactory = leftFactory;
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The Integer is checked for null but not otherwise used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionRunner2.render(CharUtils.updateFlags(385), composer, this.rightFactory, this.leftFactory, this.errorHandler, this.name, this.items);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DeviceSettingsScreens.ShowSearchResults(CharUtils.updateFlags(1), composer2, this.rightFactory, this.leftFactory, this.errorHandler, this.name, this.items);
                return unit;
        }
    }

    /**
     * The reordered parameters are what separate this kind 1 constructor from the kind 0 one.
     */
    public PipelineFunction(String name, List items, Function1 leftFactory, ValueProducer rightFactory, Function1 errorHandler, int mask) {
        this.kind = 1;
        this.name = name;
        this.items = items;
        this.leftFactory = leftFactory;
        this.rightFactory = rightFactory;
        this.errorHandler = errorHandler;
    }
}
