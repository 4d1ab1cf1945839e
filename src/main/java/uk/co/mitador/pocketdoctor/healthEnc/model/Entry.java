/*
 * Holds an encyclopedia entry's id and name plus the name of its section. Carrying the section
 * name lets a screen reached from search or A–Z still show where the entry sits.
 */
package uk.co.mitador.pocketdoctor.healthEnc.model;

import uk.co.mitador.pocketdoctor.shared.Titled;

/**
 * An entry of the health encyclopedia, with the name of the section it is listed under.
 */
public class Entry implements Titled {

    private int entryId;
    private String entryName;
    private String sectionName;

    /**
     * Returns entryId, the same value as getEntryId.
     */
    public int getId() {
        return entryId;
    }

    public int getEntryId() {
        return entryId;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * Lists show the entry's name.
     */
    public String getTitle() {
        return entryName;
    }
}
