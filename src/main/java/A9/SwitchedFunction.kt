package A9

typealias SwitchedFunction = app.nav.SwitchedFunction
