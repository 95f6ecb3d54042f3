/*
 * Gives OnboardStep a second name; both denote the same enum.
 */
package app.pager

typealias PagerPage = app.onboard.OnboardStep
