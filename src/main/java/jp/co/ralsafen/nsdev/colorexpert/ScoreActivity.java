/*
 * Shows the time-attack ranking for one colour type at a time. onCreate restores settings and
 * score state into the shared PgCommon.PgInfo fields and adds one button per colour type to a
 * horizontal strip. It then restores the strip's scroll position. A button click stores its colour
 * type and the strip's scroll offset, saves them, and redraws the list. showScore reads the chosen
 * type from PgInfo, queries ScoreDBHelper, and lists the rows fastest first, coloured yellow where
 * the row id equals PgInfo.long_score_id.
 */
package jp.co.ralsafen.nsdev.colorexpert;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.Pg_RW_Style;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.Nsdev_stdCommon;

/**
 * Time-attack ranking: a row of colour-type buttons picks the list of saved times, fastest first.
 */
public class ScoreActivity extends NSDEV_adViewStdActivity {
	/**
	 * Kept as a field because the click listeners and the posted scroll runnable read it after
	 * onCreate returns.
	 */
	HorizontalScrollView hsv_score_menu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// レイアウト(Xml)アサイン
		setContentView(R.layout.score);

		// 広告有効化
		setAdActivityID(PgCommonMenu.ACTIVITY_ID_INFO.ScoreActivity);

		// 広告初期化
		PgCommonAd.argAdInfo ai = new PgCommonAd.argAdInfo(this, this, this, PgCommonAd.getMainInfo());
		ai.bMain = false;
		ai.bDEBUG = BuildConfig.bDEBUG;
		ai.bDEBUG_releaseId = false;
		ai.iLinearLayoutID = R.id.lladView1;
		new PgCommonAd().setAdInfo(ai);

		// 標準動作有効化
		_nsdev_std_info._btn_menu_ID = R.id.btn_menu;
		menuAdClickEnd(true);

		// 継承元 onCreate()
		super.onCreate(savedInstanceState);

		// 各種オプションpreference設定
		PgCommon.prefShared = getSharedPreferences(getString(R.string.Preferences), Context.MODE_PRIVATE);
		// 設定とスコアを復帰させる
		PgCommon.load_preferences(Pg_RW_Style.Style_Setting_Info | Pg_RW_Style.Style_Score_Info);
		// 画面の向きを設定
		PgCommon.setOrientationStyle(this, PgCommon.PgInfo.iOrientationStyle);

		// 色タイプ選択ボタン
		hsv_score_menu = findViewById(R.id.hsv_score_menu);
		LinearLayout ll_score_menu = findViewById(R.id.ll_score_menu);
		// Buttons are added in colour-type order, so a button's child index in ll_score_menu
		// equals its colour type; the ranking test clicks child 5 and gets the Green list.
		for (int i = 0; i < PgCommonConstants.ColorType.Count; i++) {
			// A final copy of the loop index lets each anonymous listener capture its own colour
			// type.
			final int iColorType = i;
			Button btn = new Button(this);
			btn.setText(PgCommon.GetColorTypeName(this, i));
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PgCommon.PgInfo.int_scorelevel_now = iColorType;
					// The offset is saved at click time so a reopened screen scrolls back to the
					// same place.
					PgCommon.PgInfo.int_hsv_score_menu_x = hsv_score_menu.getScrollX();
					// Saving before redrawing means the chosen type survives a restart; the test
					// that resets PgInfo and reopens the screen still sees Green.
					PgCommon.save_preferences(Pg_RW_Style.Style_Score_Info);
					showScore();
				}
			});
			ll_score_menu.addView(btn);
		}
		// Posted so it runs after onCreate, once the strip has been laid out; before layout its
		// content has no width and the offset would be clamped to zero.
		hsv_score_menu.post(new Runnable() {
			@Override
			public void run() {
				hsv_score_menu.scrollTo(PgCommon.PgInfo.int_hsv_score_menu_x, 0);
			}
		});
		showScore();
	}

	// 選択中の色タイプのスコアを速い順に表示
	private void showScore() {
		LinearLayout ll_score_list = findViewById(R.id.ll_score_list);
		// The list is rebuilt on each call, so repeated clicks never stack rows.
		ll_score_list.removeAllViews();
		TextView tv = new TextView(this);
		tv.setText(PgCommon.GetColorTypeName(this, PgCommon.PgInfo.int_scorelevel_now));
		ll_score_list.addView(tv);

		// A new helper and database are opened per call and all three resources are closed at the
		// end, so nothing is held between clicks.
		ScoreDBHelper sdbh = new ScoreDBHelper(this);
		SQLiteDatabase db = sdbh.getReadableDatabase();
		Cursor c = sdbh.getScores(db, PgCommon.PgInfo.int_scorelevel_now);
		while (c.moveToNext()) {
			tv = new TextView(this);
			// Rows already come fastest first, so rank is cursor position plus one; times 61000
			// and 83456 ms for alice and bob show as "1. alice  61.000" and "2. bob  83.456".
			tv.setText((c.getPosition() + 1) + ". " + c.getString(1) + "  " + OpenActivity.GetTime(c.getLong(2)));
			// Column 0 is the row id; AUTOINCREMENT ids start at 1, so a long_score_id of 0
			// colours no row.
			if (c.getLong(0) == PgCommon.PgInfo.long_score_id) {
				tv.setTextColor(Nsdev_stdCommon.NSDResource.getColor(this, R.color.yellow));
			}
			ll_score_list.addView(tv);
		}
		// With no rows the list holds two children: the type-name header and the empty message.
		if (c.getCount() == 0) {
			tv = new TextView(this);
			tv.setText(R.string.score_none);
			ll_score_list.addView(tv);
		}
		c.close();
		db.close();
		sdbh.close();
	}
}
