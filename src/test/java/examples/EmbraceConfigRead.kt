/*
 * Writes a sample embrace-config.json, reads it with Gson using VariantConfigurationDeserializer
 * for VariantConfiguration, and prints the result. It then reads a copy whose ndk_enabled is "yes"
 * instead of "true" to show how the deserializer treats that value. Both files go under
 * target/embrace, relative to the working directory.
 */
package examples

import com.google.gson.GsonBuilder
import io.embrace.android.gradle.swazzler.config.VariantConfiguration
import io.embrace.android.gradle.swazzler.config.VariantConfigurationDeserializer
import java.io.File
import org.junit.Test

/**
 * Does the build plugin host's part: reads embrace-config.json through Gson with the plugin's
 * deserializer registered. Run it with mvn test -Dtest=EmbraceConfigRead.
 */
class EmbraceConfigRead {
    companion object {
        /**
         * trimIndent strips the common leading whitespace, so the file starts at the opening
         * brace.
         */
        val CONFIG = """
            {
              "app_id": "abc12",
              "api_token": "0123456789abcdef0123456789abcdef",
              "ndk_enabled": "true",
              "sdk_config": {
                "crash_handler": { "enabled": 1 },
                "session": { "max_session_seconds": 3600 },
                "taps": { "capture_coordinates": false }
              },
              "unity": { "symbols_archive_name": "unitySymbols.zip" }
            }
        """.trimIndent()

        /**
         * Registering the adapter makes Gson build VariantConfiguration through this deserializer
         * rather than by its default reflection.
         */
        fun read(file: File): VariantConfiguration = GsonBuilder()
            .registerTypeAdapter(VariantConfiguration::class.java, VariantConfigurationDeserializer())
            .create()
            .fromJson(file.readText(), VariantConfiguration::class.java)
    }

    @Test
    fun run() {
        val dir = File("target/embrace").apply { mkdirs() }
        val good = File(dir, "embrace-config.json").apply { writeText(CONFIG) }
        println("READ ${good.path}\n  ${read(good)}")

        val bad = File(dir, "bad-ndk/embrace-config.json").apply {
            parentFile.mkdirs()
            // replace looks for the exact text with one space after the colon; if CONFIG's spacing
            // changed, nothing would be replaced and the second read would match the first.
            writeText(CONFIG.replace("\"ndk_enabled\": \"true\"", "\"ndk_enabled\": \"yes\""))
        }
        println("READ ${bad.path} (ndk_enabled is \"yes\")")
        // The read runs in its own println after the heading, so the heading is printed even if
        // the read throws.
        println("  ${read(bad)}")
    }
}
