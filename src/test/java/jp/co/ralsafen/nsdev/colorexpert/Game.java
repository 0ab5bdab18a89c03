package jp.co.ralsafen.nsdev.colorexpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import jp.co.ralsafen.nsdev.colorexpert.PgCommon.PgInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Steps the tests share: a new process, the saved game, the board, dialogs and the menu. */
final class Game {
	/** Robolectric keeps static fields from test to test; a new process starts from the first values. */
	static void newProcess() {
		// Every static field a test changes must be reset here. A field left out carries its value
		// into the next test.
		PgInfo.iMode = 0;
		PgInfo.iColorType = 0;
		// 5 lives is the normal-mode count, the same one game() stores for mode 0.
		PgInfo.iLifeCount = 5;
		PgInfo.iLevel = 0;
		PgInfo.fscreenBrightness = -1;
		PgInfo.gameover = PgInfo.allClear = PgInfo.bDispHint = PgInfo.showMsg = PgInfo.bSkipCreateColor = false;
		PgInfo.soundON = PgInfo.vibON = true;
		PgInfo.iOrientationStyle = 0;
		PgInfo.iHighLevel = null;
		PgInfo.int_score_mode = PgInfo.int_scorelevel_now = PgInfo.int_hsv_score_menu_x = 0;
		PgInfo.long_score_id = 0;
		// The host's part for sound: every sound plays for 100 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	static SharedPreferences prefs() {
		Context context = RuntimeEnvironment.getApplication();
		// Mode 0 is MODE_PRIVATE, and the file name matches the one the app reads.
		return context.getSharedPreferences(context.getString(R.string.Preferences), 0);
	}

	/** Opens OpenActivity on a saved game, as MainActivity leaves it. */
	static OpenActivity open(int mode, int colorType, int level) {
		return game(mode, colorType, level).get();
	}

	static ActivityController<OpenActivity> game(int mode, int colorType, int level) {
		// commit() writes before returning, so the activity built next reads these values. Time
		// attack (any mode but 0) gets 1 life.
		prefs().edit().putInt("iMode", mode).putInt("iColorType", colorType).putInt("iLevel", level)
				.putInt("iLifeCount", mode == 0 ? 5 : 1).commit();
		return Robolectric.buildActivity(OpenActivity.class).setup();
	}

	static TextView tile(OpenActivity activity, int i) {
		// i runs from 0 to 63 and indexes the board's 64 tile views.
		return activity.findViewById(activity.int_textview_id[i]);
	}

	static int color(OpenActivity activity, int i) {
		return ((ColorDrawable) tile(activity, i).getBackground()).getColor();
	}

	/** The one tile whose colour differs from all the others. */
	static int oddTile(OpenActivity activity) {
		// If tiles 0 and 1 match, that colour is the common one. Otherwise one of them is the odd
		// tile, so tile 2 must be common.
		int base = color(activity, 0) == color(activity, 1) ? color(activity, 0) : color(activity, 2);
		int odd = -1;
		// Fails on a second differing tile or on none, so it also checks that exactly one tile is
		// odd.
		for (int i = 0; i < 64; i++) {
			if (color(activity, i) != base) {
				assertEquals("a second odd tile at " + i, -1, odd);
				odd = i;
			}
		}
		assertNotEquals("no odd tile", -1, odd);
		return odd;
	}

	static void tap(OpenActivity activity, int i) {
		tile(activity, i).performClick();
		// Runs the tasks the click posted to the main looper, so its effects can be seen on
		// return.
		idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static AlertDialog dialog() {
		// The latest alert dialog, which may already be dismissed. Callers check isShowing() where
		// it matters.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	/** Opens the options menu with the screen's menu button. */
	static Menu menu(Activity activity) {
		activity.findViewById(R.id.btn_menu).performClick();
		idle();
		// The menu is read only after the button's posted work has run.
		return shadowOf(activity).getOptionsMenu();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
