/*
 * Planet response type that adds no fields to ApiResponse.
 */
package app.model;

public class PlanetResponse extends ApiResponse {
}
