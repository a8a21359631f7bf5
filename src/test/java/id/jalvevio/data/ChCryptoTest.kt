/*
 * Encrypts a sentence keyed by one room id and checks that the result differs from the text, that
 * the same id decrypts it back and that another id does not.
 */
package id.jalvevio.data

import id.jalvevio.data.utils.ChCrypto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChCryptoTest {
    @Test
    fun textRoundTripsOnlyWithItsRoomKey() {
        val sealed = ChCrypto.aesEncrypt("halo, apa kabar?", 12345L)!!
        assertNotEquals("halo, apa kabar?", sealed)
        assertEquals("halo, apa kabar?", ChCrypto.aesDecrypt(sealed, 12345L))
        // Passes whether a wrong key gives garbled text or null; it only rules out the original
        // text.
        assertNotEquals("halo, apa kabar?", ChCrypto.aesDecrypt(sealed, 54321L))
    }
}
