/*
 * Holds a symptom section's id and title and the id of the category it belongs to; getTitle gives
 * lists the section's title.
 */
package uk.co.mitador.pocketdoctor.symptomsAnalyser.model;

import uk.co.mitador.pocketdoctor.shared.Titled;

/**
 * A section of a symptom category.
 */
public class Section implements Titled {

    private int id;
    private String title;
    private int categoryId;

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

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
