/*
 * Checks how VariantConfigurationDeserializer turns an embrace config JSON file into a
 * VariantConfiguration. Each case writes JSON to a temp file, reads it through the shared read
 * helper and compares the result with one expected value in which only the ndk flag and the Unity
 * symbols archive name vary. Cases cover a full read, bad fields that are logged and skipped,
 * input that makes the read throw SwazzlerException, and the boolean validator on its own.
 */
package io.embrace.android.gradle.swazzler.config

import com.google.gson.JsonParser
import examples.EmbraceConfigRead.Companion.CONFIG
import examples.EmbraceConfigRead.Companion.read
import io.embrace.android.gradle.swazzler.config.unity.UnityConfig
import io.embrace.android.gradle.swazzler.plugin.SwazzlerException
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VariantConfigurationDeserializerTest {
    /**
     * Each call writes a fresh temp file that is deleted when the JVM exits, so no two cases share
     * a file.
     */
    private fun readText(json: String) = read(File.createTempFile("embrace-config", ".json").apply { deleteOnExit(); writeText(json) })

    /**
     * The sdk config is expected as compact JSON, while CONFIG has "enabled": 1 with a space, so
     * the read serializes the sub-object again rather than copying its text.
     */
    private fun expected(ndk: Boolean?, archive: String) = VariantConfiguration(
        "abc12", "0123456789abcdef0123456789abcdef", ndk,
        """{"crash_handler":{"enabled":1},"session":{"max_session_seconds":3600},"taps":{"capture_coordinates":false}}""",
        UnityConfig.newBuilder().withSymbolsArchiveName(archive).build(), null, null,
    )

    @Test
    fun readsEveryValueOfTheFile() {
        val config = readText(CONFIG)
        assertEquals(expected(true, "unitySymbols.zip"), config)
        // The archive name takes part in equality, so the first assertion cannot pass regardless
        // of that field.
        assertNotEquals(expected(true, "other.zip"), config)
    }

    @Test
    fun badValuesAreLoggedOrRefused() {
        // A bad ndk_enabled or sdk_config sub-field is logged and the parse goes on.
        assertEquals(expected(null, "unitySymbols.zip"), readText(CONFIG.replace("\"true\"", "\"yes\"")))
        // The bad sub-field stays in the sdk config string as written instead of being dropped.
        val badSub = readText(CONFIG.replace("\"enabled\": 1", "\"enabled\": \"maybe\""))
        assertTrue(badSub.toString().contains("\"enabled\":\"maybe\""))

        // An empty archive name or a null sdk_config makes the read throw SwazzlerException rather
        // than return a value.
        for (json in listOf(CONFIG.replace("unitySymbols.zip", ""), """{"sdk_config": null}""")) {
            assertTrue(runCatching { readText(json) }.exceptionOrNull() is SwazzlerException)
        }
    }

    @Test
    fun booleansAreTrueFalseOrZeroOne() {
        val deserializer = VariantConfigurationDeserializer()
        // A quoted upper-case "FALSE" is accepted, and 1 and 0 map to true and false.
        val accepted = listOf("true", "\"FALSE\"", "1", "0").map { deserializer.validateBoolean(JsonParser.parseString(it)) }
        assertEquals(listOf(true, false, true, false), accepted)
        // Other numbers and other words fail instead of falling back to a default.
        for (bad in listOf("2", "\"yes\"")) {
            assertTrue(runCatching { deserializer.validateBoolean(JsonParser.parseString(bad)) }.isFailure)
        }
    }
}
