/*
 * Counts a Callable2's parameters from its parameters list, which checkArgumentCount compares with
 * the number of supplied arguments.
 */
package app.reflect

fun Callable2.parameterCount(): Int = parameters.size
