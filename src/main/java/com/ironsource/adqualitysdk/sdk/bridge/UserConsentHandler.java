package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;
import java.util.List;

/**
 * The app's user consent as the scripts read it: any call answers it, and when the app asked for the consent
 * event, the callback gets it under the key it is kept by.
 */
final class UserConsentHandler implements CommandHandler {
    private final UserConsentTask outer;

    UserConsentHandler(UserConsentTask closure) {
        this.outer = closure;
    }

    @Override
    public final Object invoke(String name, List<Object> args, CommandCallback callback) {
        if (this.outer.sendConsentEvent && callback != null) {
            callback.onResult(this.outer.keyToStoreUserConsent,
                    Collections.<Object>singletonList(this.outer.isUserConsent));
        }
        return this.outer.isUserConsent;
    }
}
