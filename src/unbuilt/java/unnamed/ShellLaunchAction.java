/*
 * Recomposition callback that replays a single call to DeviceSettingsScreens.PackageManagerContent
 * with the values captured at construction. Every field is final and set only in the constructor,
 * so each invocation passes the same arguments and takes only the Composer from the call. The
 * fields map one to one, in declaration order, onto PackageManagerContent's positional parameters.
 * Adding, removing or reordering one therefore means changing the field list, the constructor and
 * the invoke call together.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sh.haven.core.local.proot.MirrorRegion;
import kotlin.jvm.functions.Function2;

public final class ShellLaunchAction implements Function2 {
    /**
     * The class reads these fields only to forward them, so each name stands for a position in the
     * call below rather than for logic here.
     */
    public final Set hostKeys;
    public final Map environment;
    public final TextState session;
    public final String workingDir;
    public final List commandArgs;
    public final List mounts;
    public final List ports;
    public final InstallState terminalSize;
    public final boolean useTty;
    public final MirrorRegion mirrorRegion;
    public final ResultCallback3 onStart;
    public final ModeType shellConfig;
    public final ResultCallback3 onOutput;
    public final String shellName;
    public final ResultCallback3 onError;
    public final String prompt;
    public final ResultCallback3 onInput;
    public final boolean keepAlive;
    public final ResultCallback3 onResize;
    public final boolean allowRoot;
    public final ResultCallback3 onExit;
    public final boolean verbose;
    public final ResultCallback3 onSignal;
    public final int retryCount;
    public final ResultCallback3 onRetry;
    /**
     * fallbackAction, parentAction and finishAction are Function2 callbacks handed to the
     * composable unchanged.
     */
    public final Function2 fallbackAction;
    public final FourArgFunction stateHolder;
    public final Map envOverrides;
    public final ValueProducer sizeProvider;
    public final ValueProducer widthProvider;
    public final ResultCallback3 heightProvider;
    public final Map extras;
    public final ValueProducer startProvider;
    public final ValueProducer stopProvider;
    public final ResultCallback3 cleanup;
    /**
     * launchMode is a TriFunction and stateHolder a FourArgFunction; both pass through untouched.
     */
    public final TriFunction launchMode;
    public final boolean detached;
    public final ValueProducer flushProvider;
    public final ResultCallback3 pauseAction;
    public final ResultCallback3 resumeAction;
    public final ResultCallback3 clearAction;
    public final ResultCallback3 copyAction;
    public final Function2 parentAction;
    public final ResultCallback3 pasteAction;
    public final ResultCallback3 scrollAction;
    public final ResultCallback3 selectAction;
    public final ResultCallback3 searchAction;
    public final ResultCallback3 zoomAction;
    public final ResultCallback3 linkAction;
    public final ValueProducer hintProvider;
    public final String title;
    public final Function2 finishAction;
    public final DesktopViewModel transcript;
    public final int rowCount;

    /**
     * Each parameter is copied into the field at the same position, and i3 becomes rowCount.
     */
    public ShellLaunchAction(Set set, Map map, TextState textState, String str, List list, List list2, List list3, InstallState installState, boolean z, MirrorRegion mirrorRegion,
            ResultCallback3 resultCallback3, ModeType modeType, ResultCallback3 resultCallback32, String str2, ResultCallback3 resultCallback33, String str3, ResultCallback3 resultCallback34,
            boolean z2, ResultCallback3 resultCallback35, boolean z3, ResultCallback3 resultCallback36, boolean z4, ResultCallback3 resultCallback37, int i, ResultCallback3 resultCallback38,
            Function2 desktopToolHandler, FourArgFunction fourArgFunction, Map map2, ValueProducer valueProducer, ValueProducer valueProducer2, ResultCallback3 resultCallback39,
            Map map3, ValueProducer valueProducer3, ValueProducer valueProducer4, ResultCallback3 resultCallback310, TriFunction triFunction, boolean z5, ValueProducer valueProducer5,
            ResultCallback3 resultCallback311, ResultCallback3 resultCallback312, ResultCallback3 resultCallback313, ResultCallback3 resultCallback314, Function2 desktopToolHandler2,
            ResultCallback3 resultCallback315, ResultCallback3 resultCallback316, ResultCallback3 resultCallback317, ResultCallback3 resultCallback318, ResultCallback3 resultCallback319,
            ResultCallback3 resultCallback320, ValueProducer valueProducer6, String str4, Function2 desktopToolHandler3, DesktopViewModel desktopViewModel, int i2, int i3) {
        // Sets and maps are stored by reference, so any change the caller makes to them later
        // shows up on the next invocation.
        this.hostKeys = set;
        this.environment = map;
        this.session = textState;
        this.workingDir = str;
        this.commandArgs = list;
        this.mounts = list2;
        this.ports = list3;
        this.terminalSize = installState;
        this.useTty = z;
        this.mirrorRegion = mirrorRegion;
        this.onStart = resultCallback3;
        this.shellConfig = modeType;
        this.onOutput = resultCallback32;
        this.shellName = str2;
        this.onError = resultCallback33;
        this.prompt = str3;
        this.onInput = resultCallback34;
        this.keepAlive = z2;
        this.onResize = resultCallback35;
        this.allowRoot = z3;
        this.onExit = resultCallback36;
        this.verbose = z4;
        this.onSignal = resultCallback37;
        this.retryCount = i;
        this.onRetry = resultCallback38;
        this.fallbackAction = desktopToolHandler;
        this.stateHolder = fourArgFunction;
        this.envOverrides = map2;
        this.sizeProvider = valueProducer;
        this.widthProvider = valueProducer2;
        this.heightProvider = resultCallback39;
        this.extras = map3;
        this.startProvider = valueProducer3;
        this.stopProvider = valueProducer4;
        this.cleanup = resultCallback310;
        this.launchMode = triFunction;
        this.detached = z5;
        this.flushProvider = valueProducer5;
        this.pauseAction = resultCallback311;
        this.resumeAction = resultCallback312;
        this.clearAction = resultCallback313;
        this.copyAction = resultCallback314;
        this.parentAction = desktopToolHandler2;
        this.pasteAction = resultCallback315;
        this.scrollAction = resultCallback316;
        this.selectAction = resultCallback317;
        this.searchAction = resultCallback318;
        this.zoomAction = resultCallback319;
        this.linkAction = resultCallback320;
        this.hintProvider = valueProducer6;
        this.title = str4;
        this.finishAction = desktopToolHandler3;
        this.transcript = desktopViewModel;
        // rowCount is forwarded boxed as the last argument of PackageManagerContent.
        this.rowCount = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Composer comes from the first argument, and boxInt(1) and boxInt(rowCount) fill the
        // two trailing int parameters. Every other argument is a field, in declaration order.
        DeviceSettingsScreens.PackageManagerContent(this.hostKeys, this.environment, this.session, this.workingDir, this.commandArgs, this.mounts, this.ports, this.terminalSize, this.useTty, this.mirrorRegion, this.onStart, this.shellConfig, this.onOutput, this.shellName, this.onError, this.prompt, this.onInput, this.keepAlive, this.onResize, this.allowRoot, this.onExit, this.verbose, this.onSignal, this.retryCount, this.onRetry, this.fallbackAction, this.stateHolder, this.envOverrides, this.sizeProvider, this.widthProvider, this.heightProvider, this.extras, this.startProvider, this.stopProvider, this.cleanup, this.launchMode, this.detached, this.flushProvider, this.pauseAction, this.resumeAction, this.clearAction, this.copyAction, this.parentAction, this.pasteAction, this.scrollAction, this.selectAction, this.searchAction, this.zoomAction, this.linkAction, this.hintProvider, this.title, this.finishAction, this.transcript, (Composer) obj, AnimationDefaults.boxInt(1), AnimationDefaults.boxInt(this.rowCount));
        // The composable call does the work; the callback itself always yields Unit.
        return UnitHolder.INSTANCE;
    }
}
