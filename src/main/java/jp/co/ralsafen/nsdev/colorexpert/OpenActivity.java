/*
 * Runs one screen of a colour-spotting game: 64 tiles are painted one random base colour, and one
 * tile, picked at random, gets a slightly shifted colour that the player must tap. All game state
 * lives in the shared PgCommon.PgInfo and is written to preferences after each change, so it
 * survives rotation. onCreate runs initView, then newLevel to pick colours, then setColor to paint
 * them. onClickTile either moves up a level or costs a life, and end states lead to
 * showRetryOrReturnMsg, or to save_time first for a time-attack clear. In time-attack mode a
 * runnable that posts itself again shows the elapsed time.
 */
package jp.co.ralsafen.nsdev.colorexpert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Random;

import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.ColorType;
import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.LevelStyle;
import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.LifeCount;
import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.ModeStyle;
import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.Pg_RW_Style;
import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.ResultStyle;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.Nsdev_stdCommon;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdView;

public class OpenActivity extends NSDEV_adViewStdActivity {
	/**
	 * Window attributes whose screenBrightness the seek bar sets; it is fetched again before each
	 * change.
	 */
	WindowManager.LayoutParams lp;
	SeekBar seekBar1;
	/**
	 * System.nanoTime() value taken when the time-attack timer starts; elapsed time is measured
	 * from it.
	 */
	long startTime;
	TextView tv_gametype;
	TextView tv_highlevel;
	TextView tv_level;
	/**
	 * Scratch view reused by every loop that walks the tiles; it holds no state between calls.
	 */
	TextView tv;
	TextView tv_life;
	private Vibrator vib;
	private MediaPlayer mPlayer;
	private TextView tv_hint;
	/**
	 * View ids of the 64 tiles in grid order; PgInfo.int_Atari is an index into this array, so it
	 * must stay within 0..63.
	 */
	int[] int_textview_id = {	R.id.tv_tile00,R.id.tv_tile01,R.id.tv_tile02,R.id.tv_tile03,R.id.tv_tile04,R.id.tv_tile05,R.id.tv_tile06,R.id.tv_tile07
								,R.id.tv_tile08,R.id.tv_tile09,R.id.tv_tile10,R.id.tv_tile11,R.id.tv_tile12,R.id.tv_tile13,R.id.tv_tile14,R.id.tv_tile15
								,R.id.tv_tile16,R.id.tv_tile17,R.id.tv_tile18,R.id.tv_tile19,R.id.tv_tile20,R.id.tv_tile21,R.id.tv_tile22,R.id.tv_tile23
								,R.id.tv_tile24,R.id.tv_tile25,R.id.tv_tile26,R.id.tv_tile27,R.id.tv_tile28,R.id.tv_tile29,R.id.tv_tile30,R.id.tv_tile31
								,R.id.tv_tile32,R.id.tv_tile33,R.id.tv_tile34,R.id.tv_tile35,R.id.tv_tile36,R.id.tv_tile37,R.id.tv_tile38,R.id.tv_tile39
								,R.id.tv_tile40,R.id.tv_tile41,R.id.tv_tile42,R.id.tv_tile43,R.id.tv_tile44,R.id.tv_tile45,R.id.tv_tile46,R.id.tv_tile47
								,R.id.tv_tile48,R.id.tv_tile49,R.id.tv_tile50,R.id.tv_tile51,R.id.tv_tile52,R.id.tv_tile53,R.id.tv_tile54,R.id.tv_tile55
								,R.id.tv_tile56,R.id.tv_tile57,R.id.tv_tile58,R.id.tv_tile59,R.id.tv_tile60,R.id.tv_tile61,R.id.tv_tile62,R.id.tv_tile63};
	/**
	 * Elapsed time-attack time in milliseconds, formatted by GetTime and stored with the score in
	 * save_time.
	 */
	long long_time=0;
	/**
	 * Bound to the main looper so the timer runnable can update views directly.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Posts itself again on every run, so the time refreshes as often as the main looper allows
	 * until removeCallbacks stops it.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			long_time = System.nanoTime() - startTime;

			// Nanoseconds to milliseconds: 2,500,000,000 ns becomes 2500 ms, shown as "2.500".
			// This writes over the "Life n" text in the same view.
			long_time = long_time/1000000L;
			tv_life.setText(GetTime(long_time));
			mHandler.post(this);
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.open);
		setAdActivityID(PgCommonMenu.ACTIVITY_ID_INFO.OpenActivity);//Activity ID設定
		//AdManagerの初期化
		PgCommonAd.argAdInfo info = new PgCommonAd.argAdInfo(this, this, this, PgCommonAd.getMainInfo());
		// The ad and menu settings are stored on the shared info before the base class onCreate
		// runs.
		info.bMain = false;							//MainActivity : true     Sub Activity : false
		info.bDEBUG = BuildConfig.bDEBUG;			//デバッグの場合は必ずtrue
		info.bDEBUG_releaseId = false;				//初期状態はfalse
		info.iLinearLayoutID = R.id.lladView1;		//広告を表示するLayoutのリソースID
		new PgCommonAd().setAdInfo(info);
		setAdMenuID(R.menu.open_menu);	//広告削除メニュー
		PgCommon.setMenuId(_nsdev_std_info,PgCommon.NSDevMenuIDInfo.Style_Sub_Ret);	//メニューID
		//ヘルプの設定
		PgCommon.setHelpMenu(_nsdev_std_info,PgCommon.NSDevMenuIDInfo.Style_Sub_Ret);		//ヘルプメニューID
		_nsdev_std_info._app_name_string_ID = R.string.app_name;
		_nsdev_std_info._copyright_string_ID = R.string.copyright;
		_nsdev_std_info._btn_menu_ID = R.id.btn_menu;
		_nsdev_std_info._helpActivity = HelpActivity.class;
		PgCommon.setHelpMenu_VideoExplanatory(_nsdev_std_info,this);
		//基底クラスのonCreate
		super.onCreate(savedInstanceState);

		tv_hint = findViewById(R.id.tv_hint);

		// Preferenceの設定
		PgCommon.prefShared = getSharedPreferences(this.getString(R.string.Preferences), Context.MODE_PRIVATE);
		PgCommon.load_preferences(Pg_RW_Style.Style_All);//常にすべてを読み込む
		PgCommon.setOrientationStyle(this,PgCommon.PgInfo.iOrientationStyle);//画面のOrientationを備忘録から設定
		// ボリュームキーでメディア（音楽）の音量を調節する。
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		//明るさの設定
		seekBar1 = findViewById(R.id.seekBar1);
		//WindowManagerの設定
		lp = getWindow().getAttributes();
		lp.screenBrightness = PgCommon.PgInfo.fscreenBrightness;
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				lp = getWindow().getAttributes();
				// Progress 0..100 maps to brightness 0.0..1.0; 0 is raised to 0.01 so the screen
				// never goes fully dark.
				lp.screenBrightness = progress / 100.0f;
				if (lp.screenBrightness <= 0) {
					lp.screenBrightness = 0.01f;
				}
				getWindow().setAttributes(lp);
				// The chosen brightness is saved right away, so the next screen starts at the same
				// level.
				PgCommon.PgInfo.fscreenBrightness = lp.screenBrightness;
				PgCommon.save_preferences(Pg_RW_Style.Style_StdInfo);// プリファレンスへのデータ保存
			}
		});
		// A stored value of 0 or below (such as the window default) leaves no usable level, so the
		// bar starts in the middle; when setProgress changes the value, the listener applies and
		// saves it.
		if (lp.screenBrightness <= 0) {
			seekBar1.setProgress(50);
		}else{
			seekBar1.setProgress((int) (lp.screenBrightness * 100f));
		}
		// Views must be found before newLevel, because setColor writes to tv_level, tv_life and
		// the tiles.
		initView();
		newLevel();
		// startTimer does nothing unless the game is in time-attack mode and not finished.
		startTimer();
		// After a rotation the timer goes on from the start time the old screen saved, and a
		// stopped timer keeps its time.
		if(savedInstanceState != null) {
			startTime = savedInstanceState.getLong("startTime", startTime);
			long_time = savedInstanceState.getLong("long_time", long_time);
		}
	}
    @Override
    public void onStart() {
        super.onStart();
    }
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the pending timer runnable so it stops posting itself after the screen is gone.
		if(mHandler != null)
		{
			if(mUpdateTimeTask != null)
			{
				mHandler.removeCallbacks(mUpdateTimeTask);
				mUpdateTimeTask = null;
				mHandler = null;
			}
		}
		// Releases the player still held from the last sound.
		if(mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		if(vib != null){
			vib = null;
		}
	}

	/**
	 * Tile-grid hint button; it marks the answer tile and records that the hint is showing.
	 */
	public void ClickShowHint(View view){
		setAnswerColorText();
	}

