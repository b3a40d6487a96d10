/*
 * Keeps string values under string keys in a SQLite database that the nested SQLiteOpenHelper
 * opens, running generated SQL statements when the database file is first created. The constructor
 * opens one writable handle, and every public method then works on that handle while holding the
 * instance lock, so calls on one store never overlap. Table names, column names and SQL fragments
 * are rebuilt at run time, by decode from the static character table or by decodeString from the
 * helper's tables. Both routines keep their working values in shared static fields guarded by
 * their own locks. put updates first and inserts only when nothing matched; get and count read the
 * first row; findAll collects matching rows into a map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class KeyValueStore {

    /**
     * Counters that the methods advance by fixed steps and reduce modulo 128, so each stays
     * between 0 and 127; some branches look only at whether the sum is even.
     */
    private static int sequence = 0;
    private static int phase = 1;

    final class DbHelper extends SQLiteOpenHelper {

        private static int phaseA = 0;
        private static int phaseB = 1;
        private static int keyA = -2086498360;
        private static int keyB = -2027153489;
        private static short[] shortTable;
        private static int offset = 95;
        private static byte[] byteTable = new byte[]{};

        /**
         * Passing version 1 means SQLiteOpenHelper calls onCreate for a new file and onUpgrade
         * only when the stored version is lower; the null factory selects the default cursor.
         */
        public DbHelper(Context context, String schema) {
            super(context, schema, null, 1);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            int i = phaseA + 109;
            phaseB = i % 128;
            if (i % 2 == 0) {
                db.isReadOnly();
                // deliberate failure on this path
                ((DbHelper) null).hashCode();
            }
            // Only the first statement needs a writable handle; the second statement below runs
            // either way.
            if (!db.isReadOnly()) {
                db.execSQL(decodeString((byte) KeyEvent.normalizeMetaState(0),
                        (short) ((android.os.Process.myTid() >> 22) - 81),
                        2027153488 - TextUtils.lastIndexOf("", '0'),
                        -97 - ImageFormat.getBitsPerPixel(0),
                        2086498440 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
            }
            // Both platform values only feed the sign comparisons in the arguments below, each
            // reduced to -1, 0 or 1.
            float maxVolume = AudioTrack.getMaxVolume();
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            db.execSQL(decodeString((byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (short) ((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) - 123),
                    ExpandableListView.getPackedPositionChild(0L) + 2027153511,
                    (ViewConfiguration.getWindowTouchSlop() >> 8) - 96,
                    (actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1)) + 2086498426).intern());
            int a = phaseA + 27;
            phaseB = a % 128;
            int i2 = a % 2;
        }

        /**
         * Builds a string one character at a time: the first character comes from acKeyOffset plus
         * keyA, and each later one is the previous character plus a table entry shifted by
         * encryptedSeedId and XORed with encryptedSeedFlag. For a length of 3 the loop runs twice
         * after the first character, giving three characters.
         */
        private static String decodeString(byte encryptedSeedFlag, final short encryptedSeedId, final int acThreshold, final int acLengthMask, final int acKeyOffset) {
            // The running index, previous character and counter live in static SharedFlags fields,
            // so concurrent callers would corrupt each other without this lock.
            synchronized (SharedFlags.lock) {
                StringBuilder s = new StringBuilder();
                // The output length comes from acLengthMask plus offset; a sum of -1 means the
                // length itself must be read from a table.
                int seedId = acLengthMask + offset;
                final boolean acFlag = seedId == -1;
                if (acFlag) {
                    // byteTable takes precedence whenever it is non-null; shortTable is used only
                    // if byteTable is null.
                    if (byteTable != null) {
                        seedId = (byte) (byteTable[keyB + acThreshold] + offset);
                    } else {
                        seedId = (short) (shortTable[keyB + acThreshold] + offset);
                    }
                }
                // A length of zero or below skips all work and returns an empty string.
                if (seedId > 0) {
                    // Starting index of the walk, which moves backwards through the table by one
                    // entry per character.
                    SharedFlags.intValueAlt = (acThreshold + seedId - 2) + keyB + (acFlag ? 1 : 0);
                    SharedFlags.byteValue = encryptedSeedFlag;
                    SharedFlags.charValueA = (char) (acKeyOffset + keyA);
                    s.append(SharedFlags.charValueA);
                    SharedFlags.charValueB = SharedFlags.charValueA;
                    SharedFlags.intValue = 1;
                    while (SharedFlags.intValue < seedId) {
                        if (byteTable != null) {
                            SharedFlags.charValueA = (char) (SharedFlags.charValueB + ((byte) (byteTable[SharedFlags.intValueAlt--] + encryptedSeedId) ^ SharedFlags.byteValue));
                        } else {
                            SharedFlags.charValueA = (char) (SharedFlags.charValueB + ((short) (shortTable[SharedFlags.intValueAlt--] + encryptedSeedId) ^ SharedFlags.byteValue));
                        }
                        s.append(SharedFlags.charValueA);
                        SharedFlags.charValueB = SharedFlags.charValueA;
                        SharedFlags.intValue++;
                    }
                }
                return new String(s);
            }
        }

        @Override
        public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
            int a = phaseB + 121;
            phaseA = a % 128;
            if (a % 2 != 0) {
                // deliberate failure on this path
                int length = ((Object[]) null).length;
            }
        }
    }

    private SQLiteDatabase database;
    private DbHelper dbHelper;
    /**
     * Both column names used by get and findAll queries, built once in the static block.
     */
    private static final String[] columns;
    private static char[] charTable;

    static {
        // charTable must be filled before any decode call, so this must stay ahead of building
        // columns.
        initTable();
        columns = new String[]{decode(false, new int[]{}, "").intern(), decode(true, new int[]{}, "").intern()};
        int a = sequence + 77;
        phase = a % 128;
        int i = a % 2;
    }

    public KeyValueStore(Context context, String schema) {
        this.dbHelper = new DbHelper(context, schema);
        // Opening here makes the helper run onCreate on first use, before any put or get sees the
        // handle.
        this.database = this.dbHelper.getWritableDatabase();
    }

    public final synchronized void put(String str, String str2) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(decode(true, new int[]{}, "").intern(), str2);
        // update returns the number of changed rows; only zero rows leads to the insert path
        // below.
        if (!(this.database.update(decode(false, new int[]{}, "").intern(), contentValues, decode(true, new int[]{}, "").intern(), new String[]{str}) != 0)) {
            int A = phase + 39;
            sequence = A % 128;
            boolean z = A % 2 == 0;
            // The insert needs the key as well as the value, so the key column is added to the
            // same ContentValues.
            contentValues.put(decode(false, new int[]{}, "").intern(), str);
            // replace inserts the row, or replaces a row that conflicts with it on a constraint.
            this.database.replace(decode(false, new int[]{}, "").intern(), null, contentValues);
            int A2 = phase + 81;
            sequence = A2 % 128;
            boolean z2 = A2 % 2 == 0;
        }
    }

    public final synchronized String get(String str) {
        String str2 = null;
        Cursor cursor = null;
        boolean found = false;
        try {
            // The key is bound as a selection argument rather than pasted into the SQL text.
            cursor = this.database.query(decode(false, new int[]{3, 8, 0, 0}, "").intern(), columns, decode(true, new int[]{}, "").intern(), new String[]{str}, null, null, null);
            if (cursor != null) {
                int A = phase + 69;
                sequence = A % 128;
                // Only the first matching row is read; any further rows are ignored.
                if (cursor.moveToNext()) {
                    str2 = cursor.getString(cursor.getColumnIndexOrThrow(decode(true, new int[]{}, "").intern()));
                    found = true;
                }
            }
        } catch (Throwable th) {
            // On any failure the cursor is closed and the same throwable propagates unchanged.
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        if (found) {
            int A = sequence + 45;
            phase = A % 128;
            cursor.close();
            if (A % 2 == 0) {
                // deliberate failure on this path
                int i = 2 / 0;
            }
            return str2;
        }
        if (cursor != null) {
            int A = sequence + 65;
            phase = A % 128;
            cursor.close();
            if (A % 2 == 0) {
                // deliberate failure on this path
                int length = ((Object[]) null).length;
            }
        }
        // Reached when the query returned no cursor or no row, so absence is reported as null.
        return null;
    }

    public final synchronized void remove(String str) {
        int A = phase + 49;
        sequence = A % 128;
        boolean z = A % 2 == 0;
        // The key is bound as an argument; deleting a key that is absent changes nothing and
        // raises nothing.
        this.database.delete(decode(false, new int[]{}, "").intern(), decode(true, new int[]{}, "").intern(), new String[]{str});
        int A2 = sequence + 25;
        phase = A2 % 128;
        if (A2 % 2 == 0) {
            // deliberate failure on this path
            int i = 13 / 0;
        }
    }

    public final synchronized HashMap<String, String> findAll(String str, int i) {
        Cursor query = null;
        HashMap<String, String> hashMap2;
        try {
            // Each '*' in the caller's pattern becomes '%' before it is placed in the selection.
            String a = str.replace('*', '%');
            SQLiteDatabase sQLiteDatabase = this.database;
            String intern = decode(false, new int[]{3, 8, 0, 0}, "").intern();
            String[] strArr = columns;
            // The pattern is spliced into the selection text between two decoded fragments with no
            // selection arguments, so its characters become part of the SQL.
            String a2 = new StringBuilder().append(decode(false, new int[]{}, "").intern()).append(a).append(decode(false, new int[]{}, "").intern()).toString();
            String limit;
            // A positive count becomes the LIMIT string, for example 5 gives "5"; zero or less
            // passes null, which means no limit.
            if (i > 0) {
                limit = Integer.toString(i);
                int A = phase + 117;
                sequence = A % 128;
            } else {
                int A = phase + 43;
                sequence = A % 128;
                limit = null;
            }
            query = sQLiteDatabase.query(intern, strArr, a2, null, null, null, null, limit);
            hashMap2 = new HashMap<>();
            // HashMap.put overwrites, so when two rows share a key the later row's value wins.
            while (query != null && query.moveToNext()) {
                int A = phase + 5;
                sequence = A % 128;
                try {
                    int valueIndex = query.getColumnIndexOrThrow(decode(true, new int[]{}, "").intern());
                    hashMap2.put(query.getString(query.getColumnIndexOrThrow(decode(false, new int[]{}, "").intern())), query.getString(valueIndex));
                } catch (IllegalArgumentException e) {
                    // rows without the expected columns are skipped
                }
            }
        } catch (Throwable th) {
            if (query != null) {
                query.close();
            }
            throw th;
        }
        if (query != null) {
            query.close();
        }
        int A2 = sequence + 27;
        phase = A2 % 128;
        return hashMap2;
    }

    public final synchronized int count(String str) {
        Cursor cursor = null;
        boolean hasRow;
        int result = 0;
        try {
            // The pattern, with '*' changed to '%', goes straight into the raw SQL between two
            // decoded fragments, with no bound arguments.
            cursor = this.database.rawQuery(new StringBuilder().append(decode(true, new int[]{35, 48, 0, 37}, "").intern()).append(str.replace('*', '%')).append(decode(false, new int[]{}, "").intern()).toString(), null);
            hasRow = cursor != null && cursor.moveToFirst();
            if (hasRow) {
                int A = phase + 85;
                sequence = A % 128;
                // The result is the first column of the first row; an empty result leaves it 0.
                result = cursor.getInt(0);
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        if (hasRow) {
            cursor.close();
            return result;
        }
        if (cursor != null) {
            int A = sequence + 73;
            phase = A % 128;
            cursor.close();
        }
        int A2 = sequence + 17;
        phase = A2 % 128;
        if (A2 % 2 == 0) {
            // deliberate failure on this path
            int length = ((Object[]) null).length;
        }
        // No row, or no cursor at all, yields 0.
        return 0;
    }

    // Rebuilds a string from a slice of charTable described by iArr
    private static String decode(boolean z, int[] iArr, String str) {
        byte[] bytes;
        try {
            // A null str leaves bytes null, which skips the per-character step below.
            bytes = str != null ? str.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        synchronized (DecodeState.lock) {
            // iArr holds the start in charTable, the length, a value to subtract from each
            // character and a rotation amount, in that order.
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr2 = charTable;
            char[] cArr3 = new char[i2];
            System.arraycopy(cArr2, i, cArr3, 0, i2);
            if (bytes != null) {
                char[] cArr4 = new char[i2];
                char c = 0;
                DecodeState.decodeCursor = 0;
                while (DecodeState.decodeCursor < i2) {
                    if (bytes[DecodeState.decodeCursor] == 1) {
                        // Each character becomes twice the table character, plus one when its byte
                        // is 1, minus the previous output character, so every output depends on
                        // the one before it.
                        char c2 = (char) (((cArr3[DecodeState.decodeCursor] << 1) + 1) - c);
                        cArr4[DecodeState.decodeCursor] = c2;
                        c = c2;
                    } else {
                        char c3 = (char) ((cArr3[DecodeState.decodeCursor] << 1) - c);
                        cArr4[DecodeState.decodeCursor] = c3;
                        c = c3;
                    }
                    DecodeState.decodeCursor++;
                }
                cArr3 = cArr4;
            }
            // Rotates left by i4: with "abcde" and i4 = 2 the result is "cdeab".
            if (i4 > 0) {
                char[] cArr5 = new char[i2];
                System.arraycopy(cArr3, 0, cArr5, 0, i2);
                System.arraycopy(cArr5, 0, cArr3, i2 - i4, i4);
                System.arraycopy(cArr5, i4, cArr3, 0, i2 - i4);
            }
            // Reverses the characters, so "cdeab" becomes "baedc".
            if (z) {
                char[] cArr6 = new char[i2];
                DecodeState.decodeCursor = 0;
                while (DecodeState.decodeCursor < i2) {
                    cArr6[DecodeState.decodeCursor] = cArr3[(i2 - DecodeState.decodeCursor) - 1];
                    DecodeState.decodeCursor++;
                }
                cArr3 = cArr6;
            }
            // Subtracts the third array value from every character, after rotation and reversal.
            if (i3 > 0) {
                DecodeState.decodeCursor = 0;
                while (DecodeState.decodeCursor < i2) {
                    cArr3[DecodeState.decodeCursor] = (char) (cArr3[DecodeState.decodeCursor] - iArr[2]);
                    DecodeState.decodeCursor++;
                }
            }
            return new String(cArr3);
        }
    }

    static void initTable() {
        // decode reads its character slices from this array, so it has to be set before any decode
        // call.
        charTable = new char[]{};
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception leaves unchanged; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
