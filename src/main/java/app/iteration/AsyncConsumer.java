package app.iteration;

import java.util.Iterator;

import kotlin.Unit;

public abstract class AsyncConsumer {
   public abstract Object consume(Object value, kotlin.coroutines.Continuation continuation);

   /**
    * Results other than the marker are discarded, so callers only ever get the marker or Unit.INSTANCE.
    */
   public final Object collectAll(ElementIterable iterator, kotlin.coroutines.Continuation cont) {
      Object result = this.consumeIterator(iterator.iterator(), cont);
      // The suspension marker is handed back unchanged
      return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   public abstract Object consumeIterator(Iterator iterator, kotlin.coroutines.Continuation continuation);
}
