/*
 * Three-argument callback bound to a DesktopViewModel, with the tag choosing the action. Tag 0
 * launches a session task in the view model's scope using three required strings. Any other tag
 * merges up to three optional strings into the recipe import draft held in the view model's state
 * flow.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProfileUpdateAction implements ComposeFunction {
    public final byte tag;
    public final DesktopViewModel viewModel;

    public ProfileUpdateAction(DesktopViewModel viewModel, byte tag) {
        this.tag = tag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        switch (tag) {
            case 0: {
                String firstText = (String)first;
                String secondText = (String)second;
                String thirdText = (String)third;
                // Each string is null-checked through getClass before the task is built.
                firstText.getClass();
                secondText.getClass();
                thirdText.getClass();
                DesktopViewModel viewModel = this.viewModel;
                Coroutines.launch(ViewModelScope.scopeOf(viewModel), null, null, new SessionCoroutineTask(viewModel, firstText, secondText, thirdText, null, (byte) 4), 3);
                return unit;
            }
            default: {
                String url = (String)first;
                String sha256 = (String)second;
                String jsonText = (String)third;
                MutableStateFlow flow = this.viewModel.stateFlow;
                Object expected;
                RecipeImportDraft draft;
                // A compare-and-set loop: if another writer replaces the flow's value between the
                // read and the set, the copy is rebuilt from the newer value. A null argument
                // keeps the draft's current field, so url "a" with sha256 null sets url and keeps
                // sha256.
                do {
                    Object value;
                    expected = value = flow.getValue();
                    draft = (RecipeImportDraft)value;
                    // A null value starts from a fresh draft, while expected stays null, so the
                    // set still compares against the value that was actually read.
                    if (draft == null) {
                        draft = new RecipeImportDraft();
                    }
                } while (!flow.compareAndSet(expected, RecipeImportDraft.copy(draft, url == null ? draft.url : url, sha256 == null ? draft.sha256 : sha256, jsonText == null ? draft.jsonText : jsonText, false, null, null, null, null, 8)));
                return unit;
            }
        }
    }
}
