// Stand-in for AdMob's ResponseInfo (play-services-ads can't resolve here): which mediation adapter served an ad, and the response's id.
package com.google.android.gms.ads

class ResponseInfo(val mediationAdapterClassName: String?, val responseId: String? = null)
