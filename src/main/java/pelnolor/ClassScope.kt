/*
 * A receiver value for a class whose equality and hash code depend only on the class descriptor,
 * so two instances for the same class compare equal whatever their parent.
 */
package pelnolor

import descriptors.ClassDescriptor
import types.KotlinType

/**
 * @param parent null to use this instance itself
 */
internal open class ClassScope(
    classDescriptor: ClassDescriptor,
    parent: ClassScope?
) : ReceiverValue, ClassReceiver {

    final override val classDescriptor: ClassDescriptor = classDescriptor
    /**
     * With no parent given, the instance becomes its own parent, so this field is never null.
     */
    private val parent: ClassScope = parent ?: this
    override val defaultType: KotlinType
        get() = classDescriptor.defaultType
    private val descriptor: ClassDescriptor = classDescriptor

    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassScope)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$defaultType}"
    }
}
