package com.ironsource.adqualitysdk.sdk.bridge;

public final class NotEqualsExpression extends CompareOperator {
    private static int stepB = 0x0;
    private static int stepA = 0x1;
    private static char[] charTable = new char[]{30, 47};


    /**
     * Compares the operands: left != right
     *
     * @param left        left operand
     * @param right       right operand
     * @param environment execution environment
     */
    public NotEqualsExpression(Expression left, Expression right, SourcePosition environment) {
        super(left, right, environment);
    }

    /**
     * Checks the result of an comparison operation is matching to a compari operator: !=
     *
     * @param compareResult result of the comparison operation
     * @return true, the comparison result matching to the applied comprasion operator
     */
    @Override
    final boolean matchesCompareResult(int compareResult) {
        if (compareResult == 0) {
            return false;
        }
        stepA = (stepB + 75) % 128;
        stepB = (stepA + 21) % 128;
        return true;
    }

    /**
     * Checks the result of the string comparison operation is matching to != operator functionality.
     *
     * @param str1
     *         a string
     * @param str2
     *            anotherstring
     * @return true, if the strings differ, otherwise false
     */
    @Override
    final boolean compareStrings(String str1, String str2) {
        stepA = (stepB + 15) % 128;
        if (str1.equals(str2)) {
            stepB = (stepA + 107) % 128;
            return false;
        }
        stepB = (stepA + 11) % 128;
        return true;
    }

    /**
     * Checks the result of the object comparison operation is matching to a comparison operator: !=
     *
     * @param object1
     *            an Object
     * @param object2
     *            another Object
     * @return true, if the objects are not the same instance, otherwise false
     */
    @Override
    final boolean compareObjects(Object object1, Object object2) {
        stepA = (stepB + 65) % 128;
        if (object1 == object2) {
            return false;
        }
        stepB = (stepA + 65) % 128;
        stepA = (stepB + 19) % 128;
        if (stepA % 2 == 0) {
            // deliberately throws ArithmeticException
            int trap = 33 / 0;
        }
        return true;
    }

    /**
     * Gets the symbol of the comparison operator.
     *
     * @return the symbol of the comparison operator
     */
    @Override
    public final String getSymbol() {
        stepB = (stepA + 121) % 128;
        String name = decodeString(true, new int[]{0, 2, 0, 0}, "\u0001\0").intern();
        stepB = (stepA + 111) % 128;
        return name;
    }

    private static String decodeString(boolean b, int[] array, String str) {
        try {
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            synchronized (DecodeState.lock) {
                int offset = array[0];
                int length = array[1];
                int shift = array[2];
                int revers = array[3];
                char[] xored = charTable;
                char[] array3 = new char[length];
                System.arraycopy(xored, offset, array3, 0, length);
                if (bytes != null) {
                    char[] array2 = new char[length];
                    char c = '\0';
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        if (bytes[DecodeState.decodeCursor] == 1) {
                            array2[DecodeState.decodeCursor] = (char) (((int) array3[DecodeState.decodeCursor] << 1) + 1 - c);
                        } else {
                            array2[DecodeState.decodeCursor] = (char) (((int) array3[DecodeState.decodeCursor] << 1) - c);
                        }
                        c = array2[DecodeState.decodeCursor];
                        DecodeState.decodeCursor++;
                    }
                    array3 = array2;
                }
                if (revers > 0) {
                    char[] array4 = new char[length];
                    System.arraycopy(array3, 0, array4, 0, length);
                    System.arraycopy(array4, 0, array3, length - revers, revers);
                    System.arraycopy(array4, revers, array3, 0, length - revers);
                }
                if (b) {
                    char[] array5 = new char[length];
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        array5[DecodeState.decodeCursor] = array3[length - DecodeState.decodeCursor - 1];
                        DecodeState.decodeCursor++;
                    }
                    array3 = array5;
                }
                if (shift > 0) {
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        array3[DecodeState.decodeCursor] = (char) (array3[DecodeState.decodeCursor] - array[2]);
                        DecodeState.decodeCursor++;
                    }
                }
                String s = new String(array3);
                return s;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
