package A3

typealias MetadataRepo = appupdate.UpdateManager
