/*
 * Tests of time attack while the main looper runs on its own thread. Every step that touches views
 * runs through onMain, which posts a FutureTask to the main looper and blocks until it has run.
 * clearLastLevel opens time attack on level index 99 and checks the running timer text. It then
 * taps the odd tile and answers the save dialog. The rotation tests save state, destroy the old
 * activity and build a new one from the bundle, then compare start time, lives and saved time.
 */
package jp.co.ralsafen.nsdev.colorexpert;

import static jp.co.ralsafen.nsdev.colorexpert.Game.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import jp.co.ralsafen.nsdev.colorexpert.PgCommon.PgInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/** Time attack re-posts its timer on every pass of the main loop: the main looper runs on its own thread here. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class TimeAttackTest {
	@Before
	public void setUp() {
		newProcess();
	}

	/**
	 * FutureTask.get rethrows any failure in the step, assertion errors included, wrapped in
	 * ExecutionException, so a check failing on the main thread fails the test.
	 */
	private static <T> T onMain(Callable<T> step) throws Exception {
		FutureTask<T> task = new FutureTask<>(step);
		new Handler(Looper.getMainLooper()).post(task);
		return task.get();
	}

	/** Clears level 100 in time attack and answers the save-time dialog with the given button. */
	private OpenActivity clearLastLevel(int button) throws Exception {
		OpenActivity activity = onMain(() -> open(1, 3, 99));
		// The short sleep lets the timer run, so the life view shows an elapsed time such as
		// 0.020.
		Thread.sleep(20);
		String running = onMain(() -> text(activity, R.id.tv_life));
		assertTrue(running, running.matches("\\d+\\.\\d{3}"));
		onMain(() -> tile(activity, oddTile(activity)).performClick());
		AlertDialog save = onMain(Game::dialog);
		// The save dialog names the colour type, Blue for type 3.
		assertTrue(onMain(() -> message(save)).contains("Blue"));
		onMain(() -> {
			((EditText) shadowOf(save).getView()).setText("alice");
			return save.getButton(button).performClick();
		});
		// Either button leads on to the all-clear dialog.
		assertEquals("All clear! You found the odd tile on all 100 levels.", onMain(() -> message(dialog())));
		return activity;
	}

	@Test
	public void savingTheTimeStoresTheNameAndTime() throws Exception {
		OpenActivity activity = clearLastLevel(AlertDialog.BUTTON_POSITIVE);
		ScoreDBHelper helper = new ScoreDBHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor rows = helper.getScores(db, 3);
		assertEquals(1, rows.getCount());
		rows.moveToFirst();
		// The new row's id is held in PgInfo and saved to preferences, which is how the ranking
		// highlights it.
		assertEquals(PgInfo.long_score_id, rows.getLong(0));
		assertEquals(PgInfo.long_score_id, prefs().getLong("long_score_id", 0));
		assertEquals("alice", rows.getString(1));
		assertEquals(activity.long_time, rows.getLong(2));
		assertTrue(activity.long_time > 0);
		rows.close();
		db.close();
	}

	@Test
	public void cancelStoresNothing() throws Exception {
		clearLastLevel(AlertDialog.BUTTON_NEGATIVE);
		ScoreDBHelper helper = new ScoreDBHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor rows = helper.getScores(db, 3);
		assertEquals(0, rows.getCount());
		rows.close();
		db.close();
	}

	/** Turns the screen: the old screen saves its state and a new one starts from it. */
	private static ActivityController<OpenActivity> rotate(ActivityController<OpenActivity> game) throws Exception {
		return onMain(() -> {
			Bundle saved = new Bundle();
			// The old activity goes through pause, stop and saveInstanceState as on a screen turn,
			// and is destroyed before the new one is built from the bundle.
			game.pause().stop().saveInstanceState(saved).destroy();
			return Robolectric.buildActivity(OpenActivity.class).setup(saved);
		});
	}

	@Test
	public void rotationKeepsTheStartTimeAndGameOverStopsTheTimer() throws Exception {
		ActivityController<OpenActivity> game = onMain(() -> game(1, 2, 0));
		Thread.sleep(20);
		ActivityController<OpenActivity> rotated = rotate(game);
		// The start time comes from the saved state, not from when the new activity was built, so
		// elapsed time carries across the turn.
		assertEquals(game.get().startTime, rotated.get().startTime);

		// Time attack saves 1 life, so this single miss ends the game.
		onMain(() -> tile(rotated.get(), (oddTile(rotated.get()) + 1) % 64).performClick());
		OpenActivity afterGameOver = rotate(rotated).get();
		// After game over and a turn the life view shows Life 0 rather than a running time.
		assertEquals("Life 0", onMain(() -> text(afterGameOver, R.id.tv_life)));
	}

	@Test
	public void rotationDuringTheSaveDialogKeepsTheTime() throws Exception {
		ActivityController<OpenActivity> game = onMain(() -> game(1, 5, 99));
		onMain(() -> tile(game.get(), oddTile(game.get())).performClick());
		// long_time is fixed when the last level is cleared; it must survive the turn and appear,
		// formatted, in the recreated save dialog.
		long time = game.get().long_time;
		OpenActivity rotated = rotate(game).get();
		assertEquals(time, rotated.long_time);
		assertTrue(onMain(() -> message(dialog())).contains(OpenActivity.GetTime(time)));
	}
}
