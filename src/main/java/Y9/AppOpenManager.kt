package Y9

typealias AppOpenManager = ads.appopen.AppOpenManager
