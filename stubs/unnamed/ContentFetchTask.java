// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.view.View;

public class ContentFetchTask {
    public int firstSetting;
    public int secondSetting;
    public int thirdSetting;
    public int fourthSetting;
    public int fifthSetting;
    public int sixthSetting;
    public int seventhSetting;
    public boolean bufferFlag;
    public String contentTag;
    public SnapshotQueue snapshotQueue;

    public ContentStats collectContent(View view, ContentBuffer buffer) { return null; }
}
