package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for a Mobile Ads SDK store of device tiers, renamed.
public final class DeviceTiers {
    public Context context;
    public final AtomicReference memoryTier = new AtomicReference();
    public final AtomicReference processorTier = new AtomicReference();
    public final AtomicReference advertisedTier = new AtomicReference();
}
