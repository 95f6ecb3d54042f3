/*
 * Adapts a two-argument function to a behaviour chosen by flags1: kind 0 takes a purchase error
 * and its cancelled flag and returns Unit, and every other kind ignores the first argument and
 * returns the second or a field of it.
 */
package app.subscription

import com.pridatra.gpscamera.domain.model.ColorDefault
import com.pridatra.gpscamera.domain.model.Language
import com.pridatra.gpscamera.domain.model.file.SavedFile
import com.revenuecat.purchases.PurchasesError

/**
 * Purchase error logging and list item keys, selected by [flags1].
 */
class ItemKeySelector(
    @JvmField val flags1: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (flags1) {
            0 -> {
                val error = p1 as PurchasesError
                val cancelled = p2 as Boolean
                val tree = ed.b_2.a
                tree.i("SubscriptionScreen")
                tree.a("onBuySubscription: cancel($cancelled) - $error")
                return Unit
            }
            1 -> return p2 as ColorDefault
            // Kinds 2 and 3 both yield the Language code; ScreenActionLambda uses kind 3 for the
            // keys of the language list.
            2 -> return (p2 as Language).code
            3 -> return (p2 as Language).code
            4 -> return (p2 as SavedFile).name
            5 -> return (p2 as SavedFile).name
            6 -> return (p2 as SavedFile).name
            else -> return (p2 as SavedFile).name
        }
    }
}
