/*
 * Only one constant exists, so any Environment is PRODUCTION.
 */
package adsettings

/** The environment the ads run in; App runs in PRODUCTION. */
enum class Environment {
    PRODUCTION,
}
