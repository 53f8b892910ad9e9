/*
 * A receiver context bound to a class descriptor, with an optional member scope and original
 * receiver; toString shows the receiver type and the class.
 */
package pelnolor

import descriptors.ClassDescriptor
import scopes.MemberScope
import types.GroupMemberParser

internal class ClassReceiverContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: GroupMemberParser,
    override val scope: MemberScope?,
    original: ReceiverValue?
) : ReceiverContext(receiverType, original), ScopedReceiver {

    override fun toString(): String {
        return "$receiverType: Ctx { $classDescriptor }"
    }
}
