/*
 * A two-argument Compose lambda with two layouts selected by constructor. The five
 * ComposableLambda constructor sets mode 0, which arranges the five slots in
 * CharUtils.dialogLayout. The settings constructor sets mode 1, which shows a text button whose
 * remembered SettingsEntryAction is built from the view model, state list, context and two
 * strings. Both modes skip the group when the composer says not to run.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import android.content.Context;
import kotlin.Unit;

public final class DialogContentBlock implements Function2 {
	public final byte mode;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final Object fifth;

	/**
	 * The fields are not filled in parameter order: category goes to second, the list to third,
	 * context to fourth and placeholder to fifth.
	 */
	public DialogContentBlock(SettingsViewModel settingsviewmodel, SnapshotStateList snapshotstatelist, Context context,
			String category, String placeholder) {
		mode = 1;
		this.first = settingsviewmodel;
		this.second = category;
		this.fourth = context;
		this.fifth = placeholder;
		this.third = snapshotstatelist;
	}

	public DialogContentBlock(ComposableLambda composablelambda, ComposableLambda composablelambda_1,
			ComposableLambda composablelambda_2, ComposableLambda composablelambda_3,
			ComposableLambda composablelambda_4) {
		mode = 0;
		this.first = composablelambda;
		this.second = composablelambda_1;
		this.third = composablelambda_2;
		this.fourth = composablelambda_3;
		this.fifth = composablelambda_4;
	}

	@Override
	public final Object invoke(Object object, Object object_1) {
		switch (mode) {
			case 0:
				Composer composer = (Composer) object;
				if (!((Composer) composer).shouldExecute((((Number) object_1).intValue() & 3) != 2, ((Number) object_1).intValue() & 1)) {
					((Composer) composer).skipToGroupEnd();
				} else {
					// The third slot is cast to ComposableLambda, while the other four go in as
					// Function2.
					CharUtils.dialogLayout((Function2) this.first, (Function2) this.second,
							(ComposableLambda) this.third, (Function2) this.fourth, (Function2) this.fifth, composer,
							384);
				}
				return Unit.INSTANCE;

			default:
				SettingsViewModel settingsviewmodel = (SettingsViewModel) this.first;
				Composer composer1 = (Composer) object;
				Composer composerImpl = (Composer) composer1;
				if (!composerImpl.shouldExecute((((Number) object_1).intValue() & 3) != 2, ((Number) object_1).intValue() & 1)) {
					composerImpl.skipToGroupEnd();
				} else {
					// The non-short-circuit | makes every changed check run and record its
					// argument, and the state list is not one of the keys, so a new list alone
					// does not rebuild the action.
					boolean flag = composerImpl.changed((String) this.second) | composerImpl.changedInstance(settingsviewmodel)
							| composerImpl.changedInstance((Context) this.fourth) | composerImpl.changed((String) this.fifth);
					SnapshotStateList snapshotstatelist = (SnapshotStateList) this.third;
					String s = (String) this.second;
					Context context = (Context) this.fourth;
					String s1 = (String) this.fifth;
					Object remembered = composerImpl.rememberedValue();
					// The action is rebuilt when any key changed or no value is remembered yet;
					// otherwise the earlier action is reused.
					if (flag || remembered == Composables.EMPTY) {
						SettingsEntryAction action = new SettingsEntryAction(settingsviewmodel, snapshotstatelist, context, s, s1);
						composerImpl.updateRememberedValue(action);
						remembered = action;
					}
					// The label is the fixed MaterialUiKt.buttonLabel, not the placeholder string.
					ArrayUtils.textButton((ValueProducer) remembered, null, false, null, null, MaterialUiKt.buttonLabel, composer1, 1572864, 62);
				}
		}
		return Unit.INSTANCE;
	}
}
