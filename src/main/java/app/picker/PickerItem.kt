package app.picker

/** An item of a picker. */
class PickerItem
