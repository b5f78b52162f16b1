// Stands in for an R8-outlined string join in Mobile Vision: text, number, text, number.
package common;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }
}
