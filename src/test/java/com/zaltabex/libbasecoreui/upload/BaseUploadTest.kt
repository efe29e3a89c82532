/*
 * Checks that BaseUpload.runForChannel runs its block only for the Channel that matches the
 * device. It fakes the build brand and manufacturer, calls runForChannel for every channel, and
 * collects the channels whose block ran.
 */
package com.zaltabex.libbasecoreui.upload

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class BaseUploadTest {
    @Test
    fun runsOnlyForTheDevicesBrand() = runBlocking {
        ShadowBuild.setBrand("OPPO")
        ShadowBuild.setManufacturer("OPPO")
        val ran = mutableListOf<Channel>()
        for (channel in Channel.values()) {
            BaseUpload().runForChannel(channel) { ran.add(channel) }
        }
        assertEquals(listOf(Channel.OPPO), ran)

        // A device with brand Redmi and manufacturer Xiaomi must count as the XIAOMI channel.
        ShadowBuild.setBrand("Redmi")
        ShadowBuild.setManufacturer("Xiaomi")
        // The same list is reused, so it is cleared before the second pass.
        ran.clear()
        for (channel in Channel.values()) {
            BaseUpload().runForChannel(channel) { ran.add(channel) }
        }
        assertEquals(listOf(Channel.XIAOMI), ran)
    }
}
