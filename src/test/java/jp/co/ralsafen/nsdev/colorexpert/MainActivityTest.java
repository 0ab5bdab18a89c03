/*
 * Robolectric tests of the start screen. Each test begins with Game.newProcess so the static
 * PgInfo fields start from their first values. MainActivity is built, its toggles, start buttons
 * and options menu are used, and the tests check the views, the saved preferences and the intents
 * it started. A started intent is fed back into buildActivity to check the screen it opens. Menus
 * open through the on-screen menu button, and dialogs are read as the latest alert dialog.
 */
package jp.co.ralsafen.nsdev.colorexpert;

import static jp.co.ralsafen.nsdev.colorexpert.Game.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Menu;
import android.widget.ToggleButton;

import jp.co.ralsafen.nsdev.colorexpert.PgCommon.PgInfo;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.AdmobHiddenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void setUp() {
		newProcess();
	}

	private MainActivity start() {
		// setup drives the activity to resumed, so whatever it shows at start, such as the offer
		// dialog, is already up.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startShowsTheAppNameAndTheSavedMode() {
		// Written before the activity is built so it is read on creation; mode 1 shows as the
		// time-attack toggle checked.
		prefs().edit().putInt("iMode", 1).commit();
		MainActivity activity = start();

		assertEquals("Color Tiles", text(activity, R.id.tv_appname));
		assertTrue(((ToggleButton) activity.findViewById(R.id.tglbtn_timeatack)).isChecked());
		assertFalse(((ToggleButton) activity.findViewById(R.id.tglbtn_nomal)).isChecked());
	}

	@Test
	public void modeTogglesPickTheModeAndItsLives() {
		MainActivity activity = start();
		ToggleButton normal = activity.findViewById(R.id.tglbtn_nomal);
		ToggleButton timeAttack = activity.findViewById(R.id.tglbtn_timeatack);

		// Choosing time attack sets the live PgInfo lives to 1 at once and saves mode 1.
		timeAttack.performClick();
		assertTrue(timeAttack.isChecked());
		assertFalse(normal.isChecked());
		assertEquals(1, PgInfo.iLifeCount);
		assertEquals(1, prefs().getInt("iMode", 0));

		// A click on the checked toggle keeps it checked.
		normal.performClick();
		// The first click switches to normal; the second lands on the already-checked normal
		// toggle, after which 5 lives are saved.
		normal.performClick();
		assertTrue(normal.isChecked());
		assertFalse(timeAttack.isChecked());
		assertEquals(5, prefs().getInt("iLifeCount", 0));
	}

	@Test
	public void startButtonOpensTheGameOfItsColorType() {
		MainActivity activity = start();
		// Btn_3 starts colour type 3, whose game screen shows Blue, level index 0 as Level 1, and
		// 5 lives.
		activity.findViewById(R.id.Btn_3).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(OpenActivity.class.getName(), started.getComponent().getClassName());

		// The started intent is replayed so the game gets exactly the extras MainActivity put in
		// it.
		OpenActivity game = Robolectric.buildActivity(OpenActivity.class, started).setup().get();
		assertEquals("Blue", text(game, R.id.tv_gametype));
		assertEquals("Level 1", text(game, R.id.tv_level));
		assertEquals("Life 5", text(game, R.id.tv_life));
		int odd = oddTile(game);
		// Level 1: the odd tile is 34 + 33 + 33 steps away from the others, all lighter or all darker.
		int base = color(game, odd == 0 ? 1 : 0), other = color(game, odd);
		// Channels are unpacked from ARGB with shifts and a 255 mask. The absolute sum and the sum
		// of absolutes are both 100 only when all three deltas share a sign: +34,+33,+33 gives 100
		// and 100, while +34,-33,+33 gives 34 and 100.
		int dr = (other >> 16 & 255) - (base >> 16 & 255), dg = (other >> 8 & 255) - (base >> 8 & 255), db = (other & 255) - (base & 255);
		assertEquals(100, Math.abs(dr + dg + db));
		assertEquals(100, Math.abs(dr) + Math.abs(dg) + Math.abs(db));
	}

	@Test
	public void menuTogglesSoundAndVibrationAndSetsTheOrientation() {
		MainActivity activity = start();
		Menu menu = menu(activity);
		assertTrue(menu.findItem(R.id.menu_sound).isChecked());
		assertEquals("Orientation (Auto)", menu.findItem(R.id.menu_orientation_style).getTitle().toString());

		// Sound is toggled off and back on to show the check follows each action, while vibration
		// stays off.
		menu.performIdentifierAction(R.id.menu_sound, 0);
		menu.performIdentifierAction(R.id.menu_vib, 0);
		assertFalse(menu.findItem(R.id.menu_sound).isChecked());
		assertFalse(menu.findItem(R.id.menu_vib).isChecked());
		assertFalse(prefs().getBoolean("soundON", true));
		assertFalse(prefs().getBoolean("vibON", true));
		menu.performIdentifierAction(R.id.menu_sound, 0);
		assertTrue(menu.findItem(R.id.menu_sound).isChecked());

		menu.performIdentifierAction(R.id.menu_orientation_style, 0);
		// The list entry is picked by position, given as the OrientationStyle.Horizontal constant;
		// the activity saves style 2 and asks for landscape.
		shadowOf(dialog()).clickOnItem(PgCommonConstants.OrientationStyle.Horizontal);
		assertEquals(2, prefs().getInt("iOrientationStyle", 0));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		// The menu is opened again because its title is read fresh on each open.
		assertEquals("Orientation (Landscape)", menu(activity).findItem(R.id.menu_orientation_style).getTitle().toString());
	}

	@Test
	public void helpEntryOpensHelpAndItsButtonClosesIt() {
		MainActivity activity = start();
		menu(activity).performIdentifierAction(R.id.menu_help, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), started.getComponent().getClassName());

		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, started).setup().get();
		// On the help screen the menu button finishes the activity instead of opening a menu.
		help.findViewById(R.id.btn_menu).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void adOffOfferAndMenuOpenTheAdOffScreen() {
		MainActivity activity = start();
		AlertDialog offer = dialog();
		assertEquals("Color Tiles", shadowOf(offer).getTitle().toString());
		click(offer, AlertDialog.BUTTON_POSITIVE);
		// The ad-off screen is started for a result; both the offer's positive button and the menu
		// entry must build the same intent.
		assertAdOffScreen(shadowOf(activity).getNextStartedActivityForResult().intent);

		menu(activity).performIdentifierAction(R.id.menu_AdHidden, 0);
		assertAdOffScreen(shadowOf(activity).getNextStartedActivityForResult().intent);
	}

	/**
	 * Checks the extras for AdmobHiddenActivity: a 1000 ms timer, style 1, the admob_id resource,
	 * and the two flag names in sAdHidden_admob_id_rw_list.
	 */
	private void assertAdOffScreen(Intent intent) {
		assertEquals(AdmobHiddenActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1000, intent.getIntExtra("iAdvTimer_millisec", 0));
		assertEquals(1, intent.getIntExtra("iAdHiddenStyleNo", 0));
		assertEquals(R.string.admob_id, intent.getIntExtra("iAdHidden_admob_Banner_ID", 0));
		assertArrayEquals(new String[] { "bAdHidden_Banner", "bAdHidden_Interstitial" },
				intent.getStringArrayExtra("sAdHidden_admob_id_rw_list"));
	}

	@Test
	public void versionInfoShowsTheVersion() {
		MainActivity activity = start();
		menu(activity).performIdentifierAction(R.id.menu_verinfo, 0);
		// Only requires the version string somewhere in the message, so the wording around it can
		// change.
		assertTrue(message(dialog()).contains("1.2.1"));
	}
}
