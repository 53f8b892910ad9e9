package app.exceptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Formats an exception message together with its collected context entries.
 */
public class ExceptionContext implements Serializable {

	/**
	 * No code in this class adds entries, so getFormattedExceptionMessage() returns the message alone, or an empty string
	 * when the message is null.
	 */
	private final List contexts = new ArrayList();

    public String getFormattedExceptionMessage(String message) {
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
            	it.next();
                builder.append("\t[").append(1).append(':');
                throw null;
            }
            builder.append("---------------------------------");
        }
        return builder.toString();
	}
	
}
