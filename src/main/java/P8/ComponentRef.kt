package P8

/** The app's singleton component. */
interface ComponentRef
