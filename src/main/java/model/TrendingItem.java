/*
 * Mutable holder for one list row; both fields stay null until assigned.
 */
package model;

/** One row of the trending list: the entry's text and the number shown beside it. */
public final class TrendingItem {
    public String trendingText;
    public String trendingNumber;
}
