/*
 * Immutable value for one multiple-choice question, holding its text, three option strings, the
 * number of the correct option and an image name, all set once by the constructor.
 */
package model;

/**
 * One question of the RTO exam bank. answer is 1, 2 or 3 (the correct option); imageName is the
 * name of a drawable showing the sign asked about, or "" when the question has no image.
 */
public final class ExamQuestion {
    public final String question, option1, option2, option3, imageName;
    /**
     * Boxed Integer, so it may be null, and comparing it with an int unboxes it, which throws on
     * null.
     */
    public final Integer answer;

    public ExamQuestion(String question, String option1, String option2, String option3,
                        Integer answer, String imageName) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.answer = answer;
        this.imageName = imageName;
    }
}
