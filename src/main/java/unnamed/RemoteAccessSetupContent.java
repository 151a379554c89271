/*
 * Renders one of six Compose UI contents, chosen by the mode byte each constructor fixes, out of
 * one shared set of untyped fields. invoke(composer, changed) casts the fields back to the types
 * that mode's constructor stored. It then either forwards them to another composable (modes 0 and
 * 2) or emits layout nodes itself: a ready-state action button, the remote-access setup column
 * with port rows and a collapsible guide, a settings form, or a toolbar row. Lambdas handed to
 * children are cached in the composer's slot table through rememberedValue/updateRememberedValue
 * and rebuilt only when one of their inputs reports a change. Each optional piece of content sits
 * in its own keyed replace group.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;

import java.util.Set;

/**
 * Implements the two-argument function type so the composition can call it with a Composer and an
 * Integer of changed flags; invoke always returns the UnitHolder instance.
 */
public final class RemoteAccessSetupContent implements Function2Ref {
   // Selects which content this instance renders; the other fields are reused per mode.
   public final byte alpha;
   /**
    * The runtime type of each Object field depends on alpha, and invoke casts it back per mode:
    * params, for example, is a String in modes 0, 1, 2 and 4, a PortInfo in mode 3 and a
    * ValueProducer in mode 5.
    */
   public final Object params;
   public final Object metadata;
   public final Object tool;
   public final Object payload;
   /**
    * Its meaning varies by mode: it is forwarded as is in modes 0 and 2, ORed with the entry's
    * lock in mode 1, and gates the port section in mode 3. In mode 4 it picks the title resource
    * and the second field over the switch row, and in mode 5 it is negated for the first icon
    * button.
    */
   public final boolean extra;
   public final Object handler;
   public final Object action;

   /**
    * Mode 1: metadata holds the text state tested for readiness, tool the entry whose locked flag
    * and ordinal feed the button, and params, action and payload the name, set and value captured
    * by the button's callback.
    */
   public RemoteAccessSetupContent(TextState metadata, DesktopEntry tool, Integer payload, FourArgFunction handler, String params, Set action, boolean extra) {
      this.alpha = 1;
      this.metadata = metadata;
      this.tool = tool;
      this.payload = payload;
      this.handler = handler;
      this.params = params;
      this.action = action;
      this.extra = extra;
   }

   /**
    * Mode 0: the four strings, flag, callback and producer are stored in the same order in which
    * invoke later forwards them.
    */
   public RemoteAccessSetupContent(String params, String metadata, String tool, String payload, boolean extra, ResultCallback3 handler, ValueProducer action, int defaults) {
      this.alpha = 0;
      this.params = params;
      this.metadata = metadata;
      this.tool = tool;
      this.payload = payload;
      this.extra = extra;
      this.handler = handler;
      this.action = action;
   }

   /**
    * Mode 2: the title string, callback, producer, flag and three further producers are stored for
    * forwarding to ListRow.
    */
   public RemoteAccessSetupContent(String params, ResultCallback3 handler, ValueProducer action, boolean extra, ValueProducer metadata, ValueProducer tool, ValueProducer payload, int defaults) {
      this.alpha = 2;
      this.params = params;
      this.handler = handler;
      this.action = action;
      this.extra = extra;
      this.metadata = metadata;
      this.tool = tool;
      this.payload = payload;
   }

   /**
    * Mode 3: handler and metadata hold the callbacks for the local SSH and VNC rows, tool and
    * payload those for the remote rows, and action holds the Context used by the copy, launch and
    * code blocks.
    */
   public RemoteAccessSetupContent(boolean extra, PortInfo params, ResultCallback3 handler, ResultCallback3 metadata, Function2Ref tool, Function2Ref payload, Context action) {
      this.alpha = 3;
      this.extra = extra;
      this.params = params;
      this.handler = handler;
      this.metadata = metadata;
      this.tool = tool;
      this.payload = payload;
      this.action = action;
   }

   /**
    * Mode 5: action holds the first toolbar producer and handler the last one; params, metadata,
    * tool and payload fill the slots in between.
    */
   public RemoteAccessSetupContent(ValueProducer action, boolean extra, ValueProducer params, ValueProducer metadata, ValueProducer tool, ValueProducer payload, ValueProducer handler) {
      this.alpha = 5;
      this.action = action;
      this.extra = extra;
      this.params = params;
      this.metadata = metadata;
      this.tool = tool;
      this.payload = payload;
      this.handler = handler;
   }

