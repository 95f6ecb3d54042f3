package settings

/** The address source under the package Home's labels read it from. */
typealias AddressMode = app.ui.action.ModeSetting
