/*
 * Builds a fixed set of b_2 values from six b0_2 fields through b_2.m, plus a separate one from
 * b0_2.j, and checks whether an s_2 reports one particular class id to a callback.
 */
package annotations

import g8.s_2
import kotlin.jvm.internal.Ref
import n8.b_2
import o7.y0_2
import x7.a0_2
import x7.b0_2

internal object AnnotationClassIds {
    val repeatableClassId: b_2
    val annotationSet: Set<b_2>

    fun hasRepeatableAnnotation(klass: s_2): Boolean {
        val found = Ref.BooleanRef()
        klass.b(object : s_2.c_2 {
            override fun a() {}

            override fun c(classId: b_2, source: y0_2): s_2.a_2? {
                // Only a match with a0_2.a.a() is recorded, and null is returned for each id
                // reported.
                if (classId == a0_2.a.a()) found.element = true
                return null
            }
        }, null)
        return found.element
    }

    init {
        // mapTo into a LinkedHashSet keeps the listed order and drops any duplicates.
        annotationSet = listOf(b0_2.a, b0_2.k, b0_2.l, b0_2.d_3, b0_2.f, b0_2.i).mapTo(LinkedHashSet()) {
            b_2.m(it)
        }
        repeatableClassId = b_2.m(b0_2.j)
    }
}
