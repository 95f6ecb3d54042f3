package ads

typealias InterstitialAdManager = app.ads2.AdManager
