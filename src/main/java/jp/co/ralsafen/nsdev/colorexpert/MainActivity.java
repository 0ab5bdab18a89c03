/*
 * Runs the start screen, where the player picks a game mode and a color group. onCreate sets up
 * the main banner ad, menus, help and startup message before the base onCreate, then loads every
 * preference group into the static PgCommon.PgInfo and syncs the mode toggles. GameModeOnClick and
 * setGameMode keep the two toggles exclusive and store the mode, while StartOnClick resets game
 * state, saves it and opens OpenActivity. Every save here goes through PgCommon.prefShared, which
 * onCreate assigns before its first save.
 */
package jp.co.ralsafen.nsdev.colorexpert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ToggleButton;

import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.ColorType;
import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.LevelStyle;
import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.LifeCount;
import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.ModeStyle;
import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.Pg_RW_Style;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;

/**
 * メインActivityクラス
 *
 */
public class MainActivity extends NSDEV_adViewStdActivity {

	/**
	 *  onCreate()
	 *  Activity 生成直後のイベントハンドラー
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// レイアウト(Xml)アサイン
		setContentView(R.layout.main);
		
		// 広告有効化
		setAdActivityID(PgCommonMenu.ACTIVITY_ID_INFO.MainActivity);
		
		// 広告初期化
		PgCommonAd.argAdInfo ai = new PgCommonAd.argAdInfo(this, this, this); 
		// Marks this as the main screen's ad and places it in lladView1; the three-argument
		// constructor is used, without the main info that HelpActivity passes.
		ai.bMain = true;
		ai.bDEBUG = BuildConfig.bDEBUG;
		ai.bDEBUG_releaseId = false;
		ai.iLinearLayoutID = R.id.lladView1;
		new PgCommonAd().setAdInfo(ai);
		
		// メインメニュー指定
		setAdMenuID(R.menu.main_menu);
		
		// 標準動作有効化
		PgCommon.setMenuId(_nsdev_std_info, PgCommon.NSDevMenuIDInfo.Style_Main_End);
		PgCommon.setHelpMenu(_nsdev_std_info, PgCommon.NSDevMenuIDInfo.Style_Main_End); // helpメニュー
		_nsdev_std_info.tv_appname_ID = R.id.tv_appname;
		_nsdev_std_info._app_name_string_ID = R.string.app_name;
		_nsdev_std_info._copyright_string_ID = R.string.copyright;
		_nsdev_std_info._btn_menu_ID = R.id.btn_menu;
		_nsdev_std_info._helpActivity = HelpActivity.class;
		// Alertメッセージ（広告）
		setStartupMsgPositiveRight(true);
		PgCommon.setAdMessage(this, this, _nsdev_std_info, this);
		// 動画説明メニュー
		PgCommon.setHelpMenu_VideoExplanatory(_nsdev_std_info,this);
		
		// 継承元 onCreate()
		super.onCreate(savedInstanceState);
		
		// 各種オプションpreference設定
		PgCommon.prefShared = getSharedPreferences(getString(R.string.Preferences), Context.MODE_PRIVATE);
		// 各種オプションを復帰させる
		PgCommon.load_preferences(Pg_RW_Style.Style_All);
		
		// 画面の向きを設定
		PgCommon.setOrientationStyle(this,PgCommon.PgInfo.iOrientationStyle);
		
		// --------------------
		// 各種画面初期化
		// --------------------
		// ゲーム選択
		this.setGameMode();
	}
	
	/**
	 *  onStart()
	 */
	@Override
	public void onStart() {
		super.onStart();
	}
	
