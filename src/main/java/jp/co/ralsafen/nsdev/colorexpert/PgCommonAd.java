/*
 * Configures the shared ad library's banner and interstitial ads for one screen from an argAdInfo
 * settings object. A caller builds argAdInfo around either an NSDEV_adViewStdActivity or an
 * NSDEV_adViewFragmentStdActivity and passes it to setAdInfo. setAdInfo keeps a copy of
 * main-screen settings in a static field, then dispatches on iAdActivityStyle to one of two
 * parallel configurators. Each configurator sets the layout, the main or interstitial mode and the
 * my-ad fallback. It then picks debug or release ad IDs and a banner size through its setDEBUGID
 * or setReleaseID helper, and finally writes the video-reward settings. getBannerAdId,
 * getInterstitialAdId, isLandscape and getAdSize hold the decisions both paths share.
 */
package jp.co.ralsafen.nsdev.colorexpert;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewFragmentStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.Nsdev_stdCommon;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon;

/**
 * Holds no instance state; the one shared value is the static _argAdInfo_main, so a setAdInfo call
 * on any instance can replace what getMainInfo returns.
 */
public class PgCommonAd {

	/**
	 * Carries every setting for one setAdInfo call; fields left untouched keep the defaults shown,
	 * and the chosen constructor sets only one of the two library objects, leaving the other null.
	 */
	public static class argAdInfo{

		/**
		 * The two values of iAdActivityStyle; setAdInfo configures nothing for any other value.
		 */
		public static class NSDevAdActivityStyle{
			public static final int Style_Activity = 0;
			public static final int Style_FragmentActivity = 1;
		}

		Activity activity;
		Context context;
		int iAdActivityStyle;
		NSDEV_adViewStdActivity nsdevAdViewStdActivity;
		NSDEV_adViewFragmentStdActivity nsdevAdViewFragmentStdActivity;

		/**
		 * bDEBUG alone selects debug IDs; with bDEBUG_releaseId also true, release IDs are used
		 * and sTestDeviceId is registered as a test device; with bDEBUG false, release IDs are
		 * used and bDEBUG_releaseId is ignored.
		 */
		boolean bDEBUG = false;					//デバッグ時・ＯＮ
		boolean bDEBUG_releaseId = false;		//リリースＩＤでのデバッグ

		boolean bMain = true;								//true:Main画面 false:メイン画面以外
		boolean bInterstitialAdLoadErrVisibleISActivity = true;	//リトライ可能か調べて、エラー表示/入力Activity起動

		/**
		 * Zero means an Activity screen skips the banner view style, layout params and container
		 * setup; the fragment path passes the value on even when it is zero.
		 */
		int iLinearLayoutID = 0;			//リニアレイアウトＩＤ

		/**
		 * Leads to MEDIUM_RECTANGLE in the ID helpers, unless bSetAdSize with a non-null adSize
		 * wins first, or a landscape screen with bLandscape_BANNER gets the default size.
		 */
		boolean bMEDIUM_RECTANGLE = false;	//true:MEDIUM_RECTANGLE false:BANNER
		boolean bLandscape_MEDIUM_RECTANGLE = false;	//横向き画面 MEDIUM_RECTANGLE
		boolean bLandscape_BANNER = false;				//横向き画面 BANNER
		/**
		 * When true, getAdSize returns AdSize.BANNER and ignores adSize; that size is applied only
		 * when no landscape rule and no bMEDIUM_RECTANGLE apply.
		 */
		boolean bHorizontalRatio = false;		//画面幅に割合で広告
		float   fHorizontalRatio = 1f;			//画面幅に対して幅の割合を決める（ 1f==100% 0.8f==80% ）

		boolean bBannerAdChangeMyAd = false;		//Bannerが配信されない場合自社広告を表示 false:非表示

		boolean bInterstitialAdChangeMyAd = false;	//InterstitialAd広告が配信されない場合自社広告を表示 false:非表示
		boolean bisISADChangeMsg = true;			//インタースティシャル広告の自社広告メッセージ変更 true:ダイアログメッセージ

		/**
		 * Defaults come from PgCommonConstants and are written into the library's video-reward
		 * info at the end of each configurator; setInit does not copy them.
		 */
		int iVideorewardTimer_millisec = PgCommonConstants.videoreward.timer_millisec;	//カウント開始タイミング
		int iAdHiddenStyleNo = PgCommonConstants.adInfo.hidden_style;					//広告の配信をＯＮ、ＯＦＦするスタイル

