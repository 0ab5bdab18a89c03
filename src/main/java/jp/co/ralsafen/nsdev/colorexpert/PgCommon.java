/*
 * Shared static helpers for a colour-matching game. Game state lives in static fields of PgInfo.
 * load_preferences copies it in from prefShared and save_preferences copies it out, with
 * Pg_RW_Style bit flags choosing which groups move; prefShared must be assigned before either
 * runs. The other methods are independent of each other: lenient text-to-number and text-to-colour
 * conversion that falls back to a default instead of throwing, drawable lookup by SDK level,
 * orientation requests, filling the ad library's startup-message and menu structures, and
 * debug-only logging.
 */
package jp.co.ralsafen.nsdev.colorexpert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.ColorType;
import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.LifeCount;
import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.OrientationStyle;
import jp.co.ralsafen.nsdev.colorexpert.PgCommonConstants.Pg_RW_Style;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewFragmentStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.Nsdev_stdCommon;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon;

/**
 * Holds only static members, so every activity shares one copy of the state and helpers without
 * creating an instance.
 */
public class PgCommon {
	/**
	 * Values for the iMenuStyleMode argument of setMenuId and setHelpMenu; both methods switch on
	 * these three constants, and any other value falls through every case.
	 */
	static class NSDevMenuIDInfo{
		final static int Style_Main_End=0;					//メインメニュー End あり
		final static int Style_Main_Ret=1;					//メインメニュー Ret のみ(End は隠す)
		final static int Style_Sub_Ret=2;					//サブメニュー Ret のみ
	}

	///////////////////////////////////////////////
	//保存情報
	///////////////////////////////////////////////
	static public class PgInfo {
		/**
		 * Read and written with the other game-status fields whenever Style_StdInfo is set in the
		 * flags passed to load_preferences or save_preferences.
		 */
		static public int iMode;
		static public int iColorType;
		/**
		 * A start of 5 lives is used until a stored value is read with Style_StdInfo.
		 */
		static public int iLifeCount=LifeCount.Count_Normal;						//残りライフ数
		static public int iLevel;							//レベル
		/**
		 * Starts at -1 and keeps that value until a stored float is read under Style_StdInfo; it
		 * is persisted with putFloat/getFloat, so it keeps its fractional part.
		 */
		static public float fscreenBrightness=-1;			//スクリーン輝度
		static public boolean gameover;						//ゲームオーバー
		static public boolean allClear;						//全クリア
		static public boolean bDispHint;					//ヒントを表示する
		//メッセージ表示系
		static public boolean showMsg;
		static public int showMsg_iStringID;				//メッセージ ID
		static public boolean showMsg_blook_answer;			//答えを表示
		static public int showMsg_iLifeCount;				//メッセージ用 iLifeCount
		static public int showMsg_iLevel;					//メッセージ用 iLevel
		//共通設定
		static public boolean soundON=true;					//効果音ON
		static public boolean vibON=true;					//振動ON
		static public int iOrientationStyle;
		//スコア
		static public int iHighLevel[];						//Highレベル
		static public int int_score_mode;					//スコアモード(0:通常モード)
		static public long long_score_id;					//スコア ID
		/**
		 * Loaded from storage only when int_score_mode is 0; any other mode resets this and
		 * int_hsv_score_menu_x to 0 on load, although both are still saved.
		 */
		static public int int_scorelevel_now;				//現在のスコア段位(通常モード時のみ有効)
		static public int int_hsv_score_menu_x;				//スコアランキングリスト X 位置(通常モード時のみ有効)
		/**
		 * Default player name from PgCommonConstants, replaced by the stored string once
		 * Style_Score_Info is loaded.
		 */
		static public String str_default_playername=PgCommonConstants.sdefault_playername;			//プレイヤー名
		//取りこぼしの色系
		static public boolean bSkipCreateColor=false;		//色を作らない
		/**
		 * Saved and loaded with bSkipCreateColor and the six colour components under
		 * Style_Color_Info.
		 */
		static public int int_Atari;						//取りこぼしたレベル( 0:あたりなし、1…)
		/**
		 * The three current components and the three new_ components are persisted one int per
		 * key, so each must be set separately before saving.
		 */
		static public int red;
		static public int green;
		static public int blue;
		static public int new_red;
		static public int new_green;
		static public int new_blue;
	}
	///////////////////////////////////////////////
	//SharedPreferences
	///////////////////////////////////////////////
	static public SharedPreferences prefShared;
	///////////////////////////////////////////////
	//色の設定を数値から文字列にして取得
	///////////////////////////////////////////////
	public static String GetColorTypeName(Context context, int iColorType){
		// Starts empty, so an iColorType that matches none of the seven cases returns an empty
		// string rather than null.
		String sRet="";
		switch(iColorType){
			case ColorType.Type_All:
				//カラータイプ(全て)を含める
				sRet=context.getString(R.string.data_colortype_All);
				break;
			case ColorType.Type_Red:
				sRet=context.getString(R.string.data_colortype_Red);
				break;
			case ColorType.Type_Magenta:
				sRet=context.getString(R.string.data_colortype_Magenta);
				break;
			case ColorType.Type_Blue:
				sRet=context.getString(R.string.data_colortype_Blue);
				break;
			case ColorType.Type_Cyan:
				sRet=context.getString(R.string.data_colortype_Cyan);
				break;
			case ColorType.Type_Green:
				sRet=context.getString(R.string.data_colortype_Green);
				break;
			case ColorType.Type_Yellow:
				sRet=context.getString(R.string.data_colortype_Yellow);
				break;
		}
		return sRet;
	}
	///////////////////////////////////////////////////////////////////
	//	MsgBox
	// 	XMLファイルなどからMessageBoxを出す
	///////////////////////////////////////////////////////////////////
	static public void MsgBox(Context context, String strMessage){
		// A null context skips the dialog entirely, so callers get no error and no message.
		if(context!=null){
			AlertDialog.Builder builder=new AlertDialog.Builder(context);	// AlertDialog.Builder クラスのインスタンス生成
			builder.setTitle(R.string.app_name);							// アプリケーション名をダイアログのタイトルにします
			builder.setMessage(strMessage);									// ダイアログのメッセージ部分をセットします
			//OKボタンが押された時の処理
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				// The handler body is empty because AlertDialog dismisses itself when a button is
				// pressed; OK only closes the box.
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			// Also lets the back key or an outside tap close the dialog without pressing OK.
			builder.setCancelable(true);						// キャンセル可能に設定
			builder.create().show(); 							//ダイアログを作成して表示します
		}
	}

