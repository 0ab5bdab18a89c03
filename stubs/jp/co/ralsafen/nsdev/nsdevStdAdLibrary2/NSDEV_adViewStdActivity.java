// Stand-in for the maker's library nsdevStdAdLibrary2 (not served by any registry), written from
// the app's calls. Banner, interstitial and rewarded-video ads are an ad service: their settings are
// kept and no ad is served. The screen's standard parts (app name, menu button, startup message,
// menus) do their work.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

public class NSDEV_adViewStdActivity extends Activity {
	/** Placeholder site: the maker's addresses are not part of this project. */
	static final String SITE = "https://example.com/";
	static final String BUTTON_TEXT[] = { "Turn ads off", "Later", "Close" };

	public nsdev_AdCommon.NSDEV_STD_INFO _nsdev_std_info = new nsdev_AdCommon.NSDEV_STD_INFO();
	public nsdev_AdCommon.NSDEV_ACTIVITY_INFO _activity_info = new nsdev_AdCommon.NSDEV_ACTIVITY_INFO();
	int iMenuID;
	boolean bMenuAdClickEnd;
	boolean bStartupMsgPositiveRight;
	boolean bMainActivity;

	// Ad settings, kept as given: the stand-in serves no ads.
	int iAdBannerViewStyle;
	nsdev_AdCommon.NSDev_LinearLayoutLayoutParams_Info adBannerViewLayoutParams;
	int iAdLinearLayoutID;
	LinearLayout.LayoutParams adLinearLayoutLayoutParams;
	boolean bInitAd, bInterstitialAd, bInterstitialAdChangeMyAd, bInterstitialAdChangeMsg;
	boolean bInterstitialAdLoadErrVisibleISActivity, bBannerAdChangeMyAd, bAdDebug, bReleaseTestDevice;
	int iAdMaxStyle, iAdMaxValue;
	int iAdmobID, iBannerAdID, iInterstitialAdID;
	AdSize bannerAdSize;
	String sTestDevice;
	nsdev_AdCommon.NSDEV_VIDEOREWARD_INFO videorewadInfo = new nsdev_AdCommon.NSDEV_VIDEOREWARD_INFO();

	public NSDEV_adViewStdActivity() {
		_activity_info.activity = this;
	}

	public void setAdActivityID(int id) { _activity_info.iActivityID = id; }
	public void setAdMenuID(int id) { iMenuID = id; }
	public void menuAdClickEnd(boolean b) { bMenuAdClickEnd = b; }
	public void setStartupMsgPositiveRight(boolean b) { bStartupMsgPositiveRight = b; }
	public void setMainActivity(boolean b) { bMainActivity = b; }

