/*
 * Opens Doctor Q's situation list, picks the first situation and checks the question screen it
 * leads to. The question list shows the situation's text above its rows, and a question with
 * children appears as one row whose text puts the parent and each child on its own line.
 */
package uk.co.mitador.pocketdoctor;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.mitador.pocketdoctor.doctorQ.QuestionActivity;
import uk.co.mitador.pocketdoctor.doctorQ.SituationActivity;

/** Doctor Q: situations, then each situation's questions with their children below them. */
@RunWith(RobolectricTestRunner.class)
public class DoctorQTest {

    @Test
    public void situationOpensItsQuestionsWithChildQuestionsOnTheirOwnLines() {
        SituationActivity situations = Screens.open(1, SituationActivity.class);
        ListView list = situations.getListView();
        // Three situations in the test database.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Before an operation", Screens.text(Screens.row(list, 0), R.id.row_text));
        // Tapping the row's text opens that situation's questions.
        Screens.tap(list, 0, R.id.row_text);

        QuestionActivity questions = Screens.next(situations, QuestionActivity.class);
        assertEquals("Before an operation",
                Screens.text(questions.getWindow().getDecorView(), R.id.doctorq_situation_text));
        ListView rows = questions.getListView();
        // Three rows, though more questions exist: a parent and its children share one row.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("Why do I need this operation?", Screens.text(Screens.row(rows, 0), R.id.row_text));
        // Row 1 joins the parent question and its two children with newlines.
        assertEquals("What are the risks?\nHow often do they happen?\nWhat happens if I don't have it?",
                Screens.text(Screens.row(rows, 1), R.id.row_text));
    }
}
