/*
 * Packs a deferred call into a Runnable. One integer id chooses the branch of run, and three
 * untyped slots hold its arguments, so the same class can be posted to any Executor or Handler for
 * many unrelated callbacks. Each branch casts the slots to the types it expects, so a caller must
 * pair each id with matching slot contents or run fails with ClassCastException. Some branches
 * carry their own logic: DRM error forwarding, a one-time install ping, audio callback
 * registration, codec stop and restart, listener registration, surface requests and login and
 * messaging results. The rest pass the slots unchanged to a static helper of another class.
 */
package app.media

import app.ads.SurfaceRequest
import app.audio.AudioController
import app.audio.AudioRecordHolder
import app.callback.SharedCallback
import app.capture.Composition
import app.crashshield.SafeCall
import app.dispatch.PendingCallback
import app.events.AppEventLogger
import app.events.AppEventType
import app.events.AppEventsLogging
import app.executor.TaskRunner
import app.load.LoadFailureContext
import app.utils.AppUtilsKt
import app.perf.GaugeCallback
import app.preview.SurfaceHolder
import app.preview.SurfaceViewImpl
import app.source.MediaPeriodId
import app.source.RequestDispatcher
import app.source.RequestResult
import app.support.Codec
import app.support.CodecException
import app.support.CodecHolder
import app.support.EncoderSurfaceState
import app.support.ErrorNotifier
import app.support.Frame
import app.support.ListenerNotifier
import app.support.ResultCallback
import app.surface.SurfaceProvider
import app.util.StateOrdinals
import app.worker.ListenerKey

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1tSDK
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.gauges.GaugeManager
import com.ironsource.ck
import com.ironsource.j4_2
import com.ironsource.jf
import com.ironsource.lk
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mi
import com.ironsource.nk
import com.ironsource.pi
import com.ironsource.q5
import com.ironsource.w4
import com.ironsource.w6_2
import com.ironsource.wl
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest

import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

public class LoadPackagesEffect : Runnable {
    /**
     * Selects the branch in run: ids 0 to 28 have their own case, and every other value falls to
     * the final else branch.
     */
    val id: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(transactionId: ResultCallback?, kind: Int, payment: String?, consumption: Throwable?) {
        // Fixes id 5, whose branch turns payment and consumption into the message and cause of a
        // CodecException delivered to transactionId.
        this.id = 5
        this.first = transactionId
        this.second = payment
        this.third = consumption
    }

    constructor(context: Context?, applicationId: String?) {
        // Id 1 with the preferences file name fixed in second and the application id in third, for
        // the one-time install ping in run.
        this.id = 1
        this.first = context
        this.second = "com.facebook.sdk.attributionTracking"
        this.third = applicationId
    }

    constructor(first: Any?, second: Any?, third: Any?, id: Int) {
        // General form: the caller picks id and must fill first, second and third in the order
        // that id's branch casts them.
        this.id = id
        this.first = first
        this.second = second
        this.third = third
    }

