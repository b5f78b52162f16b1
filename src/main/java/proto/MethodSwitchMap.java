/*
 * Lookup table that dynamicMethod implementations index with their method number minus one to pick
 * a switch case; for example, dynamicMethod(5) reads CASES[4], which is 2, the new-builder case.
 */
package proto;

/**
 * Maps the method index passed to dynamicMethod (minus one) to the case that handles it.
 */
public final class MethodSwitchMap {
    /**
     * One slot per MethodToInvoke value; slots left unset stay 0 and fall to the default branch of
     * those switches.
     */
    public static final int[] CASES = new int[GeneratedMessageLite.MethodToInvoke.VALUES.clone().length];

    static {
        try {
            CASES[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
