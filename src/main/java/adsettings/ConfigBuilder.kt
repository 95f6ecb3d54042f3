package adsettings

/** The ad configuration App passes to CallbackRequest; it carries no settings of its own. */
class ConfigBuilder
