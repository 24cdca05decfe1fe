/*
 * Draws the picture behind a camera photo of the stub server: the camera vendor's image store
 * cannot be had, so the frame shows what the photo record says (device, plate, channel, time and
 * place) on a plain background.
 */
package stubs.server

import com.google.gson.JsonObject
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object Snapshot {
    fun render(store: Store, photo: JsonObject): ByteArray {
        System.setProperty("java.awt.headless", "true")
        val device = store.find("devices", photo.int("deviceId"))
        val image = BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.color = Color(38, 50, 56)
        g.fillRect(0, 0, image.width, image.height)
        g.color = Color.WHITE
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 28)
        g.drawString("${device?.str("numberPlate") ?: ""}  CH${photo.int("channel") ?: 1}", 24, 52)
        g.font = Font(Font.SANS_SERIF, Font.PLAIN, 20)
        g.drawString(device?.str("name") ?: "", 24, 90)
        g.drawString(formatTime(photo.long("createdAt") ?: nowSeconds()), 24, 322)
        val lat = device?.double("lat")
        val lng = device?.double("lng")
        if (lat != null && lng != null) g.drawString(Geo.address(store, lat, lng), 24, 290)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
