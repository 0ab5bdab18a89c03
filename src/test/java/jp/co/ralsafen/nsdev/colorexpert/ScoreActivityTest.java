/*
 * One Robolectric test of the ranking screen, starting from newProcess. It writes rows through
 * ScoreDBHelper, then stores the chosen colour type and the id of the last saved row in
 * preferences. It opens the ranking from MainActivity's menu and reads ll_score_list, whose child
 * 0 is the colour-type name and whose later children are ranked times or the empty message.
 */
package jp.co.ralsafen.nsdev.colorexpert;

import static jp.co.ralsafen.nsdev.colorexpert.Game.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
	@Before
	public void setUp() {
		newProcess();
	}

	private static TextView row(ScoreActivity activity, int i) {
		return (TextView) ((LinearLayout) activity.findViewById(R.id.ll_score_list)).getChildAt(i);
	}

	@Test
	public void rankingListsTimesFastestFirstAndKeepsTheChosenColorType() {
		ScoreDBHelper helper = new ScoreDBHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getWritableDatabase();
		helper.addScore(db, 3, "bob", 83456);
		// alice's row id becomes long_score_id, which selects the highlighted row.
		long newest = helper.addScore(db, 3, "alice", 61000);
		// carol is fastest overall but is saved under type 4, so type 3's list must leave her out.
		helper.addScore(db, 4, "carol", 1000);
		db.close();
		prefs().edit().putLong("long_score_id", newest).putInt("int_scorelevel_now", 3).commit();

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu(main).performIdentifierAction(R.id.menu_score, 0);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(ScoreActivity.class.getName(), started.getComponent().getClassName());

		ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class, started).setup().get();
		LinearLayout list = activity.findViewById(R.id.ll_score_list);
		assertEquals(3, list.getChildCount());
		assertEquals("Blue", row(activity, 0).getText().toString());
		assertEquals("1. alice  61.000", row(activity, 1).getText().toString());
		assertEquals("2. bob  83.456", row(activity, 2).getText().toString());
		// Only alice's row matches long_score_id, so its text colour differs from bob's.
		assertNotEquals(row(activity, 2).getCurrentTextColor(), row(activity, 1).getCurrentTextColor());

		((LinearLayout) activity.findViewById(R.id.ll_score_menu)).getChildAt(5).performClick();
		assertEquals(2, list.getChildCount());
		assertEquals("Green", row(activity, 0).getText().toString());
		assertEquals("No times yet.", row(activity, 1).getText().toString());

		// The statics are reset before reopening, so Green can only come from the preferences
		// saved by the click.
		newProcess();
		ScoreActivity reopened = Robolectric.buildActivity(ScoreActivity.class).setup().get();
		assertEquals("Green", row(reopened, 0).getText().toString());
	}
}
