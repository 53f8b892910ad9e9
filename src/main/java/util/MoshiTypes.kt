package util

/**
 * Shared pieces for the generated Moshi adapters.
 */
object MoshiTypes {
    /** Qualifier annotations for an adapter lookup: the fields carry none. */
    @JvmStatic
    fun defaultAnnotations(): Set<Annotation> = emptySet()
}