   /**
    * Mode 4: params is the optional title and metadata and tool are the error texts of the two
    * fields. payload and action are the states of the first and second field, and handler is the
    * boolean state behind the switch row.
    */
   public RemoteAccessSetupContent(String params, boolean extra, String metadata, MutableState payload, String tool, MutableState handler, MutableState action) {
      this.alpha = 4;
      this.params = params;
      this.extra = extra;
      this.metadata = metadata;
      this.payload = payload;
      this.tool = tool;
      this.handler = handler;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte mode = this.alpha;
      // Sentinel that rememberedValue returns for a slot not yet written; comparing against it is
      // how each cached lambda below is created on first composition.
      Object empty = ComposerConstants.EMPTY;
      Function0 nodeFactory = AlignmentSpec.NODE_FACTORY;
      // Base modifier that the spacer, padding, width and layout helpers below extend.
      Modifier modifier = ComposeUnits.INSTANCE;
      boolean flag = this.extra;
      UnitHolder unit = UnitHolder.INSTANCE;
      Object handler = this.handler;
      Object payload = this.payload;
      Object tool = this.tool;
      Object metadata = this.metadata;
      Object params = this.params;
      Object action = this.action;
      // Constructors assign only the values 0 to 5, so the default branch runs for mode 5.
      switch (mode) {
         case 0: {
            String first = (String) params;
            String second = (String) metadata;
            String third = (String) tool;
            String fourth = (String) payload;
            ResultCallback3 callback = (ResultCallback3) handler;
            ValueProducer producer = (ValueProducer) action;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // Changed flags for the delegate are derived from a fixed constant rather than from
            // the caller's flags.
            int changed = AnimationDefaults.updateChangedFlags(1);
            // Forwards the fields in constructor order together with the composer and the
            // recomputed flags.
            ItemMoverHelpers.unused(first, second, third, fourth, this.extra, callback, producer, composer, changed);
            return unit;
         }
         case 1: {
            TextState textState = (TextState) metadata;
            DesktopEntry entry = (DesktopEntry) tool;
            boolean locked = entry.locked;
            Integer value = (Integer) payload;
            FourArgFunction callback = (FourArgFunction) handler;
            String name = (String) params;
            Set set = (Set) action;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // The low two bits equal to 2 mean the caller reports nothing changed, so content may
            // be skipped: changed = 2 gives shouldCompose false, while changed = 0 or 1 gives
            // true. Bit 0 is passed on as the force flag.
            boolean shouldCompose = (changed & 3) != 2;
            Composer impl = (Composer) composer;
            // When the composer decides not to execute, skipToGroupEnd reuses the previous output
            // for this group.
            if (impl.shouldExecute(shouldCompose, changed & 1)) {
               // Only the ready state shows a button; any other state opens and closes an empty
               // replace group under its own key, so slot positions stay distinct between the two
               // outcomes.
               if (textState instanceof DesktopReadyState) {
                  impl.startReplaceGroup(-1480182863);
                  // A locked entry contributes null as its value, both to the change check and to
                  // the callback built next.
                  if (locked) {
                     value = null;
                  }

                  // Uses the non-short-circuit | so that every changed call runs and records its
                  // current input in the slot table; with || a true early result would skip the
                  // later comparisons and leave their slots stale.
                  boolean invalid = impl.changed(callback) | impl.changed(name) | impl.changed(entry.ordinal()) | impl.changedInstance(set) | impl.changed(value);
                  Object remembered = impl.rememberedValue();
                  // The callback is rebuilt when any of the five inputs changed or on first
                  // composition; otherwise the cached instance is passed to ActionButton again.
                  if (invalid || remembered == empty) {
                     remembered = new EntryCallback(callback, name, entry, set, value, (byte) 7);
                     impl.updateRememberedValue(remembered);
                  }

                  // The third argument is true when the entry is locked or the mode flag is set.
                  ContextsKt.ActionButton((ValueProducer) remembered, null, locked || flag, null, null, null, Objects2.DefaultContent, impl, 805306368, 506);
                  impl.endReplaceGroup();
               } else {
                  impl.startReplaceGroup(-1479659118);
                  impl.endReplaceGroup();
               }
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            String title = (String) params;
            ResultCallback3 callback = (ResultCallback3) handler;
            ValueProducer producer = (ValueProducer) action;
            ValueProducer first = (ValueProducer) metadata;
            ValueProducer second = (ValueProducer) tool;
            ValueProducer third = (ValueProducer) payload;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            int changed = AnimationDefaults.updateChangedFlags(221233);
            ContextsKt.ListRow(title, callback, producer, this.extra, first, second, third, composer, changed);
            return unit;
         }
         case 3: {
            PortInfo ports = (PortInfo) params;
            ResultCallback3 localSshAction = (ResultCallback3) handler;
            ResultCallback3 localVncAction = (ResultCallback3) metadata;
            Function2Ref remoteSshAction = (Function2Ref) tool;
            Function2Ref remoteVncAction = (Function2Ref) payload;
            Context context = (Context) action;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            boolean shouldCompose = (changed & 3) != 2;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(shouldCompose, changed & 1)) {
               // Both string resources are resolved before the column node opens: the first is
               // shared as the label of every port row and the second is captured by the copy
               // action further down.
               String rowLabel = NetworkUtils.getStringResource(impl, 2131820976);
               String clipboardText = NetworkUtils.getStringResource(impl, 2131821535);
               // The column's modifier is the base modifier passed through clipWithShape with the
               // current shapes and true.
               Modifier scrollModifier = ShapeFactory.clipWithShape(modifier, ShapeFactory.currentShapes(impl), true);
               // Measure policy for the column, built from a top vertical arrangement and a start
               // alignment.
               MeasurePolicy columnPolicy = ItemStateFactory.createBox(ArrangementSpec.verticalTop, ComposeKeys.startAlignLarge, impl, 0);
               // The 64-bit composite key hash is folded to an int before it is emitted into the
               // node.
               int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap localScope = impl.getCurrentCompositionLocalMap();
               Modifier materialized = ToggleHelpers.materializeModifier(impl, scrollModifier);
               CommonDefaults.DEFAULT.getClass();
               // Opens a reusable layout node: on first insertion it is created with the shared
               // node factory, and on recomposition the existing node is reused.
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               // Pushes the measure policy, composition locals, key hash and materialized modifier
               // into the node through the layout keys. The same key sequence is used for every
               // node this method emits.
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignEnd, columnPolicy);
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignCenter, localScope);
               Integer hash = hashCode;
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStretch, hash);
               ViewUtilsKt.emitUnit(impl);
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStart, materialized);
               // The port section, with its heading, up to four connection rows and spacing, is
               // shown only when the mode flag is set.
               if (flag) {
                  impl.startReplaceGroup(276856684);
                  TextComponents.Text(NetworkUtils.getStringResource(impl, 2131821538), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyleHolder.of(impl, LocalTextStyle.KEY).bodyStyle, impl, 0, 0, 131070);
                  SpacerHelpers.spacer(impl, DimensionUtils.heightDp(modifier, 4.0F));
                  Integer localSshPort = ports.localSshPort;
                  Integer remoteVncPort = ports.remoteVncPort;
                  Integer remoteSshPort = ports.remoteSshPort;
                  Integer localVncPort = ports.localVncPort;
                  String host = ports.host;
                  // Each of the four rows appears only when its data is present; a missing port
                  // yields an empty replace group with its own key instead of the row.
                  if (localSshPort != null) {
                     impl.startReplaceGroup(277039677);
                     // For example, a localSshPort of 8022 gives the title "SSH on
                     // localhost:8022".
                     String rowTitle = "SSH on localhost:" + ports.localSshPort;
                     // The cached row action is rebuilt when either the row's callback or the
                     // PortInfo instance changes; the byte passed next tells the dispatcher which
                     // row it serves.
                     boolean invalid = impl.changed(localSshAction) | impl.changedInstance(ports);
                     Object remembered = impl.rememberedValue();
                     if (invalid || remembered == empty) {
                        remembered = new ActionDispatcher3(localSshAction, ports, (byte) 0);
                        impl.updateRememberedValue(remembered);
                     }

                     MutableStates.actionRow(rowTitle, rowLabel, (ValueProducer) remembered, impl, 0);
                     impl.endReplaceGroup();
                  } else {
                     impl.startReplaceGroup(277318367);
                     impl.endReplaceGroup();
                  }

                  if (localVncPort != null) {
                     impl.startReplaceGroup(277377949);
                     String rowTitle = "VNC on localhost:" + localVncPort;
                     boolean invalid = impl.changed(localVncAction) | impl.changedInstance(ports);
                     Object remembered = impl.rememberedValue();
                     if (invalid || remembered == empty) {
                        remembered = new ActionDispatcher3(localVncAction, ports, (byte) 1);
                        impl.updateRememberedValue(remembered);
                     }

                     MutableStates.actionRow(rowTitle, rowLabel, (ValueProducer) remembered, impl, 0);
                     impl.endReplaceGroup();
                  } else {
                     impl.startReplaceGroup(277656639);
                     impl.endReplaceGroup();
                  }

                  // Remote rows need both the host and the port; with a host of "h" and a
                  // remoteSshPort of 22 the title is "SSH on h:22".
                  if (host != null && remoteSshPort != null) {
                     impl.startReplaceGroup(277752429);
                     String rowTitle = "SSH on " + host + ":" + remoteSshPort;
                     boolean invalid = impl.changed(remoteSshAction) | impl.changedInstance(ports);
                     Object remembered = impl.rememberedValue();
                     if (invalid || remembered == empty) {
                        remembered = new RemoteActionDispatcher(remoteSshAction, ports, (byte) 0);
                        impl.updateRememberedValue(remembered);
                     }

                     MutableStates.actionRow(rowTitle, rowLabel, (ValueProducer) remembered, impl, 0);
                     impl.endReplaceGroup();
                  } else {
                     impl.startReplaceGroup(278077247);
                     impl.endReplaceGroup();
                  }

                  // Same rule as the SSH row: without a host or a remote VNC port, no row is
                  // emitted.
                  if (host != null && remoteVncPort != null) {
                     impl.startReplaceGroup(278173037);
                     String rowTitle = "VNC on " + host + ":" + remoteVncPort;
                     boolean invalid = impl.changed(remoteVncAction) | impl.changedInstance(ports);
                     Object remembered = impl.rememberedValue();
                     if (invalid || remembered == empty) {
                        remembered = new RemoteActionDispatcher(remoteVncAction, ports, (byte) 1);
                        impl.updateRememberedValue(remembered);
                     }

                     MutableStates.actionRow(rowTitle, rowLabel, (ValueProducer) remembered, impl, 0);
                     impl.endReplaceGroup();
                  } else {
                     impl.startReplaceGroup(278497855);
                     impl.endReplaceGroup();
                  }

                  SpacerHelpers.spacer(impl, DimensionUtils.heightDp(modifier, 16.0F));
                  impl.endReplaceGroup();
               } else {
                  impl.startReplaceGroup(278566303);
                  impl.endReplaceGroup();
               }

