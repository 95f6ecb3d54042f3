/*
 * The address-source enum, with three more names for the same type.
 */
package app.ui.action

/** Where the stamp's address comes from: none, the location (Auto) or the user's text (Custom). */
enum class ModeSetting { None, Auto, Custom }

typealias LocationModeOption = ModeSetting
typealias LocationMode = ModeSetting
typealias AddressMode = ModeSetting
