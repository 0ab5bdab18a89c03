/*
 * Builds and handles the options menu that screens share. setMenu refreshes check states and the
 * orientation title from the static PgInfo settings. onOptionsItemSelected changes those settings,
 * wrapping each change in load_preferences and save_preferences for the affected group, or starts
 * the score or ad-hiding screen.
 */
package jp.co.ralsafen.nsdev.colorexpert;

import static jp.co.ralsafen.nsdev.colorexpert.PgCommon.PgInfo;
import static jp.co.ralsafen.nsdev.colorexpert.PgCommon.load_preferences;
import static jp.co.ralsafen.nsdev.colorexpert.PgCommon.save_preferences;
import static jp.co.ralsafen.nsdev.colorexpert.PgCommon.setOrientationStyle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.OrientationStyle;
import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.Pg_RW_Style;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.AdmobHiddenActivity;

public class PgCommonMenu {

	public static class ACTIVITY_ID_INFO{
		public static final int MainActivity           = 1;
		public static final int OpenActivity           = 2;
		public static final int ScoreActivity          = 3;
		public static final int HelpActivity           = 4;
	}

	/**
	 * Each item is looked up and skipped if absent, so menus lacking some items can still use
	 * this.
	 */
	public static void setMenu(Context context, Menu menu){
		MenuItem menuItem;
		String s;

		if((menuItem = menu.findItem(R.id.menu_sound)) != null){
			menuItem.setChecked(PgInfo.soundON); //Preferencesでチェックｂｏｘ管理する場合
		}

		if((menuItem = menu.findItem(R.id.menu_vib)) != null){
			menuItem.setChecked(PgInfo.vibON); //Preferencesでチェックｂｏｘ管理する場合
		}
		
		if((menuItem = menu.findItem(R.id.menu_orientation_style)) != null){
			// The title becomes the label plus the current style in parentheses; an
			// iOrientationStyle outside 0 to 2 leaves the parentheses empty.
			s = context.getString(R.string.menu_orientation_style) + " ("; 
			switch(PgInfo.iOrientationStyle){
			case OrientationStyle.Auto: 
				s+= context.getString(R.string.menu_orientation_auto);
				break;
			case OrientationStyle.Vertical: 
				s+= context.getString(R.string.menu_orientation_vertical); 
				break;
			case OrientationStyle.Horizontal: 
				s+= context.getString(R.string.menu_orientation_horizontal); 
				break;
			}
			s+= ")";
			menuItem.setTitle(s);
		}
		
	}

	/**
	 * Item IDs not listed fall out of the switch and nothing happens; no handled flag is returned.
	 */
	public static void onOptionsItemSelected(final Activity activity, final Context context, MenuItem item){
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_orientation_style:
		{
			// Order must match OrientationStyle (Auto 0, Vertical 1, Horizontal 2), because the
			// clicked index is saved as the style and also preselects the current entry.
			String orientationStyle[] = 
			{	
					context.getString(R.string.menu_orientation_auto),
					context.getString(R.string.menu_orientation_vertical),
					context.getString(R.string.menu_orientation_horizontal)
			};
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.menu_orientation_style);
			builder.setSingleChoiceItems(orientationStyle, PgInfo.iOrientationStyle, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The settings group is reloaded before the change and saved right after; the
					// new style is then applied to the activity that opened the menu, and the
					// dialog closes on the first choice.
					load_preferences(Pg_RW_Style.Style_Setting_Info);
					PgInfo.iOrientationStyle = which; 
					save_preferences(Pg_RW_Style.Style_Setting_Info);
					setOrientationStyle(activity, PgInfo.iOrientationStyle);
					dialog.cancel();
				}
			});
			builder.setCancelable(true);
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		return;

		case R.id.menu_sound://サウンド
			load_preferences(Pg_RW_Style.Style_Setting_Info);
			// XOR with true flips the flag; the check mark then shows the saved value. Vibration
			// below follows the same load, flip, save order.
			PgInfo.soundON ^= true;
			save_preferences(Pg_RW_Style.Style_Setting_Info);
			item.setChecked(PgInfo.soundON); //Preferencesでチェックｂｏｘ管理する場合
			return;

		case R.id.menu_vib://バイブ
			load_preferences(Pg_RW_Style.Style_Setting_Info);
			PgInfo.vibON ^= true;
			save_preferences(Pg_RW_Style.Style_Setting_Info);
			item.setChecked(PgInfo.vibON); //Preferencesでチェックｂｏｘ管理する場合
			return;

		case R.id.menu_score://スコア
			// Score mode is reset to 0 and saved before ScoreActivity starts.
			PgInfo.int_score_mode = 0;
			save_preferences(Pg_RW_Style.Style_Score_Info);
			context.startActivity(new Intent(context, ScoreActivity.class));
			return;

		case R.id.menu_AdHidden: //広告OFF
			show_AdHidden(activity, context);
			return;

		}
	}

	/**
	 * Launches AdmobHiddenActivity with the PgCommonConstants ad defaults; the banner extra is
	 * always the release resource R.string.admob_id. Request code 0 delivers its result to the
	 * calling activity's onActivityResult.
	 */
	static void show_AdHidden(Activity activity, Context context){
		//////////////////////////////////////////////////////
		//スタート
		//////////////////////////////////////////////////////
		Intent intent = new Intent(context, AdmobHiddenActivity.class);
		// 引数
		intent.putExtra("bAdvDebugFlag", BuildConfig.bDEBUG); //広告デバッグ表示
		intent.putExtra("iAdvTimer_millisec", PgCommonConstants.videoreward.timer_millisec);
		intent.putExtra("iAdHiddenStyleNo", PgCommonConstants.adInfo.hidden_style);//広告の配信をＯＮ、ＯＦＦするスタイル

		intent.putExtra("iAdHidden_admob_Banner_ID", R.string.admob_id);
		intent.putExtra("sAdHidden_admob_id_rw_list", activity.getResources().getStringArray(R.array.adhidden_admob_id_rw_list));

		activity.startActivityForResult(intent, 0);
	}
}
