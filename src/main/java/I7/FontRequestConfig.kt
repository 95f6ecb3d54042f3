package I7

typealias FontRequestConfig = fontrequest.FontRequestConfig
