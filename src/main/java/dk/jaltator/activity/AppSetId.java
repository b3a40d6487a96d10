/*
 * Holds the app set id obtained asynchronously from Google Play services for the plugin that owns
 * it. Update starts a request whose success listener overwrites the cached value; GetValue returns
 * whatever was last received, an empty string until the first success.
 */
package dk.jaltator.activity;

import android.util.Log;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import dk.jaltator.player.Plugin;

public class AppSetId {
    
    private static final String TAG = "AppSetId";
    private Plugin plugin;
    /**
     * Written by the success listener and read by GetValue; it stays at its previous value if a
     * request fails.
     */
    private String appSetId = "";

    public AppSetId(Plugin plugin) {
        super();
        this.plugin = plugin;
    }

    /**
     * Called on every resume; each call issues a new request.
     */
    public void Update() {
        Log.d(TAG, "Retrieving App Set Id");
        AppSetIdClient client = AppSet.getClient(plugin.getActivity().getApplicationContext());
        Task<AppSetIdInfo> task = client.getAppSetIdInfo();
        task.addOnSuccessListener(new OnSuccessListener<AppSetIdInfo>() {
            @Override
            public void onSuccess(AppSetIdInfo appSetIdInfo) {
                appSetId = appSetIdInfo.getId();            
                Log.d(TAG, "App Set Id is: " + appSetId);
            }
        });
    }

    public String GetValue() {
        Log.d(TAG, "App Set Id GetValue: " + appSetId);
        return appSetId;
    }

}