	// 文字列判定
	static public boolean isNull(String sSrc){
		// The null test comes first, and || short-circuits, so the length checks never run on
		// null; the result is true for null or "" and false for any other text, including " ".
		return (sSrc==null || sSrc.length()==0 || sSrc.isEmpty());
	}

    ////////////////////////////////////////
    //Int型変換
    ////////////////////////////////////////
	static public int ConvertInt(String src) {
    	// Text Integer.parseInt rejects, such as "12abc", " 42" or null, makes it throw
    	// NumberFormatException, which is caught, so 0 comes back; "42" gives 42. A real 0 cannot
    	// be told apart from a failure.
    	int iRet=0;
    	try{
    		iRet=Integer.parseInt(src);
    	}
    	catch(NumberFormatException e){
    	}
    	return iRet;
    }
	////////////////////////////////////////
    //Float型変換
    ////////////////////////////////////////
	static public float ConvertFloat(String src) {
		// An unparsable string such as "abc" hits the NumberFormatException catch and returns 0,
		// while "1.5" returns 1.5f.
		float fRet=0;
    	try{
    		fRet=Float.parseFloat(src);
    	}
    	catch(NumberFormatException e){
    	}
    	return fRet;
    }
	////////////////////////////////////////
    //Double型変換
    ////////////////////////////////////////
	static public double ConvertDouble(String src) {
		// Same scheme as ConvertFloat at double precision: "abc" yields 0.0 and "2.25" yields
		// 2.25.
		double dRet=0;
    	try{
    		dRet=Double.parseDouble(src);
    	}
    	catch(NumberFormatException e){
    	}
    	return dRet;
    }
	///////////////////////////////////////
	//★コードによる色設定
	///////////////////////////////////////
	static public int ConvertColor(String src) {
		// Black is returned when the input is null or empty, or when every parse attempt below
		// fails; each success breaks out of the do-while(false) block so later attempts are
		// skipped.
		int iRet=Color.BLACK;
		// The tries run in order: a "#" code, then bare 6- or 8-digit hex with "#" prepended, then
		// a plain hex int, then the text as a colour name such as "red"; any exception leaves
		// black.
		do{
			if(isNull(src)==false){
				try{
	            	//色をコードから取得する場合
	            	if(src.startsWith("#")){
	            		// Text that already starts with "#", for example "#FF0000", goes straight
	            		// to Color.parseColor; a malformed code throws and the outer catch keeps
	            		// black.
	            		iRet=Color.parseColor(src);
	            		break;
	            	}
		            // 16進数の変換が必要か
		            boolean bExe_16=false;
		            // 6桁か8桁のときのみ判定
		            int nLen = src.length();
		            // Only lengths 6 and 8 are tested as hex, so a 7-character string never takes
		            // the hex path even though the pattern's {6,8} range would match it.
		            if(nLen ==6 || nLen==8){
		                // A-F or 0-9 かどうか判定(check)
		                Pattern pattern=Pattern.compile("^[0-9A-Fa-f]{6,8}$");
		                Matcher matcher=pattern.matcher(src);
		                // For example "ff8800" matches, sets bExe_16 and is retried below as
		                // "#ff8800"; "red" has length 3, skips this block and is parsed as a
		                // colour name.
		                if(matcher.find()){
		                	// パターン一致
		                	// 16進数の変換を行いたい
		                	bExe_16=true;
		                }
		            }

		            // 16進数の変換が必要か
		            // 必要な場合は最初の文字を # にして再トライ
		            // この場合、エラーが発生しても問題ない。
		            if(bExe_16){
		            	try{
		            		// Prepending "#" turns "ff8800" into the form Color.parseColor
		            		// accepts, giving opaque orange with the alpha byte filled in as FF.
		            		iRet=Color.parseColor("#" + src);		// #を追加し、再トライ
		                    break;
		            	}catch(Exception e){
		                    // Color.parseColor の例外対策。
		                    // 16進数の数値として変換
		                    try {
		                    	// Reached only if the "#" retry throws; the text is read as a
		                    	// base-16 int, and a value too large for a signed int throws
		                    	// again, so control falls through to the colour-name parse.
		                    	iRet=Integer.parseInt(src,16);
		                    	break;
		                    } catch (Exception e2) {
		                    }
		            	}
		            }
		            // 16進数として変換できなかった場合は色名などとして変換
		            iRet=Color.parseColor(src);
	            }catch (Exception e) {
            	}
			}
		} while(false);
		// Holds black unless one of the branches above stored a parsed value.
		return iRet;
	}

