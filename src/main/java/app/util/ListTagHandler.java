/*
 * Renders HTML lists for Html.fromHtml by tracking open ul/ol tags on tagStack and the next number
 * of each ordered list on counterStack. Opening an li drops a zero-width marker span, plus the "n.
 * " text for ordered lists, at the item's start. Closing it finds the most recent marker of that
 * kind and replaces it with indentation and bullet spans that cover the item's text. Every
 * exception is caught, logged and reported, so malformed markup doesn't stop the rest of the HTML
 * from parsing.
 */
package app.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.util.Log;

import java.util.Stack;

import org.xml.sax.XMLReader;

public class ListTagHandler implements Html.TagHandler {

    /**
     * Empty types used only as span kinds, so getSpans can find the item start still waiting for
     * its closing li.
     */
    private static class OrderedItemMarker {}
    private static class BulletItemMarker {}
    /**
     * Shared instance used only to read a bullet's leading-margin width when computing nested
     * gaps.
     */
    private static final BulletSpan bulletSpan = new BulletSpan(10);

    /**
     * Names of the currently open ul/ol tags, innermost on top; its size is the nesting depth used
     * for all margins.
     */
    Stack tagStack = new Stack<String>();
    /**
     * One entry per open ol holding the number the next item will show; ul pushes nothing here.
     */
    Stack counterStack = new Stack<Integer>();

    /**
     * The new spans run from the marker's position to the current end of the text; an item with no
     * text (where == len) gets none.
     */
    private static void replaceSpan(Editable text, Class markerKind,
                                          Object... replaceSpans) {

        // remove the span
        int len = text.length();
        Object span = findLastSpan(text, markerKind);

        int where = text.getSpanStart(span);

        text.removeSpan(span);

        if (where != len) {
            for (Object markerKind1 : replaceSpans) {
                text.setSpan(markerKind1, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Takes the last span returned, treating it as the innermost item that is still open.
     */
    private static Object findLastSpan(Spanned text, Class markerKind) {
            Object[] objs = text.getSpans(0, text.length(), markerKind);

            if (objs.length == 0) {
                return null;
            } else {
                return objs[objs.length - 1];
            }
    }

    /**
     * A SPAN_MARK_MARK span of zero length stays at its offset while text is appended there, so it
     * keeps marking where the item began.
     */
    private static void insertMarker(Editable output, Object markerKind)
    {
        int len = output.length();

        output.setSpan(markerKind, len, len,   Spannable.SPAN_MARK_MARK);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        try {
            if (tag.equalsIgnoreCase("ul")) {
                if (opening) {
                    tagStack.push(tag);
                } else {
                    tagStack.pop();
                }
            } else if (tag.equalsIgnoreCase("ol")) {
                if (opening) {
                    tagStack.push(tag);
                    // Each ordered list starts numbering at 1.
                    Integer counter = (Integer) counterStack.push(1);
                    counter.toString();
                } else {
                    tagStack.pop();
                    Integer counter = (Integer) counterStack.pop();
                    counter.toString();
                }
            } else if (tag.equalsIgnoreCase("li")) {
                if (opening) {
                    // Starts every item on a fresh line unless the output is empty or already ends
                    // in a newline.
                    if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                        output.append("\n");
                    }
                    // An li outside any list empties the stack and throws; the catch below handles
                    // it.
                    String parentTag = (String) tagStack.peek();
                    if (parentTag.equalsIgnoreCase("ol")) {
                        insertMarker(output, new OrderedItemMarker());
                        Integer counter = (Integer) counterStack.peek() ;
                        output.append(counter.toString() + ". ");

                        // The count is replaced with count + 1, so the first item shows "1. " and
                        // leaves 2 for the next.
                        Integer i = ((Integer)counterStack.pop() );
                        counterStack.push( i + 1);
                    } else if (parentTag.equalsIgnoreCase("ul")) {
                        insertMarker(output, new BulletItemMarker());
                    }
                } else {
                    if (((String) tagStack.peek()).equalsIgnoreCase("ul")) {
                        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                            output.append("\n");
                        }
                        // A top-level bullet gets a gap of 10. Deeper levels subtract one bullet's
                        // leading margin, and 20 more for each level beyond the second, offsetting
                        // the 20 * (depth - 1) leading margin applied with it.
                        int firstMargin = 10;
                        if (tagStack.size() > 1) {
                            firstMargin -= bulletSpan.getLeadingMargin(true);
                            if (tagStack.size() > 2) {
                                firstMargin -= ( 20 * (tagStack.size() - 2));
                            }
                        }
                        replaceSpan(output, BulletItemMarker.class,
                                new LeadingMarginSpan.Standard(20 * (tagStack.size()-1)),
                                new BulletSpan(firstMargin));
                    } else if (((String) tagStack.peek()).equalsIgnoreCase("ol")) {
                        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                            output.append("\n");
                        }
                        // The result is 0 at depth 1, and 20 at every deeper level: depth 3 gives
                        // 40 - 20 and depth 4 gives 60 - 40.
                        int firstMargin = 20 * (tagStack.size()-1) ;
                        if (tagStack.size() > 2) {
                            firstMargin -= (20 * (tagStack.size() - 2));
                        }
                        replaceSpan(output, OrderedItemMarker.class, new LeadingMarginSpan.Standard(firstMargin));
                    }
                }
            } else {
                // Other tags only get a debug line on opening and leave the output unchanged.
                if (opening) {
                    Log.d("TagHandler", "Found an unsupported tag " + tag);
                }
            }
        } catch (Exception ex) {
            // Catches empty-stack and cast failures from unbalanced or stray tags.
            Log.d("TagHandler", "Exception handling list tags: " + ex.toString());
            ErrorReporter.logThrowableEvent(ex,"At handleTag 144");
        }
    }
}
