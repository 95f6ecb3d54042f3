/*
 * A single callable class serves several jobs, chosen by the kind field and dispatched in invoke.
 * Kinds 0, 2, 4 and 6 wrap a new handler of the next odd kind around the same holder and flag and
 * pass it to b on the argument. The odd kinds then draw on the argument as an e1.d_2, using either
 * t_2.b or a color built from the holder. Kind 8 passes a SelectCallback the same way, and every
 * other kind treats the argument as update info and records on the UpdateManager whether an update
 * is available.
 */
package app.home

import J0.h
import R6.a
import R6.b
import R6.c
import R6.d
import R6.e
import R6.f
import R6.g
import Z0.b
import android.app.PendingIntent
import android.content.IntentSender
import appupdate.UpdateManager
import c1.b
import c1.c
import c1.t_2
import e1.o0
import e1.u
import homestate.HomeHolder
import ui2.A0_2
import updatestate.UpdateAvailability
import xc.AdStateFlow

/**
 * Fields are set once in a constructor and never change, and invoke casts target without checking.
 * A HomeHolder handler must therefore use a kind from 0 to 8, because any other kind casts target
 * to UpdateManager.
 */
class HomeActionHandler : (Any?) -> Any? {

    /**
     * In the drawing kinds it picks t_2.b over the holder's color. In the update branch it enables
     * the extra step taken after an update is found.
     */
    val firebaseEvent: Boolean
    /**
     * Holds a HomeHolder or an UpdateManager, depending on which constructor built the handler.
     */
    val target: Any
    /**
     * Selects the branch in invoke. The UpdateManager constructor always sets 9, which falls
     * through to the else branch.
     */
    val kind: Int

    constructor(updateManager: UpdateManager, firebaseEvent: Boolean) {
        this.kind = 9
        this.target = updateManager
        this.firebaseEvent = firebaseEvent
    }

