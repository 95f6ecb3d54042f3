// Stand-in for AdMob's ResponseInfo (play-services-ads can't resolve here): which mediation adapter served an ad.
package com.google.android.gms.ads

class ResponseInfo(val mediationAdapterClassName: String?)
