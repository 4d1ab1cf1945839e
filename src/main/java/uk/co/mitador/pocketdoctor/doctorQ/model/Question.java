/*
 * Holds one question row for a situation: its id and text, the situation's id, the parent
 * question's id, a flag saying whether it has children, and the list of those children. getTitle
 * hands back the question text, so lists built from Titled items show the question itself.
 */
package uk.co.mitador.pocketdoctor.doctorQ.model;

import java.util.List;

import uk.co.mitador.pocketdoctor.shared.Titled;

/**
 * A question for one situation, with the child questions that follow from it.
 */
public class Question implements Titled {

    private int id;
    private String question;
    private int situationId;
    private int parent;
    private boolean hasChild;
    private List<Question> childQuestions;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSituationId(int situationId) {
        this.situationId = situationId;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public boolean hasChild() {
        return hasChild;
    }

    /**
     * The flag is stored apart from the child list; setting one does not touch the other.
     */
    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    /**
     * Stays null until setChildQuestions is called.
     */
    public List<Question> getChildQuestions() {
        return childQuestions;
    }

    public void setChildQuestions(List<Question> childQuestions) {
        this.childQuestions = childQuestions;
    }

    public String getTitle() {
        return question;
    }
}
