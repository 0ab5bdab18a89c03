// Stand-in for the maker's library nsdevStdAdLibrary2 (not served by any registry): the common
// helpers that the app calls.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.content.Context;

public class Nsdev_stdCommon {

	public static class NSDResource {
		@SuppressWarnings("deprecation")
		public static int getColor(Context context, int id) {
			return context.getResources().getColor(id);
		}

		public static int convertDpToPx(Context context, int dp) {
			return Math.round(dp * context.getResources().getDisplayMetrics().density);
		}
	}

	public static class NSDStr {
		public static boolean isNull(String s) {
			return s == null || s.isEmpty();
		}
	}
}
