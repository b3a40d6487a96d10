package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

public final class FacebookCheck implements DetectionCheck {
    // counters that pick which branch runs
    private static int branchSeed = 1;
    private static int branchState;
    private static char key = '\ub666';
    private static long seed = 0;
    private static int phase = 0;

    @Override
    public final String getName() {
        int step = branchState + 37;
        branchSeed = step % 128;
        int shift;
        int salt;
        if (step % 2 == 0) {
            shift = -1157617953 / (ViewConfiguration.getMinimumFlingVelocity() / 0);
            salt = ViewConfiguration.getWindowTouchSlop() + 29 + 7457;
        } else {
            shift = -1157617953 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            salt = (ViewConfiguration.getWindowTouchSlop() >> 8) + 18097;
        }
        return decode(shift, (char) salt, "", "", "\u0000\u0000\u0000\u0000").intern();
    }

    @Override
    public final Class getSdkClass() {
        int step = branchSeed + 91;
        branchState = step % 128;
        if (step % 2 != 0) {
            // deliberate null dereference
            int length = ((Object[]) null).length;
        }
        int next = branchState + 59;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            // deliberate null dereference
            ((FacebookCheck) null).superHashCode();
            return AdSettings.class;
        }
        return AdSettings.class;
    }

    @Override
    public final CredentialPair getCredentials() {
        CredentialPair pair2 = new CredentialPair(decode(((Process.getThreadPriority(0) + 20) >> 6) - 1233488417, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 25233), "", "", "\u0000\u0000\u0000\u0000").intern(), decode(-1418325146 + (ViewConfiguration.getPressedStateDuration() >> 16), (char) (57634 + View.MeasureSpec.getMode(0)), "", "", "\u0000\u0000\u0000\u0000").intern());
        int step = branchSeed + 57;
        branchState = step % 128;
        if (step % 2 == 0) {
            return pair2;
        }
        // deliberate division by zero
        int fault = 61 / 0;
        return pair2;
    }

    @Override
    public final AdapterBase getConfig() {
        AdapterBase keyHolder = new KeyHolderB(decode(Color.red(0), (char) (Process.getGidForName("") + 1), "", "", "\u0000\u0000\u0000\u0000").intern());
        int step = branchState + 81;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            return keyHolder;
        }
        // deliberate null dereference
        ((FacebookCheck) null).superHashCode();
        return keyHolder;
    }

    @Override
    public final String getVersion() {
        int step = branchState + 19;
        branchSeed = step % 128;
        int parity = step % 2;
        String version = decode(TextUtils.indexOf("", '0', 0) + 1, (char) View.MeasureSpec.getSize(0), "", "", "\u0000\u0000\u0000\u0000").intern();
        int next = branchSeed + 17;
        branchState = next % 128;
        int nextParity = next % 2;
        return version;
    }

    private static String decode(int shift, char salt, String data, String keyText, String stateText) {
        char[] stateChars = stateText == null ? null : stateText.toCharArray();
        char[] keyChars = keyText == null ? null : keyText.toCharArray();
        char[] dataChars = data == null ? null : data.toCharArray();
        String result;
        synchronized (SharedState2.lock) {
            char[] keyCopy = (char[]) keyChars.clone();
            char[] state = (char[]) stateChars.clone();
            keyCopy[0] = (char) (salt ^ keyCopy[0]);
            state[2] += (char) shift;
            int length = dataChars.length;
            char[] output = new char[length];
            SharedState2.index = 0;
            while (SharedState2.index < length) {
                int source = (SharedState2.index + 2) % 4;
                int target = (SharedState2.index + 3) % 4;
                char mixed = SharedState2.marker = (char) ((keyCopy[SharedState2.index % 4] * 32718 + state[source]) % 65535);
                state[target] = (char) ((keyCopy[target] * 32718 + state[source]) / 65535);
                keyCopy[target] = mixed;
                output[SharedState2.index] = (char) (keyCopy[target] ^ dataChars[SharedState2.index] ^ seed ^ phase ^ key);
                SharedState2.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
