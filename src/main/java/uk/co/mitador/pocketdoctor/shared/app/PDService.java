/*
 * Fixed set of app features, each pairing a numeric id and display title with the activity class
 * that opens it. The constructor is private, so the nine constants below are the complete set and
 * can be compared by reference. The app-info variants pick subsets of these for their service
 * lists, and getId and getTitle implement the Titled interface.
 */
package uk.co.mitador.pocketdoctor.shared.app;

import uk.co.mitador.pocketdoctor.AboutActivity;
import uk.co.mitador.pocketdoctor.BMIActivity;
import uk.co.mitador.pocketdoctor.FirstAidActivity;
import uk.co.mitador.pocketdoctor.HealthEncActivity;
import uk.co.mitador.pocketdoctor.SexualHealthActivity;
import uk.co.mitador.pocketdoctor.TAndCActivity;
import uk.co.mitador.pocketdoctor.UpgradeActivity;
import uk.co.mitador.pocketdoctor.doctorQ.SituationActivity;
import uk.co.mitador.pocketdoctor.shared.Titled;
import uk.co.mitador.pocketdoctor.symptomsAnalyser.CategoryListActivity;

public class PDService implements Titled {
	/**
	 * Ids run from 1 to 9 in declaration order; nothing checks that they stay distinct.
	 */
	public static final PDService HEALTH_ENCYCLOPEDIA = new PDService(1, "Health Encyclopedia", HealthEncActivity.class);
	public static final PDService DOCTOR_Q = new PDService(2, "Doctor Q", SituationActivity.class);
	public static final PDService SYMPTOMS_ANALYSER = new PDService(3, "Symptoms Analyser", CategoryListActivity.class);
	public static final PDService SEXUAL_HEALTH = new PDService(4, "Sexual Health", SexualHealthActivity.class);
	public static final PDService FIRSTAID = new PDService(5, "First Aid", FirstAidActivity.class);
	public static final PDService BMI_TOOLS = new PDService(6, "BMI Tools", BMIActivity.class);
	public static final PDService ABOUT = new PDService(7, "About", AboutActivity.class);
	public static final PDService TANDC = new PDService(8, "Terms & Conditions", TAndCActivity.class);
	public static final PDService UPGRADE_TO_PRO = new PDService(9, "Upgrade to PRO version", UpgradeActivity.class);

	private int id;
	private String name;
	/**
	 * Raw Class type, so there is no compile-time check that it names an Activity.
	 */
	private Class startupActivityClass;
	
	private PDService(int id, String name, Class startupActivityClass) {
		this.id = id;
		this.name = name;
		this.startupActivityClass = startupActivityClass;
	}

	@Override
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Class getStartupActivityClass() {
		return startupActivityClass;
	}

	@Override
	public String getTitle() {
		return getName();
	}
}
