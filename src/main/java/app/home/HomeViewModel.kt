package app.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.purchase.PurchaseViewModel

/** The home screen's view model (minimal: the home issue fills it): the Pro screen's availability. */
class HomeViewModel : ViewModel() {
    /** The Pro screen opens once billing has its products. */
    val proAccess = ProAccess()

    class ProAccess {
        fun isAvailable(): Boolean = PurchaseViewModel.isReady.value
    }

    companion object {
        /** Raised when the Pro screen was asked for but can't open yet. */
        val proUnavailable = mutableStateOf(false)
    }
}
