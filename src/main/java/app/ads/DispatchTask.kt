/*
 * Runs many small, unrelated jobs behind one Runnable: run switches on kind and casts target and
 * payload to the types that branch expects, so a mismatched pairing throws ClassCastException
 * unless the branch is wrapped in a SafeCall guard. The companion helpers chain into a capture
 * pipeline. Kind 2 processes a request and posts either a DeliveryTask or a kind 3 task to the
 * native executor. Kind 3 closes the session's tracker and posts kind 4 on the callback's own
 * executor. Kind 4 passes the error to the single listener.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.widget.EditText
import com.google.android.gms.ads.nativead.NativeAdView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutionException
import accessibility.AccessibilityMapper
import accessibility.AccessibilityMapperCompat
import audio.AudioRecordHolder
import audio.RecorderException
import billing.PurchaseHistoryQuery
import buffering.EventBuffer
import capture.CaptureCallback
import capture.Processor
import capture.Request
import capture.Session
import checks.AppContainer
import diagnostics.Logging
import eventlogging.AppEventLogger
import eventlogging.AppEventType
import eventlogging.AppEventsLogging
import executors.ExecutorProvider
import formats.ObserverInput
import functions.ThrowableConsumer
import futures.CompleterCallback
import indexing.EventForwarder
import indexing.IndexingScheduler
import logging.LogHolder
import app.support.Codec
import app.support.Frame
import app.support.Job
import app.support.Listener2
import app.support.SurfaceSetter
import app.worker.EventConsumer
import app.worker.FutureHolder
import app.worker.ListenerKey
import app.worker.ValueHolder
import app.util.ErrorHandler
import registry.ListenerRegistry
import registry.RegistryListener
import render.Item
import render.Renderer
import render.Subject
import render.SurfaceOwner
import requests.KeyFactory
import safety.SafeCall
import app.media.ObserverTask
import strictmode.PolicyViolation
import tasks.CallbackRunnable
import text.TextFormat
import threading.Profiler
import util.EnumOrdinals
import values.CallbackHolder

// Runs one of several small jobs, picked by kind, on the given target and payload.
class DispatchTask(val kind:Int, val target:Any?, val payload:Any?):Runnable {
  /**
   * Each branch reads target and payload with its own casts; nothing checks the kind beforehand,
   * and every value not matched below falls through to the final map-entry branch.
   */
  override fun run() {
    when(kind) {
      0 -> (payload as EventConsumer).consume(target as ResultEvent)
      1 -> (payload as EventConsumer).consume(target as ReportEvent)
      // Starts the capture chain; any failure comes back as a kind 3 task rather than being thrown
      // here.
      2 -> processEventPipeline(target as Processor,payload as Request)
      3 -> deliverFinalResultDirectly(target as Session,payload as ProcessingException)
      4 -> deliverFailureDirectly(target as CaptureCallback,payload as ProcessingException)
      5 -> registerLifecycleObserver(target as ObserverTask,payload as ObserverInput)
      6 -> {
        val listener=payload as ListenerKey; val holder=target as FutureHolder
        // Only ExecutionException and InterruptedException are routed to onError; any other
        // exception from reading the state escapes run.
        try{listener.onValue(holder.state.value)}catch(e: ExecutionException){listener.onError(e)}catch(e: InterruptedException){listener.onError(e)}
      }
      7 -> {
        // A null current value means the holder was never given one, so the completer fails
        // instead of completing with null.
        val value = ((target as LiveValueHolder).liveData as androidx.lifecycle.E_2<*>).c() as ValueHolder?
        (payload as CompleterCallback).let{if(value==null) it.setException(IllegalStateException("Observable has not yet been initialized with a value.")) else it.set(value.data)}
      }
      // Only EditText views are tracked; other views are skipped without any error.
      8 -> if(!SafeCall.isCrashing(ViewWatcher::class.java))try{val view=target as View;if(view is EditText)(payload as ViewWatcher).track(view)} catch(t: Throwable){SafeCall.handle(ViewWatcher::class.java,t)}
      9 -> {
        @Suppress("UNCHECKED_CAST")
        val events=payload as List<Nothing>
        // The id may be null, and each set lookup below is then made with null.
        val eventId=target as Int?
        if(!EventBuffer.ignoredEvents.contains(eventId)){
          if(EventBuffer.trackedEvents.contains(eventId)){
            // Tracked ids requeue their events at the front of the pending list until five retries
            // have been made. For example, retryCount 4 requeues and becomes 5, and the next call
            // clears the list and resets the count to 0. Ids that are neither ignored nor tracked
            // change nothing.
            if(EventBuffer.retryCount>=5){EventBuffer.pendingEvents().clear();EventBuffer.retryCount=0}else{EventBuffer.pendingEvents().addAll(0,events);++EventBuffer.retryCount}
          }
        }
      }
      10 -> if(!SafeCall.isCrashing(EventForwarder::class.java))try{val eventName=target as String;val parameters=payload as Bundle;val context=com.facebook.u_2.a();com.facebook.appevents.l_2(context,null).d(parameters,eventName)}catch(t: Throwable){SafeCall.handle(EventForwarder::class.java,t)}
      // Cancels any running timer and clears previousDigest, so the first send after rescheduling
      // is never skipped as a duplicate. The task then runs at once and every 1000 ms (10*100).
      11 -> if(!SafeCall.isCrashing(IndexingScheduler::class.java))try{val sched=target as IndexingScheduler;val task=payload as TimerTask
        try{val t=sched.timer;if(t!=null)t.cancel();sched.previousDigest=null;val fresh=Timer();fresh.scheduleAtFixedRate(task,0L,10*100L);sched.timer=fresh}catch(e: Exception){Log.e(IndexingScheduler.TAG,"Error scheduling indexing job",e)}}catch(t: Throwable){SafeCall.handle(IndexingScheduler::class.java,t)}
      12 -> if(!SafeCall.isCrashing(IndexingScheduler::class.java))try{val text=target as String;val sched=payload as IndexingScheduler
        // The request is sent only when the digest is null or differs from the last one, so an
        // unchanged text is not sent again.
        val hash=com.facebook.internal.N_2.f0("MD5",text.toByteArray())
        val accessToken=com.facebook.internal.N_2.U()
        if(hash==null||hash!=sched.previousDigest){sched.sendRequest(KeyFactory.buildIndexingRequest(text,accessToken,com.facebook.u_2.b()),hash)}}catch(t: Throwable){SafeCall.handle(IndexingScheduler::class.java,t)}
      13 -> LevelPlayNativeAd.e(target as LevelPlayNativeAd,payload as IronSourceError)
      // The violation is logged and then rethrown, so it ends up on whichever thread runs this
      // task.
      14 -> { val ex=payload as PolicyViolation; Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${target as String}", ex); throw ex }
      15 -> (target as ListenerRegistry).listeners.add(payload as RegistryListener)
      // The query receives a new ArrayList built from pendingPurchases, so later changes to that
      // collection do not alter the list being queried.
      16 -> if(!SafeCall.isCrashing(PurchaseHistoryQuery::class.java))try{val query=target as PurchaseHistoryQuery;query.queryPurchaseHistory(ArrayList(query.pendingPurchases),payload as Runnable)}catch(t: Throwable){SafeCall.handle(PurchaseHistoryQuery::class.java,t)}
      17 -> {
        // 120 dp is converted to pixels for this device. A media view smaller than that on either
        // axis is only logged, and the mediaView!! reads throw if the view has no media view.
        val sizeMin=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,120.0f,(target as Context).resources.displayMetrics)
        with(LogHolder.logger){ tag("NativeAd"); debug("Native sizeMin: $sizeMin"); tag("NativeAd")
          val view=payload as NativeAdView
          debug(TextFormat.join(view.mediaView!!.width,view.mediaView!!.height,"Native w/h media : ","/"))
          if(view.mediaView!!.width<sizeMin||view.mediaView!!.height<sizeMin){ tag("NativeAd"); debug("Size media native not valid") } }
      }
      // The job is handed to the renderer's executor instead of running on the current thread.
      18 -> (target as Renderer).executor.execute(CallbackRunnable(payload as Job,21))
      19 -> (target as Subject).consumer.accept(payload as Item)
      20 -> ((target as SurfaceOwner).surfaceListener as SurfaceSetter).setSurface(payload as Surface)
      // A single event is wrapped in a list. The nested guards charge a failure inside the logger
      // to AppEventLogger and any other failure to AppEventsLogging.
      21 -> if(!SafeCall.isCrashing(AppEventsLogging::class.java))try{val applicationId=target as String;val append=payload as com.facebook.appevents.e_2
        val appEvents=listOf(append)
        if(!SafeCall.isCrashing(AppEventLogger::class.java))try{AppEventLogger.logEvents(AppEventType.CUSTOM_APP_EVENTS,applicationId,appEvents)}catch(t: Throwable){SafeCall.handle(AppEventLogger::class.java,t)}
      }catch(t: Throwable){SafeCall.handle(AppEventsLogging::class.java,t)}
      22 -> {
        val owner=target as ErrorHandler; val errData=payload as Throwable
        // Every error is logged, but only RecorderException instances reach the error consumer.
        Logging.logErrorWithThrowable("Recorder", "Error occurred after audio source started.", errData)
        if(errData is RecorderException) (owner.errorConsumer as ThrowableConsumer).accept(errData)
      }
      23 -> {
        val recorder=target as AudioRecordHolder
        // In states 0 and 1, the payload frame is attached unless that same instance is already
        // attached (an identity check). State 2 throws, and all other states do nothing.
        when(EnumOrdinals.ordinalOf(recorder.state)){
          0,1 -> if(recorder.attached!==payload) recorder.attach(payload as Frame?)
          2 -> throw AssertionError("AudioSource is released")
        }
      }
      // In states 0 and 1, teardown detaches the frame, releases the record and the stream,
      // resets, and moves to state 3. The completer gets null on success in every state, and any
      // throwable completes it exceptionally instead.
      24 -> (payload as CompleterCallback).let{p -> val holder=target as AudioRecordHolder; try{val s=EnumOrdinals.ordinalOf(holder.state); if(s==0||s==1){holder.attach(null);holder.audioRecord.release();holder.audioStream.release();holder.reset();holder.setState(3)} ;p.set(null)}catch(t: Throwable){p.setException(t)}}
      // Copies the recorder's current amplitude into the renderer.
      25 -> { val copy=(target as AudioRecordHolder).amplitude; with((payload as ErrorHandler).renderer as Renderer){this.amplitude=copy} }
      26 -> AccessibilityMapperCompat.onValues(target as AccessibilityMapper,payload as LongSparseArray<*>)
      27 -> (target as Codec).listeners.remove(payload as Listener2)
      28 -> (target as Codec).pendingCompleters.remove(payload as CompleterCallback)
      else -> (target as Map.Entry<*,*>).key.let{(it as ListenerKey);it.onValue((payload as CallbackHolder))}
    }
  }
  companion object {
    /**
     * A session without output options is processed in memory and delivered as DeliveryTask kind
     * 1; otherwise it is written to output and delivered as kind 2. ProcessingException,
     * OutOfMemoryError and RuntimeException all become kind 3 tasks, with OOM wrapped under a
     * low-memory message. Other Errors propagate to the caller.
     */
    private fun processEventPipeline(p:Processor,r:Request) {
      val keyHandle=r.session
      try{if(r.session.outputOptions==null){val item=p.processInMemory(r);ExecutorProvider.getNativeExecutor().execute(DeliveryTask(1,keyHandle,item))}
          else{val item=p.processToOutput(r);ExecutorProvider.getNativeExecutor().execute(DeliveryTask(2,keyHandle,item))}
      }catch(e: ProcessingException){ExecutorProvider.getNativeExecutor().execute(DispatchTask(3,keyHandle,e))}
      catch(e: OutOfMemoryError){ExecutorProvider.getNativeExecutor().execute(DispatchTask(3,keyHandle,ProcessingException("Processing failed due to low memory.",e)))}
      catch(e: RuntimeException){ExecutorProvider.getNativeExecutor().execute(DispatchTask(3,keyHandle,ProcessingException("Processing failed.",e)))}
    }
    
    /**
     * A tracker that is already finished ignores the call, so only the first failure per session
     * reaches the callback. Otherwise the capture future must already be done before the tracker
     * is marked complete and kind 4 is posted on the callback's executor.
     */
    private fun deliverFinalResultDirectly(s:Session,ex:ProcessingException){ 
      val v=s.tracker; Profiler.mark(); if(!v.finished){AppContainer.checkState("onImageCaptured() must be called before onFinalResult()", v.captureState.future.isDone()) ; v.markComplete(); Profiler.mark(); val h=v.callback; h.executor.execute(DispatchTask(4,h,ex)) }
    }
    
    /**
     * Throws IllegalStateException when no listener is set; otherwise the error goes straight to
     * that listener.
     */
    private fun deliverFailureDirectly(cb:CaptureCallback,ex:ProcessingException)=(cb.listener?:throw IllegalStateException("One and only one callback is allowed.")).onError(ex)
    
    /**
     * Registers only when the host still has references and the task is not released. In that case
     * it acquires a session on the host's looper and adds the task to activeTasks, and it returns
     * the task in every case.
     */
    private fun registerLifecycleObserver(t:ObserverTask,input:ObserverInput)=t.also{ it ->
      val host=it.host;if(host.referenceCount!=0 && !it.released){val loop=host.looper; it.session=host.acquire(loop,it.dispatcher,input,false); host.activeTasks.add(it)}
    }
  }
}
