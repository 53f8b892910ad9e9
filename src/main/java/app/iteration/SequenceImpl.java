/*
 * Package-private abstract subclass of BaseSequence that adds no members of its own.
 */
package app.iteration;

abstract class SequenceImpl extends BaseSequence {
}
