// Stand-in for AdMob's AdMobAdapter (play-services-ads can't resolve here): the class whose extras
// a request carries for AdMob's own network.
package com.google.ads.mediation.admob

class AdMobAdapter
