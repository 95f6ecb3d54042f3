/*
 * Serves three unrelated roles chosen by the constructor: a native-ad load listener, an HTTP
 * callback wrapper that records request metrics, and a holder of three item lists with a duration.
 * The fields first, second and third hold different types in each role, and every method casts
 * them, so a method works only on an instance built by the matching constructor. In the ad and
 * HTTP roles millis is a start time in milliseconds. Each callback does its logging or metrics
 * first and passes the result on last, to the waiting slot or to the wrapped callback.
 */
package app.ads

import android.os.Bundle
import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import app.ads.nativead.NativeAdLoader
import app.async.AsyncSlot
import app.async.Resumable
import app.bundles.AnalyticsBundleUtil
import app.analytics.FirebaseAnalyticsHolder
import app.http.HttpCall
import app.http.HttpCallback
import app.http.HttpResponse
import app.http.engine.HttpCallImpl
import app.media.PaidEventListener
import app.logging.LogHolder
import app.metrics.RequestMetric
import app.perf.ComposeRecomposer
import app.strings.StringConcat
import app.timing.Stopwatch
import app.transport.MetricTransport
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.util.ArrayList
import java.util.Collections

@Suppress("UNCHECKED_CAST")
class AdRequestTracker : NativeAd.OnNativeAdLoadedListener, HttpCallback {
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField var millis: Long

    /**
     * Ad role. millis should be the wall-clock time the request began, because onNativeAdLoaded
     * subtracts it from System.currentTimeMillis to report the load time.
     */
    constructor(loader: NativeAdLoader, adGroup: AdDataConfig, millis: Long, slot: AsyncSlot) {
        this.first = loader
        this.second = adGroup
        this.millis = millis
        this.third = slot
    }

    /**
     * HTTP role. Each tracker gets its own RequestMetric over the given transport, and both
     * callbacks fill it in and pass it on.
     */
    constructor(callback: HttpCallback, transport: MetricTransport, stopwatch: Stopwatch, millis: Long) {
        this.first = callback
        this.second = RequestMetric(transport)
        this.millis = millis
        this.third = stopwatch
    }

    /**
     * Wraps the source's lists without copying them, so later changes to the source show through.
     * The source must be a list-role tracker, and clearItems on the result fails its ArrayList
     * casts.
     */
    constructor(source: AdRequestTracker) {
        first = Collections.unmodifiableList(source.first as ArrayList<*>)
        second = Collections.unmodifiableList(source.second as ArrayList<*>)
        third = Collections.unmodifiableList(source.third as ArrayList<*>)
        millis = source.millis
    }

    constructor(entry: Entry) {
        first = ArrayList<Any?>()
        second = ArrayList<Any?>()
        third = ArrayList<Any?>()
        millis = 5000L
        (first as ArrayList<Any?>).add(entry)
    }

    /**
     * Copies the elements of all three lists into fresh ArrayLists, so clearing one tracker leaves
     * the other intact. It then replaces the 5000 default with the source's millis. The source may
     * be a read-only tracker, because it is only cast to List.
     */
    constructor(copy: AdRequestTracker, deepCopy: Boolean) {
        first = ArrayList<Any?>()
        second = ArrayList<Any?>()
        third = ArrayList<Any?>()
        millis = 5000L
        (first as ArrayList<Any?>).addAll(copy.first as List<Any?>)
        (second as ArrayList<Any?>).addAll(copy.second as List<Any?>)
        (third as ArrayList<Any?>).addAll(copy.third as List<Any?>)
        millis = copy.millis
    }

    fun toReadOnly(): AdRequestTracker {
        return AdRequestTracker(this)
    }

    fun secondItems(): List<*> {
        return second as List<*>
    }

    fun firstItems(): List<*> {
        return first as List<*>
    }

    fun thirdItems(): List<*> {
        return third as List<*>
    }

    fun hasDuration(): Boolean {
        return millis > 0L
    }

    // Bit 1 clears the first list, bit 2 the second, bit 4 the third
    fun clearItems(typeMask: Int) {
        if ((typeMask and 1) != 0) (first as ArrayList<Any?>).clear()
        if ((typeMask and 2) != 0) (second as ArrayList<Any?>).clear()
        if ((typeMask and 4) != 0) (third as ArrayList<Any?>).clear()
    }

    /**
     * The start time is set even when the call has no request. url and method are copied only when
     * present, and the wrapped callback is told last.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        val vungleError = (call as HttpCallImpl).request
        val adapterResponseInfo = second as RequestMetric
        if (vungleError != null) {
            val url = vungleError.url
            if (url != null) {
                adapterResponseInfo.setUrl(url.toUrl().toString())
            }
            val method = vungleError.method
            if (method != null) {
                adapterResponseInfo.setMethod(method)
            }
        }
        adapterResponseInfo.setStartTime(millis)
        ComposeRecomposer.recordFailure(third as Stopwatch, adapterResponseInfo, adapterResponseInfo)
        (first as HttpCallback).onFailure(call, e)
    }

    /**
     * The adapter name keeps the text after the last dot, so a.b.FooAdapter logs as FooAdapter.
     * With prefKey home the event is time_home, carrying now minus millis, e.g. 1200 for a request
     * started 1.2 s earlier. The slot is resumed with the ad only after all logging.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val responseInfo = nativeAd.responseInfo
        val adapterClassName = responseInfo?.mediationAdapterClassName
        val adapterShortName = adapterClassName?.split(".")?.lastOrNull()
        val logger = LogHolder.instance
        val loader = first as NativeAdLoader
        val tag = loader.tagName
        logger.tag(tag)
        val adGroup = second as AdDataConfig
        logger.log(StringConcat.concat("onAdLoaded: ", AdGroupLoader.buildAdLabel(adGroup), " ", adapterShortName))
        nativeAd.setOnPaidEventListener(PaidEventListener(loader, adGroup, nativeAd, 14))
        val eventName = "time_${adGroup.prefKey}"
        val extras: Bundle = AnalyticsBundleUtil.toBundle("time" to (System.currentTimeMillis() - millis))
        FirebaseAnalyticsHolder.getAnalytics().logEvent(extras, eventName)
        logger.tag("FirebaseAnalyticsUtil")
        logger.log("logEvent: $eventName - $extras")
        (third as Resumable).resumeWith(Result.success(nativeAd))
    }

    /**
     * The elapsed time is read from the stopwatch before the response is handed to the wrapped
     * callback.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val requestSize = (third as Stopwatch).elapsed()
        FirebasePerfOkHttpClient.a(response, second as RequestMetric, millis, requestSize)
        (first as HttpCallback).onResponse(call, response)
    }
}
