/*
 * Reads the item count from the pager layout and the metrics from its measured value, then passes
 * the last index, an offset of 0 and those metrics to ScrollActions.scrollTo on the pager's list
 * state.
 */
package app.ui.wrappers

import pager.MeasuredLayout
import pager.PagerViewState
import scrolling.ScrollActions

/*
 * Scrolls to the last item of the view state.
 * An IllegalArgumentException thrown while scrolling is ignored.
 */
suspend fun collectState(
    viewState: PagerViewState
) {
    try {

        val layoutState =
            viewState.layout

        val tabRow =
            layoutState.items

        val insets =
            tabRow.size()

        // Last index from the count, e.g. 5 items give 4; with no items this is -1.
        val index =
            insets - 1

        val currentState =
            viewState.measured

        // The cast throws ClassCastException if the measured value holds anything else, and the
        // catch below does not handle that.
        val state =
            currentState.getValue()
                    as MeasuredLayout

        val maxCount =
            state.metrics

        ScrollActions.scrollTo(
            viewState.listState,
            index,
            0,
            maxCount
        )

    } catch (e: IllegalArgumentException) {
        return
    }
}
