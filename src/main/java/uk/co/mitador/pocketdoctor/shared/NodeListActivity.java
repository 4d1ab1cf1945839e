/*
 * Shows one node of a module's tree as a list, with the node's own text as a header row followed
 * by its child nodes as clickable rows. onCreate reads the node, parent and app ids from the
 * launching intent, loads the current node, its parent and its children through nodeDao, and sets
 * a header and intro banner for the module. NodeAdapter draws row 0 with the header layout and the
 * other rows with the child layout. Each child row gets a NodeOnClickListener that opens another
 * NodeListActivity one level deeper, carrying the module id and root node name forward.
 */
package uk.co.mitador.pocketdoctor.shared;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.shared.helper.UIHelper;
import uk.co.mitador.pocketdoctor.shared.model.Node;

public class NodeListActivity extends PocketDoctorListActivity<Node>{

	List<Node> childNodes;
	Node parentNode;
	Node currentNode;
	
	

	/**
	 * These module ids are the values expected under MODULE_ID. Each of the three resource lookups
	 * below returns 0 for any other id.
	 */
	public static final int MODULE_ID_FIRSTAID = 1;
	public static final int MODULE_ID_SEXUAL_HEALTH = 2;
	
	public static final String ID = "id";
	public static final String APP_ID = "appId";
	public static final String MODULE_ID = "moduleId";
	public static final String ROOT_NODE_NAME = "rootNodeName";
	public static final String PARENT_ID = "parentId";
	
	/**
	 * Title of the module's top node, shown in the intro section on every level. It is set at the
	 * root and then passed down through ROOT_NODE_NAME.
	 */
	public String rootNodeName = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run first, because it fills extras and creates nodeDao and the
		// database service used below.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.node_list);
		
		
		// A missing int key reads as 0, which is also the root node's id.
		int moduleId = extras.getInt(MODULE_ID);
		int parentId = extras.getInt(PARENT_ID);
		int currentNodeId = extras.getInt(ID);
		int appId = extras.getInt(APP_ID);
		
		parentNode = nodeDao.getNode(getReadableDb(), parentId, appId);
		currentNode = nodeDao.getNode(getReadableDb(), currentNodeId, appId);
		childNodes = nodeDao.getChildNodes(getReadableDb(), currentNodeId, appId);
		
		
		
		
		// Id 0 marks the root, so the root's own title becomes rootNodeName. Deeper levels reuse
		// the name that the previous level's click listener passed in.
		if (currentNode.getId()==0) {
			rootNodeName = currentNode.getTitle();
			
		}
		else {
			rootNodeName = extras.getString(ROOT_NODE_NAME);	
		}
		
	    
		 UIHelper.setHeader(this, getHeaderImageResourceId(moduleId), getHeaderTextResourceId(moduleId));
	     // The subtitle is null when the parent is the root (id 0), so the parent's title appears
	     // only from the second level down.
	     UIHelper.setIntroSection(this, rootNodeName, parentNode.getId()==0?null:parentNode.getTitle(), getIntroImageResourceId(moduleId));	     

	     // Prepending currentNode makes position 0 the header row, and firstNodeIsParent tells the
	     // adapter to draw that position differently.
	     boolean firstNodeIsParent = false;
	     
	     if (currentNode != null) {
	    	 firstNodeIsParent = true;

	         if(childNodes!=null) {
	        	 childNodes.add(0, currentNode);
	         }
	     }
	    
