/*
 * Pairs a situation's id with its text, and getTitle returns that same text, so a list of Titled
 * items shows it unchanged.
 */
package uk.co.mitador.pocketdoctor.doctorQ.model;

import uk.co.mitador.pocketdoctor.shared.Titled;

/**
 * A situation to ask the doctor about.
 */
public class Situation implements Titled {

    private int id;
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return text;
    }
}
