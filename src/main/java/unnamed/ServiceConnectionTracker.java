/*
 * Keeps one process-wide registry of service bindings and wraps Context bind and unbind calls
 * around it. A connection that is not a ManagedServiceConnection is stored as a map key mapped to
 * itself. It is removed when binding fails, throws or is later unbound. ManagedServiceConnection
 * instances bypass the map. Binding refuses packages flagged as stopped. Unbinding swallows the
 * argument, state and no-such-element exceptions that unbindService may raise.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceConnectionTracker {
	/**
	 * Created lazily by getInstance with double-checked locking. Being volatile, the fully built
	 * instance is visible to other threads.
	 */
	public static volatile ServiceConnectionTracker instance;
	public static final Object lock = new Object();
	/**
	 * Key and value are the same ServiceConnection. A key is present from the moment bind
	 * registers it until a failed bind or an unbind removes it.
	 */
	public final ConcurrentHashMap connections;

	public ServiceConnectionTracker(int i) {
		switch (i) {
			case 1:
				this.connections = new ConcurrentHashMap();
				new AtomicInteger(0);
				return;
			default:
				this.connections = new ConcurrentHashMap();
				return;
		}
	}

	public static ServiceConnectionTracker getInstance() {
		if (ServiceConnectionTracker.instance == null) {
			synchronized (lock) {
				if (ServiceConnectionTracker.instance == null) {
					ServiceConnectionTracker.instance = new ServiceConnectionTracker(0);
				}
			}
		}
		ServiceConnectionTracker tracker = ServiceConnectionTracker.instance;
		NullChecks.checkNotNull(tracker);
		return tracker;
	}

	public void unbind(Context context, ServiceConnection connection) {
		// For a tracked connection, the stored value is unbound and the entry is removed in the
		// finally block. The entry goes even when unbindService throws, and the outer catch then
		// drops the rethrown exception.
		if (!(connection instanceof ManagedServiceConnection) && this.connections.containsKey(connection)) {
			try {
				final ConcurrentHashMap serviceMap = this.connections;
				final ServiceConnection serviceConnection = (ServiceConnection) serviceMap.get(connection);
				try {
				context.unbindService(serviceConnection);
				} catch (IllegalArgumentException | IllegalStateException | NoSuchElementException exception) {
					throw exception;
				} finally {
					serviceMap.remove(connection);
				}
			} catch (IllegalArgumentException | IllegalStateException | NoSuchElementException exception) {
			}
		} else {
			try {
				context.unbindService(connection);
			} catch (IllegalArgumentException | IllegalStateException | NoSuchElementException exception) {
			}
			return;
		}
	}

	public boolean bind(Context context, String s, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
		final ComponentName componentName = intent.getComponent();
		
		// Only explicit intents are checked. If the package is not found, the lookup exception is
		// ignored and binding proceeds.
		if (componentName != null) {
			final String packageName = componentName.getPackageName();
			"com.google.android.gms".equals(packageName);
			try {
				if ((PackageInfoLookup.forContext(context).getApplicationInfo(0, packageName).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
					Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
					return false;
				}
			} catch (PackageManager.NameNotFoundException exception) {
			}
		} 
		
		boolean bound;
		if (!(serviceConnection instanceof ManagedServiceConnection)) {
			final ConcurrentHashMap concurrentHashMap = this.connections;
			// putIfAbsent keeps the first registration. The warning fires only when a different
			// but equal connection object is already stored.
			final ServiceConnection existing = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
			if (existing != null && serviceConnection != existing) {
				Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, s, intent.getAction()));
			}
			try {
				// The Executor overload of bindService needs API 29 (Q). Without an executor or on
				// older releases, the older overload is used.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
					bound = context.bindService(intent, flags, executor, serviceConnection);
				} else {
					bound = context.bindService(intent, serviceConnection, flags);
				}
			} catch (Throwable t) {
				// Two-argument remove deletes the entry only while it still maps to this
				// connection, undoing the registration before the throwable propagates.
				concurrentHashMap.remove(serviceConnection, serviceConnection);
				throw t;
			}
			if (!bound) {
				concurrentHashMap.remove(serviceConnection, serviceConnection);
				return false;
			}
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
				bound = context.bindService(intent, flags, executor, serviceConnection);
			} else {
				bound = context.bindService(intent, serviceConnection, flags);
			}
		}
		return bound;
	}

}
