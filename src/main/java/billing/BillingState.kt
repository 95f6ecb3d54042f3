package billing

/** The packages' fetch state under the name Home's loading dialog reads it by. */
typealias BillingState = app.billing.PackagesStatus
