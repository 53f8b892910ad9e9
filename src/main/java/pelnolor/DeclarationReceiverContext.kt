/*
 * A receiver context bound to any declaration descriptor, with an optional member scope and
 * original receiver; toString shows only the declaration.
 */
package pelnolor

import descriptors.DeclarationDescriptor
import scopes.MemberScope
import types.GroupMemberParser

internal class DeclarationReceiverContext(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: GroupMemberParser,
    override val scope: MemberScope?,
    original: ReceiverValue?
) : ReceiverContext(receiverType, original), ScopedReceiver {

    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
