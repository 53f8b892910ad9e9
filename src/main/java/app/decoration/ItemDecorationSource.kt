package app.decoration

/**
 * What the fast-scroll item decoration reads from an adapter: each index letter with the adapter
 * position its section starts at.
 */
interface ItemDecorationSource {
    val positionMap: Map<String, Int?>
}
