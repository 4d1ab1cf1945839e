/*
 * Holds one named piece of an encyclopedia entry's text, together with the id and name of the
 * entry it belongs to. getTitle gives the piece's name, so a list shows names while the content
 * waits for a detail screen.
 */
package uk.co.mitador.pocketdoctor.healthEnc.model;

import uk.co.mitador.pocketdoctor.shared.Titled;

/**
 * One named piece of an entry's text.
 */
public class Datum implements Titled {

    private int dataId;
    private String dataName;
    private String dataContent;
    private int entryId;
    private String entryName;

    /**
     * Returns dataId, the same value as getDataId.
     */
    public int getId() {
        return dataId;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getDataContent() {
        return dataContent;
    }

    public void setDataContent(String dataContent) {
        this.dataContent = dataContent;
    }

    public int getEntryId() {
        return entryId;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }

    /**
     * Lets a screen showing this piece also show its entry's name without looking the entry up
     * again.
     */
    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getTitle() {
        return dataName;
    }
}
