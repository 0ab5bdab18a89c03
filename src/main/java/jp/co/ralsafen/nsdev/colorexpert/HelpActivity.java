/*
 * Sets up the help screen: it loads the help layout, configures a non-main medium-rectangle ad in
 * the lladViewHelp container using PgCommonAd's main info and the BuildConfig debug flag, and
 * registers the menu button before calling the base onCreate. Only after that does it point
 * PgCommon.prefShared at the app's private preferences, reload the setting-info group and apply
 * the stored orientation.
 */
package jp.co.ralsafen.nsdev.colorexpert;

import android.content.Context;
import android.os.Bundle;

import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.Pg_RW_Style;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;

public class HelpActivity extends NSDEV_adViewStdActivity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// レイアウト(Xml)アサイン
		setContentView(R.layout.help);
		
		// 広告有効化
		setAdActivityID(PgCommonMenu.ACTIVITY_ID_INFO.HelpActivity);
		
		// 広告初期化
		PgCommonAd.argAdInfo ai = new PgCommonAd.argAdInfo(this, this, this, PgCommonAd.getMainInfo()); 
		ai.bMain = false;
		ai.bDEBUG = BuildConfig.bDEBUG;
		ai.bDEBUG_releaseId = false;
		ai.iLinearLayoutID = R.id.lladViewHelp;
		ai.bMEDIUM_RECTANGLE = true;
		new PgCommonAd().setAdInfo(ai);
		
		// 標準動作有効化
		_nsdev_std_info._btn_menu_ID = R.id.btn_menu;
		menuAdClickEnd(true);
		
		// 継承元 onCreate()
		super.onCreate(savedInstanceState);
		
		// 各種オプションpreference設定
		PgCommon.prefShared = getSharedPreferences(getString(R.string.Preferences), Context.MODE_PRIVATE);
		// 各種オプションを復帰させる
		PgCommon.load_preferences(Pg_RW_Style.Style_Setting_Info);
		// 画面の向きを設定
		PgCommon.setOrientationStyle(this,PgCommon.PgInfo.iOrientationStyle);
	}
}
