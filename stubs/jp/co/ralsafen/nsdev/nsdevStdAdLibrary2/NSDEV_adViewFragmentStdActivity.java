// Stand-in for the maker's library nsdevStdAdLibrary2 (not served by any registry): the same
// members as NSDEV_adViewStdActivity.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

public class NSDEV_adViewFragmentStdActivity extends NSDEV_adViewStdActivity {
}
