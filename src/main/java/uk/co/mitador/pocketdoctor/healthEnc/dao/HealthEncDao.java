package uk.co.mitador.pocketdoctor.healthEnc.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import uk.co.mitador.pocketdoctor.healthEnc.model.Datum;
import uk.co.mitador.pocketdoctor.healthEnc.model.Entry;
import uk.co.mitador.pocketdoctor.healthEnc.model.Section;

/**
 * Reads from the single HealthEnc table, where each row carries its section, entry and datum. The
 * list queries use DISTINCT to fold repeats. Every cursor is closed before return. The caller owns
 * the database.
 */
public class HealthEncDao {

	/**
	 * Get sections within section table
	 * @return List<Section>
	 */
	public final List<Section> getSections(SQLiteDatabase db) {
		// Create a list to store the sections
		List<Section> sections = new ArrayList<Section>();
		// Select all sections in table
		String sql = "select distinct(section_id), section_name from HealthEnc";
		Cursor crs = db.rawQuery(sql, new String[] {});
		// Navigate to first row in table
		crs.moveToFirst();
		// Walk through the rows until the cursor is past the last one
		while(!crs.isAfterLast()) {
			// Create new Section object for adding to List<Section> object
			Section section = new Section();
			// Put the section id into the section object
			section.setSectionId(crs.getInt(0));
			// Put the section name into the section object
			section.setSectionName(crs.getString(1));
			// Add the populated Section object to the section list
			sections.add(section);
			// Move to the next row
			crs.moveToNext();
		}
		
		// close cursor
		crs.close();
		
		// return section list
		return sections;
	}
	
	/**
	 * Gets only entries for the given section id
	 * @return List<Entry>
	 */
	public final List<Entry> getEntries(SQLiteDatabase db, Integer sectionId) {
		List<Entry> entries = new ArrayList<Entry>();
		// Repeated rows fold into one per entry. An entry under two section names would still
		// appear twice.
		String sql = "select distinct(entry_id), entry_name, section_name from HealthEnc"
								+" where section_id = ?";
		// A null sectionId throws NullPointerException here.
		Cursor crs = db.rawQuery(sql, new String[] {sectionId.toString()});
		
		// Read and store the rows in the cursor into entry objects
		crs.moveToFirst();
		while(!crs.isAfterLast()) {
			Entry e = new Entry();
			e.setEntryId(crs.getInt(0));
			e.setEntryName(crs.getString(1));
			e.setSectionName(crs.getString(2));
			
			entries.add(e);
			
			crs.moveToNext();
		}
		
		// Close cursor
		crs.close();
		
		// Return the populated entries list
		return entries;
	}
	
	/**
	 * Get entries for given first letter of entry name
	 * @param character
	 * @return
	 */
	public final List<Entry> getByAlphabet(SQLiteDatabase db, String character) {
		// Create the entries list
		List<Entry> entries = new ArrayList<Entry>();
		String sql = "select distinct(entry_id), entry_name, section_name from HealthEnc"
					+" where entry_name like ?";
		// This is a prefix match, so "A" gives entries starting with A or a, since LIKE ignores
		// ASCII case. An empty string matches every entry.
		Cursor crs = db.rawQuery(sql, new String[] {character+"%"});
		
		// Read and store data in db cursor to Entry object
		crs.moveToFirst();
		while(!crs.isAfterLast()) {
			Entry e = new Entry();
			e.setEntryId(crs.getInt(0));
			e.setEntryName(crs.getString(1));
			e.setSectionName(crs.getString(2));
			
			entries.add(e);
			
			crs.moveToNext();
		}
		
		// Close cursor
		crs.close();
		
		// Return entry list
		return entries;
	}
	
	/**
	 * Gets all data within the data table for given entry id.
	 * @param entryId
	 * @return
	 */
	public final List<Datum> getData(SQLiteDatabase db, Integer entryId) {
		// Create the data list
		List<Datum> data = new ArrayList<Datum>();
		// There is no ORDER BY, so the order of the data is whatever SQLite returns.
		String sql = "select data_id, data_name, data_content, entry_name from HealthEnc where entry_id = ?";
		Cursor crs = db.rawQuery(sql, new String[] {entryId.toString()});
		
		// Populate list
		crs.moveToFirst();
		while(!crs.isAfterLast()) {
			Datum d = new Datum();
			d.setDataId(crs.getInt(0));
			d.setDataName(crs.getString(1));
			d.setDataContent(crs.getString(2));
			d.setEntryName(crs.getString(3));
			
			data.add(d);
			
			crs.moveToNext();
		}
		
		// Close cursor
		crs.close();
		
		// Return data list
		return data;
	}
	
