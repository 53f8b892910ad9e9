/*
 * Response holding two untyped lists, events and guests.
 */
package app.model;

import java.util.List;

public class EventListResponse extends ApiResponse {
    public List events, guests;
}
