package w7

typealias CallbackRequest = adsettings.CallbackRequest
