/*
 * One suspend lambda class with nine behaviours chosen by kind. Kinds 0 to 7 receive a
 * MutablePreferences and write one AppSettingsStore preference from the captured value, while kind
 * 8 receives a CoroutineScope and may clear a MutableState flag. invoke always goes through
 * create, which builds a fresh copy with the same kind and captures, and then runs that copy's
 * invokeSuspend with Unit; every branch finishes without suspending and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class SettingsSyncContinuation extends ContinuationImpl3 implements Function2 {
   // Selects which setting this lambda writes; 8 is the state-reset variant.
   public final byte kind;
   /**
    * For kinds 0 to 7, create sets this to the MutablePreferences being edited; for kind 8 it
    * holds the Boolean given to the first constructor, which may be null, and the scope never
    * replaces it.
    */
   public Object receiver;
   /**
    * AppSettingsStore for kinds 0 to 7, whose key fields name the preferences; the first
    * MutableState for kind 8.
    */
   public final Object target;
   /**
    * Value to persist for kinds 0 to 7, cast to the type that kind expects; the second
    * MutableState for kind 8.
    */
   public final Object value;

   /**
    * Builds the kind 8 variant, with receiver starting as the Boolean rather than a scope.
    */
   public SettingsSyncContinuation(Boolean initialValue, MutableState firstState, MutableState secondState, Continuation continuation) {
      super(2, continuation);
      this.kind = 8;
      this.receiver = initialValue;
      this.target = firstState;
      this.value = secondState;
   }

   /**
    * Every call returns a new instance, so one captured lambda can run many times without carrying
    * state from an earlier run; a value of the wrong type for its kind fails here with
    * ClassCastException.
    */
   @Override
   public final Continuation create(Object receiver, Continuation continuation) {
      byte kind = this.kind;
      Object value = this.value;
      Object target = this.target;
      switch (kind) {
         case 0: {
            SettingsSyncContinuation lambda = new SettingsSyncContinuation((AppSettingsStore) target, (ListEvent) value, continuation, (byte) 0);
            lambda.receiver = receiver;
            return lambda;
         }
         case 1: {
            SettingsSyncContinuation lambda = new SettingsSyncContinuation((AppSettingsStore) target, (ProfileStore) value, continuation, (byte) 1);
            lambda.receiver = receiver;
            return lambda;
         }
         case 2: {
            SettingsSyncContinuation lambda = new SettingsSyncContinuation((AppSettingsStore) target, (LinkItem) value, continuation, (byte) 2);
            lambda.receiver = receiver;
            return lambda;
         }
         case 3: {
            SettingsSyncContinuation lambda = new SettingsSyncContinuation((AppSettingsStore) target, (AmbiwidthSetting) value, continuation, (byte) 3);
            lambda.receiver = receiver;
            return lambda;
         }
         case 4: {
            SettingsSyncContinuation lambda = new SettingsSyncContinuation((AppSettingsStore) target, (InlineImageSettings) value, continuation, (byte) 4);
            lambda.receiver = receiver;
            return lambda;
         }
         case 5: {
            SettingsSyncContinuation lambda = new SettingsSyncContinuation((AppSettingsStore) target, (SyncMode) value, continuation, (byte) 5);
            lambda.receiver = receiver;
            return lambda;
         }
         case 6: {
            SettingsSyncContinuation lambda = new SettingsSyncContinuation((AppSettingsStore) target, (ItemUpdate) value, continuation, (byte) 6);
            lambda.receiver = receiver;
            return lambda;
         }
         case 7: {
            SettingsSyncContinuation lambda = new SettingsSyncContinuation((AppSettingsStore) target, (ConfigHolder2) value, continuation, (byte) 7);
            lambda.receiver = receiver;
            return lambda;
         }
         default:
            // The receiver argument is dropped here: the copy keeps the captured Boolean, and the
            // scope passed to invoke is never stored.
            return new SettingsSyncContinuation((Boolean) this.receiver, (MutableState) target, (MutableState) value, continuation);
      }
   }

   /**
    * invokeSuspend's return value is discarded and Unit returned instead; this holds only because
    * no branch suspends and each branch already returns Unit.
    */
   @Override
   public final Object invoke(Object receiver, Object continuation) {
      byte kind = this.kind;
      UnitHolder unit = UnitHolder.INSTANCE;
      switch (kind) {
         case 0:
            ((SettingsSyncContinuation) this.create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
         case 1:
            ((SettingsSyncContinuation) this.create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
         case 2:
            ((SettingsSyncContinuation) this.create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
         case 3:
            ((SettingsSyncContinuation) this.create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
         case 4:
            ((SettingsSyncContinuation) this.create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
         case 5:
            ((SettingsSyncContinuation) this.create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
         case 6:
            ((SettingsSyncContinuation) this.create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
         case 7:
            ((SettingsSyncContinuation) this.create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
         default:
            ((SettingsSyncContinuation) this.create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte kind = this.kind;
      UnitHolder unit = UnitHolder.INSTANCE;
      Object target = this.target;
      Object value = this.value;
      switch (kind) {
         case 0: {
            MutablePreferences prefs = (MutablePreferences) this.receiver;
            // The incoming result goes through throwIfError before any write, so an error result
            // is raised instead of being followed by a preference change; every branch does this.
            AppUtils2.throwIfError(result);
            // Kinds 0 and 1 store the value's key field, whereas kinds 2, 4, 5 and 6 store the
            // text returned by its name() instead.
            prefs.set(((AppSettingsStore) target).navBlockMode, ((ListEvent) value).key);
            return unit;
         }
         case 1: {
            MutablePreferences prefs = (MutablePreferences) this.receiver;
            AppUtils2.throwIfError(result);
            prefs.set(((AppSettingsStore) target).rdpFullscreenChipAnchor, ((ProfileStore) value).key);
            return unit;
         }
         case 2: {
            MutablePreferences prefs = (MutablePreferences) this.receiver;
            AppUtils2.throwIfError(result);
            prefs.set(((AppSettingsStore) target).sessionManager, ((LinkItem) value).name());
            return unit;
         }
         case 3: {
            MutablePreferences prefs = (MutablePreferences) this.receiver;
            AppUtils2.throwIfError(result);
            AppSettingsStore store = (AppSettingsStore) target;
            PreferenceKey modeKey = store.terminalAmbiwidthMode;
            AmbiwidthSetting setting = (AmbiwidthSetting) value;
            // Two keys are written in one edit: the mode key and a boolean ambiwidth that is true
            // only for WIDE or AUTO_WIDE, so every other setting writes false.
            prefs.set(modeKey, setting.key);
            prefs.set(store.ambiwidth, setting == AmbiwidthSetting.WIDE || setting == AmbiwidthSetting.AUTO_WIDE);
            return unit;
         }
         case 4: {
            MutablePreferences prefs = (MutablePreferences) this.receiver;
            AppUtils2.throwIfError(result);
            prefs.set(((AppSettingsStore) target).terminalInlineImages, ((InlineImageSettings) value).name());
            return unit;
         }
         case 5: {
            MutablePreferences prefs = (MutablePreferences) this.receiver;
            AppUtils2.throwIfError(result);
            prefs.set(((AppSettingsStore) target).terminalShortcutToolbar, ((SyncMode) value).name());
            return unit;
         }
         case 6: {
            MutablePreferences prefs = (MutablePreferences) this.receiver;
            AppUtils2.throwIfError(result);
            prefs.set(((AppSettingsStore) target).theme, ((ItemUpdate) value).name());
            return unit;
         }
         case 7: {
            MutablePreferences prefs = (MutablePreferences) this.receiver;
            AppUtils2.throwIfError(result);
            AppSettingsStore store = (AppSettingsStore) target;
            // The encoded layout is written and the three toolbar row keys are removed in the same
            // edit, so afterwards only toolbarLayout describes the toolbar.
            prefs.set(store.toolbarLayout, ((ConfigHolder2) value).encode());
            prefs.remove(store.toolbarRow1);
            prefs.remove(store.toolbarRow2);
            prefs.remove(store.toolbarRows);
            return unit;
         }
         default: {
            MutableState secondState = (MutableState) value;
            AppUtils2.throwIfError(result);
            // The second state is cleared only when the first state reads false, the captured
            // Boolean is null and the second state reads true; with first false, captured null and
            // second true it becomes false, but a captured Boolean.FALSE leaves it unchanged.
            if (!((Boolean) ((MutableState) target).getValue())
               && (Boolean) this.receiver == null
               && (Boolean) secondState.getValue()) {
               secondState.setValue(Boolean.FALSE);
            }

            return unit;
         }
      }
   }

   /**
    * Constructor for kinds 0 to 7, used by create; receiver stays unset until create assigns it.
    */
   public SettingsSyncContinuation(AppSettingsStore store, Object value, Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.target = store;
      this.value = value;
   }
}
