/*
 * Response model carrying one count along with the base status fields.
 */
package app.model;

public class CountResponse extends BaseModel {
    public int count;
}
