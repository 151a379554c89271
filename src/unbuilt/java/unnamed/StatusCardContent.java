/*
 * Composes the body of a card for one port-forward rule inside a column scope. A padded column
 * holds a header row, a 4-unit spacer and a footer row. The header has a title row (type label,
 * then a status icon with its label) and an actions row with two 32-unit icon buttons bound to
 * primaryAction and secondaryAction. The footer has two equally weighted columns joined by a
 * middle column with a link icon and an endpoint icon. showDetails picks which of two footer
 * layouts is composed, and flagged only affects the layout used when showDetails is false. Every
 * startReusableNode is paired with an endNode, and every startReplaceGroup with an
 * endReplaceGroup, so the nesting must stay balanced when editing.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnScope;

public final class StatusCardContent implements TriFunction {
   /**
    * When true, the footer shows the bind endpoint on the left and fixed texts with the
    * Filled.Public icon on the right. When false, it shows both endpoints.
    */
   public final boolean showDetails;
   /**
    * Rule whose type, bind address and port, and target host and port feed the labels.
    */
   public final PortForwardRule info;
   /**
    * Picks the status label, and chooses between a fixed color and the theme's inactive color.
    */
   public final boolean connected;
   /**
    * Click handler of the first header icon button.
    */
   public final ValueProducer primaryAction;
   /**
    * Click handler of the second header icon button.
    */
   public final ValueProducer secondaryAction;
   /**
    * Read only when showDetails is false. It swaps which footer column gets which icon and title.
    */
   public final boolean flagged;

   /**
    * Only stores the values; each call to invoke reads them again.
    */
   public StatusCardContent(boolean showDetails, PortForwardRule info, boolean connected, ValueProducer primaryAction, ValueProducer secondaryAction, boolean flagged) {
      this.showDetails = showDetails;
      this.info = info;
      this.connected = connected;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.flagged = flagged;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      ColumnScope scope = (ColumnScope)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      HorizontalBias centerHorizontal = ComposeKeys.centerHorizontal;
      HorizontalArrangement footerArrangement = LayoutArrangements.footerArrangement;
      // Null check on the scope; the scope itself is not used afterwards.
      scope.getClass();
      // Recompose only when the parameters changed or composition is forced
      boolean shouldCompose;
      // Bits 0 and 4 are tested together. For example, changed = 16 gives 16 and allows a skip,
      // while 17 or 0 force the body to run.
      if ((changed & 17) != 16) {
         shouldCompose = true;
      } else {
         shouldCompose = false;
      }

      int forceFlag = changed & 1;
      Composer impl = (Composer)composer;
      if (impl.shouldExecute(shouldCompose, forceFlag)) {
         // Plain base modifier from which the padding, size, width and weight modifiers below are
         // derived.
         Modifier modifier = EmptyModifier.INSTANCE;
         Modifier paddedModifier = MailScreensKt.paddingAll(modifier, 12.0F);
         VerticalArrangement columnArrangement = LayoutArrangements.columnArrangement;
         MeasurePolicy columnPolicy = ItemStateFactory.columnPolicy(columnArrangement, ComposeKeys.startHorizontal, impl, 0);
         int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = Broadcast.materialize(impl, paddedModifier);
         // Opens the outer column node. createNode runs on first insertion and useNode reuses the
         // node on recomposition. The emitted measure policy, locals, key hash and modifier must
         // come before any child, and the final endNode closes this node.
         impl.startReusableNode();
         boolean inserting = impl.getInserting();
         NodeFactory nodeFactory = UiNodeFactories.nodeConstructor;
         if (inserting) {
            impl.createNode(nodeFactory);
         } else {
            impl.useNode();
         }

         NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
         ViewUtilsKt.emitValue(impl, setMeasurePolicy, columnPolicy);
         NodeSetter setLocals = ComposeKeys.setCompositionLocals;
         ViewUtilsKt.emitValue(impl, setLocals, locals);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = ComposeKeys.setCompositeKeyHash;
         ViewUtilsKt.emitValue(impl, setKeyHash, keyHashValue);
         ViewUtilsKt.emitUnit(impl);
         NodeSetter setModifier = ComposeKeys.setModifier;
         ViewUtilsKt.emitValue(impl, setModifier, materialized);
         // Outer replace group around the header and footer. It is closed by the last
         // endReplaceGroup of whichever footer branch runs.
         impl.startReplaceGroup(-1971151607);
         // The header row fills the card's width.
         Modifier headerModifier = SizeModifiers.fillWidth(modifier, 1.0F);
         HorizontalArrangement headerArrangement = LayoutArrangements.headerArrangement;
         VerticalBias centerVertical = ComposeKeys.centerVertical;
         MeasurePolicy headerPolicy = ModifierFactory.rowPolicy(headerArrangement, centerVertical, impl, 54);
         int headerHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap headerLocals = impl.getCurrentCompositionLocalMap();
         Modifier headerMaterialized = Broadcast.materialize(impl, headerModifier);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(nodeFactory);
         } else {
            impl.useNode();
         }

         ViewUtilsKt.emitValue(impl, setMeasurePolicy, headerPolicy);
         ViewUtilsKt.emitValue(impl, setLocals, headerLocals);
         // Sets the key hash through a helper, unlike the outer column, which boxes the hash and
         // emits it directly.
         CompositionHelpers.setCompositeKeyHash(headerHash, impl, setKeyHash, impl);
         ViewUtilsKt.emitValue(impl, setModifier, headerMaterialized);
         // Inner title row, placed at the start of the header, with children centered vertically.
         StartArrangement itemArrangement = LayoutArrangements.itemArrangement;
         MeasurePolicy titlePolicy = ModifierFactory.rowPolicy(itemArrangement, centerVertical, impl, 48);
         int titleHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap titleLocals = impl.getCurrentCompositionLocalMap();
         Modifier titleMaterialized = Broadcast.materialize(impl, modifier);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(nodeFactory);
         } else {
            impl.useNode();
         }

         ViewUtilsKt.emitValue(impl, setMeasurePolicy, titlePolicy);
         ViewUtilsKt.emitValue(impl, setLocals, titleLocals);
         CompositionHelpers.setCompositeKeyHash(titleHash, impl, setKeyHash, impl);
         ViewUtilsKt.emitValue(impl, setModifier, titleMaterialized);
         // The rule's fields are read once here and shared by the header and both footer layouts.
         PortForwardRule rule = this.info;
         ForwardType type = rule.type;
         int bindPort = rule.bindPort;
         String bindAddress = rule.bindAddress;
         int typeGroupKey;
         int typeLabelRes;
         // Each of the three ordinals picks its own group key and string resource, so the label
         // lookup sits in a group specific to that type. Any other ordinal ends in the exception
         // returned by HashUtils.invalidBranch.
         switch(type.ordinal()) {
         case 0:
            typeGroupKey = -1275048448;
            typeLabelRes = 2131821410;
            break;
         case 1:
            typeGroupKey = -1275044927;
            typeLabelRes = 2131821411;
            break;
         case 2:
            typeGroupKey = -1275041342;
            typeLabelRes = 2131821409;
            break;
         default:
            throw HashUtils.invalidBranch(impl, -1275050585, false);
         }

         // Looks up the chosen string inside a group keyed by the value picked above.
         String typeLabel = CodeHelpers.stringInGroup(impl, typeGroupKey, typeLabelRes, impl, false);
         TextStyle typeStyle = MathUtils.typography(impl).bodyStyle;
         TextComposable.text(typeLabel, null, MathUtils.colors(impl).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, typeStyle, impl, 0, 0, 131066);
         // An 8-unit gap separates the type label from the status.
         Spacers.spacer(impl, SizeModifiers.width(modifier, 8.0F));
         ImageVector statusIcon = StatusIcons.statusIcon();
         boolean isConnected = this.connected;
         int statusGroupKey;
         int statusLabelRes;
         // The status label's group key and resource both follow connected, just as the type
         // label's did.
         if (isConnected) {
            statusGroupKey = -871149593;
            statusLabelRes = 2131821406;
         } else {
            statusGroupKey = -871035451;
            statusLabelRes = 2131821407;
         }

         String statusLabel = CodeHelpers.stringInGroup(impl, statusGroupKey, statusLabelRes, impl, false);
         long statusColor;
         // Both cases open a replace group with its own key, even though the connected case reads
         // nothing in it. Only the other case reads the theme's inactive color, so the keys keep
         // the two slot layouts apart when connected toggles.
         if (isConnected) {
            impl.startReplaceGroup(-1275018945);
            impl.endReplaceGroup();
            statusColor = BundleFactory.color(4283215696L);
         } else {
            impl.startReplaceGroup(-1275017387);
            statusColor = MathUtils.colors(impl).inactiveColor;
            impl.endReplaceGroup();
         }

         // The status icon is drawn at size 8 in the chosen color, and statusLabel is passed along
         // with it.
         TextLabelComponents.icon(statusIcon, statusLabel, SizeModifiers.size(modifier, 8.0F), statusColor, impl, 384, 0);
         // Closes the title row; the actions row below is its sibling inside the header.
         impl.endNode();
         // The actions row aligns its buttons to the top instead of centering them.
         MeasurePolicy actionsPolicy = ModifierFactory.rowPolicy(itemArrangement, ComposeKeys.topVertical, impl, 0);
         int actionsHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap actionsLocals = impl.getCurrentCompositionLocalMap();
         Modifier actionsMaterialized = Broadcast.materialize(impl, modifier);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(nodeFactory);
         } else {
            impl.useNode();
         }

         ViewUtilsKt.emitValue(impl, setMeasurePolicy, actionsPolicy);
         ViewUtilsKt.emitValue(impl, setLocals, actionsLocals);
         CompositionHelpers.setCompositeKeyHash(actionsHash, impl, setKeyHash, impl);
         ViewUtilsKt.emitValue(impl, setModifier, actionsMaterialized);
         Modifier primarySize = SizeModifiers.size(modifier, 32.0F);
         ItemState errorContent = MailScreensKt.ErrorLambda;
         // Each button is 32 units square. The first uses MailScreensKt.ErrorLambda as content and
         // runs primaryAction; the second uses RetryLambda and runs secondaryAction.
         ArrayUtils.iconButton(this.primaryAction, primarySize, false, null, null, errorContent, impl, 1572912, 60);
         Modifier secondarySize = SizeModifiers.size(modifier, 32.0F);
         ItemState retryContent = MailScreensKt.RetryLambda;
         ArrayUtils.iconButton(this.secondaryAction, secondarySize, false, null, null, retryContent, impl, 1572912, 60);
         // The first endNode closes the actions row and the second closes the header row.
         impl.endNode();
         impl.endNode();
         // A 4-unit vertical gap sits between the header and the footer.
         Spacers.spacer(impl, SizeModifiers.height(modifier, 4.0F));
         // rowScope supplies the weight modifier for the two footer side columns in both layouts.
         boolean details = this.showDetails;
         RowScopeHolder rowScope = RowScopeHolder.INSTANCE;
         if (details) {
            // The details layout nests its footer inside this group, and the two endReplaceGroup
            // calls at its end close this group and the outer one.
            impl.startReplaceGroup(-1968974819);
            Modifier footerModifier = SizeModifiers.fillWidth(modifier, 1.0F);
            MeasurePolicy footerPolicy = ModifierFactory.rowPolicy(footerArrangement, centerVertical, impl, 54);
            int footerHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap footerLocals = impl.getCurrentCompositionLocalMap();
            Modifier footerMaterialized = Broadcast.materialize(impl, footerModifier);
            // Footer row filling the width, with children centered vertically.
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            ViewUtilsKt.emitValue(impl, setMeasurePolicy, footerPolicy);
            ViewUtilsKt.emitValue(impl, setLocals, footerLocals);
            CompositionHelpers.setCompositeKeyHash(footerHash, impl, setKeyHash, impl);
            ViewUtilsKt.emitValue(impl, setModifier, footerMaterialized);
            // The source and target columns both get weight 1, so they split the width left after
            // the arrow column equally; for example, 300 units left gives each 150.
            Modifier sourceWeight = rowScope.weight(modifier, 1.0F);
            MeasurePolicy sourcePolicy = ItemStateFactory.columnPolicy(columnArrangement, centerHorizontal, impl, 48);
            int sourceHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap sourceLocals = impl.getCurrentCompositionLocalMap();
            Modifier sourceMaterialized = Broadcast.materialize(impl, sourceWeight);
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            ViewUtilsKt.emitValue(impl, setMeasurePolicy, sourcePolicy);
            ViewUtilsKt.emitValue(impl, setLocals, sourceLocals);
            CompositionHelpers.setCompositeKeyHash(sourceHash, impl, setKeyHash, impl);
            ViewUtilsKt.emitValue(impl, setModifier, sourceMaterialized);
            // Source icon at size 20, drawn in the theme's subtle color.
            TextLabelComponents.icon(MutableStates.sourceIcon(), null, SizeModifiers.size(modifier, 20.0F), MathUtils.colors(impl).subtleColor, impl, 432, 0);
            String sourceTitle = StringResources.get(impl, 2131821405);
            TextStyle sourceTitleStyle = MathUtils.typography(impl).bodyStyle;
            TextComposable.text(sourceTitle, null, MathUtils.colors(impl).textColor, 0L, null, null, 0L, null, TextAppearance.standard(), 0L, 0, false, 0, 0, sourceTitleStyle, impl, 0, 0, 130042);
            String sourceHint = StringResources.get(impl, 2131821401);
            TextStyle sourceHintStyle = MathUtils.typography(impl).bodyStyle;
            TextComposable.text(sourceHint, null, MathUtils.colors(impl).subtleColor, 0L, null, null, 0L, null, TextAppearance.standard(), 0L, 0, false, 0, 0, sourceHintStyle, impl, 0, 0, 130042);
            // Caption built from the bind address, a colon and the bind port. For example,
            // localhost and 8080 give the pieces localhost, ':' and 8080.
            String bindEndpoint = HashUtils.concat(bindAddress, ":", bindPort);
            TextStyle endpointStyle = MathUtils.typography(impl).captionStyle;
            TextComposable.text(bindEndpoint, null, 0L, 0L, null, null, 0L, null, TextAppearance.standard(), 0L, 0, false, 0, 0, endpointStyle, impl, 0, 0, 130046);
            // Closes the source column.
            impl.endNode();
            // Middle column with no weight, so it takes only the width of its icons. It holds a
            // row with the link and endpoint icons.
            MeasurePolicy arrowPolicy = ItemStateFactory.columnPolicy(columnArrangement, centerHorizontal, impl, 48);
            int arrowHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap arrowLocals = impl.getCurrentCompositionLocalMap();
            Modifier arrowMaterialized = Broadcast.materialize(impl, modifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            ViewUtilsKt.emitValue(impl, setMeasurePolicy, arrowPolicy);
            ViewUtilsKt.emitValue(impl, setLocals, arrowLocals);
            CompositionHelpers.setCompositeKeyHash(arrowHash, impl, setKeyHash, impl);
            ViewUtilsKt.emitValue(impl, setModifier, arrowMaterialized);
            MeasurePolicy arrowRowPolicy = ModifierFactory.rowPolicy(itemArrangement, centerVertical, impl, 48);
            int arrowRowHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap arrowRowLocals = impl.getCurrentCompositionLocalMap();
            Modifier arrowRowMaterialized = Broadcast.materialize(impl, modifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            ViewUtilsKt.emitValue(impl, setMeasurePolicy, arrowRowPolicy);
            ViewUtilsKt.emitValue(impl, setLocals, arrowRowLocals);
            CompositionHelpers.setCompositeKeyHash(arrowRowHash, impl, setKeyHash, impl);
            ViewUtilsKt.emitValue(impl, setModifier, arrowRowMaterialized);
            // Link icon at 14 units followed by the endpoint icon at 18, both in the text color.
            TextLabelComponents.icon(IconCache.linkIcon(), null, SizeModifiers.size(modifier, 14.0F), MathUtils.colors(impl).textColor, impl, 432, 0);
            TextLabelComponents.icon(Objects2.endpointIcon(), null, SizeModifiers.size(modifier, 18.0F), MathUtils.colors(impl).textColor, impl, 432, 0);
            // The first endNode closes the icon row and the second closes the middle column.
            impl.endNode();
            impl.endNode();
            // Target column, weighted like the source column.
            Modifier targetWeight = rowScope.weight(modifier, 1.0F);
            MeasurePolicy targetPolicy = ItemStateFactory.columnPolicy(columnArrangement, centerHorizontal, impl, 48);
            int targetHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap targetLocals = impl.getCurrentCompositionLocalMap();
            Modifier targetMaterialized = Broadcast.materialize(impl, targetWeight);
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            ViewUtilsKt.emitValue(impl, setMeasurePolicy, targetPolicy);
            ViewUtilsKt.emitValue(impl, setLocals, targetLocals);
            CompositionHelpers.setCompositeKeyHash(targetHash, impl, setKeyHash, impl);
            ViewUtilsKt.emitValue(impl, setModifier, targetMaterialized);
            // Build the "Filled.Public" icon once and cache it
            ImageVector publicIcon = IconCache.publicIcon;
            if (publicIcon == null) {
               // The default size and the viewport are both 24 by 24, so the path coordinates
               // below are in the icon's own units.
               ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Public", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int defaultFillType = PathDefaults.fillType;
               SolidColorBrush fill = new SolidColorBrush(ColorValues.defaultColor);
               PathBuilder2 path = HashUtils.createPathBuilder(12.0F, 2.0F);
               // The first subpath runs from (12,2) through (2,12), (12,22) and (22,12) back to
               // the start, tracing a circle of radius 10 around (12,12).
               path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
               path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
               path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
               path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
               path.close();
               // Two more closed subpaths follow, one from (11,19.93) and one from (17.9,17.39).
               path.moveTo(11.0F, 19.93F);
               path.curveToRelative(-3.95F, -0.49F, -7.0F, -3.85F, -7.0F, -7.93F);
               path.curveToRelative(0.0F, -0.62F, 0.08F, -1.21F, 0.21F, -1.79F);
               path.lineTo(9.0F, 15.0F);
               path.verticalLineToRelative(1.0F);
               path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
               path.verticalLineToRelative(1.93F);
               path.close();
               path.moveTo(17.9F, 17.39F);
               path.curveToRelative(-0.26F, -0.81F, -1.0F, -1.39F, -1.9F, -1.39F);
               path.horizontalLineToRelative(-1.0F);
               path.verticalLineToRelative(-3.0F);
               path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
               path.lineTo(8.0F, 12.0F);
               path.verticalLineToRelative(-2.0F);
               path.horizontalLineToRelative(2.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.lineTo(11.0F, 7.0F);
               path.horizontalLineToRelative(2.0F);
               path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
               path.verticalLineToRelative(-0.41F);
               path.curveToRelative(2.93F, 1.19F, 5.0F, 4.06F, 5.0F, 7.41F);
               path.curveToRelative(0.0F, 2.08F, -0.8F, 3.97F, -2.1F, 5.39F);
               path.close();
               // All three subpaths go into the builder as one path with the solid default-color
               // fill, and build then produces the vector that is cached.
               ImageVectorBuilder.addPath(builder, path.commands, fill);
               publicIcon = builder.build();
               IconCache.publicIcon = publicIcon;
            }

            // The cached icon is drawn at size 20 in the subtle color, the same size as the source
            // icon.
            TextLabelComponents.icon(publicIcon, null, SizeModifiers.size(modifier, 20.0F), MathUtils.colors(impl).subtleColor, impl, 432, 0);
            // In this layout the target column shows a fixed title and hint only, with no target
            // endpoint.
            String targetTitle = StringResources.get(impl, 2131821380);
            TextStyle targetTitleStyle = MathUtils.typography(impl).bodyStyle;
            TextComposable.text(targetTitle, null, MathUtils.colors(impl).textColor, 0L, null, null, 0L, null, TextAppearance.standard(), 0L, 0, false, 0, 0, targetTitleStyle, impl, 0, 0, 130042);
            String targetHint = StringResources.get(impl, 2131821412);
            TextStyle targetHintStyle = MathUtils.typography(impl).bodyStyle;
            TextComposable.text(targetHint, null, MathUtils.colors(impl).subtleColor, 0L, null, null, 0L, null, TextAppearance.standard(), 0L, 0, false, 0, 0, targetHintStyle, impl, 0, 0, 130042);
            // Closes the target column and then the footer row.
            impl.endNode();
            impl.endNode();
            // The first call closes the details group and the second closes the outer group opened
            // before the header.
            impl.endReplaceGroup();
            impl.endReplaceGroup();
         } else {
            // An empty group with its own key is emitted, so this branch's slots differ from the
            // details branch. The footer that follows sits directly in the outer group.
            impl.startReplaceGroup(-1965377796);
            impl.endReplaceGroup();
            Modifier footerModifier = SizeModifiers.fillWidth(modifier, 1.0F);
            MeasurePolicy footerPolicy = ModifierFactory.rowPolicy(footerArrangement, centerVertical, impl, 54);
            int footerHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap footerLocals = impl.getCurrentCompositionLocalMap();
            Modifier footerMaterialized = Broadcast.materialize(impl, footerModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            ViewUtilsKt.emitValue(impl, setMeasurePolicy, footerPolicy);
            ViewUtilsKt.emitValue(impl, setLocals, footerLocals);
            CompositionHelpers.setCompositeKeyHash(footerHash, impl, setKeyHash, impl);
            ViewUtilsKt.emitValue(impl, setModifier, footerMaterialized);
            Modifier sourceWeight = rowScope.weight(modifier, 1.0F);
            MeasurePolicy sourcePolicy = ItemStateFactory.columnPolicy(columnArrangement, centerHorizontal, impl, 48);
            int sourceHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap sourceLocals = impl.getCurrentCompositionLocalMap();
            Modifier sourceMaterialized = Broadcast.materialize(impl, sourceWeight);
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            ViewUtilsKt.emitValue(impl, setMeasurePolicy, sourcePolicy);
            ViewUtilsKt.emitValue(impl, setLocals, sourceLocals);
            CompositionHelpers.setCompositeKeyHash(sourceHash, impl, setKeyHash, impl);
            ViewUtilsKt.emitValue(impl, setModifier, sourceMaterialized);
            // flagged drives both columns below. Each column's icon and title resource are
            // mirrored, so the two columns always show opposite choices.
            boolean isFlagged = this.flagged;
            // Source icon when flagged, alternate icon otherwise; the target column below uses the
            // reverse.
            TextLabelComponents.icon(isFlagged ? MutableStates.sourceIcon() : ViewUtilsKt.alternateIcon(), null, SizeModifiers.size(modifier, 20.0F), MathUtils.colors(impl).subtleColor, impl, 432, 0);
            int sourceGroupKey;
            int sourceTitleRes;
            // The title resource follows flagged, and each case has its own group key; the target
            // column swaps the two resources.
            if (isFlagged) {
               sourceGroupKey = 835595744;
               sourceTitleRes = 2131821408;
            } else {
               sourceGroupKey = 835707902;
               sourceTitleRes = 2131821404;
            }

            // The source hint and the bind endpoint below match the details layout.
            String sourceTitle = CodeHelpers.stringInGroup(impl, sourceGroupKey, sourceTitleRes, impl, false);
            TextStyle sourceTitleStyle = MathUtils.typography(impl).bodyStyle;
            TextComposable.text(sourceTitle, null, MathUtils.colors(impl).textColor, 0L, null, null, 0L, null, TextAppearance.standard(), 0L, 0, false, 0, 0, sourceTitleStyle, impl, 0, 0, 130042);
            String sourceHint = StringResources.get(impl, 2131821401);
            TextStyle sourceHintStyle = MathUtils.typography(impl).bodyStyle;
            TextComposable.text(sourceHint, null, MathUtils.colors(impl).subtleColor, 0L, null, null, 0L, null, TextAppearance.standard(), 0L, 0, false, 0, 0, sourceHintStyle, impl, 0, 0, 130042);
            String bindEndpoint = HashUtils.concat(bindAddress, ":", bindPort);
            TextStyle endpointStyle = MathUtils.typography(impl).captionStyle;
            TextComposable.text(bindEndpoint, null, 0L, 0L, null, null, 0L, null, TextAppearance.standard(), 0L, 0, false, 0, 0, endpointStyle, impl, 0, 0, 130046);
            impl.endNode();
            MeasurePolicy arrowPolicy = ItemStateFactory.columnPolicy(columnArrangement, centerHorizontal, impl, 48);
            int arrowHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap arrowLocals = impl.getCurrentCompositionLocalMap();
            Modifier arrowMaterialized = Broadcast.materialize(impl, modifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            ViewUtilsKt.emitValue(impl, setMeasurePolicy, arrowPolicy);
            ViewUtilsKt.emitValue(impl, setLocals, arrowLocals);
            CompositionHelpers.setCompositeKeyHash(arrowHash, impl, setKeyHash, impl);
            ViewUtilsKt.emitValue(impl, setModifier, arrowMaterialized);
            MeasurePolicy arrowRowPolicy = ModifierFactory.rowPolicy(itemArrangement, centerVertical, impl, 48);
            int arrowRowHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap arrowRowLocals = impl.getCurrentCompositionLocalMap();
            Modifier arrowRowMaterialized = Broadcast.materialize(impl, modifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            ViewUtilsKt.emitValue(impl, setMeasurePolicy, arrowRowPolicy);
            ViewUtilsKt.emitValue(impl, setLocals, arrowRowLocals);
            CompositionHelpers.setCompositeKeyHash(arrowRowHash, impl, setKeyHash, impl);
            ViewUtilsKt.emitValue(impl, setModifier, arrowRowMaterialized);
            TextLabelComponents.icon(IconCache.linkIcon(), null, SizeModifiers.size(modifier, 14.0F), MathUtils.colors(impl).textColor, impl, 432, 0);
            TextLabelComponents.icon(Objects2.endpointIcon(), null, SizeModifiers.size(modifier, 18.0F), MathUtils.colors(impl).textColor, impl, 432, 0);
            impl.endNode();
            impl.endNode();
            Modifier targetWeight = rowScope.weight(modifier, 1.0F);
            MeasurePolicy targetPolicy = ItemStateFactory.columnPolicy(columnArrangement, centerHorizontal, impl, 48);
            int targetHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap targetLocals = impl.getCurrentCompositionLocalMap();
            Modifier targetMaterialized = Broadcast.materialize(impl, targetWeight);
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(nodeFactory);
            } else {
               impl.useNode();
            }

            ViewUtilsKt.emitValue(impl, setMeasurePolicy, targetPolicy);
            ViewUtilsKt.emitValue(impl, setLocals, targetLocals);
            CompositionHelpers.setCompositeKeyHash(targetHash, impl, setKeyHash, impl);
            ViewUtilsKt.emitValue(impl, setModifier, targetMaterialized);
            // Mirrors the source column's icon choice, so the two columns never show the same
            // icon.
            TextLabelComponents.icon(isFlagged ? ViewUtilsKt.alternateIcon() : MutableStates.sourceIcon(), null, SizeModifiers.size(modifier, 20.0F), MathUtils.colors(impl).subtleColor, impl, 432, 0);
            int targetGroupKey;
            int targetTitleRes;
            // Swapped relative to the source title, so when flagged is false the resource left of
            // the arrow appears here on the right instead.
            if (isFlagged) {
               targetGroupKey = -1208452314;
               targetTitleRes = 2131821404;
            } else {
               targetGroupKey = -1208338296;
               targetTitleRes = 2131821408;
            }

            String targetTitle = CodeHelpers.stringInGroup(impl, targetGroupKey, targetTitleRes, impl, false);
            TextStyle targetTitleStyle = MathUtils.typography(impl).bodyStyle;
            TextComposable.text(targetTitle, null, MathUtils.colors(impl).textColor, 0L, null, null, 0L, null, TextAppearance.standard(), 0L, 0, false, 0, 0, targetTitleStyle, impl, 0, 0, 130042);
            String targetHint = StringResources.get(impl, 2131821381);
            TextStyle targetHintStyle = MathUtils.typography(impl).bodyStyle;
            TextComposable.text(targetHint, null, MathUtils.colors(impl).subtleColor, 0L, null, null, 0L, null, TextAppearance.standard(), 0L, 0, false, 0, 0, targetHintStyle, impl, 0, 0, 130042);
            // Caption built from the target host, a colon and the target port; it appears only in
            // this layout.
            String targetEndpoint = HashUtils.concat(rule.targetHost, ":", rule.targetPort);
            TextStyle targetEndpointStyle = MathUtils.typography(impl).captionStyle;
            TextComposable.text(targetEndpoint, null, 0L, 0L, null, null, 0L, null, TextAppearance.standard(), 0L, 0, false, 0, 0, targetEndpointStyle, impl, 0, 0, 130046);
            // Closes the target column and then the footer row.
            impl.endNode();
            impl.endNode();
            // Closes the outer group opened before the header. The empty group was already closed
            // at the start of this branch.
            impl.endReplaceGroup();
         }

         // Closes the outer padded column.
         impl.endNode();
      } else {
         // When skipped, the group's previous output is kept unchanged.
         impl.skipToGroupEnd();
      }

      // The shared unit instance is returned whether the body ran or was skipped.
      return UnitHolder.INSTANCE;
   }
}
