package state

/** The state that the nav host hands to its graph with the nav controller. */
class ItemStateHolder
