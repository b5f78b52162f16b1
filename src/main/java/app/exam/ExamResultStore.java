/*
 * Process-wide holder for one exam attempt's question order, position and score, reached through a
 * single lazily made instance.
 */
package app.exam;

import java.util.ArrayList;

/** The running exam's state, shared by the exam, result and main screens. */
public final class ExamResultStore {

    private static ExamResultStore instance;

    /** Question ids 0..207 in the order the exam asks them (shuffled before each attempt). */
    public ArrayList<Integer> items = new ArrayList<>();

    /** Questions shown so far in this attempt; the next one is items.get(currentIndex). */
    public int currentIndex;

    /** How many questions this attempt asks. */
    public int questionCount;

    /** Answers marked right, and answers marked wrong (a timed-out question counts as wrong). */
    public int correctCount, wrongCount;

    /**
     * The first call creates the object and later calls return that same one, so every screen
     * reads and writes one set of counts for as long as the process lives.
     */
    public static ExamResultStore getInstance() {
        if (instance == null) {
            instance = new ExamResultStore();
        }
        return instance;
    }
}