	/**
	 * Shows which colour family is being played; the title and text colour both follow iColorType.
	 */
	private void initView(){
		int string_id=0;
		int color_id=0;
		tv_highlevel = findViewById(R.id.tv_highlevel);
		tv_level = findViewById(R.id.tv_level);
		tv_gametype = findViewById(R.id.tv_gametype);
		tv_life = findViewById(R.id.tv_life);

		switch(PgCommon.PgInfo.iColorType){
			case ColorType.Type_All:			//モノクロ
				string_id = R.string.btn_title_00;
				color_id = R.color.white;
				break;
			case ColorType.Type_Red:			//レッド
				string_id = R.string.btn_title_01;
				color_id = R.color.red;
				break;
			case ColorType.Type_Magenta:			//紫
				string_id = R.string.btn_title_02;
				color_id = R.color.magenta;
				break;
			case ColorType.Type_Blue:			//ブルー
				string_id = R.string.btn_title_03;
				color_id = R.color.blue;
				break;
			case ColorType.Type_Cyan:			//水色
				string_id = R.string.btn_title_04;
				color_id = R.color.cyan;
				break;
			case ColorType.Type_Green:			//グリーン
				string_id = R.string.btn_title_05;
				color_id = R.color.green;
				break;
			case ColorType.Type_Yellow:			//イエロー
				string_id = R.string.btn_title_06;
				color_id = R.color.yellow;
				break;
		}

		tv_gametype.setText(getString(string_id));
		tv_gametype.setTextColor(Nsdev_stdCommon.NSDResource.getColor(this,color_id));
	}
	/**
	 * Shared click handler for all 64 tiles; the tile is matched by view id against the answer
	 * slot.
	 */
	public void onClickTile(View v) {
		int id = v.getId();

		// Once the game is over, any tile tap just brings the end dialog back, for example after
		// "look at answer" closed it.
		if(PgCommon.PgInfo.gameover){
			//ゲームオーバー終了
			showRetryOrReturnMsg(R.string.msg_Incorrect,true);
		} else {
			if(int_textview_id[PgCommon.PgInfo.int_Atari] == id){
				//当たり
				PlaySoundAndVib(ResultStyle.Style_CorrectAnswer);
				// iLevel counts from 0 and is shown plus one; the high level for this colour type
				// is raised when passed.
				PgCommon.PgInfo.iLevel++;

				if(PgCommon.PgInfo.iHighLevel != null) {
					if (PgCommon.PgInfo.iHighLevel[PgCommon.PgInfo.iColorType] < PgCommon.PgInfo.iLevel) {
						PgCommon.PgInfo.iHighLevel[PgCommon.PgInfo.iColorType] = PgCommon.PgInfo.iLevel;
					}
					tv_highlevel.setText(getString(R.string.tv_title_HighLvl) + String.valueOf(PgCommon.PgInfo.iHighLevel[PgCommon.PgInfo.iColorType]));
				}
				PgCommon.save_preferences(Pg_RW_Style.Style_StdInfo | Pg_RW_Style.Style_Score_Info);//ハイレベルまとめて保存
				//全て正解の場合
				if(PgCommon.PgInfo.iLevel>=LevelStyle.Style_Max){
					PgCommon.PgInfo.allClear = true;
					PgCommon.PgInfo.showMsg_iLifeCount = PgCommon.PgInfo.iLifeCount;
					PgCommon.PgInfo.showMsg_iLevel = PgCommon.PgInfo.iLevel;
					PgCommon.save_preferences(Pg_RW_Style.Style_StdInfo);//ライフとレベルを保存
					switch (PgCommon.PgInfo.iMode) {
						case ModeStyle.Style_Normal:
							showRetryOrReturnMsg(R.string.msg_AllCorrect, false);
							break;
						case ModeStyle.Style_Attack:
							// In time-attack mode the timer stops so long_time holds the final
							// time before the name prompt.
							mHandler.removeCallbacks(mUpdateTimeTask);
							save_time();
							break;
					}
				}else{
					//次へ
					newLevel();
				}
			}else{
				//不正解
				PgCommon.PgInfo.iLifeCount--;
				PgCommon.save_preferences(Pg_RW_Style.Style_StdInfo);//ライフとレベルを保存
				PlaySoundAndVib(ResultStyle.Style_IncorrectAnswer);
				Toast.makeText(this, getString(R.string.msg_Incorrect),Toast.LENGTH_SHORT).show();

				// Life reaches 0: the display values are frozen first, then level and lives are
				// reset for the next game, and gameover stops further play.
				if(PgCommon.PgInfo.iLifeCount==0){
					// Called before gameover is set, so the label reads "Life 0" from iLifeCount.
					setTextLifeCount();
					PgCommon.PgInfo.showMsg_iLifeCount = PgCommon.PgInfo.iLifeCount;
					// Plus one because the screen shows levels counting from 1.
					PgCommon.PgInfo.showMsg_iLevel = PgCommon.PgInfo.iLevel + 1;
					PgCommon.PgInfo.iLevel = LevelStyle.Style_Min;
					switch (PgCommon.PgInfo.iMode) {
						case ModeStyle.Style_Normal:
							PgCommon.PgInfo.iLifeCount = LifeCount.Count_Normal;
							break;
						case ModeStyle.Style_Attack:
							//ゲームオーバー
							mHandler.removeCallbacks(mUpdateTimeTask);
							PgCommon.PgInfo.iLifeCount = LifeCount.Count_Attack;
							break;
					}
					PgCommon.PgInfo.gameover = true;
					PgCommon.save_preferences(Pg_RW_Style.Style_StdInfo);//ライフとレベルを保存
					//ゲームオーバー終了
					showRetryOrReturnMsg(R.string.msg_Incorrect,true);
				}else{
					// A wrong tap keeps the same colours; setColor only repaints, updates the
					// labels and clears any hint text.
					setColor();
				}
			}
		}
	}
	/**
	 * End-of-game dialog: finish or retry, and optionally show the answer. showMsg and its
	 * arguments are saved first so onRestoreInstanceState can show the same dialog again after a
	 * rotation.
	 */
	private void showRetryOrReturnMsg(int string_id, boolean blook_answer){
		PgCommon.load_preferences(Pg_RW_Style.Style_StdInfo);
		PgCommon.PgInfo.showMsg = true;
		PgCommon.PgInfo.showMsg_iStringID = string_id;
		PgCommon.PgInfo.showMsg_blook_answer = blook_answer;
		PgCommon.save_preferences(Pg_RW_Style.Style_StdInfo);
		final nsdev_AdCommon.NSDEV_ACTIVITY_INFO activity_info = _activity_info;
		AlertDialog.Builder alertDlg = new AlertDialog.Builder(this);
		alertDlg.setTitle(R.string.app_name);
		alertDlg.setMessage(getString(string_id));
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
		// Game over offers "look at answer" plus OK; a full clear offers only OK. Both OK buttons
		// close the screen through the ad helper.
		if(blook_answer){
			alertDlg.setPositiveButton(
					getString(R.string.msg_btn_Incorrect_look_answer),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							setAnswerColorText();
						}
					});
			alertDlg.setNeutralButton(
					getString(R.string.msg_btn_Incorrect_ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							nsdev_AdView.finishNoMessage_CheckAndShowAdv(activity_info,_nsdev_std_info._interstitialad);
						}
					});
		}else {
			alertDlg.setPositiveButton(
					getString(R.string.msg_btn_Incorrect_ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							nsdev_AdView.finishNoMessage_CheckAndShowAdv(activity_info,_nsdev_std_info._interstitialad);
						}
					});
		}

		// Retry resets level, lives and every end flag, restarts the timer in time-attack mode and
		// deals a new level.
		alertDlg.setNegativeButton(
				getString(R.string.msg_btn_Incorrect_cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						PgCommon.load_preferences(Pg_RW_Style.Style_StdInfo);
						PgCommon.PgInfo.iLevel = LevelStyle.Style_Min;
						switch (PgCommon.PgInfo.iMode) {
							case ModeStyle.Style_Normal:
								PgCommon.PgInfo.iLifeCount = LifeCount.Count_Normal;
								break;
							case ModeStyle.Style_Attack:
								//タイムアタック
								PgCommon.PgInfo.iLifeCount = LifeCount.Count_Attack;
								break;
						}
						PgCommon.PgInfo.gameover = false;
						PgCommon.PgInfo.allClear = false;
						PgCommon.PgInfo.showMsg = false;
						PgCommon.save_preferences(Pg_RW_Style.Style_StdInfo);//ライフとレベルを保存
						if (PgCommon.PgInfo.iMode == ModeStyle.Style_Attack) {
							startTimer();
						}
						newLevel();
					}
				});
		// Not cancellable, so the player must pick a button and showMsg stays consistent.
		alertDlg.setCancelable(false);
		final AlertDialog alertDialog = alertDlg.create();
		// Gives each button the same weight so they share the row width equally once the dialog
		// exists.
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			public void onShow(DialogInterface dialog) {
				AlertDialog alert = (AlertDialog) dialog;
				Button positive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
				if (positive != null) {
					positive.setLayoutParams(layoutParams);
				}
				Button neutral = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
				if (neutral != null) {
					neutral.setLayoutParams(layoutParams);
				}
				Button negative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
				if (negative != null) {
					negative.setLayoutParams(layoutParams);
				}
			}
		});
		alertDialog.show();
	}
	/**
	 * Picks a new base colour and a shifted answer colour for the current level, unless a rotation
	 * asked to keep the saved ones. Either way the colours are saved and then painted.
	 */
	private void newLevel(){
		Log.i("Test","newLevel bSkipCreateColor:" + String.valueOf(PgCommon.PgInfo.bSkipCreateColor));
		if(PgCommon.PgInfo.bSkipCreateColor == false){
			int[] iColor = {0,0,0};
			switch(PgCommon.PgInfo.iColorType){
				case ColorType.Type_All:	//モノクロ
					// The base channels stay within 50..205 so that a shift of up to 34 in either
					// direction still gives 16..239, inside 0..255. Coloured modes set the chosen
					// channels high (160..205) and the others low (50..95).
					PgCommon.PgInfo.red = IntRandom(50, 205);PgCommon.PgInfo.green = IntRandom(50, 205);PgCommon.PgInfo.blue = IntRandom(50, 205);
					break;
				case ColorType.Type_Red:	//レッド(Red Green Blue の順番)
					PgCommon.PgInfo.red = IntRandom(160, 205);PgCommon.PgInfo.green = IntRandom(50, 95);PgCommon.PgInfo.blue = IntRandom(50, 95);
					break;
				case ColorType.Type_Magenta:	//紫
					PgCommon.PgInfo.red = IntRandom(160, 205);PgCommon.PgInfo.green = IntRandom(50, 95);PgCommon.PgInfo.blue = IntRandom(160, 205);
					break;
				case ColorType.Type_Blue:	//ブルー
					PgCommon.PgInfo.red = IntRandom(50, 95);PgCommon.PgInfo.green = IntRandom(50, 95);PgCommon.PgInfo.blue = IntRandom(160, 205);
					break;
				case ColorType.Type_Cyan:	//水色
					PgCommon.PgInfo.red = IntRandom(50, 95);PgCommon.PgInfo.green = IntRandom(160, 205);PgCommon.PgInfo.blue = IntRandom(160, 205);
					break;
				case ColorType.Type_Green:	//グリーン
					PgCommon.PgInfo.red = IntRandom(50, 95);PgCommon.PgInfo.green = IntRandom(160, 205);PgCommon.PgInfo.blue = IntRandom(50, 95);
					break;
				case ColorType.Type_Yellow:	//イエロー
					PgCommon.PgInfo.red = IntRandom(160, 205);PgCommon.PgInfo.green = IntRandom(160, 205);PgCommon.PgInfo.blue = IntRandom(50, 95);
					break;
				}

			//色差の設定
			int level = PgCommon.PgInfo.iLevel;

			// One of the 64 tiles becomes the answer.
			PgCommon.PgInfo.int_Atari = IntRandom(0,63);
			// Color offset shrinks by one channel step per level: level 0 gives (34,33,33), level
			// 1 gives (33,33,33), level 2 gives (33,33,32), level 3 gives (33,32,32). The summed
			// difference drops by one each level.
			int i = level%3;
			// Worked example at level 4: 4%3 is 1, so i = 34 - (6/3) = 32 and the offsets are
			// (32,32,32). At level 5: 5%3 is 2, so i = 34 - (6/3) = 32 and the offsets are
			// (32,32,31).
			switch(i){
				case 0:
					i = 34 - (level/3);
					iColor[0]=i;iColor[1]=i-1;iColor[2]=i-1;
					break;
				case 1:
					i = 34 - ((level+2)/3);
					iColor[0]=i;iColor[1]=i;iColor[2]=i;
					break;
				case 2:
					i = 34 - ((level +1)/3);
					iColor[0]=i;iColor[1]=i;iColor[2]=i-1;
					break;
			}
			// Half the time the answer tile is darker than the base rather than lighter.
			int i_reverse = IntRandom(0,1);
			if(i_reverse ==0){
				//逆転
				iColor[0] = iColor[0] *(-1);
				iColor[1] = iColor[1] *(-1);
				iColor[2] = iColor[2] *(-1);
			}
			// Assigns the offsets to random channels, so the channel with the smaller step changes
			// from level to level.
			shuffle(iColor);
			PgCommon.PgInfo.new_red = PgCommon.PgInfo.red + iColor[0];
			PgCommon.PgInfo.new_green = PgCommon.PgInfo.green + iColor[1];
			PgCommon.PgInfo.new_blue = PgCommon.PgInfo.blue + iColor[2];
			// A new level starts with the hint hidden.
			PgCommon.PgInfo.bDispHint = false;
		}else{
			// The flag covers only the first newLevel after a rotation and is cleared here.
			PgCommon.PgInfo.bSkipCreateColor = false;
		}
		PgCommon.save_preferences(Pg_RW_Style.Style_StdInfo | Pg_RW_Style.Style_Color_Info);//色をすべて保存
		setColor();
	}
	/**
	 * Paints every tile the base colour, then the answer tile its shifted colour, and refreshes
	 * the level, life and high-level labels. The colours are read back from preferences, so they
	 * must be saved before this runs.
	 */
	private void setColor(){
		PgCommon.load_preferences(Pg_RW_Style.Style_Color_Info);//色を読み込み
		String str = "Level ";
		// After the game ends, the frozen showMsg_iLevel is shown, because iLevel has already been
		// reset.
		if(PgCommon.PgInfo.gameover || PgCommon.PgInfo.allClear) {
			//ゲームオーバーになった場合
			str += String.valueOf(PgCommon.PgInfo.showMsg_iLevel);
		}else{
			str += String.valueOf(PgCommon.PgInfo.iLevel + 1);
		}
		tv_level.setText(str);
		setTextLifeCount();
		if(PgCommon.PgInfo.iHighLevel != null) {
			tv_highlevel.setText(getString(R.string.tv_title_HighLvl) + String.valueOf(PgCommon.PgInfo.iHighLevel[PgCommon.PgInfo.iColorType]));
		}
		for(int i=0; i < int_textview_id.length; i++){
			tv = findViewById(int_textview_id[i]);
			tv.setBackgroundColor(Color.rgb(PgCommon.PgInfo.red,PgCommon.PgInfo.green,PgCommon.PgInfo.blue));
		}
		tv = findViewById(int_textview_id[PgCommon.PgInfo.int_Atari]);
		tv.setBackgroundColor(Color.rgb(PgCommon.PgInfo.new_red,PgCommon.PgInfo.new_green,PgCommon.PgInfo.new_blue));
		clearColorText();
	}
	private void clearColorText(){
		for(int i=0; i < int_textview_id.length; i++){
			tv = findViewById(int_textview_id[i]);
			tv.setText("");
		}
	}
	/**
	 * Writes the answer text on the answer tile only and stores bDispHint so a rotation shows the
	 * hint again.
	 */
	private void setAnswerColorText(){
		for(int i=0; i < int_textview_id.length; i++){
			tv = findViewById(int_textview_id[i]);
			if(PgCommon.PgInfo.int_Atari == i){
				tv.setText(getString(R.string.tv_answer_string));
			}else{
				tv.setText("");
			}
		}
		PgCommon.load_preferences(Pg_RW_Style.Style_StdInfo);
		PgCommon.PgInfo.bDispHint = true;
		PgCommon.save_preferences(Pg_RW_Style.Style_StdInfo);
	}
	/**
	 * Writes into tv_life, the view the time-attack timer also uses.
	 */
	private void setTextLifeCount(){
		String str = "Life ";
		if(PgCommon.PgInfo.gameover || PgCommon.PgInfo.allClear){
			str += String.valueOf(PgCommon.PgInfo.showMsg_iLifeCount);
		}else{
			str += String.valueOf(PgCommon.PgInfo.iLifeCount);
		}
		tv_life.setText(str);
	}

	/**
	 * Returns a value from min to max inclusive: (50,205) calls nextInt(156), giving 0..155, which
	 * becomes 50..205.
	 */
	private int IntRandom(int min,int max) {
		Random r = new Random(System.nanoTime());
        return (r.nextInt(max-min+1)+min);
	}
	/**
	 * Fisher–Yates shuffle in place over the whole array.
	 */
	private void shuffle(int[] array) {
        int n = array.length;
        int tmp = 0;
        for (int i = n - 1; i > 0; i--) {
            // j runs over 0..i, so an element may stay where it is and every order is equally
            // likely.
            int j = (int) (Math.random() * (i + 1));
            tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
	}
	private void PlaySoundAndVib(int type){
		SoundPlay(type);
		VibPlay(type);

	}

	/**
	 * 音声再生
	 * @param type : 0 CORRECT	1 INCORRECT
	 * void
	 */
	private void SoundPlay(int type){
		int iID;

		switch(type){
			case ResultStyle.Style_CorrectAnswer:
				iID = R.raw.c_ans;
				break;
			case ResultStyle.Style_IncorrectAnswer:
				iID = R.raw.ic_ans;
				break;
			default:
				iID = R.raw.c_ans;
				break;
		}

		if(PgCommon.PgInfo.soundON == true) {
			mPlayer = MediaPlayer.create(this, iID);
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mPlayer.start();
		}
	}

	/**
	 * Vibrates for 100 ms on a correct answer and 200 ms on a wrong one, and only when vibration
	 * is on. The call used depends on the API level.
	 */
	private void VibPlay(int type){
		int iVib = 1;

		if(PgCommon.PgInfo.vibON == true) {
			switch (type) {
				case ResultStyle.Style_CorrectAnswer:
					iVib = 1;
					break;
				case ResultStyle.Style_IncorrectAnswer:
					iVib = 2;
					break;
				default:
					iVib = 0;
					break;
			}
			vib = getVibrator(this);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//API26
				vibrate_API26(vib, iVib * 100);
			} else {
				vibrate_BeforeAPI26(vib, iVib * 100);
			}
		}
	}
	@RequiresApi(api = Build.VERSION_CODES.O)//API26
	public static void vibrate_API26(Vibrator vib,long millisec) {
		// An amplitude of -1 is VibrationEffect.DEFAULT_AMPLITUDE.
		vib.vibrate(VibrationEffect.createOneShot(millisec, -1));
	}
	public static void vibrate_BeforeAPI26(Vibrator vib,long millisec) {
		vib.vibrate(millisec);
	}
	/**
	 * From API 31 the vibrator comes from VibratorManager; older versions use the VIBRATOR_SERVICE
	 * directly.
	 */
	private static Vibrator getVibrator(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			return getVibrator_API31(context);
		}
		return getVibrator_BeforeAPI31(context);
	}
	@RequiresApi(Build.VERSION_CODES.S)
	private static Vibrator getVibrator_API31(Context context) {
		VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
		return vibratorManager.getDefaultVibrator();
	}
	@SuppressWarnings("deprecation")
	private static Vibrator getVibrator_BeforeAPI31(Context context) {
		return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}
	/**
	 * After a time-attack clear, asks for a player name and stores the colour type, name and
	 * long_time as a score. OK and Cancel both set RESULT_OK and then show the all-clear dialog.
	 */
	private void save_time(){
		final EditText editView = new EditText(this);
		// 入力値のデフォルト値を設定
		editView.setText(PgCommonConstants.sdefault_playername);
		// 1行に制限
		editView.setLines(1);
		editView.setImeOptions(EditorInfo.IME_ACTION_DONE);//Enterキーでダイアログを閉じる。

		AlertDialog.Builder alertDlg = new AlertDialog.Builder(this);
		alertDlg.setTitle(this.getString(R.string.title_save_time));
		String ct = PgCommon.GetColorTypeName(this,PgCommon.PgInfo.iColorType);
		alertDlg.setMessage(this.getString(R.string.title_save_time_ask)+"\n"
						+ this.getString(R.string.title_your_colortype) + ct +"\n"
								+ this.getString(R.string.title_your_time) + GetTime(long_time) + "\n"
				+ this.getString(R.string.title_username_ask));
		alertDlg.setView(editView);
		alertDlg.setPositiveButton(this.getString(R.string.msg_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						ScoreDBHelper sdbh = new ScoreDBHelper(OpenActivity.this);
						SQLiteDatabase db = sdbh.getWritableDatabase();
						// The row id returned by addScore is kept in long_score_id and saved with
						// the score info.
						PgCommon.PgInfo.long_score_id = sdbh.addScore(db, PgCommon.PgInfo.iColorType, editView.getText().toString(),long_time);
						db.close();
						sdbh.close();
						PgCommon.save_preferences(Pg_RW_Style.Style_Score_Info);
						Intent intent = new Intent();
						OpenActivity.this.setResult(RESULT_OK, intent);
						showRetryOrReturnMsg(R.string.msg_AllCorrect,false);
					}
				});
		alertDlg.setNegativeButton(this.getString(R.string.msg_cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				Intent intent = new Intent();
				OpenActivity.this.setResult(RESULT_OK, intent);
				showRetryOrReturnMsg(R.string.msg_AllCorrect,false);
			}
		});
		// A back press closes this prompt without setting showMsg, so no end dialog follows.
		alertDlg.setCancelable(true);
		alertDlg.create().show();
	}
	/**
	 * Formats milliseconds as seconds with three decimals and grouping: 1234567 becomes
	 * "1,234.567". Whole milliseconds divided by 1000 fit in three decimals, so HALF_UP never
	 * actually rounds.
	 */
	static String GetTime(long argtime){
		BigDecimal bdt = BigDecimal.valueOf(1000);
		BigDecimal bdlong_time = BigDecimal.valueOf(argtime);
		BigDecimal answer = bdlong_time.divide(bdt, 3, RoundingMode.HALF_UP);

		DecimalFormat df = new DecimalFormat("#,##0.000");
		return df.format(answer);
	}
	/**
	 * Resets startTime to now and starts the self-posting display runnable.
	 */
	private void startTimer(){
		// Once the game is over or cleared the timer stays stopped until Retry clears the flags.
		if(PgCommon.PgInfo.iMode == ModeStyle.Style_Attack && !PgCommon.PgInfo.gameover && !PgCommon.PgInfo.allClear) {
			startTime = System.nanoTime();
			mHandler.post(mUpdateTimeTask);
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		// Timer values travel in the Bundle; the colours stay in preferences.
		outState.putLong("startTime", startTime);
		outState.putLong("long_time", long_time);
		// 設定の読み込み
		PgCommon.load_preferences(Pg_RW_Style.Style_Color_Info);
		// Makes the newLevel call in the next onCreate keep the current colours instead of dealing
		// new ones.
		PgCommon.PgInfo.bSkipCreateColor = true;//回転時に色を新規生成しない
		PgCommon.save_preferences(Pg_RW_Style.Style_Color_Info);
	}

	@Override
	protected void onRestoreInstanceState(Bundle bundle){
		super.onRestoreInstanceState(bundle);
		// 設定の読み込み
		PgCommon.load_preferences(Pg_RW_Style.Style_StdInfo | Pg_RW_Style.Style_Color_Info);
		if(PgCommon.PgInfo.showMsg){
			showRetryOrReturnMsg(PgCommon.PgInfo.showMsg_iStringID,PgCommon.PgInfo.showMsg_blook_answer);
		}
		// A time-attack clear whose time was neither saved nor cancelled asks again.
		if(PgCommon.PgInfo.allClear && PgCommon.PgInfo.iMode == ModeStyle.Style_Attack && !PgCommon.PgInfo.showMsg){
			save_time();
		}
		if(PgCommon.PgInfo.bDispHint){
			setAnswerColorText();
		}
	}

	//メニュー設定表示
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		PgCommonMenu.setMenu(this,menu);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		PgCommonMenu.setMenu(this,menu);
		return super.onPrepareOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		//共通のonOptionsItemSelectedを呼ぶ
		PgCommonMenu.onOptionsItemSelected(this,this,item);
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Shows the toast only in debug builds.
	 */
	private void Debug_Toast(String strDebug){
		if(BuildConfig.bDEBUG) {
			Toast.makeText(this, strDebug, Toast.LENGTH_SHORT).show();
		}
	}
}
