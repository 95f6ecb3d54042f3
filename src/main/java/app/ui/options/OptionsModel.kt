/*
 * Gives OptionsController a second name inside the options UI package.
 */
package app.ui.options

typealias OptionsModel = app.settings.OptionsController
