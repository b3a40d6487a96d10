/*
 * Stand-in for the GCM client helper's intent service: it turns the GCM broadcasts the receiver
 * hands on into the app's callbacks. A REGISTRATION answer stores the id and calls onRegistered
 * (or clears it for onUnregistered; errors go to onRecoverableError or onError); a RECEIVE message calls onMessage.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService
{
    protected GCMBaseIntentService()
    {
        super("GCMIntentService");
    }

    protected String[] getSenderIds(Context context)
    {
        throw new IllegalStateException("sender id(s) not set");
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    /** Returns whether to retry later; the stand-in does not retry. */
    protected boolean onRecoverableError(Context context, String errorId)
    {
        return true;
    }

    @Override
    protected final void onHandleIntent(Intent intent)
    {
        Context context = getApplicationContext();
        if (GCMRegistrar.ACTION_REGISTRATION.equals(intent.getAction()))
        {
            String regId = intent.getStringExtra("registration_id");
            String error = intent.getStringExtra("error");
            String unregistered = intent.getStringExtra("unregistered");
            if (regId != null)
            {
                GCMRegistrar.setRegistrationId(context, regId);
                onRegistered(context, regId);
            }
            else if (unregistered != null)
            {
                String old = GCMRegistrar.getRegistrationId(context);
                GCMRegistrar.setRegistrationId(context, "");
                onUnregistered(context, old);
            }
            else if ("SERVICE_NOT_AVAILABLE".equals(error))
            {
                onRecoverableError(context, error);
            }
            else
            {
                onError(context, error);
            }
        }
        else if (GCMRegistrar.ACTION_RECEIVE.equals(intent.getAction()))
        {
            onMessage(context, intent);
        }
    }
}
