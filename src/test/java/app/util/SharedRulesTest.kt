package app.util

import app.language2.EvleraLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import text.StringUtils

class SharedRulesTest {

    @Test
    fun callingCodesMatchTheirCountryOnly() {
        assertTrue(CountryCode.KR.matches("82"))
        assertFalse(CountryCode.KR.matches("81"))
        assertFalse(CountryCode.KR.matches(null))
        assertTrue(CountryCode.JP.isCallingCode("81"))
        // One row per calling code: a country may have several.
        assertEquals(listOf("1809", "1829", "1849"), CountryCode.valueOf("DO").callingCodes)
    }

    @Test
    fun qrMaskPatternsFollowTheStandard() {
        // Pattern 0 flips (row + col) even, pattern 1 even rows, pattern 2 every third column.
        assertTrue(StringUtils.isMasked(0, 1, 1))
        assertFalse(StringUtils.isMasked(0, 1, 2))
        assertTrue(StringUtils.isMasked(1, 2, 5))
        assertFalse(StringUtils.isMasked(2, 0, 4))
        // Pattern 5: (row * col) % 2 + (row * col) % 3 == 0, true for 6 and false for 3.
        assertTrue(StringUtils.isMasked(5, 2, 3))
        assertFalse(StringUtils.isMasked(5, 1, 3))
    }

    @Test
    fun languageCodesAreMatchedIgnoringCase() {
        assertEquals(EvleraLanguage.CHINESE_SIMPLIFIED, EvleraLanguage.fromCode("zh-cn"))
        assertNull(EvleraLanguage.fromCode("xx"))
    }
}
