/*
 * Date patterns for SimpleDateFormat. At 14:05, Format2 shows 02:05 PM and the others show 14:05.
 */
package app.ui.action

/** The stamp's date and time formats, kept by name under "dateFormat". */
enum class DateFormatOption(val pattern: String) {
    Format1("dd/MM/yyyy HH:mm"),
    Format2("MM/dd/yyyy hh:mm a"),
    Format3("yyyy-MM-dd HH:mm"),
    Format4("EEE, dd MMM yyyy HH:mm"),
}

typealias DateFormatItem = DateFormatOption
