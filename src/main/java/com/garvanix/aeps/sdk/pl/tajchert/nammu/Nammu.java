package com.garvanix.aeps.sdk.pl.tajchert.nammu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import com.garvanix.aeps.sdk.AepsSdk;

/** Runtime permissions: checks one and asks for it; BaseActivity hands back the answers. */
public class Nammu {
    private static final SparseArray<PermissionCallback> PENDING = new SparseArray<>();
    private static int nextRequest = 700;

    /** Whether the app holds the permission; a null permission is never held. */
    public static boolean checkPermission(String permission) {
        Context context = AepsSdk.instance == null ? null : AepsSdk.instance.getContext();
        return permission != null && context != null
                && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        if (checkPermission(permission)) {
            callback.permissionGranted();
            return;
        }
        int request = nextRequest++;
        PENDING.put(request, callback);
        activity.requestPermissions(new String[] {permission}, request);
    }

    /** The activity's permission result, handed on to the callback that asked. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = PENDING.get(requestCode);
        if (callback == null) {
            return;
        }
        PENDING.remove(requestCode);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
