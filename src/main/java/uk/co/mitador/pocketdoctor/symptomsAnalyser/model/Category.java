/*
 * Pairs a symptom category's id with its title; getTitle serves Titled lists, so the category
 * shows by its title.
 */
package uk.co.mitador.pocketdoctor.symptomsAnalyser.model;

import uk.co.mitador.pocketdoctor.shared.Titled;

/**
 * A category of symptoms.
 */
public class Category implements Titled {

    private int id;
    private String title;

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
}
