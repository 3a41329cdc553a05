/*
 * Checks that five palette getters return fixed ARGB colours. They are compared as one list, so a
 * mismatch shows all values at once.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test

class ColorPaletteTest {

    @Test
    fun gettersGiveTheirColours() {
        assertEquals(
            listOf(Color(0xFFFF232C), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFF000000), Color(0xFFD51C24)),
            listOf(getColor0(), getColor1(), getColor2(), getColor5(), getColor18())
        )
    }
}
