package app.camera

/** The camera's self-timer switch (minimal form: the entries its callers name). */
enum class TimeMode { TimeOff, TimeOn }
