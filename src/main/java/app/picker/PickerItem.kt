package app.picker

/** An item of a picker (minimal: its screen's issue fills it). */
class PickerItem
