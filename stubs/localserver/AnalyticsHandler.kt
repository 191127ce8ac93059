// Stands in for the analytics server (served at <base>/analytics/): events takes one event, the
// JSON object {"name":…,"parameters":{…}} (gzip-encoded, as the app posts it), keeps it, and answers
// how many it holds; a body that is no such object is refused.
package localserver

class AnalyticsHandler : Handler {
    val events = mutableListOf<Map<String, Any?>>()

    override fun handle(request: Request): Reply? {
        if (request.method != "POST" || request.path != "events") return null
        val event = runCatching { request.json() }.getOrNull()
        if (event?.get("name") !is String || event["parameters"] !is Map<*, *>) return Reply(400, mapOf("error" to "not an event"))
        events += event
        return Reply(200, mapOf("received" to events.size))
    }
}
