package uk.co.mitador.pocketdoctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Drives screens the way a user does: rows come from the screen's own adapter. */
public final class Screens {
    private Screens() {
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Opens the start menu's row {@code position}, as a user does, and returns the screen it opens. */
    public static <T extends Activity> T open(int position, Class<T> type) {
        StartupActivity home = start(StartupActivity.class);
        tap(home.getListView(), position, R.id.main_row_button);
        return next(home, type);
    }

    /** The activity that {@code from} started last, checked to be of {@code type}, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The resource a view's drawable was loaded from. */
    public static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** The analytics stand-in's log lines. */
    public static List<String> analytics() {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** Taps the row's view {@code id}, which carries the row's click listener. */
    public static void tap(ListView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }
}
