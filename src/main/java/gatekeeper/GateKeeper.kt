package gatekeeper

/**
 * A named Boolean whose hash is the name's hash times 31, plus 1 if the value is true.
 */
data class GateKeeper(val name: String, val value: Boolean) {
    override fun hashCode(): Int = name.hashCode() * 31 + if (value) 1 else 0
}
