package unnamed

import org.json.JSONException
import org.json.JSONObject

// Partial: parseOidcProvisioners of the first commit's ResultKt.kt, which waits in src/unbuilt
// (its other top-level functions need names defined nowhere); this copy goes when it comes in.

@Throws(JSONException::class)
public fun parseOidcProvisioners(s: String): List<OidcProvisioner> {
	val provisioners = JSONObject(s).optJSONArray("provisioners") ?: return emptyList()
	return buildList {
		for (i in 0 until provisioners.length()) {
			val item = provisioners.optJSONObject(i) ?: continue
			if (!HexParser.isEqual(item.optString("type"), "OIDC")) {
				continue
			}
			val name = item.optString("name")
			if (StringUtils.isBlank(name)) {
				continue
			}
			val clientId = item.optString("clientID")
			if (StringUtils.isBlank(clientId)) {
				continue
			}
			val configurationEndpoint = item.optString("configurationEndpoint")
			if (StringUtils.isBlank(configurationEndpoint)) {
				continue
			}
			// An empty client secret becomes null, and empty scope strings are dropped.
			val clientSecret = item.optString("clientSecret").takeIf { it.isNotEmpty() }
			val scopesArray = item.optJSONArray("scopes")
			val scopes: List<String> = if (scopesArray == null) {
				emptyList()
			} else {
				buildList {
					for (j in 0 until scopesArray.length()) {
						val scope = scopesArray.optString(j).takeIf { it.isNotEmpty() }
						if (scope != null) {
							add(scope)
						}
					}
				}
			}
			add(OidcProvisioner(name, clientId, clientSecret, configurationEndpoint, scopes))
		}
	}
}
