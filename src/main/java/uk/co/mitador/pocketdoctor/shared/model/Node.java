/*
 * Describes one page of a guide tree: its id, the app whose guide it belongs to, its parent page's
 * id, a type code, and a title and text. getTitle lets Titled lists show the page title.
 */
package uk.co.mitador.pocketdoctor.shared.model;

import uk.co.mitador.pocketdoctor.shared.Titled;

/**
 * One page of a first aid or sexual health guide. Within its app, id 0 is the guide's root.
 */
public class Node implements Titled {

    private int id;
    private int appId;
    private int parentId;
    private int type;
    private String title;
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getParentId() {
        return parentId;
    }

    /**
     * Setting a page's parent id is what links pages into one guide tree.
     */
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
