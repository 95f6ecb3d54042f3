package ga

typealias UpdateAvailability = updatestate.UpdateAvailability
