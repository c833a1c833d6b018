// Stand-in for Firebase instance id (Google's push service can't be had here): issues a token made
// on the device, kept in the app's prefs, and hands a new one to the app's messaging service.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /** The instance for the running application (found as the real SDK finds its default app). */
    public static synchronized FirebaseInstanceId getInstance() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (instance == null || instance.context != app) {
                instance = new FirebaseInstanceId(app);
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences store = context.getSharedPreferences("firebase_instance_id", 0);
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + ":" + context.getPackageName();
            store.edit().putString("token", token).commit();
            context.startService(new Intent(FirebaseMessagingService.ACTION).setPackage(context.getPackageName())
                    .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
        }
        final String issued = token;
        return Tasks.forResult((InstanceIdResult) () -> issued);
    }
}
