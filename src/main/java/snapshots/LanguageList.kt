package snapshots

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.revenuecat.purchases.Package

/** PurchaseManager's package list (lock / packages). */
typealias LanguageList = SnapshotStateList<Package>
