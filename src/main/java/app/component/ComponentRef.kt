package app.component

/** The app's singleton component. */
interface ComponentRef
