package dk.jaltator.gcm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the OS and the GCM service under Robolectric: delivers a push as GCM does (an ordered
 * broadcast that only holders of the SEND permission may send), and starts the services that the
 * app's receivers asked for.
 */
public final class PushHost
{
    public static void push(String alert, String payload)
    {
        Application context = RuntimeEnvironment.getApplication();
        // GCM holds the SEND permission that the app's receivers ask of the sender; here the
        // sender shares the app's process.
        shadowOf(context).grantPermissions("com.google.android.c2dm.permission.SEND");
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(context.getPackageName())
                .putExtra("alert", alert).putExtra("payload", payload);
        context.sendOrderedBroadcast(push, null);
        runStartedServices();
    }

    /** Idles the main looper, then runs each started service's work to the end. */
    public static void runStartedServices() 
    {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null)
        {
            try
            {
                Class<? extends IntentService> type = Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class);
                ServiceController<? extends IntentService> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
                for (Looper looper : ShadowLooper.getAllLoopers())
                {
                    shadowOf(looper).idle();
                }
                service.destroy();
            }
            catch (ClassNotFoundException e)
            {
                throw new IllegalStateException(e);
            }
        }
    }
}