	///////////////////////////////////////
	//★Drawable Resourceを取得
	private final static boolean USE_API_21 = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    /**
     * USE_API_21 is fixed once when the class loads, so each call takes the same branch for the
     * life of the process.
     */
    public static Drawable getDrawable(Context context, int id){
    	if (USE_API_21) {
            return getDrawable_AfterAPI21(context, id);
        } else {
            return getDrawable_BeforeAPI21(context, id);
        }
    }
    /**
     * Any exception from the resource lookup is swallowed, so callers on this path get null for an
     * unknown id.
     */
    @SuppressWarnings("deprecation")
    private static Drawable getDrawable_BeforeAPI21(Context context, int id){
    	Drawable ret=null;
    	do{
    		try{
    			ret=context.getResources().getDrawable(id);
    		} catch(Exception e){
    		}
    	} while(false);
    	return ret;
    }
    /**
     * This path has no catch, so an unknown id throws to the caller instead of returning null as
     * the older path does.
     */
    @SuppressLint("NewApi")
    private static Drawable getDrawable_AfterAPI21(Context context, int id){
    	// Starts as null, but is replaced by whatever Context.getDrawable returns, since this path
    	// has no catch that could leave it unset.
    	Drawable ret=null;
    	do{
    		ret=context.getDrawable(id);
    	} while(false);
    	return ret;
    }

