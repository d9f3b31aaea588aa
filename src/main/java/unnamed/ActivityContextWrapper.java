/*
 * Wraps a context so that the superclass base is always the application context, while system
 * services come from the context last passed to setBaseContext. Activity launches go through that
 * context when it is an Activity and through the application context with a new-task flag when it
 * is not.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

public final class ActivityContextWrapper extends MutableContextWrapper {
    public Context appContext;
    public Activity activity;
    public Context baseContext;

    public final void launchForResult(Intent intent) {
        if (this.activity != null) {
            String data = String.valueOf(intent.getData());
            // The builder capacity of 63 is the combined length of the two fixed text pieces, so
            // only the intent data is added on top.
            AdLog.log(new StringBuilder(data.length() + 63).append("Starting activity for result with intent: ").append(data).append(" and requestCode: 236").toString());
            // Request code 0xEC is the 236 shown in the log, and the result reaches the activity's
            // onActivityResult with that code.
            this.activity.startActivityForResult(intent, 0xEC);
        } else {
            // Starting an activity from a non-activity context needs NEW_TASK; setFlags replaces
            // any flags the caller had already set on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    }

    @Override
    public final Object getSystemService(String name) {
        return baseContext.getSystemService(name);
    }

    @Override
    public final void setBaseContext(Context context) {
        this.appContext = context.getApplicationContext();
        if (context instanceof Activity) {
            this.activity = ((Activity) context);
        }
        else {
            this.activity = null;
        }

        this.baseContext = context;
        // The superclass is given the application context, while baseContext keeps the original
        // context for getSystemService and activity keeps it for launches.
        super.setBaseContext(this.appContext);
    }

    @Override
    public final void startActivity(Intent intent) {
        if (this.activity != null) {
            this.activity.startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.appContext.startActivity(intent);
        }
    }

    /**
     * Only the superclass receives the context here, so appContext, activity and baseContext stay
     * null until setBaseContext is called.
     */
    public ActivityContextWrapper(Context context) {
        super(context);
    }
}