	/**
	 * Gets a datum from the data table for a given data id
	 * @param dataId
	 * @return
	 */
	public final Datum getDatum(SQLiteDatabase db, Integer dataId) {
		// If no row has this id, a blank Datum is returned rather than null. If several rows share
		// the id, only the first is read.
		Datum data = new Datum();
		String sql = "select data_id, data_name, data_content, entry_id "
					+" from HealthEnc where data_id = ?";
		Cursor crs = db.rawQuery(sql, new String[] {dataId.toString()});
		
		// Populate datum object
		if(crs.moveToFirst()) {
			data.setDataId(crs.getInt(0));
			data.setDataName(crs.getString(1));
			data.setDataContent(crs.getString(2));
			data.setEntryId(crs.getInt(3));
		}
		
		// Close cursor
		crs.close();
		
		// Return datum
		return data;
	}
	
	/**
	 * Gets the previous datum for a given datum for the current
	 * entry.
	 * @param db
	 * @param datum
	 * @return
	 */
	public final Datum getPreviousDatumOf(SQLiteDatabase db, Datum datum) {
		Datum prev = new Datum();
		prev.setDataId(0); // setting to 0 means no previous
		// The strict < with descending order and limit 1 picks the nearest lower id in the same
		// entry. With ids 3, 7 and 9, the datum 7 gets 3 here and 9 from getNextDatumOf.
		String sql = "select data_id, data_name, data_content, entry_id "
				+" from HealthEnc where data_id < ?"
				+" and entry_id = ? order by data_id desc limit 1";
		Cursor crs = db.rawQuery(sql, new String[] {
				Integer.toString(datum.getDataId()),
				Integer.toString(datum.getEntryId())
		});
		
		// Populate datum object
		if (crs.moveToFirst()) {
			prev.setDataId(crs.getInt(0));
			prev.setDataName(crs.getString(1));
			prev.setDataContent(crs.getString(2));
			prev.setEntryId(crs.getInt(3));
		}
		
		// Close cursor
		crs.close();
		
		// Return data
		return prev;
	}
	
	/**
	 * Gets the next datum for a given datum for the current
	 * entry.
	 * @param db
	 * @param datum
	 * @return
	 */
	public final Datum getNextDatumOf(SQLiteDatabase db, Datum datum) {
		Datum next = new Datum();
		next.setDataId(0); // setting to 0 means no next datum
		String sql = "select data_id, data_name, data_content, entry_id "
				+" from HealthEnc where data_id > ?"
				+" and entry_id = ? order by data_id asc limit 1";
		Cursor crs = db.rawQuery(sql, new String[] {
				Integer.toString(datum.getDataId()),
				Integer.toString(datum.getEntryId())
		});
		
		// Populate datum object
		if (crs.moveToFirst()) {
			next.setDataId(crs.getInt(0));
			next.setDataName(crs.getString(1));
			next.setDataContent(crs.getString(2));
			next.setEntryId(crs.getInt(3));
		}
		
		// Close cursor
		crs.close();
		
		// Return data
		return next;
	}
	
	/**
	 * Performs a search on the data table on the data content and name.
	 * Performs a LIKE operation and returns entries rather than data
	 * @param db
	 * @param searchTerm
	 * @return
	 */
	public final List<Entry> search(SQLiteDatabase db, String searchTerm) {
		// Create the entries list
		List<Entry> entries = new ArrayList<Entry>();
		// DISTINCT applies to the whole selected row, so an entry appears once however many of its
		// data rows match. The parentheses round entry_id do not narrow that.
		String sql = "select distinct(entry_id), entry_name, section_name from HealthEnc"
					+" where data_content like ?"
					+" or data_name like ?";
		// The term matches anywhere in the text. Any % or _ in the term also acts as a wildcard.
		String pattern = "%"+searchTerm+"%";
					
		Cursor crs = db.rawQuery(sql, new String[] {pattern, pattern});
		
		// Read and store data in db cursor to Entry object
		crs.moveToFirst();
		while(!crs.isAfterLast()) {
			Entry e = new Entry();
			e.setEntryId(crs.getInt(0));
			e.setEntryName(crs.getString(1));
			e.setSectionName(crs.getString(2));
			
			entries.add(e);
			
			crs.moveToNext();
		}
		
		// Close cursor
		crs.close();
		
		// Return entry list
		return entries;
	}
}
