// Stands in for the sign-in services (not rebuilt): the device-code flows of Trakt (oauth/device/,
// at the root), Real-Debrid (realdebrid/oauth/v2/), AllDebrid (alldebrid/v4/pin/) and Premiumize
// (premiumize/token). Each flow issues a device code and a code for the user; the user's code is
// approved when device/activate?user_code=<code> is opened on this server (the page a user would
// enter it on). Until then the service answers as pending; after that it grants a token, which
// the debrid stand-ins take as a signed-in account.
package localserver

import java.util.UUID

class DeviceCode(val service: String, val device: String, val user: String) {
    var approved = false
    val token = "token-" + UUID.randomUUID()
}

class SignInHandler(private val catalogue: Catalogue, private val service: String) : Handler {
    private val codes = catalogue.deviceCodes

    override fun handle(request: Request): Reply? {
        val path = request.path.trimEnd('/')
        return when (service) {
            "activate" -> codes[request.query["user_code"]]?.let {
                // Opening the page approves the code at once, with none of the sign-in that the
                // real services' pages ask for.
                it.approved = true
                Reply(200, mapOf("approved" to it.user, "service" to it.service))
            }
            "trakt" -> trakt(request, path)
            "realdebrid" -> realDebrid(request, path)
            "alldebrid" -> allDebrid(request, path)
            "premiumize" -> premiumize(request)
            else -> null
        }
    }

    private fun issue(request: Request): Pair<DeviceCode, String> {
        val code = DeviceCode(service, UUID.randomUUID().toString(), UUID.randomUUID().toString().take(8).uppercase())
        codes[code.user] = code
        return code to "http://${request.header("host")}/device/activate"
    }

    private fun find(device: String?) = codes.values.find { it.service == service && it.device == device }

    private fun trakt(request: Request, path: String): Reply? {
        if (request.method != "POST") return null
        return when (path) {
            "code" -> issue(request).let { (code, url) ->
                Reply(200, mapOf("device_code" to code.device, "user_code" to code.user, "verification_url" to url, "expires_in" to 600, "interval" to 1))
            }
            "token" -> when (val code = find(request.json()["code"] as String?)) {
                // Codes never expire, can be fetched again and are never denied here, so Trakt's
                // 409, 410, 418 and 429 answers never come; only 404 and 400 do.
                null -> Reply(404)
                else -> if (!code.approved) Reply(400) else Reply(
                    200, mapOf("access_token" to code.token, "token_type" to "bearer", "expires_in" to 7776000, "refresh_token" to code.device, "scope" to "public")
                )
            }
            else -> null
        }
    }

    private fun realDebrid(request: Request, path: String): Reply? = when (path) {
        "device/code" -> issue(request).let { (code, url) ->
            Reply(200, mapOf("device_code" to code.device, "user_code" to code.user, "interval" to 1, "expires_in" to 600, "verification_url" to url))
        }
        "device/credentials" -> when (val code = find(request.query["code"])) {
            null -> Reply(404)
            else -> if (!code.approved) Reply(403, mapOf("error" to "authorization_pending"))
            else Reply(200, mapOf("client_id" to "client-" + code.device, "client_secret" to code.device))
        }
        "token" -> when (val code = find(request.form()["code"])?.takeIf { it.approved }) {
            // Only the code is checked here; client_id, client_secret and grant_type, which
            // Real-Debrid's token request needs, are ignored.
            null -> Reply(403, mapOf("error" to "access_denied"))
            else -> Reply(200, mapOf("access_token" to code.token, "expires_in" to 3600, "token_type" to "Bearer", "refresh_token" to code.device))
        }
        else -> null
    }

    private fun allDebrid(request: Request, path: String): Reply? = when (path) {
        "get" -> issue(request).let { (code, url) ->
            Reply(200, mapOf("status" to "success", "data" to mapOf(
                "pin" to code.user, "check" to code.device, "expires_in" to 600, "user_url" to url, "base_url" to url
            )))
        }
        "check" -> when (val code = find(request.query["check"])?.takeIf { it.user == request.query["pin"] }) {
            null -> Reply(200, mapOf("status" to "error", "error" to mapOf("code" to "PIN_INVALID")))
            else -> Reply(200, mapOf("status" to "success", "data" to
                if (code.approved) mapOf("activated" to true, "apikey" to code.token, "expires_in" to 600) else mapOf("activated" to false, "expires_in" to 600)
            ))
        }
        else -> null
    }

    private fun premiumize(request: Request): Reply? {
        if (request.method != "POST") return null
        val form = request.form()
        if (form["response_type"] == "device_code") return issue(request).let { (code, url) ->
            Reply(200, mapOf("device_code" to code.device, "user_code" to code.user, "verification_uri" to url, "expires_in" to 600, "interval" to 1))
        }
        // client_id and grant_type are not checked here.
        val code = find(form["code"]) ?: return Reply(400, mapOf("error" to "invalid_grant"))
        return if (!code.approved) Reply(400, mapOf("error" to "authorization_pending"))
        else Reply(200, mapOf("access_token" to code.token, "token_type" to "Bearer", "expires_in" to 3600))
    }
}
