/*
 * Each call runs one branch of a switch on id. Ids 0 to 28 have their own branch, and any other
 * byte value takes the default text branch. Every branch applies the same gate: it feeds the low
 * two bits of changed and its lowest bit to composer.shouldExecute, and calls skipToGroupEnd when
 * the answer is false. Text branches pass a looked-up string to TextComposable.render. Icon
 * branches pass an ImageVector and, in most cases, a string to DividerComponent.drawTextLabel. Ids
 * 23 to 26 build their icons on first use and keep them in fields of other classes for later
 * renders.
 */
package unnamed;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;

// Composable lambda that renders one of several labels or icons, selected by id.
public final class IconContentLambda implements Function2 {
    /**
     * This is the only state. It is fixed at construction and alone picks the branch that invoke
     * runs.
     */
    public final byte id;

    /**
     * Takes any byte with no range check, so ids -128 to -1 and 29 to 127 all reach the default
     * branch.
     */
    public IconContentLambda(byte id) {
        this.id = id;
    }

    /**
     * obj must be a Composer and obj2 an Integer. Another type throws ClassCastException, and a
     * null obj2 throws NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Declared once for all branches. Each branch sets it before reading it, so no value
        // carries over between cases.
        boolean z;
        // Every case ends in break on both its draw path and its skip path, so no case falls
        // through into the next.
        switch (this.id) {
            // Case 0 is the template for every text branch below: cast the arguments, compute z,
            // then draw or skip.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Only the low two bits count. changed = 6 gives 6 & 3 = 2, so z is false; changed
                // = 5 gives 1, so z is true; changed = 4 gives 0, which is also true.
                if ((intValue & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                // U and X are called on Composer, so the Composer argument is cast first.
                Composer composerImpl = (Composer) composer;
                // The second argument is bit 0 alone: changed = 5 passes 1 and changed = 6 passes
                // 0. The composer decides from z and that bit whether the body runs.
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    // Among the text branches only the string number changes. The nulls, zeros,
                    // false and the trailing 262142 repeat in every TextComposable.render call in
                    // this switch.
                    TextComposable.render(NetworkUtils.stringResource(composerImpl, 2131821958), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    break;
                } else {
                    // Skipping closes the current group without drawing, which leaves the content
                    // composed for it earlier in place.
                    composerImpl.skipToGroupEnd();
                    break;
                }
            // Same steps as case 0, with another string number.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if ((intValue2 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl2 = (Composer) composer2;
                // changed = 2 gives z false and flag 0; changed = 3 gives z true and flag 1.
                if (composerImpl2.shouldExecute(z, intValue2 & 1)) {
                    TextComposable.render(NetworkUtils.stringResource(composerImpl2, 2131821959), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                    break;
                } else {
                    composerImpl2.skipToGroupEnd();
                    break;
                }
            // Text branch again. Its string is looked up through the composer on each render that
            // passes the gate and is not stored in this object.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if ((intValue3 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute(z, intValue3 & 1)) {
                    TextComposable.render(NetworkUtils.stringResource(composerImpl3, 2131821906), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262142);
                    break;
                } else {
                    composerImpl3.skipToGroupEnd();
                    break;
                }
            // First icon branch. Each labelled icon call passes the icon, then the label string,
            // then null, 0L, the composer, 0 and 12.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if ((intValue4 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute(z, intValue4 & 1)) {
                    // The delete icon from CommonUtils also appears in cases 27 and 28, where it
                    // is paired with a different string number.
                    DividerComponent.drawTextLabel(CommonUtils.getDeleteIcon(), NetworkUtils.stringResource(composerImpl4, 2131821978), null, 0L, composerImpl4, 0, 12);
                    break;
                } else {
                    // A skipped icon branch draws neither the icon nor its label.
                    composerImpl4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if ((intValue5 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl5 = (Composer) composer5;
                if (composerImpl5.shouldExecute(z, intValue5 & 1)) {
                    // The icon getter runs on every render that gets past the gate; this class
                    // keeps no copy of its result.
                    DividerComponent.drawTextLabel(MaterialUiKt.getAutoMirroredArrowBack(), NetworkUtils.stringResource(composerImpl5, 2131821878), null, 0L, composerImpl5, 0, 12);
                    break;
                } else {
                    composerImpl5.skipToGroupEnd();
                    break;
                }
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                if ((intValue6 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl6 = (Composer) composer6;
                if (composerImpl6.shouldExecute(z, intValue6 & 1)) {
                    // Java evaluates arguments left to right, so DispatcherKey.icon() runs before
                    // the string lookup.
                    DividerComponent.drawTextLabel(DispatcherKey.icon(), NetworkUtils.stringResource(composerImpl6, 2131821871), null, 0L, composerImpl6, 0, 12);
                    break;
                } else {
                    composerImpl6.skipToGroupEnd();
                    break;
                }
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                if ((intValue7 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl7 = (Composer) composer7;
                if (composerImpl7.shouldExecute(z, intValue7 & 1)) {
                    // Differs from case 5 only in the icon source, AnimationDefaults.icon(), and
                    // in the string number.
                    DividerComponent.drawTextLabel(AnimationDefaults.icon(), NetworkUtils.stringResource(composerImpl7, 2131821901), null, 0L, composerImpl7, 0, 12);
                    break;
                } else {
                    composerImpl7.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                if ((intValue8 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl8 = (Composer) composer8;
                if (composerImpl8.shouldExecute(z, intValue8 & 1)) {
                    // Icon from SharedHelpers.sendIconVector() with its own label; the rest of the
                    // call matches the other labelled icon branches.
                    DividerComponent.drawTextLabel(SharedHelpers.sendIconVector(), NetworkUtils.stringResource(composerImpl8, 2131821993), null, 0L, composerImpl8, 0, 12);
                    break;
                } else {
                    composerImpl8.skipToGroupEnd();
                    break;
                }
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                if ((intValue9 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl9 = (Composer) composer9;
                if (composerImpl9.shouldExecute(z, intValue9 & 1)) {
                    // Text branch. With changed = 7, 7 & 3 = 3, so z is true and bit 0 passes 1.
                    TextComposable.render(NetworkUtils.stringResource(composerImpl9, 2131821997), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl9, 0, 0, 262142);
                    break;
                } else {
                    composerImpl9.skipToGroupEnd();
                    break;
                }
            // Cases 9 to 12 are text branches built like case 0, and each differs only in its
            // string number.
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                // changed = 10 keeps only 10 & 3 = 2, so z is false and the flag passed is 0.
                if ((intValue10 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl10 = (Composer) composer10;
                if (composerImpl10.shouldExecute(z, intValue10 & 1)) {
                    TextComposable.render(NetworkUtils.stringResource(composerImpl10, 2131821876), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl10, 0, 0, 262142);
                    break;
                } else {
                    composerImpl10.skipToGroupEnd();
                    break;
                }
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                if ((intValue11 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl11 = (Composer) composer11;
                if (composerImpl11.shouldExecute(z, intValue11 & 1)) {
                    TextComposable.render(NetworkUtils.stringResource(composerImpl11, 2131821874), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl11, 0, 0, 262142);
                    break;
                } else {
                    composerImpl11.skipToGroupEnd();
                    break;
                }
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = (Integer) obj2;
                if ((intValue12 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl12 = (Composer) composer12;
                if (composerImpl12.shouldExecute(z, intValue12 & 1)) {
                    TextComposable.render(NetworkUtils.stringResource(composerImpl12, 2131821995), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl12, 0, 0, 262142);
                    break;
                } else {
                    composerImpl12.skipToGroupEnd();
                    break;
                }
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = (Integer) obj2;
                if ((intValue13 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl13 = (Composer) composer13;
                if (composerImpl13.shouldExecute(z, intValue13 & 1)) {
                    // Last of this run of text branches before the icon cases 13 to 15.
                    TextComposable.render(NetworkUtils.stringResource(composerImpl13, 2131821896), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl13, 0, 0, 262142);
                    break;
                } else {
                    composerImpl13.skipToGroupEnd();
                    break;
                }
            // Cases 13 and 14 draw the same icon from c50.r() and differ only in the label string.
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = (Integer) obj2;
                if ((intValue14 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl14 = (Composer) composer14;
                if (composerImpl14.shouldExecute(z, intValue14 & 1)) {
                    DividerComponent.drawTextLabel(c50.r(), NetworkUtils.stringResource(composerImpl14, 2131821902), null, 0L, composerImpl14, 0, 12);
                    break;
                } else {
                    composerImpl14.skipToGroupEnd();
                    break;
                }
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = (Integer) obj2;
                if ((intValue15 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl15 = (Composer) composer15;
                if (composerImpl15.shouldExecute(z, intValue15 & 1)) {
                    DividerComponent.drawTextLabel(c50.r(), NetworkUtils.stringResource(composerImpl15, 2131821991), null, 0L, composerImpl15, 0, 12);
                    break;
                } else {
                    composerImpl15.skipToGroupEnd();
                    break;
                }
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = (Integer) obj2;
                if ((intValue16 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl16 = (Composer) composer16;
                if (composerImpl16.shouldExecute(z, intValue16 & 1)) {
                    // Icon from ColorFactory.icon(). Like the other getter-based icons, it is
                    // fetched here, not built.
                    DividerComponent.drawTextLabel(ColorFactory.icon(), NetworkUtils.stringResource(composerImpl16, 2131821881), null, 0L, composerImpl16, 0, 12);
                    break;
                } else {
                    composerImpl16.skipToGroupEnd();
                    break;
                }
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = (Integer) obj2;
                if ((intValue17 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl17 = (Composer) composer17;
                if (composerImpl17.shouldExecute(z, intValue17 & 1)) {
                    // Cases 16 and 17 are text branches of the case 0 form.
                    TextComposable.render(NetworkUtils.stringResource(composerImpl17, 2131821889), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl17, 0, 0, 262142);
                    break;
                } else {
                    composerImpl17.skipToGroupEnd();
                    break;
                }
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = (Integer) obj2;
                if ((intValue18 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl18 = (Composer) composer18;
                if (composerImpl18.shouldExecute(z, intValue18 & 1)) {
                    TextComposable.render(NetworkUtils.stringResource(composerImpl18, 2131821886), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl18, 0, 0, 262142);
                    break;
                } else {
                    composerImpl18.skipToGroupEnd();
                    break;
                }
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = (Integer) obj2;
                if ((intValue19 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl19 = (Composer) composer19;
                if (composerImpl19.shouldExecute(z, intValue19 & 1)) {
                    // No label: the second argument is null, and the flag after the composer is 48
                    // where labelled calls pass 0.
                    DividerComponent.drawTextLabel(ContextsKt.icon(), null, null, 0L, composerImpl19, 48, 12);
                    break;
                } else {
                    composerImpl19.skipToGroupEnd();
                    break;
                }
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = (Integer) obj2;
                if ((intValue20 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl20 = (Composer) composer20;
                if (composerImpl20.shouldExecute(z, intValue20 & 1)) {
                    // Same call as case 18, so ids 18 and 19 draw the same unlabelled icon.
                    DividerComponent.drawTextLabel(ContextsKt.icon(), null, null, 0L, composerImpl20, 48, 12);
                    break;
                } else {
                    composerImpl20.skipToGroupEnd();
                    break;
                }
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = (Integer) obj2;
                if ((intValue21 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl21 = (Composer) composer21;
                if (composerImpl21.shouldExecute(z, intValue21 & 1)) {
                    // Icon from m04.K() with a label string, using the same argument pattern as
                    // case 3.
                    DividerComponent.drawTextLabel(m04.K(), NetworkUtils.stringResource(composerImpl21, 2131821897), null, 0L, composerImpl21, 0, 12);
                    break;
                } else {
                    composerImpl21.skipToGroupEnd();
                    break;
                }
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = (Integer) obj2;
                if ((intValue22 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl22 = (Composer) composer22;
                if (composerImpl22.shouldExecute(z, intValue22 & 1)) {
                    // Cases 21 and 22 render text and differ from case 0 only in the string
                    // number.
                    TextComposable.render(NetworkUtils.stringResource(composerImpl22, 2131821885), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl22, 0, 0, 262142);
                    break;
                } else {
                    composerImpl22.skipToGroupEnd();
                    break;
                }
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = (Integer) obj2;
                if ((intValue23 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl23 = (Composer) composer23;
                if (composerImpl23.shouldExecute(z, intValue23 & 1)) {
                    TextComposable.render(NetworkUtils.stringResource(composerImpl23, 2131821986), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl23, 0, 0, 262142);
                    break;
                } else {
                    composerImpl23.skipToGroupEnd();
                    break;
                }
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = (Integer) obj2;
                if ((intValue24 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl24 = (Composer) composer24;
                if (composerImpl24.shouldExecute(z, intValue24 & 1)) {
                    // Reads the cached icon first. When the field is already set, none of the
                    // building below runs.
                    ImageVector imageVector = b20.h;
                    // Only a render that finds the field null builds the vector. Once the result
                    // is stored below, later renders go straight to drawing.
                    if (imageVector == null) {
                        // Takes the name, four 24.0f sizes, 0L, 0, false and 96. The AutoMirrored
                        // builders in cases 24 to 26 pass true where this one passes false.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.DoneAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = VectorKt.a;
                        // The fill is ColorBoxes.defaultColor, which is the same for all four
                        // icons built in this switch.
                        SolidColor solidColor = new SolidColor(ColorBoxes.defaultColor);
                        uu pathBuilder = new uu((byte) 3);
                        pathBuilder.r(18.0f, 7.0f);
                        pathBuilder.q(-1.41f, -1.41f);
                        pathBuilder.q(-6.34f, 6.34f);
                        pathBuilder.q(1.41f, 1.41f);
                        pathBuilder.p(18.0f, 7.0f);
                        pathBuilder.i();
                        pathBuilder.r(22.24f, 5.59f);
                        pathBuilder.p(11.66f, 16.17f);
                        pathBuilder.p(7.48f, 12.0f);
                        pathBuilder.q(-1.41f, 1.41f);
                        pathBuilder.p(11.66f, 19.0f);
                        pathBuilder.q(12.0f, -12.0f);
                        pathBuilder.q(-1.42f, -1.41f);
                        pathBuilder.i();
                        pathBuilder.r(0.41f, 13.41f);
                        pathBuilder.p(6.0f, 19.0f);
                        pathBuilder.q(1.41f, -1.41f);
                        PathEnds.finishPath(pathBuilder, 1.83f, 12.0f, 0.41f, 13.41f);
                        // The path goes into the builder before build, so the built ImageVector
                        // includes it.
                        ImageVectorBuilder.addPath(builder, pathBuilder.b, solidColor);
                        imageVector = builder.build();
                        // Storing the icon here is what lets the next render take the cached one.
                        b20.h = imageVector;
                    }
                    // The label lookup still runs on every render that passes the gate, whether
                    // the icon was cached or not.
                    DividerComponent.drawTextLabel(imageVector, NetworkUtils.stringResource(composerImpl24, 2131821990), null, 0L, composerImpl24, 0, 12);
                    break;
                } else {
                    composerImpl24.skipToGroupEnd();
                    break;
                }
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = (Integer) obj2;
                if ((intValue25 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl25 = (Composer) composer25;
                if (composerImpl25.shouldExecute(z, intValue25 & 1)) {
                    // Cached in MutableStates.replyIcon; null means it has not been built yet.
                    ImageVector imageVector2 = MutableStates.replyIcon;
                    if (imageVector2 == null) {
                        // Passes true in the position where case 23 passes false, matching the
                        // AutoMirrored prefix of its name.
                        ImageVectorBuilder builder2 = new ImageVectorBuilder("AutoMirrored.Filled.Reply", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int i3 = VectorKt.a;
                        SolidColor solidColor2 = new SolidColor(ColorBoxes.defaultColor);
                        // Capacity 32 only presizes the list. Seven path nodes are added before
                        // CloseNode.INSTANCE is passed along.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new MoveToNode(10.0f, 9.0f));
                        arrayList.add(new VerticalToNode(5.0f));
                        arrayList.add(new RelativeLineToNode(-7.0f, 7.0f));
                        arrayList.add(new RelativeLineToNode(7.0f, 7.0f));
                        arrayList.add(new RelativeVerticalToNode(-4.1f));
                        arrayList.add(new RelativeCurveToNode(5.0f, 0.0f, 8.5f, 1.6f, 11.0f, 5.1f));
                        arrayList.add(new RelativeCurveToNode(-1.0f, -5.0f, -4.0f, -10.0f, -11.0f, -11.0f));
                        // The same list goes in as the first and the fourth argument, together
                        // with CloseNode.INSTANCE, the builder and the fill, and the ImageVector
                        // comes back.
                        imageVector2 = VectorPaths.closeAndBuild(arrayList, CloseNode.INSTANCE, builder2, arrayList, solidColor2);
                        // Stored so later renders reuse it instead of rebuilding the node list.
                        MutableStates.replyIcon = imageVector2;
                    }
                    // Drawn with its label, like the other icon branches.
                    DividerComponent.drawTextLabel(imageVector2, NetworkUtils.stringResource(composerImpl25, 2131821903), null, 0L, composerImpl25, 0, 12);
                    break;
                } else {
                    composerImpl25.skipToGroupEnd();
                    break;
                }
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = (Integer) obj2;
                if ((intValue26 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl26 = (Composer) composer26;
                if (composerImpl26.shouldExecute(z, intValue26 & 1)) {
                    // Cached in UiUtils.replyAllIcon, and built only when that field is null.
                    ImageVector imageVector3 = UiUtils.replyAllIcon;
                    if (imageVector3 == null) {
                        // The name has the AutoMirrored prefix, so true is passed here, as in
                        // cases 24 and 26.
                        ImageVectorBuilder builder3 = new ImageVectorBuilder("AutoMirrored.Filled.ReplyAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int i5 = VectorKt.a;
                        SolidColor solidColor3 = new SolidColor(ColorBoxes.defaultColor);
                        // Unlike cases 24 and 26, this icon starts from PathShapes.startPath and
                        // continues with calls on the returned builder instead of a node list.
                        uu pathBuilder2 = PathShapes.startPath(7.0f, 8.0f, 7.0f, 5.0f);
                        pathBuilder2.q(-7.0f, 7.0f);
                        pathBuilder2.q(7.0f, 7.0f);
                        pathBuilder2.z(-3.0f);
                        pathBuilder2.q(-4.0f, -4.0f);
                        pathBuilder2.q(4.0f, -4.0f);
                        pathBuilder2.i();
                        pathBuilder2.r(13.0f, 9.0f);
                        pathBuilder2.p(13.0f, 5.0f);
                        pathBuilder2.q(-7.0f, 7.0f);
                        pathBuilder2.q(7.0f, 7.0f);
                        pathBuilder2.z(-4.1f);
                        pathBuilder2.k(5.0f, 0.0f, 8.5f, 1.6f, 11.0f, 5.1f);
                        pathBuilder2.k(-1.0f, -5.0f, -4.0f, -10.0f, -11.0f, -11.0f);
                        pathBuilder2.i();
                        // Attaches the finished path with the shared fill before build.
                        ImageVectorBuilder.addPath(builder3, pathBuilder2.b, solidColor3);
                        imageVector3 = builder3.build();
                        // Cached for later renders, as in cases 23 and 24.
                        UiUtils.replyAllIcon = imageVector3;
                    }
                    DividerComponent.drawTextLabel(imageVector3, NetworkUtils.stringResource(composerImpl26, 2131821904), null, 0L, composerImpl26, 0, 12);
                    break;
                } else {
                    composerImpl26.skipToGroupEnd();
                    break;
                }
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = (Integer) obj2;
                if ((intValue27 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl27 = (Composer) composer27;
                if (composerImpl27.shouldExecute(z, intValue27 & 1)) {
                    // Cached in c50.e, and built only when that field is null.
                    ImageVector imageVector4 = c50.e;
                    if (imageVector4 == null) {
                        ImageVectorBuilder builder4 = new ImageVectorBuilder("AutoMirrored.Filled.Forward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int i7 = VectorKt.a;
                        SolidColor solidColor4 = new SolidColor(ColorBoxes.defaultColor);
                        ArrayList arrayList2 = new ArrayList(32);
                        // Uses the node-list form of case 24: seven nodes follow, and then
                        // closeAndBuild receives them with CloseNode.INSTANCE.
                        arrayList2.add(new MoveToNode(12.0f, 8.0f));
                        arrayList2.add(new VerticalToNode(4.0f));
                        arrayList2.add(new RelativeLineToNode(8.0f, 8.0f));
                        arrayList2.add(new RelativeLineToNode(-8.0f, 8.0f));
                        arrayList2.add(new RelativeVerticalToNode(-4.0f));
                        arrayList2.add(new HorizontalToNode(4.0f));
                        arrayList2.add(new VerticalToNode(8.0f));
                        imageVector4 = VectorPaths.closeAndBuild(arrayList2, CloseNode.INSTANCE, builder4, arrayList2, solidColor4);
                        // Stored so later renders find the field set and skip the building.
                        c50.e = imageVector4;
                    }
                    // Drawn with its label. The fetch or build above decides only which icon
                    // object is passed.
                    DividerComponent.drawTextLabel(imageVector4, NetworkUtils.stringResource(composerImpl27, 2131821892), null, 0L, composerImpl27, 0, 12);
                    break;
                } else {
                    composerImpl27.skipToGroupEnd();
                    break;
                }
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = (Integer) obj2;
                if ((intValue28 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl28 = (Composer) composer28;
                if (composerImpl28.shouldExecute(z, intValue28 & 1)) {
                    // Cases 27 and 28 make identical calls: the CommonUtils delete icon with one
                    // shared string number, which is not the one case 3 uses.
                    DividerComponent.drawTextLabel(CommonUtils.getDeleteIcon(), NetworkUtils.stringResource(composerImpl28, 2131821882), null, 0L, composerImpl28, 0, 12);
                    break;
                } else {
                    composerImpl28.skipToGroupEnd();
                    break;
                }
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = (Integer) obj2;
                if ((intValue29 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl29 = (Composer) composer29;
                if (composerImpl29.shouldExecute(z, intValue29 & 1)) {
                    // Same as case 27.
                    DividerComponent.drawTextLabel(CommonUtils.getDeleteIcon(), NetworkUtils.stringResource(composerImpl29, 2131821882), null, 0L, composerImpl29, 0, 12);
                    break;
                } else {
                    composerImpl29.skipToGroupEnd();
                    break;
                }
            // Catches every id not listed above, including all negative ones, so an unknown id
            // shows this text instead of failing.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = (Integer) obj2;
                if ((intValue30 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                Composer composerImpl30 = (Composer) composer30;
                if (composerImpl30.shouldExecute(z, intValue30 & 1)) {
                    // Text branch with its own string number, drawn through the same render call
                    // as case 0.
                    TextComposable.render(NetworkUtils.stringResource(composerImpl30, 2131821884), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl30, 0, 0, 262142);
                    break;
                } else {
                    composerImpl30.skipToGroupEnd();
                    break;
                }
        }
        // Reached after every branch, whether it drew or skipped; the value carries no result of
        // the drawing.
        return UnitHolder.INSTANCE;
    }
}
