/*
 * Lets the user pick a category and then one of its sections from two spinners, then opens the
 * symptom list for that section. Categories load once in onCreate, and each category selection
 * reloads sections and rebuilds the section spinner's adapter. The fields categories, sections and
 * both spinners are shared between the selection listener and the go handler, which reads the
 * current positions to build the intent.
 */
package uk.co.mitador.pocketdoctor.symptomsAnalyser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.shared.PocketDoctorActivity;
import uk.co.mitador.pocketdoctor.shared.helper.UIHelper;
import uk.co.mitador.pocketdoctor.symptomsAnalyser.dao.SymptomsAnalyserDao;
import uk.co.mitador.pocketdoctor.symptomsAnalyser.model.Category;
import uk.co.mitador.pocketdoctor.symptomsAnalyser.model.Section;

public class CategoryListActivity extends PocketDoctorActivity {
	
	SymptomsAnalyserDao symptomsAnalyserDao;
	List<Category> categories;
	List<Section> sections;
	Spinner categorySpinner;
	Spinner sectionSpinner;
	
	private AdapterView.OnItemSelectedListener categoryItemSelectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int pos, long id) {
			// pos indexes the same categories list the category adapter was built on, so the two
			// stay aligned. sections is replaced, not updated, on each selection.
			Category category = categories.get(pos);
			sections = symptomsAnalyserDao.getSections(getReadableDb(), category.getId());
			ArrayAdapter<Section> adapter = new SectionAdapter(CategoryListActivity.this,
					android.R.layout.simple_spinner_item, sections);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// sectionSpinner is assigned here on each selection rather than in onCreate.
			sectionSpinner = (Spinner) findViewById(R.id.symptom_spinner_section);
			sectionSpinner.setAdapter(adapter); 
			}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			  // Do nothing.
			  }
	};
	       
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptom_main);
		
		// The top intro line is passed as null, so setIntroSection hides it and shows only the
		// bottom text with the banner icon.
		UIHelper.setIntroSection(this, null, getResources().getString(R.string.symptom_main_intro)
				, R.drawable.ic_banner_symptoms_analyser);

		symptomsAnalyserDao = new SymptomsAnalyserDao();
		categories = symptomsAnalyserDao.getCategories(getReadableDb());
		ArrayAdapter<Category> adapter = new CategoryAdapter(CategoryListActivity.this,
				android.R.layout.simple_spinner_item, categories);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		categorySpinner = (Spinner) findViewById(R.id.symptom_spinner_category);
		categorySpinner.setAdapter(adapter); 
		// Once registered, the spinner reports its initial selection after layout, which loads the
		// first category's sections.
		categorySpinner.setOnItemSelectedListener(categoryItemSelectedListener);
		Button goButton = (Button) findViewById(R.id.symptom_button_go);
		goButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onGoButtonClicked(v);	
			}
		});
	}

	public void onGoButtonClicked (View view) {
		// Passes the section id under "id" and both titles under the name keys, which the symptom
		// list shows in its intro section.
		Category category = categories.get(categorySpinner.getSelectedItemPosition());
		Section section = sections.get(sectionSpinner.getSelectedItemPosition());
		Intent intent = new Intent(this, SymptomListActivity.class);
		intent.putExtra("id", section.getId());
		intent.putExtra("categoryName", category.getTitle());
		intent.putExtra("sectionName", section.getTitle());
		startActivity(intent);
	}
	
	/**
	 *  custom section adapter
	 *
	 */
	private class SectionAdapter extends ArrayAdapter<Section> {

		private List<Section> sections;

		public SectionAdapter(Context context, int textViewResourceId, List<Section> sections) {
			super(context, textViewResourceId, sections);
			this.sections = sections;
		}

		/**
		 * Both adapters override getView and getDropDownView to show the item's title instead of
		 * the toString text ArrayAdapter would use, in the closed spinner and in its drop-down
		 * list.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Section s = this.sections.get(position);
			// The cast holds because the simple_spinner_item layouts passed in are plain
			// TextViews, which ArrayAdapter inflates when convertView is null.
			TextView v = (TextView) super.getView(position, convertView, parent);
			v.setText(s.getTitle());

			return v;
		}
		
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent ) {
			Section s = this.sections.get(position);
			TextView v = (TextView) super.getDropDownView(position, convertView, parent);
			v.setText(s.getTitle());

			return v;
		}
	}
	
	/**
	 *  custom category adapter
	 *
	 */
	private class CategoryAdapter extends ArrayAdapter<Category> {

		private List<Category> cats;

		public CategoryAdapter(Context context, int textViewResourceId, List<Category> cats) {
			super(context, textViewResourceId, cats);
			this.cats = cats;
		}

		/**
		 * Works as SectionAdapter does: the title replaces the toString text.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Category c = this.cats.get(position);
			TextView v = (TextView) super.getView(position, convertView, parent);
			v.setText(c.getTitle());

			return v;
		}
		
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent ) {
			Category c = this.cats.get(position);
			TextView v = (TextView) super.getDropDownView(position, convertView, parent);
			v.setText(c.getTitle());

			return v;
		}
	}
}
