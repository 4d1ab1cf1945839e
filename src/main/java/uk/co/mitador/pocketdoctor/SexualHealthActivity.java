/*
 * Shows the sexual health module's root nodes as a tappable list. onCreate sets the layout, header
 * and intro banner, loads the root nodes from the readable database through nodeDao, and hands
 * them to RootNodeAdapter. Each row's text opens its node through NodeOnClickListener under the
 * same module id.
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
 * Lists the root sexual health nodes. The same id picks the header, the root nodes and the click
 * target, so all three must stay in step.
 */
public class SexualHealthActivity extends PocketDoctorListActivity<Node> {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.sexual_health_main);

		UIHelper.setHeader(this, NodeListActivity.getHeaderImageResourceId(NodeListActivity.MODULE_ID_SEXUAL_HEALTH),
				NodeListActivity.getHeaderTextResourceId(NodeListActivity.MODULE_ID_SEXUAL_HEALTH));

		UIHelper.setIntroSection(this, 0,
				R.string.sexual_health_intro_main,
				R.drawable.ic_banner_sexual_health);

		// The module id here must match the id given to the header and to NodeOnClickListener.
		List<Node> nodes = nodeDao.getRootNodes(this.getReadableDb(), NodeListActivity.MODULE_ID_SEXUAL_HEALTH);
		this.setListAdapter(new RootNodeAdapter(this, R.id.row_text,
				nodes));
	}

	private class RootNodeAdapter extends ArrayAdapter<Node> {

		/**
		 * Kept so getView can fetch the node for a position directly.
		 */
		private List<Node> nodes;
		private int textViewResourceId;

		public RootNodeAdapter(Context context, int textViewResourceId,
				List<Node> nodes) {
			super(context, textViewResourceId, nodes);
			this.nodes = nodes;
			this.textViewResourceId = textViewResourceId;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Only a new row is inflated. A recycled row keeps its old views, and its text and
			// listener are overwritten below.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.list_row_1, null);
			}
			final Node node = nodes.get(position);
			// A null node, or a row with no view under the given id, is returned without new text
			// or a new listener.
			if (node != null) {
				TextView tv = (TextView) v.findViewById(textViewResourceId);
				if (tv != null) {
					tv.setText(node.getTitle());
					// The listener is on the text view, not on the whole row, so taps open the
					// node only where they land on the text. The title is passed along with the
					// node.
					tv.setOnClickListener(new NodeOnClickListener(
							SexualHealthActivity.this, node, NodeListActivity.MODULE_ID_SEXUAL_HEALTH, node.getTitle()));
				}
			}
			return v;
		}
	}
}
