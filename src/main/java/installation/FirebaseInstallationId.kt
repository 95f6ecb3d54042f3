package installation

/**
 * FirebaseInstallationId
 * @property fid Firebase Installation ID
 * @property authToken Firebase Installation Authentication Token
 */
class FirebaseInstallationId {
    constructor(
        fid: String?,
        authToken: String?
    ) {
        this.fid = fid
        this.authToken = authToken
    }

    override fun equals(other: Any?): Boolean {
        // If a reference to this object refers to the same object, return true
        if (this === other) return true

        if (other !is FirebaseInstallationId) return false

        // Compare each property to determine if objects are equal
        if (fid != other.fid) return false
        if (authToken != other.authToken) return false

        // Objects are equal in value
        return true
    }

    override fun hashCode(): Int {
        // Define hashCode to derive from both properties
        var result = fid?.hashCode() ?: 0
        // A null property contributes 0. Because fid is multiplied by 31 first, swapping the two
        // values gives a different hash; both null hashes to 0.
        result = 31 * result + (authToken?.hashCode() ?: 0)

        return result
    }

    /**
     * The output includes the authentication token as is.
     */
    override fun toString(): String {
        // Define toString to display both properties
        val type = "FirebaseInstallationId"
        val str = StringBuilder(type).append('(')
            .append("fid=").append(fid)
            .append(", authToken=").append(authToken).append(')')
        return str.toString()
    }

    val fid: String?
    val authToken: String?
}
