package app.reflect

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface Callable2 {

    val member: Member
    val parameters: List<Type>
    val returnType: Type

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?

    // Holds argument checks for callables
    abstract class CallableChecks {
        // Being a companion, the check is called on the class without an instance.
        companion object {
            /**
             * Checks if the number of arguments provided matches the number of parameters in the callable.
             * Throws an IllegalArgumentException if the counts do not match.
             */
            fun checkArgumentCount(callable: Callable2, args: Array<Any?>) {
                val expectedCount = callable.parameterCount()
                val providedCount = args.size

                // A mismatch is rejected before any call is made. Zero parameters require an empty
                // array.
                if (expectedCount != providedCount) {
                    throw IllegalArgumentException(
                        "Callable expects ${callable.parameterCount()} arguments, " +
                                "but $providedCount were provided."
                    )
                }
            }
        }

    }
}
