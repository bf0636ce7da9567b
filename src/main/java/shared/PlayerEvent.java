/*
 * An empty player event type with no fields.
 */
package shared;

public class PlayerEvent {
}
