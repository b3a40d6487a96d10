/*
 * Stand-in for UserVoice's entry point (its screens and service are not rebuilt here): init keeps
 * the configuration, and each launch logs the screen it would open with that configuration under
 * the tag "UserVoice". A launch before init throws, as there is no site to open.
 */
package com.uservoice.uservoicesdk;

import android.content.Context;
import android.util.Log;

public class UserVoice
{
    private static Config config;

    public static void init(Config config, Context context)
    {
        UserVoice.config = config;
    }

    public static void launchUserVoice(Context context)
    {
        launch("portal");
    }

    public static void launchContactUs(Context context)
    {
        launch("contact us");
    }

    public static void launchPostIdea(Context context)
    {
        launch("post idea");
    }

    public static void launchForum(Context context)
    {
        launch("forum");
    }

    private static void launch(String screen)
    {
        if (config == null)
        {
            throw new IllegalStateException("UserVoice.init must be called first");
        }
        Log.i("UserVoice", "launch " + screen + " " + config);
    }
}