	///////////////////////////////////////
	//ライフサイクルメソッド読み込み
	///////////////////////////////////////
    static public void load_preferences(int iRWStyle){
    	// The Pg_RW_Style bits in iRWStyle pick the groups: game state, common settings, score
    	// and missed colour.
    	//////////////////////////////////////////////////
    	//ゲーム本体の情報を読み込み
    	//////////////////////////////////////////////////
    	if((iRWStyle & Pg_RW_Style.Style_StdInfo)!=0){
        	///////////////////////////////////////
        	//ゲーム状況
        	///////////////////////////////////////
        	//モード
        	PgInfo.iMode=prefShared.getInt("iMode", PgInfo.iMode);
        	//色タイプ
        	PgInfo.iColorType=prefShared.getInt("iColorType",PgInfo.iColorType);
            //ライフ数
        	PgInfo.iLifeCount=prefShared.getInt("iLifeCount", PgInfo.iLifeCount);
            //レベル
        	PgInfo.iLevel=prefShared.getInt("iLevel", PgInfo.iLevel);
            //スクリーン輝度
        	PgInfo.fscreenBrightness=prefShared.getFloat("fscreenBrightness",PgInfo.fscreenBrightness);
            //ゲームオーバー
        	PgInfo.gameover=prefShared.getBoolean("gameover", PgInfo.gameover);
            //全クリア
        	PgInfo.allClear=prefShared.getBoolean("allClear", PgInfo.allClear);
        	//ヒント表示
        	PgInfo.bDispHint=prefShared.getBoolean("bDispHint", PgInfo.bDispHint);
        	///////////////////////////////////////
        	//表示メッセージ
        	///////////////////////////////////////
        	PgInfo.showMsg=prefShared.getBoolean("showMsg", PgInfo.showMsg);
            //メッセージ ID
        	PgInfo.showMsg_iStringID=prefShared.getInt("showMsg_iStringID", PgInfo.showMsg_iStringID);
            //答えを表示
        	PgInfo.showMsg_blook_answer=prefShared.getBoolean("showMsg_blook_answer", PgInfo.showMsg_blook_answer);
            //メッセージ用 iLifeCount
        	PgInfo.showMsg_iLifeCount=prefShared.getInt("showMsg_iLifeCount", PgInfo.showMsg_iLifeCount);
            //メッセージ用 iLevel
        	PgInfo.showMsg_iLevel=prefShared.getInt("showMsg_iLevel", PgInfo.showMsg_iLevel);
    	}
		///////////////////////////////////////
		//共通設定
		///////////////////////////////////////
    	if((iRWStyle & Pg_RW_Style.Style_Setting_Info)!=0){
    		//効果音ON
        	PgInfo.soundON=prefShared.getBoolean("soundON", PgInfo.soundON);
            //振動ON
        	PgInfo.vibON=prefShared.getBoolean("vibON", PgInfo.vibON);
            //iOrientationStyle
        	PgInfo.iOrientationStyle=prefShared.getInt("iOrientationStyle", PgInfo.iOrientationStyle);
    	}
        ///////////////////////////////////////
        //スコア
        ///////////////////////////////////////
    	if((iRWStyle & Pg_RW_Style.Style_Score_Info)!=0){
            // A new array is allocated on every load, sized by ColorType.Count and read from keys
            // "iHighLevel0", "iHighLevel1" and so on; a missing key gives 0, not the old array
            // value.
            PgInfo.iHighLevel=new int[ColorType.Count];
            for(int i=0;i<PgInfo.iHighLevel.length;i++){
            	PgInfo.iHighLevel[i]=prefShared.getInt("iHighLevel"+String.valueOf(i),0);
            }
        	//Score Mode
        	PgInfo.int_score_mode=prefShared.getInt("int_score_mode", PgInfo.int_score_mode);
        	// As in the rest of this method, the current field value is passed as the default, so
        	// a key that was never saved leaves the field unchanged.
        	PgInfo.long_score_id=prefShared.getLong("long_score_id", PgInfo.long_score_id);
        	// 現在モードのレベル
        	if(PgInfo.int_score_mode==0){
	        	// The level and list position are restored only in mode 0; the else branch zeroes
	        	// them so a non-zero mode always starts from 0.
	        	PgInfo.int_scorelevel_now=prefShared.getInt("int_scorelevel_now", PgInfo.int_scorelevel_now);
	        	PgInfo.int_hsv_score_menu_x=prefShared.getInt("int_hsv_score_menu_x", PgInfo.int_hsv_score_menu_x);
        	}
        	else{
        		// Zeroed here even though save_preferences writes these keys in every mode, so
        		// values saved in another mode are ignored on load.
        		PgInfo.int_scorelevel_now=0;
        		PgInfo.int_hsv_score_menu_x=0;
        	}
        	//プレイヤー名
        	PgInfo.str_default_playername=prefShared.getString("str_default_playername", PgInfo.str_default_playername);
    	}
        ///////////////////////////////////////
        //bSkipCreateColor
        ///////////////////////////////////////
    	if((iRWStyle & Pg_RW_Style.Style_Color_Info)!=0){
    		//色を作らない
        	PgInfo.bSkipCreateColor=prefShared.getBoolean("bSkipCreateColor", PgInfo.bSkipCreateColor);
            //取りこぼしたレベル( 0:あたりなし、1…)
        	PgInfo.int_Atari=prefShared.getInt("int_Atari", PgInfo.int_Atari);
        	// Each component falls back to its in-memory value, so a partial store, such as red
        	// saved but green missing, mixes stored and current values.
        	PgInfo.red=prefShared.getInt("red", PgInfo.red);
        	PgInfo.green=prefShared.getInt("green", PgInfo.green);
        	PgInfo.blue=prefShared.getInt("blue", PgInfo.blue);
        	PgInfo.new_red=prefShared.getInt("new_red", PgInfo.new_red);
        	PgInfo.new_green=prefShared.getInt("new_green", PgInfo.new_green);
        	PgInfo.new_blue=prefShared.getInt("new_blue", PgInfo.new_blue);
    	}
    }
	///////////////////////////////////////
	//save_preferences()
	///////////////////////////////////////
    public static void save_preferences(int iRWStyle){
		// All groups chosen by iRWStyle go into one editor and are written together by the single
		// commit at the end.
		SharedPreferences.Editor editor=prefShared.edit();
    	//////////////////////////////////////////////////
    	//ゲーム本体の情報を保存
    	//////////////////////////////////////////////////
    	if((iRWStyle & Pg_RW_Style.Style_StdInfo)!=0){
        	///////////////////////////////////////
        	//ゲーム状況
        	///////////////////////////////////////
	    	//モード
	    	editor.putInt("iMode",PgInfo.iMode);
	    	//色タイプ
	    	editor.putInt("iColorType",PgInfo.iColorType);
	        //ライフ数
			editor.putInt("iLifeCount", PgInfo.iLifeCount);
	        //レベル
			editor.putInt("iLevel", PgInfo.iLevel);
	        //スクリーン輝度
			editor.putFloat("fscreenBrightness", PgInfo.fscreenBrightness);
	        //ゲームオーバー
			editor.putBoolean("gameover", PgInfo.gameover);
	        //全クリア
			editor.putBoolean("allClear", PgInfo.allClear);
	    	//ヒント表示
			editor.putBoolean("bDispHint", PgInfo.bDispHint);
	    	///////////////////////////////////////
	    	//表示メッセージ
	    	///////////////////////////////////////
			editor.putBoolean("showMsg", PgInfo.showMsg);
	        //メッセージ ID
			editor.putInt("showMsg_iStringID", PgInfo.showMsg_iStringID);
	        //答えを表示
			editor.putBoolean("showMsg_blook_answer", PgInfo.showMsg_blook_answer);
	        //メッセージ用 iLifeCount
			editor.putInt("showMsg_iLifeCount", PgInfo.showMsg_iLifeCount);
	        //メッセージ用 iLevel
			editor.putInt("showMsg_iLevel", PgInfo.showMsg_iLevel);
    	}
    	///////////////////////////////////////
        //共通設定
        ///////////////////////////////////////
    	if((iRWStyle & Pg_RW_Style.Style_Setting_Info)!=0){
    		//効果音ON
			editor.putBoolean("soundON", PgInfo.soundON);
	        //振動ON
			editor.putBoolean("vibON", PgInfo.vibON);
	        //iOrientationStyle
			editor.putInt("iOrientationStyle", PgInfo.iOrientationStyle);
    	}
        ///////////////////////////////////////
        //スコア
        ///////////////////////////////////////
    	if((iRWStyle & Pg_RW_Style.Style_Score_Info)!=0){
    		// Guards against saving before any Style_Score_Info load has allocated the array;
    		// without it the loop would throw on null.
    		if(PgInfo.iHighLevel!=null){
	            for(int i=0;i<PgInfo.iHighLevel.length;i++){
	    			editor.putInt("iHighLevel"+String.valueOf(i),PgInfo.iHighLevel[i]);
	            }
    		}
        	//Score Mode
    		editor.putInt("int_score_mode", PgInfo.int_score_mode);
    		// Written with putLong, matching the getLong read, so the id keeps its full 64-bit
    		// range.
    		editor.putLong("long_score_id", PgInfo.long_score_id);
        	// 現在モードのレベル
        	editor.putInt("int_scorelevel_now", PgInfo.int_scorelevel_now);
        	// Saved whatever int_score_mode is; load_preferences decides whether to use these
        	// values.
        	editor.putInt("int_hsv_score_menu_x", PgInfo.int_hsv_score_menu_x);
        	//プレイヤー名
    		editor.putString("str_default_playername", PgInfo.str_default_playername);
    	}
        ///////////////////////////////////////
        //bSkipCreateColor
        ///////////////////////////////////////
    	if((iRWStyle & Pg_RW_Style.Style_Color_Info)!=0){
    		//色を作らない
    		editor.putBoolean("bSkipCreateColor", PgInfo.bSkipCreateColor);
            //取りこぼしたレベル( 0:あたりなし、1…)
			editor.putInt("int_Atari", PgInfo.int_Atari);
			// Each key here matches the key load_preferences reads, so renaming one side alone
			// would silently reset that value to its in-memory default.
			editor.putInt("red", PgInfo.red);
			editor.putInt("green", PgInfo.green);
			editor.putInt("blue", PgInfo.blue);
			editor.putInt("new_red", PgInfo.new_red);
			editor.putInt("new_green", PgInfo.new_green);
			editor.putInt("new_blue", PgInfo.new_blue);
    	}
	    // commit writes all selected groups in one synchronous step on the calling thread, so
	    // either every put above reaches storage together or none does.
	    editor.commit();
    }
	///////////////////////////////////////
	//setOrientationStyle(int iOrientationStyle)
	//	0:指定なし
	//	1:縦(リバース対応)
	//	2:横
	///////////////////////////////////////
    public static void setOrientationStyle(Activity activity, int iOrientationStyle){
    	// A change is requested only when the current configuration differs from the target, which
    	// avoids asking for an orientation the activity already has.
    	do{
    		switch(iOrientationStyle){
    		// Auto releases any earlier lock by requesting SCREEN_ORIENTATION_UNSPECIFIED, unless
    		// the configuration orientation is undefined.
    		case OrientationStyle.Auto:
    			//iOrientationStyle=0
    			if(activity.getBaseContext().getResources().getConfiguration().orientation!= Configuration.ORIENTATION_UNDEFINED){
    				// UNSPECIFIED lets the system choose the orientation again.
    				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    			}
    			break;
    		// Vertical uses SENSOR_PORTRAIT, so both upright and upside-down portrait follow the
    		// device sensor.
    		case OrientationStyle.Vertical:
    			//iOrientationStyle=1
    			if(activity.getBaseContext().getResources().getConfiguration().orientation!= Configuration.ORIENTATION_PORTRAIT){
    				// Issued only when not already portrait; if the screen is portrait no request
    				// is made, so any earlier requested orientation stays in force.
    				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    			}
    			break;
    		// Horizontal locks to standard landscape only, without the sensor-based reverse
    		// landscape.
    		case OrientationStyle.Horizontal:
    			//iOrientationStyle=2
    			if(activity.getBaseContext().getResources().getConfiguration().orientation!= Configuration.ORIENTATION_LANDSCAPE){
    				// Skipped when already landscape; any value outside the three cases changes
    				// nothing.
    				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    			}
    			break;
    		}
    	} while(false);
    }
	///////////////////////////////////////
	//setAdMessage
	///////////////////////////////////////
	static void setAdMessage(final Activity activity ,final Context context, nsdev_AdCommon.NSDEV_STD_INFO omStdInfo, NSDEV_adViewStdActivity application){
		//////////////////////////////////////////////
		//★フラグ変更
		//////////////////////////////////////////////
		application.setStartupMsgPositiveRight(true);
		//////////////////////////////////////////////
		//★便利なのでinfoに設定
		//////////////////////////////////////////////
		setAdMessage_setInfo(activity,context,omStdInfo);
	}
	/**
	 * Same two steps as the overload above, for the fragment-based activity: set the
	 * positive-right flag, then fill omStdInfo.
	 */
	static void setAdMessage(final Activity activity ,final Context context, nsdev_AdCommon.NSDEV_STD_INFO omStdInfo, NSDEV_adViewFragmentStdActivity application){
		//////////////////////////////////////////////
		//★フラグ変更
		//////////////////////////////////////////////
		application.setStartupMsgPositiveRight(true);
		//////////////////////////////////////////////
		//★便利なのでinfoに設定
		//////////////////////////////////////////////
		setAdMessage_setInfo(activity,context,omStdInfo);
	}
	//////////////////////////////////////////////
	//★便利なのでinfoに設定
	//////////////////////////////////////////////
	static void setAdMessage_setInfo(final Activity activity ,final Context context, nsdev_AdCommon.NSDEV_STD_INFO omStdInfo){
		//TITLE
		nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_DISP_INFO omTitleDispInfo=omStdInfo.startupMessageInfo.startupMessageDispInfo_Title;
		// Title: gray background, white text and a 1 dp frame converted to pixels for the device
		// density.
		omTitleDispInfo.bSetBackColor=true;
		omTitleDispInfo.iBackColor=Nsdev_stdCommon.NSDResource.getColor(context,R.color.gray);
		omTitleDispInfo.bSetTextColor=true;
		omTitleDispInfo.iTextColor=Nsdev_stdCommon.NSDResource.getColor(context,R.color.white);
		omTitleDispInfo.iFrameSize=Nsdev_stdCommon.NSDResource.convertDpToPx(context,1);
		//MESSAGE
		nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_DISP_INFO omMessageDispInfo=omStdInfo.startupMessageInfo.startupMessageDispInfo_Message;
		// Message area: black background, white text and the same 1 dp frame as the title.
		omMessageDispInfo.bSetBackColor=true;
		omMessageDispInfo.iBackColor=Nsdev_stdCommon.NSDResource.getColor(context,R.color.black);
		omMessageDispInfo.bSetTextColor=true;
		omMessageDispInfo.iTextColor=Nsdev_stdCommon.NSDResource.getColor(context,R.color.white);
		omMessageDispInfo.iFrameSize=Nsdev_stdCommon.NSDResource.convertDpToPx(context,1);
		//CheckBox（全体)
		nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_DISP_INFO omCheckboxFrameDispInfo=omStdInfo.startupMessageInfo.startupMessageDispInfo_CheckboxFrame;
		// Checkbox frame: white background and 1 dp frame; no text colour is set for this area.
		omCheckboxFrameDispInfo.bSetBackColor=true;
		omCheckboxFrameDispInfo.iBackColor=Nsdev_stdCommon.NSDResource.getColor(context,R.color.white);
		omCheckboxFrameDispInfo.iFrameSize=Nsdev_stdCommon.NSDResource.convertDpToPx(context,1);
		//CheckBox（文字列)
		nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_DISP_INFO omCheckboxDispInfo=omStdInfo.startupMessageInfo.startupMessageDispInfo_Checkbox;
		// Checkbox text: black background with white text and no frame size.
		omCheckboxDispInfo.bSetBackColor=true;
		omCheckboxDispInfo.iBackColor=Nsdev_stdCommon.NSDResource.getColor(context,R.color.black);
		omCheckboxDispInfo.bSetTextColor=true;
		omCheckboxDispInfo.iTextColor=Nsdev_stdCommon.NSDResource.getColor(context,R.color.white);
		//////////////////////////////////////////////
		//★Positiveボタンの処理を設定し、Neutralボタンを隠す
		//////////////////////////////////////////////
		omStdInfo.startupMessageInfo.button[omStdInfo.startupMessageInfo.button_PositiveNo].Interface_State=new nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_BUTTON_INFO.Interface_State(){
			// The handler captures the final activity and context parameters and passes them to
			// PgCommonMenu.show_AdHidden when the Positive button is clicked.
			@Override
			public void click(nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_BUTTON_INFO omStartupMessageButtonInfo) {
				//★Startup Message の Positive ボタンが押された時に呼び出される
				PgCommonMenu.show_AdHidden(activity,context);
			}
		};
		// Hides the Neutral button, so the startup message offers only the other buttons.
		omStdInfo.startupMessageInfo.button[omStdInfo.startupMessageInfo.button_NeutralNo].bVisibled=false;
	}

