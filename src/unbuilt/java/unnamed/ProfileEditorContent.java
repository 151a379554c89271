/*
 * Compose content for a profile editor. It builds a full-width column holding an item selector
 * when items is non-empty, a title field, a weighted pair of an options panel and a summary field,
 * one radio item per SyncMode value with a caption, a container bound to showMenu that reveals
 * five extra text fields, a busy toggle, and action buttons. Each control reads a MutableState
 * held in a field and writes back through an updater remembered once in the slot table. The
 * rememberedValue calls must happen in the same order on every pass; conditional parts sit in
 * replace groups with distinct keys so that order holds.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditorContent implements Function2 {
  /**
   * Compared with each item's key through Intrinsics.areEqual. When null, both lookups are
   * skipped, the default label is shown and the save button is left out.
   */
  public final String selectedKey;

  /**
   * Handed to ProfileSaveAction. composer.changed on it rebuilds that action when a different
   * callback arrives.
   */
  public final ComposeFunction callback;

  /**
   * Passed with onDismiss to SelectionLambda; invoke never calls either one directly.
   */
  public final Function1 onSelect;

  public final Function1 onDismiss;

  /**
   * Elements are cast to ProgressEvent during both key lookups. An empty list draws no selector at
   * all.
   */
  public final List items;

  /**
   * String state for the title field; a blank value hides the whole action block.
   */
  public final MutableState title;

  /**
   * Boolean state for the options panel's visibility; the panel content also receives this state.
   */
  public final MutableState isExpanded;

  /**
   * String state with no field of its own here. It goes to the options panel and the save action,
   * and a blank value also hides the actions.
   */
  public final MutableState description;

  public final MutableState summary;

  /**
   * Holds a SyncMode. It decides which radio item is selected and which caption resource is shown.
   */
  public final MutableState mode;

  public final List options;

  /**
   * Boolean state behind the clickable container; true adds the five extra text fields.
   */
  public final MutableState showMenu;

  public final MutableState primaryText;

  /**
   * Boolean state read as the selector's expanded flag and written through a remembered updater.
   */
  public final MutableState selectorExpanded;

  public final MutableState secondaryText;

  public final MutableState hintText;

  public final MutableState errorText;

  public final MutableState detailText;

  /**
   * Boolean state bound to the busy toggle and also captured by the save action.
   */
  public final MutableState isBusy;

  /**
   * Captured by the ClickAction behind the second action button.
   */
  public final MutableState retryAction;

  public ProfileEditorContent(List items, String selectedKey, MutableState selectorExpanded, Function1 onSelect, Function1 onDismiss, MutableState title, MutableState isExpanded, MutableState description, List options, MutableState summary, MutableState mode, MutableState showMenu, MutableState primaryText, MutableState secondaryText, MutableState hintText, MutableState errorText, MutableState detailText, MutableState isBusy, ComposeFunction callback, MutableState retryAction)  {
    this.items = items;
    this.selectedKey = selectedKey;
    this.selectorExpanded = selectorExpanded;
    this.onSelect = onSelect;
    this.onDismiss = onDismiss;
    this.title = title;
    this.isExpanded = isExpanded;
    this.description = description;
    this.options = options;
    this.summary = summary;
    this.mode = mode;
    this.showMenu = showMenu;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.detailText = detailText;
    this.isBusy = isBusy;
    this.callback = callback;
    this.retryAction = retryAction;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    ComposeKey alignStart = ComposeKeys.layoutAlignStart;
    ComposeKey alignStretch = ComposeKeys.layoutAlignStretch;
    ComposeKey alignCenter = ComposeKeys.layoutAlignCenter;
    ComposeKey alignEnd = ComposeKeys.layoutAlignEnd;
    Composer rawComposer = (Composer) composerArg;
    int changed = (Integer) changedArg;
    Alignment startAlignSmall = ComposeKeys.startAlignSmall;
    // Low two bits equal to 2 report unchanged parameters. With bit 0, shouldExecute decides
    // whether to run the body or skip to the group end.
    boolean shouldCompose = (changed & 3) != 2;
    int skipBit = changed & 1;
    Composer composer = (Composer) rawComposer;
    if (composer.shouldExecute(shouldCompose, skipBit)) {
      // Children are spaced 8 apart. The pair, the extra fields and the actions block use the same
      // spacing; the mode group uses 4.
      SpacedArrangement outerSpacing = new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 11));
      Companion modifier = Companion.INSTANCE;
      Modifier outerModifier = SizeModifiers.fillWidth(modifier, 1.0F);
      BoxLayout outerLayout = BoxFactory.create(outerSpacing, ComposeKeys.startAlignLarge, composer, 6);
      int outerHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
      Modifier outerMaterialized = CloseUtils.materialize(composer, outerModifier);
      ComposeTheme.DEFAULT.getClass();
      // Every container repeats the same order, ending with endNode. It starts the node, creates
      // it when inserting or reuses it otherwise, then sets the layout policy, composition locals,
      // key hash and modifier.
      composer.startNode();
      boolean inserting = composer.getInserting();
      LayoutNodeFactory nodeFactory = LayoutNodes.FACTORY;
      if (inserting) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }

      ComposeSetter.emitValue(composer, alignEnd, outerLayout);
      ComposeSetter.emitValue(composer, alignCenter, outerLocals);
      IconComponent.emitHash(outerHash, composer, alignStretch, composer);
      ComposeSetter.emitValue(composer, alignStart, outerMaterialized);
      List itemList = this.items;
      // With no items, the selector and its remembered updater are skipped inside a replace group
      // with another key, so later slots keep their positions.
      boolean empty = itemList.isEmpty();
      String selectedKey = this.selectedKey;
      Object emptyMarker = Composables.empty;
      Iterable selectableItems;
      if (!empty) {
        composer.startReplaceGroup(949446942);
        String selectedLabel;
        if (selectedKey != null) {
          // Linear search for the first item whose key equals selectedKey, leaving found null when
          // none match. For keys [a, b] and selectedKey b, the second item's label is used.
          Iterator iterator = itemList.iterator();
          Object found;
          do {
            if (!iterator.hasNext()) {
              found = null;
              break;
            }
            found = iterator.next();
          } while (!Intrinsics.areEqual(((ProgressEvent) found).key, selectedKey));
          ProgressEvent event = (ProgressEvent) found;
          if (event != null) {
            selectedLabel = event.label;
          } else {
            selectedLabel = null;
          }
        } else {
          selectedLabel = null;
        }

        // Without a matching item, a default label resource is shown.
        if (selectedLabel == null) {
          // Falls back to a string resource. The other branch opens an empty group with its own
          // key, so both branches leave a group at this point.
          selectedLabel = ComposeStrings.groupedString(composer, -662106308, 2131822929, composer, false);
        } else {
          composer.startReplaceGroup(-662110369);
          composer.endReplaceGroup();
        }

        MutableState expandedState = this.selectorExpanded;
        boolean expanded = (Boolean) expandedState.getValue();
        // On the first pass rememberedValue returns Composables.empty. The updater is built and
        // stored then, and later passes reuse that same instance.
        Object remembered = composer.rememberedValue();
        if (remembered == emptyMarker) {
          remembered = new StateUpdater(expandedState, (byte) 2);
          composer.updateRememberedValue(remembered);
        }

        Function1 onExpandedChange = (Function1) remembered;
        Modifier selectorModifier = SizeModifiers.fillWidth(modifier, 1.0F);
        // Selector content receives the label, the expanded state, the full item list and both
        // callbacks.
        SelectionLambda selectionContent = new SelectionLambda(selectedLabel, expandedState, itemList, this.onSelect, this.onDismiss);
        // Holds the same list in both branches; it feeds the second key lookup in the actions
        // block.
        selectableItems = itemList;
        Coroutines.animatedVisibility(expanded, onExpandedChange, selectorModifier, Coroutines.composableLambda(408266144, selectionContent, composer), composer, 3504, 0);
        composer.endReplaceGroup();
      } else {
        selectableItems = itemList;
        composer.startReplaceGroup(951804275);
        composer.endReplaceGroup();
      }

      MutableState titleState = this.title;
      String titleValue = (String) titleState.getValue();
      Modifier titleModifier = SizeModifiers.fillWidth(modifier, 1.0F);
      Object titleUpdater = composer.rememberedValue();
      if (titleUpdater == emptyMarker) {
        titleUpdater = new StateUpdater(titleState, (byte) 10);
        composer.updateRememberedValue(titleUpdater);
      }

      MathUtils.textField(titleValue, (Function1) titleUpdater, titleModifier, false, false, null, ProfileLabels.titleStyle, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
      SpacedArrangement rowSpacing = new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 11));
      Modifier rowModifier = SizeModifiers.fillWidth(modifier, 1.0F);
      // Both children of this container get weight 1, so the options panel and the summary field
      // share the space equally.
      ColumnLayout rowLayout = LayoutFactoryKt.column(rowSpacing, startAlignSmall, composer, 6);
      int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
      Modifier rowMaterialized = CloseUtils.materialize(composer, rowModifier);
      ComposeTheme.DEFAULT.getClass();
      composer.startNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }

      ComposeSetter.emitValue(composer, alignEnd, rowLayout);
      ComposeSetter.emitValue(composer, alignCenter, rowLocals);
      IconComponent.emitHash(rowHash, composer, alignStretch, composer);
      ComposeSetter.emitValue(composer, alignStart, rowMaterialized);
      MutableState expandedOptions = this.isExpanded;
      boolean optionsVisible = (Boolean) expandedOptions.getValue();
      Object optionsUpdater = composer.rememberedValue();
      if (optionsUpdater == emptyMarker) {
        optionsUpdater = new StateUpdater(expandedOptions, (byte) 11);
        composer.updateRememberedValue(optionsUpdater);
      }

      Function1 onOptionsVisibleChange = (Function1) optionsUpdater;
      RowScopeHolder weightScope = RowScopeHolder.INSTANCE;
      MutableState descriptionState = this.description;
      // The options panel's content gets the description state, the visibility state and the
      // options list.
      Coroutines.animatedVisibility(optionsVisible, onOptionsVisibleChange, weightScope.weight(modifier, 1.0F), Coroutines.composableLambda(1657418729, new OptionListContent(descriptionState, expandedOptions, this.options, (byte) 13), composer), composer, 3120, 0);
      MutableState summaryState = this.summary;
      String summaryValue = (String) summaryState.getValue();
      Modifier summaryModifier = weightScope.weight(modifier, 1.0F);
      Object summaryUpdater = composer.rememberedValue();
      if (summaryUpdater == emptyMarker) {
        summaryUpdater = new StateUpdater(summaryState, (byte) 12);
        composer.updateRememberedValue(summaryUpdater);
      }

      MathUtils.textField(summaryValue, (Function1) summaryUpdater, summaryModifier, false, false, null, ProfileLabels.subtitleStyle, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257464);
      composer.endNode();
      ColumnLayout modeLayout = LayoutFactoryKt.column(new SpacedArrangement(4.0F, true, new AlignmentLambda((byte) 11)), startAlignSmall, composer, 6);
      int modeHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap modeLocals = composer.getCurrentCompositionLocalMap();
      Modifier modeMaterialized = CloseUtils.materialize(composer, modifier);
      composer.startNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }

      ComposeSetter.emitValue(composer, alignEnd, modeLayout);
      ComposeSetter.emitValue(composer, alignCenter, modeLocals);
      IconComponent.emitHash(modeHash, composer, alignStretch, composer);
      ComposeSetter.emitValue(composer, alignStart, modeMaterialized);
      // Adds one radio item per SyncMode entry, in entry order, inside its own replace group.
      composer.startReplaceGroup(-44292616);
      Iterator modeIterator = SyncMode.ENTRIES.iterator();
      MutableState modeState;
      while (true) {
        boolean hasNext = modeIterator.hasNext();
        // Assigned before the exit check, so modeState is set after the loop; the caption switch
        // and the save action use it.
        modeState = this.mode;
        if (!hasNext) {
          break;
        }

        SyncMode option = (SyncMode) modeIterator.next();
        // Selection is by identity against the current mode, so exactly one entry is selected.
        boolean selected = (SyncMode) modeState.getValue() == option;
        // changed compares the ordinal with the value stored at this slot on the last pass. A new
        // ordinal, or the first pass, rebuilds this entry's select action.
        boolean ordinalChanged = composer.changed(option.ordinal());
        Object selectAction = composer.rememberedValue();
        if (ordinalChanged || selectAction == emptyMarker) {
          selectAction = new SelectAction(option, modeState, (byte) 17);
          composer.updateRememberedValue(selectAction);
        }

        RadioButtons.item(selected, (ValueProducer) selectAction, Coroutines.composableLambda(-137716972, new ModeOptionContent(option, (byte) 19), composer), null, false, null, null, null, null, composer, 384, 4088);
      }

      composer.endReplaceGroup();
      composer.endNode();
      int groupKey;
      int modeLabelId;
      // Ordinals 0, 1 and 2 each pick their own group key and caption resource, and any other
      // ordinal throws. A new SyncMode entry therefore needs a case here.
      switch (((SyncMode) modeState.getValue()).ordinal()) {
        case 0:
          groupKey = -661926181;
          modeLabelId = 2131822858;
          break;
        case 1:
          groupKey = -661923429;
          modeLabelId = 2131822862;
          break;
        case 2:
          groupKey = -661920677;
          modeLabelId = 2131822860;
          break;
        default:
          throw ComposeErrors.unreachableBranch(composer, -661927692, false);
      }

      String modeDescription = ComposeStrings.groupedString(composer, groupKey, modeLabelId, composer, false);
      TextStyle captionStyle = ThemeInfo.of(composer, ThemeAccess.localTextStyle).textStyle;
      Text.text(modeDescription, null, ColorValue.of(composer, ColorKey.localContentColor).color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
      // This remember runs unconditionally, so its slot comes before the conditional block of
      // fields.
      Object toggleAction = composer.rememberedValue();
      MutableState showMenuState = this.showMenu;
      if (toggleAction == emptyMarker) {
        toggleAction = new ClickAction(showMenuState, (byte) 17);
        composer.updateRememberedValue(toggleAction);
      }

      // The container's action is the ClickAction built on showMenu, and its content is
      // TitleContent on the same state.
      ContextUtils.DismissibleContainer((ValueProducer) toggleAction, null, false, null, null, null, Coroutines.composableLambda(1735801580, new TitleContent(showMenuState, (byte) 9), composer), composer, 805306374, 510);
      boolean menuShown = (Boolean) showMenuState.getValue();
      MutableState primaryState = this.primaryText;
      MutableState secondaryState = this.secondaryText;
      MutableState hintState = this.hintText;
      MutableState errorState = this.errorText;
      MutableState detailState = this.detailText;
      // All five fields and their remembered updaters sit in one replace group, so hiding them
      // drops those slots together.
      if (menuShown) {
        composer.startReplaceGroup(956107943);
        String primaryValue = (String) primaryState.getValue();
        Modifier primaryModifier = SizeModifiers.fillWidth(modifier, 1.0F);
        Object primaryUpdater = composer.rememberedValue();
        if (primaryUpdater == emptyMarker) {
          primaryUpdater = new StateUpdater(primaryState, (byte) 3);
          composer.updateRememberedValue(primaryUpdater);
        }

        // The primary and secondary fields pass true and then 4 and 2 where the other fields pass
        // false and then 0 and 0, and they use their own style pairs.
        MathUtils.textField(primaryValue, (Function1) primaryUpdater, primaryModifier, false, false, null, ProfileLabels.labelStyle, ProfileLabels.valueStyle, null, null, null, false, null, null, null, false, 4, 2, null, null, composer, 14156208, 905969664, 7601976);
        String secondaryValue = (String) secondaryState.getValue();
        Modifier secondaryModifier = SizeModifiers.fillWidth(modifier, 1.0F);
        Object secondaryUpdater = composer.rememberedValue();
        if (secondaryUpdater == emptyMarker) {
          secondaryUpdater = new StateUpdater(secondaryState, (byte) 4);
          composer.updateRememberedValue(secondaryUpdater);
        }

        MathUtils.textField(secondaryValue, (Function1) secondaryUpdater, secondaryModifier, false, false, null, ProfileLabels.hintStyle, ProfileLabels.hintColor, null, null, null, false, null, null, null, false, 4, 2, null, null, composer, 14156208, 905969664, 7601976);
        // Nested container for the hint and error fields, each weighted 1 so they split its space
        // equally.
        ColumnLayout pairLayout = LayoutFactoryKt.column(new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 11)), startAlignSmall, composer, 6);
        int pairHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap pairLocals = composer.getCurrentCompositionLocalMap();
        Modifier pairMaterialized = CloseUtils.materialize(composer, modifier);
        ComposeTheme.DEFAULT.getClass();
        composer.startNode();
        if (composer.getInserting()) {
          composer.createNode(nodeFactory);
        } else {
          composer.useNode();
        }

        ComposeSetter.emitValue(composer, alignEnd, pairLayout);
        ComposeSetter.emitValue(composer, alignCenter, pairLocals);
        IconComponent.emitHash(pairHash, composer, alignStretch, composer);
        ComposeSetter.emitValue(composer, alignStart, pairMaterialized);
        String hintValue = (String) hintState.getValue();
        Modifier hintModifier = weightScope.weight(modifier, 1.0F);
        Object hintUpdater = composer.rememberedValue();
        if (hintUpdater == emptyMarker) {
          hintUpdater = new StateUpdater(hintState, (byte) 5);
          composer.updateRememberedValue(hintUpdater);
        }

        MathUtils.textField(hintValue, (Function1) hintUpdater, hintModifier, false, false, null, ProfileLabels.textStyle, ProfileLabels.textColor, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 14155824, 12582912, 8257336);
        String errorValue = (String) errorState.getValue();
        Modifier errorModifier = weightScope.weight(modifier, 1.0F);
        Object errorUpdater = composer.rememberedValue();
        if (errorUpdater == emptyMarker) {
          errorUpdater = new StateUpdater(errorState, (byte) 6);
          composer.updateRememberedValue(errorUpdater);
        }

        MathUtils.textField(errorValue, (Function1) errorUpdater, errorModifier, false, false, null, ProfileLabels.textSize, ProfileLabels.errorStyle, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 14155824, 12582912, 8257336);
        composer.endNode();
        String detailValue = (String) detailState.getValue();
        Modifier detailModifier = SizeModifiers.fillWidth(modifier, 1.0F);
        Object detailUpdater = composer.rememberedValue();
        if (detailUpdater == emptyMarker) {
          detailUpdater = new StateUpdater(detailState, (byte) 7);
          composer.updateRememberedValue(detailUpdater);
        }

        MathUtils.textField(detailValue, (Function1) detailUpdater, detailModifier, false, false, null, ProfileLabels.detailStyle, ProfileLabels.detailColor, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 14156208, 12582912, 8257336);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(958333619);
        composer.endReplaceGroup();
      }

      Alignment centerAlign = ComposeKeys.centerAlignSmall;
      // The busy block lays out the toggle and its label with start arrangement and center
      // alignment.
      ColumnLayout busyLayout = LayoutFactoryKt.column(Arrangements.rowStart, centerAlign, composer, 48);
      int busyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap busyLocals = composer.getCurrentCompositionLocalMap();
      Modifier busyMaterialized = CloseUtils.materialize(composer, modifier);
      ComposeTheme.DEFAULT.getClass();
      composer.startNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }

      ComposeSetter.emitValue(composer, alignEnd, busyLayout);
      ComposeSetter.emitValue(composer, alignCenter, busyLocals);
      IconComponent.emitHash(busyHash, composer, alignStretch, composer);
      ComposeSetter.emitValue(composer, alignStart, busyMaterialized);
      MutableState busyState = this.isBusy;
      boolean busy = (Boolean) busyState.getValue();
      Object busyUpdater = composer.rememberedValue();
      if (busyUpdater == emptyMarker) {
        busyUpdater = new StateUpdater(busyState, (byte) 8);
        composer.updateRememberedValue(busyUpdater);
      }

      // The toggle shows isBusy and writes changes through its remembered updater; the text after
      // it is a fixed string resource.
      CloseUtils.toggle(busy, (Function1) busyUpdater, null, false, null, composer, 48, 60);
      Text.text(StringResources.getStringResource(composer, 2131822795), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
      composer.endNode();
      // The action buttons only appear once both title and description are filled in.
      if (!StringUtils.isBlank((String) titleState.getValue()) && !StringUtils.isBlank((String) descriptionState.getValue())) {
        composer.startReplaceGroup(959080254);
        ColumnLayout actionsLayout = LayoutFactoryKt.column(new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 11)), startAlignSmall, composer, 6);
        int actionsHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
        Modifier actionsMaterialized = CloseUtils.materialize(composer, modifier);
        composer.startNode();
        if (composer.getInserting()) {
          composer.createNode(nodeFactory);
        } else {
          composer.useNode();
        }

        ComposeSetter.emitValue(composer, alignEnd, actionsLayout);
        ComposeSetter.emitValue(composer, alignCenter, actionsLocals);
        IconComponent.emitHash(actionsHash, composer, alignStretch, composer);
        ComposeSetter.emitValue(composer, alignStart, actionsMaterialized);
        // The save button needs a selected key; without one, only the retry button is drawn.
        if (selectedKey != null) {
          composer.startReplaceGroup(1746888658);
          // Same key search as for the selector label, now over selectableItems. A missing match
          // leaves savedLabel null, and the action is still built.
          Iterator savedIterator = selectableItems.iterator();
          Object savedFound;
          do {
            if (!savedIterator.hasNext()) {
              savedFound = null;
              break;
            }
            savedFound = savedIterator.next();
          } while (!Intrinsics.areEqual(((ProgressEvent) savedFound).key, selectedKey));
          ProgressEvent savedEvent = (ProgressEvent) savedFound;
          String savedLabel;
          if (savedEvent != null) {
            savedLabel = savedEvent.label;
          } else {
            savedLabel = null;
          }

          boolean labelChanged = composer.changed(savedLabel);
          ComposeFunction saveCallback = this.callback;
          // The non-short-circuit | runs all three changed calls on every pass, which keeps their
          // slots in place. Any reported change rebuilds the save action.
          boolean inputsChanged = labelChanged | composer.changed(saveCallback) | composer.changed(selectedKey);
          Object saveAction = composer.rememberedValue();
          if (inputsChanged || saveAction == emptyMarker) {
            // The action captures the label, the callback, the key and the ten states listed.
            saveAction = new ProfileSaveAction(savedLabel, saveCallback, selectedKey, summaryState, descriptionState, titleState, modeState, primaryState, secondaryState, hintState, errorState, detailState, busyState);
            composer.updateRememberedValue(saveAction);
          }

          ContextUtils.DismissibleContainer((ValueProducer) saveAction, null, false, null, null, null, ProfileLabels.primaryButtonContent, composer, 805306368, 510);
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(1748497372);
          composer.endReplaceGroup();
        }

        // Remembered once with no change checks, so it keeps the retryAction state it captured
        // first.
        Object retryClick = composer.rememberedValue();
        if (retryClick == emptyMarker) {
          retryClick = new ClickAction(this.retryAction, (byte) 16);
          composer.updateRememberedValue(retryClick);
        }

        ContextUtils.DismissibleContainer((ValueProducer) retryClick, null, false, null, null, null, ProfileLabels.secondaryButtonContent, composer, 805306374, 510);
        // Closes the actions container; the following endReplaceGroup closes its group.
        composer.endNode();
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(961037811);
        composer.endReplaceGroup();
      }

      // Closes the outer column opened at the top.
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
