/*
 * Holds process-wide static state: three lock objects and loose int and char fields that a
 * char-pair decoding routine in this package writes while it runs. The fields are shared statics,
 * so that routine holds LOCK for its whole pass. Two passes running at once would otherwise
 * overwrite each other's index and row or column values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecoderState {
    public static final Object LOCK = new Object();
    public static int index;
    public static char charA;
    public static char charB;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
    public static final Object monitor = new Object();
    public static final Object lock = new Object();
    public static int position;
    public static int offset;
    public static int length;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static int num1;
    public static int num2;
    public static int row1;
    public static int col1;
    public static int row2;
    public static int col2;
}
