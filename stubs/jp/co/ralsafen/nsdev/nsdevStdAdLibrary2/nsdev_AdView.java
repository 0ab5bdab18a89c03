// Stand-in for the maker's library nsdevStdAdLibrary2 (not served by any registry). No interstitial
// ad is shown: the screen is closed at once.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

public class nsdev_AdView {
	public static void finishNoMessage_CheckAndShowAdv(nsdev_AdCommon.NSDEV_ACTIVITY_INFO activityInfo, Object interstitialad) {
		activityInfo.activity.finish();
	}
}
