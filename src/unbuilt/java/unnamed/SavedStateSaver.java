/*
 * Composable provider that gives its content a per-key saved-state owner backed by a map of
 * previously saved values. provideState remembers one SavedStateOwnerDelegate per composition
 * slot, built from values.get(key) once the key passes saveValidator, then provides it through two
 * composition locals and runs an effect keyed on this saver, the key and the owner. The restart
 * scope re-invokes provideState with the same arguments when that group must recompose.
 */
package unnamed;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import java.util.Map;

public final class SavedStateSaver implements StateSaver {
    public static final UsbHandle SAVER;
    public SavedStateRegistry delegate;
    public final Map values;
    public final CacheMap registry;
    public final DispatchFunction2 saveValidator;

    static {
        SAVER = new UsbHandle(new MultiActionFunction((byte) 29), new ValueCoder((byte) 7), (byte) 18);
    }

    public SavedStateSaver(Map values) {
        super();
        this.values = values;
        registry = new CacheMap();
        saveValidator = new DispatchFunction2(this, (byte) 5);
    }

    @Override
    public final void provideState(Object value, ComposableLambda content, Composer composer, int changed) {
        Composer w = (Composer) composer;
        w.startRestartGroup(533563200);
        int dirty;
        // Each parameter has a three-bit slot in changed: key under mask 6, content under mask 48,
        // this under mask 384. When the caller has left a slot empty, it is filled from w.changed,
        // with 4, 32 or 256 for changed and 2, 16 or 128 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (w.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= w.changed(content) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= w.changed(this) ? 256 : 128;
        }

        // dirty & 147 equals 146 only when all three slots read unchanged and bit 0 is clear, and
        // then the body is skipped; e.g. 2 | 16 | 128 = 146 skips.
        if (w.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            w.recordUsed(value);
            Object remembered = w.rememberedValue();
            Object emptySlot = ComposerEmptySlot.value;
            // On the first pass for this slot the owner is created and stored; later passes reuse
            // it.
            if (remembered == emptySlot) {
                DispatchFunction2 validator = this.saveValidator;
                // Unsupported key types fail here before anything is remembered, so no owner is
                // created for them.
                if (!(Boolean) validator.invoke(value)) {
                    ArgumentChecks.throwIllegalArgumentValue(StringConcat.buildMessage("Type of the key ", value, " is not supported. On Android you can only use types which can be stored inside the Bundle."));
                    return;
                }

                // Map.get yields null for a key with nothing saved, and that null map is handed to
                // MapSource as is.
                Map savedValues = (Map) values.get(value);
                MapSource source = new MapSource(savedValues, validator);
                SavedStateOwnerDelegate created = new SavedStateOwnerDelegate(source);
                w.updateRememberedValue(created);
                remembered = created;
            }

            ProvidedValue[] provided = new ProvidedValue[2];
            SavedStateOwnerDelegate owner = (SavedStateOwnerDelegate) remembered;
            provided[0] = SharedStyleHolder.style.provides(owner);
            provided[1] = LocalProviders.local.provides(owner);
            // Only the content slot of dirty (mask 112) is forwarded, with 8 set on top.
            VncIconsAndUtils.ProvideCompositionValues(provided, content, w, dirty & 112 | 8);
            // Non-short-circuit ors make every changed call run and record its slot; the effect is
            // rebuilt whenever the saver, key or owner changes.
            boolean invalid = w.changed(this) | w.changed(value) | w.changed(owner);
            Object effect = w.rememberedValue();
            if (invalid || effect == emptySlot) {
                effect = new LambdaDispatcher(this, value, owner, (byte) 10);
                w.updateRememberedValue(effect);
            }

            ResultCallback3 callback = (ResultCallback3) effect;
            ActionRunner2.runEffect(UnitHolder.INSTANCE, callback, w);
            if (w.isTracking && w.group.parent == w.reusingGroup) {
                w.reusingGroup = -1;
                w.isTracking = false;
            }

            w.endReplaceGroup();
        } else {
            w.skipToGroupEnd();
        }

        ScopeUpdateScope scope = w.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ProvideScopeUpdate(this, value, content, changed, (byte) 20));
        }
    }
}