    public override fun run() {
        val appEventLogger: AppEventLogger = AppEventLogger.INSTANCE

        when (id) {
            0 -> {
                // Id 0 reports a DRM session manager error to the listener in second, tagged with
                // the window index and media period id of the dispatcher in first; the exception
                // in third may be null.
                val dispatcher: DrmEventDispatcher = (first as DrmEventDispatcher)
                val windowIndex = dispatcher.windowIndex
                val mediaPeriodId = dispatcher.mediaPeriodId
                (second as DrmSessionListener).onDrmSessionManagerError(windowIndex, mediaPeriodId, third as Exception?)
            }
            1 -> {
                val product = (first as Context)
                val skuDetails = (second as String?)
                val spSku = (third as String?)
                // The outer and inner blocks are each skipped while SafeCall flags their class,
                // and no Throwable escapes run from this branch.
                if (!SafeCall.isObjectCrashing(AppEventsLogging::class.java)) {
                    try {
                        // Second names the preferences file; the key is the application id
                        // followed by pingForOnDevice, e.g. id 123 gives the key
                        // 123pingForOnDevice.
                        val sharedPreferences: SharedPreferences = product.getSharedPreferences(skuDetails, Context.MODE_PRIVATE)
                        val pendingResult = spSku + "pingForOnDevice"
                        val lastAbsent = sharedPreferences.getLong(pendingResult, 0L)
                        // A stored 0, or no value at all, means the ping was never sent.
                        // Afterwards the current time in milliseconds is stored, so later runs
                        // skip the event.
                        if (lastAbsent == 0L) {
                            if (!SafeCall.isObjectCrashing(AppEventLogger::class.java)) {
                                try {
                                    // A failure while sending goes to SafeCall and does not stop
                                    // the timestamp from being written, so a failed send is not
                                    // retried.
                                    appEventLogger.sendEvents(AppEventType.MOBILE_APP_INSTALL, spSku, emptyList())
                                } catch (e: Throwable) {
                                    SafeCall.handleThrowable(AppEventLogger::class.java, e)
                                }
                            }
                            val timeMs = System.currentTimeMillis()
                            val ed: SharedPreferences.Editor = sharedPreferences.edit()
                            ed.putLong(pendingResult, timeMs)
                            ed.apply()
                        }
                    } catch (e: Throwable) {
                        SafeCall.handleThrowable(AppEventsLogging::class.java, e)
                    }
                }
            }
            2 -> {
                val audioStream: AudioRecordHolder = (first as AudioRecordHolder)
                // Registration is allowed only in ordinal 0. Ordinals 1 and 2 throw
                // AssertionError, and any other ordinal leaves executor and callback as they were.
                val ordinal = StateOrdinals.ordinalOf(audioStream.state)
                if (ordinal == 0) {
                    // Executor and callback are replaced together, and either may be null.
                    audioStream.callbackExecutor = (second as Executor?)
                    audioStream.callback = (third as SharedCallback?)
                } else if (ordinal == 1 || ordinal == 2) {
                    throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                }
            }
            3 -> {
                val controller: AudioController = (first as AudioController)
                val progressCallback = controller.progressCallback
                val composition: Composition? = (second as Composition?)
                val runner: TaskRunner? = (third as TaskRunner?)
                // Id 3 passes the composition and runner on to the controller's progressCallback.
                progressCallback.post(composition, runner)
            }
            4 -> {
                val drmSession: Codec = (first as Codec)
                // State 8 skips stopping the codec, but the hook in third and the state handling
                // below still run.
                if (drmSession.state != 8) {
                    val instances = (second as List<*>)
                    if (!instances.isEmpty()) {
                        AppUtilsKt.debug(drmSession.tag, "encoded data and input buffers are returned")
                    }
                    val encoderSurfaceState = drmSession.input
                    // With an EncoderSurfaceState input the codec is flushed and stays configured
                    // unless skipFlush asks for a full stop; any other input always stops the
                    // codec.
                    val explicitSlot = encoderSurfaceState is EncoderSurfaceState
                    val version = drmSession.mediaCodec
                    if (explicitSlot) {
                        if (drmSession.skipFlush) {
                            // Stopping instead of flushing leaves flushed as it was, so
                            // resetInternal below still runs unless a flush was recorded earlier.
                            version.stop()
                        } else {
                            version.flush()
                            drmSession.flushed = true
                        }
                    } else {
                        version.stop()
                    }
                }
                // The optional hook in third runs after the codec was stopped or flushed and
                // before any state change.
                val drm = third as Runnable?
                if (drm != null) {
                    drm.run()
                }
                // The state is read after the hook runs. State 7 releases the codec; any other
                // state returns to 1, and 5 or 6 starts the codec again, with 6 also pausing it.
                // For example, state 6 with flushed true skips resetInternal, sets 1, starts, then
                // pauses.
                val state = drmSession.state
                if (state == 7) {
                    drmSession.releaseInternal()
                } else {
                    if (!drmSession.flushed) {
                        drmSession.resetInternal()
                    }
                    drmSession.setState(1)
                    if (state == 5 || state == 6) {
                        drmSession.startInternal()
                        if (state == 6) {
                            drmSession.pauseInternal()
                        }
                    }
                }
            }
            5 -> {
                // Id 5 wraps the message and cause, either of which may be null, in a
                // CodecException for the callback in first.
                val message: String? = (second as String?)
                val cause: Throwable? = (third as Throwable?)
                (first as ResultCallback).onError(CodecException(message, cause))
            }
            6 -> {
                val frame: Frame = (first as Frame)
                val key: ListenerKey = (second as ListenerKey)
                val executor: Executor = (third as Executor)
                // Id 6 registers the executor for the key and then sends the current value at
                // once, so a new listener does not wait for the next change.
                frame.observers.put(key, executor)
                val value = frame.currentValue
                executor.execute(ListenerNotifier(key, value))
            }
            7 -> {
                val callback: ResultCallback? = (third as ResultCallback?)
                val executor: Executor = (second as Executor)
                val holder: CodecHolder = (first as CodecHolder)
                // Id 7 posts ErrorNotifier with code 1 unless the codec is in state 8. A null
                // callback makes requireNonNull throw NullPointerException, which leaves run
                // uncaught; only a rejected execution is caught and logged as a warning.
                if (holder.codec.state != 8) {
                    try {
                        Objects.requireNonNull(callback)
                        executor.execute(ErrorNotifier(callback, 1))
                    } catch (e: RejectedExecutionException) {
                        AppUtilsKt.warn(holder.codec.tag, "Unable to post to the supplied executor.", e)
                    }
                }
            }
            8 -> {
                val callback: PendingCallback = (first as PendingCallback)
                val dispatcher: RequestDispatcher = (second as RequestDispatcher)
                // Id 8 forwards the result in third as a load event, tagged with the window index
                // and media period id of the callback in first.
                val plugin: Int = callback.windowIndex
                val requestInfo: MediaPeriodId? = (callback.mediaPeriodId as MediaPeriodId?)
                dispatcher.onLoadEvent(plugin, requestInfo, third as RequestResult?)
            }
            9 -> {
                val holder: SurfaceHolder = (first as SurfaceHolder)
                val request: SurfaceRequest = (second as SurfaceRequest)
                val provider: SurfaceProvider? = (third as SurfaceProvider?)
                val surfaceView: SurfaceViewImpl = holder.impl
                // Id 9 closes any previous surface before it looks at the new request.
                surfaceView.closePrevious()
                val hasSurface = surfaceView.pendingCancel
                val size1 = request.resolution
                // A pending cancel consumes the request: the flag is cleared, the request is told
                // no surface will be provided and its completer finishes with null.
                if (hasSurface) {
                    surfaceView.pendingCancel = false
                    request.willNotProvideSurface()
                    request.completer.complete(null)
                } else {
                    // Otherwise the request, provider and resolution replace the earlier ones, and
                    // surfaceProvided is reset before tryToComplete.
                    surfaceView.surfaceRequest = request
                    surfaceView.surfaceProvider = provider
                    surfaceView.targetSize = size1
                    surfaceView.surfaceProvided = false
                    if (!surfaceView.tryToComplete()) {
                        AppUtilsKt.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        // When no surface can be handed over yet, the view's holder is sized to
                        // the requested resolution, and completion waits for the new surface to be
                        // created.
                        surfaceView.owner.surfaceView.holder.setFixedSize(size1.width, size1.height)
                    }
                }
            }
            10 -> {
                // Ids 10 to 13 cast the slots and pass them, in order, to a static helper of the
                // class held in first.
                val gaugeManager: GaugeManager = (first as GaugeManager)
                val sessionId: String? = (second as String?)
                val callback: GaugeCallback? = (third as GaugeCallback?)
                GaugeManager.a(gaugeManager, sessionId, callback)
            }
            11 -> {
                val adView: com.applovin.impl.adview.a_2 = (first as com.applovin.impl.adview.a_2)
                val firstValue: String? = (second as String?)
                val secondValue: String? = (third as String?)
                com.applovin.impl.adview.a_2.n(adView, firstValue, secondValue)
            }
            12 -> {
                val service: com.applovin.impl.sdk.network.b_2 = (first as com.applovin.impl.sdk.network.b_2)
                val request: com.applovin.impl.sdk.network.d_2? = (second as com.applovin.impl.sdk.network.d_2?)
                val listener: AppLovinPostbackListener? = (third as AppLovinPostbackListener?)
                com.applovin.impl.sdk.network.b_2.f(service, request, listener)
            }
            13 -> {
                val sdk: AFb1tSDK = (first as AFb1tSDK)
                val context: Context? = (second as Context?)
                val intent: Intent? = (third as Intent?)
                AFb1tSDK.c(sdk, context, intent)
            }
            14 -> {
                val handler: com.facebook.login.b_2 = (first as com.facebook.login.b_2)
                val request: com.facebook.login.s_2 = (second as com.facebook.login.s_2)
                val values: Bundle = (third as Bundle)
                try {
                    // Id 14: the catch covers both calls, so an o_2 thrown by j or by the first u
                    // call leads to a second u call with null values and the error.
                    handler.j(request, values)
                    handler.u(request, values, null)
                } catch (error: com.facebook.o_2) {
                    handler.u(request, null, error)
                }
            }
            15 -> {
                val handler: com.facebook.login.B_2 = (first as com.facebook.login.B_2)
                val request: com.facebook.login.s_2 = (second as com.facebook.login.s_2)
                val extras: Bundle = (third as Bundle)
                try {
                    // Id 15: catch clauses are tried in order, so w_2 is matched before o_2. A w_2
                    // passes fields of its b to s, while an o_2 passes only its message.
                    handler.j(request, extras)
                    handler.t(request, extras)
                } catch (error: com.facebook.w_2) {
                    val result: com.facebook.s_2 = (error.b)
                    handler.s(request, result.f, result.c(), "${result.c}")
                } catch (error: com.facebook.o_2) {
                    handler.s(request, null, error.message, null)
                }
            }
            16 -> {
                val intent: Intent? = (second as Intent?)
                val source: TaskCompletionSource<Any?> = (third as TaskCompletionSource<Any?>)
                val service: com.google.firebase.messaging.h_2 = (first as com.google.firebase.messaging.h_2)
                try {
                    // Id 16 completes the task with null in finally, so the task finishes even
                    // when handleIntent throws; that exception still leaves run afterwards.
                    service.handleIntent(intent)
                } finally {
                    source.setResult(null)
                }
            }
            17 -> {
                // Ids 17 to 28 forward their slots in the same order to static helpers of the
                // classes named in the casts; nothing is checked here.
                val controller: ck = (first as ck)
                val error: LevelPlayAdError? = (second as LevelPlayAdError?)
                val info: LevelPlayAdInfo? = (third as LevelPlayAdInfo?)
                ck.r(controller, error, info)
            }
            18 -> {
                val controller: ck = (first as ck)
                val activity: Activity? = (second as Activity?)
                val placement: String? = (third as String?)
                ck.b(controller, activity, placement)
            }
            19 -> {
                val value: String? = (second as String?)
                val details: j4_2.d_2? = (third as j4_2.d_2?)
                j4_2.c.c(first as j4_2, value, details)
            }
            20 -> {
                val error: IronSourceError = (first as IronSourceError)
                val controller: lk? = (second as lk?)
                val info: LevelPlayAdInfo? = (third as LevelPlayAdInfo?)
                lk.q(error, controller, info)
            }
            21 -> {
                val controller: lk = (first as lk)
                val placement: String? = (second as String?)
                val activity: Activity? = (third as Activity?)
                lk.i(controller, placement, activity)
            }
            22 -> {
                val context: Context = (first as Context)
                val request: LevelPlayInitRequest? = (second as LevelPlayInitRequest?)
                val listener: LevelPlayInitListener? = (third as LevelPlayInitListener?)
                nk.d(context, request, listener)
            }
            23 -> {
                val request: InitRequest = (first as InitRequest)
                val context: Context? = (second as Context?)
                val listener: InitListener? = (third as InitListener?)
                pi.c(request, context, listener)
            }
            24 -> {
                val container: q5 = (first as q5)
                val view: View? = (second as View?)
                val params: FrameLayout.LayoutParams? = (third as FrameLayout.LayoutParams?)
                q5.G(container, view, params)
            }
            25 -> {
                val publisher: w4 = (first as w4)
                val listener: ImpressionDataListener? = (second as ImpressionDataListener?)
                val data: ImpressionData? = (third as ImpressionData?)
                w4.b(publisher, listener, data)
            }
            26 -> {
                val manager: w6_2 = (first as w6_2)
                val source: mi? = (second as mi?)
                val config: jf? = (third as jf?)
                com.ironsource.w6_2.b(manager, source, config)
            }
            27 -> {
                val adapter: wl = (first as wl)
                val data: AdapterNativeAdData? = (second as AdapterNativeAdData?)
                val binder: AdapterNativeAdViewBinder? = (third as AdapterNativeAdViewBinder?)
                wl.Q(adapter, data, binder)
            }
            28 -> {
                val downloader: com.vungle.ads.internal.downloader.l_2 = (first as com.vungle.ads.internal.downloader.l_2)
                val request: com.vungle.ads.internal.downloader.n_2? = (second as com.vungle.ads.internal.downloader.n_2?)
                val listener: com.vungle.ads.internal.downloader.i_2? = (third as com.vungle.ads.internal.downloader.i_2?)
                com.vungle.ads.internal.downloader.l_2.a(downloader, request, listener)
            }
            else -> {
                // Every id not matched above, negative or 29 and higher, lands here and casts
                // first to the load class, so a wrong id shows up as a ClassCastException in this
                // branch.
                val loader: com.vungle.ads.internal.load.l_2 = (first as com.vungle.ads.internal.load.l_2)
                val error = (second as Throwable?)
                val context: LoadFailureContext? = (third as LoadFailureContext?)
                com.vungle.ads.internal.load.k_2.a(loader, error, context)
            }
        }//when()
    }//run()
}//LoadPackagesEffect
