package feedback

/** A rating choice: its number of stars. */
class RatingOption(val stars: Int)