	     this.setListAdapter(new NodeAdapter(this, R.layout.list_row_2, childNodes, firstNodeIsParent));     
	     
	    
	}
	
	public static int getHeaderImageResourceId(int moduleId) {
		
		int resourceId = 0;
		
		switch (moduleId) {
			
			case MODULE_ID_FIRSTAID: {
				resourceId = R.drawable.ic_firstaid;
				break;
			}
			case MODULE_ID_SEXUAL_HEALTH: {
				resourceId = R.drawable.ic_sexual_health;
				break;
			}
			default: {
				break;
			}
		
		}
		
		return resourceId;
		
	}
	
	public static int getHeaderTextResourceId(int moduleId) {
		
		int resourceId = 0;
		
		switch (moduleId) {
			
			case MODULE_ID_FIRSTAID: {
				resourceId = R.string.firstaid_intro_title;
				break;
			}
			case MODULE_ID_SEXUAL_HEALTH: {
				resourceId = R.string.sexual_health_intro_title;
				break;
			}
			default: {
				break;
			}
		
		}
		
		return resourceId;
		
	}
	
	public static int getIntroImageResourceId(int moduleId) {
		
		int resourceId = 0;
		
		switch (moduleId) {
			
			case MODULE_ID_FIRSTAID: {
				resourceId = R.drawable.ic_banner_firstaid;
				break;
			}
			case MODULE_ID_SEXUAL_HEALTH: {
				resourceId = R.drawable.ic_banner_sexual_health;
				break;
			}
			default: {
				break;
			}
		
		}
		
		return resourceId;
		
	}
	
	
	
	/**
	 * Holds the same list instance as the ArrayAdapter base, so positions in nodes match adapter
	 * positions.
	 */
	public class NodeAdapter extends ArrayAdapter<Node> {     
		 
	    private List<Node> nodes;
	    private boolean firstNodeIsParent;

	    public NodeAdapter(Context context, int textViewResourceId, List<Node> nodes, boolean firstNodeIsParent) {                
	       super(context, textViewResourceId, nodes);                
	       this.nodes = nodes;
	       this.firstNodeIsParent = firstNodeIsParent;
	    }    
	    
	    
	    
	    protected static final int VIEW_TYPE_PARENT = 0;
	    protected static final int VIEW_TYPE_CHILD = 1;
	    
	    /**
	     * Two view types let the ListView recycle header and child rows separately, so a non-null
	     * convertView already has the right layout for its position.
	     */
	    @Override
	    public int getViewTypeCount() {
	            return 2;
	    }

	    @Override
	    public int getItemViewType(int position) {
	    	
	    	// Only position 0, and only when the current node was prepended, is the header row.
	    	// For example, positions 0, 1 and 2 map to 0, 1 and 1.
	    	return (position==0&&firstNodeIsParent ? VIEW_TYPE_PARENT : VIEW_TYPE_CHILD);
	    	
	    }

	    
		private int getViewResourceId(int position) {
			int viewType = getItemViewType(position);
			
	    	return viewType==VIEW_TYPE_PARENT ? R.layout.list_row_3 : R.layout.list_row_2;
			
		}
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	                
	       View v = convertView; 
	       
	       if (v == null) {
	    	   LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	   
		         v = vi.inflate(getViewResourceId(position), null);
		     }	         

		    Node node = nodes.get(position);

		    
		    // Every row, including the prepended current node, is given the current node's id as
		    // its parent id. getListIconDrawable and NodeOnClickListener read that value.
		    node.setParentId(currentNode.getId());

		    if (node != null) {
		      
		        final TextView tv = (TextView) v.findViewById(R.id.row_text);

		        if (tv != null) {
		        	
		        	// Child rows get an icon, the title and a click listener. The header row shows
		        	// the title, hidden at the root, and the body text, hidden when blank or
		        	// whitespace-only.
		        	if (getItemViewType(position) == VIEW_TYPE_CHILD) {
			        	
		        		Drawable drawable = getListIconDrawable(node);
				        
				        tv.setCompoundDrawables(drawable, null, null, null);
				        tv.setText(node.getTitle());
				        // Passes on the module id this activity was opened with, so the whole tree
				        // stays in one module.
				        tv.setOnClickListener(new NodeOnClickListener(NodeListActivity.this, node, extras.getInt(MODULE_ID), rootNodeName));
		        	}
		        	else {
		        		TextView titleView = (TextView) v.findViewById(R.id.row_title);
		        		
		        		if (node.getId()==0) {
				            	titleView.setVisibility(View.GONE);
				            }
				            else {
				            	titleView.setText(node.getTitle().trim());
				            }
				            
				            if (node.getText().trim().length()==0) {
				            	tv.setVisibility(View.GONE);
				            }
				            else {
				            	tv.setText(node.getText().trim());
				            }
		        	}
		        	
		        }
		    }
	       
	       return v;
	   }     
	    
		private Drawable getListIconDrawable(Node node) {
			
			Resources resources = getResources();
			
			Drawable image;
			
			// Parent id 0 means the rows sit directly under the root, so they all get the plain
			// arrow. Below that level the node type picks the icon, and types outside 1 to 5 fall
			// back to the arrow.
			if (node.getParentId()==0) {
				image = resources.getDrawable(R.drawable.ic_list_arrow);
			}
			else {
			
				switch (node.getType()) {

					case 1 : {
						image = resources.getDrawable(R.drawable.ic_list_do);
						break;
					}
					case 2 : {
						image =  resources.getDrawable(R.drawable.ic_list_dont);
						break;
					}
					case 3 : {
						image =  resources.getDrawable(R.drawable.ic_list_caution);
						break;
					}
					case 4 : {
						image =  resources.getDrawable(R.drawable.ic_list_what_to_do);
						break;
					}
					case 5 : {
						image =  resources.getDrawable(R.drawable.ic_list_remember);
						break;
					}
					default: {
						image =  resources.getDrawable(R.drawable.ic_list_arrow);
					}
				}
			}
			
			// setCompoundDrawables draws nothing without bounds, so the bounds are sized to the
			// drawable's intrinsic width and height.
			image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
			
			return image;
		}       
		
	} 
	
}
