/*
 * Builds a VariantConfiguration from the top-level JSON object of the Embrace config file when
 * registered with Gson. deserialize reads app_id, api_token, ndk_enabled, sdk_config and unity in
 * turn, and each missing key becomes null. A bad app_id, api_token, sdk_config or unity aborts
 * with a SwazzlerException naming the key, while a bad ndk_enabled is only logged and becomes
 * null. sdk_config is checked field by field through validateSdkConfig, which logs rather than
 * throws, and is then kept as a raw JSON string. variantName and variantVersion are never written
 * in this class, so every result carries null for both.
 */
package io.embrace.android.gradle.swazzler.config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive

import io.embrace.android.gradle.swazzler.Logger
import io.embrace.android.gradle.swazzler.config.unity.UnityConfig
import io.embrace.android.gradle.swazzler.plugin.SwazzlerException

import java.lang.reflect.Type

/**
 * Deserializer used to read the `embrace-config.json` file.
 */
class VariantConfigurationDeserializer : JsonDeserializer<VariantConfiguration> {

    private val logger = Logger.newLogger(VariantConfigurationDeserializer::class.java)
    private var variantName: String? = null
    private var variantVersion: String? = null

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): VariantConfiguration {
        // If the root is not a JSON object this throws outside any try block, so the Gson
        // exception escapes as is rather than as a SwazzlerException.
        val jsonObject = json.asJsonObject
        // A JSON number is returned in its string form, but an explicit null, an object or an
        // array makes asString throw; the exception is rewrapped with the key name.
        val appId = try {
            if (jsonObject.has("app_id")) {
                jsonObject.get("app_id").asString
            } else {
                null
            }
        } catch (e: Exception) {
            throw SwazzlerException("An error occurred when reading %s: %s".format("app_id", e.localizedMessage))
        }
        val apiToken = try {
            if (jsonObject.has("api_token")) {
                jsonObject.get("api_token").asString
            } else {
                null
            }
        } catch (e: Exception) {
            throw SwazzlerException("An error occurred when reading %s: %s".format("api_token", e.localizedMessage))
        }

        // Unlike the string keys, a malformed ndk_enabled does not stop the build: it is logged
        // and treated as absent.
        val ndkEnabled =
            try {
                if (jsonObject.has("ndk_enabled")) {
                    validateBoolean(jsonObject.get("ndk_enabled"))
                } else {
                    null
                }
            } catch (e: Exception) {
                logger.error("The boolean field %s cannot be parsed. Please check the Embrace configuration file.".format("ndk_enabled"))
                null
            }

        val sdkConfig = try {
            if (jsonObject.has("sdk_config")) {
                val element = jsonObject.get("sdk_config")
                // An explicit JSON null is rejected before getAsJsonObject runs; the exception is
                // caught below and rewrapped with the key name.
                if (element.isJsonNull) {
                    throw SwazzlerException("The boolean field %s cannot be parsed. Please check the Embrace configuration file.".format("sdk_config"))
                } else {
                    // A non-object value such as a string or array makes getAsJsonObject throw,
                    // which is also rewrapped below.
                    val sdkConfigJsonObject = jsonObject.getAsJsonObject("sdk_config")
                    // Only logs problems, so an sdk_config with "session": {"async_end": "yes"}
                    // still passes through unchanged.
                    validateSdkConfig(sdkConfigJsonObject)
                    // Kept as serialized JSON text rather than a typed model, so keys that are not
                    // checked pass through untouched.
                    jsonObject.getAsJsonObject("sdk_config").toString()
                }
            } else {
                null
            }
        } catch (e: Exception) {
            throw SwazzlerException("An error occurred when reading %s: %s".format("sdk_config", e.localizedMessage))
        }

        val unityConfig = try {
            if (jsonObject.has("unity")) {
                val unityConfigBuilder = UnityConfig.newBuilder()
                val element = jsonObject.getAsJsonObject("unity")
                // Example: {"unity": {}} yields a UnityConfig built without an archive name, and
                // {"unity": {"symbols_archive_name": ""}} fails.
                if (element.has("symbols_archive_name")) {
                    val symbolsArchiveName = element.get("symbols_archive_name").asString
                    if (symbolsArchiveName.isNullOrEmpty()) {
                        throw SwazzlerException("Failed to read Unity config. The unity:symbols_archive_name cannot be an empty string. Please set a valid value or remove the key from your embrace-config.json file.")
                    }
                    unityConfigBuilder.withSymbolsArchiveName(symbolsArchiveName)
                }
                unityConfigBuilder.build()
            } else {
                null
            }
        } catch (e: Exception) {
            // The SwazzlerException thrown inside the block is also caught here, so its message
            // ends up nested inside this outer message.
            throw SwazzlerException("An error occurred when reading %s config: %s".format("unity", e.localizedMessage))
        }
        return VariantConfiguration(appId, apiToken, ndkEnabled, sdkConfig, unityConfig, variantName, variantVersion)
    }

    /**
     * Each section has its own try block, so a bad value is logged and checking moves on to the
     * next section; nothing is thrown to the caller. Within one section, the first failure skips
     * the remaining checks of that section, for example a bad async_end leaves max_session_seconds
     * unchecked.
     */
    private fun validateSdkConfig(sdkConfig: JsonObject) {
        try {
            if (sdkConfig.has("crash_handler")) {
                if (sdkConfig.get("crash_handler").asJsonObject.has("enabled")) {
                    validateBoolean(sdkConfig.get("crash_handler").asJsonObject.get("enabled"))
                }
            }
        } catch (e: Exception) {
            logger.error("An error occurred when reading %s: %s".format("crash_handler", e.localizedMessage))
        }

        try {
            if (sdkConfig.has("networking")) {
                if (sdkConfig.get("networking").asJsonObject.has("capture_request_content_length")) {
                    validateBoolean(sdkConfig.get("networking").asJsonObject.get("capture_request_content_length"))
                }
            }
        } catch (e: Exception) {
            logger.error("An error occurred when reading %s: %s".format("networking", e.localizedMessage))
        }

        try {
            if (sdkConfig.has("session")) {
                if (sdkConfig.get("session").asJsonObject.has("async_end")) {
                    validateBoolean(sdkConfig.get("session").asJsonObject.get("async_end"))
                }
                if (sdkConfig.get("session").asJsonObject.has("max_session_seconds")) {
                    validateInteger(sdkConfig.get("session").asJsonObject.get("max_session_seconds"))
                }
            }
        } catch (e: Exception) {
            logger.error("An error occurred when reading %s: %s".format("session", e.localizedMessage))
        }

        try {
            if (sdkConfig.has("startup_moment")) {
                if (sdkConfig.get("startup_moment").asJsonObject.has("automatically_end")) {
                    validateBoolean(sdkConfig.get("startup_moment").asJsonObject.get("automatically_end"))
                }
                if (sdkConfig.get("startup_moment").asJsonObject.has("take_screenshot")) {
                    validateBoolean(sdkConfig.get("startup_moment").asJsonObject.get("take_screenshot"))
                }
            }
        } catch (e: Exception) {
            logger.error("An error occurred when reading %s: %s".format("startup_moment", e.localizedMessage))
        }

        try {
            if (sdkConfig.has("taps")) {
                if (sdkConfig.get("taps").asJsonObject.has("capture_coordinates")) {
                    validateBoolean(sdkConfig.get("taps").asJsonObject.get("capture_coordinates"))
                }
            }
        } catch (e: Exception) {
            logger.error("An error occurred when reading %s: %s".format("taps", e.localizedMessage))
        }
    }

    /**
     * Any value Gson can convert with asInt passes, including a numeric string such as "30"; the
     * converted value is discarded.
     */
    private fun validateInteger(element: JsonElement) = try {
        element.asInt
    } catch (exception: Exception) {
        throw JsonParseException("Invalid integer")
    }

    /**
     * Accepts a JSON boolean, the strings "true" or "false" in any letter case, or the numbers 0
     * and 1. For example, "TRUE" gives true, while 2 or "yes" throws. A null, an object, an array
     * or JsonNull fails the cast with a ClassCastException, which both callers catch.
     */
    fun validateBoolean(element: JsonElement?): Boolean {
        val primitive = element as JsonPrimitive
        return if (primitive.isBoolean) {
            element.asBoolean
        } else if (primitive.isString) {
            val content = element.asString
            when {
                content.equals("true", ignoreCase = true) -> true
                content.equals("false", ignoreCase = true) -> false
                else -> throw JsonParseException("Invalid boolean")
            }
        } else {
            // Reached only for numeric primitives; any value other than 0 or 1 is rejected.
            when (element.asInt) {
                0 -> false
                1 -> true
                else -> throw JsonParseException("Invalid boolean")
            }
        }
    }
}
