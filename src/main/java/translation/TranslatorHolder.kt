/*
 * Wraps a mutable list of untyped elements; the class has no other members.
 */
package translation

class TranslatorHolder(val translators: MutableList<*>) {
}
