/*
 * Fixed values for the app: ad defaults read by PgCommonAd and PgCommonMenu, plus int codes for
 * orientation, results, cut-ins, levels, lives, color types, modes and preference read/write
 * groups.
 */
package jp.co.ralsafen.nsdev.colorexpert;

public final class PgCommonConstants {
	public static String sdefault_playername = "player1";

    //////////////////////////////////////////////////
	//広告表示関連
	//////////////////////////////////////////////////

	public static class adInfo{
		/**
		 * Default for argAdInfo.iAdHiddenStyleNo and the iAdHiddenStyleNo extra sent to
		 * AdmobHiddenActivity.
		 */
		public static final int hidden_style      = 1;
	};

	public static class videoreward{
		public static final int timer_millisec    = 1000;	//広告をＯＦＦにした場合の動画視聴後のカウント
	};

	public static class InterstitialAd{
		/**
		 * Passed as the interstitial maximum for every non-main screen that PgCommonAd configures.
		 */
		public static final int iOpenCount             = 1;// インタースティシャル広告の最大数
	};
	
	//////////////////////////////////////////////////
	//その他
	//////////////////////////////////////////////////
	
	//画面回転スタイル
	public static class OrientationStyle{
		/**
		 * These values match the item order of the orientation dialog in PgCommonMenu, whose
		 * clicked index is stored directly as the style; Count 3 is one past Horizontal.
		 */
		public static final int Auto       = 0;//自動回転
		public static final int Vertical   = 1;//縦固定
		public static final int Horizontal = 2;//横固定
		public static final int Count      = 3; //Style数
	}

	//結果
	public static class ResultStyle{
		public static final int Style_CorrectAnswer    = 0;
		public static final int Style_IncorrectAnswer  = 1;
	}
	
	//カットイン
	public static class RunStyle{
		public static final int Style_Nothing    = 0;
		public static final int Style_NewLevel   = 1;
		public static final int Style_Color      = 2;
	}
	
	//レベル
	public static class LevelStyle{
		public static final int Style_Min        = 0;
		public static final int Style_Max        = 100;
		/**
		 * Count 2 counts the two bounds, not the levels between 0 and 100.
		 */
		public static final int Count            = 2;
	}

	//Life
	public static class LifeCount{
		public static final int Count_Normal      = 5;                //LifeCount
		public static final int Count_Attack      = 1;                //LifeCount
		/**
		 * Count is Count_Attack+1 = 2; Count_Normal plays no part in it.
		 */
		public static final int Count             = Count_Attack+1;     //LifeCount
	}

	//ColorType
	public static class ColorType{
		public static final int Type_All          = 0;                
		public static final int Type_Red          = 1;                
		public static final int Type_Magenta      = 2;                
		public static final int Type_Blue         = 3;                
		public static final int Type_Cyan         = 4;                
		public static final int Type_Green        = 5;                
		public static final int Type_Yellow       = 6;                
		/**
		 * Count is Type_Yellow+1 = 7 (Type_All plus six hues), so it holds only while Type_Yellow
		 * stays the last type.
		 */
		public static final int Count             = Type_Yellow+1;     
	}
	
	//Mode
	public static class ModeStyle{
		public static final int Style_Normal       = 0;                //通常                 
		public static final int Style_Attack       = 1;                //アタック              
		public static final int Count              = Style_Attack+1;     
	}

	//////////////////////////////////////////////////
	//読み書きスタイル
	//////////////////////////////////////////////////
	public static class Pg_RW_Style{
		/**
		 * Each preference group has its own bit so groups can be OR-ed: Style_All 0x0f =
		 * 0x01|0x02|0x04|0x08, and Style_Setting_Info|Style_Score_Info = 0x06.
		 */
		public static final int Style_StdInfo     = 0x01;
		public static final int Style_Setting_Info= 0x02;
		public static final int Style_Score_Info  = 0x04;
		public static final int Style_Color_Info  = 0x08;
		public static final int Style_All         = 0x0f;
	}

}
