/*
 * Produces a pending signal result and a priority, both chosen by the int type code, which also
 * decides how first and second are cast. The two-argument constructor fixes code 1 with a
 * SignalSource and a SignalPipeline. The three-argument one takes its arguments as second, type,
 * first and accepts any code, so its caller must pass objects that match that code's casts or
 * produce throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.concurrent.Executor;

public final class ProduceTask implements Producer {
    public final int type;
    public final Object first;
    public final Object second;

    public ProduceTask(SignalSource source, SignalPipeline pipeline) {
        this.type = 1;
        this.first = source;
        this.second = pipeline;
    }

    public ProduceTask(Object second, int type, Object first) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    @Override
    public final PendingResult produce() {
        switch (this.type) {
            case 0: {
                // When the flag is on, code 0 skips the provider and returns an already-resolved
                // DataSignal.
                if ((Boolean) ClientConfig.instance.flags.get(FeatureFlags.SKIP_DATA_SIGNAL)) {
                    return Results.immediate(new DataSignal(1, null));
                }
                DataProvider provider = (DataProvider) this.first;
                Executor executor = (Executor) this.second;
                // Otherwise the fetch result is converted on the given executor.
                return Results.transform(provider.fetch(), SignalTransform.FROM_DATA, executor);
            }
            case 1: {
                // Codes 1, 3 and 4 differ only in the number passed to SignalMapper.
                return ((SignalPipeline) this.second).map(new SignalMapper(this, 14));
            }
            case 2: {
                AdLog.debug("HsdpMigrationSignal.produce");
                if ((Boolean) ClientConfig.instance.flags.get(FeatureFlags.HSDP_MIGRATION_SIGNAL)) {
                    boolean supported = false;
                    // Any exception while resolving the intent is reported and leaves supported
                    // false, so the signal carries false instead of failing.
                    try {
                        PackageManager packageManager = ((Context) this.second).getPackageManager();
                        if (((Intent) this.first).resolveActivity(packageManager) != null) {
                            AdLog.debug("HSDP intent is supported");
                            supported = true;
                        }
                    } catch (Exception e) {
                        AdsRuntime.instance.errorReporter.report("HsdpMigrationSignal.isHsdpMigrationSupported", e);
                    }
                    Boolean result = supported;
                    return Results.immediate(new MigrationSignal(result, 1));
                }
                // With the flag off the signal carries null rather than false.
                return Results.immediate(new MigrationSignal(null, 1));
            }
            case 3: {
                return ((SignalPipeline) this.second).map(new SignalMapper(this, 22));
            }
            case 4: {
                return ((SignalPipeline) this.second).map(new SignalMapper(this, 24));
            }
            case 5: {
                ResolvedResult value = Results.immediate((String) this.first);
                Executor executor = (Executor) this.second;
                // Any Throwable raised by the string conversion is routed to SignalFallback on the
                // same executor.
                return Results.catching(Results.transform(value, SignalTransform.FROM_STRING, executor), Throwable.class, new SignalFallback(this, 10), executor);
            }
            default: {
                // Every code outside 0 to 5, negative ones included, lands here.
                return ((SignalPipeline) this.second).map(new SignalTask(this, 3));
            }
        }
    }

    @Override
    public final int getPriority() {
        // Priorities follow the same codes as produce; for example, code 2 gives 60 and an
        // unlisted code such as 7 gives 48.
        switch (this.type) {
            case 0: {
                return 10;
            }
            case 1: {
                return 54;
            }
            case 2: {
                return 60;
            }
            case 3: {
                return 23;
            }
            case 4: {
                return 62;
            }
            case 5: {
                return 41;
            }
            default: {
                return 48;
            }
        }
    }
}
