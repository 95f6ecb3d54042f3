/*
 * Implements many single-method callback interfaces on one object. extra holds the object each
 * callback acts on, and actionType picks a branch where one interface serves several uses. Each
 * method casts extra to the type its branch expects, so a MultiHandler works only for the
 * callbacks it was built for, and a wrong cast fails with ClassCastException at call time. The
 * larger pieces are task continuations that finish a config activation and a report enqueue, an
 * HTTP POST to a transport backend that returns a BackendResponse, and transactional SQLite
 * maintenance on an EventStore. The rest are small adapters for codecs, audio timing and the
 * display refresh rate.
 */
package app.worker

import abtesting.ExperimentUpdateException
import activityresult.ResultCallback
import android.content.Intent
import android.media.MediaFormat
import android.os.SystemClock
import android.util.Log
import android.view.Display
import android.view.View
import audio.AudioInput
import builders.ValueBuilder
import callbacks.EventCallback
import callbacks.UploadTask
import cancellation.CancelListener
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.vungle.ads.e1_2
import completer.CompleterResolver
import completer.ResultCompleter
import configstore.ConfigContainer
import configstore.ConfigUpdate
import configsync.RemoteConfigClient
import configsync.RolloutsException
import crashlog.QueuedReport
import encode.EncodingError
import events.BackendResponse
import eventstore.EventStore
import executors.ExecutorProvider
import files.ReportWriter
import flac.StreamInfo
import flac.TimestampConverter
import functional.Mapper
import instrument.InstrumentReport
import jsonenc.EncoderConfig
import jsonenc.JsonStreamWriter
import logging.TransportLog
import mediacodec.CodecInfo
import mediacodec.CodecLookup
import mediacodec.CodecScorer
import mediautil.MediaLog
import mediautil.MediaUtil
import metrics.ClientMetrics
import payload.BatchResponse
import pipeline.DataFetcher
import pipeline.PipelineTask
import player.TrackFormat
import publish.PublishTask
import reporting.ReportLogger
import reporting.StateSubscriber
import singletons.Marker
import statemodel.StateConverter
import sync.GuardedBlock
import transport.SendRequest
import transport.TransportBackend
import video.FrameReleaseHelper
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONException

/**
 * Shared callback implementation; [actionType] selects the behaviour for callbacks that serve several uses.
 */
