/*
 * Starts the app through AppStart, keeps the returned activity controller in main, and then drives
 * each plugin that PluginManager returns by class name. Each plugin method is invoked through
 * call, which picks a method by name and argument count anywhere up the class chain and prints the
 * result. The step methods run in a fixed order from run. gcm uses main to pause the activity,
 * reads the notification it finds posted through Robolectric's shadow, and delivers that
 * notification's intent back to the activity. userVoice uses main's activity as its Context.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import dk.jaltator.gcm.PushHost;
import dk.jaltator.player.AppStart;
import dk.jaltator.player.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The Unity C# side, played from Java: starts the app as the start command does, then calls each
 * plugin that PluginManager loaded, as C# does with PluginManager.instance().getPlugin(name) and
 * AndroidJavaObject.Call(method, args). It prints what comes back ("C# <- ..."); the messages
 * the plugins send to Unity show in the log under the tag "Unity", the stand-ins' work under
 * their own tags. Run it with mvn test -Dtest=UnitySideExample. One method per plugin area.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitySideExample
{
    /**
     * Assigned in run before any step runs; gcm and userVoice dereference it, so calling either
     * step on its own would throw NullPointerException.
     */
    private ActivityController<? extends Activity> main;

    @Test
    public void run() throws Exception
    {
        main = AppStart.start(null);
        activity();
        gcm();
        nanigans();
        supersonicAds();
        userVoice();
    }

    /** What C#'s AndroidJavaObject.Call does: finds the method by name and argument count through JNI, which ignores Java access. */
    static Object call(Object target, String method, Object... args) throws Exception
    {
        // allMethods lists a class's own declared methods before those of each superclass, so a
        // subclass method is matched before an inherited one with the same name. Among same-arity
        // overloads in one class, the one chosen depends on reflection order, not on argument
        // types.
        for (Method m : allMethods(target.getClass()))
        {
            if (m.getName().equals(method) && m.getParameterCount() == args.length)
            {
                // allMethods also returns private, protected and inherited methods, and without
                // this invoke would reject those with IllegalAccessException.
                m.setAccessible(true);
                // Boxed arguments are unboxed to primitive parameters here, for example 199 and 2
                // to int or true to boolean in nanigans. An exception thrown by the plugin arrives
                // wrapped in InvocationTargetException.
                Object result = m.invoke(target, args);
                // A void method prints only its name and arguments, for example "C# <-
                // getModel[]". Any other method adds " = " and the returned value, null included.
                System.out.println("C# <- " + method + Arrays.toString(args) + (m.getReturnType() == void.class ? "" : " = " + result));
                return result;
            }
        }
        // Thrown only after the whole hierarchy up to Object has no method with this name and
        // parameter count.
        throw new NoSuchMethodException(method);
    }

    private static Method[] allMethods(Class<?> type)
    {
        // The recursion stops at the class whose superclass is null, which is Object for any
        // concrete class, so Object's methods come last. For a plugin extending Object directly,
        // the result is the plugin's declared methods followed by Object's.
        return type.getSuperclass() == null ? type.getDeclaredMethods()
                : java.util.stream.Stream.concat(Arrays.stream(type.getDeclaredMethods()), Arrays.stream(allMethods(type.getSuperclass()))).toArray(Method[]::new);
    }

    static Object plugin(String name)
    {
        // Printed before the lookup, so each following "C# <-" line can be attributed to this
        // plugin in the output.
        System.out.println("C# == " + name);
        return PluginManager.instance().getPlugin(name);
    }

    void activity() throws Exception
    {
        Object activity = plugin("dk.jaltator.activity.ActivityPlugin");
        call(activity, "getManufacturer");
        call(activity, "getModel");
        call(activity, "getPackageName");
        call(activity, "getPackageVersionName");
        call(activity, "getCurrentLocale");
        call(activity, "uniqueGlobalDeviceIdentifier");
        call(activity, "checkSelfPermission", "android.permission.POST_NOTIFICATIONS");
    }

    void gcm() throws Exception
    {
        Object gcm = plugin("dk.jaltator.gcm.GCMPlugin");
        // The id is read before registerForPush and again after PushHost.runStartedServices, so
        // the output shows the value on both sides of that started work.
        call(gcm, "getRegistrationId");
        call(gcm, "registerForPush");
        PushHost.runStartedServices();
        call(gcm, "getRegistrationId");

        System.out.println("-- a push while the game runs");
        PushHost.push("Your lives are full", "{\"lives\":5}");

        System.out.println("-- a push while the game is in the background, then the player opens its notification");
        // Paused first so the next push arrives with the activity in the background; the code
        // below then expects a notification at index 0.
        main.pause();
        PushHost.push("A friend sent you a gift", "{\"gift\":\"booster\"}");
        NotificationManager notifications = (NotificationManager) main.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) throws IndexOutOfBoundsException if the push posted nothing.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        System.out.println("NOTIFICATION " + shadowOf(posted).getContentTitle() + ": " + shadowOf(posted).getContentText());
        // The intent saved in the notification's PendingIntent is delivered through newIntent and
        // the activity is resumed, as when the player opens the notification.
        main.newIntent(shadowOf(posted.contentIntent).getSavedIntent()).resume();
        call(gcm, "clearNotifications");
        // Printed after clearNotifications so the count shows what that call left in the shadow
        // NotificationManager.
        System.out.println("NOTIFICATIONS left: " + shadowOf(notifications).size());
    }

    void nanigans() throws Exception
    {
        Object nanigans = plugin("dk.jaltator.nanigans.NanigansPlugin");
        // Three arguments, so only a three-parameter init matches; true reaches a boolean
        // parameter through unboxing.
        call(nanigans, "init", "4711", "access-token", true);
        call(nanigans, "trackAppLaunch", "fb-1234");
        call(nanigans, "trackEvent", "visit", "level_start", "{\"level\":7}");
        call(nanigans, "trackSingleProductPurchase", "lives5", 199, 2, "{\"currency\":\"EUR\"}");
        call(nanigans, "trackUserRegistration", "Ann", "{\"source\":\"facebook\"}");
    }

    void supersonicAds() throws Exception
    {
        Object ads = plugin("dk.jaltator.supersonicads.SupersonicAdsPlugin");
        call(ads, "initInterstitial", "app-key", "player-1");
        call(ads, "loadInterstitial");
        call(ads, "showInterstitial");
        call(ads, "initVideo", "app-key", "player-1");
        call(ads, "showVideo");
        call(ads, "showVideo");
    }

    void userVoice() throws Exception
    {
        Object userVoice = plugin("dk.jaltator.uservoice.UserVoicePlugin");
        Context context = main.get();
        // commit writes synchronously, so level 7 is already in the package-named preferences
        // before init and the form calls below.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("level", 7).commit();
        call(userVoice, "init", "help.example.com");
        call(userVoice, "showPortalWithParameters", "{}");
        call(userVoice, "showContactUsFormWithParameters", "{\"player\":\"player-1\"}");
        call(userVoice, "showNewIdeaFormWithParameters", "{\"level\":\"7\"}");
        call(userVoice, "showForumWithParameters", "{}");
    }
}