	///////////////////////////////////////
	//setMenuId
	///////////////////////////////////////
	public static void setMenuId(nsdev_AdCommon.NSDEV_STD_INFO omStdInfo, int iMenuStyleMode){
		//共通
		omStdInfo._menu_help_ID=R.id.menu_help;							//HELP
		// These ids are assigned in every style, so help, sharing, update, review, policy, about
		// and version items are wired whatever iMenuStyleMode is.
		omStdInfo._menu_all_apps_ID=R.id.menu_all_apps;						//All Applications
		omStdInfo._menu_friends_ID=R.id.menu_friends;						//友達に紹介
		omStdInfo._menu_update_ID=R.id.menu_update;							//アップデートを確認する
		omStdInfo._menu_review_ID=R.id.menu_review;							//このアプリを評価する
		omStdInfo._menu_PrivacyPolicy_ID=R.id.menu_privacy_policy;			//プライバシーポリシー
		omStdInfo._menu_AppInfo_ID=R.id.menu_appinfo;						//このアプリについて
		omStdInfo._menu_verinfo_ID=R.id.menu_verinfo;						//バージョン情報
		//Style個別
		switch(iMenuStyleMode){
		// Main_End sets only the End id; the two Ret styles set only the Ret id, and any other
		// value sets neither.
		case NSDevMenuIDInfo.Style_Main_End:		//メインメニュー End あり
			omStdInfo._menu_end_ID=R.id.menu_end;								//End
			break;
		case NSDevMenuIDInfo.Style_Main_Ret:		//メインメニュー Ret のみ(End は隠す)
		case NSDevMenuIDInfo.Style_Sub_Ret:			//サブメニュー Ret のみ
			omStdInfo._menu_ret_ID=R.id.menu_ret;								//Ret
			break;
		}
	}

