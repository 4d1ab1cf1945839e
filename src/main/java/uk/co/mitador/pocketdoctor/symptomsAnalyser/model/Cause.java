package uk.co.mitador.pocketdoctor.symptomsAnalyser.model;

/**
 * One row of a symptom section's text, tagged with its class (such as Introduction).
 */
public class Cause {

    private int id;
    private String data;
    private String symptomClass;

    public void setId(int id) {
        this.id = id;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSymptomClass(String symptomClass) {
        this.symptomClass = symptomClass;
    }
}
