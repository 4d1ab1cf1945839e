/*
 * Reads the question-and-answer data from SQLite with raw queries. getSituations returns every row
 * of DrqSituations. getQuestions returns the questions for one situation and, for each one flagged
 * as having children, calls getChildQuestions to attach them, so one situation costs one query
 * plus one per parent question. Each method walks its cursor from the first row to the last,
 * copies columns by position into new model objects and closes the cursor before returning. An
 * empty result gives an empty list, not null.
 */
package uk.co.mitador.pocketdoctor.doctorQ.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import uk.co.mitador.pocketdoctor.doctorQ.model.Question;
import uk.co.mitador.pocketdoctor.doctorQ.model.Situation;

public class DoctorQDao {

    public List<Situation> getSituations(SQLiteDatabase db){
        List<Situation> situations = new ArrayList<Situation>();
        Cursor c = db.rawQuery("select _id, text from DrqSituations", new String[]{});
        // moveToFirst returns false on an empty result, so the loop is skipped and the empty list
        // is returned.
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                Situation situation = new Situation();
                situation.setId(c.getInt(0));
                situation.setText(c.getString(1));
                situations.add(situation);
                c.moveToNext();
            }
        }
        c.close();
        return situations;
    }

    public List<Question> getQuestions(SQLiteDatabase db, Integer situationId) {
        List<Question> questions = new ArrayList<Question>();
        // The situation id is passed as a bound argument rather than pasted into the SQL text.
        Cursor c = db.rawQuery("select _id, question, situation, parent, has_child from DrqQuestions where situation = ?",
                new String[]{situationId.toString()});
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                Question question = new Question();
                question.setId(c.getInt(0));
                question.setQuestion(c.getString(1));
                question.setSituationId(c.getInt(2));
                question.setParent(c.getInt(3));
                // Only a stored 1 counts as having children; 0 or any other number does not.
                question.setHasChild(c.getInt(4) == 1);
                if (question.hasChild()) {
                    // The children are fetched before this question is added, so every list entry
                    // is complete when the method returns.
                    question.setChildQuestions(getChildQuestions(db, question.getId()));
                }
                questions.add(question);
                c.moveToNext();
            }
        }
        c.close();
        return questions;
    }

    /**
     * Loads one level only: has_child is read for each child, but the children's own children are
     * not fetched.
     */
    public List<Question> getChildQuestions(SQLiteDatabase db, Integer parentId) {
        List<Question> questions = new ArrayList<Question>();
        Cursor c = db.rawQuery("select _id, question, situation, parent, has_child from DrqQuestions where parent = ?",
                new String[]{parentId.toString()});
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                Question question = new Question();
                question.setId(c.getInt(0));
                question.setQuestion(c.getString(1));
                question.setSituationId(c.getInt(2));
                question.setParent(c.getInt(3));
                question.setHasChild(c.getInt(4) == 1);
                questions.add(question);
                c.moveToNext();
            }
        }
        c.close();
        return questions;
    }
}
