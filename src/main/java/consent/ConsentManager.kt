package consent

typealias ConsentManager = app.consent.ConsentManager
