/*
 * Builds the first aid landing screen: a header, an intro banner, then a list of the module's root
 * nodes read through the inherited nodeDao from the readable database. Each row shows one node's
 * title. Tapping it passes the node, the module id and the title to NodeOnClickListener.
 */
package uk.co.mitador.pocketdoctor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import uk.co.mitador.pocketdoctor.shared.NodeListActivity;
import uk.co.mitador.pocketdoctor.shared.NodeOnClickListener;
import uk.co.mitador.pocketdoctor.shared.PocketDoctorListActivity;
import uk.co.mitador.pocketdoctor.shared.helper.UIHelper;
import uk.co.mitador.pocketdoctor.shared.model.Node;

/**
 * Lists the root first aid nodes. The same module id is passed to the header lookup, getRootNodes
 * and NodeOnClickListener, so they stay consistent.
 */
public class FirstAidActivity extends PocketDoctorListActivity<Node> {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.firstaid_main);

        // set header images
        UIHelper.setHeader(this, NodeListActivity.getHeaderImageResourceId(NodeListActivity.MODULE_ID_FIRSTAID), NodeListActivity.getHeaderTextResourceId(NodeListActivity.MODULE_ID_FIRSTAID));

        UIHelper.setIntroSection(this, 0, R.string.firstaid_intro_main, R.drawable.ic_banner_firstaid);

        List<Node> nodes = this.nodeDao.getRootNodes(getReadableDb(), NodeListActivity.MODULE_ID_FIRSTAID);

        // row_text is the id of the TextView inside list_row_1 that receives each row's title.
        setListAdapter(new RootNodeAdapter(this, R.id.row_text, nodes));
    }

    /**
     * Keeps its own reference to the list so getView can index it by position.
     */
    private class RootNodeAdapter extends ArrayAdapter<Node> {

        private List<Node> nodes;
        private int textViewResourceId;

        public RootNodeAdapter(Context context, int textViewResourceId, List<Node> nodes) {
            super(context, textViewResourceId, nodes);

            this.nodes = nodes;
            this.textViewResourceId = textViewResourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            // Rows are recycled: a new list_row_1 view is inflated only when the ListView offers
            // none to reuse.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.list_row_1, null);
            }

            Node node = nodes.get(position);

            if (node != null) {

                TextView tv = (TextView) v.findViewById(textViewResourceId);
                if (tv != null) {
                    tv.setText(node.getTitle());
                    // A new listener is set on every bind and replaces the one left on a recycled
                    // row, so a reused row opens the node now at its position.
                    tv.setOnClickListener(new NodeOnClickListener(FirstAidActivity.this, node, NodeListActivity.MODULE_ID_FIRSTAID, node.getTitle()));
                }
            }

            return v;
        }
    }

}
