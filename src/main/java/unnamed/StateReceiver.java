/*
 * Turns Bluetooth connection broadcasts into a timed notice on the home screen: onReceive casts
 * target to MainActivity, picks the notice tile from the intent action, shows the sprite and
 * registers a 3 s one-shot timer on mainScene.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.andengine.engine.handler.timer.TimerHandler;

import ph.quaritia.nxlauncher.MainActivity;

/**
 * Kind 3 is MainActivity's Bluetooth receiver: a controller connecting shows notice tile 0, one
 * disconnecting tile 1, and the notice hides 3 s later. Other kinds do nothing.
 */
public final class StateReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public StateReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.kind != 3) {
            return;
        }
        MainActivity activity = (MainActivity) this.target;
        // Broadcasts that arrive before the notice sprite exists are dropped.
        if (activity.controllerNotificationSprite == null) {
            return;
        }
        // Any action other than ACL_CONNECTED, a null action included, counts as a disconnect.
        boolean connected = BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction());
        activity.controllerNotificationSprite.setCurrentTileIndex(connected ? 0 : 1);
        activity.controllerNotificationSprite.setVisible(true);
        // Each broadcast registers its own timer; earlier ones are not removed.
        activity.mainScene.registerUpdateHandler(new TimerHandler(3.0f, connected ? new HintHideTask(activity, 7) : new Dispatcher(activity, 8)));
    }
}