class MultiHandler(
    @JvmField val extra: Any?,
    @JvmField val actionType: Int
) :
    CompleterResolver<Any?>, TimestampConverter, Mapper<Any?, Any?>, CodecScorer<Any?>, CancelListener,
    com.facebook.internal.o_2, ResultCallback<Any?>, OnCompleteListener<Any?>, com.vungle.ads.internal.V_2,
    OnSuccessListener<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, GuardedBlock<Any?> {

    /**
     * actionType 3 matches no explicit branch, so every multi-use method reaches its default
     * branch for this instance.
     */
    constructor() : this(Marker.instance, 3)

    /**
     * Continuation over a finished task. Code 20 completes a config activation and returns whether
     * the task succeeded, and code 24 handles a queued report and returns the same kind of flag.
     * Code 25 returns the Task produced by the stored Callable, and any other code runs the stored
     * Runnable and returns an already completed task holding null.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        return when (actionType) {
            20 -> {
                val client = extra as RemoteConfigClient
                val activated: Boolean
                // On success, the cached activated task is cleared and its backing file deleted,
                // each under its own lock, before the new result is applied. On failure nothing is
                // touched and false is returned.
                if (task.isSuccessful) {
                    val activatedCache = client.activatedCache
                    synchronized(activatedCache) {
                        activatedCache.cachedTask = Tasks.forResult(null)
                    }
                    val storage = activatedCache.storage
                    synchronized(storage) {
                        storage.context.deleteFile(storage.fileName)
                    }
                    val result = task.result as ConfigContainer?
                    if (result != null) {
                        val experiments = result.abtExperiments
                        val abTesting = client.abTesting
                        if (abTesting != null) {
                            // Parse and update errors are logged and swallowed, so the method
                            // still returns true.
                            try {
                                abTesting.replaceExperiments(RemoteConfigClient.toExperimentList(experiments))
                            } catch (e: JSONException) {
                                Log.e(
                                    "FirebaseRemoteConfig",
                                    "Could not parse ABT experiments from the JSON response.", e
                                )
                            } catch (e: ExperimentUpdateException) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                            }
                        }
                        val rollouts = client.rolloutsHandler
                        try {
                            // The state is converted once and each subscriber gets its own
                            // PublishTask on the rollouts executor. A RolloutsException during
                            // conversion or submission stops publishing to the remaining
                            // subscribers.
                            val state = (rollouts.stateConverter as StateConverter).convert(result)
                            @Suppress("UNCHECKED_CAST")
                            for (subscriber in rollouts.subscribers as Set<StateSubscriber>) {
                                (rollouts.executor as Executor).execute(PublishTask(subscriber, state, 0))
                            }
                        } catch (e: RolloutsException) {
                            Log.w(
                                "FirebaseRemoteConfig",
                                "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                                e
                            )
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                    }
                    // True is returned even when the result was null or publishing failed; only an
                    // unsuccessful task yields false.
                    activated = true
                } else {
                    activated = false
                }
                activated
            }
            24 -> {
                val enqueued: Boolean
                if (task.isSuccessful) {
                    val report = task.result as QueuedReport
                    val logger = ReportLogger.instance
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val reportFile = report.reportFile
                    // A failed delete only logs a warning, and the report still counts as
                    // enqueued.
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    enqueued = true
                } else {
                    Log.w(
                        "FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    enqueued = false
                }
                enqueued
            }
            25 -> (extra as Callable<*>).call() as Task<*>
            else -> {
                (extra as Runnable).run()
                Tasks.forResult<Any?>(null)
            }
        }
    }

    /**
     * Ignores the incoming result and always yields an already completed task holding extra as a
     * ConfigUpdate.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(extra as ConfigUpdate)
    }

    /**
     * Hands the completer to a PipelineTask on an executor and returns a descriptive string at
     * once. Code 0 runs a DataFetcher on the shared background executor and labels it with the
     * fetcher and the current uptime in milliseconds, such as "<fetcher> [fetch@12345]". Any other
     * code releases an AudioInput on that input's own executor.
     */
    override fun attach(completer: ResultCompleter<Any?>): Any? {
        when (actionType) {
            0 -> {
                val fetcher = extra as DataFetcher
                ExecutorProvider.background().execute(PipelineTask(7, fetcher, completer))
                return "$fetcher [fetch@${SystemClock.uptimeMillis()}]"
            }
            else -> {
                val input = extra as AudioInput
                input.executor.execute(PipelineTask(24, input, completer))
                return "AudioSource-release"
            }
        }
    }

    /**
     * Forwards the result unchanged to the function stored in extra.
     */
    override fun onResult(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = extra as (Any?) -> Any?
        callback.invoke(o)
    }

    /**
     * Identity mapping that returns its argument as is.
     */
    override fun apply(o: Any?): Any? {
        return o
    }

    /**
     * Returns 1 when the codec's MIME type equals either the track's sample MIME type or the
     * alternative type CodecLookup gives for the format, and the codec also reports support for
     * the format; otherwise it returns 0. Example: a codec that matches the alternative type but
     * fails supportsFormat scores 0.
     */
    override fun score(o: Any?): Int {
        val codecInfo = o as CodecInfo
        val format = extra as TrackFormat
        val mimeType = format.sampleMimeType
        val codecMime = codecInfo.mimeType
        val matches = if (codecMime != mimeType && codecMime != CodecLookup.alternativeMimeType(format)) 0 else 1
        return if (matches == 0 || !codecInfo.supportsFormat(format, false)) 0 else 1
    }

    /**
     * Posts the request body as gzip-compressed JSON and turns the outcome into a BackendResponse
     * holding the status code, an optional redirect URL and the next request delay. Failures while
     * connecting or writing the body return 500 or 400 without throwing. An IOException from
     * opening the connection, reading the status code or reading the response body propagates to
     * the caller.
     */
    @Throws(IOException::class)
    fun send(url: Any?): BackendResponse {
        val request = url as SendRequest
        val backend = extra as TransportBackend
        val target = request.url
        val tag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, "Making request to: $target")
        }

        val d = request.url.openConnection() as HttpURLConnection
        d.setConnectTimeout(30000)
        d.setReadTimeout(backend.readTimeout)
        d.setDoOutput(true)
        // Redirects are not followed here; 301, 302 and 307 are returned to the caller together
        // with their Location.
        d.setInstanceFollowRedirects(false)
        d.setRequestMethod("POST")
        d.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        d.setRequestProperty("Content-Encoding", "gzip")
        d.setRequestProperty("Content-Type", "application/json")
        d.setRequestProperty("Accept-Encoding", "gzip")

        // The API key header is sent only when the request carries a key.
        val b = request.apiKey
        if (b != null) {
            d.setRequestProperty("X-Goog-Api-Key", b)
        }

        try {
            // The body is encoded straight into the gzip stream. Closing both streams with use
            // writes the gzip trailer before the response is read.
            d.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val encoderHolder = backend.encoderHolder
                    val body = request.body
                    val writer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    val config = encoderHolder.config as EncoderConfig
                    val jsonWriter = JsonStreamWriter(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNulls
                    )
                    jsonWriter.add(body)
                    jsonWriter.finish()
                    jsonWriter.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingError) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }

        // Reading the code completes the request. This call sits outside the try, so an
        // IOException here is thrown from send.
        val responseCode = d.getResponseCode()
        val statusTag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }

        TransportLog.debug("CctTransportBackend", "Content-Type: %s", d.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", d.getHeaderField("Content-Encoding"))
        // Example: a 200 parses the body for nextRequestMillis, and a 404 returns at once with
        // delay 0 and no URL. A 302 skips both and returns the Location header as a URL.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return BackendResponse(responseCode, null, 0L)
            }

            d.getInputStream().use { inputStream ->
                val si: InputStream = if ("gzip" == d.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                si.use { inputStream2 ->
                    val s4 = BatchResponse.parse(BufferedReader(InputStreamReader(inputStream2))).nextRequestMillis

                    return BackendResponse(
                        responseCode,
                        null,
                        s4
                    )
                }
            }
        }
        val headerField = d.getHeaderField("Location")
        return BackendResponse(responseCode, URL(headerField), 0L)
    }

    /**
     * Converts microseconds to a sample index as timeUs * sampleRate / 1_000_000, clamped to
     * 0..totalSamples - 1. Example: 2_000_000 µs at 44100 Hz gives 88200, which becomes 49999 if
     * the stream has 50000 samples.
     */
    override fun toTargetTime(timeUs: Long): Long {
        val streamInfo = extra as StreamInfo
        return MediaUtil.clamp(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L)
    }

    /**
     * Does nothing when disabled. When enabled, it reads the report named by extra and saves its
     * text under its name, but only if the report has both details and a timestamp.
     */
    override fun e(enabled: Boolean) {
        val fileName = extra as String
        if (enabled) {
            try {
                val report = InstrumentReport(fileName)
                if (report.details != null && report.timestamp != null) {
                    ReportWriter.save(report.name, report.toString())
                }
            } catch (e: Exception) {
                // Reports that cannot be read or written are skipped.
            }
        }
    }

    /**
     * Runs one EventStore maintenance job inside a single transaction. The transaction is marked
     * successful only after all its statements ran, so an exception lets endTransaction roll it
     * back.
     */
    override fun execute(): Any? {
        val source = extra
        return when (actionType) {
            27 -> {
                // Reads every dropped-event row and lets the row handler fold the rows into the
                // returned ClientMetrics, using map and builder as its working state.
                val store = source as EventStore
                val metricsVersion = ClientMetrics.version
                val builder = ValueBuilder(14)
                val map = HashMap<Any?, Any?>()
                val database = store.database()
                database.beginTransaction()
                val metrics = try {
                    val loaded = EventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        com.google.firebase.messaging.o_2(store, map, builder, 7)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    loaded
                } finally {
                    database.endTransaction()
                }
                metrics
            }
            28 -> {
                val store = source as EventStore
                // Example: a clock at 1_000_000 ms and a maxAgeMillis of 600_000 give a cutoff of
                // 400_000, so events stamped before that time are counted per transport and then
                // deleted.
                val cutoff = store.clock.now() - store.config.maxAgeMillis
                val database = store.database()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // Counting and deleting use the same cutoff argument inside one transaction,
                    // so the per-transport counts refer to the rows that are then deleted.
                    EventStore.withCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        EventCallback(store, 1)
                    )
                    // The number of deleted rows is the value returned for code 28.
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                deleted
            }
            else -> {
                // Default: clears all dropped-event counters and records the current clock time as
                // the last metrics upload, both together or not at all, and returns null.
                val store = (source as UploadTask).store as EventStore
                val database = store.database()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
        }
    }

    fun mediaFormat(): MediaFormat {
        return extra as MediaFormat
    }

    /**
     * Derives frame timing from the display. The period is 1e9 / refresh rate in nanoseconds, and
     * the vsync offset is 80% of the period. Example: 60 Hz gives 16_666_666 ns and an offset of
     * 13_333_332 ns.
     */
    fun onDisplayChanged(display: Display?) {
        val helper = extra as FrameReleaseHelper
        if (display != null) {
            helper.refreshPeriodNs = (1E09 / display.refreshRate).toLong()
            helper.vsyncOffsetNs = helper.refreshPeriodNs * 80L / 100L
        } else {
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both values get the same fixed sentinel instead of a measured
            // time.
            helper.refreshPeriodNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun onCancel() {
        (extra as androidx.fragment.app.y0_2).a()
    }

    /**
     * The task's outcome is ignored. Code 13 hands the stored Intent to a static helper, and code
     * 14 completes the stored object's task with null. Any other code cancels the stored
     * ScheduledFuture without interrupting it.
     */
    override fun onComplete(task: Task<Any?>) {
        when (actionType) {
            13 -> com.google.firebase.messaging.C_2.a(extra as Intent)
            14 -> (extra as com.google.firebase.messaging.E_2).b.trySetResult(null)
            else -> (extra as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Forwards the view, together with extra, to one of two static helpers depending on whether
     * actionType is 16.
     */
    override fun onImpression(view: View) {
        when (actionType) {
            16 -> com.vungle.ads.e0_2.d(extra as com.vungle.ads.e0_2, view)
            else -> e1_2.a(extra as e1_2, view)
        }
    }

    /**
     * Forwards the app set id info, together with extra, to a static helper.
     */
    override fun onSuccess(result: Any?) {
        com.vungle.ads.internal.platform.b_2.b(
            extra as com.vungle.ads.internal.platform.b_2,
            result as AppSetIdInfo
        )
    }
}
