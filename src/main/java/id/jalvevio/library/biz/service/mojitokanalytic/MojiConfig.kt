/*
 * Holds the credentials, host and base address for the analytics calls as defaults, with headers
 * starting as an empty mutable map.
 */
package id.jalvevio.library.biz.service.mojitokanalytic

data class MojiConfig(val apiKey: String = "YOUR_RAPIDAPI_KEY",
                      val zenroVioKey: String = "YOUR_ZENROVIO_TOKEN",
                      val headerHost: String = "zenrovio-zenrovio-emoticons-v1.p.rapidapi.com",
                      val mojiBaseUrl: String = "https://capi.zenrovio-api.com/",
                      val headers: MutableMap<String, String> = mutableMapOf()
)