               // From here on the content does not depend on the mode flag: instruction texts and
               // three buttons follow.
               TextComponents.Text(NetworkUtils.getStringResource(impl, 2131821542), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                     MathUtils.typography(impl).bodyStyle, impl, 0, 0, 131070);
               TextComponents.Text(Concat.withSpacing(4.0F, 2131821540, impl, impl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                     0, 0, MathUtils.typography(impl).labelStyle, impl, 0, 0, 131070);
               SpacerHelpers.spacer(impl, DimensionUtils.heightDp(modifier, 4.0F));
               // The copy action captures both the context and the resolved string, so a change in
               // either one rebuilds it.
               boolean copyInvalid = impl.changedInstance(context) | impl.changed(clipboardText);
               Object copyAction = impl.rememberedValue();
               if (copyInvalid || copyAction == empty) {
                  copyAction = new ClipboardAction(context, clipboardText, (byte) 0);
                  impl.updateRememberedValue(copyAction);
               }

               ContextsKt.ActionButton((ValueProducer) copyAction, null, false, null, null, null, SetupButtonContents.clipboardContent, impl, 805306368, 510);
               // The launch action captures only the context, so only the context is checked.
               boolean contextChanged = impl.changedInstance(context);
               Object launchAction = impl.rememberedValue();
               if (contextChanged || launchAction == empty) {
                  launchAction = new SystemActionLauncher(context, (byte) 2);
                  impl.updateRememberedValue(launchAction);
               }

               ContextsKt.ActionButton((ValueProducer) launchAction, null, false, null, null, null, SetupButtonContents.launchContent, impl, 805306368, 510);
               // The boolean expanded state is remembered without keys, so it starts false on
               // first composition and then keeps its value across recompositions of this group.
               Object stateValue = impl.rememberedValue();
               if (stateValue == empty) {
                  stateValue = MutableStates.mutableStateOf(Boolean.FALSE);
                  impl.updateRememberedValue(stateValue);
               }

               MutableState expanded = (MutableState) stateValue;
               SpacerHelpers.spacer(impl, DimensionUtils.heightDp(modifier, 8.0F));
               // No key is checked here because the only captured value is the remembered state
               // object, which stays the same instance.
               Object toggleAction = impl.rememberedValue();
               if (toggleAction == empty) {
                  toggleAction = new PrintLambdaRef(expanded, (byte) 24);
                  impl.updateRememberedValue(toggleAction);
               }

               // The toggle button's content is a composable lambda built from the same state, so
               // its label can follow the expanded flag.
               ContextsKt.ActionButton((ValueProducer) toggleAction, null, false, null, null, null,
                     CoroutineLauncher.composableLambda(296223886, new ClearLambdaRef(expanded, (byte) 5), impl), impl, 805306374, 510);
               // The guide section is composed only while the expanded state reads true; otherwise
               // an empty replace group with its own key stands in.
               if ((Boolean) expanded.getValue()) {
                  CodeHelpers.applyPadding(8.0F, 280459659, impl, impl, modifier);
                  TextComponents.Text(NetworkUtils.getStringResource(impl, 2131821555), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        MathUtils.typography(impl).bodyStyle, impl, 0, 0, 131070);
                  TextComponents.Text(Concat.withSpacing(4.0F, 2131821556, impl, impl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, MathUtils.typography(impl).labelStyle, impl, 0, 0, 131070);
                  SpacerHelpers.spacer(impl, DimensionUtils.heightDp(modifier, 4.0F));
                  boolean guideContextChanged = impl.changedInstance(context);
                  Object guideAction = impl.rememberedValue();
                  if (guideContextChanged || guideAction == empty) {
                     guideAction = new SystemActionLauncher(context, (byte) 3);
                     impl.updateRememberedValue(guideAction);
                  }

                  ContextsKt.ActionButton((ValueProducer) guideAction, null, false, null, null, null, SetupButtonContents.guideLaunchContent, impl, 805306368, 510);
                  TextComponents.Text(Concat.withSpacing(12.0F, 2131821550, impl, impl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, MathUtils.typography(impl).bodyStyle, impl, 0, 0, 131070);
                  TextComponents.Text(Concat.withSpacing(4.0F, 2131821551, impl, impl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, MathUtils.typography(impl).labelStyle, impl, 0, 0, 131070);
                  TextComponents.Text(Concat.withSpacing(12.0F, 2131821552, impl, impl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, MathUtils.typography(impl).bodyStyle, impl, 0, 0, 131070);
                  TextComponents.Text(Concat.withSpacing(4.0F, 2131821553, impl, impl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, MathUtils.typography(impl).labelStyle, impl, 0, 0, 131070);
                  SpacerHelpers.spacer(impl, DimensionUtils.heightDp(modifier, 4.0F));
                  // Each actionCode call shows a fixed multi-line shell command block and receives
                  // the context; this first block sets a password and installs and enables the SSH
                  // server.
                  MutableStates.actionCode("sudo su -c \"passwd droid\"\nsudo apt update && sudo apt install -y openssh-server\nsudo systemctl enable --now ssh",
                        context, impl, 6);
                  String sshNote = Concat.withSpacing(4.0F, 2131821554, impl, impl, modifier);
                  TextStyle labelStyle = MathUtils.typography(impl).labelStyle;
                  // Unlike the other texts, this note is drawn in a color taken from the color
                  // scheme, which is why its final flags argument differs from the others.
                  TextComponents.Text(sshNote, null, MathUtils.colorScheme(impl).color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, impl, 0, 0,
                        131066);
                  TextComponents.Text(Concat.withSpacing(12.0F, 2131821557, impl, impl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, MathUtils.typography(impl).bodyStyle, impl, 0, 0, 131070);
                  TextComponents.Text(Concat.withSpacing(4.0F, 2131821558, impl, impl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, MathUtils.typography(impl).labelStyle, impl, 0, 0, 131070);
                  SpacerHelpers.spacer(impl, DimensionUtils.heightDp(modifier, 4.0F));
                  MutableStates.actionCode("sudo apt install -y tigervnc-standalone-server dbus-x11\nvncpasswd\nvncserver :1 -localhost no -geometry 1920x1080",
                        context, impl, 6);
                  TextComponents.Text(Concat.withSpacing(12.0F, 2131821548, impl, impl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, MathUtils.typography(impl).bodyStyle, impl, 0, 0, 131070);
                  TextComponents.Text(Concat.withSpacing(4.0F, 2131821549, impl, impl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, MathUtils.typography(impl).labelStyle, impl, 0, 0, 131070);
                  SpacerHelpers.spacer(impl, DimensionUtils.heightDp(modifier, 4.0F));
                  MutableStates.actionCode("sudo apt install -y xfce4 xfce4-terminal\n# Then restart VNC:\nvncserver -kill :1\nvncserver :1 -localhost no -geometry 1920x1080",
                        context, impl, 6);
                  TextComponents.Text(Concat.withSpacing(12.0F, 2131821546, impl, impl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, MathUtils.typography(impl).bodyStyle, impl, 0, 0, 131070);
                  TextComponents.Text(Concat.withSpacing(4.0F, 2131821547, impl, impl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, MathUtils.typography(impl).labelStyle, impl, 0, 0, 131070);
                  SpacerHelpers.spacer(impl, DimensionUtils.heightDp(modifier, 4.0F));
                  MutableStates.actionCode("sudo apt install -y thunar mousepad ristretto \\\n    gnome-calculator firefox-esr \\\n    fonts-noto-color-emoji adwaita-icon-theme-full htop",
                        context, impl, 6);
                  impl.endReplaceGroup();
               } else {
                  impl.startReplaceGroup(284261375);
                  impl.endReplaceGroup();
               }

               // Closes the column node opened before the port section.
               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            // Field mapping for mode 4: the optional title, two error texts, and the states of the
            // two fields and of the switch.
            String title = (String) params;
            String firstError = (String) metadata;
            MutableState firstState = (MutableState) payload;
            String secondError = (String) tool;
            MutableState toggleState = (MutableState) handler;
            MutableState secondState = (MutableState) action;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            boolean shouldCompose = (changed & 3) != 2;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(shouldCompose, changed & 1)) {
               MeasurePolicy columnPolicy = ItemStateFactory.createBox(ArrangementSpec.verticalTop, ComposeKeys.startAlignLarge, impl, 0);
               int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap localScope = impl.getCurrentCompositionLocalMap();
               Modifier materialized = ToggleHelpers.materializeModifier(impl, modifier);
               CommonDefaults.DEFAULT.getClass();
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               ComposeKey policyKey = ComposeKeys.layoutAlignEnd;
               ViewUtilsKt.emitValue(impl, policyKey, columnPolicy);
               ComposeKey scopeKey = ComposeKeys.layoutAlignCenter;
               ViewUtilsKt.emitValue(impl, scopeKey, localScope);
               Integer hash = hashCode;
               ComposeKey hashKey = ComposeKeys.layoutAlignStretch;
               ViewUtilsKt.emitValue(impl, hashKey, hash);
               ViewUtilsKt.emitUnit(impl);
               ComposeKey modifierKey = ComposeKeys.layoutAlignStart;
               ViewUtilsKt.emitValue(impl, modifierKey, materialized);
               // A null title is replaced by one of two string resources chosen by the flag; the
               // two branches use different group keys so the resource read stays in a group of
               // its own.
               if (title == null) {
                  impl.startReplaceGroup(-1562601771);
                  title = NetworkUtils.getStringResource(impl, flag ? 2131822281 : 2131822288);
               } else {
                  impl.startReplaceGroup(-1562603228);
               }

               impl.endReplaceGroup();
               ProvidableCompositionLocal styleKey = LocalTextStyle.KEY;
               TextStyle labelStyle = TextStyleHolder.of(impl, styleKey).labelStyle;
               TextComponents.Text(title, null, ColorValue.of(impl, MaterialLocals.COLOR_SCHEME).mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, impl,
                     0, 0, 131066);
               // The first field's text comes from JsonBuilder.stateText, called with the first
               // state, the base modifier and 12.0F.
               String firstValue = (String) JsonBuilder.stateText(modifier, 12.0F, impl, firstState);
               String firstLabel = NetworkUtils.getStringResource(impl, 2131822283);
               // A non-null error text marks the field as in error and is also passed on as the
               // text to show.
               boolean firstIsError = firstError != null;
               Modifier firstModifier = DimensionUtils.fillWidth(modifier, 1.0F);
               // The change handler writes into the first state and is rebuilt only when a
               // different state object arrives.
               boolean firstChanged = impl.changed(firstState);
               Object onFirstChange = impl.rememberedValue();
               if (firstChanged || onFirstChange == empty) {
                  onFirstChange = new SetStateAction(firstState, (byte) 9);
                  impl.updateRememberedValue(onFirstChange);
               }

               MathUtils.textField(firstValue, (ResultCallback3) onFirstChange, firstLabel, firstModifier, false, firstIsError, 0, null, null, firstError, null, null, impl, 3072, 3536);
               // With the flag set, a second text field bound to the second state is shown;
               // without it, a clickable row with a switch takes its place.
               if (flag) {
                  CodeHelpers.applyPadding(8.0F, -1195247238, impl, impl, modifier);
                  String secondValue = (String) secondState.getValue();
                  String secondLabel = NetworkUtils.getStringResource(impl, 2131822279);
                  boolean secondIsError = secondError != null;
                  Modifier secondModifier = DimensionUtils.fillWidth(modifier, 1.0F);
                  Object onSecondChange = impl.rememberedValue();
                  if (onSecondChange == empty) {
                     onSecondChange = new SetStateAction(secondState, (byte) 10);
                     impl.updateRememberedValue(onSecondChange);
                  }

                  MathUtils.textField(secondValue, (ResultCallback3) onSecondChange, secondLabel, secondModifier, false, secondIsError, 0, null, null, secondError, null, null, impl, 3120, 3536);
                  impl.endReplaceGroup();
               } else {
                  // The switch row is a horizontal layout nested inside the column, with its
                  // content centered vertically.
                  CodeHelpers.applyPadding(8.0F, -1194707776, impl, impl, modifier);
                  VerticalAlignment centerAlignment = ComposeKeys.rowAlignCenter;
                  Modifier rowModifier = DimensionUtils.fillWidth(modifier, 1.0F);
                  boolean toggleChanged = impl.changed(toggleState);
                  Object onRowClick = impl.rememberedValue();
                  if (toggleChanged || onRowClick == empty) {
                     // The whole row is made clickable through this cached action built from the
                     // switch state, so a tap anywhere on the row goes to it, not only a tap on
                     // the switch.
                     onRowClick = new ResetStateAction3(toggleState, (byte) 25);
                     impl.updateRememberedValue(onRowClick);
                  }

                  // The clickable modifier is applied before the vertical padding of 4, so the
                  // padding lies inside the clickable area.
                  Modifier paddedModifier = MailScreensKt.paddingHorizontalVerticalDefault(Globals.clickable(rowModifier, false, null, null, (ValueProducer) onRowClick, 15), 0.0F, 4.0F, 1);
                  MeasurePolicy rowPolicy = ModifierFactory.createMeasurePolicy(ArrangementSpec.horizontalStart, centerAlignment, impl, 48);
                  int rowHash = Long.hashCode(impl.getCompositeKeyHashCode());
                  CompositionLocalMap rowScope = impl.getCurrentCompositionLocalMap();
                  Modifier rowMaterialized = ToggleHelpers.materializeModifier(impl, paddedModifier);
                  // Starts the inner row node; it must be closed by its own endNode before the
                  // outer column's endNode runs.
                  impl.startReusableNode();
                  if (impl.getInserting()) {
                     impl.createNode(nodeFactory);
                  } else {
                     impl.useNode();
                  }

                  // Reuses the layout keys kept in locals for the outer column, with the row's own
                  // policy, locals and modifier.
                  ViewUtilsKt.emitValue(impl, policyKey, rowPolicy);
                  ViewUtilsKt.emitValue(impl, scopeKey, rowScope);
                  JsonBuilder.emitHash(rowHash, impl, hashKey, impl);
                  ViewUtilsKt.emitValue(impl, modifierKey, rowMaterialized);
                  // The switch shows the state's current value and writes back through its own
                  // cached handler.
                  boolean checked = (Boolean) toggleState.getValue();
                  boolean stateChanged = impl.changed(toggleState);
                  Object onCheckedChange = impl.rememberedValue();
                  if (stateChanged || onCheckedChange == empty) {
                     onCheckedChange = new SetStateAction(toggleState, (byte) 12);
                     impl.updateRememberedValue(onCheckedChange);
                  }

                  ToggleHelpers.toggleSwitch(checked, (ResultCallback3) onCheckedChange, null, false, null, impl, 0, 60);
                  TextComponents.Text(JsonBuilder.stringWithSpacing(8.0F, 2131822286, impl, impl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, TextStyleHolder.of(impl, styleKey).titleStyle, impl, 0, 0, 131070);
                  // The first endNode closes the row; the replace group then ends, and the column
                  // itself is closed after this if/else.
                  impl.endNode();
                  impl.endReplaceGroup();
               }

               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            // Maps mode 5's fields to toolbar slots in display order: action first, then params,
            // metadata, tool and payload, with handler last.
            ValueProducer firstAction = (ValueProducer) action;
            ValueProducer secondAction = (ValueProducer) params;
            ValueProducer thirdAction = (ValueProducer) metadata;
            ValueProducer fourthAction = (ValueProducer) tool;
            ValueProducer fifthAction = (ValueProducer) payload;
            ValueProducer lastAction = (ValueProducer) handler;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            boolean shouldCompose = (changed & 3) != 2;
            int forceBit = changed & 1;
            Composer impl = (Composer) composer;
            // Same skip rule as the other modes, with the force bit kept in a local.
            if (impl.shouldExecute(shouldCompose, forceBit)) {
               MeasurePolicy rowPolicy = ModifierFactory.createMeasurePolicy(ArrangementSpec.horizontalStart, ComposeKeys.rowAlignTop, impl, 0);
               int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap localScope = impl.getCurrentCompositionLocalMap();
               Modifier materialized = ToggleHelpers.materializeModifier(impl, modifier);
               CommonDefaults.DEFAULT.getClass();
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignEnd, rowPolicy);
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignCenter, localScope);
               Integer hash = hashCode;
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStretch, hash);
               ViewUtilsKt.emitUnit(impl);
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStart, materialized);
               // Each of the first five buttons appears only when its producer is non-null; a null
               // producer leaves an empty replace group with its own key, so the remaining buttons
               // keep stable slots.
               if (firstAction != null) {
                  impl.startReplaceGroup(-952283465);
                  // The first button alone receives the negated mode flag as its third argument;
                  // the others get false.
                  IconButtons.iconButton(firstAction, null, !flag, null, null, ToolbarIcons.firstIcon, impl, 1572864, 58);
                  impl.endReplaceGroup();
               } else {
                  impl.startReplaceGroup(-951979789);
                  impl.endReplaceGroup();
               }

               if (secondAction != null) {
                  impl.startReplaceGroup(-951928019);
                  IconButtons.iconButton(secondAction, null, false, null, null, ToolbarIcons.secondIcon, impl, 1572864, 62);
                  impl.endReplaceGroup();
               } else {
                  impl.startReplaceGroup(-951645485);
                  impl.endReplaceGroup();
               }

               if (thirdAction != null) {
                  impl.startReplaceGroup(-951596381);
                  IconButtons.iconButton(thirdAction, null, false, null, null, ToolbarIcons.thirdIcon, impl, 1572864, 62);
                  impl.endReplaceGroup();
               } else {
                  impl.startReplaceGroup(-951304237);
                  impl.endReplaceGroup();
               }

               if (fourthAction != null) {
                  impl.startReplaceGroup(-951250173);
                  IconButtons.iconButton(fourthAction, null, false, null, null, ToolbarIcons.fourthIcon, impl, 1572864, 62);
                  impl.endReplaceGroup();
               } else {
                  impl.startReplaceGroup(-950958029);
                  impl.endReplaceGroup();
               }

               if (fifthAction != null) {
                  impl.startReplaceGroup(-950912583);
                  IconButtons.iconButton(fifthAction, null, false, null, null, ToolbarIcons.fifthIcon, impl, 1572864, 62);
                  impl.endReplaceGroup();
               } else {
                  impl.startReplaceGroup(-950641581);
                  impl.endReplaceGroup();
               }

               // The last button is emitted unconditionally, with no null check, and the row node
               // then closes.
               IconButtons.iconButton(lastAction, null, false, null, null, ToolbarIcons.sixthIcon, impl, 1572864, 62);
               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
