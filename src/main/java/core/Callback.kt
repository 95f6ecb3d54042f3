package core

/** The configuration holder's callback. */
interface Callback
