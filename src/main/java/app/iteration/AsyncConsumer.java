package app.iteration;

import java.util.Iterator;

import app.telrivio.u_2;

public abstract class AsyncConsumer {
   public abstract Object consume(Object value, q6.d continuation);

   /**
    * Results other than the marker are discarded, so callers only ever get the marker or u_2.a.
    */
   public final Object collectAll(ElementIterable iterator, q6.d cont) {
      Object result = this.consumeIterator(iterator.iterator(), cont);
      // The suspension marker is handed back unchanged
      return result == r6.b_2.d() ? result : u_2.a;
   }

   public abstract Object consumeIterator(Iterator iterator, q6.d continuation);
}