		int   iCheckBox_style_id = 0;					//非表示にするとき、表示するチェックＢＯＸ     ＮＯＮＥ＝０
		int    iHiddenCheckStyle = 1;					//非表示にするとき、どのチェックＢＯＸを表示するか。

		/**
		 * Read only when bDEBUG and bDEBUG_releaseId are both true.
		 */
		String sTestDeviceId = null;				//ＮＵＬＬでテスト用ＩＤ付加なし
		/**
		 * Both must be set, the flag true and the size non-null, for adSize to override every
		 * orientation rule; getAdSize also drops adSize whenever bHorizontalRatio is true.
		 */
		boolean bSetAdSize       = false;			//広告のサイズ設定を再度設定する
		AdSize adSize            = null;			//  ''

		/**
		 * Zero keeps the string resource default; a non-zero value is returned as the ID for
		 * release selection only, never for debug.
		 */
		int iBannerAdId            = 0;				//指定した場合ＯＮ
		int iInterstitialAdId      = 0;				//指定した場合ＯＮ


		////////////////////////////Fragmentバナー広告
		// LinearLayout.LayoutParams
		public int iLLViewLPStyle = 0;	                                                 //LinearLayout.LayoutParamsのスタイル
		/**
		 * Width and height reach the library only when iLLViewLPStyle is non-zero; otherwise these
		 * defaults go unused.
		 */
		public int iLLViewLPWidth = ViewGroup.LayoutParams.MATCH_PARENT;  // -1 
		public int iLLViewLPHeight = ViewGroup.LayoutParams.WRAP_CONTENT; // -2

		/**
		 * setInitArg, if non-null, donates its debug, my-ad, MEDIUM_RECTANGLE and test-device
		 * settings through setInit; everything else keeps its default.
		 */
		public argAdInfo(Activity activity, Context context, NSDEV_adViewStdActivity nsdevAdViewStdActivity, argAdInfo setInitArg){
			this.activity = activity;
			this.context = context;
			this.nsdevAdViewStdActivity = nsdevAdViewStdActivity;
			this.iAdActivityStyle = NSDevAdActivityStyle.Style_Activity;
			setInit(setInitArg);
		}

		/**
		 * Same as above without copying anything, so all settings keep their defaults.
		 */
		public argAdInfo(Activity activity, Context context, NSDEV_adViewStdActivity nsdevAdViewStdActivity){
			this.activity = activity;
			this.context = context;
			this.nsdevAdViewStdActivity = nsdevAdViewStdActivity;
			this.iAdActivityStyle = NSDevAdActivityStyle.Style_Activity;
		}

		/**
		 * Sets Style_FragmentActivity so setAdInfo routes to setAdInfo_FragmentActivity;
		 * nsdevAdViewStdActivity stays null.
		 */
		public argAdInfo(Activity activity, Context context, NSDEV_adViewFragmentStdActivity nsdevAdViewFragmentStdActivity, argAdInfo setInitArg){
			this.activity = activity;
			this.context = context;
			this.nsdevAdViewFragmentStdActivity = nsdevAdViewFragmentStdActivity;
			this.iAdActivityStyle = NSDevAdActivityStyle.Style_FragmentActivity;
			setInit(setInitArg);
		}

		public argAdInfo(Activity activity, Context context, NSDEV_adViewFragmentStdActivity nsdevAdViewFragmentStdActivity){
			this.activity = activity;
			this.context = context;
			this.nsdevAdViewFragmentStdActivity = nsdevAdViewFragmentStdActivity;
			this.iAdActivityStyle = NSDevAdActivityStyle.Style_FragmentActivity;
		}

		/**
		 * Copies seven fields; layout, size, ID, landscape, bMain and video-reward fields are not
		 * copied, so an object filled here keeps their defaults, including bMain true.
		 */
		void setInit(argAdInfo setInitArg){

			if(setInitArg==null) return;

			this.bDEBUG = setInitArg.bDEBUG;
			this.bDEBUG_releaseId = setInitArg.bDEBUG_releaseId;

			this.bBannerAdChangeMyAd = setInitArg.bBannerAdChangeMyAd;
			this.bInterstitialAdChangeMyAd = setInitArg.bInterstitialAdChangeMyAd;
			this.bisISADChangeMsg = setInitArg.bisISADChangeMsg;

			this.bMEDIUM_RECTANGLE = setInitArg.bMEDIUM_RECTANGLE;

			this.sTestDeviceId = setInitArg.sTestDeviceId;

		}

	}
	
