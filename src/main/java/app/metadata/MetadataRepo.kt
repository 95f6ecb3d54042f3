/*
 * Lets code in app.metadata name metadata.MetadataRepo by its short name.
 */
package app.metadata

typealias MetadataRepo = metadata.MetadataRepo
