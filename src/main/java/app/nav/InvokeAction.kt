package app.nav

typealias InvokeAction = actions.InvokeAction
