/*
 * Composable lambda called with a Composer and the changed flags, whose byte tag picks what it
 * draws for one connection profile. Tags 3, 5, 6 and 7 draw a string resource formatted with the
 * profile label, tag 8 draws a row with a type icon before the label, and tags 0 to 2, 4 and any
 * other value draw just the label. Every branch first asks the composer whether the body must run
 * and otherwise skips to the end of its group, reusing the previous output.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ComposeLambda17 implements Function2 {
    /**
     * Set once in the constructor and never changed, so one instance always draws the same branch.
     */
    public final byte $tag;
    public final ConnectionProfile profile;

    public ComposeLambda17(ConnectionProfile profile, byte tag) {
        this.$tag = tag;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$tag;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        ConnectionProfile profile = this.profile;
        int intValue;
        final Composer composer;
        switch (b) {
            case 0: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // The low two bits of the changed flags equal 2 only when the caller says inputs
                // are unchanged; for example, flags 2 give 2 & 3 = 2 and leave z false, while
                // flags 3 give 3 and set z true.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                // shouldExecute combines the changed result with bit 0 of the flags and decides
                // whether the body runs or the previous output is kept.
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    // Only the label and the composer are supplied; the null and zero arguments
                    // are left for the text composable to fill in.
                    TextComposable.draw(profile.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    // Skipping keeps what was drawn last time, so the label stays the same until
                    // the flags mark it changed.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Same output as tag 0: the plain profile label.
            case 1: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(profile.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Same output as tag 0: the plain profile label.
            case 2: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(profile.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Draws the label embedded in a string resource instead of on its own.
            case 3: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    // The label is the format's only argument, so the resource must take exactly
                    // one placeholder.
                    TextComposable.draw(NetworkUtils.formatString(2131821221, new Object[]{profile.label}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(profile.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Like tag 3, but formats the label into a different string resource.
            case 5: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(NetworkUtils.formatString(2131821073, new Object[]{profile.label}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Like tag 3, but formats the label into a different string resource.
            case 6: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(NetworkUtils.formatString(2131821377, new Object[]{profile.label}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Like tag 3, but formats the label into a different string resource.
            case 7: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(NetworkUtils.formatString(2131822918, new Object[]{profile.label}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Only this tag builds a layout node by hand: a row holding an optional type icon and
            // then the label.
            case 8: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    // Row holding an icon for the profile type followed by its label
                    VerticalAlignment alignment = UiNodeDefaults.centerVertically;
                    // The row spaces its children 4 units apart and centres them vertically.
                    RowPolicy policy = RowLayout.measurePolicy(new SpacedArrangement(4.0F, true, new HorizontalAlignLambda((byte) 11)), alignment, composerImpl, 54);
                    // The composite key hash is stored in the node so that state saved for it is
                    // tied to this position in the composition.
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = EmptyModifier.INSTANCE;
                    Modifier materialized = ComposeHelpers.materializeModifier(composerImpl, modifier);
                    NodeFactory.DEFAULT.getClass();
                    // startReusableNode must be matched by the endNode call after the label, or
                    // the composer's group structure goes out of step.
                    composerImpl.startReusableNode();
                    // On first composition a new layout node is created; on later passes the
                    // existing node is reused and only updated.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(NodeConstructors.layoutNode);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, composition locals, key hash and modifier are each
                    // applied to the node; the key hash is synced before the modifier is set.
                    NodeUpdater.set(composerImpl, UiNodeDefaults.setMeasurePolicy, policy);
                    NodeUpdater.set(composerImpl, UiNodeDefaults.setLocalMap, localMap);
                    Integer hash = keyHash;
                    NodeUpdater.set(composerImpl, UiNodeDefaults.setCompositeKeyHash, hash);
                    NodeUpdater.syncKeyHash(composerImpl);
                    NodeUpdater.set(composerImpl, UiNodeDefaults.setModifier, materialized);
                    // The checks run in order (local, kind ROOT, tunnel, cloud) and the first
                    // match wins, so a profile that is local and also of kind ROOT gets the local
                    // icon.
                    if (profile.isLocal()) {
                        // Each branch opens a replace group with its own key, so a profile
                        // changing type swaps the icon's slots cleanly instead of mixing them.
                        composerImpl.startReplaceGroup(-1985562777);
                        IconComposable.draw(ComposeHelpers.localIcon(), null, SizeModifiers.size(modifier, 14.0F), 0L, composerImpl, 432, 8);
                        composerImpl.endReplaceGroup();
                    } else if (Intrinsics.areEqual(profile.kind, "ROOT")) {
                        composerImpl.startReplaceGroup(-1985175835);
                        IconComposable.draw(RootIconHolder.icon(), null, SizeModifiers.size(modifier, 14.0F), 0L, composerImpl, 432, 8);
                        composerImpl.endReplaceGroup();
                    } else if (profile.isTunnel()) {
                        composerImpl.startReplaceGroup(-1984787901);
                        IconComposable.draw(TunnelIconHolder.icon(), null, SizeModifiers.size(modifier, 14.0F), 0L, composerImpl, 432, 8);
                        composerImpl.endReplaceGroup();
                    } else if (profile.isCloud()) {
                        composerImpl.startReplaceGroup(-1984395224);
                        // Cloud icon vector, built once and then cached
                        ImageVector icon = IconCache.cloud;
                        if (icon == null) {
                            // A 24 by 24 vector with a 24 by 24 viewport, shrunk to 14 units by
                            // the size modifier when drawn.
                            VectorBuilder builder = new VectorBuilder("Filled.Cloud", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidColorBrush brush = new SolidColorBrush(Colors.black);
                            PathBuilder path = PathBuilders.moveTo(19.35F, 10.04F);
                            path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                            path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                            path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                            path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                            path.horizontalLineTo(19.0F);
                            path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                            path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                            path.close();
                            // The path is filled with a solid black brush.
                            VectorBuilder.addPath(builder, path.nodes, brush);
                            icon = builder.build();
                            IconCache.cloud = icon;
                        }
                        IconComposable.draw(icon, null, SizeModifiers.size(modifier, 14.0F), 0L, composerImpl, 432, 8);
                        composerImpl.endReplaceGroup();
                    } else {
                        // An empty group keeps the group structure the same for profiles with no
                        // icon; the label then comes first in the row.
                        composerImpl.startReplaceGroup(-1984046381);
                        composerImpl.endReplaceGroup();
                    }
                    // This label call passes different arguments from the other tags, one of them
                    // the value 1.
                    TextComposable.draw(profile.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, composerImpl, 0, 24576,
                            245758);
                    // Closes the row node opened by startReusableNode, after both children.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Any tag outside 0 to 8 draws the plain label.
            default: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(profile.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
