/*
 * Reads the GCM sender id from the app's manifest meta-data entry "GCMSenderId". It returns null
 * when the package lookup fails.
 */
package dk.jaltator.gcm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class Utils {

    private static final String TAG = "dk.jaltator.gcm.Utils";

    public static String getSenderId(Context context) {
        String senderId = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString also gives null when the key is missing, so callers see null in
            // both this case and the failure case.
            senderId = applicationInfo.metaData.getString("GCMSenderId");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to get GCM Sender Id. Message: " + e.getMessage() + ", Stack: " + e.getStackTrace());
        }
        return senderId;
    }

}
