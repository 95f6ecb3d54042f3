/*
 * Marker annotation with no members, kept with the default class-file retention.
 */
package app.common.core;

public @interface ExperimentalMarker {
}
