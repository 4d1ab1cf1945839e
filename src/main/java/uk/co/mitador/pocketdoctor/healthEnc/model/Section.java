/*
 * Holds a body zone's id and name for the encyclopedia; getId returns sectionId and getTitle
 * returns sectionName, so lists show the zone's name.
 */
package uk.co.mitador.pocketdoctor.healthEnc.model;

import uk.co.mitador.pocketdoctor.shared.Titled;

/**
 * A body zone of the health encyclopedia.
 */
public class Section implements Titled {

    private int sectionId;
    private String sectionName;

    public int getId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getTitle() {
        return sectionName;
    }
}