	//////////////////////////////////////////////////////////////

	static argAdInfo _argAdInfo_main = null;
	/**
	 * Returns null until setAdInfo has been called with bMain true.
	 */
	static argAdInfo getMainInfo(){ return _argAdInfo_main;    }

	/**
	 * Each call replaces the held main-screen settings when bMain is true; a non-main call leaves
	 * the earlier ones in place, so getMainInfo returns those of the main screen set up last. Only
	 * a copy of the settings is held, not the screen itself.
	 */
	void setAdInfo(argAdInfo argAdInfo){
		// The cast selects the NSDEV_adViewStdActivity constructor, since a bare null would match
		// both library types and fail to compile; the copy holds no activity, context or library
		// object.
		if(argAdInfo.bMain) _argAdInfo_main = new argAdInfo(null, null, (NSDEV_adViewStdActivity) null, argAdInfo);
		
		switch(argAdInfo.iAdActivityStyle){
		case PgCommonAd.argAdInfo.NSDevAdActivityStyle.Style_Activity: setAdInfo_Activity(argAdInfo);         break;
		case PgCommonAd.argAdInfo.NSDevAdActivityStyle.Style_FragmentActivity: setAdInfo_FragmentActivity(argAdInfo); break;
		}
		
	}	

	//////////////////////////////////////////////////////////////
	void setAdInfo_Activity(argAdInfo argAdInfo){
		
		// Computed once and handed to whichever ID helper runs below.
		boolean bTmpLandscape = isLandscape(argAdInfo);

		//Fragment広告
		if(argAdInfo.iLinearLayoutID != 0){
			// Only screens that name a LinearLayout get the banner view style; optional layout
			// params are set before the container ID.
			argAdInfo.nsdevAdViewStdActivity.setAdBannerViewStyle(1);
			if(argAdInfo.iLLViewLPStyle != 0)
			{
				nsdev_AdCommon.NSDev_LinearLayoutLayoutParams_Info iLLViewLPInfo = new nsdev_AdCommon.NSDev_LinearLayoutLayoutParams_Info();
				iLLViewLPInfo.iLLViewLPStyle                 = argAdInfo.iLLViewLPStyle;
				iLLViewLPInfo.iLLViewLPWidth                 = argAdInfo.iLLViewLPWidth;
				iLLViewLPInfo.iLLViewLPHeight                = argAdInfo.iLLViewLPHeight;
				argAdInfo.nsdevAdViewStdActivity.setAdBannerViewLayoutParams(iLLViewLPInfo);
			}
			argAdInfo.nsdevAdViewStdActivity.setAdBannerAdLinearLayoutID(argAdInfo.iLinearLayoutID);
		}
		
		////////////////////////////
		if(argAdInfo.bMain){
			// The main screen initialises ads and is marked main; other screens instead enable
			// interstitials, capped at PgCommonConstants.InterstitialAd.iOpenCount (1).
			argAdInfo.nsdevAdViewStdActivity.InitAd(true);
            argAdInfo.nsdevAdViewStdActivity.setMainActivity(true);
		}
		else{
			argAdInfo.nsdevAdViewStdActivity.bInterstitialAd(true);     
			argAdInfo.nsdevAdViewStdActivity.setInterstitialAdChangeMyAd(argAdInfo.bInterstitialAdChangeMyAd); //インタースティシャル広告が配信されない場合自社広告を表示
			argAdInfo.nsdevAdViewStdActivity.setInterstitialAdChangeMsg(argAdInfo.bisISADChangeMsg); //インタースティシャル広告の自社広告メッセージ変更
			argAdInfo.nsdevAdViewStdActivity.bInterstitialAdLoadErrVisibleISActivity(argAdInfo.bInterstitialAdLoadErrVisibleISActivity); //エラー表示/入力Activity起動
			argAdInfo.nsdevAdViewStdActivity._setAdMaxValue(nsdev_AdCommon.NSDEV_AD_STYLE.InterstitialAd, PgCommonConstants.InterstitialAd.iOpenCount);
		}
        argAdInfo.nsdevAdViewStdActivity.setBannerAdChangeMyAd(argAdInfo.bBannerAdChangeMyAd); //広告が表示されない場合自社広告表示
		// Resolved before ID selection; null when bHorizontalRatio is false and adSize is unset.
		AdSize adSize = getAdSize(argAdInfo);

		////////////////////////////アドmobViewの再設定
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The banner view gets WRAP_CONTENT both ways on every call, independent of iLLViewLPWidth
		// and iLLViewLPHeight.
		argAdInfo.nsdevAdViewStdActivity.setAdBannerAdLinearLayoutLayoutParams(layoutParam);
		
		////////////////////////////アドmob広告ＩＤの再設定
		if(argAdInfo.bDEBUG){
			// The debug flag is set on the library before the ID helper runs, in both debug
			// branches.
			argAdInfo.nsdevAdViewStdActivity.setAdDebug(true);

			//デバッグでRelease ＩＤ使用の場合
			if(argAdInfo.bDEBUG_releaseId){
				setAdInfo_Activity_setReleaseID(bTmpLandscape, adSize, argAdInfo);

				//テストデバイスＩＤ設定
				if(!Nsdev_stdCommon.NSDStr.isNull(argAdInfo.sTestDeviceId)){
					argAdInfo.nsdevAdViewStdActivity._setReleaseTestDevice(true);
					argAdInfo.nsdevAdViewStdActivity._addInitTestDeviceAd(argAdInfo.sTestDeviceId);
					argAdInfo.nsdevAdViewStdActivity._addTestDeviceAd(argAdInfo.sTestDeviceId);
				}
					
			}else{
				setAdInfo_Activity_setDEBUGID(bTmpLandscape, adSize, argAdInfo);
			}
		}else{
			setAdInfo_Activity_setReleaseID(bTmpLandscape, adSize, argAdInfo);
		}
		
		//////////////////////////////////////////////////////////////
		//広告をＯＮ、ＯＦＦするボタンの表示スタイル
		//////////////////////////////////////////////////////////////
		nsdev_AdCommon.NSDEV_VIDEOREWARD_INFO videorewadInfo = argAdInfo.nsdevAdViewStdActivity.getVideorewadInfo();
		// The library's current video-reward info is fetched, patched with this screen's timer,
		// hidden style and check-box style, and written back, so its other fields keep the values
		// getVideorewadInfo returned.
		videorewadInfo.timer_millisec = argAdInfo.iVideorewardTimer_millisec;	//カウント開始タイミング
		videorewadInfo.iAdHiddenStyleNo = argAdInfo.iAdHiddenStyleNo; //広告の配信をＯＮ、ＯＦＦするスタイル
		videorewadInfo.iCheckBox_style_id = argAdInfo.iCheckBox_style_id; 

		// Requires argAdInfo.activity to be non-null; the list comes from the app's string-array
		// resources.
		videorewadInfo.sAdHidden_admob_id_rw_list = argAdInfo.activity.getResources().getStringArray(R.array.adhidden_admob_id_rw_list);	//非表示設定を変更したか返すＫＥＹ
		argAdInfo.nsdevAdViewStdActivity.setVideorewadInfo(videorewadInfo);

	}

