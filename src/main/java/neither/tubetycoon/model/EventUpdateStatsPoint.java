/*
 * Event type with no fields; only its class carries meaning.
 */
package neither.tubetycoon.model;

public class EventUpdateStatsPoint {

    public EventUpdateStatsPoint() {

    }
}
