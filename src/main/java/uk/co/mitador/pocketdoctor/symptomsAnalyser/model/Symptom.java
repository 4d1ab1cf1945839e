/*
 * Holds a symptom's id, title, explanatory text and the id of its section. getTitle shows the
 * symptom by name in lists; getData returns the explanation shown once it is picked.
 */
package uk.co.mitador.pocketdoctor.symptomsAnalyser.model;

import uk.co.mitador.pocketdoctor.shared.Titled;

/**
 * A symptom of one section, with the text that explains it.
 */
public class Symptom implements Titled {

    private int id;
    private String title;
    private String data;
    private int sectionId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The explanatory text, kept apart from the title used in lists.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }
}