	///////////////////////////////////////
	//setHelpMenu
	///////////////////////////////////////
	public static void setHelpMenu(nsdev_AdCommon.NSDEV_STD_INFO omStdInfo, int iMenuStyleMode){
		// A new entry is created on every call, so calling twice adds two help entries to
		// equalMenuIfnoArrayList.
		nsdev_AdCommon.NSDEV_EQUAL_MENU_IFNO omEqualMenuIfno=new nsdev_AdCommon.NSDEV_EQUAL_MENU_IFNO();
		switch(iMenuStyleMode){
		case NSDevMenuIDInfo.Style_Main_End:
		case NSDevMenuIDInfo.Style_Main_Ret:
			// Both main-menu styles share one help submenu layout; Style_Sub_Ret uses the separate
			// sub layout.
			omEqualMenuIfno._menuXmlFile_ID=R.menu.equalmenu_help_main_menulist;
			break;
		case NSDevMenuIDInfo.Style_Sub_Ret:
			omEqualMenuIfno._menuXmlFile_ID=R.menu.equalmenu_help_sub_menulist;
			break;
		}
		// The help item id is the same in all styles; only the layout inflated into it differs.
		omEqualMenuIfno._menuItem_ID=R.id.menu_main_help;
		// Appending here is what lets setHelpMenu_onCreateContextMenu_After find this entry later.
		omStdInfo.equalMenuIfnoArrayList.add(omEqualMenuIfno);
	}
	///////////////////////////////////////
	//setHelpMenu_onCreateContextMenu_After
	///////////////////////////////////////
	public static void setHelpMenu_onCreateContextMenu_After(MenuInflater inflater, ContextMenu menu , nsdev_AdCommon.NSDEV_STD_INFO omStdInfo){
		// public void onCreateContextMenu 最後に呼び出すメソッド
		if(omStdInfo._bSkipContextMenu){
			// Runs only when _bSkipContextMenu is set, and meant to be called last in
			// onCreateContextMenu so that the menu items exist.
			for(int i=0;i<omStdInfo.equalMenuIfnoArrayList.size();i++){
				nsdev_AdCommon.NSDEV_EQUAL_MENU_IFNO omEqualMenuIfno=omStdInfo.equalMenuIfnoArrayList.get(i);
				do{
					// どちらかが無い場合は無視
					if(omEqualMenuIfno._menuItem_ID==0)break;
					if(omEqualMenuIfno._menuXmlFile_ID==0)break;
					// findItem returns null when this menu has no such item, so entries for other
					// menus are ignored.
					MenuItem omMenuItem=menu.findItem(omEqualMenuIfno._menuItem_ID);
					if(omMenuItem!=null){
						// サブメニュー追加
						inflater.inflate(omEqualMenuIfno._menuXmlFile_ID, omMenuItem.getSubMenu());
					}
				} while(false);
			}
		}
	}
	////////////////////////////////////////
	//NSDEV_GOOGLE_SITE 追加
	////////////////////////////////////////
	// ★ヘルプのメニューを追加
	public static void setHelpMenu_VideoExplanatory(nsdev_AdCommon.NSDEV_STD_INFO omStdInfo, Context context){
		// Adds one help-video entry each call; repeated calls append duplicates.
		nsdev_AdCommon.NSDEV_GOOGLE_SITE newGoogleSite=new nsdev_AdCommon.NSDEV_GOOGLE_SITE();
		newGoogleSite._iSiteStyle=3;
		newGoogleSite._menu_ID=R.id.menu_video_explanatory;
		// The address comes from a string resource, so it can differ by locale.
		newGoogleSite._google_site_AddUrl=context.getString(R.string.Help_Movie);
		// Appended after any existing entries in googleSiteArrayList.
		omStdInfo.googleSiteArrayList.add(newGoogleSite);
	}
	/////////////////////////////////////////////
	//★ログ出力（複数の情報）
	/////////////////////////////////////////////
	public static void setLog(String sMessage,int nNum) {
		//ログ出力
		setLog(sMessage,nNum,null,null);
	}
	public static void setLog(String sMessage,int nNum,String sName[],Object oVal[]) {
		// Nothing is built or logged unless BuildConfig.bDEBUG is true, so release builds skip the
		// string work.
		if(BuildConfig.bDEBUG){
			// Builds the message, a space and the number, then each name:value pair, for example
			// setLog("x",3,{"a"},{5}) logs "x 3 a:5".
			String sRet=sMessage+" "+String.valueOf(nNum);
			if(oVal!=null){
				for(int i=0;i<oVal.length;i++){
					// sName is indexed with oVal's index, so it must be non-null and at least as
					// long as oVal whenever oVal is given.
					sRet+=" "+sName[i]+":"+oVal[i];
				}
			}
	        // All output goes to the info level under the fixed tag "Test".
	        Log.i("Test", sRet);
		}
	}
}
