// Stand-in for the maker's library nsdevStdAdLibrary2 (not served by any registry): the
// rewarded-video screen that turns ads off. No video can be had here, so it answers as unrewarded
// and turns nothing off.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AdmobHiddenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv = new TextView(this);
		tv.setText("No video is available, so ads stay on.");
		setContentView(tv);
		setResult(RESULT_CANCELED);
	}
}
