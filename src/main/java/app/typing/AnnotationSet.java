/*
 * Singleton whose static initializer builds one set, once, from the strings
 * kotlin.internal.NoInfer and kotlin.internal.Exact; getAnnotationNames returns that same set on
 * each call.
 */
package app.typing;

import java.util.Set;

import n6.t0_2;

public final class AnnotationSet {
   public static final AnnotationSet INSTANCE = new AnnotationSet();
   private static final Set annotationNames;

   private AnnotationSet() {
   }

   public final Set getAnnotationNames() {
      return annotationNames;
   }

   static {
      annotationNames = t0_2.h(new n8.c_2[]{new n8.c_2("kotlin.internal.NoInfer"), new n8.c_2("kotlin.internal.Exact")});
   }
}
