/*
 * Shows the questions for one situation picked in SituationActivity. onCreate reads the
 * situation's id and text from the launching intent's extras. It loads that situation's questions
 * through DoctorQDao, with each parent's child questions attached, and hands them to
 * QuestionListAdapter. The adapter draws one row per question and appends any child questions
 * under it in the same text view.
 */
package uk.co.mitador.pocketdoctor.doctorQ;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.doctorQ.dao.DoctorQDao;
import uk.co.mitador.pocketdoctor.doctorQ.model.Question;
import uk.co.mitador.pocketdoctor.shared.PocketDoctorListActivity;
import uk.co.mitador.pocketdoctor.shared.helper.UIHelper;

public class QuestionActivity extends PocketDoctorListActivity<Question> {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctorq_questions);
        //Header
        UIHelper.setIntroSection(this, null, getResources().getString(R.string.doctorq_situation_intro), R.drawable.ic_banner_qa);
        //Content
        DoctorQDao doctorQDao = new DoctorQDao();
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when "id" is absent, so a launch without it queries situation 0
        // instead of failing here; extras itself must be non-null.
        Integer situationId = extras.getInt("id");
        List <Question> questions = doctorQDao.getQuestions(databaseLifecycleService.getReadableDatabase(), situationId);
        TextView situationTextView = (TextView) findViewById(R.id.doctorq_situation_text);
        // The situation text comes from the same extras as the id and is shown above the question
        // list.
        situationTextView.setText(extras.getString("text"));
        // R.id.row_text names the TextView inside each row; getView looks it up by this id and
        // fills it.
        QuestionListAdapter aa = new QuestionListAdapter(this, R.id.row_text, questions);
        setListAdapter(aa);
	}
	
	private class QuestionListAdapter extends ArrayAdapter<Question> {

        private List<Question> questions;
        private int textViewResourceId;

        public QuestionListAdapter(Context context, int textViewResourceId, List<Question> questions) {
            super(context, textViewResourceId, questions);
            this.questions = questions;
            this.textViewResourceId = textViewResourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A row is inflated only when there is no recycled view to reuse.
                v = vi.inflate(R.layout.doctorq_question_row, null);
            }
            Question question = questions.get(position);
            if (question != null) {
                TextView tv = (TextView) v.findViewById(textViewResourceId);
                // setText replaces whatever a recycled row showed, so the appends below start from
                // this question and do not pile up across reuses.
                tv.setText(question.getQuestion());
	            // Each child goes on its own line: a parent "A" with children "B" and "C" shows as
	            // three lines, A, B, C.
	            if(question.hasChild()){
	        		Iterator<Question> childIterator = question.getChildQuestions().listIterator();
	        		while(childIterator.hasNext()){
	        			tv.append("\n" + childIterator.next().getQuestion());
	        		}
	        	}
            }
            return v;
        }
    }
}