	public void setAdBannerViewStyle(int i) { iAdBannerViewStyle = i; }
	public void setAdBannerViewLayoutParams(nsdev_AdCommon.NSDev_LinearLayoutLayoutParams_Info info) { adBannerViewLayoutParams = info; }
	public void setAdBannerAdLinearLayoutID(int id) { iAdLinearLayoutID = id; }
	public void setAdBannerAdLinearLayoutLayoutParams(LinearLayout.LayoutParams lp) { adLinearLayoutLayoutParams = lp; }
	public void InitAd(boolean b) { bInitAd = b; }
	public void bInterstitialAd(boolean b) { bInterstitialAd = b; }
	public void setInterstitialAdChangeMyAd(boolean b) { bInterstitialAdChangeMyAd = b; }
	public void setInterstitialAdChangeMsg(boolean b) { bInterstitialAdChangeMsg = b; }
	public void bInterstitialAdLoadErrVisibleISActivity(boolean b) { bInterstitialAdLoadErrVisibleISActivity = b; }
	public void _setAdMaxValue(int style, int max) { iAdMaxStyle = style; iAdMaxValue = max; }
	public void setBannerAdChangeMyAd(boolean b) { bBannerAdChangeMyAd = b; }
	public void setAdDebug(boolean b) { bAdDebug = b; }
	public void _setReleaseTestDevice(boolean b) { bReleaseTestDevice = b; }
	public void _addInitTestDeviceAd(String id) { sTestDevice = id; }
	public void _addTestDeviceAd(String id) { sTestDevice = id; }
	public void setAdadmobID(int id) { iAdmobID = id; }
	public void setAdBannerAdID(int id) { setAdBannerAdID(id, AdSize.BANNER); }
	public void setAdBannerAdID(int id, AdSize size) { iBannerAdID = id; bannerAdSize = size; }
	public void setAdInterstitialAdID(int id, boolean bLoad, boolean bShow) { iInterstitialAdID = id; }
	public nsdev_AdCommon.NSDEV_VIDEOREWARD_INFO getVideorewadInfo() { return videorewadInfo; }
	public void setVideorewadInfo(nsdev_AdCommon.NSDEV_VIDEOREWARD_INFO info) { videorewadInfo = info; }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nsdev_AdCommon.NSDEV_STD_INFO info = _nsdev_std_info;
		if (info.tv_appname_ID != 0 && info._app_name_string_ID != 0) {
			((TextView) findViewById(info.tv_appname_ID)).setText(info._app_name_string_ID);
		}
		if (info._btn_menu_ID != 0) {
			findViewById(info._btn_menu_ID).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (bMenuAdClickEnd) {
						finish();
					} else {
						openOptionsMenu();
					}
				}
			});
		}
		if (bMainActivity && savedInstanceState == null) {
			showStartupMessage();
		}
	}

	void showStartupMessage() {
		final nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_INFO msg = _nsdev_std_info.startupMessageInfo;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(_nsdev_std_info._app_name_string_ID);
		builder.setMessage("Ads can be turned off by watching a short video.");
		// The dialog's positive slot stands on the right, its negative slot on the left.
		int right = bStartupMsgPositiveRight ? msg.button_PositiveNo : msg.button_NegativeNo;
		int left = bStartupMsgPositiveRight ? msg.button_NegativeNo : msg.button_PositiveNo;
		int slots[][] = { { DialogInterface.BUTTON_POSITIVE, right }, { DialogInterface.BUTTON_NEUTRAL, msg.button_NeutralNo },
				{ DialogInterface.BUTTON_NEGATIVE, left } };
		AlertDialog dialog = builder.create();
		for (int slot[] : slots) {
			final nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_BUTTON_INFO button = msg.button[slot[1]];
			if (button.bVisibled) {
				dialog.setButton(slot[0], BUTTON_TEXT[slot[1]], new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						if (button.Interface_State != null) {
							button.Interface_State.click(button);
						}
					}
				});
			}
		}
		dialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (iMenuID == 0) {
			return false;
		}
		getMenuInflater().inflate(iMenuID, menu);
		for (nsdev_AdCommon.NSDEV_EQUAL_MENU_IFNO equal : _nsdev_std_info.equalMenuIfnoArrayList) {
			MenuItem item = menu.findItem(equal._menuItem_ID);
			if (item != null && item.getSubMenu() != null) {
				getMenuInflater().inflate(equal._menuXmlFile_ID, item.getSubMenu());
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		nsdev_AdCommon.NSDEV_STD_INFO info = _nsdev_std_info;
		int id = item.getItemId();
		String market = "market://details?id=" + getPackageName();
		for (nsdev_AdCommon.NSDEV_GOOGLE_SITE site : info.googleSiteArrayList) {
			if (id == site._menu_ID) {
				return view(site._google_site_AddUrl);
			}
		}
		if (id == info._menu_help_ID && info._helpActivity != null) {
			startActivity(new Intent(this, info._helpActivity));
		} else if (id == info._menu_verinfo_ID) {
			showVersionInfo();
		} else if (id == info._menu_end_ID || id == info._menu_ret_ID) {
			finish();
		} else if (id == info._menu_update_ID || id == info._menu_review_ID) {
			view(market);
		} else if (id == info._menu_friends_ID) {
			Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, getString(info._app_name_string_ID) + " " + market);
			startActivity(Intent.createChooser(intent, null));
		} else if (id == info._menu_all_apps_ID) {
			view(SITE + "apps");
		} else if (id == info._menu_PrivacyPolicy_ID) {
			view(SITE + "privacy-policy");
		} else if (id == info._menu_AppInfo_ID) {
			view(SITE + "about");
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	boolean view(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}

	void showVersionInfo() {
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		new AlertDialog.Builder(this)
				.setTitle(_nsdev_std_info._app_name_string_ID)
				.setMessage("Version " + version + "\n" + getString(_nsdev_std_info._copyright_string_ID))
				.setPositiveButton("OK", null)
				.show();
	}
}
