package A3

/** The location dialog's state, as the screen bag hands it to h_2.g. */
typealias h_2 = metadata.MetadataRepo
