/*
 * Bundles several unrelated callback roles in one class: each entry point casts target to the type
 * it needs, and kind picks a branch in run and onPurchasesUpdated. newDatabase builds an SQLite
 * helper from a configuration. run either clears dropped events and stamps the upload time, or
 * reschedules every stored event. uploadEvents POSTs a gzipped JSON batch and turns each outcome
 * into an UploadResponse. commitContent turns content committed by an input method into a payload
 * for the receiving view. onPurchasesUpdated applies a purchase list to one of two activities. A
 * target of the wrong type fails with ClassCastException at the first cast.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ph.quaritia.nxlauncher.MainActivity;
import ph.quaritia.nxlauncher.SettingsActivity;

public final class ConfigurableTaskRunner implements OpenHelperFactory, ResultTask {
    /**
     * Its type depends on which entry point is called, and no constructor check ties it to kind.
     */
    public final Object target;
    // Selects which behaviour the shared entry points run.
    public final int kind;

    public ConfigurableTaskRunner(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public DatabaseOpenHelper newDatabase(final DatabaseConfiguration configuration) {
        // newDatabase needs target to be a Context.
        final Context context = (Context) this.target;
        final String name = (String) configuration.name;
        final DatabaseCallback callback = (DatabaseCallback) configuration.callback;
        // A null or empty name goes to ExceptionLogger.fail; if that call returns, the method
        // hands back null.
        if (name != null && name.length() != 0) {
            return new SqliteDatabaseHelper(context, name, callback, true, true);
        }
        ExceptionLogger.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }

    @Override
    public Object run() {
        // Only kind 5 clears the log; every other kind runs the rescheduling branch.
        switch (this.kind) {
            case 5:
                // Clears the dropped-event log and stores the current upload time.
                final EventStore store = (EventStore) ((MetricsStoreTask) this.target).store;
                final SQLiteDatabase database = store.getDatabase();
                // The delete and the timestamp update commit together. If either throws,
                // endTransaction in the finally block runs without setTransactionSuccessful, so
                // SQLite rolls both back.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock value is a long, so it is joined into the SQL text as a plain
                    // number.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                final PendingEventUploader uploader = (PendingEventUploader) this.target;
                // Every event returned by loadAll is passed to schedule with the same arguments 1
                // and false. An empty store schedules nothing.
                for (final EventContext event : (Iterable<EventContext>) ((EventStore) uploader.store).loadAll(new ExceptionLogger())) {
                    ((UploadScheduler) uploader.scheduler).schedule(event, 1, false);
                }
                return null;
        }
    }

    public UploadResponse uploadEvents(final StreamOwner streamOwner) throws IOException {
        // Any failure not handled below is rethrown unchanged.
        try {
            final HttpUploadBackend backend = (HttpUploadBackend) this.target;
            final URL url = (URL) streamOwner.url;
            final String tag = BitmapBlurUtil.tag("CctTransportBackend");
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, String.format("Making request to: %s", url));
            }
            final HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // The connect timeout is fixed at 30000 ms, or 30 seconds; the read timeout comes from
            // the backend.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(backend.readTimeout);
            httpURLConnection.setDoOutput(true);
            // Redirects are not followed here, so 301, 302 and 307 reach the Location handling
            // below.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            final String apiKey = (String) streamOwner.apiKey;
            if (apiKey != null) {
                httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // Closing the gzip stream at the end of this block writes its trailer. That must
            // happen before getResponseCode, or the server gets a truncated body.
            try (OutputStream outputStream = httpURLConnection.getOutputStream();
                 OutputStream stream = new GZIPOutputStream(outputStream)) {
                final DownRepeatTimer encoderHolder = backend.encoder;
                final LogBatch batch = (LogBatch) streamOwner.request;
                final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                final EncoderConfig config = (EncoderConfig) encoderHolder.value;
                final JsonStreamEncoder encoder = new JsonStreamEncoder(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
                encoder.encode(batch);
                encoder.finish();
                // The BufferedWriter is never closed, so without this flush its buffered text
                // would not reach the gzip stream before it closes.
                encoder.writer.flush();
            } catch (final ConnectException | UnknownHostException cause) {
                BitmapBlurUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", cause);
                return new UploadResponse(500, null, 0L);
            } catch (final EncodingException | IOException cause) {
                BitmapBlurUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", cause);
                return new UploadResponse(400, null, 0L);
            }
            // An IOException from here on is not caught by the clauses above. The outer catch
            // rethrows it.
            final int responseCode = httpURLConnection.getResponseCode();
            final Integer code = responseCode;
            final String statusTag = BitmapBlurUtil.tag("CctTransportBackend");
            if (Log.isLoggable(statusTag, Log.INFO)) {
                Log.i(statusTag, String.format("Status Code: %d", code));
            }
            BitmapBlurUtil.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
            BitmapBlurUtil.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
            // A 200 response is read for its next-request delay. A redirect returns its Location.
            // Any other code is returned with no URL and a zero delay; for example, 404 gives
            // UploadResponse(404, null, 0).
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                if (responseCode != 200) {
                    return new UploadResponse(responseCode, null, 0L);
                }
                // The body is decompressed only when the response header says gzip.
                try (InputStream inputStream = httpURLConnection.getInputStream();
                     InputStream stream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                             ? new GZIPInputStream(inputStream)
                             : inputStream) {
                    final long nextRequestMillis = UploadReply.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
                    return new UploadResponse(responseCode, null, nextRequestMillis);
                }
            }
            final String headerField = httpURLConnection.getHeaderField("Location");
            return new UploadResponse(responseCode, new URL(headerField), 0L);
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean commitContent(final TaggedDelegate delegate, final int reason, Bundle value) {
        final ContentReceiverView parent = (ContentReceiverView) this.target;
        // Only on API 25 and above, and only when bit 0x1 of reason is set, is permission
        // requested first. If that request fails, the method returns false and nothing is
        // delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (reason & 0x1) != 0x0) {
            try {
                ((InputContentCompat) delegate.target).requestPermission();
            }
            catch (final Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", (Throwable) ex);
                return false;
            }
            final Parcelable parcelable = (Parcelable) ((InputContentCompat) delegate.target).unwrap();
            // The caller's Bundle is copied rather than changed, and the unwrapped content info is
            // added to the copy. On other paths the extras pass through as given.
            if (value == null) {
                value = new Bundle();
            }
            else {
                value = new Bundle(value);
            }
            value.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        final InputContentCompat info = (InputContentCompat) delegate.target;
        // The clip holds one item, built from the content URI and labelled with the content's
        // description.
        final ClipData clipData = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and above uses TaggedWrapper; older versions fill a LegacyContentInfoBuilder.
        // Both use the same clip and source 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new TaggedWrapper(clipData, 2);
        }
        else {
            builder = new LegacyContentInfoBuilder();
            ((LegacyContentInfoBuilder) builder).clip = clipData;
            ((LegacyContentInfoBuilder) builder).source = 2;
        }
        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(value);
        // Returns true exactly when performReceiveContent returns null.
        return ViewStateCache.performReceiveContent(parent, builder.build()) == null;
    }

    public void onPurchasesUpdated(final BillingStatus status, final List list) {
        // MainActivity passes kind 2. Any other kind expects a SettingsDialogTask target;
        // SettingsDialogTask passes kind 4.
        switch (this.kind) {
            case 2:
                final MainActivity mainActivity = (MainActivity) this.target;
                final String appVersion = MainActivity.appVersion;
                // With a status code other than 0 nothing happens. An empty list also leaves
                // premium state unchanged.
                if (status.code == 0) {
                    for (final Purchase purchase : (List<Purchase>) list) {
                        purchase.getPurchaseState();
                        // optBoolean defaults to true, so a purchase is handled only when
                        // "acknowledged" is present and false. A missing key counts as
                        // acknowledged.
                        if (purchase.getPurchaseState() == 1 && !purchase.jsonObject.optBoolean("acknowledged", true)) {
                            mainActivity.handlePurchase(purchase);
                        }
                        else if (purchase.getPurchaseState() == 1) {
                            // Each purchase posts its own premium-state task, so with several
                            // purchases the last one posted decides the result.
                            mainActivity.runOnUpdateThread(new PremiumStateTask(mainActivity, true, 0));
                        } else {
                            mainActivity.runOnUpdateThread(new PremiumStateTask(mainActivity, false, 0));
                        }
                    }
                    break;
                }
                break;
            default:
                final SettingsActivity activity = ((SettingsDialogTask) this.target).activity;
                SettingsActivity.logSettings("QueryPurchases1");
                if (status.code == 0) {
                    SettingsActivity.logSettings("QueryPurchases2");
                    for (final Purchase purchase : (List<Purchase>) list) {
                        SettingsActivity.logSettings("QueryPurchases3-1 = " + purchase.getPurchaseState());
                        SettingsActivity.logSettings("QueryPurchases3-2 = 1");
                        if (purchase.getPurchaseState() == 1 && !purchase.jsonObject.optBoolean("acknowledged", true)) {
                            SettingsActivity.logSettings("AcknowledgePurchase");
                            // Acknowledgement runs on the UI thread through TaskRunnable variant
                            // 7. This branch updates premium state directly instead of posting it.
                            activity.runOnUiThread(new TaskRunnable(activity, purchase, 7, false));
                        }
                        else if (purchase.getPurchaseState() == 1) {
                            SettingsActivity.updatePremiumItem(activity, true);
                        } else {
                            SettingsActivity.logSettings("QueryPurchases4");
                            SettingsActivity.updatePremiumItem(activity, false);
                        }
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Because of type erasure, the cast to T is unchecked and does nothing at runtime. Any
     * Throwable, checked ones included, is rethrown unwrapped. The RuntimeException return type
     * lets callers write throw rethrow(x), which the compiler accepts as ending the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
