/*
 * Reads pages of a linked node graph from SQLite: the root pages of a module, one page by id and
 * app, and the pages linked from a given page. Each query binds its arguments as strings, maps
 * every row into a new Node and closes the cursor before returning. Callers own the database and
 * must pass non-null Integers, since each one is turned into a string.
 */
package uk.co.mitador.pocketdoctor.shared.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import uk.co.mitador.pocketdoctor.shared.model.Node;

public class NodeDao {

    public final List<Node> getRootNodes(SQLiteDatabase db, Integer moduleId) {
        List<Node> rootNodes = new ArrayList<Node>();
        // Query all nodes which are first page in this module
        StringBuffer queryStr = new StringBuffer();
        // Root pages are rows with _id 0; more than one can match a module, each carrying its own
        // app value.
        queryStr.append("select _id, title, text, app from Nodes where _id = 0 and module = ?");
        Cursor c = db.rawQuery(queryStr.toString(), new String[] {moduleId.toString()});

        if (c.moveToFirst()) {

            while (!c.isAfterLast()) {
                Node node = new Node();
                node.setId(c.getInt(0));
                node.setTitle(c.getString(1));
                node.setText(c.getString(2));
                // Roots have no parent, so the parent id is fixed at 0, the same value as their
                // own id.
                node.setParentId(0);
                node.setAppId(c.getInt(3));
                rootNodes.add(node);
                c.moveToNext();
            }
        }
        c.close();
        return rootNodes;
    }

    public final Node getNode(SQLiteDatabase db, Integer id, Integer app) {
        // If no row matches, this fresh Node is returned with none of its fields set, never null.
        Node node = new Node();
        // Query a single node with a certain id
        StringBuffer queryStr = new StringBuffer();
        queryStr.append("SELECT n._id, n.title, n.text");
        queryStr.append(" FROM Nodes n");
        queryStr.append(" WHERE n._id = ? AND n.app = ?");

        Cursor c = db.rawQuery(queryStr.toString(), new String[] {id.toString(), app.toString()});
        if (c.moveToFirst()) {
            node.setId(c.getInt(0));
            node.setTitle(c.getString(1));
            node.setText(c.getString(2));
            node.setAppId(app);
        }

        c.close();
        return node;
    }

    public final List<Node> getChildNodes(SQLiteDatabase db, Integer parentNodeId, Integer sourceAppId) {
        List<Node> childNodes = new ArrayList<Node>();
        // Query all Nodes which are link to a node indicated by parentNodeId.
        StringBuffer queryStr = new StringBuffer();
        queryStr.append("SELECT distinct n._id, n.title, n.text, l.app_to ");
        queryStr.append("FROM Nodes n, Links l ");
        queryStr.append("WHERE ");
        // A link names its target's app in app_to, so the join finds the target node in that app,
        // not in the source app.
        queryStr.append("n.app = l.app_to AND ");
        queryStr.append("l.app = ? AND l.link_from = ? AND l.link_to = n._id ");
        queryStr.append("ORDER BY n._id");

        // Argument order must match the placeholders: the source app first, then the parent id.
        Cursor c = db.rawQuery(queryStr.toString(), new String[] {sourceAppId.toString(), parentNodeId.toString()});
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                Node childNode = new Node();
                childNode.setId(c.getInt(0));
                childNode.setTitle(c.getString(1));
                childNode.setText(c.getString(2));
                childNode.setAppId(c.getInt(3));
                childNode.setParentId(parentNodeId);
                childNodes.add(childNode);
                c.moveToNext();
            }
        }
        c.close();
        return childNodes;
    }
}
