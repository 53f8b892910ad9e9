/*
 * Carries uid and gid, with timeouts readable only at fixed defaults, plus either an seInfo string
 * or a groups map, depending on which constructor is used.
 */
package app.credentials

class Credentials(@JvmField var uid: String, @JvmField var gid: String) {
    @JvmField var fallbackUid: hashparams.HashParamsBuilder? = null
    var connectTimeout: Long =
        2000
        private set
    var readTimeout: Long =
        5000
        private set
    var seInfo: String? = null
    var groups: Map<*, *>? = null
        private set

    /**
     * Each secondary constructor sets only one of seInfo or groups, so the other stays null.
     */
    constructor(uid: String, gid: String, seInfo: String?) : this(uid, gid) {
        this.seInfo = seInfo
    }

    constructor(uid: String, gid: String, groups: Map<*, *>?) : this(uid, gid) {
        this.groups = groups
    }
}