	/**
	 * Banner size is chosen in order: bSetAdSize with non-null adSize; else, if the screen is
	 * landscape or either size flag is set, the default size for a landscape screen with
	 * bLandscape_BANNER and MEDIUM_RECTANGLE otherwise; else adSize when bHorizontalRatio, the
	 * default size otherwise. Example: bLandscape_BANNER on a portrait screen enters the middle
	 * branch, fails the landscape test and gets MEDIUM_RECTANGLE.
	 */
	void setAdInfo_Activity_setDEBUGID(boolean bLandscape, AdSize adSize, argAdInfo argAdInfo){
		int iAdMobId;						//バナー
		int iAdMobId_Interstitial;        	//インタースティシャル

		argAdInfo.nsdevAdViewStdActivity.setAdadmobID(R.string.admob_debug);
    	iAdMobId = getBannerAdId(true, argAdInfo);
		iAdMobId_Interstitial = getInterstitialAdId(true, argAdInfo);
		if(argAdInfo.bSetAdSize && adSize!=null){
			argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdMobId, adSize);
		}
		else{
			if(bLandscape || argAdInfo.bMEDIUM_RECTANGLE || argAdInfo.bLandscape_BANNER){
				if(bLandscape && argAdInfo.bLandscape_BANNER){
					argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdMobId);		
				}
				else{
					argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdMobId, AdSize.MEDIUM_RECTANGLE); 
				}
			}
			else{
				if(argAdInfo.bHorizontalRatio){
					argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdMobId, adSize);
				}else{
					argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdMobId);
				}
			}
		}
		// Interstitial IDs are set only for non-main screens, the same screens that enabled
		// interstitials in the configurator.
		if(!argAdInfo.bMain){
			argAdInfo.nsdevAdViewStdActivity.setAdInterstitialAdID(iAdMobId_Interstitial, true, true);
		}
	}

	/**
	 * Follows the same size rules as setAdInfo_Activity_setDEBUGID; it differs only in the release
	 * app ID resource and in passing false, so the iBannerAdId and iInterstitialAdId overrides can
	 * apply.
	 */
	void setAdInfo_Activity_setReleaseID(boolean bLandscape, AdSize adSize, argAdInfo argAdInfo){
		int iAdMobId;						//バナー
		int iAdMobId_Interstitial;        //インタースティシャル

		argAdInfo.nsdevAdViewStdActivity.setAdadmobID(R.string.admob);
		iAdMobId = getBannerAdId(false, argAdInfo);
		iAdMobId_Interstitial = getInterstitialAdId(false, argAdInfo);
		if(argAdInfo.bSetAdSize && adSize!=null){
			argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdMobId, adSize);
		}
		else{
			if(bLandscape || argAdInfo.bMEDIUM_RECTANGLE || argAdInfo.bLandscape_BANNER){
				if(bLandscape && argAdInfo.bLandscape_BANNER){
					argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdMobId);		
				}
				else{
					argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdMobId, AdSize.MEDIUM_RECTANGLE); 
				}
			}
			else{
				if(argAdInfo.bHorizontalRatio){
					argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdMobId, adSize);
				}else{
					argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdMobId);
				}
			}
		}
		if(!argAdInfo.bMain){
			argAdInfo.nsdevAdViewStdActivity.setAdInterstitialAdID(iAdMobId_Interstitial, true, true);
		}
	}

	//////////////////////////////////////////////////////////////
	void setAdInfo_FragmentActivity(argAdInfo argAdInfo){
		
		// Unlike setAdInfo_Activity, this always sets the banner style, optional layout params and
		// container ID, even when iLinearLayoutID is zero; the rest mirrors it on the fragment
		// library object.
		boolean bTmpLandscape = isLandscape(argAdInfo);

		argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerViewStyle(1);
		if(argAdInfo.iLLViewLPStyle != 0)
		{
			nsdev_AdCommon.NSDev_LinearLayoutLayoutParams_Info iLLViewLPInfo = new nsdev_AdCommon.NSDev_LinearLayoutLayoutParams_Info();
			iLLViewLPInfo.iLLViewLPStyle                 = argAdInfo.iLLViewLPStyle;
			iLLViewLPInfo.iLLViewLPWidth                 = argAdInfo.iLLViewLPWidth;
			iLLViewLPInfo.iLLViewLPHeight                = argAdInfo.iLLViewLPHeight;
			argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerViewLayoutParams(iLLViewLPInfo);
		}
		argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdLinearLayoutID(argAdInfo.iLinearLayoutID);

		////////////////////////////
		if(argAdInfo.bMain){
			argAdInfo.nsdevAdViewFragmentStdActivity.InitAd(true);
			argAdInfo.nsdevAdViewFragmentStdActivity.setMainActivity(true);
		}
		else{
			argAdInfo.nsdevAdViewFragmentStdActivity.bInterstitialAd(true);
			argAdInfo.nsdevAdViewFragmentStdActivity.setInterstitialAdChangeMyAd(argAdInfo.bInterstitialAdChangeMyAd); //インタースティシャル広告が配信されない場合自社広告を表示
			argAdInfo.nsdevAdViewFragmentStdActivity.setInterstitialAdChangeMsg(argAdInfo.bisISADChangeMsg); //インタースティシャル広告の自社広告メッセージ変更
			argAdInfo.nsdevAdViewFragmentStdActivity.bInterstitialAdLoadErrVisibleISActivity(argAdInfo.bInterstitialAdLoadErrVisibleISActivity); //エラー表示/入力Activity起動
			argAdInfo.nsdevAdViewFragmentStdActivity._setAdMaxValue(nsdev_AdCommon.NSDEV_AD_STYLE.InterstitialAd, PgCommonConstants.InterstitialAd.iOpenCount);
		}
        argAdInfo.nsdevAdViewFragmentStdActivity.setBannerAdChangeMyAd(argAdInfo.bBannerAdChangeMyAd); //広告が表示されない場合自社広告表示
		AdSize adSize = getAdSize(argAdInfo);

		////////////////////////////アドmobViewの再設定
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdLinearLayoutLayoutParams(layoutParam);
		
		////////////////////////////アドmob広告ＩＤの再設定
		if(argAdInfo.bDEBUG){
			argAdInfo.nsdevAdViewFragmentStdActivity.setAdDebug(true);

			//デバッグでRelease ＩＤ使用の場合
			if(argAdInfo.bDEBUG_releaseId){
				setAdInfo_FragmentActivity_setReleaseID(bTmpLandscape, adSize, argAdInfo);

				//テストデバイスＩＤ設定
				if(!Nsdev_stdCommon.NSDStr.isNull(argAdInfo.sTestDeviceId)){
					argAdInfo.nsdevAdViewFragmentStdActivity._setReleaseTestDevice(true);
					argAdInfo.nsdevAdViewFragmentStdActivity._addInitTestDeviceAd(argAdInfo.sTestDeviceId);
					argAdInfo.nsdevAdViewFragmentStdActivity._addTestDeviceAd(argAdInfo.sTestDeviceId);
				}
					
			}else{
				setAdInfo_FragmentActivity_setDEBUGID(bTmpLandscape, adSize, argAdInfo);
			}
		}else{
			setAdInfo_FragmentActivity_setReleaseID(bTmpLandscape, adSize, argAdInfo);
		}
		
		//////////////////////////////////////////////////////////////
		//広告をＯＮ、ＯＦＦするボタンの表示スタイル
		//////////////////////////////////////////////////////////////
		nsdev_AdCommon.NSDEV_VIDEOREWARD_INFO videorewadInfo = argAdInfo.nsdevAdViewFragmentStdActivity.getVideorewadInfo();
		videorewadInfo.timer_millisec = argAdInfo.iVideorewardTimer_millisec;	//カウント開始タイミング
		videorewadInfo.iAdHiddenStyleNo = argAdInfo.iAdHiddenStyleNo; //広告の配信をＯＮ、ＯＦＦするスタイル
		videorewadInfo.iCheckBox_style_id = argAdInfo.iCheckBox_style_id; 

		videorewadInfo.sAdHidden_admob_id_rw_list = argAdInfo.activity.getResources().getStringArray(R.array.adhidden_admob_id_rw_list);	//非表示設定を変更したか返すＫＥＹ
		argAdInfo.nsdevAdViewFragmentStdActivity.setVideorewadInfo(videorewadInfo);

	}

	/**
	 * Fragment counterpart of setAdInfo_Activity_setDEBUGID, with identical size rules.
	 */
	void setAdInfo_FragmentActivity_setDEBUGID(boolean bLandscape, AdSize adSize, argAdInfo argAdInfo){
		int iAdMobId;						//バナー
		int iAdMobId_Interstitial;        	//インタースティシャル

		argAdInfo.nsdevAdViewFragmentStdActivity.setAdadmobID(R.string.admob_debug);
    	iAdMobId = getBannerAdId(true, argAdInfo);
		iAdMobId_Interstitial = getInterstitialAdId(true, argAdInfo);
		if(argAdInfo.bSetAdSize && adSize!=null){
			argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdMobId, adSize);
		}
		else{
			if(bLandscape || argAdInfo.bMEDIUM_RECTANGLE || argAdInfo.bLandscape_BANNER){
				if(bLandscape && argAdInfo.bLandscape_BANNER){
					argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdMobId);		
				}
				else{
					argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdMobId, AdSize.MEDIUM_RECTANGLE); 
				}
			}
			else{
				if(argAdInfo.bHorizontalRatio){
					argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdMobId, adSize);
				}else{
					argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdMobId);
				}
			}
		}
		if(!argAdInfo.bMain){
			argAdInfo.nsdevAdViewFragmentStdActivity.setAdInterstitialAdID(iAdMobId_Interstitial, true, true);
		}
	}

	/**
	 * Fragment counterpart of setAdInfo_Activity_setReleaseID, with identical size rules.
	 */
	void setAdInfo_FragmentActivity_setReleaseID(boolean bLandscape, AdSize adSize, argAdInfo argAdInfo){
		int iAdMobId;						//バナー
		int iAdMobId_Interstitial;        //インタースティシャル

		argAdInfo.nsdevAdViewFragmentStdActivity.setAdadmobID(R.string.admob);
		iAdMobId = getBannerAdId(false, argAdInfo);
		iAdMobId_Interstitial = getInterstitialAdId(false, argAdInfo);
		if(argAdInfo.bSetAdSize && adSize!=null){
			argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdMobId, adSize);
		}
		else{
			if(bLandscape || argAdInfo.bMEDIUM_RECTANGLE || argAdInfo.bLandscape_BANNER){
				if(bLandscape && argAdInfo.bLandscape_BANNER){
					argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdMobId);		
				}
				else{
					argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdMobId, AdSize.MEDIUM_RECTANGLE); 
				}
			}
			else{
				if(argAdInfo.bHorizontalRatio){
					argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdMobId, adSize);
				}else{
					argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdMobId);
				}
			}
		}
		if(!argAdInfo.bMain){
			argAdInfo.nsdevAdViewFragmentStdActivity.setAdInterstitialAdID(iAdMobId_Interstitial, true, true);
		}
	}
	
	//////////////////////////////////////////////////////////////
	//広告ＩＤ --  デバッグ用とリリース用
	//////////////////////////////////////////////////////////////
	int getBannerAdId(boolean b){
		// With a null argAdInfo the override check is skipped, so b false yields
		// R.string.admob_id.
		return getBannerAdId(b, null);
	}

	/**
	 * Returns a resource ID: the debug one whenever b is true; otherwise a non-zero iBannerAdId,
	 * or R.string.admob_id when it is zero or argAdInfo is null. Example: b false and iBannerAdId
	 * 0 gives R.string.admob_id.
	 */
	int getBannerAdId(boolean b, argAdInfo argAdInfo){
		if(b){
			return R.string.admob_id_debug;		
		}else{
			//広告ＩＤ変更
			if(argAdInfo != null){
				if(argAdInfo.iBannerAdId != 0){
					return argAdInfo.iBannerAdId;				
				}else{
					return R.string.admob_id;				
				}
			}
			else{
				return R.string.admob_id;				
			}
		}

	}

	//広告ＩＤ --  デバッグ用とリリース用
	int getInterstitialAdId(boolean b){
		// With a null argAdInfo, b false yields R.string.admob_id_is.
		return getInterstitialAdId(b, null);
	}

	//広告ＩＤ --  デバッグ用とリリース用
	int getInterstitialAdId(boolean b, argAdInfo argAdInfo){
		if(b){
			return R.string.admob_id_is_debug;		
		}else{
			//広告ＩＤ変更
			if(argAdInfo != null){
				if(argAdInfo.iInterstitialAdId != 0){
					return argAdInfo.iInterstitialAdId;				
				}else{
					return R.string.admob_id_is;				
				}
			}else{
				return R.string.admob_id_is;				
			}
		}

	}

	/**
	 * Reports landscape only when bLandscape_MEDIUM_RECTANGLE or bLandscape_BANNER is set; without
	 * either flag, a landscape screen still returns false, so orientation plays no part in sizing.
	 * Reads argAdInfo.context, which must then be non-null.
	 */
	boolean isLandscape(argAdInfo argAdInfo){
		boolean bLandscape = false;     			//画面横向きは、MEDIUM_RECTANGLE
		if(argAdInfo.bLandscape_MEDIUM_RECTANGLE || argAdInfo.bLandscape_BANNER){
			if (argAdInfo.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				bLandscape = true;
			}
		}
		return bLandscape;
	}
	
	/**
	 * bHorizontalRatio wins and yields AdSize.BANNER even if adSize is set; otherwise the result
	 * is adSize, or null.
	 */
	AdSize getAdSize(argAdInfo argAdInfo){
		AdSize adSize = null;
		if(argAdInfo.bHorizontalRatio){
			adSize = AdSize.BANNER;
		}else{
			if(argAdInfo.adSize != null){
				adSize = argAdInfo.adSize;
			}			
		}
		
		return adSize;
		
	}
	

}
