/*
 * Lists every situation from the DrqSituations table and links each row to QuestionActivity.
 * onCreate loads the list once through DoctorQDao. SituationAdapter leaves row building to the
 * inherited getPdView and gives it the target activity and the property names "id" and "text".
 * These are the same keys QuestionActivity reads from its extras.
 */
package uk.co.mitador.pocketdoctor.doctorQ;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.doctorQ.dao.DoctorQDao;
import uk.co.mitador.pocketdoctor.doctorQ.model.Situation;
import uk.co.mitador.pocketdoctor.shared.PocketDoctorListActivity;
import uk.co.mitador.pocketdoctor.shared.helper.UIHelper;

public class SituationActivity extends PocketDoctorListActivity<Situation> {
    private List<Situation> situations;
    private DoctorQDao doctorQDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctorq_main);
        //Header
        UIHelper.setIntroSection(this, null, getResources().getString(R.string.doctorq_situation_intro),
                R.drawable.ic_banner_qa);
        //Content
        doctorQDao = new DoctorQDao();
        situations = doctorQDao.getSituations(getReadableDb());
        // This layout id is stored as textViewResourceId, and getView passes it on to getPdView
        // for each row.
        SituationAdapter aa = new SituationAdapter(this, R.layout.list_row_1, situations);
        setListAdapter(aa);
    }

    private class SituationAdapter extends ArrayAdapter<Situation> {

        private List<Situation> situations;
        int textViewResourceId;

        public SituationAdapter(Context context, int textViewResourceId, List<Situation> situations) {
            super(context, textViewResourceId, situations);
            this.situations = situations;
            this.textViewResourceId = textViewResourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The names "id" and "text" are the keys QuestionActivity reads back, so renaming one
            // side without the other breaks the hand-off.
            return getPdView(SituationActivity.this, situations, position, R.id.row_text, textViewResourceId, convertView,
                    QuestionActivity.class, new String[]{"id","text"});
        }
    }
}
