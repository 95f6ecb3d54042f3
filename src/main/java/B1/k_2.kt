/*
 * Gives SemanticsPropertyReceiver, the receiver of semantics blocks, a short alias.
 */
package B1

typealias k_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
