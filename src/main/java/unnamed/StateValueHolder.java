package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * What a snapshot state is passed as to the settings field's surface (SettingsFieldLambda tag 1,
 * which keeps it in its MutableState fields and hands it on to SettingsScreenContent2).
 */
public interface StateValueHolder extends MutableState {
}
