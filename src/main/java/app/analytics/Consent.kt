/*
 * The four consent types, and the two values each one may take.
 */
package app.analytics

enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

enum class ConsentValue { GRANTED, DENIED }