	/**
	 *  onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 *  onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	
	/**
     *  onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * ゲーム選択メニュー
	 * @param view
	 */
	public void GameModeOnClick(View view) {
		// A ToggleButton flips its own checked state when clicked, so setGameMode is called even
		// when iMode is unchanged; clicking the already checked toggle therefore ends with it
		// checked again.
		switch (view.getId()) {
		case R.id.tglbtn_nomal: //手動「ノーマルモード」
			PgCommon.PgInfo.iMode = ModeStyle.Style_Normal;
			break;
		case R.id.tglbtn_timeatack: //手動「タイムアタックモード」
			PgCommon.PgInfo.iMode = ModeStyle.Style_Attack;
			break;
		}
		this.setGameMode();
		return;
	}
	/**
	 * Derives the toggle states and iLifeCount from iMode, for example Style_Attack checks only
	 * the time-attack toggle and sets Count_Attack. If iMode matches neither style, toggles and
	 * life count stay as they were, but StdInfo is still saved.
	 */
	private void setGameMode() {
		ToggleButton TgLBtnN = this.findViewById(R.id.tglbtn_nomal);
		ToggleButton TgLBtnT = this.findViewById(R.id.tglbtn_timeatack);
		
		switch (PgCommon.PgInfo.iMode) {
			case ModeStyle.Style_Normal: //手動「ノーマルモード」
				TgLBtnN.setChecked(true);
				TgLBtnT.setChecked(false);
				PgCommon.PgInfo.iLifeCount = LifeCount.Count_Normal;
				break;
			case ModeStyle.Style_Attack: //手動「タイムアタックモード」
				TgLBtnN.setChecked(false);
				TgLBtnT.setChecked(true);
				PgCommon.PgInfo.iLifeCount = LifeCount.Count_Attack;
				break;
		}
		PgCommon.save_preferences(Pg_RW_Style.Style_StdInfo);
		return;
	}

	/**
	 * スタートボタン群にタッチ時
	 * @param view
	 */
	public void StartOnClick(View view) {
		// A view ID that matches none of the seven buttons leaves iColorType at its previous
		// value, and the game still starts with it.
		switch (view.getId()) {
		case R.id.Btn_0: //スタート 0
			PgCommon.PgInfo.iColorType = ColorType.Type_All;
			break;
		case R.id.Btn_1: //スタート 1
			PgCommon.PgInfo.iColorType = ColorType.Type_Red;
			break;
		case R.id.Btn_2: //スタート 2
			PgCommon.PgInfo.iColorType = ColorType.Type_Magenta;
			break;
		case R.id.Btn_3: //スタート 3
			PgCommon.PgInfo.iColorType = ColorType.Type_Blue;
			break;
		case R.id.Btn_4: //スタート 4
			PgCommon.PgInfo.iColorType = ColorType.Type_Cyan;
			break;
		case R.id.Btn_5: //スタート 5
			PgCommon.PgInfo.iColorType = ColorType.Type_Green;
			break;
		case R.id.Btn_6: //スタート 6
			PgCommon.PgInfo.iColorType = ColorType.Type_Yellow;
			break;
		}

		// ステージを最初から開始
		PgCommon.PgInfo.iLevel = LevelStyle.Style_Min;
		// ゲーム状態を初期化
		PgCommon.PgInfo.bSkipCreateColor = false;
		// These resets keep any level, game-over, all-clear or message state from an earlier game
		// out of the one being started.
		PgCommon.PgInfo.gameover = false;
		PgCommon.PgInfo.allClear = false;
		PgCommon.PgInfo.showMsg = false;
		// 保存
		PgCommon.save_preferences(Pg_RW_Style.Style_StdInfo | Pg_RW_Style.Style_Color_Info);

		// The combined save just above runs before the launch, and its flags are joined with
		// bitwise OR so one call writes both groups.
		Intent intent = new Intent(this, OpenActivity.class);
		startActivity(intent);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		PgCommonMenu.setMenu(this,menu);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Android calls this each time the options menu is about to show, so PgCommonMenu.setMenu
		// rebuilds the items every time, as it does for the context menu.
		PgCommonMenu.setMenu(this,menu);
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem  item) {
		// PgCommonMenu handles the item first; the base class still receives it and decides the
		// returned value.
		PgCommonMenu.onOptionsItemSelected(this, this, item);
		return super.onOptionsItemSelected(item);
	}

}
