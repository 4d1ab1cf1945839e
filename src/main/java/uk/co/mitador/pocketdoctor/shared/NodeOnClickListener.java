package uk.co.mitador.pocketdoctor.shared;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import uk.co.mitador.pocketdoctor.shared.model.Node;

/**
 * 
 * This implement an OnClickListener so that when implementing a {@link NodeListActivity.NodeAdapter}
 * an instance of this class can be used to set up the {@code onClick(View)} method.
 *
 */
public class NodeOnClickListener implements View.OnClickListener {

	private Activity activity;
	private int nodeModuleId;
	private String rootNodeName;
	private Node node;
	
	/**
	 * This constructor should be called from {@link NodeListActivity.NodeAdapter#getView(int, View, android.view.ViewGroup)}
	 * The extra data Module Id and Root Node Name are required because these need
	 * pass on to {@link NodeListActivity} via new intent.
	 * @param activity
	 * @param node
	 * @param nodeModuleId
	 * @param rootNodeName
	 */
	public NodeOnClickListener(Activity activity, Node node, int nodeModuleId, String rootNodeName) {
		this.activity = activity;
		this.node = node;
		this.nodeModuleId = nodeModuleId;
		this.rootNodeName = rootNodeName;
		
	}
       
	/**
	 * Opens NodeListActivity for the tapped node. Its parentId, which the adapter set to the
	 * list's current node, becomes PARENT_ID, so the next screen shows that node as its subtitle.
	 */
	public void onClick(View view) {
	    Intent intent = new Intent(activity.getBaseContext(), NodeListActivity.class);
	    intent.putExtra(NodeListActivity.ID, node.getId());
	    intent.putExtra(NodeListActivity.APP_ID, node.getAppId());
	    // Module id and root name do not belong to the node, so they are carried from the caller
	    // unchanged.
	    intent.putExtra(NodeListActivity.MODULE_ID, nodeModuleId);
	    intent.putExtra(NodeListActivity.ROOT_NODE_NAME, rootNodeName);
	    intent.putExtra(NodeListActivity.PARENT_ID, node.getParentId());

	    activity.startActivity(intent);                    
	}

}
