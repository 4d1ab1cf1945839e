/*
 * Reads the symptom-analyser content from a SQLite database that the caller opens, owns and passes
 * into every call, so the class keeps no state of its own. Data runs in a hierarchy: category ids
 * from getCategories feed getSections, and section ids feed getSymptoms, getSymptomIntroduction
 * and getCauses. Each method runs one parameterised rawQuery, copies the rows into model objects
 * and closes its cursor before returning.
 */
package uk.co.mitador.pocketdoctor.symptomsAnalyser.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import uk.co.mitador.pocketdoctor.symptomsAnalyser.model.Category;
import uk.co.mitador.pocketdoctor.symptomsAnalyser.model.Cause;
import uk.co.mitador.pocketdoctor.symptomsAnalyser.model.Section;
import uk.co.mitador.pocketdoctor.symptomsAnalyser.model.Symptom;

public class SymptomsAnalyserDao {

    /**
     * Returns the categories available to the user.
     */
    public List<Category> getCategories(SQLiteDatabase db) {
        List<Category> cats = new ArrayList<>();
        // DISTINCT applies to the selected id and name pair, and the rows come back sorted
        // alphabetically by name.
        Cursor c = db.rawQuery("select distinct(_id), name from SymptomsCategories order by name", new String [] {});
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        c.moveToFirst();

        while (c.isAfterLast() == false) {
            Category cat = new Category();
            cat.setId(c.getInt(0));
            cat.setTitle(c.getString(1));
            cats.add(cat);
            c.moveToNext();
        }
        // The cursor is closed here because the list holds copied values, not the cursor itself.
        c.close();
        return cats;
    }

    /**
     * Returns the sections available to the user.
     * @param categoryId The category unique identifier.
     */
    public final List<Section> getSections(SQLiteDatabase db , Integer categoryId) {
        List<Section> sections = new ArrayList<>();
        // The inner join keeps only sections that have at least one Symptoms row. The outer
        // DISTINCT collapses the repeats this causes: a section with three symptoms yields three
        // joined rows but one Section. categoryId must be non-null, since toString is called on
        // it.
        Cursor c = db.rawQuery("select distinct(_id), name from ( " +
                "select ss._id, ss.name, s.symptom_data " +
                " from SymptomsSections ss, Symptoms s " +
                " where s.symptom_section = ss._id and " +
                " ss.category = ? order by ss.name )", new String [] {categoryId.toString()});
        c.moveToFirst();
        while (c.isAfterLast() == false) {
            Section section = new Section();
            section.setId(c.getInt(0));
            section.setTitle(c.getString(1));
            // The category id comes from the argument rather than a selected column.
            section.setCategoryId(categoryId);
            sections.add(section);
            c.moveToNext();
        }
        c.close();
        return sections;
    }

    public final Section getSection(SQLiteDatabase db , Integer sectionId) {
        Section section = new Section();
        Cursor c = db.rawQuery("select name, category from SymptomsSections where _id = ?",
                new String [] {sectionId.toString()});
        // When no row matches, an empty Section with unset fields is returned rather than null,
        // unlike getSymptom.
        if (c.moveToFirst()) {
            section.setId(sectionId);
            section.setTitle(c.getString(0));
            section.setCategoryId(c.getInt(1));
        }
        c.close();
        return section;
    }

    /**
     * Returns the symptoms available to the user.
     * @param sectionId The section unique identifier.
     */
    public final List<Symptom> getSymptoms(SQLiteDatabase db , Integer sectionId) {
        List<Symptom> symptoms = new ArrayList<>();
        // The join with SymptomsNames supplies the display name, so a symptom with no matching
        // name row is left out.
        Cursor c = db.rawQuery("select s._id, sn.name, s.symptom_data from Symptoms s, SymptomsNames sn " +
                "where s.symptom_section = ? and sn._id=s.symptom", new String [] {sectionId.toString()});
        c.moveToFirst();

        while (c.isAfterLast() == false) {
            Symptom symptom = new Symptom();
            symptom.setId(c.getInt(0));
            symptom.setTitle(c.getString(1));
            symptom.setData(c.getString(2));
            symptom.setSectionId(sectionId);
            symptoms.add(symptom);
            c.moveToNext();
        }
        c.close();
        return symptoms;
    }

    // Returns null when no symptom has the given id.
    public final Symptom getSymptom(SQLiteDatabase db , Integer symptomId) {
        Symptom symptom  = null;
        Cursor c = db.rawQuery("select s._id, sn.name, s.symptom_data, s.symptom_section from Symptoms s, SymptomsNames sn " +
                "where s._id = ? and sn._id=s.symptom", new String [] {symptomId.toString()});
        if (c.moveToFirst()) {
            symptom = new Symptom();
            symptom.setId(c.getInt(0));
            symptom.setTitle(c.getString(1));
            symptom.setData(c.getString(2));
            // The section id is read from the row, because the caller supplies only the symptom
            // id.
            symptom.setSectionId(c.getInt(3));
        }
        c.close();
        return symptom;
    }

    public final String getSymptomIntroduction(SQLiteDatabase db , Integer sectionId) {
        // Returns an empty string when the section has no Introduction row. If several rows match,
        // only the first is used.
        String symptom = "";
        Cursor c = db.rawQuery("select symptom_data from Symptoms " +
                "where symptom_section = ? and symptom_class = 'Introduction'", new String [] {sectionId.toString()});
        if (c.moveToFirst()) {
                symptom = c.getString(0);
        }
        c.close();
        return symptom;
    }

    public final List<Cause> getCauses(SQLiteDatabase db , Integer symptomId) {
        List<Cause> causes = new ArrayList<>();
        // Filters only on symptom_section using the argument, with no class filter, so every row
        // in that section becomes a Cause. Each Cause keeps its symptom_class.
        Cursor c = db.rawQuery("select _id, symptom_data, symptom_class from Symptoms " +
                "where symptom_section = ?", new String [] {symptomId.toString()});
        c.moveToFirst();
        while (c.isAfterLast() == false) {
            Cause cause = new Cause();
            cause.setId(c.getInt(0));
            cause.setData(c.getString(1));
            cause.setSymptomClass(c.getString(2));
            causes.add(cause);
            c.moveToNext();
        }
        c.close();
        return causes;
    }
}
