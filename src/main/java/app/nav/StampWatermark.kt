package app.nav

import app.stamp.StampViewModel

/**
 * The stamp's location data after a location grant (the permission screen's onGranted): starts the
 * location updates, each of which re-reads the address. StampViewModel does not hold it yet.
 */
fun StampViewModel.getWatermarkAll() = locationRepository.startLocationUpdates()
