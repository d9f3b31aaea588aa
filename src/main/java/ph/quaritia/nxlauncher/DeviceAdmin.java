/*
 * Declares an empty device-admin receiver; LoadingActivity names it when it checks admin rights
 * and locks the screen.
 */
package ph.quaritia.nxlauncher;

import android.app.admin.DeviceAdminReceiver;

public class DeviceAdmin extends DeviceAdminReceiver {

}