    /**
     * Kinds 0 to 8 need this constructor, because their branches cast target to HomeHolder.
     */
    constructor(firebaseEvent: Boolean, homeHolder: HomeHolder, kind: Int) {
        this.kind = kind
        this.firebaseEvent = firebaseEvent
        this.target = homeHolder
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // Returns whatever b returns. The wrapped handler copies this handler's flag and
            // holder, so the drawing kind sees the same state.
            0 -> return (p1 as Z0.c_2).b(
                HomeActionHandler(
                    this.firebaseEvent,
                    this.target as HomeHolder,
                    1
                )
            )

            1 -> {
                val drawScope = p1 as e1.d_2
                // The same value is passed as both arguments to A0_2.N.
                val hPx = drawScope.o0(12)
                if (this.firebaseEvent) {
                    e1.d_2.u(
                        drawScope,
                        t_2.b, 0L, 0L,
                        A0_2.N(hPx, hPx),
                        0.0f,
                        246
                    )
                } else {
                    // The color and alpha are read from the holder on every call, so the drawing
                    // follows the holder's current values.
                    e1.d_2.u(
                        drawScope,
                        t_2.c(
                            (this.target as HomeHolder).backgroundColor(),
                            (this.target as HomeHolder).backgroundAlpha.h()
                        ), 0L, 0L, A0_2.N(
                            hPx,
                            hPx
                        ), 0.0f, 246
                    )
                }
                // Drawing kinds return Unit; only the wrapping kinds and kind 8 pass on the result
                // of b.
                return Unit
            }

            2 -> return (p1 as Z0.c_2).b(
                HomeActionHandler(
                    this.firebaseEvent,
                    this.target as HomeHolder,
                    3
                )
            )

            // Kinds 3, 5 and 7 behave like kind 1, with the color choice written inline.
            3 -> {
                val drawScope = p1 as e1.d_2
                val hPx = drawScope.o0(12)
                e1.d_2.u(
                    drawScope,
                    if (this.firebaseEvent)
                        t_2.b
                    else
                        t_2.c(
                            (this.target as HomeHolder).backgroundColor(),
                            (this.target as HomeHolder).backgroundAlpha.h()
                        )
                    ,
                    0L,
                    0L,
                    A0_2.N(
                        hPx,
                        hPx
                    ),
                    0.0f,
                    246
                )
                return Unit
            }

            4 -> return (p1 as Z0.c_2).b(
                HomeActionHandler(
                    this.firebaseEvent,
                    this.target as HomeHolder,
                    5
                )
            )

            5 -> {
                val drawScope = p1 as e1.d_2
                val hPx = drawScope.o0(12)
                e1.d_2.u(
                    drawScope,
                    if (this.firebaseEvent)
                        t_2.b
                    else
                        t_2.c(
                            (this.target as HomeHolder).backgroundColor(),
                            (this.target as HomeHolder).backgroundAlpha.h()
                        )
                    ,
                    0L,
                    0L,
                    A0_2.N(
                        hPx,
                        hPx
                    ),
                    0.0f,
                    246
                )
                return Unit
            }

            6 -> return (p1 as Z0.c_2).b(
                HomeActionHandler(
                    this.firebaseEvent,
                    this.target as HomeHolder,
                    7
                )
            )

            7 -> {
                val drawScope = p1 as e1.d_2
                val hPx = drawScope.o0(12)
                e1.d_2.u(
                    drawScope,
                    if (this.firebaseEvent)
                        t_2.b
                    else
                        t_2.c(
                            (this.target as HomeHolder).backgroundColor(),
                            (this.target as HomeHolder).backgroundAlpha.h()
                        )
                    ,
                    0L,
                    0L,
                    A0_2.N(
                        hPx,
                        hPx
                    ),
                    0.0f,
                    246
                )
                return Unit
            }

            // Kind 8 passes a SelectCallback carrying the same holder and flag to b, instead of
            // another handler.
            8 -> return (p1 as Z0.c_2).b(
                SelectCallback(
                    this.target as HomeHolder,
                    this.firebaseEvent
                )
            )

            else -> {
                // Reached for kind 9 and any other kind not listed above. The argument must be an
                // R6.a_2 and target an UpdateManager.
                val updateInfo = p1 as R6.a_2
                val updateManager = this.target as UpdateManager
                // An intent search is made only when field a equals 2; any other value goes
                // straight to the no-update path below.
                if (updateInfo.a == 2) {
                    // Looks for an update intent with the options of type 0, then falls back to type 1
                    val options = R6.k_2.c(0)
                    // b() of the options picks which pair of intents is tried: 0 tries e and then
                    // g, 1 tries d and then f, and any other value finds nothing.
                    val updateType = options.b()
                    val immediateDestructiveIntent = updateInfo.f
                    val immediateIntent = updateInfo.d
                    val flexibleDestructiveIntent = updateInfo.g
                    val flexibleIntent = updateInfo.e
                    val bytesDownloaded = updateInfo.b
                    val totalBytes = updateInfo.c
                    val intent = if (updateType == 0) {
                        if (flexibleIntent != null) {
                            flexibleIntent
                        } else if (options.a() && bytesDownloaded <= totalBytes) {
                            flexibleDestructiveIntent
                        } else {
                            null
                        }
                    } else if (options.b() == 1) {
                        if (immediateIntent != null) {
                            immediateIntent
                        } else if (options.a() && bytesDownloaded <= totalBytes) {
                            immediateDestructiveIntent
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // Stays true unless both the first search and the fallback search come back
                    // null.
                    var available = true
                    if (intent == null) {
                        // The fallback repeats the same search with options from R6.k_2.c(1), so a
                        // miss in the first search can still count as available.
                        val fallbackOptions = R6.k_2.c(1)
                        val fallbackIntent = if (fallbackOptions.b() == 0) {
                            if (flexibleIntent != null) {
                                flexibleIntent
                            } else if (fallbackOptions.a() && bytesDownloaded <= totalBytes) {
                                flexibleDestructiveIntent
                            } else {
                                null
                            }
                        } else if (fallbackOptions.b() == 1) {
                            if (immediateIntent != null) {
                                immediateIntent
                            } else if (!fallbackOptions.a() || bytesDownloaded > totalBytes) {
                                null
                            } else {
                                immediateDestructiveIntent
                            }
                        } else {
                            null
                        }
                        if (fallbackIntent == null) {
                            available = false
                        }
                    }
                    // On success updateInfo is stored before the state changes to AVAILABLE, so an
                    // observer of that state finds the info already set.
                    if (available) {
                        val logger = ed.b_2.a
                        logger.i("UpdateManager")
                        logger.a("Have Update available to download")
                        updateManager.updateInfo = updateInfo
                        (updateManager.updateState as AdStateFlow<*>).updateState(null, UpdateAvailability.AVAILABLE)
                        if (this.firebaseEvent) {
                            // Only IntentSender.SendIntentException is caught and logged with its
                            // message; any other exception leaves invoke.
                            try {
                                val currentInfo = updateManager.updateInfo as R6.a_2?
                                if (currentInfo != null && currentInfo.a == 2) {
                                    R6.k_2.c(0)
                                    val startedInfo = updateManager.updateInfo as R6.a_2?
                                    startedInfo!!.a
                                }
                            } catch (e: IntentSender.SendIntentException) {
                                val errorLogger = ed.b_2.a
                                errorLogger.i("UpdateManager")
                                errorLogger.a("updateResultStarter: fail " + e.message)
                            }
                        }
                        // Returning here skips the no-update path, so each call sets the state
                        // exactly once.
                        return Unit
                    }
                }
                // Reached when a is not 2 or neither search found an intent. The state becomes
                // UP_TO_DATE, and updateInfo keeps its earlier value.
                val logger = ed.b_2.a
                logger.i("UpdateManager")
                logger.a("No Update available")
                (updateManager.updateState as AdStateFlow<*>).updateState(null, UpdateAvailability.UP_TO_DATE)
                return Unit
            }
        }
    }


}
