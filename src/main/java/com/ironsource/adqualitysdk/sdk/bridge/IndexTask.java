package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

final class IndexTask extends TaskBase {
    private RequestDispatcher dispatcher;
    final RequestDispatcher.IndexCallback callback;

    IndexTask(RequestDispatcher dispatcher, RequestDispatcher.IndexCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }
    private static int counter = 1;
    @Override
    public final void execute() {
        int count = RequestDispatcher.storageOf(dispatcher).count(RequestDispatcher.prefixedKey(dispatcher, decodeText(1324416764 - View.resolveSizeAndState(0, 0, 0), (char) (32354 + (ViewConfiguration.getDoubleTapTimeout() >> 16)), "", "", "\u0000\u0000\u0000\u0000"
        ).intern()));
        TaskExecutor.post(new IndexTaskResult(this, count));
        int next = counter + 19;
        int wrapped = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
    private  static  int  keyA  ;
    private  static  long  keyB  ;
    private  static   char  keyC  = '\u4d42';
    private static String decodeText(int i, char c, String str, String str2, String str3) {
        char[] str_arr = str3 != null ? str3.toCharArray() : null;
        char[] str2_arr = str2 != null ? str2.toCharArray() : null;
        char[] str_arr_2 = str != null ? str.toCharArray() : null;
        synchronized (SharedState2.lock) {
            char[] cArr = (char[]) str2_arr.clone();
            char[] cArr2 = (char[]) str_arr.clone();
            cArr[0] = (char) (cArr[0] ^ c);
            cArr2[2] = (char) (cArr2[2] + ((char) i));
            int length = str_arr_2.length;
            char[] cArr3 = new char[length];
            SharedState2.index = 0;
            while (SharedState2.index < length) {
                int index_4 = (SharedState2.index + 2) % 4;
                int index_5 = (SharedState2.index + 3) % 4;
                SharedState2.marker = (char) ((cArr[SharedState2.index % 4] * 0x7FCE + cArr2[index_4]) % 0xFFFF);
                cArr2[index_5] = (char) ((cArr[index_5] * 0x7FCE + cArr2[index_4]) / 0xFFFF);
                cArr[index_5] = SharedState2.marker;
                cArr3[SharedState2.index] = (char) (cArr[index_5] ^ str_arr_2[SharedState2.index] ^ keyB ^ keyA ^ keyC);
                SharedState2.index++;
            }
            return new String(cArr3);
        }
    }
}
