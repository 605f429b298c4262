/*
 * Runs MainActivity under Robolectric and checks its calculator screen, its options menu, the
 * reset button, the ad row and its analytics calls. JUnit makes a new test object for each test,
 * so every test starts from a fresh activity that has already been created, started and resumed.
 * Form tests type into the fat, kcal and portion fields, then read the two result views straight
 * away.
 */
package de.cymevo.punkterechner;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();

	private TextView view(int id) {
		return activity.findViewById(id);
	}

	/**
	 * Joins the per-100 g and per-portion results with "|", so an empty result shows up as nothing
	 * on that side, as in "4.4|".
	 */
	private String type(String fett, String kcal, String portion) {
		view(R.id.edit_fett).setText(fett);
		view(R.id.edit_kcal).setText(kcal);
		view(R.id.edit_portion).setText(portion);
		return view(R.id.textPunkte100).getText() + "|" + view(R.id.textPunkteGramm).getText();
	}

	@Test
	public void startOpensScreenWithFatFocused() {
		assertEquals("Punkterechner", activity.getActionBar().getTitle());
		assertTrue(view(R.id.edit_fett).isFocused());
	}

	@Test
	public void optionsMenuInflates() {
		assertTrue(activity.onCreateOptionsMenu(new PopupMenu(activity, view(R.id.button1)).getMenu()));
	}

	@Test
	public void pointsPer100gNeedFatAndKcal() {
		assertEquals("4.4|", type("10", "200", ""));
		assertEquals("|", type("10", "", "250"));
		// A lone "." cannot be read as a number, so neither result is shown.
		assertEquals("|", type(".", "200", ""));
	}

	@Test
	public void pointsPerPortion() {
		// With a portion of 250 g, the 4.4 points per 100 g scale by 2.5 to 11.0.
		assertEquals("4.4|11.0", type("10", "200", "250"));
		assertEquals("4.4|", type("10", "200", "."));
	}

	@Test
	public void resetEmptiesFormAndFocusesFat() {
		type("10", "200", "250");
		view(R.id.edit_portion).requestFocus();
		view(R.id.button1).performClick();
		for (int id : new int[] { R.id.edit_fett, R.id.edit_kcal, R.id.edit_portion, R.id.textPunkte100, R.id.textPunkteGramm }) {
			assertEquals(0, view(id).length());
		}
		assertTrue(view(R.id.edit_fett).isFocused());
	}

	@Test
	public void adRowShowsBannerUntilDestroy() {
		ViewGroup row = activity.findViewById(R.id.werbung);
		// The stub's loadAd paints the banner gray, so a background shows that an ad was
		// requested; the stub's destroy removes it.
		assertNotNull(row.getChildAt(0).getBackground());
		controller.pause().stop().destroy();
		assertNull(row.getChildAt(0).getBackground());
	}

	@Test
	public void startAndStopReportToTracker() {
		controller.pause().stop();
		// One line is logged by activityStart during setup() and one by activityStop here.
		assertEquals(2, ShadowLog.getLogsForTag("EasyTracker").size());
	}
}
