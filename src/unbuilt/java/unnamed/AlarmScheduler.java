/*
 * Prepares ACTION_DELAY_MET intents to SystemAlarmService for a work spec. Each spec gets an
 * integer system id, stored as SystemIdInfo, that serves as the PendingIntent request code, so
 * scheduleAlarm and cancelAlarm build matching intents for the same spec. scheduleAlarm reuses a
 * stored id and clears its earlier intent first, or it allocates and stores a new id. It then
 * passes the AlarmManager, trigger time and intent to lc.a.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class AlarmScheduler {
    public static final String TAG = Logger3.forName("Alarms");

    public static void scheduleAlarm(Context context, WorkDatabase workDatabase, final WorkSpecId workSpecId, long triggerAtMillis) {
        Dispatcher systemIdInfoDao = workDatabase.y();
        SystemIdInfo systemIdInfo = systemIdInfoDao.findSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            // Cancelling under the stored id before scheduling again clears the intent already
            // held for this spec.
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            String commandTag = IntentExtras.TAG;
            Intent intent = new Intent(context, (Class<?>) SystemAlarmService.class);
            intent.setAction("ACTION_DELAY_MET");
            IntentExtras.putWorkSpecId(intent, workSpecId);
            PendingIntent service = PendingIntent.getService(context, systemIdInfo.systemId, intent, 201326592);
            if (alarmManager != null) {
                lc.a(alarmManager, 0, triggerAtMillis, service);
                return;
            }
            return;
        }
        // With no stored id, the new id is the Number returned from workDatabase.t for a
        // NextIdCallable wrapped in TransactionWrapper. A null result throws at getClass.
        IdGenerator id = new IdGenerator(workDatabase, (byte) 0);
        Object idResult = workDatabase.t(new TransactionWrapper(new NextIdCallable(id, (byte) 0), (byte) 11));
        idResult.getClass();
        int systemId = ((Number) idResult).intValue();
        // Saved before scheduling with the spec's id and generation, so a later findSystemIdInfo
        // for this spec can return it and take the reuse branch.
        systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId.id, workSpecId.generation, systemId));
        AlarmManager alarmManager2 = (AlarmManager) context.getSystemService("alarm");
        String commandTag = IntentExtras.TAG;
        Intent intent2 = new Intent(context, (Class<?>) SystemAlarmService.class);
        intent2.setAction("ACTION_DELAY_MET");
        IntentExtras.putWorkSpecId(intent2, workSpecId);
        PendingIntent service2 = PendingIntent.getService(context, systemId, intent2, 201326592);
        if (alarmManager2 != null) {
            lc.a(alarmManager2, 0, triggerAtMillis, service2);
        }
    }

    public static void cancelAlarm(Context context, WorkSpecId workSpecId, int systemId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        String commandTag = IntentExtras.TAG;
        Intent intent = new Intent(context, (Class<?>) SystemAlarmService.class);
        intent.setAction("ACTION_DELAY_MET");
        IntentExtras.putWorkSpecId(intent, workSpecId);
        PendingIntent service = PendingIntent.getService(context, systemId, intent, 603979776);
        // A null PendingIntent from the lookup, or no AlarmManager, ends the call without logging
        // or cancelling.
        if (service == null || alarmManager == null) {
            return;
        }
        Logger3.get().log(TAG, "Cancelling existing alarm with (workSpecId, systemId) (" + workSpecId + ", " + systemId + ")");
        alarmManager.cancel(service);
    }
}
