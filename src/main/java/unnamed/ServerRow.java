package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ConnectionScreenKt.connectionRow's restart lambda: holds every argument of one call and draws
 * the row again with them and the recomposing composer. The first commit's body under another
 * name is the waiting ParamForwardingInvoker (it calls the row as ConnectionScreenKt.ServerRow).
 */
public final class ServerRow implements Function2 {
    public final ConnectionProfile profile;
    public final int sessionCount;
    public final boolean highlighted;
    public final Map connectionStates;
    public final Map sessionMap;
    public final Map profileDetails;
    public final Function1 onDetailAction;
    public final Map extraStates;
    public final boolean connecting;
    public final boolean menuFlag;
    public final boolean unusedFlag;
    public final String query;
    public final ValueProducer onClick;
    public final Function1 onRename;
    public final ValueProducer onMenuFirst;
    public final ValueProducer onFirstConfirm;
    public final ValueProducer onMenuSecond;
    public final ValueProducer onMenuThird;
    public final ValueProducer onMenuFourth;
    public final ValueProducer onMenuFifth;
    public final ValueProducer onSecondConfirm;
    public final ValueProducer onMenuSixth;
    public final ValueProducer onMenuSeventh;
    public final ValueProducer onMenuEighth;
    public final ValueProducer onMenuNinth;
    public final boolean reorderEnabled;
    public final Modifier modifier;
    public final ValueProducer onDragStart;
    public final Function1 onDrag;
    public final ValueProducer onDragEnd;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ServerRow(ConnectionProfile profile, int sessionCount, boolean highlighted, Map connectionStates, Map sessionMap, Map profileDetails, Function1 onDetailAction, Map extraStates, boolean connecting, boolean menuFlag, boolean unusedFlag, String query, ValueProducer onClick, Function1 onRename, ValueProducer onMenuFirst, ValueProducer onFirstConfirm, ValueProducer onMenuSecond, ValueProducer onMenuThird, ValueProducer onMenuFourth, ValueProducer onMenuFifth, ValueProducer onSecondConfirm, ValueProducer onMenuSixth, ValueProducer onMenuSeventh, ValueProducer onMenuEighth, ValueProducer onMenuNinth, boolean reorderEnabled, Modifier modifier, ValueProducer onDragStart, Function1 onDrag, ValueProducer onDragEnd, int changed, int changed1, int defaults) {
        this.profile = profile;
        this.sessionCount = sessionCount;
        this.highlighted = highlighted;
        this.connectionStates = connectionStates;
        this.sessionMap = sessionMap;
        this.profileDetails = profileDetails;
        this.onDetailAction = onDetailAction;
        this.extraStates = extraStates;
        this.connecting = connecting;
        this.menuFlag = menuFlag;
        this.unusedFlag = unusedFlag;
        this.query = query;
        this.onClick = onClick;
        this.onRename = onRename;
        this.onMenuFirst = onMenuFirst;
        this.onFirstConfirm = onFirstConfirm;
        this.onMenuSecond = onMenuSecond;
        this.onMenuThird = onMenuThird;
        this.onMenuFourth = onMenuFourth;
        this.onMenuFifth = onMenuFifth;
        this.onSecondConfirm = onSecondConfirm;
        this.onMenuSixth = onMenuSixth;
        this.onMenuSeventh = onMenuSeventh;
        this.onMenuEighth = onMenuEighth;
        this.onMenuNinth = onMenuNinth;
        this.reorderEnabled = reorderEnabled;
        this.modifier = modifier;
        this.onDragStart = onDragStart;
        this.onDrag = onDrag;
        this.onDragEnd = onDragEnd;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        ConnectionScreenKt.connectionRow(profile, sessionCount, highlighted, connectionStates, sessionMap, profileDetails, onDetailAction, extraStates, connecting, menuFlag, unusedFlag, query, onClick, onRename, onMenuFirst, onFirstConfirm, onMenuSecond, onMenuThird, onMenuFourth, onMenuFifth, onSecondConfirm, onMenuSixth, onMenuSeventh, onMenuEighth, onMenuNinth, reorderEnabled, modifier, onDragStart, onDrag, onDragEnd, (Composer) composer,
                AnimationDefaults.updateChangedFlags(changed | 1), AnimationDefaults.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
