package uk.co.mitador.pocketdoctor.shared;

/**
 * Implemented by classes to be displayed in lists.
 */
public interface Titled {

	/**
	 * the primary key
	 */
	public int getId();
	
	/**
	 * the list title
	 */
	public String getTitle();
}
