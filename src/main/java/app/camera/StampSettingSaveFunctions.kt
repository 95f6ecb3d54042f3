/*
 * Save handlers that log a named analytics action, then write one stamp setting. Date saves call
 * the stamp state directly, while compass and alignment saves are launched as tasks on the stamp
 * state's scope, so they may finish after the callback returns.
 */
package app.camera

import app.nav.ActionFunction
import app.stamp.StampViewModel
import app.state.SaveAlignTask
import app.state.SaveCompassTask
import app.ui.action.DateFormatItem
import com.facebook.appevents.n_2
import com.pridatra.gpscamera.domain.model.Align
import com.pridatra.gpscamera.domain.model.PositionType
import java.util.Date
import uc.F_2

/**
 * Each handler takes the view model and returns the callback to use. The date handlers differ only
 * in the event name they log.
 */
val saveSettingsFunction = { vm: StampViewModel ->
    { format: DateFormatItem, date: Date? ->
        // Log event.
        n_2.U(ActionFunction("HomeScreen_date_save", 10))
        // Used by the date dialog's save on Home, through StampPairHandler with a kind other than
        // 0.
        vm.stampState.saveDate(format, date)
    }
}

/**
 * The task carries the compass flag and its position type to the stamp state.
 */
val saveCompass = { vm: StampViewModel ->
    { value: Boolean, compassType: PositionType ->
        // Log event.
        n_2.U(ActionFunction("CustomScreen_compass_save", 10))
        // Read once, so the scope and the task share the same state object.
        val stampState = vm.stampState
        // Save on the state's coroutine scope.
        F_2.p(stampState.scope, null, null, SaveCompassTask(stampState, value, compassType, null), 3)
        // Returning Unit explicitly keeps the callback's result type Unit, whatever F_2.p returns.
        Unit
    }
}


/**
 * Same shape as the compass handler, carrying the alignment and its position type.
 */
val saveAlignFunction = { vm: StampViewModel ->
    { align: Align, alignPosition: PositionType ->
        // Log event.
        n_2.U(ActionFunction("CustomScreen_alignment_save", 10))
        val stampState = vm.stampState
        // Save on the state's coroutine scope.
        F_2.p(stampState.scope, null, null, SaveAlignTask(stampState, align, alignPosition, null), 3)
        // Same explicit Unit as the compass handler, so this callback also returns Unit.
        Unit
    }
}

/**
 * The custom screen's date save, logged under its own event name.
 */
val saveDateFunction = { vm: StampViewModel ->
    { format: DateFormatItem, date: Date? ->
        // Log event.
        n_2.U(ActionFunction("CustomScreen_date_save", 10))
        vm.stampState.saveDate(format, date)
    }
}

/**
 * Used by the camera screen's date dialog, through StampPairHandler kind 0.
 */
val onDateFunction = { vm: StampViewModel ->
    { format: DateFormatItem, date: Date? ->
        // Log event.
        n_2.U(ActionFunction("CameraScreen_date_save", 10))
        vm.stampState.saveDate(format, date)
    }
}
