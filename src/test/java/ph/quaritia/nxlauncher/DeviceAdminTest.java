/*
 * Checks that the DeviceAdmin receiver, read from the manifest with its meta-data, declares the
 * force-lock policy that the screen-locking code paths need.
 */
package ph.quaritia.nxlauncher;

import static org.junit.Assert.assertTrue;

import android.app.admin.DeviceAdminInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceAdminTest {

	@Test
	public void receiverIsADeviceAdminThatMayLockTheScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ResolveInfo receiver = new ResolveInfo();
		// GET_META_DATA is required, because DeviceAdminInfo parses the declared policies from the
		// receiver's device-admin meta-data.
		receiver.activityInfo = context.getPackageManager().getReceiverInfo(new ComponentName(context, DeviceAdmin.class), PackageManager.GET_META_DATA);

		assertTrue(new DeviceAdminInfo(context, receiver).usesPolicy(DeviceAdminInfo.USES_POLICY_FORCE_LOCK));
	}
}
