/*
 * Robolectric tests of the game board. Each test starts from newProcess, and most write a saved
 * game (mode, colour type, level index) through Game.open before OpenActivity is built. The board
 * has 64 tiles, and Game.oddTile fails if there is no odd tile or more than one, so each call also
 * checks the board. Game.tap idles the main looper so posted work has run before the checks. Level
 * indexes are zero-based: 0 shows as Level 1 and 99 as Level 100.
 */
package jp.co.ralsafen.nsdev.colorexpert;

import static jp.co.ralsafen.nsdev.colorexpert.Game.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.VibratorManager;
import android.widget.SeekBar;

import jp.co.ralsafen.nsdev.colorexpert.PgCommon.PgInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class OpenActivityTest {
	@Before
	public void setUp() {
		newProcess();
	}

	@Test
	public void rightTapGoesToTheNextLevelAndRaisesTheHighLevel() {
		// Normal mode, colour type 3, index 0; the high level is saved under the key with the type
		// appended, iHighLevel3.
		OpenActivity activity = open(0, 3, 0);
		tap(activity, oddTile(activity));

		assertEquals("Level 2", text(activity, R.id.tv_level));
		assertEquals("High level 1", text(activity, R.id.tv_highlevel));
		assertEquals(1, prefs().getInt("iHighLevel3", 0));
		// Called for its checks: the next level's board must again have exactly one odd tile.
		oddTile(activity);
	}

	@Test
	public void wrongTapsCostLivesUntilGameOverAndRetryStartsAgain() {
		OpenActivity activity = open(0, 1, 4);
		// (odd + 1) % 64 is always a different tile, 63 wrapping to 0, so tapping it is always a
		// miss.
		int odd = oddTile(activity), wrong = (odd + 1) % 64, oddColor = color(activity, odd);
		tap(activity, wrong);
		assertEquals("Life 4", text(activity, R.id.tv_life));
		assertEquals("Incorrect", ShadowToast.getTextOfLatestToast());
		// A miss leaves the board unchanged: same odd position and colour.
		assertEquals(odd, oddTile(activity));
		assertEquals(oddColor, color(activity, odd));

		// Four more misses take lives from 4 to 0 and bring up the game-over dialog.
		for (int i = 0; i < 4; i++) {
			tap(activity, wrong);
		}
		AlertDialog gameOver = dialog();
		assertTrue(gameOver.isShowing());
		assertEquals("Incorrect", message(gameOver));
		assertEquals("Level 5", text(activity, R.id.tv_level));
		assertEquals("Life 0", text(activity, R.id.tv_life));

		// The negative button restarts at Level 1 with 5 lives and saves gameover as false.
		click(gameOver, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Level 1", text(activity, R.id.tv_level));
		assertEquals("Life 5", text(activity, R.id.tv_life));
		assertFalse(prefs().getBoolean("gameover", true));
	}

	@Test
	public void rightTapOnTheLastLevelShowsAllClear() {
		OpenActivity activity = open(0, 6, 99);
		int odd = oddTile(activity);
		int base = color(activity, odd == 0 ? 1 : 0), other = color(activity, odd);
		// Level 100: the odd tile is one step away in one channel.
		assertEquals(1, Math.abs((other >> 16 & 255) - (base >> 16 & 255)) + Math.abs((other >> 8 & 255) - (base >> 8 & 255))
				+ Math.abs((other & 255) - (base & 255)));
		// A right tap on the last level shows the all-clear dialog, saves allClear, and leaves the
		// level at 100.
		tap(activity, odd);

		assertEquals("All clear! You found the odd tile on all 100 levels.", message(dialog()));
		assertTrue(prefs().getBoolean("allClear", false));
		assertEquals("Level 100", text(activity, R.id.tv_level));
	}

	@Test
	public void tapsPlayASoundAndVibrateOnlyWhenTheyAreOn() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Every media player the activity makes is collected in creation order, so index 0 is the
		// first tap's sound.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		OpenActivity activity = open(0, 2, 0);
		ShadowVibrator vibrator = shadowOf(((VibratorManager) activity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator());
		int odd = oddTile(activity);

		// A miss plays ic_ans and vibrates 200 ms; the hit after it plays c_ans and vibrates 100
		// ms.
		tap(activity, (odd + 1) % 64);
		assertEquals(R.raw.ic_ans, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		assertEquals(200, vibrator.getMilliseconds());
		tap(activity, odd);
		assertEquals(R.raw.c_ans, players.get(1).getSourceResId());
		assertEquals(100, vibrator.getMilliseconds());

		// Clearing the static flags mid-game takes effect on the next tap: no third player is made
		// and the last vibration stays 100 ms.
		PgInfo.soundON = PgInfo.vibON = false;
		tap(activity, oddTile(activity));
		tap(activity, (oddTile(activity) + 1) % 64);
		assertEquals(2, players.size());
		assertEquals(100, vibrator.getMilliseconds());
	}

	@Test
	public void hintMarksTheOddTileOnly() {
		OpenActivity activity = open(0, 4, 10);
		int odd = oddTile(activity);
		// The hint puts a star on the odd tile only, leaves every other tile's text empty, and
		// saves bDispHint.
		activity.findViewById(R.id.tv_hint).performClick();
		for (int i = 0; i < 64; i++) {
			assertEquals(i == odd ? "★" : "", tile(activity, i).getText().toString());
		}
		assertTrue(prefs().getBoolean("bDispHint", false));
	}

	@Test
	public void seekBarSetsAndStoresTheBrightness() {
		OpenActivity activity = open(0, 5, 0);
		SeekBar seekBar = activity.findViewById(R.id.seekBar1);
		assertEquals(50, seekBar.getProgress());

		// Progress maps to brightness by dividing by 100: 30 gives 0.3, set on the window and
		// saved.
		seekBar.setProgress(30);
		assertEquals(0.3f, activity.getWindow().getAttributes().screenBrightness, 1e-6);
		assertEquals(0.3f, prefs().getFloat("fscreenBrightness", 0), 1e-6);
		// 0 would turn the screen dark: the lowest brightness is 0.01.
		seekBar.setProgress(0);
		assertEquals(0.01f, activity.getWindow().getAttributes().screenBrightness, 1e-6);
	}

	@Test
	public void recreateKeepsTheBoardAndTheOpenDialog() {
		// Built without a saved game; the controller is kept so the same activity can be
		// recreated.
		ActivityController<OpenActivity> controller = Robolectric.buildActivity(OpenActivity.class).setup();
		OpenActivity activity = controller.get();
		int odd = oddTile(activity), oddColor = color(activity, odd), baseColor = color(activity, odd == 0 ? 1 : 0);
		// recreate goes through save and restore of instance state; the new instance must show the
		// same odd tile and colours, not a new board.
		OpenActivity recreated = controller.recreate().get();
		assertNotEquals(activity, recreated);
		assertEquals(odd, oddTile(recreated));
		assertEquals(oddColor, color(recreated, odd));
		assertEquals(baseColor, color(recreated, odd == 0 ? 1 : 0));

		// Five misses use up the 5 lives of normal mode.
		for (int i = 0; i < 5; i++) {
			tap(recreated, (odd + 1) % 64);
		}
		AlertDialog gameOver = dialog();
		recreated = controller.recreate().get();
		// A new dialog object with the same message shows that the game-over dialog is rebuilt on
		// recreation, not carried over.
		assertNotEquals(gameOver, dialog());
		assertTrue(dialog().isShowing());
		assertEquals("Incorrect", message(dialog()));
		assertEquals("Level 1", text(recreated, R.id.tv_level));
	}

	@Test
	public void gameOverOkAndTheReturnItemLeaveTheGame() {
		OpenActivity activity = open(0, 0, 0);
		int wrong = (oddTile(activity) + 1) % 64;
		for (int i = 0; i < 5; i++) {
			tap(activity, wrong);
		}
		// The neutral button leaves the game by finishing the activity, as the menu_ret entry does
		// below.
		click(dialog(), AlertDialog.BUTTON_NEUTRAL);
		assertTrue(activity.isFinishing());

		activity = open(0, 0, 0);
		menu(activity).performIdentifierAction(R.id.menu_ret, 0);
		assertTrue(activity.isFinishing());
	}
}
