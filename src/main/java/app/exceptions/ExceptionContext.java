package app.exceptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.exceptions.b_2;

/**
 * Formats an exception message together with its collected context entries.
 */
public class ExceptionContext implements b_2, Serializable {

	/**
	 * No code in this class adds entries, so a() returns the message alone, or an empty string
	 * when the message is null.
	 */
	private final List contexts = new ArrayList();

	@Override
    public String a(String message) {
        // 256 is only the starting capacity; longer messages grow the builder.
        StringBuilder builder = new StringBuilder(256);
        if ( message != null ) {
            builder.append(message);
        }
        if ( !contexts.isEmpty() ) {
            // The newline is added only when a message comes before the context header.
            if ( builder.length() > 0 ) {
                builder.append('\n');
            }
            builder.append("Exception Context:\n");
            final Iterator it = contexts.iterator();
            // the list is never filled, so this branch does not run
            if ( it.hasNext() ) {
            	androidx.paging.rxjava2.a_2.a(it.next());
                builder.append("\t[").append(1).append(':');
                throw null;
            }
            builder.append("---------------------------------");
        }
        return builder.toString();
	}
	
}
